/*
 * Stores product-detail results for the skips or freezes entries in the package-named private
 * SharedPreferences file of processor.context. For each item with a non-null a(), it first writes
 * a().a as a plain string. It then writes a JSON snapshot of the item's fields under a second key.
 * productType decides which pair of keys is used, and any other value stores nothing.
 */
package app.billing;

import android.content.SharedPreferences;
import android.util.Log;

import c2.g_2;
import c2.h_2;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public final class ProductDetailsSaver implements h_2 {
    public final PurchaseProcessor processor;

    public final String productType;

    public ProductDetailsSaver(PurchaseProcessor purchaseProcessor, String str) {
        this.processor = purchaseProcessor;
        this.productType = str;
    }

    @Override  // c2.h_2
    public final void a(com.android.billingclient.api.a_2 result, ArrayList arrayList) {
        try {
            int i = result.a;
            if (i == 0) {
                try {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        g_2 skuDetails = (g_2) it.next();
                        String str = this.productType;
                        PurchaseProcessor purchaseProcessor = this.processor;
                        // trim lets surrounding whitespace in the given type still match. The test
                        // is repeated for every item, although it depends only on the constructor
                        // argument.
                        if (str != null && str.trim().equals("skips")) {
                            try {
                                if (skuDetails.a() != null) {
                                    String sku_skips = skuDetails.a().a;
                                    SharedPreferences sharedPreferences = purchaseProcessor.context.getSharedPreferences(purchaseProcessor.context.getPackageName(), 0);
                                    // The plain value is applied before the JSON is built. A
                                    // failure while building therefore leaves this key updated
                                    // while skipsPriceJSON keeps its earlier content.
                                    sharedPreferences.edit().putString("skipsPrice", sku_skips).apply();
                                    Log.d("billingclient", "skips sku : " + sku_skips);
                                    JSONObject jsonObject = new JSONObject();
                                    // org.json drops a key whose value is null, so a null field is
                                    // left out of the JSON rather than stored as null.
                                    jsonObject.put("productId", skuDetails.c);
                                    jsonObject.put("type", skuDetails.d);
                                    jsonObject.put("title", skuDetails.e);
                                    jsonObject.put("name", skuDetails.f);
                                    jsonObject.put("description", skuDetails.g);
                                    jsonObject.put("price", skuDetails.a().a);
                                    jsonObject.put("price_amount_micros", skuDetails.a().b);
                                    jsonObject.put("price_currency_code", skuDetails.a().c);
                                    Log.d("billingclient", "skips sku new json : " + jsonObject.toString());
                                    // The preferences file is opened again for a separate edit, so
                                    // the two keys are written in two steps.
                                    purchaseProcessor.context.getSharedPreferences(purchaseProcessor.context.getPackageName(), 0).edit().putString("skipsPriceJSON", jsonObject.toString()).apply();
                                }
                            } catch (Exception e) {
                                Log.d("billingthdarad", "lifetime crash: " + e.getMessage());
                                e.printStackTrace();
                            }
                        } else if (str != null && str.trim().equals("freezes")) {
                            try {
                                if (skuDetails.a() != null) {
                                    String sku_skips = skuDetails.a().a;
                                    SharedPreferences sharedPreferences = purchaseProcessor.context.getSharedPreferences(purchaseProcessor.context.getPackageName(), 0);
                                    sharedPreferences.edit().putString("freezesPrice", sku_skips).apply();
                                    Log.d("billingclient", "freezes sku : " + sku_skips);
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("productId", skuDetails.c);
                                    jsonObject.put("type", skuDetails.d);
                                    jsonObject.put("title", skuDetails.e);
                                    jsonObject.put("name", skuDetails.f);
                                    jsonObject.put("description", skuDetails.g);
                                    jsonObject.put("price", skuDetails.a().a);
                                    jsonObject.put("price_amount_micros", skuDetails.a().b);
                                    jsonObject.put("price_currency_code", skuDetails.a().c);
                                    Log.d("billingclient", "freezes sku new json : " + jsonObject.toString());
                                    purchaseProcessor.context.getSharedPreferences(purchaseProcessor.context.getPackageName(), 0).edit().putString("freezesPriceJSON", jsonObject.toString()).apply();
                                }
                            } catch (Exception e) {
                                Log.d("billingthdarad", "lifetime crash: " + e.getMessage());
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        }
    }
}
