package com.rentavik.wordle.cards.activities;

/**
 * Runs after a wrong tap: turns all cards face up so the player sees the dealt letters.
 */
public final class TextFindActivity$CardOneClickListener$CardOneRevealWord implements Runnable {
    public final TextFindActivity$CardOneClickListener listener;

    public TextFindActivity$CardOneClickListener$CardOneRevealWord(TextFindActivity$CardOneClickListener cardOneClickListener) {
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
