/*
 * Runs 700 ms after a wrong letter on card index 2: it shakes that card and plays the fail sound.
 */
package com.rentavik.wordle.cards.activities;

import android.media.MediaPlayer;

import guess.anime.character.name.quiz.R;

public final class CardThreeWrongShake implements Runnable {
    public final CardThreeClickListener listener;

    public CardThreeWrongShake(CardThreeClickListener cardThreeClickListener) {
        this.listener = cardThreeClickListener;
    }

    @Override
    public void run() {
        try{
            listener.activity.shakeCard(2);
            // Each run creates its own player, released by its completion listener, so no field
            // has to hold it.
            MediaPlayer mp = MediaPlayer.create(listener.activity, R.raw.game_fail_sound);
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
