package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.loopj.android.http.AsyncHttpClient;

import java.util.Locale;

/**
 * The query parameters every request of the app carries (app, language, country) and the HTTP
 * client the screens share.
 */
public class ApiService {
    public static String language = "en";
    public static String country = Locale.getDefault().getCountry();

    private static Context appContext;

    public final AsyncHttpClient httpClient = new AsyncHttpClient();
    public final Context context;

    public ApiService(Context context) {
        this.context = context;
        appContext = context.getApplicationContext();
        language = context.getSharedPreferences(context.getPackageName(), 0).getString("lang", "en");
    }

    /**
     * The parameters alone, for a URL that already ends in "?".
     */
    public String getQueryString() {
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

    public static boolean isOnline(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
