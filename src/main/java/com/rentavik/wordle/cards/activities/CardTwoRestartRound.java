/*
 * Runs 2000 ms after a word is completed from card index 1 and starts the next round on the
 * activity.
 */
package com.rentavik.wordle.cards.activities;

public final class CardTwoRestartRound implements Runnable {
    public final CardTwoClickListener listener;

    public CardTwoRestartRound(CardTwoClickListener cardTwoClickListener) {
        this.listener = cardTwoClickListener;
    }

    @Override
    public void run() {
        listener.activity.startRound();
    }
}
