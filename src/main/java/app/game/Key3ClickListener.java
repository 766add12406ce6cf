/*
 * Handles a tap on the card at index 3: it plays a tap sound, reveals the card and checks its
 * letter against the next character the word needs. A right letter is appended to usedLetters, and
 * once that list equals originalLetters the cards are locked, progress grows and startRound runs.
 * A wrong letter locks the cards and schedules a shake, a reveal of all letters and a reset. Every
 * delay counts from the tap itself, so the posted steps run on the clicking thread's looper in
 * delay order rather than one after another.
 */
package app.game;

import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import guess.anime.character.name.quiz.R;

import java.util.ArrayList;

public final class Key3ClickListener implements View.OnClickListener {
    public final WordQuizFragment game;

    public Key3ClickListener(WordQuizFragment t) {
        this.game = t;
    }

    @Override
    public final void onClick(View view) {
        WordQuizFragment t = this.game;
        try {

            if (t.tapSound != null)
                t.tapSound.release();
            // The previous tap player is released first, so quick taps don't pile up players; a
            // failure is caught so the letter check still runs.
            t.tapSound = MediaPlayer.create(t.getActivity(), R.raw.tap);
            t.tapSound.start();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        t.showCardLetter(3);
        // The expected letter is the character of currentWord at the count of letters already
        // accepted, made a String to match the list entry. For example, with currentWord "CAT" and
        // one letter used, card 3 must hold "A". charAt needs usedLetters to be shorter than
        // currentWord.
        if (t.letters.get(3).equals("" + t.currentWord.charAt(t.usedLetters.size()))) {
            try {
                Handler popHandler = new Handler();
                popHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        game.popCard(3);
                        try {
                            // The success player is replaced only when one already exists; with a
                            // null field no sound plays here.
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
                // Only errors from creating the handler or posting land here; anything thrown
                // inside run() happens later on the looper.
                e.printStackTrace();
            }
            ArrayList<String> usedlettersu = t.usedLetters;
            // Inserting at the current size appends, so usedLetters keeps the tapped order.
            usedlettersu.add(usedlettersu.size(), t.letters.get(3));
            Log.d("gawjttt", "checkNumber: " + t.usedLetters.toString());
            Log.d("gawjttt", "imageNumber: " + t.letters.toString());
            // ArrayList equality is element by element in order, so the word counts as done only
            // when the tapped sequence matches originalLetters exactly.
            if (!t.usedLetters.equals(t.originalLetters)) return;
            // The word is spelled: no card takes a tap until the next round turns them face down
            t.disableCards();
            // Word completed: advance progress, or jump past the maximum when near it
            if (t.progress + 3000 < t.maxProgress) {
                // With maxProgress 10000, progress 6000 becomes 9000, while 7000 fails the test
                // (10000 is not below 10000) and becomes 10100.
                t.progress += 3000;
            } else {
                t.progress = t.maxProgress + 100;
            }
            Handler successHandler = new Handler();

            successHandler.postDelayed(new Runnable() {

                @Override
                public void run() {

                    try {
                        game.animationView.playAnimation();
                        // requireActivity throws IllegalStateException once the fragment is
                        // detached, the only exception caught here.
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
                    game.startRound();
                }
            }, 2000L);
        } else {

            // Locking at once means no other tap is judged while the fail steps, which end with
            // enableCards at 3000 ms, play out.
            t.disableCards();
            Handler showHandler = new Handler();
            showHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    try {
                        game.shakeCard(3);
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
                        // Clearing usedLetters restarts the spelling, so the next tap is checked
                        // against the first character of currentWord again.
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
