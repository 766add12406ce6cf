/*
 * On each run, points the supplied flip animator at the third tile of row two, starts it, then
 * colours that tile from the guessTwo letter at index. A letter equal to answerLetters at the same
 * index turns green, a letter found elsewhere in the answer turns yellow, and any other letter
 * turns grey.
 */
package com.rentavik.wordle;

import android.animation.ObjectAnimator;

import androidx.core.content.res.ResourcesCompat;

import guess.anime.character.name.quiz.R;

// Flips the third tile of the second guess row and colours it against the answer.
public final class RevealTileRow2Col3 implements Runnable {
    /**
     * Retargeted to rowTwoTile3 on every run before it starts, so its earlier target does not
     * matter.
     */
    public final ObjectAnimator animator;
    public final FiveLetter activity;
    public final int index;

    @Override
    public final void run() {
        this.animator.setTarget(activity.rowTwoTile3);
        this.animator.start();
        // For example, answer C,R,A,N,E and guess A at index 2 is contained and equals
        // answerLetters at 2, so the tile becomes green. Guess T at that index is not contained
        // and becomes grey.
        if (activity.answerLetters.contains(activity.guessTwo.get(index))) {
            if (activity.answerLetters.get(index).equals(activity.guessTwo.get(index))) {
                activity.rowTwoTile3.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.green_square, null));
            } else {
                activity.rowTwoTile3.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.yellow_square, null));
            }
        } else {
            activity.rowTwoTile3.setBackground(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.grey_square, null));
        }
    }

    public RevealTileRow2Col3(FiveLetter fiveLetter, ObjectAnimator objectAnimator, int i) {
        this.activity = fiveLetter;
        this.animator = objectAnimator;
        this.index = i;
    }
}
