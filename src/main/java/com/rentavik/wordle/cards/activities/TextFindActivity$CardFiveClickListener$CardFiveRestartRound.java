package com.rentavik.wordle.cards.activities;

/**
 * Starts a new round 2 seconds after the word was solved from the fifth card.
 */
public final class TextFindActivity$CardFiveClickListener$CardFiveRestartRound implements Runnable {
    public final TextFindActivity$CardFiveClickListener listener;

    public TextFindActivity$CardFiveClickListener$CardFiveRestartRound(TextFindActivity$CardFiveClickListener cardFiveClickListener) {
        this.listener = cardFiveClickListener;
    }

    @Override
    public void run() {
        listener.activity.startRound();
    }
}
