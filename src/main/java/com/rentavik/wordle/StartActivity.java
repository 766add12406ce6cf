package com.rentavik.wordle;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.rentavik.wordle.cards.activities.CardHomeActivity;

/**
 * The launcher: with no "deeplinkURL" extra it opens the card home and finishes.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String deeplinkURL = getIntent().getStringExtra("deeplinkURL");
        if (deeplinkURL == null) {
            startActivity(new Intent(this, CardHomeActivity.class));
            finish();
        }
    }
}
