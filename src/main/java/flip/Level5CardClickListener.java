/*
 * Binds the level name "five" and LevelFiveStartRunnable.LEVEL_DATA to the shared level-card click
 * behaviour.
 */
package flip;

import com.rentavik.wordle.cards.GuessFlipFragment;
import com.rentavik.wordle.cards.activities.LevelFiveStartRunnable;

/**
 * The five-letter level card.
 */
public final class Level5CardClickListener extends LevelCardClickListener {

    public Level5CardClickListener(GuessFlipFragment fragment) {
        super(fragment, "five", LevelFiveStartRunnable.LEVEL_DATA);
    }
}
