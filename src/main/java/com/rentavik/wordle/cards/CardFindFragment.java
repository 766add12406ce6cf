/*
 * Runs a six-card memory round. It gets a JSON array of image URLs either from a string cached in
 * shared preferences or through an HTTP request handled by GameDataHandler, and startGame then
 * deals three pairs of those images onto the cards. The cards animate in and show their faces for
 * five seconds, then each flips to a common back and becomes clickable. The back button and each
 * card get a listener built with this fragment, and the fields and animation helpers here are
 * public so that outside code can reach them. startGame relies on the views that onViewCreated
 * looks up, and the two sound players live from onViewCreated until onDestroyView.
 */
package com.rentavik.wordle.cards;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.loopj.android.http.AsyncHttpClient;
import com.squareup.picasso.Picasso;

import game.CardFiveClickListener;
import game.CardFourClickListener;
import game.CardOneClickListener;
import game.CardSixClickListener;
import game.CardThreeClickListener;
import game.CardTwoClickListener;
import game.BackButtonListener;
import game.GameDataHandler;

import guess.anime.character.name.quiz.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import org.json.JSONArray;


public class CardFindFragment extends Fragment {

    /**
     * Card positions 0 to 5 map to One to Six in the same order in every helper below.
     */
    public ImageView cardImageOne, cardImageTwo, cardImageThree, cardImageFour, cardImageFive, cardImageSix, backButton;
    public CardView cardOne, cardTwo, cardThree, cardFour, cardFive, cardSix;

    /**
     * countDownView plays while the faces are shown and is hidden when the cards flip.
     */
    public LottieAnimationView countDownView, popperView;
    /**
     * After startGame, entry i is the index into imageUrls of the picture on card i, and each
     * value appears exactly twice.
     */
    public ArrayList<Integer> imageIndices;
    public JSONArray imageUrls;
    /**
     * One entry per card; startGame resets all six to 0, and no other value is written here.
     */
    public ArrayList<Integer> cardStates;

    /**
     * Created in onViewCreated and released in onDestroyView, so they are only usable while the
     * view exists.
     */
    public MediaPlayer successSound, tapSound;

    /**
     * 100 lies outside the 0 to 5 card positions, and none of these three values is changed in
     * this class.
     */
    public int lastImageIndex = 100;
    public int previousImageIndex = 100;
    public int lastFlipIndex = 100;

    /**
     * Registers a back handler tied to this fragment's lifecycle, so while the fragment is active,
     * back finishes the whole host activity instead of popping the fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Passing true enables the callback from the moment it is registered.
            OnBackPressedCallback callback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    try {
                        // If the fragment is detached, getActivity() returns null and the
                        // resulting exception is only logged.
                        getActivity().finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            try {
                requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Releases both players before the view goes away. The null checks cover MediaPlayer.create
     * returning null when a player cannot be built. The fields keep pointing at released players
     * until onViewCreated replaces them.
     */
    @Override
    public void onDestroyView() {
        if (successSound != null) successSound.release();
        if (tapSound != null) tapSound.release();
        super.onDestroyView();
    }

    /**
     * Asks for fullscreen on the host window before inflating; if that throws, it is logged and
     * the layout is still returned. attachToRoot is false because the fragment manager attaches
     * the view itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inflater.inflate(R.layout.fragment_card_find, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // Both players are created each time this runs. They are kept in fields so the click
        // listeners can play them, and released with the view.
        successSound = MediaPlayer.create(getActivity(), R.raw.success);
        tapSound = MediaPlayer.create(getActivity(), R.raw.tap);

        // These lookups must finish before startGame runs, because it uses every card, image and
        // countdown view without null checks.
        countDownView = view.findViewById(R.id.countDownView);
        popperView = view.findViewById(R.id.popperView);

        imageIndices = new ArrayList<>();
        cardStates = new ArrayList<>();

        try {
            Log.d("aegeg", "image number: " + imageIndices.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        backButton = view.findViewById(R.id.backButton);

        cardOne = view.findViewById(R.id.cardOne);
        cardTwo = view.findViewById(R.id.cardTwo);
        cardThree = view.findViewById(R.id.cardThree);
        cardFour = view.findViewById(R.id.cardFour);
        cardFive = view.findViewById(R.id.cardFive);
        cardSix = view.findViewById(R.id.cardSix);

        cardImageOne = view.findViewById(R.id.imgOne);
        cardImageTwo = view.findViewById(R.id.imgTwo);
        cardImageThree = view.findViewById(R.id.imgThree);
        cardImageFour = view.findViewById(R.id.imgFour);
        cardImageFive = view.findViewById(R.id.imgFive);
        cardImageSix = view.findViewById(R.id.imgSix);

        // The preferences file is named after the package, and startGame later writes to this same
        // file.
        SharedPreferences finishData = getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);

        // A missing key and a stored empty string both read as "" because of the default, and
        // either one triggers a network fetch. Any other stored value goes straight to startGame
        // with no request.
        if (finishData.getString("cardGuessData","").equals("")) {
            AsyncHttpClient client = new AsyncHttpClient();
            String url = "https://api.example/get-new-game-app-api.php";
            client.get(url ,new GameDataHandler(this));
        } else {
            startGame(finishData.getString("cardGuessData",""));
        }

        // The listeners are attached after a cached game has already started, but that is harmless
        // because startGame keeps every card disabled until flipCard re-enables it.
        backButton.setOnClickListener(new BackButtonListener(this));
        cardOne.setOnClickListener(new CardOneClickListener(this));
        cardTwo.setOnClickListener(new CardTwoClickListener(this));
        cardThree.setOnClickListener(new CardThreeClickListener(this));
        cardFour.setOnClickListener(new CardFourClickListener(this));
        cardFive.setOnClickListener(new CardFiveClickListener(this));
        cardSix.setOnClickListener(new CardSixClickListener(this));
    }

    /**
     * Timeline: at 0 ms the countdown starts and the cards are hidden and disabled. At 500 ms they
     * animate in. At 5000 ms they flip to backs, become enabled and the countdown hides. Any
     * exception stops the remaining steps, but runnables that were already posted still run.
     */
    public void startGame(String cleanData) {

        // A failure here is caught separately so that the deal below still runs.
        try {
            countDownView.setVisibility(View.VISIBLE);
            countDownView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // add(i, 0) on a list of size i appends, so after the six adds the list is
            // [0,0,0,0,0,0].
            cardStates.clear();
            imageIndices.clear();

            cardStates.add(0, 0);
            cardStates.add(1, 0);
            cardStates.add(2, 0);
            cardStates.add(3, 0);
            cardStates.add(4, 0);
            cardStates.add(5, 0);

            // Hidden and disabled so nothing can be seen or tapped before the entry animations;
            // flipCard is what enables each card again.
            cardOne.setEnabled(false);
            cardTwo.setEnabled(false);
            cardThree.setEnabled(false);
            cardFour.setEnabled(false);
            cardFive.setEnabled(false);
            cardSix.setEnabled(false);

            cardOne.setVisibility(View.INVISIBLE);
            cardTwo.setVisibility(View.INVISIBLE);
            cardThree.setVisibility(View.INVISIBLE);
            cardFour.setVisibility(View.INVISIBLE);
            cardFive.setVisibility(View.INVISIBLE);
            cardSix.setVisibility(View.INVISIBLE);

            // Display cards going up and down
            new Handler().postDelayed(new Runnable() {
                // Cards four to six get push_up_in; both runnables use the same 500 ms delay and
                // run in posting order on the thread's looper.
                public void run() {
                    animateCardPushUp(3);
                    animateCardPushUp(4);
                    animateCardPushUp(5);
                }
            }, 500);


            // new Handler() with no arguments binds to the calling thread's looper, so startGame
            // must be called on a thread that has one, such as the main thread.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    animateCardPushDown(0);
                    animateCardPushDown(1);
                    animateCardPushDown(2);
                }
            }, 500);

            // Malformed data throws a JSONException that is caught at the end. The two 500 ms
            // runnables are already posted, so the cards still appear, but no images load and the
            // 5 s flip is never scheduled, which leaves every card disabled.
            imageUrls = new JSONArray(cleanData);

            for (int i = 0; i < imageUrls.length(); i++) {
                Log.d("faweggh", imageUrls.getString(i));
            }

            // The stored value is the re-serialised array under "imagesStrings", a different key
            // from "cardGuessData" read in onViewCreated.
            SharedPreferences finishData = getActivity().getSharedPreferences(getActivity().getPackageName(), Context.MODE_PRIVATE);
            // Saving the image list into the app's local storage
            finishData.edit().putString("imagesStrings",imageUrls.toString()).apply();
            // nextInt(length - 1) gives 0 to length - 2; with 20 URLs that is 0 to 18. Fewer than
            // two URLs makes the bound zero or negative, nextInt throws, and the catch below ends
            // the setup.
            int randomNum = new Random().nextInt(imageUrls.length() - 1);

            // Raising 0 to 1 keeps randomNum - 1 from reaching -1, since -1 % 20 is -1 in Java and
            // would be an invalid index. The range becomes 1 to length - 2, so randomNum + 1 stays
            // inside the array.
            if (randomNum == 0) {
                randomNum = 1;
            }

            // Example: with 20 URLs and randomNum 7 the six entries are 7,7,6,6,8,8, and randomNum
            // 1 gives 1,1,0,0,2,2. The % 20 only changes a value of 20 or more, so with 22 URLs
            // randomNum 19 gives 19,19,18,18,0,0, and indices above 19 are never chosen. With
            // exactly two URLs, randomNum + 1 is 2, getString throws and no images load.
            Log.d("aegeg", "randomNum: " + randomNum + " - 1 % 19: " + ((randomNum - 1) % (20)));

            // Three pairs of neighbouring images
            imageIndices.add(0, (randomNum) % (20));
            imageIndices.add(1, (randomNum) % (20));
            imageIndices.add(2, (randomNum - 1) % (20));
            imageIndices.add(3, (randomNum - 1) % (20));
            imageIndices.add(4, (randomNum + 1) % (20));
            imageIndices.add(5, (randomNum + 1) % (20));

            // Shuffling decides which cards hold each pair; two cards match when their entries
            // here are equal.
            Collections.shuffle(imageIndices);

            // Picasso loads asynchronously, and fit() waits until the image view has been
            // measured, so the faces may appear some time after this line.
            Picasso.get().load(imageUrls.getString(imageIndices.get(0))).fit().centerCrop().into(cardImageOne);
            Picasso.get().load(imageUrls.getString(imageIndices.get(1))).fit().centerCrop().into(cardImageTwo);
            Picasso.get().load(imageUrls.getString(imageIndices.get(2))).fit().centerCrop().into(cardImageThree);
            Picasso.get().load(imageUrls.getString(imageIndices.get(3))).fit().centerCrop().into(cardImageFour);
            Picasso.get().load(imageUrls.getString(imageIndices.get(4))).fit().centerCrop().into(cardImageFive);
            Picasso.get().load(imageUrls.getString(imageIndices.get(5))).fit().centerCrop().into(cardImageSix);

            // This runs 5 s after posting, which is 4.5 s after the cards appear, and it is the
            // only place in this class where the cards are re-enabled for play.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    flipCard(0);
                    flipCard(1);
                    flipCard(2);
                    flipCard(3);
                    flipCard(4);
                    flipCard(5);
                    countDownView.setVisibility(View.GONE);
                }
            }, 5000);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocks taps on all six cards. Only the enabled flag changes; cardStates, images and
     * animations are left as they are.
     */
    public void disableCards() {
        cardOne.setEnabled(false);
        cardTwo.setEnabled(false);
        cardThree.setEnabled(false);
        cardFour.setEnabled(false);
        cardFive.setEnabled(false);
        cardSix.setEnabled(false);
    }

    /**
     * Re-enables all six cards, including any a caller may want to keep locked. Per-card state has
     * to be enforced elsewhere.
     */
    public void enableCards() {
        cardOne.setEnabled(true);
        cardTwo.setEnabled(true);
        cardThree.setEnabled(true);
        cardFour.setEnabled(true);
        cardFive.setEnabled(true);
        cardSix.setEnabled(true);
    }

    /**
     * Each call makes all six cards visible, not only card num, and then plays push_down_in on
     * card num. A num outside 0 to 5 only changes visibility. A fresh Animation is loaded on every
     * call because each card needs its own instance.
     */
    public void animateCardPushDown(int num) {
        cardOne.setVisibility(View.VISIBLE);
        cardTwo.setVisibility(View.VISIBLE);
        cardThree.setVisibility(View.VISIBLE);
        cardFour.setVisibility(View.VISIBLE);
        cardFive.setVisibility(View.VISIBLE);
        cardSix.setVisibility(View.VISIBLE);

        try {
            if (num == 0) {
                Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_in);
                cardOne.startAnimation(anim);
            } else if (num == 1) {
                Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_in);
                cardTwo.startAnimation(anim);
            } else if (num == 2) {
                Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_in);
                cardThree.startAnimation(anim);
            } else if (num == 3) {
                Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_in);
                cardFour.startAnimation(anim);
            } else if (num == 4) {
                Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_in);
                cardFive.startAnimation(anim);
            } else if (num == 5) {
                Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.push_down_in);
                cardSix.startAnimation(anim);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors animateCardPushDown with push_up_in: all six cards become visible, then only card
     * num animates, and a num outside 0 to 5 runs no animation.
     */
    public void animateCardPushUp(int num) {
        cardOne.setVisibility(View.VISIBLE);
        cardTwo.setVisibility(View.VISIBLE);
        cardThree.setVisibility(View.VISIBLE);
        cardFour.setVisibility(View.VISIBLE);
        cardFive.setVisibility(View.VISIBLE);
        cardSix.setVisibility(View.VISIBLE);

        try {
            if (num == 0) {
                Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_in);
                cardOne.startAnimation(anim);
            } else if (num == 1) {
                Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_in);
                cardTwo.startAnimation(anim);
            } else if (num == 2) {
                Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_in);
                cardThree.startAnimation(anim);
            } else if (num == 3) {
                Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_in);
                cardFour.startAnimation(anim);
            } else if (num == 4) {
                Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_in);
                cardFive.startAnimation(anim);
            } else if (num == 5) {
                Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.push_up_in);
                cardSix.startAnimation(anim);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays shake_anim on one card without touching its visibility, enabled flag or image.
     * startAnimation replaces any view animation already running on that card, and a num outside 0
     * to 5 does nothing.
     */
    public void shakeCard(int num) {
        try {
            if (num == 0) {
                Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_anim);
                cardOne.startAnimation(anim);
            } else if (num == 1) {
                Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_anim);
                cardTwo.startAnimation(anim);
            } else if (num == 2) {
                Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_anim);
                cardThree.startAnimation(anim);
            } else if (num == 3) {
                Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_anim);
                cardFour.startAnimation(anim);
            } else if (num == 4) {
                Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_anim);
                cardFive.startAnimation(anim);
            } else if (num == 5) {
                Animation anim = AnimationUtils.loadAnimation(getActivity(), R.anim.shake_anim);
                cardSix.startAnimation(anim);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a card face down in two steps. scaleX shrinks from 1 to 0, the image is swapped to
     * card_back while the card is edge-on, then scaleX grows back to 1, with each step using the
     * animator's default duration. The card is enabled at once, before the animation ends.
     */
    public void flipCard(int num) {
        try {
            if (num == 0) {
                cardOne.setEnabled(true);

                // scaleUp is created before the listener so the end callback can start it once the
                // card is fully narrowed.
                ObjectAnimator scaleDown = ObjectAnimator.ofFloat(cardOne, "scaleX", 1f, 0f);
                ObjectAnimator scaleUp = ObjectAnimator.ofFloat(cardOne, "scaleX", 0f, 1f);

                scaleDown.setInterpolator(new DecelerateInterpolator());
                scaleUp.setInterpolator(new AccelerateDecelerateInterpolator());

                scaleDown.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        // The swap always sets card_back; this method has no path that shows a
                        // face again.
                        cardImageOne.setImageResource(R.drawable.card_back);
                        scaleUp.start();
                    }
                });

                scaleDown.start();
            } else if (num == 1) {
                cardTwo.setEnabled(true);
                ObjectAnimator scaleDown = ObjectAnimator.ofFloat(cardTwo, "scaleX", 1f, 0f);
                ObjectAnimator scaleUp = ObjectAnimator.ofFloat(cardTwo, "scaleX", 0f, 1f);

                scaleDown.setInterpolator(new DecelerateInterpolator());
                scaleUp.setInterpolator(new AccelerateDecelerateInterpolator());

                scaleDown.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        cardImageTwo.setImageResource(R.drawable.card_back);
                        scaleUp.start();
                    }
                });

                scaleDown.start();
            } else if (num == 2) {
                cardThree.setEnabled(true);
                ObjectAnimator scaleDown = ObjectAnimator.ofFloat(cardThree, "scaleX", 1f, 0f);
                ObjectAnimator scaleUp = ObjectAnimator.ofFloat(cardThree, "scaleX", 0f, 1f);

                scaleDown.setInterpolator(new DecelerateInterpolator());
                scaleUp.setInterpolator(new AccelerateDecelerateInterpolator());

                scaleDown.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        cardImageThree.setImageResource(R.drawable.card_back);
                        scaleUp.start();
                    }
                });

                scaleDown.start();
            } else if (num == 3) {
                cardFour.setEnabled(true);
                ObjectAnimator scaleDown = ObjectAnimator.ofFloat(cardFour, "scaleX", 1f, 0f);
                ObjectAnimator scaleUp = ObjectAnimator.ofFloat(cardFour, "scaleX", 0f, 1f);

                scaleDown.setInterpolator(new DecelerateInterpolator());
                scaleUp.setInterpolator(new AccelerateDecelerateInterpolator());

                scaleDown.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        cardImageFour.setImageResource(R.drawable.card_back);
                        scaleUp.start();
                    }
                });

                scaleDown.start();
            } else if (num == 4) {
                cardFive.setEnabled(true);
                ObjectAnimator scaleDown = ObjectAnimator.ofFloat(cardFive, "scaleX", 1f, 0f);
                ObjectAnimator scaleUp = ObjectAnimator.ofFloat(cardFive, "scaleX", 0f, 1f);

                scaleDown.setInterpolator(new DecelerateInterpolator());
                scaleUp.setInterpolator(new AccelerateDecelerateInterpolator());

                scaleDown.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        cardImageFive.setImageResource(R.drawable.card_back);
                        scaleUp.start();
                    }
                });

                scaleDown.start();
            } else {
                cardSix.setEnabled(true);
                ObjectAnimator scaleDown = ObjectAnimator.ofFloat(cardSix, "scaleX", 1f, 0f);
                ObjectAnimator scaleUp = ObjectAnimator.ofFloat(cardSix, "scaleX", 0f, 1f);

                scaleDown.setInterpolator(new DecelerateInterpolator());
                scaleUp.setInterpolator(new AccelerateDecelerateInterpolator());

                scaleDown.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);

                        cardImageSix.setImageResource(R.drawable.card_back);
                        scaleUp.start();
                    }
                });

                scaleDown.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Enlarges one card to 1.1 times its size over 300 ms, then the end action shrinks it back
     * over another 300 ms, for a 600 ms pulse. The inner animate() call starts by itself without
     * start(). A num outside 0 to 5 is only logged.
     */
    public void pulseCard(int num) {
        Log.d("ggegr", "num: " + num);

        try {
            if (num == 0) {
                cardOne.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).withEndAction(new Runnable() {
                    public void run() {
                        cardOne.animate().scaleX(1f).scaleY(1f).setDuration(300);
                    }
                });
            } else if (num == 1) {
                cardTwo.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).withEndAction(new Runnable() {
                    public void run() {
                        cardTwo.animate().scaleX(1f).scaleY(1f).setDuration(300);
                    }
                });
            } else if (num == 2) {
                cardThree.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).withEndAction(new Runnable() {
                    public void run() {
                        cardThree.animate().scaleX(1f).scaleY(1f).setDuration(300);
                    }
                });
            } else if (num == 3) {
                cardFour.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).withEndAction(new Runnable() {
                    public void run() {
                        cardFour.animate().scaleX(1f).scaleY(1f).setDuration(300);
                    }
                });
            } else if (num == 4) {
                cardFive.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).withEndAction(new Runnable() {
                    public void run() {
                        cardFive.animate().scaleX(1f).scaleY(1f).setDuration(300);
                    }
                });
            } else if (num == 5) {
                cardSix.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).withEndAction(new Runnable() {
                    public void run() {
                        cardSix.animate().scaleX(1f).scaleY(1f).setDuration(300);
                    }
                });
            }
        } catch (Exception e) {
            Log.d("ggegr", "error: " + e.getMessage());
            e.printStackTrace();
        }
    }
}
