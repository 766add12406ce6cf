/*
 * Receives the product-detail results requested by BillingHelper.queryLifetimePurchases and stores
 * one string per item in the package-named private SharedPreferences file. productType is the name
 * given to queryPurchases and picks the key: categoryFive writes categoryFivePrice and categorySix
 * writes categorySixPrice. Any other value, including null, stores nothing.
 */
package app.billing;

import android.content.SharedPreferences;
import android.util.Log;

import c2.g_2;
import c2.h_2;

import java.util.ArrayList;
import java.util.Iterator;

public final class CategoryDetailsSaver implements h_2 {
    public final BillingHelper helper;
    public final String productType;

    public CategoryDetailsSaver(BillingHelper helper, String productType) {
        this.helper = helper;
        this.productType = productType;
    }

    @Override  // c2.h_2
    public final void a(com.android.billingclient.api.a_2 result, ArrayList productDetailsList) {
        try {
            int responseCode = result.a;
            if (responseCode == 0) {
                for (Iterator it = productDetailsList.iterator(); it.hasNext(); ) {
                    g_2 productDetails = (g_2) it.next();
                    String productTypeStr = productType;
                    BillingHelper billingHelper = helper;
                    // trim lets surrounding whitespace in the name still match.
                    if (productTypeStr != null && productTypeStr.trim().equals("categoryFive")) {
                        try {
                            if (productDetails.a() != null) {
                                String price = productDetails.a().a;
                                // This is the same file BillingHelper.handlePurchase uses, so
                                // these keys sit beside the purchase flags and the token list.
                                SharedPreferences preferences = billingHelper.context.getSharedPreferences(billingHelper.context.getPackageName(), 0);
                                preferences.edit().putString("categoryFivePrice", price).apply();
                                Log.d("billingclient", "categoryValFive sku : " + price);
                            }
                        } catch (Exception exception) {
                            Log.d("billingthdarad", "lifetime crash: " + exception.getMessage());
                            exception.printStackTrace();
                        }
                    } else if (productTypeStr != null && productTypeStr.trim().equals("categorySix")) {
                        try {
                            if (productDetails.a() != null) {
                                String price = productDetails.a().a;
                                SharedPreferences preferences = billingHelper.context.getSharedPreferences(billingHelper.context.getPackageName(), 0);
                                preferences.edit().putString("categorySixPrice", price).apply();
                                Log.d("billingclient", "categoryValSix sku : " + price);
                            }
                        } catch (Exception exception) {
                            Log.d("billingthdarad", "lifetime crash: " + exception.getMessage());
                            exception.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
