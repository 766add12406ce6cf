/*
 * Turns command URLs raised by a game page into native actions, so the page can save progress,
 * trigger purchases, unlock levels, change language, go home or share without navigating.
 * shouldOverrideUrlLoading tests each URL against an ordered chain of substring rules, and a
 * matching rule returns true so the WebView stays put. State is shared with the rest of the app
 * through the package-named SharedPreferences file: homeData, gameProgressData, skipsLeft,
 * freezesLeft, lang, signinID and the price JSON. Results go back into the page by posting
 * Runnables that call page JavaScript on the UI thread. loadGameData feeds home data from that
 * cache or from the network, and shareScreenshot captures the WebView for the system share sheet.
 */
package app.deeplink;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import app.billing.PurchaseProcessor;

import cloud.CollectionRef;

import cloudpath.ResourcePath;

import com.rentavik.wordle.StartActivity;
import com.rentavik.wordle.language.LanguageActivity;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance is bound to one page. webView and progressBar are the views it hides, while
 * command results go into the WebView passed to each callback.
 */
public final class DeepLinkWebViewClient extends WebViewClient {
    public final Activity activity;
    /**
     * Serves preferences, analytics and most activity launches. The unlock, haptic-tap and default
     * rules cast it to StartActivity, so those paths need that activity here; otherwise the cast
     * throws into the outer catch and the URL falls through to the offline check.
     */
    public final Context context;
    public final WebView webView;
    public final ProgressBar progressBar;
    /**
     * Set false in the constructor, so the offline check at the end of shouldOverrideUrlLoading
     * always hides the page when the device has no connection.
     */
    public final boolean keepVisible;
    /**
     * Supplies the HTTP client and the extra query parameters that loadGameData uses when no home
     * data is cached.
     */
    public final network.ApiService api;

    public DeepLinkWebViewClient(FragmentActivity context, FragmentActivity activity, String startUrl, WebView webView, ProgressBar progressBar, network.ApiService apiService) {
        this.activity = activity;
        this.context = context;
        try {
            if (startUrl == null || !startUrl.contains("player/play.html")) {
                // no-op
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.webView = webView;
        this.progressBar = progressBar;
        this.keepVisible = false;
        this.api = apiService;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // no-op
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        try {
            // INVISIBLE, rather than GONE, keeps the bar's space in the layout after the page has
            // loaded.
            progressBar.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView wv, String url) {
        String curUrl = url;
        WebView view = this.webView;
        Context ctx = this.context;

        if (url != null) {
            try {
                url.contains("player/play.html");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // An exception thrown outside a rule's own try, such as a failed cast or a null ctx, lands
        // in the outer catch; the URL is then treated as unhandled and reaches the offline check
        // and default loading.
        try {
            // Search / voice search activation
            if (
                url != null &&
                (url.contains("app-host.example") || url.contains("app-host.example") || url.contains("coobook://app")) &&
                !url.contains("media.app-host.example") &&
                !url.contains("/openurl/") &&
                (url.contains("/activatesearch") || url.contains("/activateVoiceSearch"))
            ) {
                // Voice and text search activations are only logged here, with the language and
                // country held statically on ApiService; returning true keeps the page where it
                // is.
                try {
                    if (url.contains("/activateVoiceSearch")) {
                        network.ApiService.logEvent(
                            "Voice assistant",
                            " open deeplink- " + url,
                            "Language- " + network.ApiService.language + " Country- " + network.ApiService.country
                        );
                    } else {
                        network.ApiService.logEvent(
                            "Voice assistant",
                            " open deeplink- " + url,
                            "Language- " + network.ApiService.language + " Country- " + network.ApiService.country
                        );
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            // Favourite check
            if (
                url != null &&
                (url.contains("app-host.example") || url.contains("app-host.example") || url.contains("coobook://app")) &&
                !url.contains("media.app-host.example") &&
                url.contains("/checkVideoFav/")
            ) {
                try {
                    // The text after checkVideoFav/ is URL-decoded JSON; for example
                    // %7B%22title%22%3A%22a%22%2C%22id%22%3A%227%22%7D decodes to
                    // {"title":"a","id":"7"} and logs code 7. The title is read first, so a
                    // payload without a title stops before the id is logged.
                    String dataStr = URLDecoder.decode(url.split("checkVideoFav/")[1], "UTF-8");
                    JSONObject obj = new JSONObject(dataStr);
                    try {
                        String title = obj.getString("title");
                        String id = obj.getString("id");
                        logFavCode(id);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            // Favourite toggle
            if (
                url != null &&
                (url.contains("app-host.example") || url.contains("app-host.example") || url.contains("coobook://app") || url.contains("brand.example")) &&
                !url.contains("media.app-host.example") &&
                url.contains("/toggleVideoFav/")
            ) {
                try {
                    String dataStr = URLDecoder.decode(url.split("toggleVideoFav/")[1], "UTF-8");
                    JSONObject obj = new JSONObject(dataStr);
                    try {
                        String title = obj.getString("title");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    String id = obj.getString("id");
                    String thumb = obj.getString("medium thumbnail");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            // Try starting StartActivity for certain URLs
            if (
                url != null &&
                ((url.contains("app-host.example") || url.contains("app-host.example") || url.contains("coobook://app") || url.contains("brand.example")) &&
                 !url.contains("media.app-host.example") &&
                 url.contains("/gamehtml/"))
            ) {
                try {
                    // Opens the game path in StartActivity, passing the full URL as deeplinkURL
                    // plus the secondmainactivity flag, while this activity stays on the back
                    // stack.
                    Intent intent = new Intent(activity, StartActivity.class);
                    intent.putExtra("deeplinkURL", url);
                    intent.putExtra("secondmainactivity", true);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            // GameReload path
            if (
                url != null &&
                (url.contains("app-host.example") || url.contains("app-host.example") || url.contains("coobook://app") || url.contains("brand.example")) &&
                !url.contains("media.app-host.example") &&
                url.contains("/gameReloadhtml/")
            ) {
                String extractedUrl = null;
                try {
                    Bundle bundle = new Bundle();
                    // The analytics event carries the lang preference, default en. extractedUrl
                    // holds that value only briefly before it is reused for the rewritten URL.
                    SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), 0);
                    extractedUrl = prefs.getString("lang", "en");
                    bundle.putString("lang", extractedUrl);
                    FirebaseAnalytics.getInstance(ctx).logEvent("reloadGameButtonClicked", bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Removing Reload turns the reload command into the plain game path, so
                    // /gameReloadhtml/12 becomes /gamehtml/12; every occurrence in the URL is
                    // removed. Finishing afterwards makes the relaunched game replace the current
                    // screen.
                    extractedUrl = curUrl.replace("Reload", "");
                    Intent intent = new Intent(ctx, StartActivity.class);
                    intent.putExtra("deeplinkURL", extractedUrl);
                    intent.putExtra("secondmainactivity", true);
                    context.startActivity(intent);
                    activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            // Score view path
            if (
                url != null &&
                (url.contains("app-host.example") || url.contains("app-host.example") || url.contains("coobook://app") || url.contains("brand.example")) &&
                !url.contains("media.app-host.example") &&
                url.contains("/score_viewhtml/")
            ) {
                try {
                    // Unlike the game path, the score view finishes this activity after handing
                    // the URL on, so back does not return here.
                    Intent intent = new Intent(activity, StartActivity.class);
                    intent.putExtra("deeplinkURL", url);
                    intent.putExtra("secondmainactivity", true);
                    activity.startActivity(intent);
                    activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            // Terms
            if (url != null && url.contains("http://brand.example/terms")) {
                // Terms and privacy match full http URLs on the brand host and open in
                // StartActivity without the secondmainactivity flag; this activity stays open.
                try {
                    Log.e("webviewtt ", url);
                    Intent intent = new Intent(ctx, StartActivity.class);
                    intent.putExtra("deeplinkURL", url);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            // Privacy
            if (url != null && url.contains("http://brand.example/privacy")) {
                try {
                    Log.e("webviewts ", url);
                    Intent intent = new Intent(ctx, StartActivity.class);
                    intent.putExtra("deeplinkURL", url);
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            // Game progress save
            if (
                url != null &&
                ((url.contains("app-host.example") || url.contains("app-host.example") || url.contains("coobook://app") || url.contains("brand.example")) &&
                 !url.contains("media.app-host.example") &&
                 url.contains("/gameprogress/"))
            ) {
                try {
                    Log.d("webviewUrl", URLDecoder.decode(url, "UTF-8"));
                    // The text after gameprogress/ is URL-encoded JSON of the player's progress.
                    // It is parsed up front, so malformed data aborts the whole rule before
                    // anything is synced or stored.
                    String raw = url.split("gameprogress/")[1];
                    SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), 0);
                    JSONObject progressObj = new JSONObject(URLDecoder.decode(raw, "UTF-8"));
                    Log.d("webviewUrl", URLDecoder.decode(raw, "UTF-8"));
                    Log.d("webviewUrl", raw);

                    // Sync changed progress to Firestore for signed-in players
                    try {
                        // This comparison must run before gameProgressData is overwritten below;
                        // otherwise the stored value would always equal the new one and nothing
                        // would sync. Only a changed payload from a signed-in player (non-empty
                        // signinID) is written.
                        String decodedProgress = URLDecoder.decode(raw, "UTF-8");
                        if (!decodedProgress.equals(prefs.getString("gameProgressData", ""))) {
                            Log.d("webviewUrl", "game progress data is different");
                            String userId = prefs.getString("signinID", "");
                            if (!userId.equals("")) {
                                FirebaseFirestore fs = FirebaseFirestore.getInstance();
                                Map<String, Object> data = new HashMap<>();
                                data.put("gamePlayerID", prefs.getString("signinID", ""));
                                data.put("userName", prefs.getString("userDisplayName", ""));
                                // userData holds the still-encoded payload, whereas preferences
                                // keep the decoded JSON.
                                data.put("userData", raw);
                                Log.d("firestores", "apps/" + activity.getPackageName() + "/users/" + prefs.getString("signinID", ""));

                                com.google.firebase.firestore.a_2 wrapper =
                                    fs.a().document(activity.getPackageName());

                                // Appends users to the package-named document's path, so the write
                                // targets the player's signinID document beneath it, the same path
                                // the log line above prints.
                                ResourcePath collectionPath = wrapper.a.path.append(ResourcePath.fromString("users"));
                                // set replaces the player's document on each changed save. The
                                // write is asynchronous and its listeners only log, so the
                                // preference updates below run without waiting for it.
                                new CollectionRef(collectionPath, wrapper.b).document(prefs.getString("signinID", "")).set(data)
                                    .addOnSuccessListener(new LogSuccessListener()).addOnFailureListener(new LogFailureListener());
                            }
                        } else {
                            Log.d("webviewUrl", "game progress data is same");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Persist progress
                    if (progressObj.has("skips")) {
                        // Counts go into skipsLeft and freezesLeft only when the payload carries
                        // them. A non-integer value throws and skips every later save in this
                        // rule, including gameProgressData.
                        prefs.edit().putInt("skipsLeft", progressObj.getInt("skips")).apply();
                    }
                    if (progressObj.has("freezes")) {
                        prefs.edit().putInt("freezesLeft", progressObj.getInt("freezes")).apply();
                    }
                    prefs.edit().putString("gameProgressData", URLDecoder.decode(raw, "UTF-8")).apply();

                    // The page's progress lacks the word list, so the words from cached homeData
                    // are copied in and the merged object becomes the new homeData. With no cached
                    // homeData, or one without words, this throws after gameProgressData is
                    // already saved, and homeData stays unchanged.
                    String homeData = prefs.getString("homeData", "");
                    JSONObject homeObj = new JSONObject(homeData);
                    progressObj.put("words", homeObj.getString("words"));
                    prefs.edit().putString("homeData", progressObj.toString()).apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            // Home data load
            if (
                url != null &&
                (url.contains("app-host.example") || url.contains("app-host.example") || url.contains("coobook://app") || url.contains("brand.example")) &&
                !url.contains("media.app-host.example") &&
                url.contains("/loadGameData")
            ) {
                try {
                    // Home data goes to wv, the WebView that asked for it.
                    loadGameData(wv);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            // Game exit
            if (
                url != null &&
                (url.contains("app-host.example") || url.contains("app-host.example") || url.contains("coobook://app") || url.contains("brand.example")) &&
                !url.contains("media.app-host.example") &&
                url.contains("/gameExit")
            ) {
                try {
                    // Ends this activity so whatever lies beneath it on the back stack resumes.
                    activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            // Go to home
            if (
                url != null &&
                ((url.contains("app-host.example") || url.contains("app-host.example") || url.contains("coobook://app") || url.contains("brand.example")) &&
                 !url.contains("media.app-host.example") &&
                 url.contains("/gotoHome"))
            ) {
                try {
                    Bundle bundle = new Bundle();
                    SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), 0);
                    bundle.putString("lang", prefs.getString("lang", "en"));
                    FirebaseAnalytics.getInstance(ctx).logEvent("goToHome", bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Intent intent = new Intent(ctx, StartActivity.class);
                    // NEW_TASK with CLEAR_TASK drops the task's existing activities and starts
                    // StartActivity as the new root, so back from home does not return to the
                    // game.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    ctx.startActivity(intent);
                    activity.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            // Unlock level
            if (
                url != null &&
                (url.contains("app-host.example") || url.contains("app-host.example") || url.contains("coobook://app") || url.contains("brand.example")) &&
                !url.contains("media.app-host.example") &&
                url.contains("/unlockLevl/")
            ) {
                // The path must contain /unlockLevl/ exactly as spelled. The event logs the full
                // URL before the URL is delegated to StartActivity.handleDeepLink with its current
                // deep-link target; with a null ctx the URL is still consumed without action.
                if (ctx != null) {
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("lang", ctx.getSharedPreferences(ctx.getPackageName(), 0).getString("lang", "en"));
                        bundle.putString("url", url);
                        FirebaseAnalytics.getInstance(ctx).logEvent("unlockLevel", bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    StartActivity s = (StartActivity) ctx;
                    s.handleDeepLink(url, s.getDeepLinkTarget(), false);
                    return true;
                }
                return true;
            }

            // Haptic tap
            if (
                url != null &&
                (url.contains("app-host.example") || url.contains("app-host.example") || url.contains("coobook://app") || url.contains("brand.example")) &&
                !url.contains("media.app-host.example") &&
                url.contains("/hapticTap")
            ) {
                // Taps are delegated to StartActivity in the same way; the error and success
                // haptics below are consumed with no native call.
                if (ctx != null) {
                    StartActivity s = (StartActivity) ctx;
                    s.handleDeepLink(url, s.getDeepLinkTarget(), false);
                    return true;
                }
                return true;
            }

            // Haptic error
            if (
                url != null &&
                (url.contains("app-host.example") || url.contains("app-host.example") || url.contains("coobook://app") || url.contains("brand.example")) &&
                !url.contains("media.app-host.example") &&
                url.contains("/hapticError")
            ) {
                return true;
            }

            // Haptic success
            if (
                url != null &&
                (url.contains("app-host.example") || url.contains("app-host.example") || url.contains("coobook://app") || url.contains("brand.example")) &&
                !url.contains("media.app-host.example") &&
                url.contains("/hapticSuccess")
            ) {
                return true;
            }

            // In app purchase
            if (
                url != null &&
                (url.contains("app-host.example") || url.contains("app-host.example") || url.contains("coobook://app") || url.contains("brand.example")) &&
                !url.contains("media.app-host.example") &&
                url.contains("/inAppPurchase")
            ) {
                try {
                    SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), 0);
                    // Prices reach the page through post, which runs on the UI thread after this
                    // callback has returned.
                    if (wv != null) {
                        wv.post(new StorePriceUpdater(prefs, wv));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            // Single purchase
            if (
                url != null &&
                (url.contains("app-host.example") || url.contains("app-host.example") || url.contains("coobook://app") || url.contains("brand.example")) &&
                !url.contains("media.app-host.example") &&
                url.contains("/wordSinglePurchase")
            ) {
                try {
                    SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), 0);
                    PurchaseProcessor processor = new PurchaseProcessor(activity, activity, view);
                    // The text after wordSinglePurchase/ is passed as the product identifier. For
                    // example, a suffix skip_5 contains skip and is bought as skips, while any
                    // suffix without skip is bought as freezes.
                    String suffix = url.split("wordSinglePurchase/")[1];
                    String itemType = suffix.contains("skip") ? "skips" : "freezes";
                    processor.startPurchase(suffix, itemType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            // Consumable accepted
            if (
                url != null &&
                (url.contains("app-host.example") || url.contains("app-host.example") || url.contains("coobook://app") || url.contains("brand.example")) &&
                !url.contains("media.app-host.example") &&
                url.contains("/consumableaccepted")
            ) {
                try {
                    SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), 0);
                    Log.d("consumaccept", URLDecoder.decode(url, "UTF-8"));
                    // Same persistence as the progress rule, minus the Firestore sync and the skip
                    // and freeze counts. The decoded payload becomes gameProgressData, and that
                    // payload merged with the cached words becomes homeData.
                    String rawData = url.split("consumableaccepted/")[1];
                    JSONObject progressObj = new JSONObject(URLDecoder.decode(rawData, "UTF-8"));
                    prefs.edit().putString("gameProgressData", URLDecoder.decode(rawData, "UTF-8")).apply();
                    String homeData = prefs.getString("homeData", "");
                    JSONObject homeObj = new JSONObject(homeData);
                    progressObj.put("words", homeObj.getString("words"));
                    prefs.edit().putString("homeData", progressObj.toString()).apply();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            // Change language
            if (
                url != null &&
                (url.contains("app-host.example") || url.contains("app-host.example") || url.contains("coobook://app") || url.contains("brand.example")) &&
                !url.contains("media.app-host.example") &&
                url.contains("/changelanguage")
            ) {
                try {
                    Bundle bundle = new Bundle();
                    bundle.putString("lang", ctx.getSharedPreferences(ctx.getPackageName(), 0).getString("lang", "en"));
                    FirebaseAnalytics.getInstance(ctx).logEvent("changeLanugageClicked", bundle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), 0);
                    // LanguageActivity opens on top, and this activity stays beneath it.
                    activity.startActivity(new Intent(activity, LanguageActivity.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            // Unlocked levels
            if (
                url != null &&
                (url.contains("app-host.example") || url.contains("app-host.example") || url.contains("coobook://app") || url.contains("brand.example")) &&
                !url.contains("media.app-host.example") &&
                url.contains("/unlockedLevels")
            ) {
                try {
                    SharedPreferences prefs = ctx.getSharedPreferences(ctx.getPackageName(), 0);
                    if (wv != null) {
                        Runnable update = null;
                        // The categoryFive and categorySix flags choose the script: both set
                        // unlocks L-5 and L-6 together, one set unlocks only that level, and
                        // neither set posts nothing. For example, with only categorySix true,
                        // UnlockLevel6Runnable runs.
                        if (prefs.getBoolean("categoryFive", false) && prefs.getBoolean("categorySix", false)) {
                            update = new UnlockAllLevelsRunnable(wv);
                        } else if (prefs.getBoolean("categoryFive", false)) {
                            update = new UnlockLevel5Runnable(wv);
                        } else if (prefs.getBoolean("categorySix", false)) {
                            update = new UnlockLevel6Runnable(wv);
                        }
                        if (update != null) {
                            wv.post(update);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            // Category from search
            if (
                url != null &&
                (url.contains("app-host.example") || url.contains("app-host.example") || url.contains("coobook://app") || url.contains("brand.example")) &&
                !url.contains("media.app-host.example") &&
                url.contains("/categoryFromSearch/")
            ) {
                try {
                    String dataStr = URLDecoder.decode(url.split("categoryFromSearch/")[1], "UTF-8");
                    JSONArray arr = new JSONArray(dataStr);
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject item = arr.getJSONObject(i);
                        try {
                            String name = item.getString("name");
                            try {
                                String img = item.getString("img");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            // Learn videos
            if (
                url != null &&
                (url.contains("app-host.example") || url.contains("app-host.example") || url.contains("coobook://app") || url.contains("brand.example")) &&
                !url.contains("media.app-host.example") &&
                url.contains("/learnVideos/")
            ) {
                try {
                    String dataStr = URLDecoder.decode(url.split("learnVideos/")[1], "UTF-8");
                    JSONArray arr = new JSONArray(dataStr);
                    try {
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject item = arr.getJSONObject(i);
                            String id = item.getString("id");
                            String channel = item.getString("channelname");
                            String title = item.getString("title");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            // View story
            if (
                url != null &&
                (url.contains("app-host.example") || url.contains("app-host.example") || url.contains("coobook://app") || url.contains("brand.example")) &&
                !url.contains("media.app-host.example") &&
                url.contains("/viewStory/")
            ) {
                try {
                    String data = url.split("viewStory/")[1];
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            // Siri edit (no-op)
            if (
                url != null &&
                (url.contains("app-host.example") || url.contains("app-host.example") || url.contains("coobook://app") || url.contains("brand.example")) &&
                !url.contains("media.app-host.example") &&
                url.contains("/siriEditKetoAssistant")
            ) {
                return true;
            }

            // Screenshot share
            if (url != null && url.contains("screenshotshare")) {
                // Matches screenshotshare anywhere in the URL with no host check, so any URL
                // carrying that text that no earlier rule consumed triggers a share.
                shareScreenshot(wv, ctx);
                return true;
            }

            // Buy premium annual (no-op)
            if (url != null && url.contains("buypremiumannual")) {
                return true;
            }

            // New share
            if (url != null && url.contains("newshare/")) {
                try {
                    String shareData = URLDecoder.decode(url.split("newshare/")[1], StandardCharsets.UTF_8.name());
                    if (shareData == null) {
                        throw new Exception();
                    }
                    try {
                        JSONObject obj = new JSONObject(shareData);
                        Log.d("jsonShare", shareData);
                        if (obj.has("text")) {
                            String text = obj.getString("text");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            // Generate short link
            if (url != null && url.contains("generateshortlink")) {
                try {
                    String encoded = url.split("generateshortlink/")[1];
                    String decoded = URLDecoder.decode(encoded, StandardCharsets.UTF_8.name());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            // open deeplink
            if (
                url != null &&
                (url.contains("app-host.example") || url.contains("app-host.example") || url.contains("coobook://app")) &&
                !url.contains("media.app-host.example") &&
                (url.contains("/openurl/") || url.contains("/openurl2/") || url.contains("/openurlexternally/")) &&
                ctx != null
            ) {
                // All three open-URL forms hand the URL to StartActivity and keep this activity.
                // There is no inner try, so a launch failure goes to the outer catch and the URL
                // then falls through.
                Log.e("webview ", "open deeplink : " + url);
                Intent intent = new Intent(activity, StartActivity.class);
                intent.putExtra("deeplinkURL", url);
                intent.putExtra("secondmainactivity", true);
                activity.startActivity(intent);
                return true;
            }

            // default StartActivity handoff
            if (
                url != null &&
                (url.contains("app-host.example") || url.contains("app-host.example") || url.contains("coobook://app")) &&
                !url.contains("media.app-host.example") &&
                !url.contains("/openurl/") &&
                ctx != null
            ) {
                // Any remaining URL on the app hosts or scheme goes to
                // StartActivity.handleDeepLink. Brand-host URLs are not matched here and continue
                // to the offline check.
                StartActivity s = (StartActivity) ctx;
                s.handleDeepLink(url, s.getDeepLinkTarget(), false);
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Offline: hide the page and the progress bar instead of loading the URL
        if (!network.ApiService.isOnline(ctx) && !keepVisible) {
            progressBar.setVisibility(View.INVISIBLE);
            view.setVisibility(View.INVISIBLE);
            return true;
        }

        // Online, the base class's default lets the WebView load the URL itself.
        return super.shouldOverrideUrlLoading(wv, url);
    }

    /**
     * Called from the checkVideoFav rule; it only logs the id it receives.
     */
    public static void logFavCode(String id) {
        Log.d("checkFavs", "code : " + id);
    }

    /**
     * With nothing cached, requests the home grid with the ApiService extra parameters and leaves
     * the reply to HomeDataResponseHandler, which gets the preferences and the view. Otherwise it
     * sends the cached JSON after overlaying the locally stored skip and freeze counts.
     */
    public final void loadGameData(WebView view) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), 0);
        String homeData = prefs.getString("homeData", "");
        if (homeData.equals("")) {
            network.ApiService svc = this.api;
            try {
                SharedPreferences sp = context.getSharedPreferences(context.getPackageName(), 0);
                String url = "https://data-host.example/api/grid.php?type=home" + svc.getExtraParams();
                Log.d("wordjsonis", "val is: " + url);
                svc.httpClient.get(context, url, new HomeDataResponseHandler(sp, view));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                JSONObject obj = new JSONObject(homeData);
                // Counts are overlaid only when the cached object has a skips key, and only values
                // above zero replace it. For example, cached skips 0 and freezes 1 with skipsLeft
                // 3 and freezesLeft 0 send skips 3 and freezes 1. A cache without skips keeps its
                // freezes even when freezesLeft is set.
                if (obj.has("skips")) {
                    if (prefs.getInt("skipsLeft", 0) > 0) {
                        obj.put("skips", prefs.getInt("skipsLeft", 0));
                        homeData = obj.toString();
                    }
                    if (prefs.getInt("freezesLeft", 0) > 0) {
                        obj.put("freezes", prefs.getInt("freezesLeft", 0));
                        homeData = obj.toString();
                    }
                }
                Log.d("wordjsonis", "javascript:callJson(" + homeData + ")");
                // Delivery runs on the UI thread through post; the log above records the callJson
                // call built from the same string.
                view.post(new LoadHomeRunnable(view, homeData, prefs));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Captures the WebView's drawing cache as a PNG and offers it through the system share
     * chooser. The first capture only checks that a cache can be built; if it is null, the method
     * returns without sharing.
     */
    public static void shareScreenshot(WebView webView, Context ctx) {
        webView.setDrawingCacheEnabled(true);
        webView.buildDrawingCache(true);
        Bitmap cache = webView.getDrawingCache();
        Bitmap cacheBmp = cache == null ? null : Bitmap.createBitmap(cache);
        webView.setDrawingCacheEnabled(false);
        if (cacheBmp == null) {
            return;
        }
        try {
            webView.setDrawingCacheEnabled(true);
            webView.buildDrawingCache(true);
            Bitmap screenshot = Bitmap.createBitmap(webView.getDrawingCache());
            webView.setDrawingCacheEnabled(false);
            // Uses a fixed file name in the app's external cache, so each share overwrites the
            // previous image.
            File dir = new File(ctx.getExternalCacheDir(), "my_images/");
            dir.mkdirs();
            File image = new File(dir, "Image_123.png");
            try (FileOutputStream fos = new FileOutputStream(image)) {
                if (screenshot != null) {
                    // PNG is lossless, so the quality argument of 90 has no effect.
                    screenshot.compress(Bitmap.CompressFormat.PNG, 90, fos);
                }
                fos.flush();
            }
            image.setReadable(true, false);
            // The authority is the package name plus a fixed suffix and must match a FileProvider
            // declared for the app; otherwise getUriForFile throws and the error is only logged.
            Uri uri = FileProvider.getUriForFile(ctx, ctx.getPackageName() + ".my.package.name.provider", image);
            Intent i = new Intent("android.intent.action.SEND");
            // NEW_TASK lets a context that is not an activity start the chooser, and the read
            // grant lets the receiving app open the content URI.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setType("image/*");
            i.putExtra("android.intent.extra.STREAM", uri);
            ctx.startActivity(Intent.createChooser(i, "Share via"));
        } catch (Exception e) {
            Log.d("aewfca", "errorshare : " + e.getMessage());
            e.printStackTrace();
        }
    }
}
