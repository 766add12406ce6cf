package game;

import com.rentavik.wordle.cards.CardFindFragment;

/**
 * Click handler for the image card at slot 5.
 */
public final class CardSixClickListener extends CardPairListener {

    public CardSixClickListener(CardFindFragment fragment) {
        // Slot 5 picks cardSix and cardImageSix from CardPairListener's arrays.
        super(fragment, 5);
    }
}
