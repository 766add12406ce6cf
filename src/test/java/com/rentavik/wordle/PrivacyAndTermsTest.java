/*
 * Checks that a privacy link given to StartActivity as a deep-link extra reaches PrivacyAndTerms
 * and loads in its WebView, and how that screen behaves offline. Each test goes through
 * openThroughStart, which starts StartActivity, reads the activity it launched and builds that
 * activity. loaded then reads the WebView's last loaded URL from its Robolectric shadow. The
 * offline test drives the retry dialog: while offline each retry shows a new dialog, once online a
 * retry loads the page, and the negative button finishes the activity.
 */
package com.rentavik.wordle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import guess.anime.character.name.quiz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class PrivacyAndTermsTest {
    /**
     * The link passed in as the deep link and expected back as the WebView's loaded URL.
     */
    private static final String PRIVACY = "http://brand.example/privacy";

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    private static PrivacyAndTerms openThroughStart() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class).putExtra("deeplinkURL", PRIVACY);
        StartActivity start = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        Intent next = shadowOf(start).getNextStartedActivity();
        // StartActivity does not load the page itself, and the assertion fails at once if it sent
        // the link to any other screen.
        assertEquals(PrivacyAndTerms.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PrivacyAndTerms.class, next).setup().get();
    }

    private static String loaded(PrivacyAndTerms terms) {
        // Null means nothing has been loaded into the WebView since the activity was built.
        return shadowOf((WebView) terms.findViewById(R.id.privacyWebView)).getLastLoadedUrl();
    }

    @Test
    public void onlineThePageLoads() {
        assertEquals(PRIVACY, loaded(openThroughStart()));
    }

    @Test
    public void offlineTheDialogRetriesAndCloses() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Saved before going offline because setOnline only clears the active network and cannot
        // restore it; this info is put back later to bring the device online again.
        NetworkInfo online = cm.getActiveNetworkInfo();
        TestSupport.setOnline(false);
        PrivacyAndTerms terms = openThroughStart();
        // Offline, the page must stay unloaded and a dialog must be showing instead.
        assertNull(loaded(terms));
        AlertDialog offline = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(offline.isShowing());

        offline.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // advance runs the work the click posted; a retry while still offline must show a fresh
        // dialog rather than the same one.
        TestSupport.advance(10);
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(offline, again);
        assertTrue(again.isShowing());
        assertNull(loaded(terms));

        shadowOf(cm).setActiveNetworkInfo(online);
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.advance(10);
        assertEquals(PRIVACY, loaded(terms));

        TestSupport.setOnline(false);
        // Builds and shows a dialog directly to reach its negative button, because no offline
        // dialog is up after the successful load.
        terms.createOfflineDialog(terms, terms.findViewById(R.id.privacyWebView), PRIVACY).show();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        TestSupport.advance(10);
        assertTrue(terms.isFinishing());
    }
}
