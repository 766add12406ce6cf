/*
 * Saves a successful response body, decoded with the platform default charset, under
 * "cardGuessData" in the app's private preferences, named after the package; a failed request
 * leaves any stored value as it was.
 */
package handlers;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

/**
 * Stores the card data response as "cardGuessData", the cache the image memory game reads.
 */
public class CardDataLoadHandler extends AsyncHttpResponseHandler {
    public final Context context;

    public CardDataLoadHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(int i, Header[] headers, byte[] bytes) {
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("cardGuessData", new String(bytes)).apply();
    }

    @Override
    public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
    }
}
