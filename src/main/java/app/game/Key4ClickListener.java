/*
 * Does for the card at index 4 what the other key listeners do for theirs: a tap plays a sound,
 * shows the card's letter and compares it with the character of currentWord that comes next.
 * Correct letters build up usedLetters; when it equals originalLetters the cards are disabled,
 * progress rises and a new round is started 2000 ms later. A wrong letter disables the cards, then
 * shakes the card, shows all letters and finally re-enables, flips and clears the attempt. All
 * delays are measured from the tap, on the looper of the thread that called onClick.
 */
package app.game;

import android.media.MediaPlayer;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import guess.anime.character.name.quiz.R;

import java.util.ArrayList;

public final class Key4ClickListener implements View.OnClickListener {
    public final WordQuizFragment game;

    public Key4ClickListener(WordQuizFragment t) {
        this.game = t;
    }

    @Override
    public final void onClick(View view) {
        WordQuizFragment t = this.game;
        try {

            if (t.tapSound != null)
                t.tapSound.release();
            // A fresh tap player replaces the released one each time; errors are swallowed so the
            // tap is still judged.
            t.tapSound = MediaPlayer.create(t.getActivity(), R.raw.tap);
            t.tapSound.start();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        t.showCardLetter(4);
        // The index of the next needed character equals the number of letters accepted so far; for
        // example, "DOG" with two letters used expects "G" on card 4.
        if (t.letters.get(4).equals("" + t.currentWord.charAt(t.usedLetters.size()))) {
            try {
                Handler popHandler = new Handler();
                popHandler.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        game.popCard(4);
                        try {
                            // A playing success clip is paused and released before a new one is
                            // created, so the old one doesn't keep playing.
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
                e.printStackTrace();
            }
            ArrayList<String> usedlettersu = t.usedLetters;
            // Appending keeps usedLetters in tap order, which the equality check below depends on.
            usedlettersu.add(usedlettersu.size(), t.letters.get(4));
            Log.d("gawjttt", "checkNumber: " + t.usedLetters.toString());
            Log.d("gawjttt", "imageNumber: " + t.letters.toString());
            // Until the whole sequence matches originalLetters, a correct tap ends here with only
            // the pop scheduled.
            if (!t.usedLetters.equals(t.originalLetters)) return;
            // The word is spelled: no card takes a tap until the next round turns them face down
            t.disableCards();
            // Word completed: advance progress, or jump past the maximum when near it
            if (t.progress + 3000 < t.maxProgress) {
                t.progress += 3000;
            } else {
                // Near the top the value is set past maxProgress instead of being capped; for
                // example, maxProgress 9000 and progress 6500 give 9100.
                t.progress = t.maxProgress + 100;
            }
            Handler successHandler = new Handler();

            successHandler.postDelayed(new Runnable() {

                @Override
                public void run() {

                    try {
                        game.animationView.playAnimation();
                        MediaPlayer successSound = MediaPlayer.create(game.requireActivity(), R.raw.successold);
                        // The one-shot player releases itself when the clip finishes, so no field
                        // keeps it.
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
                    // At 2000 ms the next round starts, after the 700 ms pop and the 900 ms
                    // celebration.
                    game.startRound();
                }
            }, 2000L);
        } else {

            // No card responds to taps from here until enableCards runs at 3000 ms.
            t.disableCards();
            Handler showHandler = new Handler();
            showHandler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    try {
                        game.shakeCard(4);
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
                        // At 1000 ms every card's letter is revealed, between the shake at 700 ms
                        // and the reset at 3000 ms.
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
                        // Emptying usedLetters makes the next tap compare against the first
                        // character of the word.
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
