package game;

import com.rentavik.wordle.cards.CardFindFragment;

/**
 * Click handler for the image card at slot 0.
 */
public final class CardOneClickListener extends CardPairListener {

    public CardOneClickListener(CardFindFragment fragment) {
        // Slot 0 picks cardOne and cardImageOne from CardPairListener's arrays.
        super(fragment, 0);
    }
}
