package com.rentavik.wordle.cards.activities;

import android.media.MediaPlayer;

import guess.anime.character.name.quiz.R;

/**
 * Runs after a word is solved from the fifth card: plays the main animation and
 * the completion sound.
 */
public final class CardFiveSuccessAnimation implements Runnable{
    public final CardFiveClickListener listener;

    public CardFiveSuccessAnimation(CardFiveClickListener cardFiveClickListener) {
        this.listener = cardFiveClickListener;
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
