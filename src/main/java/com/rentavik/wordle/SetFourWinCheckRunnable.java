/*
 * Shows the result panel with its overlay and slides the panel in with the push_up_in animation;
 * no guess is examined here.
 */
package com.rentavik.wordle;

import android.view.View;
import android.view.animation.AnimationUtils;

import guess.anime.character.name.quiz.R;

public final class SetFourWinCheckRunnable implements Runnable {

    public final FiveLetter letter;

    public SetFourWinCheckRunnable(FiveLetter fiveLetter) {
        this.letter = fiveLetter;
    }

    @Override
    public final void run() {
        // Visibility is set first so that the animated panel is on screen when the animation
        // starts.
        this.letter.resultPanel.setVisibility(View.VISIBLE);
        this.letter.resultOverlay.setVisibility(View.VISIBLE);
        this.letter.resultPanel.startAnimation(AnimationUtils.loadAnimation(this.letter, R.anim.push_up_in));
    }

}
