package com.rentavik.wordle.cards.activities;

/**
 * Runs after a wrong tap: turns all cards face up so the player sees the dealt letters.
 */
public final class TextFindActivity$CardSixClickListener$CardSixRevealWord implements Runnable {
    public final TextFindActivity$CardSixClickListener listener;

    public TextFindActivity$CardSixClickListener$CardSixRevealWord(TextFindActivity$CardSixClickListener cardSixClickListener) {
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
