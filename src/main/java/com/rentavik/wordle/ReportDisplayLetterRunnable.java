/*
 * Classifies the guessSix letter at one index against answerLetters and reports it to FiveLetter
 * through markLetterCorrect, markLetterPresent or markLetterAbsent, by position match, membership
 * elsewhere, or absence.
 */
package com.rentavik.wordle;

public final class ReportDisplayLetterRunnable implements Runnable {
    private final FiveLetter letter;
    private final int index;

    public ReportDisplayLetterRunnable(FiveLetter letter, int index) {
        this.letter = letter;
        this.index = index;
    }

    @Override
    public final void run() {
        // Uses the same test as the row-six tile colouring, so for the same index the reported
        // state agrees with that tile's green, yellow or grey.
        if (letter.answerLetters.contains(letter.guessSix.get(index))) {
            if (letter.answerLetters.get(index).equals(letter.guessSix.get(index))) {
                letter.markLetterCorrect(letter.guessSix.get(index));
            }else {
                letter.markLetterPresent(letter.guessSix.get(index));
            }
        }else {
            letter.markLetterAbsent(letter.guessSix.get(index));
        }
    }
}
