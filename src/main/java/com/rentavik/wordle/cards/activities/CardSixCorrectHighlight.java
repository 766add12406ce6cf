/*
 * Runs 700 ms after a right tap on the card at index 5: pulses that card and restarts the
 * activity's shared success sound.
 */
package com.rentavik.wordle.cards.activities;

import android.media.MediaPlayer;

import guess.anime.character.name.quiz.R;

public final class CardSixCorrectHighlight implements Runnable {
    public final CardSixClickListener listener;

    public CardSixCorrectHighlight(CardSixClickListener cardSixClickListener) {
        this.listener = cardSixClickListener;
    }

    @Override
    public void run() {
        // The pulse has its own try, so a failure there still lets the sound below play.
        try{
            listener.activity.pulseCard(5);
        }catch (Exception e){
            e.printStackTrace();
        }
        try{
            // Sound plays only when successPlayer already exists; the old player is paused,
            // released and replaced, so a sound from an earlier tap is cut off.
            if(listener.activity.successPlayer!=null){
                if(listener.activity.successPlayer.isPlaying()){
                    listener.activity.successPlayer.pause();
                }
                listener.activity.successPlayer.release();
                listener.activity.successPlayer = MediaPlayer.create(listener.activity, R.raw.success);
                listener.activity.successPlayer.start();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
