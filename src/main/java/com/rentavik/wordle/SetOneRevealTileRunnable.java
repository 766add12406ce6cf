/*
 * For the first guess row, takes the guessOne letter at index and passes it to FiveLetter as
 * correct, present or absent, choosing correct when it matches answerLetters at that index.
 */
package com.rentavik.wordle;

public final class SetOneRevealTileRunnable implements Runnable {
    public final int index;
    public final FiveLetter letter;

    public SetOneRevealTileRunnable(FiveLetter fiveLetter, int i) {
        this.letter = fiveLetter;
        this.index = i;
    }

    @Override
    public final void run() {
        if (this.letter.answerLetters.contains(this.letter.guessOne.get(this.index))) {
            if (this.letter.answerLetters.get(this.index).equals(this.letter.guessOne.get(this.index))) {
                // A letter found at its own position is reported only as correct, never also as
                // present.
                this.letter.markLetterCorrect(this.letter.guessOne.get(this.index));

                return;
            }
            this.letter.markLetterPresent(this.letter.guessOne.get(this.index));
            return;
        }
        this.letter.markLetterAbsent(this.letter.guessOne.get(this.index));
    }

}
