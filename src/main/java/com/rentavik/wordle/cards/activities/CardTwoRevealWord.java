/*
 * Runs 1000 ms after a wrong letter on card index 1, between the shake and the reset; failures are
 * only printed.
 */
package com.rentavik.wordle.cards.activities;

public final class CardTwoRevealWord implements Runnable {
    public final CardTwoClickListener listener;

    public CardTwoRevealWord(CardTwoClickListener cardTwoClickListener) {
        this.listener = cardTwoClickListener;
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
