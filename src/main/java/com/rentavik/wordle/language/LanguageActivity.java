/*
 * Fills the list from the language_names array and, on a tap, takes the code at the same position
 * in the language_codes array.
 */
package com.rentavik.wordle.language;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import guess.anime.character.name.quiz.R;

import network.ApiService;

/**
 * Lists the languages the app offers; a pick is stored as "lang", the language every screen
 * sends, and closes the list.
 */
public class LanguageActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        // codes[position] needs language_codes to have an entry for every row of language_names,
        // so both arrays must keep the same length and order.
        String[] codes = getResources().getStringArray(R.array.language_codes);
        ListView list = findViewById(R.id.languageList);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.language_names)));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The code is saved to the package-named preferences, which apply() writes in the
            // background, and is also set on ApiService.language so it takes effect at once.
            getSharedPreferences(getPackageName(), MODE_PRIVATE).edit().putString("lang", codes[position]).apply();
            ApiService.language = codes[position];
            finish();
        });
    }
}
