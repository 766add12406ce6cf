/*
 * Passes restored purchases from BillingHelper.queryPurchasesInternal back into
 * BillingHelper.handlePurchase. The category is chosen by a substring match of each purchase's
 * first product string against premium_five_letter and premium_six_letter.
 */
package app.billing;

import android.content.Context;

import c2.i_2;

import com.android.billingclient.api.Purchase;

import guess.anime.character.name.quiz.R;

import java.util.Iterator;
import java.util.List;

public final class CategoryPurchaseHandler implements i_2 {
    public final Context context;
    public final BillingHelper helper;

    public CategoryPurchaseHandler(BillingHelper helper, Context context) {
        this.helper = helper;
        this.context = context;
    }

    @Override  // c2.i_2
    public final void a(List  purchaseList) {
        Context context = this.context;
        try {
            for (Iterator it = purchaseList.iterator(); it.hasNext(); ) {
                Purchase purchase = (Purchase) it.next();
                boolean contains = ((String) purchase.b().get(0)).contains(context.getString(R.string.premium_five_letter));
                BillingHelper billingHelper = this.helper;
                if (contains) {
                    billingHelper.handlePurchase(purchase, "categoryFive");
                }
                if (((String) purchase.b().get(0)).contains(context.getString(R.string.premium_six_letter))) {
                    billingHelper.handlePurchase(purchase, "categorySix");
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
