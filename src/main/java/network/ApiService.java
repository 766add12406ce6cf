package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.util.Locale;
import java.util.function.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The query parameters every request of the app carries (app, language, country) and the HTTP
 * client the screens share.
 */
public class ApiService {
    /**
     * Shared by every instance. Each constructor overwrites it from the stored "lang" preference,
     * so the last ApiService built decides it.
     */
    public static String language = "en";
    /**
     * Read once, when the class loads, from the default locale. A later locale change is not
     * picked up.
     */
    public static String country = Locale.getDefault().getCountry();

    /**
     * Only the constructor sets this, so logEvent needs an ApiService to have been built first.
     */
    private static Context appContext;

    public final AsyncHttpClient httpClient = new AsyncHttpClient();
    public final Context context;

    public ApiService(Context context) {
        this.context = context;
        // Keeps the application context, so the static field never holds on to an activity.
        appContext = context.getApplicationContext();
        // Mode 0 is MODE_PRIVATE. A "lang" saved later takes effect at the next construction.
        language = context.getSharedPreferences(context.getPackageName(), 0).getString("lang", "en");
    }

    /**
     * The parameters alone, for a URL that already ends in "?".
     */
    public String getQueryString() {
        // Each value is percent-encoded. For example, package "a.b", language "es" and country
        // "US" give "appname=a.b&lang=es&country=US".
        return "appname=" + Uri.encode(context.getPackageName()) + "&lang=" + Uri.encode(language)
                + "&country=" + Uri.encode(country);
    }

    /**
     * The parameters as the start of a query string.
     */
    public String getQueryParams() {
        return "?" + getQueryString();
    }

    /**
     * The parameters continuing a query string.
     */
    public String getExtraParams() {
        return "&" + getQueryString();
    }

    /** Sends an event to the app's analytics. */
    public static void logEvent(String category, String action, String label) {
        Bundle params = new Bundle();
        params.putString("action", action);
        params.putString("label", label);
        FirebaseAnalytics.getInstance(appContext).logEvent(category, params);
    }

    /**
     * Fetches the home data as the web game does and, when it holds words, stores it as
     * "homeData" and hands it on.
     */
    public void loadHomeData(Consumer<String> onStored) {
        // getExtraParams is used because this URL already has "?type=home".
        httpClient.get(context, "https://data-host.example/api/grid.php?type=home" + getExtraParams(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    String data = new String(bytes);
                    // Only a body with a "words" key replaces the stored copy. Anything else,
                    // including invalid JSON, keeps the old "homeData" and skips onStored.
                    if (new JSONObject(data).has("words")) {
                        context.getSharedPreferences(context.getPackageName(), 0).edit().putString("homeData", data).apply();
                        onStored.accept(data);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // On failure nothing is stored and onStored is never called.
            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
            }
        });
    }

    public static boolean isOnline(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // getActiveNetworkInfo gives null when there is no active network, which counts as
        // offline.
        return info != null && info.isConnected();
    }
}
