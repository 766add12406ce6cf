/*
 * Runs 700 ms after a wrong letter on card index 1: it shakes that card and plays the fail sound.
 */
package com.rentavik.wordle.cards.activities;

import android.media.MediaPlayer;

import guess.anime.character.name.quiz.R;

public final class CardTwoWrongShake implements Runnable {
    public final CardTwoClickListener listener;

    public CardTwoWrongShake(CardTwoClickListener cardTwoClickListener) {
        this.listener = cardTwoClickListener;
    }

    @Override
    public void run() {
        try{
            listener.activity.shakeCard(1);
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
