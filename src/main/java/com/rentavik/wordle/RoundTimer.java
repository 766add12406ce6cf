/*
 * Counts down one PlayActivity round, filling timerProgress on each tick and showing the final
 * score and message when it ends.
 */
package com.rentavik.wordle;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;

public final class RoundTimer extends CountDownTimer {
    public final StartClickListener listener;

    public RoundTimer(StartClickListener startClickListener) {
        // Runs 13100 ms with a 1 ms interval; while more than 13000 ms remain the progress is
        // negative, and the bar clamps it to 0.
        super(13100L, 1);
        this.listener = startClickListener;
    }

    @Override
    public final void onFinish() {
        Log.d("wordsize", "Finished score: " + this.listener.activity.score);
        this.listener.activity.gameLayout.setVisibility(View.GONE);
        this.listener.activity.resultLayout.setVisibility(View.VISIBLE);
        this.listener.activity.finalScoreText.setText("" + this.listener.activity.score);
        this.listener.activity.resultMessageText.setText(this.listener.activity.resultMessage);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        this.listener.activity.timerProgress.setProgress((int) (13000 - millisUntilFinished));
        this.listener.activity.remainingMillis = millisUntilFinished;
    }
}
