/*
 * Runs one screen of a card memory game built on a word list passed in the intent. Each round
 * picks a random word, deals its shuffled letters face up onto four, five or six cards depending
 * on the "level" extra, and shows the word as a title. On a fixed timeline measured from
 * startRound, the cards slide in at 1000 ms, the title collapses and a countdown plays at 1500 ms,
 * and at 4500 ms every card turns face down and becomes clickable. Each card has its own listener
 * object that holds this activity, and through it the listener can reach the public lists and the
 * flip, pulse, shake and enable helpers.
 */
package com.rentavik.wordle.cards.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;

import network.ApiService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Holds the state of one round at a time: startRound overwrites the word, both letter lists and
 * the card faces. Anything that reads them sees only the current round.
 */
public class TextFindActivity extends AppCompatActivity {
    /**
     * Sets the progress bar's maximum and is also the starting value of progress, so both begin at
     * 45000.
     */
    public final int maxProgress = 45000;

    /**
     * The current word's letters in random order. Index i is the letter dealt to card i (0 =
     * cardOne through 5 = cardSix), both when the round is dealt and whenever flipToLetter redraws
     * a face.
     */
    public ArrayList<String> shuffledLetters;
    /**
     * Words parsed from the levelData JSON array. Each round picks one at random, so the list
     * needs at least one entry.
     */
    public ArrayList<String> wordList;
    /**
     * Emptied at the start of every round.
     */
    public ArrayList<String> guessedLetters;
    /**
     * The current word's letters in their original order, one single-character string per char. It
     * is rebuilt in step with shuffledLetters but never shuffled.
     */
    public ArrayList<String> targetLetters;

    public int progress = 0;

    /**
     * Both field players are created once in onCreate and released in onDestroy.
     */
    public MediaPlayer tapPlayer, successPlayer;
    public ImageView backButton;

    /**
     * Every helper below addresses the cards by position, from cardOne at 0 through cardSix at 5.
     */
    public CardView cardOne, cardTwo, cardThree, cardFour, cardFive, cardSix;
    public TextView letterOne, letterTwo, letterThree, letterFour, letterFive, letterSix;

    /**
     * Each cover pairs with the letter at the same position. A card shows its back when its cover
     * is VISIBLE and its letter is GONE, and its face in the reverse state.
     */
    public ImageView coverOne, coverTwo, coverThree, coverFour, coverFive, coverSix;
    /**
     * The word for the current round. It needs at least as many characters as the level shows
     * cards, or dealing the letters fails.
     */
    public String targetWord = "";
    /**
     * Replaced by the "level" intent extra. "four" uses four cards, "five" uses five, and any
     * other value uses six. Many methods call equals on it, so it must hold a non-null value.
     */
    public String level = "";
    public LottieAnimationView animationView;

    /**
     * Made visible and played 1500 ms into a round, then hidden at 4500 ms.
     */
    public LottieAnimationView countDownView;
    public String levelData;

    /**
     * titleText shows the word during the face-up preview and collapses when the countdown starts.
     * subTitleText shows the same word while the cards are face down.
     */
    public TextView titleText, subTitleText;

    /**
     * Builds the screen from the intent, looks up every view and then starts the first round.
     * startRound must come after the findViewById calls because it uses the cards, letters, title
     * and countdown views.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        try {
            if(getIntent()!=null){
                // The layout choice and later level checks call equals on this value outside any
                // try, so callers need to pass the extra.
                level = getIntent().getStringExtra("level");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // Picks the layout: "four" uses fragment_text_four, "five" uses fragment_text_five, and
        // any other level uses fragment_text_find.
        int layout = guess.anime.character.name.quiz.R.layout.fragment_text_find;
        if(level.equals("four")){
            layout = guess.anime.character.name.quiz.R.layout.fragment_text_four;
        } else if(level.equals("five")){
            layout = guess.anime.character.name.quiz.R.layout.fragment_text_five;
        }

        setContentView(layout);

        try{
            View decorView = getWindow().getDecorView();
            // Hides the status bar. If this fails, the error is only logged and the screen carries
            // on.
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        }catch (Exception e){
            e.printStackTrace();
        }
        new ApiService(TextFindActivity.this);
        getSharedPreferences(getPackageName(),0);
        animationView = (LottieAnimationView)findViewById(guess.anime.character.name.quiz.R.id.animationView);
        countDownView = (LottieAnimationView)findViewById(guess.anime.character.name.quiz.R.id.countDownView);
        levelData = getIntent().getStringExtra("levelData");
        wordList = new ArrayList<>();
        try{
            // Malformed JSON is logged and leaves wordList empty, which later makes the random
            // pick in startRound throw.
            JSONArray array = new JSONArray(levelData);
            wordList.clear();
            for (int i =0;i<array.length();i++){
                wordList.add(array.getString(i));
            }
            Log.d("aegeg", "sixLetterWords: "+array);
        }catch (JSONException e){
            e.printStackTrace();
        }
        // These field players live as long as the activity. onDestroy releases them.
        successPlayer = MediaPlayer.create(TextFindActivity.this, guess.anime.character.name.quiz.R.raw.success);
        tapPlayer = MediaPlayer.create(TextFindActivity.this, guess.anime.character.name.quiz.R.raw.tap);

        shuffledLetters = new ArrayList<String>();
        guessedLetters = new ArrayList<String>();

        targetLetters = new ArrayList<>();

        ProgressBar progressBar = (ProgressBar)findViewById(guess.anime.character.name.quiz.R.id.progressBar);
        // The bar's maximum and the starting value of progress both come from maxProgress.
        progressBar.setMax(maxProgress);
        progress = maxProgress;

        backButton = (ImageView)findViewById(guess.anime.character.name.quiz.R.id.backButton);

        cardOne = (CardView)findViewById(guess.anime.character.name.quiz.R.id.cardOne);
        cardTwo = (CardView)findViewById(guess.anime.character.name.quiz.R.id.cardTwo);
        cardThree = (CardView)findViewById(guess.anime.character.name.quiz.R.id.cardThree);
        cardFour = (CardView)findViewById(guess.anime.character.name.quiz.R.id.cardFour);
        cardFive = (CardView)findViewById(guess.anime.character.name.quiz.R.id.cardFive);
        cardSix = (CardView)findViewById(guess.anime.character.name.quiz.R.id.cardSix);

        coverOne = (ImageView)findViewById(guess.anime.character.name.quiz.R.id.imgOne);
        coverTwo = (ImageView)findViewById(guess.anime.character.name.quiz.R.id.imgTwo);
        coverThree = (ImageView)findViewById(guess.anime.character.name.quiz.R.id.imgThree);
        coverFour = (ImageView)findViewById(guess.anime.character.name.quiz.R.id.imgFour);
        coverFive = (ImageView)findViewById(guess.anime.character.name.quiz.R.id.imgFive);
        coverSix = (ImageView)findViewById(guess.anime.character.name.quiz.R.id.imgSix);

        letterOne = (TextView)findViewById(guess.anime.character.name.quiz.R.id.textView1);
        letterTwo = (TextView)findViewById(guess.anime.character.name.quiz.R.id.textView2);
        letterThree = (TextView)findViewById(guess.anime.character.name.quiz.R.id.textView3);
        letterFour = (TextView)findViewById(guess.anime.character.name.quiz.R.id.textView4);
        letterFive = (TextView)findViewById(guess.anime.character.name.quiz.R.id.textView5);
        letterSix = (TextView)findViewById(guess.anime.character.name.quiz.R.id.textView6);

        titleText = (TextView)findViewById(guess.anime.character.name.quiz.R.id.headText);
        subTitleText = (TextView)findViewById(guess.anime.character.name.quiz.R.id.headText1);

        // The first round needs every view field assigned, which the lookups above have just done.
        startRound();

        backButton.setOnClickListener((v)->{

            try{
                // This creates a new player on every press, released once it has played, apart
                // from the tapPlayer field.
                MediaPlayer tapPlayer = MediaPlayer.create(TextFindActivity.this, guess.anime.character.name.quiz.R.raw.tap);
                // This local player is separate from the fields that onDestroy releases, so it
                // frees itself when playback completes.
                tapPlayer.setOnCompletionListener(MediaPlayer::release);
                tapPlayer.start();
            }catch (Exception e){
                e.printStackTrace();
            }
            try{
                // Called after the tap sound has started, so the sound can play while the activity
                // finishes. Errors are only logged.
                onBackPressed();
            }catch (Exception e){
                e.printStackTrace();
            }
        });


        // Each card gets its own listener object built with this activity, through which it can
        // reach the public fields and helpers.
        CardOneClickListener CardOneClickListener = new CardOneClickListener(this);
        cardOne.setOnClickListener(CardOneClickListener);

        CardTwoClickListener CardTwoClickListener = new CardTwoClickListener(this);
        cardTwo.setOnClickListener(CardTwoClickListener);

        CardThreeClickListener CardThreeClickListener = new CardThreeClickListener(this);
        cardThree.setOnClickListener(CardThreeClickListener);

        CardFourClickListener CardFourClickListener = new CardFourClickListener(this);
        cardFour.setOnClickListener(CardFourClickListener);

        CardFiveClickListener CardFiveClickListener = new CardFiveClickListener(this);
        cardFive.setOnClickListener(CardFiveClickListener);

        CardSixClickListener CardSixClickListener = new CardSixClickListener(this);
        cardSix.setOnClickListener(CardSixClickListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Releases only the two field players; a tap player created by the back button releases itself
     * when it finishes. The null checks cover a failed creation in onCreate.
     */
    @Override
    public final void onDestroy() {
        if (successPlayer != null) successPlayer.release();
        if (tapPlayer != null) tapPlayer.release();
        super.onDestroy();
    }

    /**
     * Runs 4500 ms into each round. It shows the word in subTitleText and turns all six positions
     * face down and enabled, whatever the level.
     */
    public final void showCardBacks() {
        subTitleText.setVisibility(View.VISIBLE);
        flipToBack(0);
        flipToBack(1);
        flipToBack(2);
        flipToBack(3);
        flipToBack(4);
        flipToBack(5);
    }

    /**
     * Starts a round. It hides and disables the cards, picks a word and deals it face up, then
     * schedules the timeline, with times counted from this call: cards slide in at 1000 ms, the
     * title collapses and the countdown plays at 1500 ms, and the cards turn face down at 4500 ms.
     */
    public final void startRound() {
        subTitleText.setVisibility(View.GONE);
        try{
            guessedLetters.clear();
            shuffledLetters.clear();

            // Cards stay disabled until flipToBack enables each one at 4500 ms, so taps during the
            // preview do nothing.
            cardOne.setEnabled(false);
            cardTwo.setEnabled(false);
            cardThree.setEnabled(false);
            cardFour.setEnabled(false);
            cardFive.setEnabled(false);
            cardSix.setEnabled(false);

            // Hides only the cards the level uses so they can slide in at 1000 ms. For example,
            // "four" hides cards 0–3, "five" hides 0–4, and any other level hides 0–5.
            if(level.equals("four")){
                cardOne.setVisibility(View.INVISIBLE);
                cardTwo.setVisibility(View.INVISIBLE);
                cardThree.setVisibility(View.INVISIBLE);
                cardFour.setVisibility(View.INVISIBLE);
            }else {
                cardOne.setVisibility(View.INVISIBLE);
                cardTwo.setVisibility(View.INVISIBLE);
                cardThree.setVisibility(View.INVISIBLE);
                cardFour.setVisibility(View.INVISIBLE);
                cardFive.setVisibility(View.INVISIBLE);
                if(!level.equals("five")){
                    cardSix.setVisibility(View.INVISIBLE);
                }
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Squashes the title to zero height over 500 ms, then marks it INVISIBLE. The
                    // next round checks for INVISIBLE to grow it back.
                    titleText.animate()
                            .scaleX(1)
                            .scaleY(0)
                            .setDuration(500)
                            .withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    titleText.setVisibility(View.INVISIBLE);
                                }
                            });
                    try{
                        countDownView.setVisibility(View.VISIBLE);
                        countDownView.playAnimation();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            },1500);
            // Cards slide up by level: "four" moves cards 2 and 3, "five" moves 3 and 4, and
            // six-card levels move 3, 4 and 5.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(level.equals("four")){
                        slideUpInCard(2);
                        slideUpInCard(3);
                    } else {
                        slideUpInCard(3);
                        slideUpInCard(4);
                        if(!level.equals("five")){
                            slideUpInCard(5);
                        }
                    }
                }
            },1000);

            // Posted with the same 1000 ms delay as the slide-up task, so both groups start
            // together. Cards 0 and 1 (and 2 outside level four) slide down.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(level.equals("four")){
                        slideDownInCard(0);
                        slideDownInCard(1);
                    } else {
                        slideDownInCard(0);
                        slideDownInCard(1);
                        slideDownInCard(2);
                    }
                }
            },1000);

            // Picks a word uniformly from wordList. An empty list makes nextInt throw; the outer
            // catch logs it, and the slide and countdown tasks posted above still run with the
            // previous title text.
            int imageNumber = new Random().nextInt(wordList.size());
            Log.d("aegeg", imageNumber+" - 1 % 19: "+(imageNumber-1)%20);
            targetWord = wordList.get(imageNumber);

            // The word stays readable in titleText during the preview and in subTitleText once the
            // cards are face down.
            titleText.setText(wordList.get(imageNumber));
            subTitleText.setText(wordList.get(imageNumber));

            // Handles a title that an earlier round's 1500 ms task left INVISIBLE with scaleY 0:
            // it is shown again and grown back to full height over 500 ms.
            if(titleText.getVisibility()==View.INVISIBLE){
                titleText.setVisibility(View.VISIBLE);
                titleText.animate()
                        .scaleX(1)
                        .scaleY(1)
                        .setDuration(500);
            }

            shuffledLetters.clear();

            targetLetters.clear();

            // Fills both lists index by index with one char each. For example, "CAT" gives [C, A,
            // T] in both lists before the shuffle below.
            for (int i = 0; i < targetWord.length(); i++) {
                shuffledLetters.add(i, String.valueOf(targetWord.charAt(i)));
                targetLetters.add(i, String.valueOf(targetWord.charAt(i)));
            }

            Log.d("aegegimage", "imageNumber: "+shuffledLetters);

            // Only shuffledLetters is shuffled, so targetLetters keeps the word's own order.
            Collections.shuffle(shuffledLetters);

            // Deals shuffledLetters[i] to letter view i for as many cards as the level uses. A
            // shorter word makes get throw IndexOutOfBoundsException, and the outer catch logs it
            // before the 4500 ms task is posted, so the cards never turn face down. Extra letters
            // are never shown: a seven-letter word at a six-card level deals only its first six
            // shuffled letters.
            if(level.equals("four")){
                letterOne.setText(shuffledLetters.get(0));
                letterTwo.setText(shuffledLetters.get(1));
                letterThree.setText(shuffledLetters.get(2));
                letterFour.setText(shuffledLetters.get(3));
            } else{
                letterOne.setText(shuffledLetters.get(0));
                letterTwo.setText(shuffledLetters.get(1));
                letterThree.setText(shuffledLetters.get(2));
                letterFour.setText(shuffledLetters.get(3));
                letterFive.setText(shuffledLetters.get(4));
                if(!level.equals("five")){
                    letterSix.setText(shuffledLetters.get(5));
                }
            }


            // Every letter is shown and every cover removed, so all cards start the round face up,
            // including any left face down by the previous round.
            letterOne.setVisibility(View.VISIBLE);
            letterTwo.setVisibility(View.VISIBLE);
            letterThree.setVisibility(View.VISIBLE);
            letterFour.setVisibility(View.VISIBLE);
            letterFive.setVisibility(View.VISIBLE);
            letterSix.setVisibility(View.VISIBLE);

            coverOne.setVisibility(View.GONE);
            coverTwo.setVisibility(View.GONE);
            coverThree.setVisibility(View.GONE);
            coverFour.setVisibility(View.GONE);
            coverFive.setVisibility(View.GONE);
            coverSix.setVisibility(View.GONE);

            Log.d("aegegimage", "imageNumber: "+shuffledLetters);

            ArrayList<Integer> flippedCards = new ArrayList<>();
            ArrayList<Integer> wrongCards = new ArrayList<>();

            for(int i=0;i<shuffledLetters.size();i++){
                flippedCards.add(i,-1);
                wrongCards.add(i, -1);
            }

            // 3000 + 1500 fires 3000 ms after the countdown started at 1500 ms. It hides the
            // countdown and turns the cards face down.
            new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        countDownView.setVisibility(View.GONE);
                        showCardBacks();
                    }
                },3000+1500);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Makes every card the level uses visible, then plays push_up_in on the card at pos. A pos
     * outside 0–5 changes only visibility. Visibility is set on each call because startRound hid
     * the cards before the slide tasks run.
     */
    public final void slideUpInCard(int pos){
        if(level.equals("four")){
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
            if(!level.equals("five")){
                cardSix.setVisibility(View.VISIBLE);
            }
        }
        try{
            Animation animOne;
            if(pos==0){
                // A fresh Animation is loaded for each card, so cards sliding at the same time do
                // not share one instance.
                animOne = AnimationUtils.loadAnimation(TextFindActivity.this, guess.anime.character.name.quiz.R.anim.push_up_in);
                cardOne.startAnimation(animOne);
            }else if(pos==1){
                animOne = AnimationUtils.loadAnimation(TextFindActivity.this, guess.anime.character.name.quiz.R.anim.push_up_in);
                cardTwo.startAnimation(animOne);
            }else if(pos==2){
                animOne = AnimationUtils.loadAnimation(TextFindActivity.this, guess.anime.character.name.quiz.R.anim.push_up_in);
                cardThree.startAnimation(animOne);
            }else if(pos==3){
                animOne = AnimationUtils.loadAnimation(TextFindActivity.this, guess.anime.character.name.quiz.R.anim.push_up_in);
                cardFour.startAnimation(animOne);
            }else if(pos==4){
                animOne = AnimationUtils.loadAnimation(TextFindActivity.this, guess.anime.character.name.quiz.R.anim.push_up_in);
                cardFive.startAnimation(animOne);
            }else if(pos==5){
                animOne = AnimationUtils.loadAnimation(TextFindActivity.this, guess.anime.character.name.quiz.R.anim.push_up_in);
                cardSix.startAnimation(animOne);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Works like slideUpInCard but plays push_down_in. The level-dependent visibility block is
     * repeated here so either slide can run first.
     */
    public final void slideDownInCard(int pos){
        if(level.equals("four")){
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
            if(!level.equals("five")){
                cardSix.setVisibility(View.VISIBLE);
            }
        }
        try{
            Animation animOne;
            if(pos==0){
                animOne = AnimationUtils.loadAnimation(TextFindActivity.this, guess.anime.character.name.quiz.R.anim.push_down_in);
                cardOne.startAnimation(animOne);
            }else if(pos==1){
                animOne = AnimationUtils.loadAnimation(TextFindActivity.this, guess.anime.character.name.quiz.R.anim.push_down_in);
                cardTwo.startAnimation(animOne);
            }else if(pos==2){
                animOne = AnimationUtils.loadAnimation(TextFindActivity.this, guess.anime.character.name.quiz.R.anim.push_down_in);
                cardThree.startAnimation(animOne);
            }else if(pos==3){
                animOne = AnimationUtils.loadAnimation(TextFindActivity.this, guess.anime.character.name.quiz.R.anim.push_down_in);
                cardFour.startAnimation(animOne);
            }else if(pos==4){
                animOne = AnimationUtils.loadAnimation(TextFindActivity.this, guess.anime.character.name.quiz.R.anim.push_down_in);
                cardFive.startAnimation(animOne);
            }else if(pos==5){
                animOne = AnimationUtils.loadAnimation(TextFindActivity.this, guess.anime.character.name.quiz.R.anim.push_down_in);
                cardSix.startAnimation(animOne);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Disables all six cards regardless of level.
     */
    public final void disableCards(){
        cardOne.setEnabled(false);
        cardTwo.setEnabled(false);
        cardThree.setEnabled(false);
        cardFour.setEnabled(false);
        cardFive.setEnabled(false);
        cardSix.setEnabled(false);

    }

    /**
     * Enables all six cards, including any the level does not use.
     */
    public final void enableCards(){
        cardOne.setEnabled(true);
        cardTwo.setEnabled(true);
        cardThree.setEnabled(true);
        cardFour.setEnabled(true);
        cardFive.setEnabled(true);
        cardSix.setEnabled(true);
    }


    /**
     * Turns the card at pos face up with a two-step flip. scaleX goes from 1 to 0, then at the
     * halfway point the letter shuffledLetters[pos] is written and shown and the cover hidden,
     * then scaleX goes from 0 to 1. A pos outside 0–5 does nothing.
     */
    public final void flipToLetter(int pos){
        try{
            if(pos==0){


                ObjectAnimator hide  = ObjectAnimator.ofFloat(cardOne, "scaleX", 1f, 0f);
                ObjectAnimator show  = ObjectAnimator.ofFloat(cardOne, "scaleX", 0f, 1f);



                hide.setInterpolator(new DecelerateInterpolator());
                show.setInterpolator(new AccelerateDecelerateInterpolator());
                hide.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        try{
                            // The text is rewritten from shuffledLetters so the face matches what
                            // the current round dealt to this position.
                            letterOne.setText(shuffledLetters.get(0));
                            letterOne.setVisibility(View.VISIBLE);
                            coverOne.setVisibility(View.GONE);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        // show.start sits outside the try, so the card widens again even if
                        // setting the letter failed.
                        show.start();
                    }
                });
                hide.start();
            }else if(pos==1){

                ObjectAnimator hide  = ObjectAnimator.ofFloat(cardTwo, "scaleX", 1f, 0f);
                ObjectAnimator show  = ObjectAnimator.ofFloat(cardTwo, "scaleX", 0f, 1f);

                hide.setInterpolator(new DecelerateInterpolator());
                show.setInterpolator(new AccelerateDecelerateInterpolator());
                hide.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        try{
                            letterTwo.setText(shuffledLetters.get(1));
                            letterTwo.setVisibility(View.VISIBLE);
                            coverTwo.setVisibility(View.GONE);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        show.start();
                    }
                });
                hide.start();
            }else if(pos==2){

                ObjectAnimator hide  = ObjectAnimator.ofFloat(cardThree, "scaleX", 1f, 0f);
                ObjectAnimator show  = ObjectAnimator.ofFloat(cardThree, "scaleX", 0f, 1f);

                hide.setInterpolator(new DecelerateInterpolator());
                show.setInterpolator(new AccelerateDecelerateInterpolator());
                hide.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        try{
                            letterThree.setText(shuffledLetters.get(2));
                            letterThree.setVisibility(View.VISIBLE);
                            coverThree.setVisibility(View.GONE);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        show.start();
                    }
                });
                hide.start();

            }else if(pos==3){

                ObjectAnimator hide  = ObjectAnimator.ofFloat(cardFour, "scaleX", 1f, 0f);
                ObjectAnimator show  = ObjectAnimator.ofFloat(cardFour, "scaleX", 0f, 1f);

                hide.setInterpolator(new DecelerateInterpolator());
                show.setInterpolator(new AccelerateDecelerateInterpolator());
                hide.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        try{
                            letterFour.setText(shuffledLetters.get(3));
                            letterFour.setVisibility(View.VISIBLE);
                            coverFour.setVisibility(View.GONE);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        show.start();
                    }
                });
                hide.start();
            }else if(pos==4){

                ObjectAnimator hide  = ObjectAnimator.ofFloat(cardFive, "scaleX", 1f, 0f);
                ObjectAnimator show  = ObjectAnimator.ofFloat(cardFive, "scaleX", 0f, 1f);

                hide.setInterpolator(new DecelerateInterpolator());
                show.setInterpolator(new AccelerateDecelerateInterpolator());
                hide.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        try{
                            letterFive.setText(shuffledLetters.get(4));
                            letterFive.setVisibility(View.VISIBLE);
                            coverFive.setVisibility(View.GONE);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                        show.start();
                    }
                });
                hide.start();
            }else if(pos==5){

                ObjectAnimator hide  = ObjectAnimator.ofFloat(cardSix, "scaleX", 1f, 0f);
                ObjectAnimator show  = ObjectAnimator.ofFloat(cardSix, "scaleX", 0f, 1f);

                hide.setInterpolator(new DecelerateInterpolator());
                show.setInterpolator(new AccelerateDecelerateInterpolator());
                hide.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        try{
                            letterSix.setText(shuffledLetters.get(5));
                            letterSix.setVisibility(View.VISIBLE);
                            coverSix.setVisibility(View.GONE);
                        }catch (Exception e){
                            // A word shorter than six letters has no index 5. The exception is
                            // logged here and the card still scales back to full width, showing
                            // whichever of cover or letter was already visible.
                            Log.d("fawef", ""+e.getMessage());
                            e.printStackTrace();
                        }
                        show.start();
                    }
                });
                hide.start();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Turns the card at pos face down and enables it immediately, before the animation, so it can
     * be tapped while it is still flipping. Halfway through, the cover is shown with card_back and
     * the letter is hidden.
     */
    public final void flipToBack(int pos){
        try{
            if(pos==0){

                cardOne.setEnabled(true);

                ObjectAnimator hide  = ObjectAnimator.ofFloat(cardOne, "scaleX", 1f, 0f);
                ObjectAnimator show  = ObjectAnimator.ofFloat(cardOne, "scaleX", 0f, 1f);


                hide.setInterpolator(new DecelerateInterpolator());
                show.setInterpolator(new AccelerateDecelerateInterpolator());
                hide.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        coverOne.setVisibility(View.VISIBLE);
                        letterOne.setVisibility(View.GONE);
                        // The cover image is set to card_back on every flip, whatever it showed
                        // before.
                        coverOne.setImageResource(guess.anime.character.name.quiz.R.drawable.card_back);
                        show.start();

                    }
                });
                hide.start();
            }else if(pos==1){

                cardTwo.setEnabled(true);

                ObjectAnimator hide  = ObjectAnimator.ofFloat(cardTwo, "scaleX", 1f, 0f);
                ObjectAnimator show  = ObjectAnimator.ofFloat(cardTwo, "scaleX", 0f, 1f);

                hide.setInterpolator(new DecelerateInterpolator());
                show.setInterpolator(new AccelerateDecelerateInterpolator());
                hide.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        coverTwo.setVisibility(View.VISIBLE);
                        letterTwo.setVisibility(View.GONE);
                        coverTwo.setImageResource(guess.anime.character.name.quiz.R.drawable.card_back);
                        show.start();
                    }
                });
                hide.start();
            }else if(pos==2){

                cardThree.setEnabled(true);

                ObjectAnimator hide  = ObjectAnimator.ofFloat(cardThree, "scaleX", 1f, 0f);
                ObjectAnimator show  = ObjectAnimator.ofFloat(cardThree, "scaleX", 0f, 1f);

                hide.setInterpolator(new DecelerateInterpolator());
                show.setInterpolator(new AccelerateDecelerateInterpolator());
                hide.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        coverThree.setVisibility(View.VISIBLE);
                        letterThree.setVisibility(View.GONE);
                        coverThree.setImageResource(guess.anime.character.name.quiz.R.drawable.card_back);
                        show.start();
                    }
                });
                hide.start();
            }else if(pos==3){

                cardFour.setEnabled(true);

                ObjectAnimator hide  = ObjectAnimator.ofFloat(cardFour, "scaleX", 1f, 0f);
                ObjectAnimator show  = ObjectAnimator.ofFloat(cardFour, "scaleX", 0f, 1f);

                hide.setInterpolator(new DecelerateInterpolator());
                show.setInterpolator(new AccelerateDecelerateInterpolator());
                hide.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        coverFour.setVisibility(View.VISIBLE);
                        letterFour.setVisibility(View.GONE);
                        coverFour.setImageResource(guess.anime.character.name.quiz.R.drawable.card_back);
                        show.start();
                    }
                });
                hide.start();
            }else if(pos==4){

                cardFive.setEnabled(true);

                ObjectAnimator hide  = ObjectAnimator.ofFloat(cardFive, "scaleX", 1f, 0f);
                ObjectAnimator show  = ObjectAnimator.ofFloat(cardFive, "scaleX", 0f, 1f);

                hide.setInterpolator(new DecelerateInterpolator());
                show.setInterpolator(new AccelerateDecelerateInterpolator());
                hide.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        coverFive.setVisibility(View.VISIBLE);
                        letterFive.setVisibility(View.GONE);
                        coverFive.setImageResource(guess.anime.character.name.quiz.R.drawable.card_back);
                        show.start();
                    }
                });
                hide.start();
            }else{

                cardSix.setEnabled(true);

                ObjectAnimator hide  = ObjectAnimator.ofFloat(cardSix, "scaleX", 1f, 0f);
                ObjectAnimator show  = ObjectAnimator.ofFloat(cardSix, "scaleX", 0f, 1f);

                hide.setInterpolator(new DecelerateInterpolator());
                show.setInterpolator(new AccelerateDecelerateInterpolator());
                hide.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        coverSix.setVisibility(View.VISIBLE);
                        letterSix.setVisibility(View.GONE);
                        coverSix.setImageResource(guess.anime.character.name.quiz.R.drawable.card_back);
                        show.start();
                    }
                });
                hide.start();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Grows the card at i to 110% over 300 ms, then scales it back with 1f, 1f and 300.
     */
    public final void pulseCard(int i){
        Log.d("ggegr", "num: "+i);
        try{
            // Only positions 0–5 animate; any other i just logs and returns.
            if(i==0){
                cardOne.animate()
                        .scaleX(1.1f)
                        .scaleY(1.1f)
                        .setDuration(300)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {

                                // The scale-back starts from the end action, after the grow has
                                // finished, so the two scale changes on this view's animator run
                                // one after the other instead of overlapping.
                                cardOne.animate().scaleX(1f).scaleY(1f).setDuration(300);

                            }
                        });
            }else if(i==1){
                cardTwo.animate()
                        .scaleX(1.1f)
                        .scaleY(1.1f)
                        .setDuration(300)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                cardTwo.animate().scaleX(1f).scaleY(1f).setDuration(300);
                            }
                        });
            }else if(i==2){
                cardThree.animate()
                        .scaleX(1.1f)
                        .scaleY(1.1f)
                        .setDuration(300)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {

                                cardThree.animate().scaleX(1f).scaleY(1f).setDuration(300);
                            }
                        });
            }else if(i==3){
                cardFour.animate()
                        .scaleX(1.1f)
                        .scaleY(1.1f)
                        .setDuration(300)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {

                                cardFour.animate().scaleX(1f).scaleY(1f).setDuration(300);
                            }
                        });
            }else if(i==4){
                cardFive.animate()
                        .scaleX(1.1f)
                        .scaleY(1.1f)
                        .setDuration(300)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {

                                cardFive.animate().scaleX(1f).scaleY(1f).setDuration(300);
                            }
                        });
            } else if(i==5){
                cardSix.animate()
                        .scaleX(1.1f)
                        .scaleY(1.1f)
                        .setDuration(300)
                        .withEndAction(new Runnable() {
                            @Override
                            public void run() {

                                cardSix.animate().scaleX(1f).scaleY(1f).setDuration(300);
                            }
                        });
            }
        }catch (Exception e){
            Log.d("ggegr", "error: "+e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Vibrates for 100 ms for any i, then plays shake_anim on the card at i. An i outside 0–5
     * still vibrates but shakes nothing. The vibration sits outside the try, so any error it
     * raises reaches the caller.
     */
    public final void shakeCard(int i){
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(100);
        try{
            if(i==0){
                Animation animation = AnimationUtils.loadAnimation(TextFindActivity.this, guess.anime.character.name.quiz.R.anim.shake_anim);
                cardOne.startAnimation(animation);
            }else if(i==1){
                Animation animation = AnimationUtils.loadAnimation(TextFindActivity.this, guess.anime.character.name.quiz.R.anim.shake_anim);
                cardTwo.startAnimation(animation);
            }else if(i==2){
                Animation animation = AnimationUtils.loadAnimation(TextFindActivity.this, guess.anime.character.name.quiz.R.anim.shake_anim);
                cardThree.startAnimation(animation);
            }else if(i==3){
                Animation animation = AnimationUtils.loadAnimation(TextFindActivity.this, guess.anime.character.name.quiz.R.anim.shake_anim);
                cardFour.startAnimation(animation);
            }else if(i==4){
                Animation animation = AnimationUtils.loadAnimation(TextFindActivity.this, guess.anime.character.name.quiz.R.anim.shake_anim);
                cardFive.startAnimation(animation);
            }else if(i==5){
                Animation animation = AnimationUtils.loadAnimation(TextFindActivity.this, guess.anime.character.name.quiz.R.anim.shake_anim);
                cardSix.startAnimation(animation);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * Flips all six cards face up at once. Each flipToLetter call starts its own animators, so the
     * flips run in parallel. Positions beyond the word's length log an exception inside their flip
     * and still scale back.
     */
    public final void revealAllLetters(){
        try{
            flipToLetter(0);
            flipToLetter(1);
            flipToLetter(2);
            flipToLetter(3);
            flipToLetter(4);
            flipToLetter(5);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
