/*
 * Handles taps on several keyboard keys, each chosen by the index given at construction. Indices
 * 0, 1 and 2, and any value other than 3, add a fixed letter through game.addLetter; index 3
 * submits the current row. Submitting finds the first row whose "setOne" to "setSix" flag in
 * game.preferences is false. When that row's guess list holds five letters, it sets the flag,
 * posts five staggered tile-flip tasks and five follow-up tasks on Handlers, and appends five
 * share symbols to game.shareTiles. A correct guess fills in the score, and a miss on the last row
 * reveals the answer.
 */
package app.wordle.listeners;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.rentavik.wordle.ApplyLetterStateRow2;
import com.rentavik.wordle.ApplyLetterStateRow5;
import com.rentavik.wordle.ColorRow1Tile2Runnable;
import com.rentavik.wordle.ColorRow1Tile3Runnable;
import com.rentavik.wordle.ColorRow1Tile4Runnable;
import com.rentavik.wordle.ColorRow1Tile5Runnable;
import com.rentavik.wordle.ColorRow3Tile2Runnable;
import com.rentavik.wordle.ColorRow3Tile3Runnable;
import com.rentavik.wordle.ColorRow3Tile4Runnable;
import com.rentavik.wordle.ColorRow3Tile5Runnable;
import com.rentavik.wordle.ColorRow4Tile1Runnable;
import com.rentavik.wordle.ColorRow4Tile2Runnable;
import com.rentavik.wordle.ColorRow6Tile4Runnable;
import com.rentavik.wordle.ColorRow6Tile5Runnable;
import com.rentavik.wordle.FiveLetter;
import com.rentavik.wordle.ReportAnswerLetterRunnable;
import com.rentavik.wordle.ReportDisplayLetterRunnable;
import com.rentavik.wordle.RevealTileRow1Col1;
import com.rentavik.wordle.RevealTileRow2Col1;
import com.rentavik.wordle.RevealTileRow2Col2;
import com.rentavik.wordle.RevealTileRow2Col3;
import com.rentavik.wordle.RevealTileRow2Col4;
import com.rentavik.wordle.RevealTileRow2Col5;
import com.rentavik.wordle.RevealTileRow3Col1;
import com.rentavik.wordle.RevealTileRow5Col4;
import com.rentavik.wordle.RevealTileRow5Col5;
import com.rentavik.wordle.RevealTileRow6Col1;
import com.rentavik.wordle.RevealTileRow6Col2;
import com.rentavik.wordle.RevealTileRow6Col3;
import com.rentavik.wordle.SetFiveFlipTile0Runnable;
import com.rentavik.wordle.SetFiveFlipTile1Runnable;
import com.rentavik.wordle.SetFiveFlipTile2Runnable;
import com.rentavik.wordle.SetFourFlipTile2Runnable;
import com.rentavik.wordle.SetFourFlipTile3Runnable;
import com.rentavik.wordle.SetFourFlipTile4Runnable;
import com.rentavik.wordle.SetFourRevealTileRunnable;
import com.rentavik.wordle.SetFourWinCheckRunnable;
import com.rentavik.wordle.SetOneRevealTileRunnable;
import com.rentavik.wordle.SetOneWinCheckRunnable;
import com.rentavik.wordle.ShowPanelAnimRunnable;
import com.rentavik.wordle.ShowPanelAnimRunnable2;
import com.rentavik.wordle.ShowPanelAnimRunnable3;
import com.rentavik.wordle.ShowPanelPushUp;
import com.rentavik.wordle.ShowPanelPushUpAlt;

import guess.anime.character.name.quiz.R;

public final class SubmitKeyListener implements View.OnClickListener {
    public final FiveLetter game;
    /**
     * Chooses between typing a letter (0, 1, 2 and default) and submitting the active row (3).
     */
    public final int action;

    public SubmitKeyListener(FiveLetter game, int index) {
        this.action = index;
        this.game = game;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {

            case 0: {
                // The letter cases add L, R or W and break out without touching any row flag or
                // the share tiles.
                game.addLetter("L");
                break;
            }
            case 1: {
                game.addLetter("R");
                break;
            }
            case 2: {
                game.addLetter("W");
                break;
            }
            case 3: {
                //guess first word code
                if (!game.preferences.getBoolean("setOne", false)) {
                    // Row one is active while "setOne" is false; these log lines write the list
                    // size, the answer letters and the guess under the tag wordsize.
                    Log.d("wordsize", "guessedOne size: " + game.guessOne.size());
                    // Only a full row is submitted; with fewer than five letters, nothing is
                    // scheduled and the flag stays false, so the player can keep typing in the
                    // same row.
                    if (game.guessOne.size() == 5) {
                        // The flag is set before any animation runs, so the next submit already
                        // targets row two and backspace can no longer erase row one.
                        game.preferences.edit().putBoolean("setOne", true).apply();
                        Log.d("wordsize", "real word: " + game.answerLetters);
                        Log.d("wordsize", "guessed first word: " + game.guessOne);

                        Handler handler = new Handler();
                        for (int i10 = 0; i10 < 5; i10++) {
                            // A fresh animator is inflated for every tile and handed to that
                            // tile's task together with its column index, so the five flips never
                            // share one animator instance.
                            ObjectAnimator set = (ObjectAnimator) AnimatorInflater.loadAnimator(game, R.animator.flip_anim);
                            Handler localHandler = new Handler();
                            long delay;
                            Runnable task;
                            // Delays grow by 500 ms per column, with column 0 at 0, column 2 at
                            // 1000 and column 4 at 2000, so the tiles turn one after another from
                            // left to right.
                            if (i10 == 0) {
                                delay = 0;
                                task = new RevealTileRow1Col1(game, set, i10);
                            } else if (i10 == 1) {
                                delay = 500;
                                task = new ColorRow1Tile2Runnable(game, set, i10);
                            } else if (i10 == 2) {
                                delay = 1000;
                                task = new ColorRow1Tile3Runnable(game, set, i10);
                            } else if (i10 == 3) {
                                delay = 1500;
                                task = new ColorRow1Tile4Runnable(game, set, i10);
                            } else {
                                delay = 2000;
                                task = new ColorRow1Tile5Runnable(game, set, i10);
                            }
                            localHandler.postDelayed(task, delay);
                            // Each column also posts a follow-up task at a fixed 2500 ms rather
                            // than an offset from its own flip, so all five fire together after
                            // the last flip has started.
                            new Handler().postDelayed(new SetOneRevealTileRunnable(game, i10), 2500);
                            // Each letter is judged on its own: absent from the answer gives
                            // black, present at the same index gives green, present elsewhere
                            // gives yellow. With answer C,R,A,N,E and guess R,E,A,C,T this appends
                            // yellow, yellow, green, yellow, black. A letter repeated in the guess
                            // is scored at every occurrence, even if the answer holds it once.
                            if (game.answerLetters.contains(game.guessOne.get(i10))) {
                                if (game.answerLetters.get(i10).equals(game.guessOne.get(i10))) {
                                    game.shareTiles.add("🟩");
                                } else {
                                    game.shareTiles.add("🟨");
                                }
                            } else {
                                game.shareTiles.add("⬛");
                            }


                        }


                    }
                    // A win needs every element to be equal in order. The win task is posted at
                    // 2500 ms so it runs alongside the follow-up tasks, while the score text is
                    // set at once.
                    if( game.answerLetters.equals( game.guessOne ) )
                    {
                        new Handler().postDelayed(new SetOneWinCheckRunnable(game), 2500);
                        game.resultText.setText("1/6");

                        for ( int row = 0; row < game.shareTiles.size(); ++row )
                        {
                            int stage = row % 5;
                            String stg;
                            stg= game.shareTiles.get(row);

                        }
                    }
                }
                else {

                    // Rows two to six repeat the row-one steps with their own guess list, flag,
                    // flip tasks, follow-up task and win task; a row is reached only when every
                    // earlier flag is true.
                    if (!game.preferences.getBoolean("setTwo", false)) {

                        // As in row one, a row with fewer than five letters is left untouched and
                        // still editable.
                        if (game.guessTwo.size() == 5) {
                            game.preferences.edit().putBoolean("setTwo", true).apply();


                            // game.shareTiles keeps growing across rows, so after this loop it
                            // holds ten symbols: indices 0 to 4 for row one and 5 to 9 for row
                            // two.
                            for (int i13 = 0; i13 < 5; i13++) {
                                ObjectAnimator set = (ObjectAnimator) AnimatorInflater.loadAnimator(game, R.animator.flip_anim);
                                Handler handler3 = new Handler();
                                Runnable task;
                                long delay;
                                // The task classes differ by column but all take the same
                                // arguments, and the delays step by 500 ms exactly as in row one.
                                if (i13 == 0) {
                                    delay = 0;
                                    task = new RevealTileRow2Col1(game, set, i13);
                                } else if (i13 == 1) {
                                    delay = 500;
                                    task = new RevealTileRow2Col2(game, set, i13);
                                } else if (i13 == 2) {
                                    delay = 1000;
                                    task = new RevealTileRow2Col3(game, set, i13);
                                } else if (i13 == 3) {
                                    delay = 1500;
                                    task = new RevealTileRow2Col4(game, set, i13);
                                } else {
                                    delay = 2000;
                                    task = new RevealTileRow2Col5(game, set, i13);
                                }
                                handler3.postDelayed(task, delay);
                                // ApplyLetterStateRow2 is row two's follow-up task, posted once
                                // per column at the same 2500 ms mark.
                                new Handler().postDelayed(new ApplyLetterStateRow2(game, i13), 2500);
                                if (game.answerLetters.contains(game.guessTwo.get(i13))) {
                                    if (game.answerLetters.get(i13).equals(game.guessTwo.get(i13))) {
                                        game.shareTiles.add("🟩");
                                    } else {
                                        game.shareTiles.add("🟨");
                                    }
                                } else {
                                    game.shareTiles.add("⬛");
                                }
                            }

                            // On a match, ShowPanelPushUpAlt runs at 2500 ms and the score reads
                            // 2/6. A miss leaves the score untouched, and the next submit moves to
                            // row three.
                            if (game.answerLetters.equals(game.guessTwo)) {
                                new Handler().postDelayed(new ShowPanelPushUpAlt(game), 2500);
                                game.resultText.setText("2/6");

                                for (int row = 0; row < game.shareTiles.size(); ++row) {
                                    int stage = row % 5;
                                    String stg;
                                    stg = game.shareTiles.get(row);

                                }
                            }
                        }

                    } else {

                        if (!game.preferences.getBoolean("setThree", false)) {

                            if (game.guessThree.size() == 5) {
                                // Setting "setThree" here hands control of both submit and
                                // backspace to row four.
                                game.preferences.edit().putBoolean("setThree", true).apply();


                                for (int i8 = 0; i8 < 5; i8++) {
                                    ObjectAnimator set = (ObjectAnimator) AnimatorInflater.loadAnimator(game, R.animator.flip_anim);
                                    Handler handler2 = new Handler();

                                    long delay;
                                    Runnable task;
                                    if (i8 == 0) {
                                        delay = 0;
                                        task = new RevealTileRow3Col1(game, set, i8);
                                    } else if (i8 == 1) {
                                        delay = 500;
                                        task = new ColorRow3Tile2Runnable(game, set, i8);
                                    } else if (i8 == 2) {
                                        delay = 1000;
                                        task = new ColorRow3Tile3Runnable(game, set, i8);
                                    } else if (i8 == 3) {
                                        delay = 1500;
                                        task = new ColorRow3Tile4Runnable(game, set, i8);
                                    } else {
                                        delay = 2000;
                                        task = new ColorRow3Tile5Runnable(game, set, i8);
                                    }
                                    handler2.postDelayed(task, delay);
                                    // Row three's follow-up is ReportAnswerLetterRunnable, again
                                    // one per column and all at 2500 ms.
                                    new Handler().postDelayed(new ReportAnswerLetterRunnable(game, i8), 2500);
                                    // Row three's symbols land at indices 10 to 14 of shareTiles,
                                    // using the same green, yellow and black rule.
                                    if (game.answerLetters.contains(game.guessThree.get(i8))) {
                                        if (game.answerLetters.get(i8).equals(game.guessThree.get(i8))) {
                                            game.shareTiles.add("🟩");
                                        } else {
                                            game.shareTiles.add("🟨");
                                        }
                                    } else {
                                        game.shareTiles.add("⬛");
                                    }
                                }
                                // A match on row three schedules ShowPanelAnimRunnable3 at 2500 ms
                                // and sets the score to 3/6.
                                if (game.answerLetters.equals(game.guessThree)) {
                                    new Handler().postDelayed(new ShowPanelAnimRunnable3(game), 2500);
                                    game.resultText.setText("3/6");

                                    for (int row = 0; row < game.shareTiles.size(); ++row) {
                                        int stage = row % 5;
                                        String stg;
                                        stg = game.shareTiles.get(row);

                                    }
                                }


                            }

                        } else {

                            if (!game.preferences.getBoolean("setFour", false)) {

                                // Row four accepts only a full five-letter guess; the flag written
                                // next is what moves submit and backspace on to row five.
                                if (game.guessFour.size() == 5) {
                                    game.preferences.edit().putBoolean("setFour", true).apply();


                                    for (int i11 = 0; i11 < 5; i11++) {
                                        ObjectAnimator set = (ObjectAnimator) AnimatorInflater.loadAnimator(game, R.animator.flip_anim);
                                        Handler handler4 = new Handler();

                                        long delay;
                                        Runnable task;
                                        // Columns 0 and 1 use ColorRow4 tasks and columns 2 to 4
                                        // use SetFour flip tasks, but the delays still step 0,
                                        // 500, 1000, 1500 and 2000 ms.
                                        if (i11 == 0) {
                                            delay = 0;
                                            task = new ColorRow4Tile1Runnable(game, set, i11);
                                        } else if (i11 == 1) {
                                            delay = 500;
                                            task = new ColorRow4Tile2Runnable(game, set, i11);
                                        } else if (i11 == 2) {
                                            delay = 1000;
                                            task = new SetFourFlipTile2Runnable(game, set, i11);
                                        } else if (i11 == 3) {
                                            delay = 1500;
                                            task = new SetFourFlipTile3Runnable(game, set, i11);
                                        } else {
                                            delay = 2000;
                                            task = new SetFourFlipTile4Runnable(game, set, i11);
                                        }
                                        handler4.postDelayed(task, delay);
                                        // SetFourRevealTileRunnable is row four's follow-up task
                                        // for every column at 2500 ms.
                                        new Handler().postDelayed(new SetFourRevealTileRunnable(game, i11), 2500);
                                        if (game.answerLetters.contains(game.guessFour.get(i11))) {
                                            if (game.answerLetters.get(i11).equals(game.guessFour.get(i11))) {
                                                game.shareTiles.add("🟩");
                                            } else {
                                                game.shareTiles.add("🟨");
                                            }
                                        } else {
                                            game.shareTiles.add("⬛");
                                        }
                                    }
                                    // A match on row four schedules SetFourWinCheckRunnable at
                                    // 2500 ms and sets the score to 4/6.
                                    if (game.answerLetters.equals(game.guessFour)) {
                                        new Handler().postDelayed(new SetFourWinCheckRunnable(game), 2500);
                                        game.resultText.setText("4/6");

                                        for (int row = 0; row < game.shareTiles.size(); ++row) {
                                            int stage = row % 5;
                                            String stg;
                                            stg = game.shareTiles.get(row);

                                        }
                                    }
                                }

                            } else {

                                if (!game.preferences.getBoolean("setFive", false)) {

                                    if (game.guessFive.size() == 5) {
                                        // Setting "setFive" makes row six the only row left for
                                        // submit and backspace.
                                        game.preferences.edit().putBoolean("setFive", true).apply();


                                        for (int i9 = 0; i9 < 5; i9++) {
                                            ObjectAnimator set = (ObjectAnimator) AnimatorInflater.loadAnimator(game, R.animator.flip_anim);
                                            Handler handler5 = new Handler();

                                            Runnable task;
                                            long delay;
                                            if (i9 == 0) {
                                                delay = 0;
                                                task = new SetFiveFlipTile0Runnable(game, set, i9);
                                            } else if (i9 == 1) {
                                                delay = 500;
                                                task = new SetFiveFlipTile1Runnable(game, set, i9);
                                            } else if (i9 == 2) {
                                                delay = 1000;
                                                task = new SetFiveFlipTile2Runnable(game, set, i9);
                                            } else if (i9 == 3) {
                                                delay = 1500;
                                                task = new RevealTileRow5Col4(game, set, i9);
                                            } else {
                                                delay = 2000;
                                                task = new RevealTileRow5Col5(game, set, i9);
                                            }
                                            handler5.postDelayed(task, delay);
                                            // Row five's follow-up task is ApplyLetterStateRow5,
                                            // posted per column at 2500 ms after the flips begin.
                                            new Handler().postDelayed(new ApplyLetterStateRow5(game, i9), 2500);
                                            if (game.answerLetters.contains(game.guessFive.get(i9))) {
                                                if (game.answerLetters.get(i9).equals(game.guessFive.get(i9))) {
                                                    game.shareTiles.add("🟩");
                                                } else {
                                                    game.shareTiles.add("🟨");
                                                }
                                            } else {
                                                game.shareTiles.add("⬛");
                                            }
                                        }
                                        // A match on row five schedules ShowPanelPushUp at 2500 ms
                                        // and sets the score to 5/6.
                                        if (game.answerLetters.equals(game.guessFive)) {
                                            new Handler().postDelayed(new ShowPanelPushUp(game), 2500);
                                            game.resultText.setText("5/6");

                                            for (int row = 0; row < game.shareTiles.size(); ++row) {
                                                int stage = row % 5;
                                                String stg;
                                                stg = game.shareTiles.get(row);

                                            }
                                        }
                                    }

                                } else {
                                    // Row six is the last; once "setSix" is true, further submits
                                    // do nothing.
                                    if (!(game.preferences.getBoolean("setSix", false))) {

                                        if (game.guessSix.size() == 5) {
                                            // After this flag is set, every row flag is true, so
                                            // neither submit nor backspace changes the board
                                            // again.
                                            game.preferences.edit().putBoolean("setSix", true).apply();
                                            for (int i12 = 0; i12 < 5; i12++) {
                                                ObjectAnimator set = (ObjectAnimator) AnimatorInflater.loadAnimator(game, R.animator.flip_anim);
                                                Handler handler6;
                                                // Row six posts each flip directly instead of
                                                // choosing a delay and task first, but the timing is
                                                // the same: 0, 500, 1000, 1500 and 2000 ms.
                                                if (i12 == 0) {
                                                    handler6 = new Handler();
                                                    handler6.postDelayed(new RevealTileRow6Col1(game, set, i12), 0);

                                                } else if (i12 == 1) {
                                                    handler6 = new Handler();
                                                    handler6.postDelayed(new RevealTileRow6Col2(game, set, i12), 500);
                                                } else if (i12 == 2) {
                                                    handler6 = new Handler();
                                                    handler6.postDelayed(new RevealTileRow6Col3(game, set, i12), 1000);
                                                } else if (i12 == 3) {
                                                    handler6 = new Handler();
                                                    handler6.postDelayed(new ColorRow6Tile4Runnable(game, set, i12), 1500);
                                                } else {
                                                    new Handler().postDelayed(new ColorRow6Tile5Runnable(game, set, i12), 2000);
                                                }
                                                // ReportDisplayLetterRunnable is row six's
                                                // follow-up, one per column at 2500 ms.
                                                new Handler().postDelayed(new ReportDisplayLetterRunnable(game, i12), 2500);
                                                // When all six rows are played, shareTiles ends with
                                                // thirty symbols, five per row in row order.
                                                if (game.answerLetters.contains(game.guessSix.get(i12))) {
                                                    if (game.answerLetters.get(i12).equals(game.guessSix.get(i12))) {
                                                        game.shareTiles.add("🟩");
                                                    } else {
                                                        game.shareTiles.add("🟨");
                                                    }
                                                } else {
                                                    game.shareTiles.add("⬛");
                                                }
                                            }
                                            // A match on the final row schedules
                                            // ShowPanelAnimRunnable at 2500 ms and sets the score
                                            // to 6/6.
                                            if (game.answerLetters.equals(game.guessSix)) {
                                                new Handler().postDelayed(new ShowPanelAnimRunnable(game), 2500);
                                                game.resultText.setText("6/6");

                                                for (int row = 0; row < game.shareTiles.size(); ++row) {
                                                    int stage = row % 5;
                                                    String stg;
                                                    stg = game.shareTiles.get(row);

                                                }
                                            } else {
                                                // Out of guesses: reveal the answer word
                                                game.resultTitle.setText(game.getResources().getString(R.string.word).toUpperCase());
                                                // The result shows game.answerWord instead of a
                                                // score, and winView is hidden before
                                                // ShowPanelAnimRunnable2 brings up the panel at 2500
                                                // ms.
                                                TextView textView = game.resultText;
                                                textView.setText(game.answerWord);
                                                game.winView.setVisibility(View.GONE);
                                                new Handler().postDelayed(new ShowPanelAnimRunnable2(game), 2500);


                                            }

                                        }


                                    }
                                }


                            }//Set four end
                        }//Set three end

                    }//set two end

                }//set one end
                return;
            }

            default: {
                // Any index other than 0 to 3 types G, so an unexpected value still adds a letter.
                game.addLetter("G");
                return;
            }
        }
    }
}
