/*
 * Handles a tap on the card at index 5: after a tap sound and revealing the card, it checks the
 * card's letter against the character of currentWord at the position given by how many letters
 * have been accepted. On a match the letter joins usedLetters, and when the list equals
 * originalLetters the cards are disabled, progress is raised and startRound is posted for 2000 ms.
 * On a mismatch it disables the cards and posts a shake with fail sound, a full reveal and a reset
 * that clears usedLetters. The runnables work on the shared fragment fields, and every delay runs
 * from the tap.
 */
package app.game;

import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import guess.anime.character.name.quiz.R;

import java.util.ArrayList;

public final class Key5ClickListener implements View.OnClickListener {
    public final WordQuizFragment game;

    public Key5ClickListener(WordQuizFragment t) {
        this.game = t;
    }

    @Override
    public final void onClick(View view) {
        WordQuizFragment t = this.game;
        try {

            if (t.tapSound != null)
                t.tapSound.release();
            // Releasing the old tap player before creating another keeps only one alive; a failed
            // sound does not stop the check below.
            t.tapSound = MediaPlayer.create(t.getActivity(), R.raw.tap);
            t.tapSound.start();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        t.showCardLetter(5);
        // The comparison needs usedLetters to be shorter than currentWord for charAt to succeed;
        // for example, "SUN" with no letters used expects "S" on card 5.
        if (t.letters.get(5).equals("" + t.currentWord.charAt(t.usedLetters.size()))) {
            try {
                Handler popHandler = new Handler();
                popHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        try {
                            // popCard has its own try, so if it throws the success sound below
                            // still plays.
                            game.popCard(5);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // Nothing plays when successSound is null, since a new player is only
                            // created to replace an existing one.
                            if (game.successSound != null) {
                                if (game.successSound.isPlaying()) {
                                    game.successSound.pause();
                                }
                                game.successSound.release();
                                game.successSound = MediaPlayer.create(game.getActivity(), R.raw.success);
                                game.successSound.start();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 700L);
            }
            catch (Exception e) {
                // Catches only errors from making the handler or posting; errors inside run()
                // surface later on the looper.
                e.printStackTrace();
            }
            ArrayList<String> usedlettersu = t.usedLetters;
            // Adding at index size() appends, keeping the letters in tap order for the comparison
            // below.
            usedlettersu.add(usedlettersu.size(), t.letters.get(5));
            Log.d("gawjttt", "checkNumber: " + t.usedLetters.toString());
            Log.d("gawjttt", "imageNumber: " + t.letters.toString());
            // The round is complete only when both lists hold the same letters in the same order;
            // any shorter sequence returns here.
            if (!t.usedLetters.equals(t.originalLetters)) return;
            // The word is spelled: no card takes a tap until the next round turns them face down
            t.disableCards();
            // Word completed: advance progress, or jump past the maximum when near it
            if (t.progress + 3000 < t.maxProgress) {
                t.progress += 3000;
            } else {
                // For example, maxProgress 12000 and progress 9500 fail the test (12500 is not
                // below 12000), so progress becomes 12100.
                t.progress = t.maxProgress + 100;
            }
            Handler successHandler = new Handler();

            successHandler.postDelayed(new Runnable() {

                @Override
                public void run() {

                    try {
                        game.animationView.playAnimation();
                        // Only IllegalStateException is caught, which requireActivity throws if
                        // the fragment has left its activity; other errors propagate.
                        MediaPlayer successSound = MediaPlayer.create(game.requireActivity(), R.raw.successold);
                        successSound.setOnCompletionListener(MediaPlayer::release);
                        successSound.start();
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            }, 900L);

            Log.d("wordsize", "progressVal: " + t.progress);
            Handler roundHandler = new Handler();
            roundHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    // Runs at 2000 ms, after the pop at 700 ms and the celebration at 900 ms.
                    game.startRound();
                }
            }, 2000L);
        } else {

            // Disabling before the delayed steps stops further taps from being judged until
            // enableCards at 3000 ms.
            t.disableCards();
            Handler showHandler = new Handler();
            showHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    try {
                        game.shakeCard(5);
                        MediaPlayer failSound = MediaPlayer.create(game.getActivity(), R.raw.game_fail_sound);
                        failSound.setOnCompletionListener(MediaPlayer::release);
                        failSound.start();

                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 700L);

            Handler cardHandler = new Handler();
            cardHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    try {
                        // At 1000 ms all letters are shown, between the shake at 700 ms and the
                        // reset at 3000 ms.
                        game.showAllCardLetters();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1000L);

            Handler flipHandler = new Handler();
            flipHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    try {
                        game.enableCards();
                        game.flipAllCardsToBack();
                        // Clearing the accepted letters makes the next tap compare against the
                        // word's first character.
                        game.usedLetters.clear();
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 3000L);
        }
    }
}
