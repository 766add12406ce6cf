package game;

import com.rentavik.wordle.cards.CardFindFragment;

/**
 * Click handler for the image card at slot 1.
 */
public final class CardTwoClickListener extends CardPairListener {

    public CardTwoClickListener(CardFindFragment fragment) {
        // Slot 1 picks cardTwo and cardImageTwo from CardPairListener's arrays.
        super(fragment, 1);
    }
}
