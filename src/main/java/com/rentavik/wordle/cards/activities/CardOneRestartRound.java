/*
 * Runs 2000 ms after a word is completed from the card at index 0, 1100 ms after the success
 * animation, and starts the next round.
 */
package com.rentavik.wordle.cards.activities;

public final class CardOneRestartRound implements Runnable {
    public final CardOneClickListener listener;

    public CardOneRestartRound(CardOneClickListener cardOneClickListener) {
        this.listener = cardOneClickListener;
    }

    @Override
    public void run() {
        listener.activity.startRound();
    }
}
