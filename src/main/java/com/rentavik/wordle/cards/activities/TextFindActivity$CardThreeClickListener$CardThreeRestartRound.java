package com.rentavik.wordle.cards.activities;

/**
 * Starts a new round 2 seconds after the word was solved from the third card.
 */
public final class TextFindActivity$CardThreeClickListener$CardThreeRestartRound implements Runnable {
    public final TextFindActivity$CardThreeClickListener listener;

    public TextFindActivity$CardThreeClickListener$CardThreeRestartRound(TextFindActivity$CardThreeClickListener cardThreeClickListener) {
        this.listener = cardThreeClickListener;
    }

    @Override
    public void run() {
        listener.activity.startRound();
    }
}
