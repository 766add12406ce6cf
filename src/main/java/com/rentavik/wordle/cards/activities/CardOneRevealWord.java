/*
 * Runs 1000 ms after a wrong tap on the card at index 0, after the shake and before the 3000 ms
 * reset, and shows every letter.
 */
package com.rentavik.wordle.cards.activities;

public final class CardOneRevealWord implements Runnable {
    public final CardOneClickListener listener;

    public CardOneRevealWord(CardOneClickListener cardOneClickListener) {
        this.listener = cardOneClickListener;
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
