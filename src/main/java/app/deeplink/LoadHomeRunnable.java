/*
 * Runs the page's callJson() with stored home data and the saved screen size. The data string is
 * reparsed through JSONObject so the script receives an object literal. If the string is not valid
 * JSON, the exception is caught and no script runs.
 */
package app.deeplink;

import android.content.SharedPreferences;
import android.util.Log;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * Evaluates JS callJson with home data + screen dimensions.
 */
public final class LoadHomeRunnable implements Runnable {

    private final WebView webView;
    private final String data;
    private final SharedPreferences prefs;

    public LoadHomeRunnable(WebView webView, String data, SharedPreferences prefs) {
        this.webView = webView;
        this.data = data;
        this.prefs = prefs;
    }

    @Override
    public void run() {
        try {
            Log.d("premiumidUrl", "from loadDataToHome ");
            // For example, data {"words":["a"]} with a saved width of 1080 and height of 1920
            // evaluates callJson({"words":["a"]},{width:1080, height:1920}). Unsaved sizes become
            // 0.
            webView.evaluateJavascript(
                    "javascript:callJson(" + new JSONObject(data).toString() + ",{width:"
                            + prefs.getInt("screenWidth", 0) + ", height:"
                            + prefs.getInt("screenHeight", 0)
                            + "})",
                    null
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
