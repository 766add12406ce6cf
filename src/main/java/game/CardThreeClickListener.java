package game;

import com.rentavik.wordle.cards.CardFindFragment;

/**
 * Click handler for the image card at slot 2.
 */
public final class CardThreeClickListener extends CardPairListener {

    public CardThreeClickListener(CardFindFragment fragment) {
        // Slot 2 picks cardThree and cardImageThree from CardPairListener's arrays.
        super(fragment, 2);
    }
}
