package app.game;

/**
 * Click handler for letter card 1.
 */
public final class CardTwoClickListener extends CardPickListener {

    public CardTwoClickListener(WordQuizFragment game) {
        // Index 1 picks the second entry of the game's letters list.
        super(game, 1);
    }
}
