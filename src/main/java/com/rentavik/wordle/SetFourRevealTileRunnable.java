/*
 * Classifies the fourth-row guess letter at the given index with the same tests the flip tiles
 * use, then reports it to FiveLetter through markLetterCorrect, markLetterPresent or
 * markLetterAbsent; exactly one of the three is called per run.
 */
package com.rentavik.wordle;

public final class SetFourRevealTileRunnable implements Runnable {
    public final int index;
    public final FiveLetter letter;

    public SetFourRevealTileRunnable(FiveLetter fiveLetter, int i) {
        this.letter = fiveLetter;
        this.index = i;
    }

    @Override
    public final void run() {
        if (this.letter.answerLetters.contains(this.letter.guessFour.get(this.index))) {
            if (this.letter.answerLetters.get(this.index).equals(this.letter.guessFour.get(this.index))) {
                this.letter.markLetterCorrect(this.letter.guessFour.get(this.index));
                return;
            } else {
                this.letter.markLetterPresent(this.letter.guessFour.get(this.index));
                return;
            }

        }
        this.letter.markLetterAbsent(this.letter.guessFour.get(this.index));

    }

}
