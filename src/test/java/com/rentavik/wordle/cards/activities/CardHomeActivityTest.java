/*
 * Tests CardHomeActivity, the home screen with the image and text game cards. It covers the
 * once-a-day fetch of card data and music into preferences, the two-step back press through
 * ExitDialog, the parents link that goes through ParentsDialog to StartActivity with the privacy
 * deep link, and the network check made before the image game opens. StubHttpsServer.served
 * records every request, which lets a test count fetches.
 */
package com.rentavik.wordle.cards.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.advance;
import static support.TestSupport.prefs;
import static support.TestSupport.stubFile;
import static support.TestSupport.waitFor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.rentavik.wordle.StartActivity;

import dialogs.ExitDialog;
import dialogs.NoInternetDialog;
import dialogs.ParentsDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.StubHttpsServer;
import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class CardHomeActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    private CardHomeActivity start() {
        return Robolectric.buildActivity(CardHomeActivity.class).setup().get();
    }

    @Test
    public void startLoadsCardDataAndMusicOncePerDay() throws Exception {
        start();
        // Both values come from the network; waitFor runs the looper until both are stored.
        waitFor(() -> !prefs().getString("cardGuessData", "").isEmpty() && !prefs().getString("gameMusic", "").isEmpty());
        assertEquals(stubFile("api.example/get-new-game-app-api.php"), prefs().getString("cardGuessData", "").trim());
        assertEquals("https://media.example/music/theme.mp3", prefs().getString("gameMusic", ""));

        // the next start is the day's refresh of both; after it, the same day fetches neither
        StubHttpsServer.served.clear();
        start();
        // Two requests reach the server: the card data and the music.
        waitFor(() -> StubHttpsServer.served.size() == 2);
        StubHttpsServer.served.clear();
        start();
        // The sleep gives any background request time to reach the server, and advance runs any
        // posted work, so an empty record means no fetch was started.
        Thread.sleep(300);
        advance(100);
        assertTrue(StubHttpsServer.served.isEmpty());
    }

    @Test
    public void backAsksFirstThenCloses() {
        CardHomeActivity home = start();
        // The first back press shows ExitDialog, and a second press while it is showing finishes
        // the activity.
        home.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog instanceof ExitDialog && dialog.isShowing());
        home.onBackPressed();
        assertTrue(home.isFinishing());

        CardHomeActivity other = start();
        other.onBackPressed();
        // Once the dialog is dismissed, back asks again instead of closing.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        advance(10);
        other.onBackPressed();
        assertFalse(other.isFinishing());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void exitDialogYesFinishes() {
        CardHomeActivity home = start();
        home.onBackPressed();
        // The dialog's positive button finishes the activity; advance first runs the work the
        // click posted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        advance(10);
        assertTrue(home.isFinishing());
    }

    @Test
    public void parentsLinkOpensPrivacyThroughStart() {
        CardHomeActivity home = start();
        home.findViewById(guess.anime.character.name.quiz.R.id.forParents).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog instanceof ParentsDialog);
        // Confirming the parents dialog opens StartActivity with the privacy link as its deep
        // link, not the privacy screen directly.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        advance(10);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://brand.example/privacy", next.getStringExtra("deeplinkURL"));
    }

    @Test
    public void imageCardNeedsTheNetwork() {
        CardHomeActivity home = start();
        home.imageCard.performClick();
        // Online, the image card opens CardFindActivity once its posted work has run.
        advance(200);
        assertEquals(CardFindActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        TestSupport.setOnline(false);
        home.imageCard.performClick();
        advance(200);
        // Offline, nothing is started and NoInternetDialog is shown instead.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() instanceof NoInternetDialog);
    }

    @Test
    public void textCardOpensTheLevelPicker() {
        CardHomeActivity home = start();
        home.textCard.performClick();
        advance(200);
        assertEquals(TextHomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // The text card opens TextHomeActivity and is enabled again afterwards.
        assertTrue(home.textCard.isEnabled());
    }
}
