/*
 * Classifies the guessThree letter at one index against answerLetters and reports it to
 * FiveLetter: markLetterCorrect for a same-position match, markLetterPresent for a letter found
 * elsewhere, markLetterAbsent otherwise.
 */
package com.rentavik.wordle;

public final class ReportAnswerLetterRunnable implements Runnable {
    private final FiveLetter letter;
    private final int index;

    public ReportAnswerLetterRunnable(FiveLetter letter, int index) {
        this.letter = letter;
        this.index = index;
    }

    @Override
    public final void run() {
        // Same rule as the row-three tile colouring, so for the same index the reported state
        // agrees with that tile's colour.
        if (letter.answerLetters.contains(letter.guessThree.get(index))) {
            if (letter.answerLetters.get(index).equals(letter.guessThree.get(index))) {
                letter.markLetterCorrect(letter.guessThree.get(index));
            }else {
                letter.markLetterPresent(letter.guessThree.get(index));
            }
        }else {
            letter.markLetterAbsent(letter.guessThree.get(index));
        }

    }
}
