/*
 * Runs 2000 ms after a word is completed from the card at index 5, 1100 ms after the success
 * animation, and starts the next round.
 */
package com.rentavik.wordle.cards.activities;

public final class CardSixRestartRound implements Runnable {
    public final CardSixClickListener listener;

    public CardSixRestartRound(CardSixClickListener cardSixClickListener) {
        this.listener = cardSixClickListener;
    }

    @Override
    public void run() {
        listener.activity.startRound();
    }
}
