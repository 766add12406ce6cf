/*
 * Picks a random word from the intent's levelData JSON array, upper-cases it and splits it into
 * answerLetters, then looks up the 30 tiles and builds the keyboard in code from KEY_ROWS.
 * Eighteen letters get one of four shared listener classes chosen through KEY_ACTIONS; the other
 * eight (A, E, F, K, P, Q, U, V) type straight through addLetter, and Enter and Delete reuse the
 * submit and backspace listeners. Typing state lives in two places: the six guess lists hold each
 * row's letters, and the setOne to setSix preferences flag rows already scored. onCreate clears
 * those flags, so each launch starts typing at row one. The mark methods color the key of a given
 * letter.
 */
package com.rentavik.wordle;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import app.wordle.listeners.BackspaceKeyListener;
import app.wordle.listeners.LetterKeyListener;
import app.wordle.listeners.OtherLetterKeyListener;
import app.wordle.listeners.SubmitKeyListener;

import guess.anime.character.name.quiz.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The five-letter guessing game: six rows of five tiles, a keyboard and the result panel. The
 * answer is one word of the intent's "levelData"; the keyboard listeners type and score the rows.
 */
public class FiveLetter extends AppCompatActivity {
    /** Letter order of the shared key listeners; a letter's position is its action index. */
    private static final String[] KEY_ACTIONS = {"LRW G", "MSX H", "NTYCI", "OBZDJ"};
    /**
     * Each string is one keyboard row, top to bottom; every character becomes a key labelled with
     * it, so keys ends up holding all 26 uppercase letters.
     */
    private static final String[] KEY_ROWS = {"QWERTYUIOP", "ASDFGHJKL", "ZXCVBNM"};

    /**
     * Holds the setOne..setSix flags; a true flag marks a row as scored, and addLetter passes over
     * it.
     */
    public SharedPreferences preferences;
    /**
     * Letters typed on rows one to six, in tile order; addLetter never lets one grow past five.
     */
    public ArrayList<String> guessOne = new ArrayList<>(), guessTwo = new ArrayList<>(),
            guessThree = new ArrayList<>(), guessFour = new ArrayList<>(), guessFive = new ArrayList<>(),
            guessSix = new ArrayList<>();
    public TextView rowOneTile1, rowOneTile2, rowOneTile3, rowOneTile4, rowOneTile5, rowTwoTile1, rowTwoTile2, rowTwoTile3, rowTwoTile4, rowTwoTile5, rowThreeTile1, rowThreeTile2, rowThreeTile3, rowThreeTile4, rowThreeTile5, rowFourTile1, rowFourTile2, rowFourTile3, rowFourTile4, rowFourTile5, rowFiveTile1, rowFiveTile2, rowFiveTile3, rowFiveTile4, rowFiveTile5, rowSixTile1, rowSixTile2, rowSixTile3, rowSixTile4, rowSixTile5;
    public View resultPanel, resultOverlay, winView;
    public TextView resultTitle, resultText;
    /**
     * Stays empty when levelData is missing or is not a JSON array, and answerLetters then stays
     * empty too.
     */
    public String answerWord = "";
    public ArrayList<String> answerLetters = new ArrayList<>();
    /** One share mark for each scored letter, row after row. */
    public ArrayList<String> shareTiles = new ArrayList<>();
    /**
     * Filled in onCreate with each letter key's view, keyed by its uppercase label; markKey looks
     * keys up here.
     */
    public final Map<String, TextView> keys = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_five_letter);
        preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        // a new game: no row is scored yet
        preferences.edit().putBoolean("setOne", false).putBoolean("setTwo", false).putBoolean("setThree", false)
                .putBoolean("setFour", false).putBoolean("setFive", false).putBoolean("setSix", false).apply();
        try {
            JSONArray words = new JSONArray(getIntent().getStringExtra("levelData"));
            // Upper-cased so it matches the key labels, which are the uppercase letters of
            // KEY_ROWS: a pick of "crane" becomes "CRANE".
            answerWord = words.getString(new Random().nextInt(words.length())).toUpperCase();
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        // One entry per character in answer order: "CRANE" gives C, R, A, N, E, and a repeated
        // letter appears once for each position.
        for (char c : answerWord.toCharArray()) {
            answerLetters.add(String.valueOf(c));
        }
        rowOneTile1 = findViewById(R.id.rowOneTile1);
        rowOneTile2 = findViewById(R.id.rowOneTile2);
        rowOneTile3 = findViewById(R.id.rowOneTile3);
        rowOneTile4 = findViewById(R.id.rowOneTile4);
        rowOneTile5 = findViewById(R.id.rowOneTile5);
        rowTwoTile1 = findViewById(R.id.rowTwoTile1);
        rowTwoTile2 = findViewById(R.id.rowTwoTile2);
        rowTwoTile3 = findViewById(R.id.rowTwoTile3);
        rowTwoTile4 = findViewById(R.id.rowTwoTile4);
        rowTwoTile5 = findViewById(R.id.rowTwoTile5);
        rowThreeTile1 = findViewById(R.id.rowThreeTile1);
        rowThreeTile2 = findViewById(R.id.rowThreeTile2);
        rowThreeTile3 = findViewById(R.id.rowThreeTile3);
        rowThreeTile4 = findViewById(R.id.rowThreeTile4);
        rowThreeTile5 = findViewById(R.id.rowThreeTile5);
        rowFourTile1 = findViewById(R.id.rowFourTile1);
        rowFourTile2 = findViewById(R.id.rowFourTile2);
        rowFourTile3 = findViewById(R.id.rowFourTile3);
        rowFourTile4 = findViewById(R.id.rowFourTile4);
        rowFourTile5 = findViewById(R.id.rowFourTile5);
        rowFiveTile1 = findViewById(R.id.rowFiveTile1);
        rowFiveTile2 = findViewById(R.id.rowFiveTile2);
        rowFiveTile3 = findViewById(R.id.rowFiveTile3);
        rowFiveTile4 = findViewById(R.id.rowFiveTile4);
        rowFiveTile5 = findViewById(R.id.rowFiveTile5);
        rowSixTile1 = findViewById(R.id.rowSixTile1);
        rowSixTile2 = findViewById(R.id.rowSixTile2);
        rowSixTile3 = findViewById(R.id.rowSixTile3);
        rowSixTile4 = findViewById(R.id.rowSixTile4);
        rowSixTile5 = findViewById(R.id.rowSixTile5);
        resultPanel = findViewById(R.id.resultPanel);
        resultOverlay = findViewById(R.id.resultOverlay);
        winView = findViewById(R.id.winView);
        resultTitle = findViewById(R.id.resultTitle);
        resultText = findViewById(R.id.resultText);
        // The close button runs HideViewRunnable at once inside the click, not posted for later.
        findViewById(R.id.closeButton).setOnClickListener(v -> new HideViewRunnable(this).run());

        LinearLayout keyboard = findViewById(R.id.keyboard);
        // Each keyboard row becomes its own centered horizontal LinearLayout, added in order, and
        // the action row is added last.
        for (String keyRow : KEY_ROWS) {
            LinearLayout row = new LinearLayout(this);
            row.setGravity(Gravity.CENTER);
            for (char c : keyRow.toCharArray()) {
                String letter = String.valueOf(c);
                keys.put(letter, addKey(row, letter, keyListener(letter)));
            }
            keyboard.addView(row);
        }
        LinearLayout actions = new LinearLayout(this);
        actions.setGravity(Gravity.CENTER);
        // Enter and Delete pass index 3, the space slot of KEY_ACTIONS[0] and [1] that no letter
        // key takes; setId gives these code-built views the ids keyEnter and keyDelete.
        addKey(actions, getString(R.string.enter), new SubmitKeyListener(this, 3)).setId(R.id.keyEnter);
        addKey(actions, getString(R.string.delete), new BackspaceKeyListener(this, 3)).setId(R.id.keyDelete);
        keyboard.addView(actions);
    }

    /**
     * The first KEY_ACTIONS string holding the letter picks the listener class, and the letter's
     * position in it gives the index. For example, "T" is at 1 in "NTYCI" and gets
     * LetterKeyListener(this, 1), while "L" gets SubmitKeyListener(this, 0). A letter in none of
     * them, such as "A", gets a lambda that only calls addLetter.
     */
    private View.OnClickListener keyListener(String letter) {
        if (KEY_ACTIONS[0].contains(letter)) {
            return new SubmitKeyListener(this, KEY_ACTIONS[0].indexOf(letter));
        } else if (KEY_ACTIONS[1].contains(letter)) {
            return new BackspaceKeyListener(this, KEY_ACTIONS[1].indexOf(letter));
        } else if (KEY_ACTIONS[2].contains(letter)) {
            return new LetterKeyListener(this, KEY_ACTIONS[2].indexOf(letter));
        } else if (KEY_ACTIONS[3].contains(letter)) {
            return new OtherLetterKeyListener(this, KEY_ACTIONS[3].indexOf(letter));
        }
        return v -> addLetter(letter);
    }

    /**
     * Text size 18 is in sp and padding 12 in pixels, as these TextView setters take them; the key
     * is returned so callers can store it or set its id.
     */
    private TextView addKey(LinearLayout row, String label, View.OnClickListener listener) {
        TextView key = new TextView(this);
        key.setText(label);
        key.setTextSize(18);
        key.setPadding(12, 12, 12, 12);
        key.setTextColor(0xFF212121);
        key.setOnClickListener(listener);
        row.addView(key);
        return key;
    }

    /** Puts the letter on the row being typed, the first one not yet scored, while it has room. */
    public void addLetter(String letter) {
        // Rebuilt on each call so that index r of flags, guesses and tiles refers to the same row.
        String[] flags = {"setOne", "setTwo", "setThree", "setFour", "setFive", "setSix"};
        List<ArrayList<String>> guesses = Arrays.asList(guessOne, guessTwo, guessThree, guessFour, guessFive, guessSix);
        TextView[][] tiles = {{rowOneTile1, rowOneTile2, rowOneTile3, rowOneTile4, rowOneTile5},
                {rowTwoTile1, rowTwoTile2, rowTwoTile3, rowTwoTile4, rowTwoTile5},
                {rowThreeTile1, rowThreeTile2, rowThreeTile3, rowThreeTile4, rowThreeTile5},
                {rowFourTile1, rowFourTile2, rowFourTile3, rowFourTile4, rowFourTile5},
                {rowFiveTile1, rowFiveTile2, rowFiveTile3, rowFiveTile4, rowFiveTile5},
                {rowSixTile1, rowSixTile2, rowSixTile3, rowSixTile4, rowSixTile5}};
        // Only the first unscored row is touched. With rows one and two flagged and guessThree
        // holding 2 letters, the letter goes on rowThreeTile3 and guessThree grows to 3. A full
        // row drops the letter instead of moving on, and with all six flagged nothing changes.
        for (int row = 0; row < 6; row++) {
            if (!preferences.getBoolean(flags[row], false)) {
                ArrayList<String> guess = guesses.get(row);
                if (guess.size() < 5) {
                    // The tile is set before the add, so guess.size() is still the index of the
                    // next empty tile.
                    tiles[row][guess.size()].setText(letter);
                    guess.add(letter);
                }
                return;
            }
        }
    }

    /**
     * These three set a key's background to the green, yellow or grey square drawable, and the
     * last one set stays.
     */
    public void markLetterCorrect(String letter) {
        markKey(letter, R.drawable.green_square);
    }

    public void markLetterPresent(String letter) {
        markKey(letter, R.drawable.yellow_square);
    }

    public void markLetterAbsent(String letter) {
        markKey(letter, R.drawable.grey_square);
    }

    /**
     * The letter must be an uppercase key label; for a letter missing from keys, get returns null
     * and setBackground throws.
     */
    private void markKey(String letter, int square) {
        keys.get(letter).setBackground(ResourcesCompat.getDrawable(getResources(), square, null));
    }
}
