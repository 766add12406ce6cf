/*
 * Stand-in for the billing client library (not served by any registry here); see README.md.
 * Only what the app calls. It connects, knows no product and no purchase, and answers every
 * purchase flow as cancelled: the app is unpaid. Only a test can add a product or a purchase.
 */
package l0;

import android.util.Log;

import com.android.billingclient.api.a_2;

/** The acknowledge callback: logs the result. */
public final class f {
    public final int kind;

    public f(int kind) {
        this.kind = kind;
    }

    public void a(a_2 result) {
        Log.d("billingclient", "acknowledged, response " + result.a);
    }
}
