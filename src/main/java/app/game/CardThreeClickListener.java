package app.game;

/**
 * Click handler for letter card 2.
 */
public final class CardThreeClickListener extends CardPickListener {

    public CardThreeClickListener(WordQuizFragment game) {
        // Index 2 picks the third entry of the game's letters list.
        super(game, 2);
    }
}
