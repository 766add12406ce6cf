/*
 * Binds the level name "six" and LevelSixStartRunnable.LEVEL_DATA to the shared level-card click
 * behaviour.
 */
package flip;

import com.rentavik.wordle.cards.GuessFlipFragment;
import com.rentavik.wordle.cards.activities.LevelSixStartRunnable;

/**
 * The six-letter level card.
 */
public final class Level6CardClickListener extends LevelCardClickListener {

    public Level6CardClickListener(GuessFlipFragment fragment) {
        super(fragment, "six", LevelSixStartRunnable.LEVEL_DATA);
    }
}
