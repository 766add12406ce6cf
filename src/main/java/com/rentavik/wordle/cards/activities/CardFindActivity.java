/*
 * Runs a six-card pair-matching round in landscape: a JSON array of image URLs is fetched or read
 * from shared preferences, three neighbouring images from a day-seeded shuffle are dealt twice
 * each onto shuffled slots, shown face up for about six seconds, then turned face down for play.
 * Each card's click listener flips it face up through Glide, while the fields firstCardValue,
 * firstCardSlot, lastMatchSlot, cardOrder and flippedStates carry state from the first tap of a
 * pair to the second. A match pulses both cards and, once flippedStates holds no 0, celebrates and
 * calls loadCards again on the cached string; a mismatch disables every card, shakes both and
 * flips them back after two seconds. loadCards must run before any card is tapped, because the
 * listeners index cardOrder and flippedStates, which stay empty until it fills them.
 */
package com.rentavik.wordle.cards.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import network.ApiService;

import dialogs.NoInternetDialog;

import androidx.core.content.res.ResourcesCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import guess.anime.character.name.quiz.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import org.json.JSONArray;

/**
 * The click listeners, posted runnables and helper methods pass state to each other only through
 * these public fields, so a change to what one field means affects every card listener at once.
 */
public class CardFindActivity extends AppCompatActivity {
    /**
     * The six board slots, indexed 0 to 5 in this order by cardOrder, flippedStates, flipCard,
     * shakeCard, slideCardDown, slideCardUp and pulseCard; loadCards slides cardOne to cardThree
     * down and cardFour to cardSix up.
     */
    public CardView cardOne, cardTwo, cardThree, cardFour, cardFive, cardSix;
    /**
     * successPlayer is released and recreated for each match, and tapPlayer for each card tap;
     * both are released in onDestroy, while the back button and the celebration use throwaway
     * players that release themselves on completion.
     */
    public MediaPlayer successPlayer, tapPlayer;
    /**
     * The package-named private preferences; the other reads and writes in this class reopen the
     * same file by the same name and mode.
     */
    public SharedPreferences prefs;
    /**
     * Only used to build the query string that is appended to the game endpoint in onCreate.
     */
    public ApiService apiParams;

    /**
     * imageOne to imageSix are the faces of the matching cards: slot n shows
     * imageUrls.get(cardOrder.get(n)) while face up and the card_back drawable while face down.
     */
    public ImageView imageOne, imageTwo, imageThree, imageFour, imageFive, imageSix, backButton;

    /**
     * URLs from the last parsed response in day-seeded shuffled order; every value in cardOrder is
     * an index into this list.
     */
    public ArrayList<String> imageUrls;
    /**
     * cardOrder holds, per slot 0 to 5, an index into imageUrls, with three distinct indices each
     * appearing exactly twice; flippedStates holds, per slot, 1 while the card is face up or
     * matched and 0 while it is face down. loadCards rebuilds both with six entries.
     */
    public ArrayList<Integer> cardOrder, flippedStates;
    /**
     * countDownView plays while every face is shown before a round, and popperView plays when the
     * last pair is found.
     */
    public LottieAnimationView countDownView, popperView;

    // 100 means "no card" for the slot and value fields
    public int firstCardValue = 100, firstCardSlot = 100, lastMatchSlot = 100;

    /**
     * The raw parsed response; imageUrls is copied from it entry by entry with getString.
     */
    public JSONArray imageUrlsJson;

    /**
     * Wires views and sounds, deals from the network or the cache, then attaches the back listener
     * and the six card listeners. The card listeners can be attached before a network deal
     * arrives, because disableCards has already run and only loadCards's flips enable the cards
     * again.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_card_find);
        try {
            // Hides the status bar; the call sits in its own try so a failure here does not stop
            // the rest of the setup.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // ApiService is given the activity and is used below only for getQueryString.
        apiParams = new ApiService(this);

        prefs = this.getSharedPreferences(
                this.getPackageName(), Context.MODE_PRIVATE);
        // MediaPlayer.create returns null when the sound cannot be prepared; the tap listeners
        // recover because they recreate tapPlayer on every tap, but the match runnables recreate
        // successPlayer only while it is non-null, so a null here means no match sound for this
        // screen.
        successPlayer = MediaPlayer.create(this, R.raw.success);
        tapPlayer = MediaPlayer.create(this, R.raw.tap);
        countDownView = findViewById(R.id.countDownView);
        popperView = findViewById(R.id.popperView);
        // Empty until loadCards fills both with six entries; a card listener running before then
        // would throw on get, so the cards start disabled.
        cardOrder = new ArrayList<>();
        flippedStates = new ArrayList<>();

        backButton = findViewById(R.id.backButton);
        cardOne = findViewById(R.id.cardOne);
        cardTwo = findViewById(R.id.cardTwo);
        cardThree = findViewById(R.id.cardThree);
        cardFour = findViewById(R.id.cardFour);
        cardFive = findViewById(R.id.cardFive);
        cardSix = findViewById(R.id.cardSix);
        imageOne = findViewById(R.id.imgOne);
        imageTwo = findViewById(R.id.imgTwo);
        imageThree = findViewById(R.id.imgThree);
        imageFour = findViewById(R.id.imgFour);
        imageFive = findViewById(R.id.imgFive);
        imageSix = findViewById(R.id.imgSix);
        // No card takes a tap until a board is loaded: loadCards' flips enable them.
        disableCards();

        // The response is read by loadCards as a JSON array of image URL strings.
        String apiUrl = "https://games-api.example/get-new-game-app-api.php?" + apiParams.getQueryString();
        // A missing key and a stored empty response both read as "", so an empty body cached by
        // onSuccess below sends the next launch down the network path again.
        String savedUrl = this.getSharedPreferences(
                this.getPackageName(), Context.MODE_PRIVATE).getString("cardGuessData", "");
        // With no cached data, the board is loaded only from the network response. A failed
        // request leaves the screen without cards and says there is no connection.
        if (savedUrl.equals("")) {
            AsyncHttpClient client = new AsyncHttpClient();
            client.get(apiUrl, new AsyncHttpResponseHandler() {

                // Holds the decoded body for this callback only.
                String dataString;

                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {

                    try {
                        // Decodes with the platform default charset, which is UTF-8 on Android.
                        dataString = new String(bytes);
                        // The body is cached before it is used, even when empty, so later rounds
                        // and launches can deal from it without the network.
                        CardFindActivity.this.getSharedPreferences(
                                CardFindActivity.this.getPackageName(), Context.MODE_PRIVATE).edit().putString("cardGuessData", dataString).apply();
                        // An empty body is stored but not dealt, so the cards remain disabled.
                        if (!dataString.equals("")) {
                            loadCards(dataString);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                    // isFinishing keeps the dialog from being shown on an activity that is already
                    // closing, for example after the back button was pressed while the request was
                    // still pending.
                    if (!isFinishing()) new NoInternetDialog(CardFindActivity.this, CardFindActivity.this).show();
                }
            });
        }
        else {
            try {
                // The date is formatted in the device's default locale and time zone; any
                // difference between this dd/MM/yyyy text and the stored "CardFindSeed" value
                // counts as a new day.
                Date c = Calendar.getInstance().getTime();
                SimpleDateFormat df = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                String currentDate = df.format(c);
                // refresh the cached data once per day, used from the next round on
                if (!prefs.getString("CardFindSeed", "").equals(currentDate)) {
                    // The date is stored before the request is sent, so a failed refresh is not
                    // retried until the formatted date changes again.
                    prefs.edit().putString("CardFindSeed", currentDate).apply();
                    AsyncHttpClient client = new AsyncHttpClient();
                    // Unlike the first fetch, this response only overwrites the cache and does not
                    // deal, because the board below is already dealt from the old data.
                    client.get(apiUrl, new AsyncHttpResponseHandler() {

                        String dataString;

                        @Override
                        public void onSuccess(int i, Header[] headers, byte[] bytes) {

                            try {
                                dataString = new String(bytes);
                                CardFindActivity.this.getSharedPreferences(
                                        CardFindActivity.this.getPackageName(), Context.MODE_PRIVATE).edit().putString("cardGuessData", dataString).apply();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }

                        // A failed refresh is ignored and the previous cached data stays in use.
                        @Override
                        public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

                        }
                    });
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            // Deals at once from the cache, without waiting for the refresh started above to
            // finish.
            loadCards(this.getSharedPreferences(
                    this.getPackageName(), Context.MODE_PRIVATE).getString("cardGuessData", ""));

        }

        // The back listener plays its own tap sound and then leaves through the activity's back
        // handling.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // This creates a fresh player for each back tap, released once it has played.
                    // The shared tapPlayer field is left untouched, so the card handlers can keep
                    // releasing and recreating their own player independently.
                    MediaPlayer tapPlayer = MediaPlayer.create(CardFindActivity.this, R.raw.tap);
                    tapPlayer.setOnCompletionListener(MediaPlayer::release);
                    tapPlayer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // onBackPressed is the final override below, which only calls the superclass,
                    // so this takes the default back path.
                    onBackPressed();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Slot 0 listener; the other five repeat it with their own slot, card and image. The first
        // face-down tap of a pair records the slot and its image index, the second compares
        // against them, and a match or a mismatch each schedules its own delayed work.
        cardOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Releasing the old tap player before creating the next keeps at most one
                    // tapPlayer alive. If create returns null, start throws and the catch swallows
                    // it; the next tap skips the release and creates a new player.
                    if (tapPlayer != null) {
                        tapPlayer.release();
                    }
                    tapPlayer = MediaPlayer.create(CardFindActivity.this, R.raw.tap);
                    tapPlayer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A tap on a face-up or already matched card fails this check and only plays the
                // tap sound; the Integer from get is unboxed for the comparison.
                if (flippedStates.get(0) == 0) {
                    // The flip is made by squeezing scaleX to 0 and back out to 1; neither
                    // animator sets a duration, so each uses the ObjectAnimator default of 300 ms,
                    // about 600 ms for the whole turn.
                    final ObjectAnimator flipOutCard = ObjectAnimator.ofFloat(cardOne, "scaleX", 1f, 0f);
                    final ObjectAnimator flipInCard = ObjectAnimator.ofFloat(cardOne, "scaleX", 0f, 1f);
                    flipOutCard.setInterpolator(new DecelerateInterpolator());
                    flipInCard.setInterpolator(new AccelerateDecelerateInterpolator());
                    // The face is swapped in when the card's width is zero, so the change is never
                    // seen half-turned.
                    flipOutCard.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            try {
                                // card_back is shown as the placeholder while the face URL loads.
                                Glide.with(CardFindActivity.this)
                                        .load(imageUrls.get(cardOrder.get(0)))
                                        .centerCrop()
                                        .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.card_back, null))
                                        .into(imageOne);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            flipInCard.start();
                        }
                    });

                    // The state and pair bookkeeping below run right away, while the flip
                    // animation is still playing.
                    flipOutCard.start();
                    // Marked face up immediately rather than at animation end, so another tap on
                    // this card during the flip fails the check above.
                    flippedStates.set(0, 1);
                    // firstCardValue is 100 only between pairs, so this tap opens a new pair.
                    // Image indices stay below 20 after the modulo in loadCards, so 100 never
                    // equals a real value.
                    if (firstCardValue == 100) {
                        firstCardSlot = 0;
                        firstCardValue = cardOrder.get(0);
                    } else {
                        // Second tap of a pair: the Integer from cardOrder unboxes against the int
                        // field, so equal image indices compare by value, not by reference.
                        if (cardOrder.get(0) == firstCardValue) {
                            try {
                                // The pulse waits 700 ms, past the roughly 600 ms flip, so it
                                // starts once the face is showing. It reads lastMatchSlot when it
                                // runs, and the assignment below has already set that field to the
                                // first card's slot, so both cards of this pair pulse.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        pulseCard(0);
                                        pulseCard(lastMatchSlot);
                                        try {
                                            // Each match releases the previous success player and
                                            // creates a fresh one, so the sound starts from the
                                            // beginning every time.
                                            if (successPlayer != null) {
                                                successPlayer.release();
                                                successPlayer = MediaPlayer.create(CardFindActivity.this, R.raw.success);
                                                successPlayer.start();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, 700);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // lastMatchSlot keeps the first card's slot for the delayed pulse
                            // above; the pair fields then go back to 100 so the next tap opens a
                            // new pair.
                            lastMatchSlot = firstCardSlot;
                            firstCardSlot = 100;
                            firstCardValue = 100;
                            // contains(0) boxes 0 into an Integer and is false only when all six
                            // slots hold 1, which happens when the third pair has just been found.
                            if (!flippedStates.contains(0)) {
                                // At 900 ms the popper animation plays and a self-releasing player
                                // plays the successold sound.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            popperView.playAnimation();
                                            MediaPlayer successSound = MediaPlayer.create(CardFindActivity.this, R.raw.successold);
                                            successSound.setOnCompletionListener(MediaPlayer::release);
                                            successSound.start();
                                        } catch (IllegalStateException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }, 900);
                                // A second identical runnable at the same 900 ms delay restarts
                                // the popper animation and starts a second player of the same
                                // sound alongside the first.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            popperView.playAnimation();
                                            MediaPlayer successSound = MediaPlayer.create(CardFindActivity.this, R.raw.successold);
                                            successSound.setOnCompletionListener(MediaPlayer::release);
                                            successSound.start();
                                        } catch (IllegalStateException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }, 900);
                                // Two seconds after the last match a new round is dealt from the
                                // cached string, which may by now hold a response refreshed in
                                // onCreate.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadCards(CardFindActivity.this.getSharedPreferences(
                                                CardFindActivity.this.getPackageName(), Context.MODE_PRIVATE).getString("cardGuessData", ""));

                                    }
                                }, 2000);
                            } else {
                                // Reached while at least one slot is still face down; this branch
                                // only logs the current states.
                                Log.d("gawjttt", "has zero: " + flippedStates);
                            }

                        } else {
                            // Mismatch: every card is disabled at once, so no third tap can change
                            // firstCardSlot before the delayed runnables below read it.
                            disableCards();
                            // The shake waits 700 ms so it starts after the second face has been
                            // revealed.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    shakeCard(0);
                                    shakeCard(firstCardSlot);
                                }
                            }, 700);
                            // At 2000 ms enableCards restores taps, both states go back to 0 so
                            // the cards can be picked again, and flipCard turns both faces back to
                            // card_back. firstCardSlot is cleared only after these calls have used
                            // it.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    enableCards();
                                    flippedStates.set(firstCardSlot, 0);
                                    flippedStates.set(0, 0);
                                    flipCard(0);
                                    flipCard(firstCardSlot);
                                    firstCardSlot = 100;
                                    firstCardValue = 100;
                                }
                            }, 2000);
                        }
                    }
                }
            }
        });
        // Same flow as the slot 0 listener, for slot 1. Its flip listener also sets flippedStates
        // for slot 1 at animation end, repeating the value already set after start. After the last
        // pair it posts one 900 ms celebration runnable, and while a slot is still face down it
        // does nothing further.
        cardTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (tapPlayer != null) {
                        tapPlayer.release();
                    }
                    tapPlayer = MediaPlayer.create(CardFindActivity.this, R.raw.tap);
                    tapPlayer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (flippedStates.get(1) == 0) {
                    final ObjectAnimator flipOutCard = ObjectAnimator.ofFloat(cardTwo, "scaleX", 1f, 0f);
                    final ObjectAnimator flipInCard = ObjectAnimator.ofFloat(cardTwo, "scaleX", 0f, 1f);
                    flipOutCard.setInterpolator(new DecelerateInterpolator());
                    flipInCard.setInterpolator(new AccelerateDecelerateInterpolator());
                    flipOutCard.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            flippedStates.set(1, 1);
                            try {
                                Glide.with(CardFindActivity.this)
                                        .load(imageUrls.get(cardOrder.get(1)))
                                        .centerCrop()
                                        .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.card_back, null))
                                        .into(imageTwo);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            flipInCard.start();
                        }
                    });

                    flipOutCard.start();
                    // Set again here right after start; this is the write that blocks a second tap
                    // during the flip.
                    flippedStates.set(1, 1);
                    if (firstCardValue == 100) {
                        firstCardSlot = 1;
                        firstCardValue = cardOrder.get(1);
                    } else {
                        if (cardOrder.get(1) == firstCardValue) {
                            try {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        pulseCard(1);
                                        pulseCard(lastMatchSlot);
                                        try {
                                            if (successPlayer != null) {
                                                successPlayer.release();
                                                successPlayer = MediaPlayer.create(CardFindActivity.this, R.raw.success);
                                                successPlayer.start();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, 700);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            lastMatchSlot = firstCardSlot;
                            firstCardSlot = 100;
                            firstCardValue = 100;
                            if (!flippedStates.contains(0)) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            popperView.playAnimation();
                                            MediaPlayer successSound = MediaPlayer.create(CardFindActivity.this, R.raw.successold);
                                            successSound.setOnCompletionListener(MediaPlayer::release);
                                            successSound.start();
                                        } catch (IllegalStateException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }, 900);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadCards(CardFindActivity.this.getSharedPreferences(
                                                CardFindActivity.this.getPackageName(), Context.MODE_PRIVATE).getString("cardGuessData", ""));
                                    }
                                }, 2000);
                            }

                        } else {
                            disableCards();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    shakeCard(1);
                                    shakeCard(firstCardSlot);
                                }
                            }, 700);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    enableCards();
                                    flippedStates.set(firstCardSlot, 0);
                                    flippedStates.set(1, 0);
                                    flipCard(1);
                                    flipCard(firstCardSlot);
                                    firstCardSlot = 100;
                                    firstCardValue = 100;
                                }
                            }, 2000);
                        }
                    }
                }

            }
        });
        // Slot 2 listener, with the same flow as the slot 1 listener, including the single 900 ms
        // celebration runnable after the last pair.
        cardThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (tapPlayer != null) {
                        tapPlayer.release();
                    }
                    tapPlayer = MediaPlayer.create(CardFindActivity.this, R.raw.tap);
                    tapPlayer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (flippedStates.get(2) == 0) {
                    final ObjectAnimator flipOutCard = ObjectAnimator.ofFloat(cardThree, "scaleX", 1f, 0f);
                    final ObjectAnimator flipInCard = ObjectAnimator.ofFloat(cardThree, "scaleX", 0f, 1f);
                    flipOutCard.setInterpolator(new DecelerateInterpolator());
                    flipInCard.setInterpolator(new AccelerateDecelerateInterpolator());
                    flipOutCard.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            try {
                                Glide.with(CardFindActivity.this)
                                        .load(imageUrls.get(cardOrder.get(2)))
                                        .centerCrop()
                                        .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.card_back, null))
                                        .into(imageThree);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            flipInCard.start();
                        }
                    });

                    flipOutCard.start();
                    flippedStates.set(2, 1);
                    if (firstCardValue == 100) {
                        firstCardSlot = 2;
                        firstCardValue = cardOrder.get(2);
                    } else {
                        if (cardOrder.get(2) == firstCardValue) {
                            try {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        pulseCard(2);
                                        pulseCard(lastMatchSlot);
                                        try {
                                            if (successPlayer != null) {
                                                successPlayer.release();
                                                successPlayer = MediaPlayer.create(CardFindActivity.this, R.raw.success);
                                                successPlayer.start();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, 700);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            lastMatchSlot = firstCardSlot;
                            firstCardSlot = 100;
                            firstCardValue = 100;
                            if (!flippedStates.contains(0)) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            popperView.playAnimation();
                                            MediaPlayer successSound = MediaPlayer.create(CardFindActivity.this, R.raw.successold);
                                            successSound.setOnCompletionListener(MediaPlayer::release);
                                            successSound.start();
                                        } catch (IllegalStateException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }, 900);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadCards(CardFindActivity.this.getSharedPreferences(
                                                CardFindActivity.this.getPackageName(), Context.MODE_PRIVATE).getString("cardGuessData", ""));
                                    }
                                }, 2000);
                            }

                        } else {
                            disableCards();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    shakeCard(2);
                                    shakeCard(firstCardSlot);
                                }
                            }, 700);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    enableCards();
                                    flippedStates.set(firstCardSlot, 0);
                                    flippedStates.set(2, 0);
                                    flipCard(2);
                                    flipCard(firstCardSlot);
                                    firstCardSlot = 100;
                                    firstCardValue = 100;
                                }
                            }, 2000);
                        }
                    }
                }

            }
        });
        // Slot 3 listener, with the same flow as the slot 2 listener; cardFour is the first card
        // of the group that slides up in loadCards.
        cardFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (tapPlayer != null) {
                        tapPlayer.release();
                    }
                    tapPlayer = MediaPlayer.create(CardFindActivity.this, R.raw.tap);
                    tapPlayer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (flippedStates.get(3) == 0) {
                    final ObjectAnimator flipOutCard = ObjectAnimator.ofFloat(cardFour, "scaleX", 1f, 0f);
                    final ObjectAnimator flipInCard = ObjectAnimator.ofFloat(cardFour, "scaleX", 0f, 1f);
                    flipOutCard.setInterpolator(new DecelerateInterpolator());
                    flipInCard.setInterpolator(new AccelerateDecelerateInterpolator());
                    flipOutCard.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            try {
                                Glide.with(CardFindActivity.this)
                                        .load(imageUrls.get(cardOrder.get(3)))
                                        .centerCrop()
                                        .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.card_back, null))
                                        .into(imageFour);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            flipInCard.start();
                        }
                    });

                    flipOutCard.start();
                    flippedStates.set(3, 1);
                    if (firstCardValue == 100) {
                        firstCardSlot = 3;
                        firstCardValue = cardOrder.get(3);
                    } else {
                        if (cardOrder.get(3) == firstCardValue) {
                            try {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        pulseCard(3);
                                        pulseCard(lastMatchSlot);
                                        try {
                                            if (successPlayer != null) {
                                                successPlayer.release();
                                                successPlayer = MediaPlayer.create(CardFindActivity.this, R.raw.success);
                                                successPlayer.start();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, 700);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            lastMatchSlot = firstCardSlot;
                            firstCardSlot = 100;
                            firstCardValue = 100;
                            if (!flippedStates.contains(0)) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            popperView.playAnimation();
                                            MediaPlayer successSound = MediaPlayer.create(CardFindActivity.this, R.raw.successold);
                                            successSound.setOnCompletionListener(MediaPlayer::release);
                                            successSound.start();
                                        } catch (IllegalStateException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }, 900);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadCards(CardFindActivity.this.getSharedPreferences(
                                                CardFindActivity.this.getPackageName(), Context.MODE_PRIVATE).getString("cardGuessData", ""));
                                    }
                                }, 2000);
                            }

                        } else {
                            disableCards();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    shakeCard(3);
                                    shakeCard(firstCardSlot);
                                }
                            }, 700);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    enableCards();
                                    flippedStates.set(firstCardSlot, 0);
                                    flippedStates.set(3, 0);
                                    flipCard(3);
                                    flipCard(firstCardSlot);
                                    firstCardSlot = 100;
                                    firstCardValue = 100;
                                }
                            }, 2000);
                        }
                    }
                }

            }
        });
        // Slot 4 listener, with the same flow as the slot 3 listener, reading cardOrder and
        // flippedStates at index 4.
        cardFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (tapPlayer != null) {
                        tapPlayer.release();
                    }
                    tapPlayer = MediaPlayer.create(CardFindActivity.this, R.raw.tap);
                    tapPlayer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (flippedStates.get(4) == 0) {
                    final ObjectAnimator flipOutCard = ObjectAnimator.ofFloat(cardFive, "scaleX", 1f, 0f);
                    final ObjectAnimator flipInCard = ObjectAnimator.ofFloat(cardFive, "scaleX", 0f, 1f);
                    flipOutCard.setInterpolator(new DecelerateInterpolator());
                    flipInCard.setInterpolator(new AccelerateDecelerateInterpolator());
                    flipOutCard.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            try {
                                Glide.with(CardFindActivity.this)
                                        .load(imageUrls.get(cardOrder.get(4)))
                                        .centerCrop()
                                        .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.card_back, null))
                                        .into(imageFive);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            flipInCard.start();
                        }
                    });

                    flipOutCard.start();
                    flippedStates.set(4, 1);
                    if (firstCardValue == 100) {
                        firstCardSlot = 4;
                        firstCardValue = cardOrder.get(4);
                    } else {
                        if (cardOrder.get(4) == firstCardValue) {
                            try {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        pulseCard(4);
                                        pulseCard(lastMatchSlot);
                                        try {
                                            if (successPlayer != null) {
                                                successPlayer.release();
                                                successPlayer = MediaPlayer.create(CardFindActivity.this, R.raw.success);
                                                successPlayer.start();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, 700);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            lastMatchSlot = firstCardSlot;
                            firstCardSlot = 100;
                            firstCardValue = 100;
                            if (!flippedStates.contains(0)) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            popperView.playAnimation();
                                            MediaPlayer successSound = MediaPlayer.create(CardFindActivity.this, R.raw.successold);
                                            successSound.setOnCompletionListener(MediaPlayer::release);
                                            successSound.start();
                                        } catch (IllegalStateException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }, 900);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadCards(CardFindActivity.this.getSharedPreferences(
                                                CardFindActivity.this.getPackageName(), Context.MODE_PRIVATE).getString("cardGuessData", ""));
                                    }
                                }, 2000);
                            }

                        } else {
                            disableCards();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    shakeCard(4);
                                    shakeCard(firstCardSlot);
                                }
                            }, 700);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    enableCards();
                                    flippedStates.set(firstCardSlot, 0);
                                    flippedStates.set(4, 0);
                                    flipCard(4);
                                    flipCard(firstCardSlot);
                                    firstCardSlot = 100;
                                    firstCardValue = 100;
                                }
                            }, 2000);
                        }
                    }
                }

            }
        });
        // Slot 5 listener. Unlike the others, it logs Glide errors under its own tag and wraps the
        // two pulses in their own try, so the success sound still plays if a pulse throws. After
        // the last pair it posts the 900 ms celebration twice, as slot 0 does.
        cardSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (tapPlayer != null) {
                        tapPlayer.release();
                    }
                    tapPlayer = MediaPlayer.create(CardFindActivity.this, R.raw.tap);
                    tapPlayer.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (flippedStates.get(5) == 0) {
                    final ObjectAnimator flipOutCard = ObjectAnimator.ofFloat(cardSix, "scaleX", 1f, 0f);
                    final ObjectAnimator flipInCard = ObjectAnimator.ofFloat(cardSix, "scaleX", 0f, 1f);
                    flipOutCard.setInterpolator(new DecelerateInterpolator());
                    flipInCard.setInterpolator(new AccelerateDecelerateInterpolator());
                    flipOutCard.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            try {
                                Glide.with(CardFindActivity.this)
                                        .load(imageUrls.get(cardOrder.get(5)))
                                        .centerCrop()
                                        .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.card_back, null))
                                        .into(imageSix);
                            } catch (Exception e) {
                                Log.d("fawef", ""+e.getMessage());
                                e.printStackTrace();
                            }

                            flipInCard.start();
                        }
                    });

                    flipOutCard.start();
                    flippedStates.set(5, 1);
                    if (firstCardValue == 100) {
                        firstCardSlot = 5;
                        firstCardValue = cardOrder.get(5);
                    } else {
                        if (cardOrder.get(5) == firstCardValue) {
                            try {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            pulseCard(5);
                                            pulseCard(lastMatchSlot);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        try {
                                            if (successPlayer != null) {
                                                successPlayer.release();
                                                successPlayer = MediaPlayer.create(CardFindActivity.this, R.raw.success);
                                                successPlayer.start();
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, 700);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            lastMatchSlot = firstCardSlot;
                            firstCardSlot = 100;
                            firstCardValue = 100;
                            if (!flippedStates.contains(0)) {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            popperView.playAnimation();
                                            MediaPlayer successSound = MediaPlayer.create(CardFindActivity.this, R.raw.successold);
                                            successSound.setOnCompletionListener(MediaPlayer::release);
                                            successSound.start();
                                        } catch (IllegalStateException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }, 900);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            popperView.playAnimation();
                                            MediaPlayer successSound = MediaPlayer.create(CardFindActivity.this, R.raw.successold);
                                            successSound.setOnCompletionListener(MediaPlayer::release);
                                            successSound.start();
                                        } catch (IllegalStateException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }, 900);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        loadCards(CardFindActivity.this.getSharedPreferences(
                                                CardFindActivity.this.getPackageName(), Context.MODE_PRIVATE).getString("cardGuessData", ""));
                                    }
                                }, 2000);
                            }

                        } else {
                            disableCards();
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    shakeCard(5);
                                    shakeCard(firstCardSlot);
                                }
                            }, 700);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    enableCards();
                                    flippedStates.set(firstCardSlot, 0);
                                    flippedStates.set(5, 0);
                                    flipCard(5);
                                    flipCard(firstCardSlot);
                                    firstCardSlot = 100;
                                    firstCardValue = 100;
                                }
                            }, 2000);
                        }
                    }
                }

            }
        });
    }

    /**
     * Only delegates to the superclass; the back listener in onCreate calls it directly.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Deals a round from a JSON array string: it resets the state, hides and disables the cards,
     * slides them in at 500 ms, shows every face during the countdown, and turns all six face down
     * at 6000 ms. Any exception, such as invalid JSON, an empty string or a list that is too
     * short, is printed and ends the deal at that point; the slides already posted still run, but
     * the cards stay disabled because the 6000 ms flip is never posted.
     */
    public final void loadCards(String dataString) {
        try {
            // The countdown starts in its own try, before the deal, so it plays even if the deal
            // below fails; it is hidden only by the 6000 ms runnable.
            countDownView.setVisibility(View.VISIBLE);
            countDownView.playAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            // Both lists are emptied and refilled so that a reload after the last pair starts
            // every slot at 0; cardOrder is refilled further down, only after the JSON has parsed.
            flippedStates.clear();
            cardOrder.clear();
            flippedStates.add(0, 0);
            flippedStates.add(1, 0);
            flippedStates.add(2, 0);
            flippedStates.add(3, 0);
            flippedStates.add(4, 0);
            flippedStates.add(5, 0);
            // Disabled as well as hidden until flipCard enables each slot at 6000 ms; this also
            // blocks the matched cards left enabled from the previous round.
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
            // At 500 ms cards four to six slide up and cards one to three slide down; any single
            // slide call makes all six cards visible again.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    slideCardUp(3);
                    slideCardUp(4);
                    slideCardUp(5);
                }
            }, 500);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    slideCardDown(0);
                    slideCardDown(1);
                    slideCardDown(2);
                }
            }, 500);
            // Throws JSONException for text that is not a JSON array, including the empty string,
            // which ends the deal here.
            imageUrlsJson = new JSONArray(dataString);
            imageUrls = new ArrayList<>();

            for (int i = 0; i < imageUrlsJson.length(); i++) {
                String imageObj = imageUrlsJson.getString(i);
                imageUrls.add(imageObj);
            }

            // same image order for the whole day
            int random_seed = Calendar.getInstance().get(Calendar.DATE);
            // Calendar.DATE is the day of the month, 1 to 31, so for the same list the order holds
            // all day and repeats on any date with the same day number.
            Collections.shuffle(imageUrls, new Random(random_seed));
            // Stores the shuffled list under "imagesStrings" in ArrayList.toString form, for
            // example "[a, b]".
            this.getSharedPreferences(
                    getPackageName(), Context.MODE_PRIVATE).edit().putString("imagesStrings", imageUrls.toString()).apply();
            // three neighbouring images, each placed on two cards
            int pickNumber = new Random().nextInt(imageUrls.size() - 1);
            // nextInt(size - 1) returns 0 to size - 2, and 0 is raised to 1, so pickNumber lies in
            // 1 to size - 2 and both neighbours are valid indices. With 20 URLs and a draw of 7,
            // the pairs are 7, 6 and 8. One URL makes nextInt throw; two URLs give pickNumber 1,
            // whose neighbour 2 is past the end, so the deal stops in the catch when that face is
            // loaded.
            if (pickNumber == 0) {
                pickNumber = 1;
            }
            // The modulo leaves indices below 20 unchanged and wraps the rest: pickNumber 20,
            // possible once the list holds at least 22 URLs, gives the pairs 0, 19 and 1, still
            // three distinct valid indices.
            cardOrder.add(0, pickNumber % 20);
            cardOrder.add(1, pickNumber % 20);
            cardOrder.add(2, (pickNumber - 1) % 20);
            cardOrder.add(3, (pickNumber - 1) % 20);
            cardOrder.add(4, (pickNumber + 1) % 20);
            cardOrder.add(5, (pickNumber + 1) % 20);
            // Slot positions are shuffled with an unseeded Random, so unlike the image order the
            // layout changes on every deal.
            Collections.shuffle(cardOrder);
            // Faces are loaded straight away, so all six are visible for the countdown preview
            // before play.
            Glide.with(this)
                    .load(imageUrls.get(cardOrder.get(0)))
                    .centerCrop()
                    .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.card_back, null))
                    .into(imageOne);
            Glide.with(this)
                    .load(imageUrls.get(cardOrder.get(1)))
                    .centerCrop()
                    .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.card_back, null))
                    .into(imageTwo);
            Glide.with(this)
                    .load(imageUrls.get(cardOrder.get(2)))
                    .centerCrop()
                    .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.card_back, null))
                    .into(imageThree);
            Glide.with(this)
                    .load(imageUrls.get(cardOrder.get(3)))
                    .centerCrop()
                    .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.card_back, null))
                    .into(imageFour);
            Glide.with(this)
                    .load(imageUrls.get(cardOrder.get(4)))
                    .centerCrop()
                    .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.card_back, null))
                    .into(imageFive);
            Glide.with(this)
                    .load(imageUrls.get(cardOrder.get(5)))
                    .centerCrop()
                    .placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.card_back, null))
                    .into(imageSix);
            // After 6000 ms every card turns face down, which also enables it, and the countdown
            // is hidden; flippedStates is already all 0 from the reset above.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    flipCard(0);
                    flipCard(1);
                    flipCard(2);
                    flipCard(3);
                    flipCard(4);
                    flipCard(5);
                    countDownView.setVisibility(View.GONE);
                }
            }, 6000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No work on resume; a round is dealt only from onCreate and after the last pair.
     */
    @Override
    public final void onResume() {
        super.onResume();

    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Releases the two shared players; the back-button and celebration players release themselves
     * when playback completes.
     */
    @Override
    public final void onDestroy() {
        if (successPlayer != null) successPlayer.release();
        if (tapPlayer != null) tapPlayer.release();
        super.onDestroy();
    }

    /**
     * This enlarges the card at the given slot to 1.1 times over 300 ms, then scales it back
     * with the same 300 ms duration. A slot outside 0..5 does nothing, including the 100 "no card"
     * value.
     */
    public final void pulseCard(int position) {
        // Each end action creates a second ViewPropertyAnimator back to scale 1, which starts on
        // its own without a start call.
        try {
            if (position == 0) {
                cardOne.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        cardOne.animate().scaleX(1).scaleY(1).setDuration(300);
                    }
                });
            } else if (position == 1) {
                cardTwo.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        cardTwo.animate().scaleX(1).scaleY(1).setDuration(300);
                    }
                });
            } else if (position == 2) {
                cardThree.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        cardThree.animate().scaleX(1).scaleY(1).setDuration(300);
                    }
                });
            } else if (position == 3) {
                cardFour.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        cardFour.animate().scaleX(1).scaleY(1).setDuration(300);
                    }
                });
            } else if (position == 4) {
                cardFive.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        cardFive.animate().scaleX(1).scaleY(1).setDuration(300);
                    }
                });
            } else if (position == 5) {
                cardSix.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        cardSix.animate().scaleX(1).scaleY(1).setDuration(300);
                    }
                });
            }
        } catch (Exception e) {
            Log.d("ggegr", "error: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Disables all six cards at once, at startup and while a mismatched pair is shown; a disabled
     * CardView does not run the click listeners set in onCreate.
     */
    public final void disableCards() {
        cardOne.setEnabled(false);
        cardTwo.setEnabled(false);
        cardThree.setEnabled(false);
        cardFour.setEnabled(false);
        cardFive.setEnabled(false);
        cardSix.setEnabled(false);
    }

    /**
     * Enables all six cards, including matched ones, whose taps then only play the tap sound
     * because their state is 1.
     */
    public final void enableCards() {
        cardOne.setEnabled(true);
        cardTwo.setEnabled(true);
        cardThree.setEnabled(true);
        cardFour.setEnabled(true);
        cardFive.setEnabled(true);
        cardSix.setEnabled(true);
    }

    /**
     * Makes every card visible, not just the one chosen by num, and then plays push_down_in on
     * that card; a value outside 0 to 5 only makes the cards visible. loadCards calls it for slots
     * 0 to 2.
     */
    public final void slideCardDown(int num) {
        cardOne.setVisibility(View.VISIBLE);
        cardTwo.setVisibility(View.VISIBLE);
        cardThree.setVisibility(View.VISIBLE);
        cardFour.setVisibility(View.VISIBLE);
        cardFive.setVisibility(View.VISIBLE);
        cardSix.setVisibility(View.VISIBLE);
        try {
            if (num == 0) {
                Animation backCardSlideDownAnimation = AnimationUtils.loadAnimation(
                        this, R.anim.push_down_in
                );
                cardOne.startAnimation(backCardSlideDownAnimation);
            } else if (num == 1) {
                Animation backCardSlideDownAnimation = AnimationUtils.loadAnimation(
                        this, R.anim.push_down_in
                );
                cardTwo.startAnimation(backCardSlideDownAnimation);
            } else if (num == 2) {
                Animation backCardSlideDownAnimation = AnimationUtils.loadAnimation(
                        this, R.anim.push_down_in
                );
                cardThree.startAnimation(backCardSlideDownAnimation);
            } else if (num == 3) {
                Animation backCardSlideDownAnimation = AnimationUtils.loadAnimation(
                        this, R.anim.push_down_in
                );
                cardFour.startAnimation(backCardSlideDownAnimation);
            } else if (num == 4) {
                Animation backCardSlideDownAnimation = AnimationUtils.loadAnimation(
                        this, R.anim.push_down_in
                );
                cardFive.startAnimation(backCardSlideDownAnimation);
            } else if (num == 5) {
                Animation backCardSlideDownAnimation = AnimationUtils.loadAnimation(
                        this, R.anim.push_down_in
                );
                cardSix.startAnimation(backCardSlideDownAnimation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The push_up_in counterpart of slideCardDown, with the same visibility side effect; loadCards
     * calls it for slots 3 to 5.
     */
    public final void slideCardUp(int num) {
        cardOne.setVisibility(View.VISIBLE);
        cardTwo.setVisibility(View.VISIBLE);
        cardThree.setVisibility(View.VISIBLE);
        cardFour.setVisibility(View.VISIBLE);
        cardFive.setVisibility(View.VISIBLE);
        cardSix.setVisibility(View.VISIBLE);
        try {
            if (num == 0) {
                Animation backCardSlideDownAnimation = AnimationUtils.loadAnimation(
                        this, R.anim.push_up_in
                );
                cardOne.startAnimation(backCardSlideDownAnimation);
            } else if (num == 1) {
                Animation backCardSlideDownAnimation = AnimationUtils.loadAnimation(
                        this, R.anim.push_up_in
                );
                cardTwo.startAnimation(backCardSlideDownAnimation);
            } else if (num == 2) {
                Animation backCardSlideDownAnimation = AnimationUtils.loadAnimation(
                        this, R.anim.push_up_in
                );
                cardThree.startAnimation(backCardSlideDownAnimation);
            } else if (num == 3) {
                Animation backCardSlideDownAnimation = AnimationUtils.loadAnimation(
                        this, R.anim.push_up_in
                );
                cardFour.startAnimation(backCardSlideDownAnimation);
            } else if (num == 4) {
                Animation backCardSlideDownAnimation = AnimationUtils.loadAnimation(
                        this, R.anim.push_up_in
                );
                cardFive.startAnimation(backCardSlideDownAnimation);
            } else if (num == 5) {
                Animation backCardSlideDownAnimation = AnimationUtils.loadAnimation(
                        this, R.anim.push_up_in
                );
                cardSix.startAnimation(backCardSlideDownAnimation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays shake_anim on one card, and does nothing for values outside 0 to 5. A fresh Animation
     * is loaded on each call, so the two shakes of a mismatch run independently.
     */
    public final void shakeCard(int num) {
        try {
            if (num == 0) {
                Animation backCardSlideDownAnimation = AnimationUtils.loadAnimation(
                        this, R.anim.shake_anim
                );
                cardOne.startAnimation(backCardSlideDownAnimation);
            } else if (num == 1) {
                Animation backCardSlideDownAnimation = AnimationUtils.loadAnimation(
                        this, R.anim.shake_anim
                );
                cardTwo.startAnimation(backCardSlideDownAnimation);
            } else if (num == 2) {
                Animation backCardSlideDownAnimation = AnimationUtils.loadAnimation(
                        this, R.anim.shake_anim
                );
                cardThree.startAnimation(backCardSlideDownAnimation);
            } else if (num == 3) {
                Animation backCardSlideDownAnimation = AnimationUtils.loadAnimation(
                        this, R.anim.shake_anim
                );
                cardFour.startAnimation(backCardSlideDownAnimation);
            } else if (num == 4) {
                Animation backCardSlideDownAnimation = AnimationUtils.loadAnimation(
                        this, R.anim.shake_anim
                );
                cardFive.startAnimation(backCardSlideDownAnimation);
            } else if (num == 5) {
                Animation backCardSlideDownAnimation = AnimationUtils.loadAnimation(
                        this, R.anim.shake_anim
                );
                cardSix.startAnimation(backCardSlideDownAnimation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a card face down with the same scaleX squeeze as the tap flip, showing card_back at
     * the midpoint, and enables the card. Values 0 to 4 pick their own card and every other value,
     * 100 included, falls through to card six. It leaves flippedStates alone, so callers reset
     * that themselves.
     */
    public final void flipCard(int num) {
        try {
            if (num == 0) {
                cardOne.setEnabled(true);
                final ObjectAnimator flipOutCard = ObjectAnimator.ofFloat(cardOne, "scaleX", 1f, 0f);
                final ObjectAnimator flipInCard = ObjectAnimator.ofFloat(cardOne, "scaleX", 0f, 1f);
                flipOutCard.setInterpolator(new DecelerateInterpolator());
                flipInCard.setInterpolator(new AccelerateDecelerateInterpolator());
                flipOutCard.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The back image is set while the card's width is zero, replacing whatever
                        // face Glide had loaded into the view.
                        imageOne.setImageResource(R.drawable.card_back);
                        flipInCard.start();
                    }
                });

                flipOutCard.start();
            } else if (num == 1) {
                cardTwo.setEnabled(true);
                final ObjectAnimator flipOutCard = ObjectAnimator.ofFloat(cardTwo, "scaleX", 1f, 0f);
                final ObjectAnimator flipInCard = ObjectAnimator.ofFloat(cardTwo, "scaleX", 0f, 1f);
                flipOutCard.setInterpolator(new DecelerateInterpolator());
                flipInCard.setInterpolator(new AccelerateDecelerateInterpolator());
                flipOutCard.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        imageTwo.setImageResource(R.drawable.card_back);
                        flipInCard.start();
                    }
                });

                flipOutCard.start();
            } else if (num == 2) {
                cardThree.setEnabled(true);
                final ObjectAnimator flipOutCard = ObjectAnimator.ofFloat(cardThree, "scaleX", 1f, 0f);
                final ObjectAnimator flipInCard = ObjectAnimator.ofFloat(cardThree, "scaleX", 0f, 1f);
                flipOutCard.setInterpolator(new DecelerateInterpolator());
                flipInCard.setInterpolator(new AccelerateDecelerateInterpolator());
                flipOutCard.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        imageThree.setImageResource(R.drawable.card_back);
                        flipInCard.start();
                    }
                });

                flipOutCard.start();
            } else if (num == 3) {
                cardFour.setEnabled(true);
                final ObjectAnimator flipOutCard = ObjectAnimator.ofFloat(cardFour, "scaleX", 1f, 0f);
                final ObjectAnimator flipInCard = ObjectAnimator.ofFloat(cardFour, "scaleX", 0f, 1f);
                flipOutCard.setInterpolator(new DecelerateInterpolator());
                flipInCard.setInterpolator(new AccelerateDecelerateInterpolator());
                flipOutCard.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        imageFour.setImageResource(R.drawable.card_back);
                        flipInCard.start();
                    }
                });

                flipOutCard.start();
            } else if (num == 4) {
                cardFive.setEnabled(true);
                final ObjectAnimator flipOutCard = ObjectAnimator.ofFloat(cardFive, "scaleX", 1f, 0f);
                final ObjectAnimator flipInCard = ObjectAnimator.ofFloat(cardFive, "scaleX", 0f, 1f);
                flipOutCard.setInterpolator(new DecelerateInterpolator());
                flipInCard.setInterpolator(new AccelerateDecelerateInterpolator());
                flipOutCard.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        imageFive.setImageResource(R.drawable.card_back);
                        flipInCard.start();
                    }
                });

                flipOutCard.start();
            } else {
                cardSix.setEnabled(true);
                final ObjectAnimator flipOutCard = ObjectAnimator.ofFloat(cardSix, "scaleX", 1f, 0f);
                final ObjectAnimator flipInCard = ObjectAnimator.ofFloat(cardSix, "scaleX", 0f, 1f);
                flipOutCard.setInterpolator(new DecelerateInterpolator());
                flipInCard.setInterpolator(new AccelerateDecelerateInterpolator());
                flipOutCard.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        imageSix.setImageResource(R.drawable.card_back);
                        flipInCard.start();
                    }
                });

                flipOutCard.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
