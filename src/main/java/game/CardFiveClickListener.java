package game;

import com.rentavik.wordle.cards.CardFindFragment;

/**
 * Click handler for the image card at slot 4.
 */
public final class CardFiveClickListener extends CardPairListener {

    public CardFiveClickListener(CardFindFragment fragment) {
        // Slot 4 picks cardFive and cardImageFive from CardPairListener's arrays.
        super(fragment, 4);
    }
}
