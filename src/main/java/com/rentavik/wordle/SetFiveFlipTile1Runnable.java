/*
 * Same flip-and-colour step for the fifth row, aimed at rowFiveTile2: the guess letter at index is
 * first looked up anywhere in answerLetters, and only if it is found is the letter at the same
 * index compared to choose green or yellow.
 */
package com.rentavik.wordle;

import android.animation.ObjectAnimator;

import androidx.core.content.res.ResourcesCompat;

import guess.anime.character.name.quiz.R;

public final class SetFiveFlipTile1Runnable implements Runnable {
    public final ObjectAnimator animator;
    public final int index;
    public final FiveLetter letter;

    public SetFiveFlipTile1Runnable(FiveLetter fiveLetter, ObjectAnimator flipInX, int i) {
        this.letter = fiveLetter;
        this.animator = flipInX;
        this.index = i;
    }


    @Override
    public final void run() {
        this.animator.setTarget(this.letter.rowFiveTile2);
        this.animator.start();
        // The presence test covers every position, so a guess that repeats a letter the answer
        // holds once gets yellow on each copy that is out of place, not grey.
        if (this.letter.answerLetters.contains(this.letter.guessFive.get(this.index))) {
            if (this.letter.answerLetters.get(this.index).equals(this.letter.guessFive.get(this.index))) {
                this.letter.rowFiveTile2.setBackground(ResourcesCompat.getDrawable(this.letter.getResources(), R.drawable.green_square, null));
                return;
            }
            this.letter.rowFiveTile2.setBackground(ResourcesCompat.getDrawable(this.letter.getResources(), R.drawable.yellow_square, null));
            return;
        }
        this.letter.rowFiveTile2.setBackground(ResourcesCompat.getDrawable(this.letter.getResources(), R.drawable.grey_square, null));
    }

}
