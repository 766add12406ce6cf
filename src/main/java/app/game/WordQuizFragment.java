/*
 * Runs one timed level of a letter-card word game inside a fragment: the level name picks a layout
 * with four, five or six cards, and the level's words arrive as a JSON array string. Each round
 * picks a random word and lays its shuffled letters face up on the cards. After a countdown it
 * flips every card face down and enables it, and taps go to separate listener objects built with
 * this fragment. One main-thread timer drains the shared progress value by 100 ms per tick, counts
 * a solved word whenever progress rises between ticks, and opens a ResultFragment when time runs
 * out or progress passes maxProgress. startRound relies on the views and lists set up in
 * onViewCreated, and onDestroy stops the timer and frees both sounds.
 */
package app.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

import guess.anime.character.name.quiz.R;

/**
 * Everything in the level runs on the main thread: the tick loop, the delayed handlers of
 * startRound and the animator callbacks all share the fields below without locking.
 */
public class WordQuizFragment extends Fragment {
    /**
     * Time budget in milliseconds, since the timer subtracts 100 every 100 ms tick: with no solved
     * words a level lasts 450 ticks, about 45 seconds. It is also the upper bound, and a progress
     * value above it ends the level.
     */
    public final int maxProgress = 45000;
    public ImageView backButton;
    /**
     * Cards are addressed by index 0 to 5 (cardOne to cardSix) in every helper below; level four
     * uses the first four, five the first five and any other level all six.
     */
    public CardView cardOne, cardTwo, cardThree, cardFour, cardFive, cardSix;
    /**
     * Card-back images, shown while a card is face down and hidden while its letter is shown.
     */
    public ImageView imageOne, imageTwo, imageThree, imageFour, imageFive, imageSix;
    /**
     * Letter faces of the cards; the view at index i shows letters.get(i).
     */
    public TextView letterOne, letterTwo, letterThree, letterFour, letterFive, letterSix;
    /**
     * countDownView plays the pre-round countdown: startRound shows it at 1500 ms and hides it
     * again at 4000 ms.
     */
    public LottieAnimationView animationView, countDownView;

    /**
     * headText shows the word during the face-up preview and collapses when the countdown starts;
     * subHeadText shows the same word once the cards are face down.
     */
    public TextView headText, subHeadText;
    /**
     * Set from the arguments in onCreateView; stays empty when there are no arguments, which
     * behaves like a six-card level everywhere a level check is made.
     */
    public String level = "";
    /**
     * Letters of currentWord in their original order, one single-character string each, rebuilt
     * every round.
     */
    public ArrayList<String> originalLetters;
    /**
     * The same letters after shuffling; index i is the letter printed on card i.
     */
    public ArrayList<String> letters;
    /**
     * Emptied at the start of every round.
     */
    public ArrayList<String> usedLetters;
    /**
     * Remaining time in milliseconds, shared between the tick loop and any code that adds time;
     * the loop treats a rise between two ticks as a solved word.
     */
    public int progress = 0;
    public String currentWord = "";
    /**
     * JSON array of the level's words as received in the arguments; handed on unchanged to the
     * result screen.
     */
    public String levelData;
    /**
     * Words parsed from levelData; startRound picks from it at random, and an empty list makes
     * startRound stop before any letters are set.
     */
    public ArrayList<String> wordList;
    /**
     * Created in onViewCreated and released in onDestroy.
     */
    public MediaPlayer successSound, tapSound;
    /** Milliseconds played and words solved in this level. */
    public int elapsed = 0, wordsSolved = 0;
    /**
     * Bound to the main looper so ticks can update the progress bar directly; onDestroy clears
     * every callback posted to it.
     */
    private final Handler timer = new Handler(Looper.getMainLooper());

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Hides the status bar; the catch keeps inflation going when there is no activity window
        // to change.
        try {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // level must be read before the inflate below, because it picks the layout.
            if (getArguments() != null) {
                level = getArguments().getString("level");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // "four" inflates fragment_text_four, "five" inflates fragment_text_five, and any other
        // value, including an empty one, inflates fragment_text_find.
        View view = inflater.inflate(level.equals("four") ? guess.anime.character.name.quiz.R.layout.fragment_text_four : level.equals("five") ? guess.anime.character.name.quiz.R.layout.fragment_text_five : guess.anime.character.name.quiz.R.layout.fragment_text_find, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        animationView = view.findViewById(guess.anime.character.name.quiz.R.id.animationView);
        countDownView = view.findViewById(R.id.countDownView);
        levelData = getArguments().getString("levelData");
        wordList = new ArrayList<>();
        Log.d("aegeg", "sixLetterWords: " + wordList);
        try {
            // Each array element becomes one word in order; a string that fails to parse is logged
            // and leaves wordList empty, or holding the words read before the failing element.
            JSONArray words = new JSONArray(levelData);
            wordList.clear();
            for (int i = 0; i < words.length(); i++) {
                String word = words.getString(i);
                wordList.add(word);
            }
            Log.d("aegeg", "sixLetterWords: " + words);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // MediaPlayer.create returns null when it cannot create a player, which is why onDestroy
        // checks both players before releasing them.
        successSound = MediaPlayer.create(getActivity(), guess.anime.character.name.quiz.R.raw.success);
        tapSound = MediaPlayer.create(getActivity(), guess.anime.character.name.quiz.R.raw.tap);

        letters = new ArrayList<>();
        usedLetters = new ArrayList<>();
        originalLetters = new ArrayList<>();
        ProgressBar progressBar = view.findViewById(R.id.progressBar);
        // Max and current value both start at maxProgress, so the bar begins full and empties as
        // time drains.
        progressBar.setMax(maxProgress);
        progress = maxProgress;
        progressBar.setProgress(progress);
        // The bar counts down; a solved word adds time. Running out, or a solved word that goes
        // past maxProgress, ends the level.
        timer.postDelayed(new Runnable() {
            // Progress as of the previous tick, starting at the full value; a higher progress on
            // the next tick means time was added in between.
            int shown = progress;

            @Override
            public void run() {
                // Counted before the end check, so the word whose added time pushes progress past
                // maxProgress still counts.
                if (progress > shown) {
                    wordsSolved++;
                }
                // Returning without reposting stops the loop, so showResult runs once. Example:
                // with no solved words progress reaches 0 after 450 ticks, and the 451st tick ends
                // the level with elapsed at 45000.
                if (progress <= 0 || progress > maxProgress) {
                    showResult();
                    return;
                }
                progress -= 100;
                elapsed += 100;
                // Refreshed after the decrement, so the next tick compares against the value this
                // tick left and does not see its own decrement as a change.
                shown = progress;
                progressBar.setProgress(progress);
                // The loop runs from view creation onward, so the face-up preview and countdown of
                // every round also use up time.
                timer.postDelayed(this, 100);
            }
        }, 100);


        backButton = view.findViewById(R.id.backButton);
        cardOne = view.findViewById(R.id.cardOne);
        cardTwo = view.findViewById(R.id.cardTwo);
        cardThree = view.findViewById(R.id.cardThree);
        cardFour = view.findViewById(R.id.cardFour);
        cardFive = view.findViewById(R.id.cardFive);
        cardSix = view.findViewById(R.id.cardSix);
        imageOne = view.findViewById(R.id.imgOne);
        imageTwo = view.findViewById(R.id.imgTwo);
        imageThree = view.findViewById(R.id.imgThree);
        imageFour = view.findViewById(R.id.imgFour);
        imageFive = view.findViewById(R.id.imgFive);
        imageSix = view.findViewById(R.id.imgSix);
        letterOne = view.findViewById(R.id.textView1);
        letterTwo = view.findViewById(R.id.textView2);
        letterThree = view.findViewById(R.id.textView3);
        letterFour = view.findViewById(R.id.textView4);
        letterFive = view.findViewById(R.id.textView5);
        letterSix = view.findViewById(R.id.textView6);
        headText = view.findViewById(R.id.headText);
        subHeadText = view.findViewById(R.id.headText1);

        // Must come after every view lookup above, since it touches the cards, letter views and
        // headings directly.
        startRound();

        // set onclick listeners
        backButton.setOnClickListener(new BackButtonListener(this));
        // Each card gets its own listener object built with this fragment; cardFour to cardSix use
        // the Key3 to Key5 classes.
        cardOne.setOnClickListener(new CardOneClickListener(this));
        cardTwo.setOnClickListener(new CardTwoClickListener(this));
        cardThree.setOnClickListener(new CardThreeClickListener(this));
        cardFour.setOnClickListener(new Key3ClickListener(this));
        cardFive.setOnClickListener(new Key4ClickListener(this));
        cardSix.setOnClickListener(new Key5ClickListener(this));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Back finishes the host activity instead of popping back to an earlier fragment.
            OnBackPressedCallback callback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    try {
                        WordQuizFragment.this.getActivity().finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            try {
                // Registered with this fragment as lifecycle owner, so the callback is active only
                // while the fragment is started and is dropped when it is destroyed.
                requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending tick, so the level timer cannot call showResult after
        // the fragment is gone.
        timer.removeCallbacksAndMessages(null);
        if (successSound != null) successSound.release();
        if (tapSound != null) tapSound.release();
        super.onDestroy();
    }

    /**
     * Opens the result of the level: the words solved and the seconds played.
     */
    public void showResult() {
        Bundle arguments = new Bundle();
        arguments.putString("level", level);
        arguments.putString("levelData", levelData);
        // wordNumber is the solved-word count; totalTime is elapsed in whole seconds, truncated by
        // integer division, so 12300 ms becomes 12.
        arguments.putInt("wordNumber", wordsSolved);
        arguments.putInt("totalTime", elapsed / 1000);
        // The result is swapped into this fragment's own container id, so it takes the level's
        // place in the same container.
        ResultFragment result = new ResultFragment();
        result.setArguments(arguments);
        // the clock runs on while the app is in the background; the result waits for the player
        getParentFragmentManager().beginTransaction().replace(getId(), result).commitAllowingStateLoss();
    }

    /**
     * Scales card num up by 10 percent over 300 ms and back over another 300 ms; a num outside 0
     * to 5 does nothing.
     */
    public void popCard(int num) {
        Log.d("ggegr", "num: " + num);
        try {
            if (num == 0) {
                cardOne.animate()
                        .scaleX(1.1f)
                        .scaleY(1.1f)
                        .setDuration(300)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                // The return leg is started from the end action so the two scale
                                // steps run one after the other instead of the second replacing
                                // the first.
                                cardOne.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300);
                            }
                        });
            } else if (num == 1) {
                cardTwo.animate()
                        .scaleX(1.1f)
                        .scaleY(1.1f)
                        .setDuration(300)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                cardTwo.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300);
                            }
                        });
            } else if (num == 2) {
                cardThree.animate()
                        .scaleX(1.1f)
                        .scaleY(1.1f)
                        .setDuration(300)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                cardThree.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300);
                            }
                        });
            } else if (num == 3) {
                cardFour.animate()
                        .scaleX(1.1f)
                        .scaleY(1.1f)
                        .setDuration(300)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                cardFour.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300);
                            }
                        });
            } else if (num == 4) {
                cardFive.animate()
                        .scaleX(1.1f)
                        .scaleY(1.1f)
                        .setDuration(300)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                cardFive.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300);
                            }
                        });
            } else if (num == 5) {
                cardSix.animate()
                        .scaleX(1.1f)
                        .scaleY(1.1f)
                        .setDuration(300)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                cardSix.animate().scaleX(1.0f).scaleY(1.0f).setDuration(300);
                            }
                        });
            }
        } catch (Exception e) {
            Log.d("ggegr", "error: " + e.getMessage());
            e.printStackTrace();
        }

    }

    // shake the cards function
    public void shakeCard(int num) {
        // vibrate the device
        Vibrator vibrator = (Vibrator) getActivity().getSystemService(Context.VIBRATOR_SERVICE);
        // Vibrates for 100 ms on every call, even when num matches no card.
        vibrator.vibrate(100);

        try {
            if (num == 0) {
                // shake_anim is loaded fresh for each call and played on the card at index num;
                // other indexes only vibrate.
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_anim);
                cardOne.startAnimation(animation);
            } else if (num == 1) {
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_anim);
                cardTwo.startAnimation(animation);
            } else if (num == 2) {
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_anim);
                cardThree.startAnimation(animation);
            } else if (num == 3) {
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_anim);
                cardFour.startAnimation(animation);
            } else if (num == 4) {
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_anim);
                cardFive.startAnimation(animation);
            } else if (num == 5) {
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_anim);
                cardSix.startAnimation(animation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // disable cards
    public void disableCards() {
        // Turns off all six cards whatever the level; flipCardToBack turns them back on one by
        // one.
        cardOne.setEnabled(false);
        cardTwo.setEnabled(false);
        cardThree.setEnabled(false);
        cardFour.setEnabled(false);
        cardFive.setEnabled(false);
        cardSix.setEnabled(false);
    }

    // enable cards
    public void enableCards() {
        // startRound does not call this; after a round starts, cards are re-enabled by
        // flipCardToBack.
        cardOne.setEnabled(true);
        cardTwo.setEnabled(true);
        cardThree.setEnabled(true);
        cardFour.setEnabled(true);
        cardFive.setEnabled(true);
        cardSix.setEnabled(true);
    }

    // slide a card in downwards
    public void slideInCardDown(int num) {
        // set visibility
        if (level.equals("four")) {
            cardOne.setVisibility(View.VISIBLE);
            cardTwo.setVisibility(View.VISIBLE);
            cardThree.setVisibility(View.VISIBLE);
            cardFour.setVisibility(View.VISIBLE);

        } else {
            cardOne.setVisibility(View.VISIBLE);
            cardTwo.setVisibility(View.VISIBLE);
            cardThree.setVisibility(View.VISIBLE);
            cardFour.setVisibility(View.VISIBLE);
            cardFive.setVisibility(View.VISIBLE);
            if (!level.equals("five")) {
                cardSix.setVisibility(View.VISIBLE);
            }
        }


        // The visibility block above shows the level's whole card set on every call, not only card
        // num, undoing the INVISIBLE state set in startRound just before the slide plays.
        try {
            if (num == 0) {
                // push_down_in is loaded per card; a num outside 0 to 5 only updates visibility.
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_in);
                cardOne.startAnimation(animation);
            } else if (num == 1) {
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_in);
                cardTwo.startAnimation(animation);
            } else if (num == 2) {
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_in);
                cardThree.startAnimation(animation);
            } else if (num == 3) {
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_in);
                cardFour.startAnimation(animation);
            } else if (num == 4) {
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_in);
                cardFive.startAnimation(animation);
            } else if (num == 5) {
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_in);
                cardSix.startAnimation(animation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    // slide a card in upwards
    public void slideInCardUp(int num) {
        // set visibility
        if (level.equals("four")) {
            cardOne.setVisibility(View.VISIBLE);
            cardTwo.setVisibility(View.VISIBLE);
            cardThree.setVisibility(View.VISIBLE);
            cardFour.setVisibility(View.VISIBLE);

        } else {
            cardOne.setVisibility(View.VISIBLE);
            cardTwo.setVisibility(View.VISIBLE);
            cardThree.setVisibility(View.VISIBLE);
            cardFour.setVisibility(View.VISIBLE);
            cardFive.setVisibility(View.VISIBLE);
            if (!level.equals("five")) {
                cardSix.setVisibility(View.VISIBLE);
            }
        }


        try {
            if (num == 0) {
                // Same steps as slideInCardDown with push_up_in; startRound plays it on the
                // higher-numbered cards while the lower ones slide down.
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_in);
                cardOne.startAnimation(animation);
            } else if (num == 1) {
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_in);
                cardTwo.startAnimation(animation);
            } else if (num == 2) {
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_in);
                cardThree.startAnimation(animation);
            } else if (num == 3) {
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_in);
                cardFour.startAnimation(animation);
            } else if (num == 4) {
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_in);
                cardFive.startAnimation(animation);
            } else if (num == 5) {
                Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_in);
                cardSix.startAnimation(animation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    // flip all cards to show their backs
    public void flipAllCardsToBack() {
        // Shows the word again under the heading as the letters go face down.
        subHeadText.setVisibility(View.VISIBLE);
        // Flips six cards whatever the level; each flip re-enables its card, so after this call
        // all six cards are enabled.
        flipCardToBack(0);
        flipCardToBack(1);
        flipCardToBack(2);
        flipCardToBack(3);
        flipCardToBack(4);
        flipCardToBack(5);
    }


    // flip all cards to reveal their letters
    public void showAllCardLetters() {
        // Each showCardLetter catches its own failures, so a missing letter on one card does not
        // stop the other cards from flipping.
        try {
            showCardLetter(0);
            showCardLetter(1);
            showCardLetter(2);
            showCardLetter(3);
            showCardLetter(4);
            showCardLetter(5);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // flip one card to its back
    public void flipCardToBack(int num) {
        try {
            if (num == 0) {
                // The card is enabled when the flip starts, before the back image appears.
                cardOne.setEnabled(true);
                // A flip is two halves on scaleX: oa3 shrinks the card to zero width and oa4 grows
                // it back; no duration is set, so both use the animator default.
                ObjectAnimator oa3 = ObjectAnimator.ofFloat(cardOne, "scaleX", 1f, 0f);
                ObjectAnimator oa4 = ObjectAnimator.ofFloat(cardOne, "scaleX", 0f, 1f);

                oa3.setInterpolator(new DecelerateInterpolator());
                oa4.setInterpolator(new AccelerateDecelerateInterpolator());
                // The face is swapped in oa3's end callback, while the card has zero width, so the
                // change is not seen; oa4 starts only from there, which keeps the two halves in
                // order.
                oa3.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // set the image
                        imageOne.setVisibility(View.VISIBLE);
                        letterOne.setVisibility(View.GONE);
                        imageOne.setImageResource(R.drawable.card_back);

                        oa4.start();
                    }
                });
                oa3.start();
            } else if (num == 1) {
                cardTwo.setEnabled(true);
                ObjectAnimator oa3 = ObjectAnimator.ofFloat(cardTwo, "scaleX", 1f, 0f);
                ObjectAnimator oa4 = ObjectAnimator.ofFloat(cardTwo, "scaleX", 0f, 1f);

                oa3.setInterpolator(new DecelerateInterpolator());
                oa4.setInterpolator(new AccelerateDecelerateInterpolator());
                oa3.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // set the image
                        imageTwo.setVisibility(View.VISIBLE);
                        letterTwo.setVisibility(View.GONE);
                        imageTwo.setImageResource(R.drawable.card_back);

                        oa4.start();
                    }
                });
                oa3.start();
            } else if (num == 2) {
                cardThree.setEnabled(true);
                ObjectAnimator oa3 = ObjectAnimator.ofFloat(cardThree, "scaleX", 1f, 0f);
                ObjectAnimator oa4 = ObjectAnimator.ofFloat(cardThree, "scaleX", 0f, 1f);

                oa3.setInterpolator(new DecelerateInterpolator());
                oa4.setInterpolator(new AccelerateDecelerateInterpolator());
                oa3.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // set the image
                        imageThree.setVisibility(View.VISIBLE);
                        letterThree.setVisibility(View.GONE);
                        imageThree.setImageResource(R.drawable.card_back);

                        oa4.start();
                    }
                });
                oa3.start();
            } else if (num == 3) {
                cardFour.setEnabled(true);
                ObjectAnimator oa3 = ObjectAnimator.ofFloat(cardFour, "scaleX", 1f, 0f);
                ObjectAnimator oa4 = ObjectAnimator.ofFloat(cardFour, "scaleX", 0f, 1f);

                oa3.setInterpolator(new DecelerateInterpolator());
                oa4.setInterpolator(new AccelerateDecelerateInterpolator());
                oa3.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // set the image
                        imageFour.setVisibility(View.VISIBLE);
                        letterFour.setVisibility(View.GONE);
                        imageFour.setImageResource(R.drawable.card_back);

                        oa4.start();
                    }
                });
                oa3.start();
            } else if (num == 4) {
                cardFive.setEnabled(true);
                ObjectAnimator oa3 = ObjectAnimator.ofFloat(cardFive, "scaleX", 1f, 0f);
                ObjectAnimator oa4 = ObjectAnimator.ofFloat(cardFive, "scaleX", 0f, 1f);

                oa3.setInterpolator(new DecelerateInterpolator());
                oa4.setInterpolator(new AccelerateDecelerateInterpolator());
                oa3.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // set the image
                        imageFive.setVisibility(View.VISIBLE);
                        letterFive.setVisibility(View.GONE);
                        imageFive.setImageResource(R.drawable.card_back);

                        oa4.start();
                    }
                });
                oa3.start();
            } else {
                // Any num other than 0 to 4 lands in this branch and flips cardSix.
                cardSix.setEnabled(true);
                ObjectAnimator oa3 = ObjectAnimator.ofFloat(cardSix, "scaleX", 1f, 0f);
                ObjectAnimator oa4 = ObjectAnimator.ofFloat(cardSix, "scaleX", 0f, 1f);

                oa3.setInterpolator(new DecelerateInterpolator());
                oa4.setInterpolator(new AccelerateDecelerateInterpolator());
                oa3.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // set the image
                        imageSix.setVisibility(View.VISIBLE);
                        letterSix.setVisibility(View.GONE);
                        imageSix.setImageResource(R.drawable.card_back);

                        oa4.start();
                    }
                });
                oa3.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // flip one card to show its letter
    public void showCardLetter(int num) {
        try {
            if (num == 0) {
                // Same shrink, swap, grow flip as flipCardToBack, but the midpoint shows
                // letters.get(num) and the card's enabled state is left unchanged.
                ObjectAnimator oa3 = ObjectAnimator.ofFloat(cardOne, "scaleX", 1f, 0f);
                ObjectAnimator oa4 = ObjectAnimator.ofFloat(cardOne, "scaleX", 0f, 1f);

                oa3.setInterpolator(new DecelerateInterpolator());
                oa4.setInterpolator(new AccelerateDecelerateInterpolator());
                oa3.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // show the letter
                        try {
                            letterOne.setText(letters.get(0));
                            letterOne.setVisibility(View.VISIBLE);
                            imageOne.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        oa4.start();
                    }
                });
                oa3.start();
            } else if (num == 1) {
                ObjectAnimator oa3 = ObjectAnimator.ofFloat(cardTwo, "scaleX", 1f, 0f);
                ObjectAnimator oa4 = ObjectAnimator.ofFloat(cardTwo, "scaleX", 0f, 1f);

                oa3.setInterpolator(new DecelerateInterpolator());
                oa4.setInterpolator(new AccelerateDecelerateInterpolator());
                oa3.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // show the letter
                        try {
                            letterTwo.setText(letters.get(1));
                            letterTwo.setVisibility(View.VISIBLE);
                            imageTwo.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        oa4.start();
                    }
                });
                oa3.start();
            } else if (num == 2) {
                ObjectAnimator oa3 = ObjectAnimator.ofFloat(cardThree, "scaleX", 1f, 0f);
                ObjectAnimator oa4 = ObjectAnimator.ofFloat(cardThree, "scaleX", 0f, 1f);

                oa3.setInterpolator(new DecelerateInterpolator());
                oa4.setInterpolator(new AccelerateDecelerateInterpolator());
                oa3.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // show the letter
                        try {
                            letterThree.setText(letters.get(2));
                            letterThree.setVisibility(View.VISIBLE);
                            imageThree.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        oa4.start();
                    }
                });
                oa3.start();
            } else if (num == 3) {
                ObjectAnimator oa3 = ObjectAnimator.ofFloat(cardFour, "scaleX", 1f, 0f);
                ObjectAnimator oa4 = ObjectAnimator.ofFloat(cardFour, "scaleX", 0f, 1f);

                oa3.setInterpolator(new DecelerateInterpolator());
                oa4.setInterpolator(new AccelerateDecelerateInterpolator());
                oa3.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // show the letter
                        try {
                            letterFour.setText(letters.get(3));
                            letterFour.setVisibility(View.VISIBLE);
                            imageFour.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        oa4.start();
                    }
                });
                oa3.start();
            } else if (num == 4) {
                ObjectAnimator oa3 = ObjectAnimator.ofFloat(cardFive, "scaleX", 1f, 0f);
                ObjectAnimator oa4 = ObjectAnimator.ofFloat(cardFive, "scaleX", 0f, 1f);

                oa3.setInterpolator(new DecelerateInterpolator());
                oa4.setInterpolator(new AccelerateDecelerateInterpolator());
                oa3.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // show the letter
                        try {
                            // Throws when the round has fewer letters than num plus one, for
                            // example index 4 with a four-letter word; the catch leaves the card
                            // back showing, and oa4 still runs so the card regains full width.
                            letterFive.setText(letters.get(4));
                            letterFive.setVisibility(View.VISIBLE);
                            imageFive.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        oa4.start();
                    }
                });
                oa3.start();
            } else if (num == 5) {
                ObjectAnimator oa3 = ObjectAnimator.ofFloat(cardSix, "scaleX", 1f, 0f);
                ObjectAnimator oa4 = ObjectAnimator.ofFloat(cardSix, "scaleX", 0f, 1f);

                oa3.setInterpolator(new DecelerateInterpolator());
                oa4.setInterpolator(new AccelerateDecelerateInterpolator());
                oa3.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // show the letter
                        try {
                            letterSix.setText(letters.get(5));
                            letterSix.setVisibility(View.VISIBLE);
                            imageSix.setVisibility(View.GONE);
                        } catch (Exception e) {
                            Log.d("fawef", e.getMessage() + "");
                            e.printStackTrace();
                        }
                        oa4.start();
                    }
                });
                oa3.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Starts one round: hides and disables the level's cards, picks a word, lays its shuffled
     * letters face up, and posts the intro timeline on new main-thread handlers, all timed from
     * this call: both rows slide in at 1000 ms, the heading collapses and the countdown plays at
     * 1500 ms, and the cards flip face down at 4000 ms.
     */
    public void startRound() {
        // hide the sub heading, then clear the used letters
        subHeadText.setVisibility(View.GONE);
        try {
            usedLetters.clear();
            letters.clear();

            // disable cards
            disableCards();

            // set visibility of cards to invisible
            if (level.equals("four")) {
                // Cards start invisible so the slide-in animations can reveal them; slideInCardUp
                // and slideInCardDown make them visible again.
                cardOne.setVisibility(View.INVISIBLE);
                cardTwo.setVisibility(View.INVISIBLE);
                cardThree.setVisibility(View.INVISIBLE);
                cardFour.setVisibility(View.INVISIBLE);
            } else {
                cardOne.setVisibility(View.INVISIBLE);
                cardTwo.setVisibility(View.INVISIBLE);
                cardThree.setVisibility(View.INVISIBLE);
                cardFour.setVisibility(View.INVISIBLE);
                cardFive.setVisibility(View.INVISIBLE);
                if (!level.equals("five")) {
                    cardSix.setVisibility(View.INVISIBLE);
                }
            }

            // At 1500 ms, after the cards have slid in, the heading shrinks vertically to zero
            // over 500 ms and is then made INVISIBLE, the state the heading check further down
            // looks for in the next round.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // collapse the heading, then start the countdown
                    headText.animate()
                            .scaleX(1f)
                            .scaleY(0f)
                            .setDuration(500)
                            .withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    headText.setVisibility(View.INVISIBLE);
                                }
                            });

                    try {
                        // The countdown is shown and played only here; the 4000 ms step hides it
                        // again.
                        countDownView.setVisibility(View.VISIBLE);
                        countDownView.playAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 1500);

            // slide in cards
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Both slide-in steps share the 1000 ms delay, so the two groups arrive
                    // together; here four uses cards 2 and 3, five uses 3 and 4, and six-card
                    // levels add card 5.
                    if (level.equals("four")) {
                        slideInCardUp(2);
                        slideInCardUp(3);

                    } else {
                        slideInCardUp(3);
                        slideInCardUp(4);
                        if (!level.equals("five")) {
                            slideInCardUp(5);
                        }
                    }
                }
            }, 1000);

            // slide in cards
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The remaining cards slide down: 0 and 1 for four, 0 to 2 for the other
                    // levels.
                    if (level.equals("four")) {
                        slideInCardDown(0);
                        slideInCardDown(1);
                    } else {
                        slideInCardDown(0);
                        slideInCardDown(1);
                        slideInCardDown(2);
                    }
                }
            }, 1000);

            // pick a random word

            Random random = new Random();
            // Index in the range 0 to size minus 1, so 30 words give 0 to 29. An empty wordList
            // makes nextInt throw; the outer catch then skips everything below, so the slide-ins
            // and countdown already posted still play but the cards are never flipped face down.
            int imageIndex = random.nextInt(wordList.size());
            int imageNumber = imageIndex - 1;
            imageNumber = imageNumber % 20;
            Log.d("aegeg", imageIndex + " - 1 % 19: " + imageNumber);

            currentWord = wordList.get(imageIndex);


            // Heading and sub heading both get the word; the sub heading stays hidden until
            // flipAllCardsToBack.
            headText.setText(wordList.get(imageIndex));
            subHeadText.setText(wordList.get(imageIndex));

            // True once an earlier round's collapse has finished; this round then brings the
            // heading back by scaling it to full height.
            if (headText.getVisibility() == View.INVISIBLE) {
                headText.setVisibility(View.VISIBLE);
                headText.animate()
                        .scaleX(1f)
                        .scaleY(1f)
                        .setDuration(500);
            }
            letters.clear();

            originalLetters.clear();
            // Each character becomes a one-letter string at the same index in both lists; "PLANET"
            // gives P, L, A, N, E, T.
            for (int i = 0; i < currentWord.length(); i++) {
                letters.add(i, "" + currentWord.charAt(i));
                originalLetters.add(i, "" + currentWord.charAt(i));
            }
            Log.d("aegegimage", "imageNumber: " + letters);

            // Only letters is shuffled; originalLetters keeps the word's order, so the two lists
            // hold the same letters in different arrangements.
            Collections.shuffle(letters);


            // Fills four, five or six letter views by level. A word shorter than the level's card
            // count throws here and the outer catch also skips the face-down flip; a longer word
            // leaves its trailing letters off the cards.
            if (level.equals("four")) {
                letterOne.setText(letters.get(0));
                letterTwo.setText(letters.get(1));
                letterThree.setText(letters.get(2));
                letterFour.setText(letters.get(3));
            } else {
                letterOne.setText(letters.get(0));
                letterTwo.setText(letters.get(1));
                letterThree.setText(letters.get(2));
                letterFour.setText(letters.get(3));
                letterFive.setText(letters.get(4));
                if (!level.equals("five")) {
                    letterSix.setText(letters.get(5));
                }
            }

            // set visibility
            letterOne.setVisibility(View.VISIBLE);
            // All six letter views are shown and all images hidden, so every card in play opens
            // showing its letter for the preview.
            letterTwo.setVisibility(View.VISIBLE);
            letterThree.setVisibility(View.VISIBLE);
            letterFour.setVisibility(View.VISIBLE);
            letterFive.setVisibility(View.VISIBLE);
            letterSix.setVisibility(View.VISIBLE);

            // hide images
            imageOne.setVisibility(View.GONE);
            imageTwo.setVisibility(View.GONE);
            imageThree.setVisibility(View.GONE);
            imageFour.setVisibility(View.GONE);
            imageFive.setVisibility(View.GONE);
            imageSix.setVisibility(View.GONE);


            Log.d("aegegimage", "imageNumber: " + letters);

            // index lists filled with -1, one entry per letter
            ArrayList<Integer> passedImages = new ArrayList<>();
            ArrayList<Integer> passedImages1 = new ArrayList<>();
            for (int i = 0; i < letters.size(); i++) {
                passedImages.add(i, -1);
                passedImages1.add(i, -1);
            }


            // after the countdown, turn all cards face down
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // At 4000 ms the countdown is removed and the flip both hides the letters and
                    // enables the cards that disableCards turned off at the start of this round.
                    countDownView.setVisibility(View.GONE);
                    flipAllCardsToBack();
                }
            }, 4000);
        } catch (Exception e) {
            // A failure above is only logged; runnables already posted before it still run.
            e.printStackTrace();
        }

    }
}
