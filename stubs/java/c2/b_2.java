/*
 * Stand-in for the billing client library (not served by any registry here); see README.md.
 * Only what the app calls. It connects, knows no product and no purchase, and answers every
 * purchase flow as cancelled: the app is unpaid. Only a test can add a product or a purchase.
 */
package c2;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/** The billing client. Its store starts empty; only a test's own call fills it. */
public final class b_2 {
    private static final List<g_2> products = new ArrayList<>();
    private static final List<Purchase> purchases = new ArrayList<>();
    /** The product ids of every purchase flow launched, each answered as cancelled. */
    public static final List<String> launched = new ArrayList<>();

    private final j_2 listener;

    public b_2(aa.a_2 pendingPurchases, Context context, j_2 listener) {
        this.listener = listener;
    }

    /** For tests only: a product the store sells. */
    public static void addProduct(g_2 product) {
        products.add(product);
    }

    /** For tests only: a purchase the player owns. */
    public static Purchase addPurchase(String json) throws JSONException {
        Purchase purchase = new Purchase(json);
        purchases.add(purchase);
        return purchase;
    }

    /** For tests only: an empty store again. */
    public static void reset() {
        products.clear();
        purchases.clear();
        launched.clear();
    }

    public static List<Purchase> purchases() {
        return purchases;
    }

    /** Connects. */
    public void k0(c_2 stateListener) {
        // Answers OK at once, on the caller's thread; the library reports setup later and may
        // report a disconnect.
        stateListener.a(new com.android.billingclient.api.a_2(0));
    }

    /** The details of the products asked for that the store knows. */
    public void i0(k_2 query, h_2 detailsListener) {
        ArrayList<g_2> found = new ArrayList<>();
        for (k_2.b_2 asked : query.products) {
            for (g_2 product : products) {
                if (product.c.equals(asked.id)) {
                    found.add(product);
                }
            }
        }
        detailsListener.a(new com.android.billingclient.api.a_2(0), found);
    }

    /** Launches a purchase flow; the player is never charged, so it ends cancelled. */
    public com.android.billingclient.api.a_2 h0(Activity activity, d_2 flow) {
        for (d_2.b_2 product : flow.products) {
            launched.add(product.details.c);
        }
        com.android.billingclient.api.a_2 cancelled = new com.android.billingclient.api.a_2(1);
        listener.a(cancelled, null);
        return cancelled;
    }

    /** The purchases owned. */
    public void j0(l_2 query, i_2 purchasesListener) {
        // Gives every purchase, whatever type was queried; the library gives only purchases of
        // that type.
        purchasesListener.a(new ArrayList<>(purchases));
    }

    /** Acknowledges the purchase with the token. */
    public void e0(a_2 params, l0.f callback) {
        Purchase purchase = find(params.a);
        int code = 4;
        if (purchase != null) {
            try {
                purchase.c.put("acknowledged", true);
                code = 0;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        callback.a(new com.android.billingclient.api.a_2(code));
    }

    /** Consumes the purchase with the token: it is owned no more. */
    public com.android.billingclient.api.a_2 consume(a_2 params) {
        Purchase purchase = find(params.a);
        return new com.android.billingclient.api.a_2(purchase != null && purchases.remove(purchase) ? 0 : 4);
    }

    private static Purchase find(String token) {
        for (Purchase purchase : purchases) {
            if (purchase.a().equals(token)) {
                return purchase;
            }
        }
        return null;
    }
}
