/*
 * Tests CardFindActivity, the pair game as an activity of its own. Each test starts it with card
 * data already in preferences, so the board is dealt from that data; images load through Glide,
 * which is torn down after every test. The helpers read cardOrder, where the slots of a pair hold
 * equal values, and flippedStates, where 0 means face-down, to pick matches and mismatches.
 * dealAndTurnDown waits until the three card images have been fetched and shown, then advances
 * past the face-up period.
 */
package com.rentavik.wordle.cards.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.advance;
import static support.TestSupport.prefs;
import static support.TestSupport.stubFile;
import static support.TestSupport.waitFor;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import guess.anime.character.name.quiz.R;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stub.StubHttpsServer;
import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class CardFindActivityTest {
    private CardFindActivity game;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        prefs().edit().putString("cardGuessData", stubFile("games-api.example/get-new-game-app-api.php")).apply();
        game = Robolectric.buildActivity(CardFindActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Glide keeps one instance for the whole process; tearing it down keeps one test's loads
        // and caches out of the next.
        Glide.tearDown();
    }

    private List<View> cards() {
        return Arrays.asList(game.cardOne, game.cardTwo, game.cardThree, game.cardFour, game.cardFive, game.cardSix);
    }

    private List<ImageView> images() {
        return Arrays.asList(game.imageOne, game.imageTwo, game.imageThree, game.imageFour, game.imageFive, game.imageSix);
    }

    private int partnerOf(int slot) {
        for (int i = 0; i < 6; i++) {
            if (i != slot && game.cardOrder.get(i).equals(game.cardOrder.get(slot))) {
                return i;
            }
        }
        throw new AssertionError("no partner");
    }

    /**
     * Returns the first face-down slot other than the two given, and is used to build a mismatch.
     */
    private int otherThan(int slot, int partner) {
        for (int i = 0; i < 6; i++) {
            if (i != slot && i != partner && game.flippedStates.get(i) == 0) {
                return i;
            }
        }
        throw new AssertionError("no other card");
    }

    private boolean facesShown() {
        // Robolectric records which resource each drawable came from; faces count as shown when no
        // image still comes from the card back.
        return images().stream().allMatch(v -> shadowOf(v.getDrawable()).getCreatedFromResId() != R.drawable.card_back);
    }

    private void dealAndTurnDown() throws Exception {
        // One image request per pair, three in all, must have reached the server before the faces
        // are checked; waitFor allows real loading time without moving the clock.
        waitFor(() -> StubHttpsServer.served.stream().filter(p -> p.startsWith("media.example/cards/")).count() == 3
                && facesShown());
        // The clock then moves past the face-up period so that every card turns down.
        advance(6500);
    }

    @Test
    public void dealsThreePairsFaceUpThenTurnsThemDown() throws Exception {
        // Each value appears exactly twice and there are three distinct values, so the six slots
        // form three pairs.
        for (int value : game.cardOrder) {
            assertEquals(2, Collections.frequency(game.cardOrder, value));
        }
        assertEquals(3, game.cardOrder.stream().distinct().count());
        dealAndTurnDown();
        for (int i = 0; i < 6; i++) {
            assertEquals(0, (int) game.flippedStates.get(i));
            assertTrue(cards().get(i).isEnabled());
            assertEquals(R.drawable.card_back, shadowOf(images().get(i).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void aFirstStartTakesNoTapBeforeItsBoardArrives() throws Exception {
        // Waits for the setup activity's board first; then, with the stored data removed, a second
        // activity has to fetch its own.
        waitFor(this::facesShown);
        prefs().edit().remove("cardGuessData").apply();
        // create() runs no queued work, so the board cannot have arrived yet
        ActivityController<CardFindActivity> first = Robolectric.buildActivity(CardFindActivity.class).create();
        game = first.get();
        // Until its data arrives, the second activity has no states and its cards take no clicks.
        assertTrue(game.flippedStates.isEmpty());
        cards().forEach(card -> assertFalse(card.isEnabled()));
        first.start().resume().visible();
        // Resuming lets the fetch complete, after which six cards are dealt and their faces shown.
        waitFor(() -> game.flippedStates.size() == 6 && facesShown());
    }

    @Test
    public void matchStaysUpMismatchTurnsBack() throws Exception {
        dealAndTurnDown();
        int partner = partnerOf(0);
        cards().get(0).performClick();
        cards().get(partner).performClick();
        advance(1000);
        assertEquals(1, (int) game.flippedStates.get(0));
        assertEquals(1, (int) game.flippedStates.get(partner));

        // otherThan only returns slots whose state is 0, so first lies outside the matched pair
        // and second is a face-down slot that is neither first nor its partner; the two clicks
        // therefore form a mismatch.
        int first = otherThan(0, partner);
        int second = otherThan(first, partnerOf(first));
        if (second == 0 || second == partner) {
            second = otherThan(partner, first);
        }
        // Clears earlier animations so the checks below see only the ones the mismatch starts.
        cards().forEach(card -> shadowOf(card).clearAnimations());
        cards().get(first).performClick();
        cards().get(second).performClick();
        assertFalse(cards().get(first).isEnabled());
        // After about 0.7 s both mismatched cards are animating; another 1.5 s turns them down and
        // enables them, while the matched pair stays up.
        advance(710);
        assertFalse(shadowOf(cards().get(first)).getAnimations().isEmpty());
        assertFalse(shadowOf(cards().get(second)).getAnimations().isEmpty());
        advance(1500);
        assertEquals(0, (int) game.flippedStates.get(first));
        assertEquals(0, (int) game.flippedStates.get(second));
        assertEquals(1, (int) game.flippedStates.get(0));
        assertTrue(cards().get(first).isEnabled());
    }

    @Test
    public void lastPairDealsANewRound() throws Exception {
        dealAndTurnDown();
        for (int i = 0; i < 6; i++) {
            if (game.flippedStates.get(i) == 0) {
                cards().get(i).performClick();
                cards().get(partnerOf(i)).performClick();
            }
        }
        // States turn up on each click, so once the last pair is clicked no 0 remains, before any
        // time has passed.
        assertFalse(game.flippedStates.contains(0));
        // About two seconds later a new round has been dealt face-down with every card disabled.
        advance(2100);
        assertEquals(Collections.nCopies(6, 0), game.flippedStates);
        for (View card : cards()) {
            assertFalse(card.isEnabled());
        }
    }
}
