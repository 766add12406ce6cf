package com.rentavik.wordle.cards.activities;

import android.media.MediaPlayer;

import guess.anime.character.name.quiz.R;

/**
 * Runs after a word is solved from the fourth card: calls d on the main animation view and plays
 * the completion sound.
 */
public final class TextFindActivity$CardFourClickListener$CardFourLottieStop implements Runnable{
    public final TextFindActivity$CardFourClickListener listener;

    public TextFindActivity$CardFourClickListener$CardFourLottieStop(TextFindActivity$CardFourClickListener cardFourClickListener) {
        this.listener = cardFourClickListener;
    }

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
