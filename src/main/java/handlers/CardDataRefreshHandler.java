package handlers;

import android.content.Context;

/**
 * The daily refresh of the card data: replaces the cached "cardGuessData" as the first load
 * stores it.
 */
public class CardDataRefreshHandler extends CardDataLoadHandler {

    /**
     * Adds no behaviour of its own; it writes the same key as the first load.
     */
    public CardDataRefreshHandler(Context context) {
        super(context);
    }
}
