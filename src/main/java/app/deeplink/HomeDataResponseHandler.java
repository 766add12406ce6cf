/*
 * On a successful response, parses the body as JSON. When the JSON has "words", stores the raw
 * body, the skip and freeze counts and the words in SharedPreferences, then posts a callJson()
 * call to the WebView with the object and the saved screen size. A "version" field is stored
 * whenever present. Unparseable bodies end handling with a logged stack trace, and failed requests
 * do nothing.
 */
package app.deeplink;

import android.content.SharedPreferences;
import android.util.Log;
import android.webkit.WebView;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONObject;

/**
 * Handles word game home data JSON, storing to SharedPreferences and loading in WebView.
 */
public final class HomeDataResponseHandler extends AsyncHttpResponseHandler {

    private final SharedPreferences prefs;
    private final WebView webView;

    public HomeDataResponseHandler(SharedPreferences prefs, WebView webView) {
        this.prefs = prefs;
        this.webView = webView;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        try {
            String value = new String(responseBody);
            Log.d("wordjsonis", "values: " + value);
            JSONObject object = new JSONObject(value);
            if (object.has("words")) {
                try {
                    // These steps run in order, so a missing or non-integer "skips" leaves
                    // homeData stored but freezesLeft unchanged, and no callJson() is posted.
                    prefs.edit().putString("homeData", value).apply();
                    prefs.edit().putInt("skipsLeft", object.getInt("skips")).apply();
                    prefs.edit().putInt("freezesLeft", object.getInt("freezes")).apply();
                    Log.d("wordjsonis", "javascript:callJson('" + value + "')");

                    // The call is queued on the WebView's thread. Screen width and height are read
                    // from prefs when it runs, and are 0 if never saved.
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                webView.evaluateJavascript(
                                        "javascript:callJson(" + object.toString() + ",{width:"
                                                + prefs.getInt("screenWidth", 0) + ", height:"
                                                + prefs.getInt("screenHeight", 0) + "})",
                                        null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception error) {
                    error.printStackTrace();
                }
                try {
                    prefs.edit().putString("homeWords", object.getString("words").toString()).apply();
                } catch (Exception error) {
                    error.printStackTrace();
                    // Returning here also skips storing the version when "words" cannot be read as
                    // a string.
                    return;
                }
            }
            try {
                if (object.has("version")) {
                    prefs.edit().putString("homeDataVersion", object.get("version").toString()).apply();
                }
            } catch (Exception error) {
                error.printStackTrace();
            }
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    }
}
