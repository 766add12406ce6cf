package com.rentavik.wordle.cards.activities;

/**
 * Runs after a wrong tap: turns all cards face up so the player sees the dealt letters.
 */
public final class TextFindActivity$CardTwoClickListener$CardTwoRevealWord implements Runnable {
    public final TextFindActivity$CardTwoClickListener listener;

    public TextFindActivity$CardTwoClickListener$CardTwoRevealWord(TextFindActivity$CardTwoClickListener cardTwoClickListener) {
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
