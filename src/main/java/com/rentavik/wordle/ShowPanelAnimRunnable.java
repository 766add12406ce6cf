/*
 * Makes resultPanel and resultOverlay visible, then slides resultPanel in with the push_up_in
 * animation, loaded with the FiveLetter instance as its Context.
 */
package com.rentavik.wordle;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import guess.anime.character.name.quiz.R;

public final class ShowPanelAnimRunnable implements Runnable {
    private final FiveLetter letter;

    public ShowPanelAnimRunnable(FiveLetter letter) {
        this.letter = letter;
    }

    @Override
    public final void run() {
        // Visibility is set before startAnimation because a GONE panel would not draw the slide.
        letter.resultPanel.setVisibility(View.VISIBLE);
        letter.resultOverlay.setVisibility(View.VISIBLE);
        Animation animSlide = AnimationUtils.loadAnimation(letter, R.anim.push_up_in);
        letter.resultPanel.startAnimation(animSlide);
    }
}
