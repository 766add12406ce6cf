package com.rentavik.wordle;

import android.media.MediaPlayer;
import android.view.View;

import guess.anime.character.name.quiz.R;

/**
 * Starts or restarts a round: sounds, a fresh timer, reset score and the first question.
 */
public final class StartClickListener implements View.OnClickListener {
    public final PlayActivity activity;

    public StartClickListener(PlayActivity playActivity) {
        this.activity = playActivity;
    }

    /**
     * Clicking from the result screen restarts as well: the result layout hides and the game
     * layout shows again.
     */
    @Override
    public final void onClick(final View view) {
        // Stops and releases the last round's sounds so a restart doesn't overlap two tracks.
        if (this.activity.timerPlayer != null && this.activity.timerPlayer.isPlaying()) {
            this.activity.timerPlayer.stop();
        }
        if (this.activity.timerPlayer != null) this.activity.timerPlayer.release();
        if (this.activity.wooshPlayer != null) this.activity.wooshPlayer.release();
        this.activity.timerPlayer = MediaPlayer.create(this.activity, R.raw.timer);
        this.activity.timerPlayer.start();
        this.activity.wooshPlayer = MediaPlayer.create(this.activity, R.raw.woosh);
        this.activity.wooshPlayer.start();
        // A new timer is created each click; the last round's one is cancelled, so only the new
        // timer ends the round.
        if (this.activity.countDownTimer != null) this.activity.countDownTimer.cancel();
        this.activity.countDownTimer = new RoundTimer(this);
        // The timer starts before the layouts switch and the first question shows, so that setup
        // counts toward the 13100 ms.
        this.activity.countDownTimer.start();
        this.activity.gameLayout.setVisibility(View.VISIBLE);
        this.activity.resultLayout.setVisibility(View.GONE);
        // Score and both displays reset to zero before the first question is shown.
        this.activity.score = 0;
        this.activity.scoreText.setText("0");
        this.activity.finalScoreText.setText("0");
        this.activity.nextQuestion();
    }
}
