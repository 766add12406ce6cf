/*
 * Handles a tap on the five-letter card: it plays a tap sound, checks any saved home data, bounces
 * the card and posts a LevelFiveStartRunnable that opens the level 50 ms later.
 */
package com.rentavik.wordle.cards.activities;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import guess.anime.character.name.quiz.R;

import org.json.JSONObject;

public final class LevelFiveClickListener implements View.OnClickListener {

    /**
     * Read by LevelFiveStartRunnable as the context and launcher of the level's Intent; here it
     * supplies prefs and fiveCard.
     */
    public final TextHomeActivity homeActivity;

    public LevelFiveClickListener(TextHomeActivity textHomeActivity) {
        this.homeActivity = textHomeActivity;
    }

    @Override
    public void onClick(View v) {
        // The sound has its own try block, so a failed or null player (MediaPlayer.create returns
        // null when it cannot build one) is only logged and the level still starts.
        try {
            MediaPlayer mediaPlayer = MediaPlayer.create(homeActivity, R.raw.tap);
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Malformed saved home data throws here and the level is not started
            if (!homeActivity.prefs.getString("homeData","").equals("")){
                String s = homeActivity.getSharedPreferences(homeActivity.getPackageName(), Context.MODE_PRIVATE).getString("homeData","");
                JSONObject jsonObject = new JSONObject(s);

            }
            // A no-argument Handler posts to the calling thread's looper, the UI thread here, so
            // the bounce below begins before the runnable opens the new screen.
            new Handler().postDelayed(new LevelFiveStartRunnable(this), 50);
            Animation animation = AnimationUtils.loadAnimation(homeActivity, R.anim.bounce_anim);
            homeActivity.fiveCard.startAnimation(animation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
