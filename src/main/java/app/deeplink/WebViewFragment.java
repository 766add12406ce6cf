/*
 * Hosts a WebView whose url comes from the fragment arguments. The url is extended with query
 * parameters, scanned for flags and loaded once the view is created. Back presses reach
 * handleBackPress through a dispatcher callback, which picks an action by url: a dialog on game
 * pages, posted page scripts on score and home pages, otherwise WebView history or finishing the
 * activity. Before a score page loads, the fragment reads stored progress and achievement
 * definitions and works out newly met achievements. It records them as shown, logs analytics,
 * sends deep links to StartActivity and posts ShowAchievementRunnable.
 */
package app.deeplink;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.rentavik.wordle.StartActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import dialogs.GameBackDialog;

import guess.anime.character.name.quiz.R;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;

import network.ApiService;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fragment that shows a page in a WebView and handles back navigation inside it.
 */

public class WebViewFragment extends Fragment {
    /**
     * Public so GoBackRunnable, CloseBothRunnable and ShowAchievementRunnable can run scripts on
     * it. It is assigned in onViewCreated and set to null in onDestroy.
     */
    public WebView webView;
    private ProgressBar progressBar;
    /**
     * The page address from the "url" argument, later extended with parameters. handleBackPress
     * matches on it. A null url makes its contains() throw, and the outer catch only logs.
     */
    private String url;
    /**
     * In this class it is only reset in onViewCreated and logged.
     */
    public Boolean loadFlag = false;
    /**
     * Changed only when the arguments contain "video", otherwise false.
     */
    public Boolean videoFlag = false;
    /**
     * Set from the "title" argument or the app name. onResume shows it as the activity title, and
     * it is URL-encoded into the nameinapp parameter.
     */
    public String title;
    /**
     * Supplies the strings appended when the "params" argument is true, and is passed to
     * DeepLinkWebViewClient.
     */
    public ApiService urlBuilder;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * True only when the url contains backstack=true. Back presses on other pages then step
     * through WebView history before finishing the activity.
     */
    boolean backStackEnabled = false;
    @Override
    public void onPause() {
        // Each WebView call in the lifecycle methods is wrapped, so a null webView only prints a
        // stack trace instead of ending the callback early.
        try {
            webView.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();

    }

    @Override
    public void onDestroy() {
        try {
            // The reference is dropped only after destroy() returns. If destroy throws, the field
            // keeps the old WebView.
            webView.destroy();
            webView = null;

        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }
    @Override
    public void onResume() {
        try {
            webView.onResume();

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            Log.d("loadgame", "onresume : " + loadFlag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Reapplied on every resume so the activity shows this page's title again after
            // returning to it.
            getActivity().setTitle(title);
        } catch (Exception e) {
            e.printStackTrace();
        }
        videoFlag.booleanValue();

        super.onResume();
        try {
            Log.e("onResume","webviewfragment");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns on DOM storage, file and content access and default caching for any given WebView. A
     * settings error is swallowed, and the settings after it are not applied.
     */
    public static void configureWebView(WebView webView) {
        try {
            webView.getSettings().setDomStorageEnabled(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
            webView.getSettings().setAllowContentAccess(true);
        } catch (Exception e) {
        }

    }

    /**
     * Substring checks on the url run in a fixed order, so a url holding both game.html and
     * score_view.html gets the game dialog. For example, a url ending in score_view.html only
     * posts GoBackRunnable and never finishes the activity here.
     */
    public static void handleBackPress(WebViewFragment fragment) {
        try {
            Log.e("webviewbackpress", "backpress start : " + fragment.url);
            if (fragment.url.contains("game.html")) {
                try {
                    Dialog dialog = new GameBackDialog(fragment.getActivity(), fragment.getActivity());
                    dialog.create();
                    dialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (fragment.url.contains("score_view.html")) {
                try {

                    // Posting queues the script on the WebView's thread, so the page decides how
                    // to close its modal.
                    fragment.webView.post(new GoBackRunnable(fragment));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (fragment.url.contains("home_view.html")) {
                try {


                    fragment.webView.post(new CloseBothRunnable(fragment));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // Starts true, so the activity finishes unless WebView history handled the press.
                // An exception while checking history also leads to finishing.
                boolean backPressed = true;

                try {
                    Log.d("webviewbackpress", "here top");
                    // History is used only with backstack=true and a visible WebView that can go
                    // back. For example, on the second page visited the first press goes back, and
                    // a press on the first page finishes the activity.
                    if (fragment.backStackEnabled) {
                        if (fragment.webView != null && fragment.webView.isShown()) {
                            if (fragment.webView.canGoBack()) {
                                fragment.webView.goBack();
                                Log.d("webviewbackpress", "here inside");
                                backPressed = false;
                            }
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (backPressed) {
                    Log.e("webviewbackpress", "backpress 1");

                    try {
                        fragment.getActivity().finish();

                    } catch (Exception e) {
                        // If finish() throws, it is tried once more. A second exception reaches
                        // the outer catch and is logged.
                        e.printStackTrace();
                        fragment.getActivity().finish();
                    }
                }
            }
        } catch (Exception e) {
            Log.e("webviewbackpress", "error is : " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Log.d("afeaaf", "context: " + getActivity());
        try {

            // Enabled from the start. addCallback(this, ...) ties it to this fragment's lifecycle,
            // so it handles back presses only while the fragment is started and is removed when
            // the fragment is destroyed.
            OnBackPressedCallback callback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    try {
                        handleBackPress(WebViewFragment.this);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            try {
                // requireActivity() throws when the fragment is not attached. The catch then
                // leaves this fragment without a back callback.
                requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without attaching (false) because the fragment manager adds the returned view
        // to the container itself.
        View rootView = inflater.inflate(
                R.layout.ckbook_webview_fragment, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        try {
            // If this block throws, urlBuilder stays null. A "params" request below then throws
            // inside its own catch, and the url is left unchanged.
            urlBuilder = new ApiService(getActivity());
            loadFlag = false;
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        } catch (Exception e) {
        }
        try {
            // getString returns null for a missing key, and a missing bundle throws here. Either
            // way url stays null, and each guarded url check below only logs its exception.
            url = getArguments().getString("url");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            getArguments().getBoolean("cookingmode");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            boolean params = getArguments().getBoolean("params");
            // Packages whose name contains thaiRecipesNew never get extra parameters. Otherwise
            // parameters are appended only when "params" is true.
            if (getContext().getPackageName().contains("thaiRecipesNew")) {

            } else {
                if (params) {
                    // The choice depends on whether the url already has a query. For example,
                    // page.html?a=1 gets getExtraParams() appended and page.html gets
                    // getQueryParams().
                    if (url.contains("?")) {
                        url += urlBuilder.getExtraParams();
                    } else {
                        url += urlBuilder.getQueryParams();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Assigned before any settings or scripts, since every later step uses webView.
        webView = (WebView) v.findViewById(R.id.webView_main);
        webView.setScrollContainer(false);
        progressBar = (ProgressBar) v.findViewById(R.id.progress_wheel);
        try {
            getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebChromeClient(new SilentChromeClient());
            configureWebView(webView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Falls back to the app name when there is no "title" key. Without any arguments,
            // title stays null and URL-encoding it below throws inside its catch.
            title = getArguments().containsKey("title") ? getArguments().getString("title")
                    : getString(R.string.app_name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (getArguments().containsKey("video")) {
                videoFlag = getArguments().getBoolean("video");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (getArguments().containsKey("tabbed")) {
                getArguments().getBoolean("tabbed");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try{
            try {

                url.contains("saveinstance=true");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                url.contains("hidetoolbar=true");

            }catch(Exception e){
                e.printStackTrace();
            }
            try {

                // Any url containing backstack=true, even inside a longer parameter name, enables
                // history on back presses.
                if (url.contains("backstack=true")){


                    backStackEnabled = true;

                }

            }catch(Exception e){
                e.printStackTrace();
            }
            try {

                url.contains("bannerad=true");

            }catch(Exception e){
                e.printStackTrace();
            }
                // The WebViewClient receives the url as it is now, before nameinapp is added
                // below. The WebView itself loads the later, longer url.
                webView.setWebViewClient(new DeepLinkWebViewClient(getActivity(), getActivity(), url, webView, progressBar, urlBuilder));
                try {
                    webView.setWebChromeClient(new ConsoleQuietChromeClient());


                    webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // Added only when the url already contains "&". For example, title "Word Game"
                    // turns game.html?a=1&b=2 into game.html?a=1&b=2&nameinapp=Word+Game, while
                    // page.html?a=1 is left as is.
                    String appnameurlparam = "&nameinapp=" + URLEncoder.encode(title);
                    if (url.contains("&")) {
                        url = url + appnameurlparam;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (url.contains("score_view")) {
                        SharedPreferences gamePrefs = getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);
                        Log.d("achievements", "achievement score page: " + gamePrefs.getString("gameProgressData",""));
                        Log.d("achievements", "achievement score page: " + URLDecoder.decode(gamePrefs.getString("gameProgressData",""),"UTF-8"));
                        // The stored progress is URL-decoded as UTF-8 before parsing. An empty or
                        // non-JSON value makes the JSONObject constructor throw, which skips the
                        // whole achievement step while the page still loads.
                        String decodedDataBeforeParsing = URLDecoder.decode(gamePrefs.getString("gameProgressData",""),"UTF-8");


                        JSONObject gameDataObj = new JSONObject(decodedDataBeforeParsing);
                        // levelScore becomes the highest best_score under L-4, L-5 and L-6, so 3,
                        // 7 and 5 give 7. A level present without best_score throws and skips the
                        // step. totalScore is totalCount, or 0 when absent.
                        int totalScore = 0, levelScore = 0;
                        if(gameDataObj.has("wordsTrack")){
                            JSONObject wordsTrackObj = gameDataObj.getJSONObject("wordsTrack");
                            if(wordsTrackObj.has("L-4") && wordsTrackObj.getJSONObject("L-4").getInt("best_score") > 0){
                                levelScore = wordsTrackObj.getJSONObject("L-4").getInt("best_score");
                            }
                            if(wordsTrackObj.has("L-5")){
                                if(levelScore < wordsTrackObj.getJSONObject("L-5").getInt("best_score")){
                                    levelScore = wordsTrackObj.getJSONObject("L-5").getInt("best_score");
                                }
                            }
                            if(wordsTrackObj.has("L-6")){
                                if(levelScore < wordsTrackObj.getJSONObject("L-6").getInt("best_score")){
                                    levelScore = wordsTrackObj.getJSONObject("L-6").getInt("best_score");
                                }
                            }
                        }

                        if(gameDataObj.has("totalCount")){
                            totalScore = gameDataObj.getInt("totalCount");
                        }
                        Log.d("achievements", "Total score: " + totalScore);
                        Log.d("achievements", "achievementsJson: " + gamePrefs.getString("achievementsJson",""));

                        // Without stored definitions, neither achievement nor leaderboard deep
                        // links are sent.
                        if(!gamePrefs.getString("achievementsJson","").equals("")){
                            try{

                                JSONArray achievementsArray;
                                ArrayList<String> nameList = new ArrayList<>(), imgList = new ArrayList<>(), idList = new ArrayList<>();
                                String shownAchievementsAndroidIds = gamePrefs.getString("shownAchievements", "");
                                JSONArray localAchievementsArray;
                                if(!gamePrefs.getString("localachievementsList", "").equals("")){
                                    localAchievementsArray = new JSONArray(gamePrefs.getString("localachievementsList", ""));
                                }else{
                                    localAchievementsArray = new JSONArray();
                                }

                                achievementsArray = new JSONArray(gamePrefs.getString("achievementsJson", ""));
                                Log.d("achievements", "achievementsArray length: " + achievementsArray.length());

                                // Each definition with a "count" is compared against totalScore or
                                // levelScore by its criteria, and any other criteria is ignored.
                                // For example, count "100" with total_score unlocks once
                                // totalScore reaches 100.
                                for(int i = 0; i < achievementsArray.length(); i++){
                                    JSONObject obj = achievementsArray.getJSONObject(i);
                                    if(obj.has("count")){
                                        // A non-numeric count throws, and the inner catch then
                                        // ends processing for every remaining definition and both
                                        // deep links.
                                        int count = Integer.parseInt(obj.getString("count"));
                                        Log.d("achievements", "count = " + count);
                                        if(obj.getString("criteria").equals("total_score")){
                                            Log.d("achievements", "total score = " + totalScore);
                                            if(totalScore >= count){
                                                // Whole-id test on the comma-joined shown ids, so
                                                // an id that is only part of a shown id is new.
                                                if(!("," + shownAchievementsAndroidIds + ",").contains("," + obj.getString("android_id") + ",")){
                                                    // Names, ids and images are kept as parallel lists,
                                                    // so the same index refers to one achievement.
                                                    nameList.add(obj.getString("achievement"));
                                                    imgList.add(obj.getString("img"));
                                                    idList.add(obj.getString("android_id"));
                                                }
                                                Log.d("achievements", "name is: " + String.join(",", nameList));
                                            }
                                        }
                                        if(obj.getString("criteria").equals("level_score")){
                                            if(levelScore >= count){
                                                if(!("," + shownAchievementsAndroidIds + ",").contains("," + obj.getString("android_id") + ",")){
                                                    nameList.add(obj.getString("achievement"));
                                                    imgList.add(obj.getString("img"));
                                                    idList.add(obj.getString("android_id"));
                                                }
                                                Log.d("achievements", "name is: " + String.join(",", nameList));
                                            }
                                        }
                                    }

                                }
                                // An empty joined name string means nothing new was unlocked. In
                                // that case only the leaderboard deep link below is sent.
                                String achievements = String.join(",", nameList);
                                String idsAsString = String.join(",", idList);
                                if(!achievements.equals("")){
                                    Log.d("achievements", "achievementName: " + achievements);
                                    Log.d("achievements", "achievementId: " + idsAsString);
                                    StringBuilder finalAchievementsString = new StringBuilder();
                                    // Ids are saved as shown before the page is told, so they are
                                    // not announced again even if the script fails. For example,
                                    // shown "" plus new a,b stores ",a,b,", and a later c stores
                                    // ",a,b,,c,". The empty entry does not affect the whole-id
                                    // test.
                                    String newShownAchievementsAndroidIds = shownAchievementsAndroidIds + "," + idsAsString;
                                    gamePrefs.edit().putString("shownAchievements", newShownAchievementsAndroidIds + ",").apply();
                                    // One entry per achievement, whatever commas its name or
                                    // image holds.
                                    String achievementNames[] = nameList.toArray(new String[0]);
                                    String achievementImgs[] = imgList.toArray(new String[0]);
                                    String achievementIds[] = idList.toArray(new String[0]);
                                    // Joins object literals with a comma after every entry but the
                                    // last. For example, two unlocks give {name: "A", img:
                                    // "a.png"},{name: "B", img: "b.png"}.
                                    for(int i = 0; i < achievementNames.length; i++){
                                        Log.d("achievements", "i: " + i);
                                        if(i == achievementNames.length - 1){
                                            finalAchievementsString.append("{name: ").append(JSONObject.quote(achievementNames[i])).append(", img: ").append(JSONObject.quote(achievementImgs[i])).append("}");
                                        }else{
                                            finalAchievementsString.append("{name: ").append(JSONObject.quote(achievementNames[i])).append(", img: ").append(JSONObject.quote(achievementImgs[i])).append("},");
                                        }
                                        try{
                                            // Logs one unlock_achievement event per new
                                            // achievement, with empty user fields when unset. A
                                            // failure, such as a null analytics instance, skips
                                            // only that event.
                                            Bundle bundle = new Bundle();
                                            bundle.putString("achievement_id", achievementIds[i]);
                                            bundle.putString("UserName", gamePrefs.getString("userDisplayName",""));
                                            bundle.putString("signinID", gamePrefs.getString("signinID",""));
                                            mFirebaseAnalytics.logEvent("unlock_achievement", bundle);
                                        }catch(Exception e){
                                            e.printStackTrace();
                                        }
                                    }

                                    Log.d("achievements", "javascript:showAchievement([" + finalAchievementsString.toString() + "])");
                                    // The cast expects a StartActivity host. Otherwise the
                                    // exception is logged and the script is still posted. The deep
                                    // link path carries the comma-joined new ids.
                                    try {
                                        ((StartActivity) getActivity())
                                                .handleDeepLink("http://deeplinks.example/achievementids/" + idsAsString, getActivity().getSupportFragmentManager(), false);

                                        Log.d("achievements", "deeplink: ");
                                    }catch (Exception e){
                                        Log.d("achievements", "error: " + e.getMessage());
                                        e.printStackTrace();
                                    }
                                    // post() queues the call instead of running it now, so it runs
                                    // after this method has issued loadUrl below.
                                    webView.post(new ShowAchievementRunnable(this, finalAchievementsString));
                                }
                                // Sent on every score page creation that has stored definitions,
                                // whether or not anything was unlocked.
                                try {
                                    ((StartActivity) getActivity())
                                            .handleDeepLink("http://deeplinks.example/leaderBoardTotalScore/" + totalScore, getActivity().getSupportFragmentManager(), false);

                                    Log.d("achievements", "deeplink: ");
                                }catch (Exception e){
                                    Log.d("achievements", "error: " + e.getMessage());
                                    e.printStackTrace();
                                }
                            }
                            catch(Exception e){
                                Log.d("achievements", "error: " + e.getMessage());
                                e.printStackTrace();
                            }
                        }
                    }
                }  catch (Exception e) {
                    e.printStackTrace();
                }

                // Loads the final url with all appended parameters, even when the achievement step
                // failed.
                webView.setVisibility(View.VISIBLE);
                webView.loadUrl(url);

                try {
                    Log.d("loadgame", "normal: " + loadFlag);
                } catch (Exception e) {
                    e.printStackTrace();
                }


        } catch (Exception e2) {
            // An exception escaping the steps above asks the activity to handle a back press
            // before it is logged.
            try {
                getActivity().onBackPressed();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
            e2.printStackTrace();
        }




    }
}
