/*
 * Flips rowFourTile3 in the fourth guess row and colours it by matching guessFour at the given
 * index against answerLetters. The animation is started before the background changes, so the new
 * colour is already applied while the flip plays rather than after it ends.
 */
package com.rentavik.wordle;

import android.animation.ObjectAnimator;

import androidx.core.content.res.ResourcesCompat;

import guess.anime.character.name.quiz.R;

public final class SetFourFlipTile2Runnable implements Runnable {

    public final ObjectAnimator animator;
    public final int index;
    public final FiveLetter letter;

    public SetFourFlipTile2Runnable(FiveLetter fiveLetter, ObjectAnimator flipInX, int i) {
        this.letter = fiveLetter;
        this.animator = flipInX;
        this.index = i;
    }

    @Override
    public final void run() {
        this.animator.setTarget(this.letter.rowFourTile3);
        this.animator.start();
        // Grey is the fall-through when the letter is not in the answer at all; green needs both
        // presence and an exact match at the same position.
        if (this.letter.answerLetters.contains(this.letter.guessFour.get(this.index))) {
            if (this.letter.answerLetters.get(this.index).equals(this.letter.guessFour.get(this.index))) {
                this.letter.rowFourTile3.setBackground(ResourcesCompat.getDrawable(this.letter.getResources(), R.drawable.green_square, null));
                return;
            }
            this.letter.rowFourTile3.setBackground(ResourcesCompat.getDrawable(this.letter.getResources(), R.drawable.yellow_square, null));
            return;
        }
        this.letter.rowFourTile3.setBackground(ResourcesCompat.getDrawable(this.letter.getResources(), R.drawable.grey_square, null));
    }

}
