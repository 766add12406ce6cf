/*
 * Makes the result panel and its overlay visible, then plays the push_up_in animation, loaded with
 * the activity as context, so the panel slides into view.
 */
package com.rentavik.wordle;

import android.view.View;
import android.view.animation.AnimationUtils;

import guess.anime.character.name.quiz.R;

// Shows the result panel and slides it in from below.
public final class ShowPanelPushUp implements Runnable {
    public final FiveLetter activity;

    @Override
    public final void run() {
        activity.resultPanel.setVisibility(View.VISIBLE);
        activity.resultOverlay.setVisibility(View.VISIBLE);
        // Both views are made visible before the animation starts, and the animation is loaded
        // again from resources on every run.
        activity.resultPanel.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.push_up_in));
    }

    public ShowPanelPushUp(FiveLetter fiveLetter) {
        this.activity = fiveLetter;
    }
}
