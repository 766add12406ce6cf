package com.rentavik.wordle;

// Marks a letter of the fifth guess row as correct, present or absent.
public final class ApplyLetterStateRow5 implements Runnable {
    public final FiveLetter activity;
    public final int index;

    @Override
    public final void run() {
        FiveLetter fiveLetter = activity;
        // This is the same three-way test the tile reveal uses. The letter is correct when the
        // answer has it at the same index, present when it occurs elsewhere, and absent otherwise.
        // Exactly one mark call runs for each letter.
        if (fiveLetter.answerLetters.contains(fiveLetter.guessFive.get(index))) {
            if (activity.answerLetters.get(index).equals(activity.guessFive.get(index))) {
                FiveLetter fiveLetter2 = activity;
                fiveLetter2.markLetterCorrect(fiveLetter2.guessFive.get(index));
                return;
            }
            FiveLetter fiveLetter3 = activity;
            fiveLetter3.markLetterPresent(fiveLetter3.guessFive.get(index));
            return;
        }
        FiveLetter fiveLetter4 = activity;
        fiveLetter4.markLetterAbsent(fiveLetter4.guessFive.get(index));
    }

    public ApplyLetterStateRow5(FiveLetter fiveLetter, int i) {
        this.activity = fiveLetter;
        this.index = i;
    }
}
