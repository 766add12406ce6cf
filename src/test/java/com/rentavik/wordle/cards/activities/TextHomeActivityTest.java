/*
 * Tests TextHomeActivity, the level picker. With no stored home data it shows a progress bar,
 * fetches the data into preferences and then shows the level cards; with data already stored it
 * shows the cards at creation. Choosing the five-letter card starts TextFindActivity with the
 * level name and that level's word list.
 */
package com.rentavik.wordle.cards.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.TestSupport.advance;
import static support.TestSupport.prefs;
import static support.TestSupport.stubFile;
import static support.TestSupport.waitFor;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class TextHomeActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.setUp();
    }

    @Test
    public void loadsHomeDataThenFiveLetterCardOpensItsLevel() throws Exception {
        TextHomeActivity home = Robolectric.buildActivity(TextHomeActivity.class).setup().get();
        // Right after setup the fetch has not finished, so only the progress bar is visible.
        assertEquals(View.VISIBLE, home.progressBar.getVisibility());
        waitFor(() -> home.cardsLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, home.progressBar.getVisibility());
        assertEquals(stubFile("data-host.example/api/grid.php"), prefs().getString("homeData", "").trim());

        home.fiveCard.performClick();
        advance(100);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(TextFindActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("five", next.getStringExtra("level"));
        // The word list passed on is a JSON array of the stored data's five-letter words.
        assertTrue(next.getStringExtra("levelData").startsWith("[\"APPLE\",\"WHALE\""));
    }

    @Test
    public void storedHomeDataShowsTheCardsAtOnce() {
        // Even an empty word list counts as stored data and skips the loading state.
        prefs().edit().putString("homeData", "{\"words\":[]}").apply();
        TextHomeActivity home = Robolectric.buildActivity(TextHomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, home.cardsLayout.getVisibility());
    }
}
