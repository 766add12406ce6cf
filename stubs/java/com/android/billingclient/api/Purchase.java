/*
 * Stand-in for the billing client library (not served by any registry here); see README.md.
 * Only what the app calls. It connects, knows no product and no purchase, and answers every
 * purchase flow as cancelled: the app is unpaid. Only a test can add a product or a purchase.
 */
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A purchase, read from its JSON (purchaseToken, productIds, purchaseState, acknowledged). */
public final class Purchase {
    /** The purchase's JSON text. */
    public final String a;
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.a = json;
        this.c = new JSONObject(json);
    }

    /** The purchase token. */
    public String a() {
        return c.optString("purchaseToken");
    }

    /** The product ids. */
    public List<String> b() {
        List<String> products = new ArrayList<>();
        JSONArray ids = c.optJSONArray("productIds");
        for (int i = 0; ids != null && i < ids.length(); i++) {
            products.add(ids.optString(i));
        }
        if (products.isEmpty() && c.has("productId")) {
            products.add(c.optString("productId"));
        }
        return products;
    }
}
