/*
 * Stand-in for the billing client library (not served by any registry here); see README.md.
 * Only what the app calls. It connects, knows no product and no purchase, and answers every
 * purchase flow as cancelled: the app is unpaid. Only a test can add a product or a purchase.
 */
package com.android.billingclient.api;

/** A billing result: its response code (0 OK, 1 cancelled, 4 item unavailable). */
public final class a_2 {
    public final int a;

    public a_2(int responseCode) {
        this.a = responseCode;
    }
}
