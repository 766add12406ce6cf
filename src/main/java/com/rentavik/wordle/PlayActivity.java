/*
 * Runs a timed quiz on the words of the intent's levelData JSON array. onCreate loads the words
 * and wires the three answer buttons to answer and the start button to StartClickListener. That
 * listener resets score, starts a RoundTimer and calls nextQuestion. Each answer tap scores a
 * match and calls nextQuestion again, until the timer's onFinish switches to the result layout,
 * reading score and resultMessage from here.
 */
package com.rentavik.wordle;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import guess.anime.character.name.quiz.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The timed round: each question shows a word of the intent's "levelData" with its letters
 * shuffled, and the player picks the word among the answer buttons before the timer runs out.
 */
public class PlayActivity extends AppCompatActivity {
    public MediaPlayer timerPlayer, wooshPlayer;
    public CountDownTimer countDownTimer;
    public View gameLayout, resultLayout;
    public TextView scoreText, finalScoreText, resultMessageText, questionText;
    public ProgressBar timerProgress;
    public Button[] answerButtons;
    public int score = 0;
    public long remainingMillis;
    public String resultMessage = "";
    public final List<String> words = new ArrayList<>();
    public String answer = "";
    private final Random random = new Random();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        try {
            JSONArray array = new JSONArray(getIntent().getStringExtra("levelData"));
            for (int i = 0; i < array.length(); i++) {
                words.add(array.getString(i));
            }
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
        gameLayout = findViewById(R.id.gameLayout);
        resultLayout = findViewById(R.id.resultLayout);
        scoreText = findViewById(R.id.scoreText);
        finalScoreText = findViewById(R.id.finalScoreText);
        resultMessageText = findViewById(R.id.resultMessageText);
        questionText = findViewById(R.id.questionText);
        timerProgress = findViewById(R.id.timerProgress);
        // Matches the 13000 ms that RoundTimer measures progress against, so the bar fills as time
        // runs down.
        timerProgress.setMax(13000);
        answerButtons = new Button[] {findViewById(R.id.answerOne), findViewById(R.id.answerTwo), findViewById(R.id.answerThree)};
        for (Button button : answerButtons) {
            // Each button reports its own label, so a pick is judged by its text alone.
            button.setOnClickListener(v -> answer(((Button) v).getText().toString()));
        }
        findViewById(R.id.startButton).setOnClickListener(new StartClickListener(this));
    }

    private void answer(String picked) {
        if (picked.equals(answer)) {
            score++;
            scoreText.setText(String.valueOf(score));
        }
        nextQuestion();
    }

    /** Shows a shuffled word, with the word and other words of the list on the answer buttons. */
    public void nextQuestion() {
        // Worked out before the new word, from the score so far: 0 gives result_none, 1 to 4
        // result_good, 5 or more result_great; RoundTimer shows whichever value was set last.
        resultMessage = getString(score == 0 ? R.string.result_none : score < 5 ? R.string.result_good : R.string.result_great);
        // Needs at least one word, since nextInt(0) throws; the same word can come up again in a
        // later question.
        answer = words.get(random.nextInt(words.size()));
        List<String> letters = new ArrayList<>();
        for (char c : answer.toCharArray()) {
            letters.add(String.valueOf(c));
        }
        Collections.shuffle(letters, random);
        questionText.setText(String.join("", letters));
        List<String> choices = new ArrayList<>(words);
        choices.remove(answer);
        Collections.shuffle(choices, random);
        // Keeps at most answerButtons.length - 1 = 2 other words. With 2 words in the list, 1
        // other word plus the answer fill two buttons and the third is hidden.
        choices = new ArrayList<>(choices.subList(0, Math.min(answerButtons.length - 1, choices.size())));
        choices.add(answer);
        Collections.shuffle(choices, random);
        for (int i = 0; i < answerButtons.length; i++) {
            answerButtons[i].setVisibility(i < choices.size() ? View.VISIBLE : View.GONE);
            answerButtons[i].setText(i < choices.size() ? choices.get(i) : "");
        }
    }
}
