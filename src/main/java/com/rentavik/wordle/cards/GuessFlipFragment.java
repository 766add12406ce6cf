/*
 * A fragment that offers three level cards labelled 4, 5 and 6 letters and closes the host
 * activity on back press. onCreate registers the back handler. onCreateView inflates the layout in
 * fullscreen. onViewCreated binds the views and labels the cards. It then reveals the cards at
 * once if a "homeData" string is already saved; otherwise it asks ApiService.loadHomeData to call
 * showFlipCards when the response comes back. Taps on the cards and the back button go to separate
 * listener classes, each given this fragment.
 */
package com.rentavik.wordle.cards;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import flip.BackButtonClickListener;
import flip.Level4CardClickListener;
import flip.Level5CardClickListener;
import flip.Level6CardClickListener;

import guess.anime.character.name.quiz.R;

import network.ApiService;

public class GuessFlipFragment extends Fragment {
    /**
     * These are public and stay null until onViewCreated binds them, so any code that runs before
     * that, including onResume, must allow for null.
     */
    public TextView level4Card, level5Card, level6Card;
    public ImageView backButton;
    public ProgressBar progressBar;
    public ConstraintLayout cardsLayout;

    @Override
    public void onResume() {
        super.onResume();

        // The card views are only assigned in onViewCreated, so this can run while they are still
        // null; the catch absorbs that.
        try {
            level4Card.clearAnimation();
            level5Card.clearAnimation();
            level6Card.clearAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Passing true enables the callback at once. Registering it with this fragment as
            // owner ties it to the fragment's lifecycle, so it only handles back presses while the
            // fragment is at least started and is removed when the fragment is destroyed.
            OnBackPressedCallback callback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    try {

                        // getActivity() returns null once the fragment is detached; the catch
                        // absorbs the resulting exception, and the press is then dropped.
                        getActivity().finish();
                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }
            };

            try {
                requireActivity().getOnBackPressedDispatcher().addCallback(this, callback);
            }
            catch (Exception e) {
                e.printStackTrace();

            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Hides the status bar for this screen; if no activity is attached, the exception is
            // printed and the view is still inflated.
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_guess_flip, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        level4Card = view.findViewById(R.id.level4Card);
        level5Card = view.findViewById(R.id.level5Card);
        level6Card = view.findViewById(R.id.level6Card);
        backButton = view.findViewById(R.id.backButton);
        progressBar = view.findViewById(R.id.progressBar);
        cardsLayout = view.findViewById(R.id.cardsLayout);

        try {
            // Each label puts the letter count on its own line above the localized word, so "4\n"
            // plus the string gives a two-line card.
            level4Card.setText("4\n" + getResources().getString(R.string.letters));
            level5Card.setText("5\n" + getResources().getString(R.string.letters));
            level6Card.setText("6\n" + getResources().getString(R.string.letters));
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        // Mode 0 is a private preferences file named after the package, the same file
        // CardHomeActivity reads and writes.
        SharedPreferences prefs = getActivity().getSharedPreferences(getActivity().getPackageName(), 0);
        // The "" default means a missing key and a stored empty string both take the network path
        // below.
        if (!prefs.getString("homeData", "").equals("")) {
            progressBar.setVisibility(View.GONE);
            cardsLayout.setVisibility(View.VISIBLE);
        } else {
            // The progress bar and card layout keep the visibility the layout gives them until
            // showFlipCards runs.
            new ApiService(getActivity()).loadHomeData(this::showFlipCards);
        }

        backButton.setOnClickListener(new BackButtonClickListener(this));
        level4Card.setOnClickListener(new Level4CardClickListener(this));
        level5Card.setOnClickListener(new Level5CardClickListener(this));
        level6Card.setOnClickListener(new Level6CardClickListener(this));

    }

    /**
     * Called with the loadHomeData response. It logs the response and swaps the progress bar for
     * the cards, but does not parse or store it.
     */
    public void showFlipCards(String response) {
        Log.d("agwega", "Guess Flip: ".concat(response));
        // The response can arrive after the fragment is detached or its views are gone; the catch
        // keeps that from crashing.
        try {
            SharedPreferences prefs = getActivity().getSharedPreferences(getActivity().getPackageName(), 0);
            progressBar.setVisibility(View.GONE);
            cardsLayout.setVisibility(View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
