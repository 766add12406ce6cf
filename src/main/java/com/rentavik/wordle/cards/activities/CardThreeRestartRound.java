/*
 * Runs 2000 ms after a word is completed from card index 2 and starts the next round on the
 * activity.
 */
package com.rentavik.wordle.cards.activities;

public final class CardThreeRestartRound implements Runnable {
    public final CardThreeClickListener listener;

    public CardThreeRestartRound(CardThreeClickListener cardThreeClickListener) {
        this.listener = cardThreeClickListener;
    }

    @Override
    public void run() {
        listener.activity.startRound();
    }
}
