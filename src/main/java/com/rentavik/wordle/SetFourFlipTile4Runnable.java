/*
 * Flips rowFourTile5 in the fourth row and colours it from the guessFour letter at the supplied
 * index. Both lists and the tile are read from the shared FiveLetter, so they must be filled
 * before this runs.
 */
package com.rentavik.wordle;

import android.animation.ObjectAnimator;

import androidx.core.content.res.ResourcesCompat;

import guess.anime.character.name.quiz.R;

public final class SetFourFlipTile4Runnable implements Runnable {
    public final ObjectAnimator animator;
    public final int index;
    public final FiveLetter letter;

    public SetFourFlipTile4Runnable(FiveLetter fiveLetter, ObjectAnimator flipInX, int i) {
        this.letter = fiveLetter;
        this.animator = flipInX;
        this.index = i;
    }

    @Override
    public final void run() {
        this.animator.setTarget(this.letter.rowFourTile5);
        this.animator.start();
        // Example: with answer P,L,A,N,T and guess S,T,A,I,R, index 4 reads R, which the answer
        // lacks, so both inner branches are skipped and the tile turns grey.
        if (this.letter.answerLetters.contains(this.letter.guessFour.get(this.index))) {
            if (this.letter.answerLetters.get(this.index).equals(this.letter.guessFour.get(this.index))) {
                this.letter.rowFourTile5.setBackground(ResourcesCompat.getDrawable(this.letter.getResources(), R.drawable.green_square, null));
                return;
            }
            this.letter.rowFourTile5.setBackground(ResourcesCompat.getDrawable(this.letter.getResources(), R.drawable.yellow_square, null));
            return;
        }
        this.letter.rowFourTile5.setBackground(ResourcesCompat.getDrawable(this.letter.getResources(), R.drawable.grey_square, null));
    }

}
