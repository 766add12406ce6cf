/*
 * Handles a tap on the image card: it plays the tap sound, disables the card and scales it to
 * 1.1x, then posts an ImageCardDelayedRunnable. CardHomeActivity.onResume later resets that scale.
 */
package com.rentavik.wordle.cards.activities;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import guess.anime.character.name.quiz.R;

public final class ImageCardClickListener implements View.OnClickListener {

    public final CardHomeActivity activity;

    public ImageCardClickListener(CardHomeActivity cardHomeActivity) {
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
            cardHomeActivity.imageCard.setEnabled(false);
            cardHomeActivity.imageCard.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The 150 ms delay lets the sound and the start of the 300 ms scale play before the next
        // step. The card stays disabled until the runnable re-enables it.
        new Handler().postDelayed(new ImageCardDelayedRunnable(this), 150);
    }
}
