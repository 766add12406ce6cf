/*
 * Runs 2000 ms after a word is completed from the card at index 3, 1100 ms after the success
 * animation, and starts the next round.
 */
package com.rentavik.wordle.cards.activities;

public final class CardFourRestartRound implements Runnable {
    public final CardFourClickListener listener;

    public CardFourRestartRound(CardFourClickListener cardFourClickListener) {
        this.listener = cardFourClickListener;
    }

    @Override
    public void run() {
        listener.activity.startRound();
    }
}
