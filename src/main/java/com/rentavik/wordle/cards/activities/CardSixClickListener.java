/*
 * Handles a tap on the card at index 5 of TextFindActivity: plays a tap sound, shows the card's
 * letter and checks it against the next unguessed letter of targetWord. A right letter is appended
 * to guessedLetters, and a finished word raises progress and posts a success animation and then a
 * new round. A wrong letter locks the cards and posts a shake, a reveal and a reset, ordered by
 * their delays.
 */
package com.rentavik.wordle.cards.activities;

import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import guess.anime.character.name.quiz.R;

public final class CardSixClickListener implements View.OnClickListener{
    public final TextFindActivity activity;

    public CardSixClickListener(TextFindActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // The previous tap player is released before a new one replaces it, so only one is
            // held; a failed create or start is caught and the letter is still checked.
            if(activity.tapPlayer!=null){
                activity.tapPlayer.release();
            }
            activity.tapPlayer = MediaPlayer.create(activity, R.raw.tap);
            activity.tapPlayer.start();
        }catch (Exception e){
            e.printStackTrace();
        }
        // Example of the check below: with targetWord "CAT" and ["C"] guessed, index
        // guessedLetters.size() is 1, so the card must show "A".
        activity.flipToLetter(5);

        // the tapped letter must be the next letter of the word
        if(activity.shuffledLetters.get(5).equals(String.valueOf(activity.targetWord.charAt(activity.guessedLetters.size())))){
            try{
                new Handler().postDelayed(new CardSixCorrectHighlight(this), 300*2+100);
            }catch (Exception e){
                e.printStackTrace();
            }


            // Adding at index size() appends, so the list equals targetLetters only when the
            // letters were tapped in word order.
            activity.guessedLetters.add(activity.guessedLetters.size(), activity.shuffledLetters.get(5));

            Log.d("gawjttt", "checkNumber: "+ activity.guessedLetters.toString());
            Log.d("gawjttt", "imageNumber: "+ activity.shuffledLetters.toString());
            if(activity.guessedLetters.equals(activity.targetLetters)){
                // The word is spelled: no card takes a tap until the next round turns them face down
                activity.disableCards();
                // With maxProgress 1500 and progress 1400, 1400 + 100 is not below 1500, so
                // progress becomes 1600.
                if(activity.progress +(activity.maxProgress/15)< activity.maxProgress){
                    activity.progress = activity.progress +(activity.maxProgress/15);
                }else {
                    activity.progress = activity.maxProgress + 100;
                }
                new Handler().postDelayed(new CardSixSuccessAnimation(this), 300*3);
                Log.d("wordsize", "progressVal: "+ activity.progress);
                new Handler().postDelayed(new CardSixRestartRound(this), 2000);
            }

        }else{
            activity.disableCards();
            // The shake runs at 700 ms, the reveal at 1000 ms and the reset at 3000 ms.
            new Handler().postDelayed(new CardSixWrongShake(this), 100+300*2);
            new Handler().postDelayed(new CardSixRevealWord(this), 1000);
            new Handler().postDelayed(new CardSixResetAfterWrong(this), 3000);
        }
    }

}
