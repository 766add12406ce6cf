/*
 * Runs 1000 ms after a wrong tap on the card at index 4, after the shake and before the 3000 ms
 * reset, and shows every letter.
 */
package com.rentavik.wordle.cards.activities;

public final class CardFiveRevealWord implements Runnable {
    public final CardFiveClickListener listener;

    public CardFiveRevealWord(CardFiveClickListener cardFiveClickListener) {
        this.listener = cardFiveClickListener;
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
