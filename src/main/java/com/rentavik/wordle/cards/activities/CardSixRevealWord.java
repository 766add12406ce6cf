/*
 * Runs 1000 ms after a wrong tap on the card at index 5, after the shake and before the 3000 ms
 * reset, and shows every letter.
 */
package com.rentavik.wordle.cards.activities;

public final class CardSixRevealWord implements Runnable {
    public final CardSixClickListener listener;

    public CardSixRevealWord(CardSixClickListener cardSixClickListener) {
        this.listener = cardSixClickListener;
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
