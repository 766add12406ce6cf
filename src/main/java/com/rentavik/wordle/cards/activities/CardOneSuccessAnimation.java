package com.rentavik.wordle.cards.activities;

import android.media.MediaPlayer;

import guess.anime.character.name.quiz.R;

/**
 * Runs after a word is solved from the first card: plays the main animation and
 * the completion sound.
 */
public final class CardOneSuccessAnimation implements Runnable{
    public final CardOneClickListener listener;

    public CardOneSuccessAnimation(CardOneClickListener cardOneClickListener) {
        this.listener = cardOneClickListener;
    }

    @Override
    public void run() {
        try {
            // Runs at 900 ms, after the last highlight at 700 ms and before the new round at 2000
            // ms.
            listener.activity.animationView.playAnimation();
            // This player releases itself once it has played.
            MediaPlayer mp = MediaPlayer.create(listener.activity, R.raw.successold);
            // Kept local, so nothing else can stop or release it.
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
        }catch (IllegalStateException e){
            e.printStackTrace();
        }
    }
}
