/*
 * Decides the keyboard state of one letter of the fifth guess by comparing guessFive with
 * answerLetters at the stored index, then passes that letter to one of the activity's three
 * marking methods.
 */
package com.rentavik.wordle;

// Marks a letter of the fifth guess row as correct, present or absent.
public final class ApplyLetterStateRow5 implements Runnable {
    public final FiveLetter activity;
    public final int index;

    @Override
    public final void run() {
        // The early returns keep exactly one mark per run. For example, answer C,R,A,N,E and guess
        // E at index 4 matches position 4, so it is marked correct; a guess letter T appears
        // nowhere, so it is marked absent.
        if (activity.answerLetters.contains(activity.guessFive.get(index))) {
            if (activity.answerLetters.get(index).equals(activity.guessFive.get(index))) {
                activity.markLetterCorrect(activity.guessFive.get(index));
                return;
            }
            activity.markLetterPresent(activity.guessFive.get(index));
            return;
        }
        activity.markLetterAbsent(activity.guessFive.get(index));
    }

    public ApplyLetterStateRow5(FiveLetter fiveLetter, int i) {
        this.activity = fiveLetter;
        this.index = i;
    }
}
