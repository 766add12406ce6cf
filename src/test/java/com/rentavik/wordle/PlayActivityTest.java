/*
 * Robolectric tests of PlayActivity given four words. A round starts from startButton, shows a
 * scrambled word whose letters match answer, scores the right button, and ends on a result screen.
 * Pressing start mid-round must release the earlier round's sound players and keep the new round
 * running.
 */
package com.rentavik.wordle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.advance;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;

import guess.anime.character.name.quiz.R;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {
    private PlayActivity play;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)
                .putExtra("levelData", "[\"APPLE\",\"WHALE\",\"CAMEL\",\"CANDY\"]");
        play = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
    }

    /**
     * Returns the first answer button whose text does, or does not, equal answer. get() throws if
     * no such button exists.
     */
    private Button button(boolean right) {
        return Arrays.stream(play.answerButtons).filter(b -> b.getText().toString().equals(play.answer) == right)
                .findFirst().get();
    }

    @Test
    public void aRoundFromStartToScore() {
        play.findViewById(R.id.startButton).performClick();
        assertEquals(View.VISIBLE, play.gameLayout.getVisibility());
        assertEquals("0", play.scoreText.getText().toString());
        String question = play.questionText.getText().toString();
        // Sorting both letter arrays shows the question is a rearrangement of the answer, whatever
        // the shuffle.
        char[] sorted = question.toCharArray();
        char[] word = play.answer.toCharArray();
        Arrays.sort(sorted);
        Arrays.sort(word);
        assertEquals(new String(word), new String(sorted));
        assertTrue(Arrays.stream(play.answerButtons).anyMatch(b -> b.getText().toString().equals(play.answer)));

        button(true).performClick();
        assertEquals(1, play.score);
        assertEquals("1", play.scoreText.getText().toString());
        // A wrong button leaves the score at 1.
        button(false).performClick();
        assertEquals(1, play.score);

        // At 5000 ms the timer progress is above 4000. A further 8200 ms, 13200 ms in total, ends
        // the round with final score 1 and the result_good message.
        advance(5000);
        assertTrue(play.timerProgress.getProgress() > 4000);
        advance(8200);
        assertEquals(View.GONE, play.gameLayout.getVisibility());
        assertEquals(View.VISIBLE, play.resultLayout.getVisibility());
        assertEquals("1", play.finalScoreText.getText().toString());
        assertEquals(play.getString(R.string.result_good), play.resultMessageText.getText().toString());

        // Starting again resets the score to 0, swaps back to the game layout and shows a new
        // question.
        play.findViewById(R.id.startButton).performClick();
        assertEquals(0, play.score);
        assertEquals(View.VISIBLE, play.gameLayout.getVisibility());
        assertEquals(View.GONE, play.resultLayout.getVisibility());
        assertNotEquals("", play.questionText.getText().toString());
    }

    @Test
    public void startingAgainMidRoundGivesANewClockAndNewSounds() {
        play.findViewById(R.id.startButton).performClick();
        // The players are captured before the restart so their state can be checked after it.
        // Pressing start 10000 ms in must move both to END.
        MediaPlayer timer = play.timerPlayer, woosh = play.wooshPlayer;
        advance(10000);
        play.findViewById(R.id.startButton).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(timer).getState());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(woosh).getState());
        // At 15000 ms from the first start, past the 13200 ms after which a round was over, the
        // game is still visible, so the old round's clock did not end the new one.
        advance(5000);
        assertEquals(View.VISIBLE, play.gameLayout.getVisibility());
        assertEquals(View.GONE, play.resultLayout.getVisibility());
    }
}
