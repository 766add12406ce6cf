/*
 * Starts a one-product purchase and grants consumables to local storage. startPurchase creates a
 * c2.b_2 with this object as its j_2 listener and stores it in billingClient. When that call's
 * callback gets code 0, it passes a one-product query whose reply goes to ProductDetailsSaver and
 * then launchFlow, and it hands a second reply to ConsumablePurchaseHandler. Lists that reach
 * a(...) with code 0 also go to a new ConsumablePurchaseHandler. handlePurchase reads
 * billingClient, so startPurchase must run first; before that, the null field throws inside its
 * try and nothing is granted.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.webkit.WebView;

import app.deeplink.DeepLinkWebViewClient;

import c2.g_2;
import c2.j_2;
import c2.k_2;
import c2.l_2;

import com.android.billingclient.api.Purchase;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

/**
 * Sells the consumables (skips and freezes) of the web game, as BillingHelper sells the premium
 * levels: saves the product's price, launches the purchase flow, and turns each owned purchase
 * into skips or freezes once it is consumed.
 */
public final class PurchaseProcessor implements j_2 {
    public final Activity activity;
    public final Context context;
    public final WebView webView;
    public c2.b_2 billingClient;

    public PurchaseProcessor(Activity activity, Context context, WebView webView) {
        this.activity = activity;
        this.context = context;
        this.webView = webView;
    }

    public final void startPurchase(String productId, String productType) {
        try {
            // Each call replaces billingClient. Anything thrown here or by k0 is printed and
            // swallowed, so the caller never sees an error.
            billingClient = new c2.b_2(new aa.a_2(), context, this);
            billingClient.k0(new c2.c_2() {
                @Override
                public final void a(com.android.billingclient.api.a_2 result) {
                    // Only code 0 goes on; any other code ends the attempt with no retry and no
                    // message.
                    if (result.a == 0) {
                        k_2.b_2.a_2 productParams = new k_2.b_2.a_2();
                        productParams.a = productId;
                        // The query always uses "inapp"; productType reaches only
                        // ProductDetailsSaver, not the query.
                        productParams.b = "inapp";
                        k_2.a_2 queryParams = new k_2.a_2();
                        queryParams.a(ImmutableList.of(productParams.a()));
                        k_2 productDetailsQuery = new k_2(queryParams);
                        ProductDetailsSaver priceSaver = new ProductDetailsSaver(PurchaseProcessor.this, productType);
                        billingClient.i0(productDetailsQuery, (detailsResult, list) -> {
                            // The saver sees the reply before launchFlow, so it runs even when
                            // launchFlow returns early on a nonzero code.
                            priceSaver.a(detailsResult, list);
                            launchFlow(detailsResult, list);
                        });
                        // consumables bought before and not yet consumed
                        l_2.a_2 purchasesParams = new l_2.a_2();
                        purchasesParams.a = "inapp";
                        billingClient.j0(new l_2(purchasesParams), new ConsumablePurchaseHandler(PurchaseProcessor.this, context));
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
     * Each item gets its own h0 call with a one-entry list, so an empty list launches nothing and
     * two items launch twice; every item must be a g_2.
     */
    private void launchFlow(com.android.billingclient.api.a_2 detailsResult, ArrayList list) {
        if (detailsResult.a != 0) {
            return;
        }
        for (Object item : list) {
            c2.d_2.b_2.a_2 productParams = new c2.d_2.b_2.a_2();
            productParams.a = (g_2) item;
            productParams.b = ((g_2) item).a().d;
            c2.d_2.a_2 flowParams = new c2.d_2.a_2();
            flowParams.a = new ArrayList(ImmutableList.of(new c2.d_2.b_2(productParams)));
            billingClient.h0(activity, flowParams.a());
        }
    }

    @Override // c2.j_2
    public final void a(com.android.billingclient.api.a_2 result, List<Purchase> list) {
        // A null list or any nonzero code is ignored, and each list gets a fresh handler.
        if (result.a == 0 && list != null) {
            new ConsumablePurchaseHandler(this, context).a(list);
        }
    }

    /** Consumes the purchase and adds it to "skipsLeft" or "freezesLeft"; a pending one waits. */
    public final void handlePurchase(Purchase purchase, String productType) {
        try {
            // A purchaseState of 4 returns before consuming, so nothing is granted on this call; a
            // missing field defaults to 1 and goes on.
            if (purchase.c.optInt("purchaseState", 1) == 4) {
                return;
            }
            c2.a_2 consumeParams = new c2.a_2();
            consumeParams.a = purchase.a();
            // Counts rise only after consume returns code 0, so a failed consume grants nothing
            // and a later call can try again.
            if (billingClient.consume(consumeParams).a != 0) {
                return;
            }
            SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), 0);
            // Any productType other than "skips" adds to freezesLeft.
            String key = productType.equals("skips") ? "skipsLeft" : "freezesLeft";
            // Adds the quantity, or 1 when it is absent: with 2 skips left, a quantity of 3 stores
            // 5.
            prefs.edit().putInt(key, prefs.getInt(key, 0) + purchase.c.optInt("quantity", 1)).apply();
            Log.d("billingclient", key + ": " + prefs.getInt(key, 0));
            // the page shows the new count, from the stored home data
            ((DeepLinkWebViewClient) webView.getWebViewClient()).loadGameData(webView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
