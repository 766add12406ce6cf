/*
 * Passes a list of purchases to PurchaseProcessor.handlePurchase. Those whose first product string
 * contains skip_consumable are tagged skips, and those containing freeze_consumable are tagged
 * freezes.
 */
package app.billing;

import android.content.Context;

import c2.i_2;

import com.android.billingclient.api.Purchase;

import guess.anime.character.name.quiz.R;

import java.util.Iterator;
import java.util.List;

public final class ConsumablePurchaseHandler implements i_2 {
    public final Context context;

    public final PurchaseProcessor processor;

    public ConsumablePurchaseHandler(PurchaseProcessor purchaseProcessor, Context context) {
        this.processor = purchaseProcessor;
        this.context = context;
    }

    @Override  // c2.i_2
    public final void a(List list) {
        Context context = this.context;
        try {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                boolean contains = ((String) purchase.b().get(0)).contains(context.getString(R.string.skip_consumable));
                PurchaseProcessor purchaseProcessor = this.processor;
                if (contains) {
                    purchaseProcessor.handlePurchase(purchase, "skips");
                }
                if (((String) purchase.b().get(0)).contains(context.getString(R.string.freeze_consumable))) {
                    purchaseProcessor.handlePurchase(purchase, "freezes");
                }
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
