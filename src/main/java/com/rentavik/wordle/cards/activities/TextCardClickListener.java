/*
 * Handles a tap on the text card: it plays the tap sound, disables the card and scales it to 1.1x,
 * then posts a TextCardDelayedRunnable. CardHomeActivity.onResume later resets that scale.
 */
package com.rentavik.wordle.cards.activities;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import guess.anime.character.name.quiz.R;

public final class TextCardClickListener implements View.OnClickListener {

    public final CardHomeActivity activity;

    public TextCardClickListener(CardHomeActivity cardHomeActivity) {
        this.activity = cardHomeActivity;
    }

    @Override
    public final void onClick(View view) {
        CardHomeActivity cardHomeActivity = this.activity;
        try {
            MediaPlayer tapSound = MediaPlayer.create(cardHomeActivity, R.raw.tap);
            tapSound.setOnCompletionListener(MediaPlayer::release);
            tapSound.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            cardHomeActivity.textCard.setEnabled(false);
            cardHomeActivity.textCard.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The 150 ms delay lets the sound and the start of the 300 ms scale play first. The card
        // stays disabled until the runnable re-enables it, which blocks double launches.
        new Handler().postDelayed(new TextCardDelayedRunnable(this), 150);
    }
}
