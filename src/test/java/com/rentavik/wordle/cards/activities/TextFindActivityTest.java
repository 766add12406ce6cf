/*
 * Tests TextFindActivity, where the letters of a target word are dealt face-down on up to six
 * cards and must be tapped in spelling order. start passes the level name and a JSON list of words
 * as extras, then moves past the opening so the cards take taps. Tests find each letter's card
 * through shuffledLetters, whose index is the card's slot, and check guessedLetters, targetLetters
 * and progress.
 */
package com.rentavik.wordle.cards.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.advance;

import android.content.Intent;
import android.view.View;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class TextFindActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    private static TextFindActivity start(String level, String words) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TextFindActivity.class)
                .putExtra("level", level).putExtra("levelData", words);
        TextFindActivity game = Robolectric.buildActivity(TextFindActivity.class, intent).setup().get();
        // Five seconds pass the opening display so the cards are face-down and enabled.
        advance(5000);
        return game;
    }

    private static List<View> cards(TextFindActivity game) {
        return Arrays.asList(game.cardOne, game.cardTwo, game.cardThree, game.cardFour, game.cardFive, game.cardSix);
    }

    @Test
    public void tappingInWordOrderSolvesAndDealsAnother() {
        TextFindActivity game = start("five", "[\"CRANE\"]");
        for (char letter : game.targetWord.toCharArray()) {
            // shuffledLetters.indexOf returns the first slot holding a letter, so the words used
            // here all have distinct letters.
            cards(game).get(game.shuffledLetters.indexOf(String.valueOf(letter))).performClick();
        }
        assertEquals(game.targetLetters, game.guessedLetters);
        // Solving the word leaves progress 100 above maxProgress.
        assertEquals(game.maxProgress + 100, game.progress);
        // About two seconds later the guesses are cleared and the title shows, with the cards
        // disabled for the next round.
        advance(2100);
        assertTrue(game.guessedLetters.isEmpty());
        assertEquals(View.VISIBLE, game.titleText.getVisibility());
        assertFalse(game.cardOne.isEnabled());
    }

    @Test
    public void aSpelledWordTakesNoTapsUntilTheNextRound() {
        TextFindActivity game = start("five", "[\"CRANE\"]");
        for (char letter : game.targetWord.toCharArray()) {
            cards(game).get(game.shuffledLetters.indexOf(String.valueOf(letter))).performClick();
        }
        // tap sends real touch events, which a disabled card ignores, unlike performClick, so the
        // guessed letters must stay as they were.
        cards(game).forEach(TestSupport::tap);
        advance(10);
        assertEquals(game.targetLetters, game.guessedLetters);
    }

    @Test
    public void wrongCardShakesRevealsAndResets() {
        TextFindActivity game = start("five", "[\"CRANE\"]");
        // Slot of the letter that should have come second; after the reset this card must take
        // taps again.
        int wrong = game.shuffledLetters.indexOf("R");
        cards(game).forEach(card -> shadowOf(card).clearAnimations());
        cards(game).get(game.shuffledLetters.indexOf("C")).performClick();
        cards(game).get(game.shuffledLetters.indexOf("N")).performClick();
        // A wrong tap disables the cards while the shake and reveal play.
        assertFalse(game.cardOne.isEnabled());
        // At 0.7 s the wrong card is animating; by 1.3 s letterFour shows and coverFour is hidden;
        // about two seconds later the guess is cleared and coverFour is back.
        advance(710);
        assertFalse(shadowOf(cards(game).get(game.shuffledLetters.indexOf("N"))).getAnimations().isEmpty());
        advance(600);
        assertEquals(View.VISIBLE, game.letterFour.getVisibility());
        assertEquals(View.GONE, game.coverFour.getVisibility());
        advance(2000);
        assertTrue(game.guessedLetters.isEmpty());
        assertTrue(cards(game).get(wrong).isEnabled());
        assertEquals(View.VISIBLE, game.coverFour.getVisibility());
    }

    @Test
    public void fourLetterLevelShowsFourCards() {
        TextFindActivity game = start("four", "[\"WORD\"]");
        // A four-letter level deals four letters and hides the fifth and sixth cards.
        assertEquals(View.VISIBLE, game.cardFour.getVisibility());
        assertEquals(View.GONE, game.cardFive.getVisibility());
        assertEquals(View.GONE, game.cardSix.getVisibility());
        assertEquals(4, game.shuffledLetters.size());
    }
}
