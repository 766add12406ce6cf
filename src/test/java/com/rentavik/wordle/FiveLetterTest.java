/*
 * Robolectric tests of the FiveLetter guessing screen with CRANE as its only word. Letters are
 * tapped through the keys map, enter presses keyEnter and waits 2600 ms, and square reads which
 * drawable resource a tile or key background was created from.
 */
package com.rentavik.wordle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.advance;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import guess.anime.character.name.quiz.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class FiveLetterTest {
    private FiveLetter game;

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FiveLetter.class)
                .putExtra("levelData", "[\"CRANE\"]");
        game = Robolectric.buildActivity(FiveLetter.class, intent).setup().get();
    }

    private void type(String letters) {
        for (char c : letters.toCharArray()) {
            game.keys.get(String.valueOf(c)).performClick();
        }
    }

    private void enter() {
        game.findViewById(R.id.keyEnter).performClick();
        advance(2600);
    }

    private static int square(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void wrongRowIsColouredThenTheAnswerWinsInTwo() {
        // CLEAR against CRANE: C sits in place (green), L is absent (grey) and E appears elsewhere
        // (yellow), and the keys take the same colours. The second row spells CRANE, so the panel
        // shows 2/6 and the win view, and close hides it.
        type("CLEAR");
        enter();
        assertEquals(R.drawable.green_square, square(game.rowOneTile1));
        assertEquals(R.drawable.grey_square, square(game.rowOneTile2));
        assertEquals(R.drawable.yellow_square, square(game.rowOneTile3));
        assertEquals(R.drawable.green_square, square(game.keys.get("C")));
        assertEquals(R.drawable.grey_square, square(game.keys.get("L")));
        assertEquals(R.drawable.yellow_square, square(game.keys.get("E")));
        assertEquals(View.GONE, game.resultPanel.getVisibility());

        type("CRANE");
        enter();
        assertEquals(View.VISIBLE, game.resultPanel.getVisibility());
        assertEquals("2/6", game.resultText.getText().toString());
        assertEquals(View.VISIBLE, game.winView.getVisibility());
        game.findViewById(R.id.closeButton).performClick();
        assertEquals(View.GONE, game.resultPanel.getVisibility());
    }

    @Test
    public void sixWrongRowsShowTheAnswer() {
        // Six rows of BLIMP end the game as a loss: the panel shows CRANE under the WORD title,
        // with no win view.
        for (int row = 0; row < 6; row++) {
            type("BLIMP");
            enter();
        }
        assertEquals(View.VISIBLE, game.resultPanel.getVisibility());
        assertEquals("CRANE", game.resultText.getText().toString());
        assertEquals("WORD", game.resultTitle.getText().toString());
        assertEquals(View.GONE, game.winView.getVisibility());
    }

    @Test
    public void shortRowDeleteAndFullRow() {
        // Enter on four letters leaves the row open and is expected to set the setOne preference
        // to false. Delete removes N from CRAN. Typing NEW then fills the five slots, and W is
        // dropped instead of spilling into row two.
        type("CRAN");
        enter();
        assertFalse(game.preferences.getBoolean("setOne", true));
        game.findViewById(R.id.keyDelete).performClick();
        assertEquals("[C, R, A]", game.guessOne.toString());
        assertEquals("", game.rowOneTile4.getText().toString());
        type("NEW");
        assertEquals("[C, R, A, N, E]", game.guessOne.toString());
        assertEquals("E", ((TextView) game.rowOneTile5).getText().toString());
        assertEquals("", game.rowTwoTile1.getText().toString());
    }
}
