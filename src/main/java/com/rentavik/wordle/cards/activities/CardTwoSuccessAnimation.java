package com.rentavik.wordle.cards.activities;

import android.media.MediaPlayer;

import guess.anime.character.name.quiz.R;

/**
 * Runs after a word is solved from the second card: plays the main animation and
 * the completion sound.
 */
public final class CardTwoSuccessAnimation implements Runnable{
    public final CardTwoClickListener listener;

    public CardTwoSuccessAnimation(CardTwoClickListener cardTwoClickListener) {
        this.listener = cardTwoClickListener;
    }

    /**
     * Runs 900 ms after the solving tap. The player is local and not kept on the activity, so it
     * never replaces tapPlayer or successPlayer.
     */
    @Override
    public void run() {
        try {
            listener.activity.animationView.playAnimation();
            // This player releases itself once it has played.
            MediaPlayer mp = MediaPlayer.create(listener.activity, R.raw.successold);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }
    }
}
