/*
 * Robolectric tests of the web page that StartActivity hosts in a WebViewFragment when it opens
 * with a deep link. They cover the URL the page loads, the commands the page sends as links to the
 * WebViewClient, and what the app writes to preferences or evaluates back into the page in reply.
 * open builds a fresh StartActivity for each page, send hands a link to the client, and lastScript
 * reads the newest evaluated script after letting time pass.
 */
package app.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.advance;
import static support.TestSupport.prefs;
import static support.TestSupport.waitFor;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.rentavik.wordle.StartActivity;
import com.rentavik.wordle.language.LanguageActivity;

import dialogs.GameBackDialog;

import guess.anime.character.name.quiz.R;

import java.net.URLEncoder;

import network.ApiService;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class WebGameHostTest {
    private static final String HOST = "https://app-host.example/wordgame/";
    /**
     * Each open call replaces start and fragment, so later sends act on the page opened most
     * recently.
     */
    private StartActivity start;
    private WebViewFragment fragment;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    private void open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class).putExtra("deeplinkURL", url);
        start = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        advance(100);
        fragment = (WebViewFragment) start.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /**
     * Returns true when the client takes the link over instead of letting the WebView load it.
     */
    private boolean send(String url) {
        return shadowOf(fragment.webView).getWebViewClient().shouldOverrideUrlLoading(fragment.webView, url);
    }

    /**
     * Time moves 10 ms before the script is read, so a reply evaluated shortly after a link is
     * seen. Calling this twice moves time twice.
     */
    private String lastScript() {
        advance(10);
        return shadowOf(fragment.webView).getLastEvaluatedJavascript();
    }

    @Test
    public void pageUrlLoadsWithTheQueryParameters() {
        // The page keeps its own query, and the ApiService parameters plus nameinapp are appended
        // after "&". With no query they start with "?". Building the expectation from
        // getQueryString keeps the test independent of language and country.
        open(HOST + "home_view.html?level=1&mode=2");
        String query = new ApiService(start).getQueryString();
        assertEquals(HOST + "home_view.html?level=1&mode=2&" + query + "&nameinapp=Word+Quiz",
                shadowOf(fragment.webView).getLastLoadedUrl());

        open(HOST + "home_view.html");
        assertEquals(HOST + "home_view.html?" + query + "&nameinapp=Word+Quiz", shadowOf(fragment.webView).getLastLoadedUrl());
    }

    @Test
    public void homeDataIsFetchedOnceThenServedFromStore() throws Exception {
        open(HOST + "home_view.html");
        // The first loadGameData fetches the stubbed home data, stores the body as homeData and
        // its words as homeWords, and afterwards skipsLeft is 3 and freezesLeft 2. waitFor polls
        // until the page has received callJson.
        assertTrue(send(HOST + "loadGameData"));
        waitFor(() -> String.valueOf(shadowOf(fragment.webView).getLastEvaluatedJavascript()).startsWith("javascript:callJson("));
        assertEquals(TestSupport.stubFile("data-host.example/api/grid.php"), prefs().getString("homeData", "").trim());
        assertEquals("[\"APPLE\",\"WHALE\",\"CAMEL\",\"CANDY\"]", prefs().getString("homeWords", ""));
        assertEquals(3, prefs().getInt("skipsLeft", 0));
        assertEquals(2, prefs().getInt("freezesLeft", 0));

        // With skipsLeft changed to 5, the next reply must carry 5, so the stored counters are
        // served rather than values from a new fetch.
        prefs().edit().putInt("skipsLeft", 5).apply();
        send(HOST + "loadGameData");
        assertTrue(lastScript().contains("\"skips\":5"));
        assertTrue(lastScript().contains("\"freezes\":2"));
    }

    @Test
    public void gameProgressIsStoredAndSyncedForSignedInPlayer() throws Exception {
        // The progress JSON travels URL-encoded in the link path. Its counters go to skipsLeft and
        // freezesLeft, and the decoded string goes to gameProgressData. totalCount is merged into
        // homeData while its words stay. Because signinID is set, the player id is written to the
        // user document in the fake Firestore.
        prefs().edit().putString("homeData", "{\"words\":[\"APPLE\"],\"skips\":3}").putString("signinID", "player1").apply();
        open(HOST + "game.html");
        String progress = "{\"skips\":4,\"freezes\":1,\"totalCount\":10}";
        send(HOST + "gameprogress/" + URLEncoder.encode(progress, "UTF-8"));
        assertEquals(4, prefs().getInt("skipsLeft", 0));
        assertEquals(1, prefs().getInt("freezesLeft", 0));
        assertEquals(progress, prefs().getString("gameProgressData", ""));
        JSONObject home = new JSONObject(prefs().getString("homeData", ""));
        assertEquals(10, home.getInt("totalCount"));
        assertEquals("[\"APPLE\"]", home.getString("words"));
        assertEquals("player1", FirebaseFirestore.getInstance().documents
                .get("apps/guess.anime.character.name.quiz/users/player1").get("gamePlayerID"));
    }

    @Test
    public void pageCommands() throws Exception {
        prefs().edit().putBoolean("categoryFive", true).putString("skipsPriceJSON", "{\"price\":\"$0.99\"}")
                .putString("freezesPriceJSON", "{\"price\":\"$1.99\"}").apply();
        open(HOST + "home_view.html");
        // Owning categoryFive makes unlockedLevels answer with L-5, and inAppPurchase lists the
        // freezes price object before the skips one.
        send(HOST + "unlockedLevels");
        assertEquals("javascript:unlockLevels( [ 'L-5' ] )", lastScript());
        send(HOST + "inAppPurchase");
        assertEquals("javascript:updateStore([{\"price\":\"$1.99\"},{\"price\":\"$0.99\"}])", lastScript());

        // changelanguage starts LanguageActivity. Picking the item at position 1 is expected to
        // store es as lang, update ApiService.language in memory and finish the activity.
        send(HOST + "changelanguage");
        assertEquals(LanguageActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        LanguageActivity languages = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        ListView list = languages.findViewById(R.id.languageList);
        list.performItemClick(list, 1, 1);
        assertEquals("es", prefs().getString("lang", ""));
        assertEquals("es", ApiService.language);
        assertTrue(languages.isFinishing());

        // Robolectric's WebView has no size, so no drawing cache: the page here is one that has
        WebView painted = new WebView(start) {
            @Override
            public Bitmap getDrawingCache() {
                return Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
            }
        };
        // The screenshot command is sent with the substitute WebView as the view argument, so its
        // bitmap is the one shared. The share must be a chooser wrapping an intent whose stream is
        // a content URI.
        shadowOf(fragment.webView).getWebViewClient().shouldOverrideUrlLoading(painted, HOST + "screenshotshare");
        Intent chooser = shadowOf(start).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri image = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://guess.anime.character.name.quiz.my.package.name.provider/my_images/Image_123.png",
                image.toString());

        // gotoHome restarts StartActivity with FLAG_ACTIVITY_CLEAR_TASK and finishes the current
        // one, so each later command first opens a new page.
        send(HOST + "gotoHome");
        Intent home = shadowOf(start).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), home.getComponent().getClassName());
        assertNotEquals(0, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertTrue(start.isFinishing());

        open(HOST + "home_view.html");
        send(HOST + "gameExit");
        assertTrue(start.isFinishing());

        open(HOST + "home_view.html");
        // While offline, a link to another host is consumed by the client and the WebView is made
        // INVISIBLE instead of loading it.
        TestSupport.setOnline(false);
        assertTrue(send("https://elsewhere.example/page.html"));
        assertEquals(View.INVISIBLE, fragment.webView.getVisibility());
    }

    @Test
    public void hapticAndLeaderboardLinks() {
        open(HOST + "home_view.html");
        // hapticTap vibrates for 50 ms. The leaderboard link goes straight to handleDeepLink with
        // the current target, and its score reaches the PlayerServices log.
        send(HOST + "hapticTap");
        assertEquals(50, shadowOf((Vibrator) start.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        start.handleDeepLink("http://deeplinks.example/leaderBoardTotalScore/42", start.getDeepLinkTarget(), false);
        assertEquals("leaderboard total score 42", ShadowLog.getLogsForTag("PlayerServices").get(0).msg);
    }

    @Test
    public void backDependsOnThePage() {
        // On game.html, back opens a GameBackDialog and keeps the activity. On score_view.html,
        // back is passed to the page as goBackModal.
        open(HOST + "game.html");
        start.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof GameBackDialog);
        assertFalse(start.isFinishing());

        open(HOST + "score_view.html");
        start.getOnBackPressedDispatcher().onBackPressed();
        assertEquals("javascript:goBackModal()", lastScript());
    }

    @Test
    public void metAchievementsAreShownOnce() throws Exception {
        // gameProgressData is stored URL-encoded here. Total 50 meets the count-10 total_score
        // entry but not the count-100 one, and L-5's best score of 7 meets the count-5 level_score
        // entry, so a1 and a3 are shown. The comma inside "Ten, in a row" stays within the quoted
        // name.
        prefs().edit()
                .putString("gameProgressData", URLEncoder.encode("{\"totalCount\":50,\"wordsTrack\":{\"L-5\":{\"best_score\":7}}}", "UTF-8"))
                .putString("achievementsJson", "[{\"count\":\"10\",\"criteria\":\"total_score\",\"android_id\":\"a1\",\"achievement\":\"Ten, in a row\",\"img\":\"i1\"},"
                        + "{\"count\":\"100\",\"criteria\":\"total_score\",\"android_id\":\"a2\",\"achievement\":\"Hundred\",\"img\":\"i2\"},"
                        + "{\"count\":\"5\",\"criteria\":\"level_score\",\"android_id\":\"a3\",\"achievement\":\"Five\",\"img\":\"i3\"}]")
                .apply();
        open(HOST + "score_view.html");
        assertEquals("javascript:showAchievement([{name: \"Ten, in a row\", img: \"i1\"},{name: \"Five\", img: \"i3\"}])", lastScript());
        // Shown ids are kept between commas, so a1 and a3 give ",a1,a3,".
        assertEquals(",a1,a3,", prefs().getString("shownAchievements", ""));

        // Reopening with the same data shows nothing: the stored ids exclude a1 and a3, the list
        // stays unchanged and the new page receives no script.
        open(HOST + "score_view.html");
        assertEquals(",a1,a3,", prefs().getString("shownAchievements", ""));
        assertEquals(null, shadowOf(fragment.webView).getLastEvaluatedJavascript());
    }
}
