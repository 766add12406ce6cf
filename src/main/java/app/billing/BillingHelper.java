/*
 * Starts in-app purchases and restores earlier ones, keeping premium state in the package-named
 * private SharedPreferences file. startPurchase and queryPurchases each build a fresh c2.b_2 with
 * this object passed in and call k0; the next request goes out only when that k0 callback reports
 * code 0. The j_2 method a(result, list) and CategoryPurchaseHandler both route matching purchases
 * into handlePurchase. handlePurchase sets the categoryFive and categorySix flags, keeps a JSON
 * list of seen tokens and switches to StartActivity once either flag is true. CategoryDetailsSaver
 * writes its values through the context held here.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import c2.g_2;
import c2.h_2;
import c2.j_2;
import c2.k_2;
import c2.l_2;

import com.android.billingclient.api.Purchase;
import com.google.common.collect.ImmutableList;
import com.rentavik.wordle.StartActivity;

import guess.anime.character.name.quiz.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BillingHelper implements j_2 {
    public final Activity activity;

    public final Context context;

    /**
     * Replaced on every startPurchase or queryPurchases call. Callbacks read this field when they
     * run, so they use whatever the latest call stored. handlePurchase reads it only for purchases
     * whose acknowledged flag is false, so one of those two methods must have run first.
     */
    public c2.b_2 billingClient;

    /**
     * A new instance is made on each handlePurchase call that passes the state check, and it is
     * handed to e0 as its second argument.
     */
    public l0.f acknowledgeCallback;

    public BillingHelper(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    /**
     * iapType is the id that is queried and then matched against each returned item's c field;
     * iapName is only logged. Nothing launches unless both the k0 callback and the i0 callback
     * report code 0, and any other code drops the request without retrying.
     */
    public final void startPurchase(String iapType, String iapName) {
        try {
            Context context = this.context;
            aa.a_2 pendingPurchasesParams = new aa.a_2();
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            this.billingClient = new c2.b_2(pendingPurchasesParams, context, this);
            Log.d("billingclient", "iapType : " + iapType);
            Log.d("billingclient", "iapName : " + iapName);
            this.billingClient.k0(new c2.c_2() {
                @Override
                public final void a(com.android.billingclient.api.a_2 result) {
                    if (result.a == 0) {
                        k_2.b_2.a_2 productParams = new k_2.b_2.a_2();
                        productParams.a = iapType;
                        productParams.b = "inapp";
                        ImmutableList product = ImmutableList.of(productParams.a());
                        k_2.a_2 queryParams = new k_2.a_2();
                        queryParams.a(product);
                        k_2 productDetailsQuery = new k_2(queryParams);
                        billingClient.i0(productDetailsQuery, new h_2() {
                            @Override
                            public final void a(com.android.billingclient.api.a_2 detailsResult, ArrayList arrayList) {
                                try {
                                    if (detailsResult.a == 0) {
                                        for (Iterator i = arrayList.iterator(); i.hasNext(); ) {
                                            g_2 productDetails = (g_2) i.next();
                                            // Null entries are skipped. Every other entry gets its
                                            // own params, but only an entry whose c equals iapType
                                            // reaches h0.
                                            if (productDetails != null) {
                                                String sku = productDetails.c;
                                                c2.d_2.b_2.a_2 productListParams = new c2.d_2.b_2.a_2();
                                                productListParams.a = productDetails;
                                                // The offer token is copied only when both a() and
                                                // its d are non-null; otherwise productListParams.b
                                                // stays null.
                                                if (productDetails.a() != null) {
                                                    productDetails.a().getClass();
                                                    String offerToken = productDetails.a().d;
                                                    if (offerToken != null) {
                                                        productListParams.b = offerToken;
                                                    }
                                                }
                                                g_2 selectedDetails = productListParams.a;
                                                if (selectedDetails == null) {
                                                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                                                } else if (selectedDetails.j != null && productListParams.b == null) {
                                                    throw new NullPointerException("offerToken is required for constructing ProductDetailsParams for subscriptions.");
                                                } else {
                                                    ImmutableList productList = ImmutableList.of(new c2.d_2.b_2(productListParams));
                                                    // Each entry whose c equals iapType calls h0, so two
                                                    // matching entries would launch twice.
                                                    if (iapType.equals(sku)) {
                                                        c2.d_2.a_2 flowParamsBuilder = new c2.d_2.a_2();
                                                        flowParamsBuilder.a = new ArrayList(productList);
                                                        c2.d_2 flowParams = flowParamsBuilder.a();
                                                        billingClient.h0(activity, flowParams);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }

                @Override
                public final void b() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Implements j_2; this object is passed in when each c2.b_2 is built. Only code 0 with a
     * non-null list is processed. The first string of b() is tested by substring against
     * premium_five_letter first, so because of the else-if a string containing both resource
     * values goes only to categoryFive. An empty b() or any thrown exception stops the loop and
     * skips the remaining purchases.
     */
    @Override // c2.j_2
    public final void a(com.android.billingclient.api.a_2 result, List<Purchase> list) {
        Context context = this.context;
        try {
            int i = result.a;
            if (i == 0 && list != null) {
                try {
                    Iterator<Purchase> it2 = list.iterator();
                    while (it2.hasNext()) {
                        Purchase purchase = (Purchase) it2.next();
                        Log.d("billingclient", "purchases: " + purchase.a);
                        if (((String) purchase.b().get(0)).contains(context.getResources().getString(R.string.premium_five_letter))) {
                            handlePurchase(purchase, "categoryFive");
                        } else if (((String) purchase.b().get(0)).contains(context.getResources().getString(R.string.premium_six_letter))) {
                            handlePurchase(purchase, "categorySix");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * productType is the id queried for details, and name goes to CategoryDetailsSaver, which
     * stores something only when name trims to categoryFive or categorySix.
     */
    public final void queryPurchases(final String productType, final String name) {
        try {
            Context context = this.context;
            aa.a_2 pendingPurchasesParams = new aa.a_2();
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            this.billingClient = new c2.b_2(pendingPurchasesParams, context, this);
            this.billingClient.k0(new c2.c_2() {
                @Override
                public final void a(com.android.billingclient.api.a_2 result) {
                    if (result.a == 0) {
                        Log.d("billingclient", "billing responsecode okay ");
                        // The two requests are issued one after the other on the same
                        // billingClient, without waiting for each other.
                        queryLifetimePurchases(productType, name);
                        queryPurchasesInternal();
                    }
                }

                @Override
                public final void b() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void queryLifetimePurchases(String productType, String name) {
        try {
            k_2.b_2.a_2 productParams = new k_2.b_2.a_2();
            productParams.a = productType;
            productParams.b = "inapp";
            ImmutableList product = ImmutableList.of(productParams.a());
            k_2.a_2 queryParams = new k_2.a_2();
            queryParams.a(product);
            k_2 productDetailsQuery = new k_2(queryParams);
            billingClient.i0(productDetailsQuery, new CategoryDetailsSaver(this, name));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works on a local copy of billingClient and asks j0 for "inapp" entries.
     * CategoryPurchaseHandler then passes each match back into handlePurchase.
     */
    private void queryPurchasesInternal() {
        Context context = this.context;
        c2.b_2 billingClient = this.billingClient;
        try {
            l_2.a_2 queryParams = new l_2.a_2();
            queryParams.a = "inapp";
            billingClient.j0(new l_2(queryParams), new CategoryPurchaseHandler(this, context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * productType chooses which flag is set for a newly seen token, and it has an effect only when
     * it trims to categoryFive or categorySix. State and acknowledgment are read from the
     * purchase's JSON field c.
     */
    public final void handlePurchase(Purchase purchase, String productType) {
        SharedPreferences.Editor editor;
        Activity activity = this.activity;
        Context context = this.context;
        try {
            Log.d("billingclient", "handlePurchase");
            // A missing purchaseState reads as 1, so it is handled like any value other than 4.
            int purchaseState = purchase.c.optInt("purchaseState", 1);
            int purchaseStateFinal = purchaseState != 4 ? 1 : 2;
            // a stored state of 4 is skipped
            if (purchaseStateFinal != 1) {
                return;
            }
            SharedPreferences preferences = context.getSharedPreferences(context.getPackageName(), 0);
            this.acknowledgeCallback = new l0.f(2);
            Log.d("billingclient", "purchaseTokenList: " + preferences.getString("purchaseTokenList", ""));
            Log.d("billingclient", "getPurchaseToken: " + purchase.a());
            Log.d("billingclient", "getPurchaseToken: " + purchase.b());
            try {
                // Handle premium features based on product type
                if (purchase.b().contains(context.getString(R.string.premium_five_letter))) {
                    preferences.edit().putBoolean("categoryFive", true).apply();
                }
                if (purchase.b().contains(context.getString(R.string.premium_six_letter))) {
                    preferences.edit().putBoolean("categorySix", true).apply();
                }
                // Acknowledge purchase if needed
                if (!purchase.c.optBoolean("acknowledged", true)) { // default to true if key is missing
                    // Use PurchaseToken to acknowledge the purchase
                    String token = purchase.a();
                    // A null token throws into the catch at the end of this block, which returns
                    // before the token list and the redirect are reached.
                    if (token == null) {
                        throw new IllegalArgumentException("Purchase token must be set");
                    }
                    c2.a_2 acknowledgePurchaseParams = new c2.a_2();
                    acknowledgePurchaseParams.a = token; // Set the token
                    // The request is only sent, not awaited, so the code below runs whatever its
                    // outcome.
                    billingClient.e0(acknowledgePurchaseParams, acknowledgeCallback);
                }

                // an already stored token goes straight to the redirect check
                if (!preferences.getString("purchaseTokenList", "").contains(purchase.a())) {
                    try {
                        // Each entry holds position, purchaseToken and purchaseId. position is one
                        // more than the current count: an empty value gives 1, and an array of two
                        // entries gives 3.
                        if (preferences.getString("purchaseTokenList", "").equals("")) {
                            JSONArray array = new JSONArray();
                            JSONObject tokenJson = new JSONObject();
                            tokenJson.put("position", 1);
                            tokenJson.put("purchaseToken", purchase.a());
                            tokenJson.put("purchaseId", purchase.b());
                            array.put(tokenJson);
                            editor = preferences.edit().putString("purchaseTokenList", array.toString());
                        } else {
                            // If the stored text does not parse, the exception is caught below,
                            // nothing is written, and the flags are still set.
                            JSONArray array = new JSONArray(preferences.getString("purchaseTokenList", ""));
                            JSONObject tokenJson = new JSONObject();
                            tokenJson.put("position", array.length() + 1);
                            tokenJson.put("purchaseToken", purchase.a());
                            tokenJson.put("purchaseId", purchase.b());
                            array.put(tokenJson);
                            editor = preferences.edit().putString("purchaseTokenList", array.toString());
                        }
                        editor.apply();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // This uses the caller's productType, so a new token can set a flag even when
                    // its product list has no exact match.
                    if (productType.trim().equals("categoryFive")) {
                        preferences.edit().putBoolean("categoryFive", true).apply();
                    }
                    if (productType.trim().equals("categorySix")) {
                        preferences.edit().putBoolean("categorySix", true).apply();
                    }

                    Log.d("billingclient", "categoryFive: " + preferences.getBoolean("categoryFive", false));
                    Log.d("billingclient", "categorySix: " + preferences.getBoolean("categorySix", false));
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            // apply updates the in-memory preferences at once, so the values just written are
            // already seen here.
            boolean isFivePremium = preferences.getBoolean("categoryFive", false);
            boolean isSixPremium = preferences.getBoolean("categorySix", false);

            // Either flag counts, including one stored by an earlier purchase. A purchase already
            // in the token list still reaches this step, finishes the current activity and opens
            // StartActivity.
            if (isFivePremium || isSixPremium) {
                try {
                    activity.startActivity(new Intent(activity, StartActivity.class));
                    activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
