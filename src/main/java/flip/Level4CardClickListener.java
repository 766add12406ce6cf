/*
 * Binds the level name "four" and LevelFourStartRunnable.LEVEL_DATA to the shared level-card click
 * behaviour.
 */
package flip;

import com.rentavik.wordle.cards.GuessFlipFragment;
import com.rentavik.wordle.cards.activities.LevelFourStartRunnable;

/**
 * The four-letter level card.
 */
public final class Level4CardClickListener extends LevelCardClickListener {

    public Level4CardClickListener(GuessFlipFragment fragment) {
        super(fragment, "four", LevelFourStartRunnable.LEVEL_DATA);
    }
}
