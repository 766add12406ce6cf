package app.game;

/**
 * Click handler for letter card 0.
 */
public final class CardOneClickListener extends CardPickListener {

    public CardOneClickListener(WordQuizFragment game) {
        // Index 0 picks the first entry of the game's letters list.
        super(game, 0);
    }
}
