/*
 * Stand-in for the billing client library (not served by any registry here); see README.md.
 * Only what the app calls. It connects, knows no product and no purchase, and answers every
 * purchase flow as cancelled: the app is unpaid. Only a test can add a product or a purchase.
 */
package c2;

import com.android.billingclient.api.a_2;

import java.util.ArrayList;

/** Receives the product details of a query. */
public interface h_2 {
    void a(a_2 result, ArrayList list);
}
