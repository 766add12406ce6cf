/*
 * Runs 1000 ms after a wrong tap on the card at index 3, after the shake and before the 3000 ms
 * reset, and shows every letter.
 */
package com.rentavik.wordle.cards.activities;

public final class CardFourRevealWord implements Runnable {
    public final CardFourClickListener listener;

    public CardFourRevealWord(CardFourClickListener cardFourClickListener) {
        this.listener = cardFourClickListener;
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
