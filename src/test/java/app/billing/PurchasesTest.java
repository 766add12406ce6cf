/*
 * Robolectric tests of how StartActivity handles purchases: a locked-level deep link with nothing
 * owned, owned purchases restored at start, and a consumable bought from the hosted web page that
 * raises the skip count. Each test begins with TestSupport.setUp(), then b_2.reset() and one
 * five-letter g_2 passed to b_2.addProduct, and adds any other products or purchases it needs
 * itself.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.prefs;

import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.deeplink.WebViewFragment;

import c2.b_2;
import c2.g_2;

import com.rentavik.wordle.StartActivity;

import guess.anime.character.name.quiz.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class PurchasesTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        b_2.reset();
        b_2.addProduct(new g_2("premium_five_letter", "Five letters", "$1.99", 1990000, "USD"));
    }

    /**
     * Drains the queue of intents the activity started and returns their component names in start
     * order. A second call sees only intents started after the first, which the restart checks
     * rely on. getShortClassName gives the full names compared below because these classes lie
     * outside the app's package.
     */
    private static List<String> startedBy(StartActivity start) {
        List<String> started = new ArrayList<>();
        for (Intent next; (next = shadowOf(start).getNextStartedActivity()) != null; ) {
            started.add(next.getComponent().getShortClassName());
        }
        return started;
    }

    @Test
    public void unpaidByDefault() {
        // A locked-level link with no purchase is expected to launch only the five-letter product,
        // leave categoryFive false and never restart StartActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class)
                .putExtra("deeplinkURL", "http://brand.example/unlockLevl/L-5");
        StartActivity start = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        assertEquals(List.of("premium_five_letter"), b_2.launched);
        assertFalse(prefs().getBoolean("categoryFive", false));
        assertFalse(startedBy(start).contains("com.rentavik.wordle.StartActivity"));
    }

    @Test
    public void restoreAtStartUnlocksOwnedLevelOnce() throws Exception {
        // Two purchases are added: tok5 for five letters in state 1 and not acknowledged, and tok6
        // for six letters in state 4. The test expects only tok5 to unlock its category and to
        // store its price.
        b_2.addPurchase("{\"purchaseToken\":\"tok5\",\"productIds\":[\"premium_five_letter\"],\"purchaseState\":1,"
                + "\"acknowledged\":false}");
        b_2.addPurchase("{\"purchaseToken\":\"tok6\",\"productIds\":[\"premium_six_letter\"],\"purchaseState\":4}");
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertTrue(prefs().getBoolean("categoryFive", false));
        assertFalse(prefs().getBoolean("categorySix", false));
        assertEquals("$1.99", prefs().getString("categoryFivePrice", ""));
        // The restored tok5 purchase must come back acknowledged, and the activity is expected to
        // restart itself and finish.
        assertTrue(b_2.purchases().get(0).c.getBoolean("acknowledged"));
        assertTrue(startedBy(start).contains("com.rentavik.wordle.StartActivity"));
        assertTrue(start.isFinishing());

        // purchaseTokenList is a JSON array of objects keyed by purchaseToken, and it is expected
        // to hold tok5 alone, without tok6.
        JSONArray tokens = new JSONArray(prefs().getString("purchaseTokenList", ""));
        assertEquals(1, tokens.length());
        assertEquals("tok5", tokens.getJSONObject(0).getString("purchaseToken"));

        // A second start with the same purchase goes straight to CardHomeActivity instead of
        // restarting again, so the unlock is applied once. A privacy link then opens
        // PrivacyAndTerms alone.
        StartActivity restarted = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertEquals(List.of("com.rentavik.wordle.cards.activities.CardHomeActivity"), startedBy(restarted));
        Intent link = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class)
                .putExtra("deeplinkURL", "http://brand.example/privacy");
        StartActivity owner = Robolectric.buildActivity(StartActivity.class, link).setup().get();
        assertEquals(List.of("com.rentavik.wordle.PrivacyAndTerms"), startedBy(owner));
    }

    @Test
    public void skipPurchaseFromThePageRaisesSkipsOnce() throws Exception {
        b_2.addProduct(new g_2("skip_consumable", "Skip", "$0.99", 990000, "USD"));
        b_2.addPurchase("{\"purchaseToken\":\"skip1\",\"productIds\":[\"skip_consumable\"],\"quantity\":1}");
        // homeData starts with zero skips, so the page's purchase link must move the count to
        // exactly 1.
        prefs().edit().putString("homeData", "{\"words\":[\"APPLE\"],\"skips\":0,\"freezes\":0}").apply();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class)
                .putExtra("deeplinkURL", "https://app-host.example/wordgame/home_view.html");
        StartActivity start = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        TestSupport.advance(100);
        WebView page = ((WebViewFragment) start.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer)).webView;
        WebViewClient client = shadowOf(page).getWebViewClient();

        // The purchase link is expected to store skipsLeft 1 and the price in skipsPriceJSON,
        // launch skip_consumable, and send the new count back to the page as script.
        client.shouldOverrideUrlLoading(page, "https://app-host.example/wordSinglePurchase/skip_consumable");
        TestSupport.advance(10);
        assertEquals(1, prefs().getInt("skipsLeft", 0));
        assertEquals("$0.99", new JSONObject(prefs().getString("skipsPriceJSON", "")).getString("price"));
        assertEquals(List.of("skip_consumable"), b_2.launched);
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("\"skips\":1"));

        // The same link sent again leaves skipsLeft at 1, so the single skip1 purchase counts
        // once.
        client.shouldOverrideUrlLoading(page, "https://app-host.example/wordSinglePurchase/skip_consumable");
        assertEquals(1, prefs().getInt("skipsLeft", 0));
    }
}
