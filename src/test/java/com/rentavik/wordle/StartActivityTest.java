/*
 * Checks StartActivity's default route: started with no deep-link extra, it launches
 * CardHomeActivity and then finishes.
 */
package com.rentavik.wordle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.rentavik.wordle.cards.activities.CardHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void withoutDeepLinkOpensTheCardHome() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(CardHomeActivity.class.getName(), next.getComponent().getClassName());
        // The routing activity is expected to close once it has handed off to the home screen.
        assertTrue(start.isFinishing());
    }
}
