package com.rentavik.wordle.cards.activities;

/**
 * Runs after a wrong tap: turns all cards face up so the player sees the dealt letters.
 */
public final class TextFindActivity$CardFourClickListener$CardFourRevealWord implements Runnable {
    public final TextFindActivity$CardFourClickListener listener;

    public TextFindActivity$CardFourClickListener$CardFourRevealWord(TextFindActivity$CardFourClickListener cardFourClickListener) {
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
