/*
 * Shows the level picker for the word game: three cards for 4, 5 and 6 letter words, a back
 * button, and a progress bar shown while home data loads. onCreate fills the public view fields
 * and prefs before attaching one click listener per card, and those listeners read the fields
 * back, so they only work after onCreate has run. The cards stay hidden until saved home data
 * exists or ApiService calls back, and onResume clears any bounce left on a card when the user
 * returns from a level.
 */
package com.rentavik.wordle.cards.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import dialog.LoadingDialog;

import guess.anime.character.name.quiz.R;

import network.ApiService;

public class TextHomeActivity extends AppCompatActivity {

    /**
     * Public so each level click listener can animate its own card; onResume clears their
     * animations.
     */
    public TextView fourCard, fiveCard, sixCard;
    /**
     * Opened on the private file named after the package, the same file the homeData check below
     * and the click listeners read.
     */
    public SharedPreferences prefs;
    public ImageView backButton;
    public ProgressBar progressBar;
    /**
     * Hidden until home data is known; it becomes visible when progressBar is set to GONE.
     */
    public ConstraintLayout cardsLayout;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate and setContentView, so the layout is inflated with the
        // orientation already fixed.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_guess_flip);
        try {
            View decorView = getWindow().getDecorView();
            // Hides the status bar; the system clears this flag when the user reveals the bars,
            // and nothing in this activity sets it again.
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LoadingDialog progress = new LoadingDialog(TextHomeActivity.this);

        // Must be assigned before the listeners are attached below, because each one reads
        // homeActivity.prefs when its card is tapped.
        prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

        fourCard = findViewById(R.id.level4Card);
        fiveCard = findViewById(R.id.level5Card);
        sixCard = findViewById(R.id.level6Card);
        backButton = findViewById(R.id.backButton);
        progressBar = findViewById(R.id.progressBar);
        cardsLayout = findViewById(R.id.cardsLayout);
        try {
            // Each card's text is its digit, a newline, then the localized letters string, e.g.
            // "5", a line break and that word for the middle card; if the resource is missing, the
            // error is logged and the cards keep their layout text.
            fourCard.setText("4\n"+getResources().getString(R.string.letters));
            fiveCard.setText("5\n"+getResources().getString(R.string.letters));
            sixCard.setText("6\n"+getResources().getString(R.string.letters));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        // An empty value means nothing was saved yet; any non-empty value shows the cards at once
        // with no network call.
        if(!getSharedPreferences(getPackageName(), Context.MODE_PRIVATE).getString("homeData", "").equals("")){
            progressBar.setVisibility(View.GONE);
            cardsLayout.setVisibility(View.VISIBLE);
        } else {
            // Nothing stored yet: load the home data as the web game does, then show the cards.
            new ApiService(this).loadHomeData(data -> {
                // The callback ignores its data argument and only swaps the progress bar for the
                // cards, so the cards stay hidden until it is called.
                progressBar.setVisibility(View.GONE);
                cardsLayout.setVisibility(View.VISIBLE);
            });
        }
        // Plays the tap sound and then goes back, each step in its own try, so a sound failure
        // still lets the back press run.
        backButton.setOnClickListener(v -> {
            try {
                MediaPlayer mediaPlayer = MediaPlayer.create(TextHomeActivity.this, R.raw.tap);
                mediaPlayer.setOnCompletionListener(MediaPlayer::release);
                mediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try{
                onBackPressed();
            }catch (Exception e){
                e.printStackTrace();
            }
        });
        // Each listener gets this activity and uses it to reach its card, prefs and startActivity.
        fourCard.setOnClickListener(new LevelFourClickListener(TextHomeActivity.this));
        fiveCard.setOnClickListener(new LevelFiveClickListener(TextHomeActivity.this));
        sixCard.setOnClickListener(new LevelSixClickListener(TextHomeActivity.this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Stops a bounce started by a card tap, so a card still mid-animation when its level
            // opened is shown at rest on return.
            fourCard.clearAnimation();
            fiveCard.clearAnimation();
            sixCard.clearAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
