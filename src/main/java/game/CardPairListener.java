/*
 * Each slot's click works on CardFindFragment's shared fields. cardStates marks face-up slots with
 * 1, and imageIndices maps a slot to an image in imageUrls. lastFlipIndex and lastImageIndex hold
 * the open first card of a pair, where 100 means none is open. The tap sound plays before any
 * check. A card flips by shrinking scaleX to 0, loading its image and growing back.
 */
package game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import com.rentavik.wordle.cards.CardFindFragment;
import com.squareup.picasso.Picasso;

import guess.anime.character.name.quiz.R;

/**
 * The pair matching of the image memory game, for the card at one slot: a face-down card turns
 * face up; the second card of a pair stays up when it matches the first and both turn back after
 * a shake when it does not; the last pair deals a new round.
 */
public abstract class CardPairListener implements View.OnClickListener {
    public final CardFindFragment fragment;
    public final int slot;

    protected CardPairListener(CardFindFragment fragment, int slot) {
        this.fragment = fragment;
        this.slot = slot;
    }

    @Override
    public final void onClick(View v) {
        CardFindFragment f = fragment;
        try {
            if (f.tapSound != null) {
                f.tapSound.release();
            }
            f.tapSound = MediaPlayer.create(f.getActivity(), R.raw.tap);
            f.tapSound.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A slot whose state is not 0, already up or matched, ignores the tap after the sound has
        // played.
        if (f.cardStates.get(slot) != 0) {
            return;
        }
        // The slot picks the card view and its image view by position, so slot must be 0 to 5.
        View card = new View[] {f.cardOne, f.cardTwo, f.cardThree, f.cardFour, f.cardFive, f.cardSix}[slot];
        ImageView image = new ImageView[] {f.cardImageOne, f.cardImageTwo, f.cardImageThree, f.cardImageFour,
                f.cardImageFive, f.cardImageSix}[slot];
        ObjectAnimator flipOut = ObjectAnimator.ofFloat(card, "scaleX", 1f, 0f);
        ObjectAnimator flipIn = ObjectAnimator.ofFloat(card, "scaleX", 0f, 1f);
        flipOut.setInterpolator(new DecelerateInterpolator());
        flipIn.setInterpolator(new AccelerateDecelerateInterpolator());
        // The image is swapped while the card is edge-on at scaleX 0, then flipIn grows it back; a
        // failed load is printed and the flip still completes.
        flipOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                try {
                    Picasso.get().load(f.imageUrls.getString(f.imageIndices.get(slot))).fit().centerCrop().into(image);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                flipIn.start();
            }
        });
        flipOut.start();
        // The state is set at once, before the animation ends, so a second tap on this slot during
        // the flip is ignored.
        f.cardStates.set(slot, 1);
        if (f.lastImageIndex == 100) {
            // the first card of a pair
            f.lastFlipIndex = slot;
            f.lastImageIndex = f.imageIndices.get(slot);
        } else if (f.imageIndices.get(slot) == f.lastImageIndex) {
            // On a match the first slot moves to previousImageIndex so the delayed pulse can still
            // reach it, and both pair fields reset to 100 at once so the next tap starts a new
            // pair.
            f.previousImageIndex = f.lastFlipIndex;
            f.lastFlipIndex = 100;
            f.lastImageIndex = 100;
            new Handler().postDelayed(() -> {
                f.pulseCard(slot);
                f.pulseCard(f.previousImageIndex);
                try {
                    // Success sound plays only when successSound was already set; it is released
                    // and recreated each time.
                    if (f.successSound != null) {
                        f.successSound.release();
                        f.successSound = MediaPlayer.create(f.getActivity(), R.raw.success);
                        f.successSound.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }, 700);
            // No slot at 0 means every pair is matched: the popper plays at 900 ms and a new game
            // starts at 2000 ms from the stored cardGuessData, or "" if none was stored.
            if (!f.cardStates.contains(0)) {
                new Handler().postDelayed(() -> {
                    try {
                        f.popperView.playAnimation();
                        MediaPlayer successSound = MediaPlayer.create(f.getActivity(), R.raw.successold);
                    successSound.setOnCompletionListener(MediaPlayer::release);
                    successSound.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }, 900);
                new Handler().postDelayed(() -> {
                    try {
                        f.startGame(f.requireActivity()
                                .getSharedPreferences(f.requireActivity().getPackageName(), Context.MODE_PRIVATE)
                                .getString("cardGuessData", ""));
                    } catch (Exception e) {
                        // the player has left: no new round
                        e.printStackTrace();
                    }
                }, 2000);
            }
        } else {
            // cards stay disabled until both are turned back
            f.disableCards();
            new Handler().postDelayed(() -> {
                f.shakeCard(slot);
                f.shakeCard(f.lastFlipIndex);
            }, 700);
            // At 2000 ms both cards go back to 0 and flip face down; lastFlipIndex is used before
            // it resets to 100, so this order must stay. Cards stay disabled meanwhile, so no tap
            // changes it first.
            new Handler().postDelayed(() -> {
                f.enableCards();
                f.cardStates.set(f.lastFlipIndex, 0);
                f.cardStates.set(slot, 0);
                f.flipCard(slot);
                f.flipCard(f.lastFlipIndex);
                f.lastFlipIndex = 100;
                f.lastImageIndex = 100;
            }, 2000);
        }
    }
}
