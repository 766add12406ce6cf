/*
 * Pushes cached store prices into the page: run reads freezesPriceJSON and skipsPriceJSON from
 * preferences and splices each string unchanged into an updateStore array call, freezes first, so
 * each stored value must already be valid JavaScript. DeepLinkWebViewClient posts it so it runs on
 * the UI thread.
 */
package app.deeplink;

import android.content.SharedPreferences;
import android.util.Log;
import android.webkit.WebView;

/** Calls JS updateStore([...]) with prices JSON */
public final class StorePriceUpdater implements Runnable {
    public final WebView webView;
    public final SharedPreferences prefs;

    public StorePriceUpdater(SharedPreferences prefs, WebView webView) {
        this.webView = webView;
        this.prefs = prefs;
    }

    @Override
    public void run() {
        String freezesPriceJSON = prefs.getString("freezesPriceJSON", "");
        String skipsPriceJSON = prefs.getString("skipsPriceJSON", "");

        String jsCall = "javascript:updateStore([" + freezesPriceJSON + "," + skipsPriceJSON + "])";

        webView.evaluateJavascript(jsCall, null);

        Log.d("consumepurchase", "javascript:updateStore([" + prefs.getString("freezesPriceJSON", "") + ","
                + prefs.getString("skipsPriceJSON", "") + "])");
    }
}
