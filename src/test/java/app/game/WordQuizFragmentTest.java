/*
 * Robolectric tests of WordQuizFragment, opened through a gameFlipPage deep link that carries a
 * one-word list and level five. setUp keeps the ActivityController so tests can pause, stop and
 * destroy the activity. It advances 4500 ms after the fragment lookup, before any card is tapped.
 */
package app.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.advance;

import android.content.Intent;
import android.view.View;

import com.rentavik.wordle.StartActivity;

import guess.anime.character.name.quiz.R;

import java.util.Arrays;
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
public class WordQuizFragmentTest {
    private ActivityController<StartActivity> controller;
    private StartActivity start;
    private WordQuizFragment quiz;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class)
                .putExtra("deeplinkURL", "http://quizgame.example/gameFlipPage/[\"CRANE\"]").putExtra("level", "five");
        controller = Robolectric.buildActivity(StartActivity.class, intent).setup();
        start = controller.get();
        advance(10);
        quiz = (WordQuizFragment) start.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        advance(4500);
    }

    /**
     * The six cards in index order, matching positions in letters. With a five-letter word the
     * sixth card is GONE.
     */
    private List<View> cards() {
        return Arrays.asList(quiz.cardOne, quiz.cardTwo, quiz.cardThree, quiz.cardFour, quiz.cardFive, quiz.cardSix);
    }

    /**
     * For each letter of currentWord, taps the card at that letter's index in letters. A repeated
     * letter would map to the same card through indexOf.
     */
    private void solve() {
        for (char letter : quiz.currentWord.toCharArray()) {
            cards().get(quiz.letters.indexOf(String.valueOf(letter))).performClick();
        }
    }

    private ResultFragment result() {
        return (ResultFragment) start.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    @Test
    public void routeOpensTheLevelWithItsArguments() {
        assertEquals("five", quiz.getArguments().getString("level"));
        assertEquals("[\"CRANE\"]", quiz.levelData);
        assertEquals(View.GONE, quiz.cardSix.getVisibility());
    }

    @Test
    public void wordOrderSolvesAndWrongCardResets() {
        // Once the word is spelled, usedLetters equals originalLetters. 2100 ms later it is
        // cleared and the cards are disabled.
        solve();
        assertEquals(quiz.originalLetters, quiz.usedLetters);
        advance(2100);
        assertTrue(quiz.usedLetters.isEmpty());
        assertFalse(quiz.cardOne.isEnabled());

        advance(4500);
        // clearAnimations drops the animations left from solving, so the check below sees only the
        // wrong tap's.
        cards().forEach(card -> shadowOf(card).clearAnimations());
        // E is the last letter of CRANE, so tapping it first is wrong. It animates within 710 ms,
        // and after 2400 ms more the round resets with the card enabled again.
        View wrong = cards().get(quiz.letters.indexOf("E"));
        wrong.performClick();
        advance(710);
        assertFalse(shadowOf(wrong).getAnimations().isEmpty());
        advance(2400);
        assertTrue(quiz.usedLetters.isEmpty());
        assertTrue(wrong.isEnabled());
    }

    @Test
    public void aSpelledWordTakesNoTapsUntilTheNextRound() {
        solve();
        // Taps after the word is complete are ignored: usedLetters still equals originalLetters.
        cards().forEach(TestSupport::tap);
        advance(10);
        assertEquals(quiz.originalLetters, quiz.usedLetters);
    }

    @Test
    public void leavingJustAfterASolvedWordThrowsNothing() {
        solve();
        // Back right after solving finishes the activity. Destroying it and letting 3000 ms pass
        // checks that the delayed steps after a solve do not throw once the fragment is gone.
        quiz.backButton.performClick();
        assertTrue(start.isFinishing());
        controller.pause().stop().destroy();
        advance(3000);
    }

    @Test
    public void timeRunningOutInTheBackgroundOpensTheResult() {
        // Time moves 41000 ms while stopped, on top of setUp's 4500 ms, about 45 seconds in all.
        // The timer still runs out, and on resume the result reports 45 seconds. Retry restarts
        // with the same deeplinkURL and level extras.
        controller.pause().stop();
        advance(41000);
        controller.start().resume();
        assertEquals("you solved 0 words in 45 seconds", result().resultText.getText().toString());
        result().getView().findViewById(R.id.retryButton).performClick();
        Intent retry = shadowOf(start).getNextStartedActivity();
        assertEquals("http://quizgame.example/gameFlipPage/[\"CRANE\"]", retry.getStringExtra("deeplinkURL"));
        assertEquals("five", retry.getStringExtra("level"));
        assertTrue(start.isFinishing());
    }

    @Test
    public void aWordPastTheMaximumEndsTheLevel() {
        // With progress 1000 below maxProgress, one solved word passes the maximum, so the result
        // opens with wordNumber 1.
        quiz.progress = quiz.maxProgress - 1000;
        solve();
        advance(200);
        assertEquals(1, result().getArguments().getInt("wordNumber"));
        result().getView().findViewById(R.id.homeButton).performClick();
        assertTrue(start.isFinishing());
    }
}
