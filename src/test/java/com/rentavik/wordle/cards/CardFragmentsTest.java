/*
 * Drives the two game fragments that StartActivity puts in its fragment container for a deep link:
 * CardFindFragment, the six-card pair game, and GuessFlipFragment, the level picker. open builds
 * StartActivity with the URL, keeps its controller so a test can later pause and destroy it, runs
 * posted work, and returns whichever fragment sits in the container. matchAllPairs and partnerOf
 * read the fragment's cardStates and imageIndices directly to find pairs. Card data is stored in
 * preferences before opening, so the fragment deals from it.
 */
package com.rentavik.wordle.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.advance;
import static support.TestSupport.prefs;
import static support.TestSupport.waitFor;

import android.content.Intent;
import android.view.View;

import com.rentavik.wordle.StartActivity;
import com.rentavik.wordle.cards.activities.LevelFiveStartRunnable;
import com.squareup.picasso.PicassoProvider;

import guess.anime.character.name.quiz.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class CardFragmentsTest {
    private StartActivity start;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        // Registers Picasso's content provider under the app's package authority so Picasso has a
        // context when a fragment loads images.
        Robolectric.setupContentProvider(PicassoProvider.class, "guess.anime.character.name.quiz.com.squareup.picasso");
    }

    /**
     * Kept so a test can drive StartActivity through pause, stop and destroy.
     */
    private ActivityController<StartActivity> controller;

    private Object open(String url) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class).putExtra("deeplinkURL", url);
        controller = Robolectric.buildActivity(StartActivity.class, intent).setup();
        start = controller.get();
        // Runs work posted during setup before the container is read.
        advance(10);
        return start.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    private static void matchAllPairs(CardFindFragment game, List<View> cards) {
        // State 0 marks a face-down, unmatched card, and clicking it and its partner turns the
        // pair up. Because the state changes on the click, the partner's slot is no longer 0 when
        // the loop reaches it, so each pair is clicked once.
        for (int i = 0; i < 6; i++) {
            if (game.cardStates.get(i) == 0) {
                cards.get(i).performClick();
                cards.get(partnerOf(game, i)).performClick();
            }
        }
    }

    private static int partnerOf(CardFindFragment game, int slot) {
        for (int i = 0; i < 6; i++) {
            // Partners are the two slots holding the same image index; the six slots hold three
            // pairs.
            if (i != slot && game.imageIndices.get(i).equals(game.imageIndices.get(slot))) {
                return i;
            }
        }
        throw new AssertionError("no partner");
    }

    @Test
    public void imageCardsMatchMismatchAndDealAgain() throws Exception {
        prefs().edit().putString("cardGuessData", TestSupport.stubFile("api.example/get-new-game-app-api.php")).apply();
        CardFindFragment game = (CardFindFragment) open("http://links.example/gameImageCard/");
        List<View> cards = Arrays.asList(game.cardOne, game.cardTwo, game.cardThree, game.cardFour, game.cardFive, game.cardSix);
        // Moves past the opening face-up period so the cards are turned down and accept clicks.
        advance(5500);
        int partner = partnerOf(game, 0);
        cards.get(0).performClick();
        cards.get(partner).performClick();
        advance(1000);
        assertEquals(1, (int) game.cardStates.get(0));
        assertEquals(1, (int) game.cardStates.get(partner));

        // Picks the first face-down card, then the next face-down slot that is not its partner, so
        // the two clicks are a mismatch. Example: with slots 0 and 2 matched and first = 1, second
        // starts at 2, skips it because it is matched, and stops at the next face-down slot that
        // is not 1's partner.
        int first = game.cardStates.indexOf(0);
        int second = first + 1;
        while (game.cardStates.get(second) != 0 || second == partnerOf(game, first)) {
            second++;
        }
        cards.get(first).performClick();
        cards.get(second).performClick();
        // Right after a mismatch the cards take no clicks until the pair has turned back.
        assertFalse(cards.get(first).isEnabled());
        // About two seconds let the mismatched pair turn down and be enabled again.
        advance(2100);
        assertEquals(0, (int) game.cardStates.get(first));
        assertEquals(0, (int) game.cardStates.get(second));
        assertTrue(cards.get(first).isEnabled());

        matchAllPairs(game, cards);
        advance(2100);
        // After the last pair a new round is dealt face-down, with the cards disabled.
        assertEquals(Collections.nCopies(6, 0), game.cardStates);
        assertFalse(game.cardOne.isEnabled());
    }

    @Test
    public void leavingAfterTheLastPairDealsNothing() throws Exception {
        prefs().edit().putString("cardGuessData", TestSupport.stubFile("api.example/get-new-game-app-api.php")).apply();
        CardFindFragment game = (CardFindFragment) open("http://links.example/gameImageCard/");
        advance(5500);
        matchAllPairs(game, Arrays.asList(game.cardOne, game.cardTwo, game.cardThree, game.cardFour, game.cardFive,
                game.cardSix));
        // Leaves the game right after the last match, before the new deal runs; after the activity
        // is destroyed and the delay has passed, the fragment must no longer be added.
        start.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(start.isFinishing());
        controller.pause().stop().destroy();
        advance(2100);
        assertFalse(game.isAdded());
    }

    @Test
    public void levelPickerLoadsHomeDataAndOpensALevel() throws Exception {
        GuessFlipFragment picker = (GuessFlipFragment) open("http://links.example/gameTextCard/");
        // waitFor runs the looper in real time without moving the clock, which gives the home-data
        // request time to finish.
        waitFor(() -> picker.cardsLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, picker.progressBar.getVisibility());
        assertFalse(prefs().getString("homeData", "").isEmpty());

        picker.level5Card.performClick();
        Intent level = shadowOf(start).getNextStartedActivity();
        assertEquals(StartActivity.class.getName(), level.getComponent().getClassName());
        // Choosing a level sends StartActivity a deep link made of the level page prefix and
        // LevelFiveStartRunnable.LEVEL_DATA, together with the level name.
        assertEquals("http://quizgame.example/gameFlipPage/" + LevelFiveStartRunnable.LEVEL_DATA, level.getStringExtra("deeplinkURL"));
        assertEquals("five", level.getStringExtra("level"));
    }
}
