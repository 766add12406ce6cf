/*
 * Runs 700 ms after a wrong tap on the card at index 5: shakes that card and plays the fail sound.
 */
package com.rentavik.wordle.cards.activities;

import android.media.MediaPlayer;

import guess.anime.character.name.quiz.R;

public final class CardSixWrongShake implements Runnable {
    public final CardSixClickListener listener;

    public CardSixWrongShake(CardSixClickListener cardSixClickListener) {
        this.listener = cardSixClickListener;
    }

    @Override
    public void run() {
        try{
            listener.activity.shakeCard(5);
            MediaPlayer mp = MediaPlayer.create(listener.activity, R.raw.game_fail_sound);
            // The local player releases itself when the sound ends, so no field has to keep or
            // free it.
            mp.setOnCompletionListener(MediaPlayer::release);
            mp.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
