/*
 * Runs 3000 ms after a wrong tap and lifts the lock: cards take taps again, show their backs, and
 * the guess starts over.
 */
package com.rentavik.wordle.cards.activities;

public final class CardSixResetAfterWrong implements Runnable {
    public final CardSixClickListener listener;

    public CardSixResetAfterWrong(CardSixClickListener cardSixClickListener) {
        this.listener = cardSixClickListener;
    }

    @Override
    public void run() {
        try{
            listener.activity.enableCards();
            listener.activity.showCardBacks();
            // With the list empty, the next tap is checked against the word's first letter.
            listener.activity.guessedLetters.clear();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
