package game;

import com.rentavik.wordle.cards.CardFindFragment;

/**
 * Click handler for the image card at slot 3.
 */
public final class CardFourClickListener extends CardPairListener {

    public CardFourClickListener(CardFindFragment fragment) {
        // Slot 3 picks cardFour and cardImageFour from CardPairListener's arrays.
        super(fragment, 3);
    }
}
