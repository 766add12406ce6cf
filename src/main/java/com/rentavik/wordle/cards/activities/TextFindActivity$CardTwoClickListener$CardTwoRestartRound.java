package com.rentavik.wordle.cards.activities;

/**
 * Starts a new round 2 seconds after the word was solved from the second card.
 */
public final class TextFindActivity$CardTwoClickListener$CardTwoRestartRound implements Runnable {
    public final TextFindActivity$CardTwoClickListener listener;

    public TextFindActivity$CardTwoClickListener$CardTwoRestartRound(TextFindActivity$CardTwoClickListener cardTwoClickListener) {
        this.listener = cardTwoClickListener;
    }

    @Override
    public void run() {
        listener.activity.startRound();
    }
}
