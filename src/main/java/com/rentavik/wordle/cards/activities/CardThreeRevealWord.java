/*
 * Runs 1000 ms after a wrong letter on card index 2, between the shake and the reset; failures are
 * only printed.
 */
package com.rentavik.wordle.cards.activities;

public final class CardThreeRevealWord implements Runnable {
    public final CardThreeClickListener listener;

    public CardThreeRevealWord(CardThreeClickListener cardThreeClickListener) {
        this.listener = cardThreeClickListener;
    }

    @Override
    public void run() {
        try{
            listener.activity.revealAllLetters();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
