/*
 * Runs 2000 ms after a word is completed from the card at index 4, 1100 ms after the success
 * animation, and starts the next round.
 */
package com.rentavik.wordle.cards.activities;

public final class CardFiveRestartRound implements Runnable {
    public final CardFiveClickListener listener;

    public CardFiveRestartRound(CardFiveClickListener cardFiveClickListener) {
        this.listener = cardFiveClickListener;
    }

    @Override
    public void run() {
        listener.activity.startRound();
    }
}
