/*
 * Receives the card-data response for CardFindFragment; the stored copy is what the pair game
 * reads again when it deals a new round.
 */
package game;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.rentavik.wordle.cards.CardFindFragment;

import cz.msebera.android.httpclient.Header;

/**
 * Stores the fetched card data as "cardGuessData" and starts the game with it.
 */
public final class GameDataHandler extends AsyncHttpResponseHandler {
    public final CardFindFragment fragment;

    public GameDataHandler(CardFindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        try {
            // The bytes are decoded with the platform default charset.
            String data = new String(bytes);
            // requireActivity throws when the fragment is detached; the catch prints it, so
            // nothing is stored and no game starts.
            Context context = fragment.requireActivity();
            context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                    .putString("cardGuessData", data).apply();
            // An empty body is still stored, replacing earlier data, but no game starts.
            if (!data.equals("")) {
                fragment.startGame(data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed request is ignored: nothing is stored and no game starts.
     */
    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
    }
}
