/*
 * Animates the rowOneTile5 view and colours it by checking the guessOne letter at one index
 * against answerLetters: green on a same-position match, yellow when the letter sits elsewhere in
 * the answer, grey when absent.
 */
package com.rentavik.wordle;

import android.animation.ObjectAnimator;

import androidx.core.content.res.ResourcesCompat;

import guess.anime.character.name.quiz.R;

public final class ColorRow1Tile5Runnable implements Runnable {
    private final FiveLetter letter;
    private final ObjectAnimator animator;
    /**
     * Position used for both guessOne and answerLetters, so it must fit both.
     */
    private final int index;

    public ColorRow1Tile5Runnable(FiveLetter letter, ObjectAnimator animator, int index) {
        this.letter = letter;
        this.animator = animator;
        this.index = index;
    }

    @Override
    public final void run() {
        animator.setTarget(letter.rowOneTile5);
        animator.start();
        // Example: answer C,R,A,N,E and guess R,E,A,C,T at index 4 give T, which the answer does
        // not contain, so the tile turns grey.
        if (letter.answerLetters.contains(letter.guessOne.get(index))) {
            if (letter.answerLetters.get(index).equals(letter.guessOne.get(index))) {
                letter.rowOneTile5.setBackground(ResourcesCompat.getDrawable(letter.getResources(), R.drawable.green_square,
                        null));
            } else {
                letter.rowOneTile5.setBackground(ResourcesCompat.getDrawable(letter.getResources(), R.drawable.yellow_square,
                        null));
            }
        }else {
            letter.rowOneTile5.setBackground(ResourcesCompat.getDrawable(letter.getResources(), R.drawable.grey_square, null));
        }
    }
}
