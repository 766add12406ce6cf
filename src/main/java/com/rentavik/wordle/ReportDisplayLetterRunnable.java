package com.rentavik.wordle;

/**
 * Records the keyboard state of the row6 letter at index, using the same correct, present and
 * absent rules as the tile colouring.
 */
public final class ReportDisplayLetterRunnable implements Runnable {
    private final FiveLetter letter;
    private final int index;

    public ReportDisplayLetterRunnable(FiveLetter letter, int index) {
        this.letter = letter;
        this.index = index;
    }

    @Override
    public final void run() {
        // A letter is marked absent only when the answer contains it nowhere.
        if (letter.answerLetters.contains(letter.row6Letters.get(index))) {
            if (letter.answerLetters.get(index).equals(letter.row6Letters.get(index))) {
                letter.markLetterCorrect(letter.row6Letters.get(index));
            }else {
                letter.markLetterPresent(letter.row6Letters.get(index));
            }
        }else {
            letter.markLetterAbsent(letter.row6Letters.get(index));
        }
    }
}
