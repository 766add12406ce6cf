package app.game;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import guess.anime.character.name.quiz.R;

/**
 * The rules of a letter card tap, for the card at one index: a correct pick queues the letter
 * and, once the word is spelled, scores and starts the next round; a wrong pick resets the whole
 * attempt. Cards 3 to 5 have them written out in Key3..5ClickListener.
 */
public abstract class CardPickListener implements View.OnClickListener {
    public final WordQuizFragment game;
    public final int card;

    protected CardPickListener(WordQuizFragment game, int card) {
        this.game = game;
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        WordQuizFragment t = this.game;
        try {
            // The previous tap sound is released first, so rapid taps hold one player at most.
            if (t.tapSound != null)
                t.tapSound.release();
            t.tapSound = MediaPlayer.create(t.getActivity(), R.raw.tap);
            t.tapSound.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        t.showCardLetter(card);
        // A pick is correct when its letter equals the word's character at the next unfilled
        // position. For example, with two letters used, it is checked against charAt(2).
        if (t.letters.get(card).equals("" + t.currentWord.charAt(t.usedLetters.size()))) {
            new Handler().postDelayed(() -> {
                t.popCard(card);
                try {
                    if (t.successSound != null) {
                        if (t.successSound.isPlaying()) {
                            t.successSound.pause();
                        }
                        t.successSound.release();
                        t.successSound = MediaPlayer.create(t.getActivity(), R.raw.success);
                        t.successSound.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 700L);
            // The letter is appended at once, before the delayed pop, so the next tap checks the
            // following position.
            t.usedLetters.add(t.usedLetters.size(), t.letters.get(card));
            if (!t.usedLetters.equals(t.originalLetters)) return;
            // The word is spelled: no card takes a tap until the next round turns them face down
            t.disableCards();
            // Word completed: advance progress, or jump past the maximum, which ends the level
            if (t.progress + 3000 < t.maxProgress) {
                t.progress += 3000;
            } else {
                // For example, with progress 8000 and a maximum of 10000, 11000 is not below the
                // maximum, so progress becomes 10100.
                t.progress = t.maxProgress + 100;
            }
            new Handler().postDelayed(() -> {
                try {
                    t.animationView.playAnimation();
                    MediaPlayer successSound = MediaPlayer.create(t.requireActivity(), R.raw.successold);
                    successSound.setOnCompletionListener(MediaPlayer::release);
                    successSound.start();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
            }, 900L);
            // The next round starts at 2000 ms, after the 900 ms celebration has begun.
            new Handler().postDelayed(t::startRound, 2000L);
        } else {
            // Cards stay disabled until the 3000 ms reset, so no tap lands on a half-reset
            // attempt.
            t.disableCards();
            new Handler().postDelayed(() -> {
                try {
                    t.shakeCard(card);
                    MediaPlayer failSound = MediaPlayer.create(t.getActivity(), R.raw.game_fail_sound);
                    failSound.setOnCompletionListener(MediaPlayer::release);
                    failSound.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 700L);
            new Handler().postDelayed(t::showAllCardLetters, 1000L);
            new Handler().postDelayed(() -> {
                try {
                    t.enableCards();
                    t.flipAllCardsToBack();
                    // Clearing the used letters restarts the check from the word's first
                    // character.
                    t.usedLetters.clear();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 3000L);
        }
    }
}
