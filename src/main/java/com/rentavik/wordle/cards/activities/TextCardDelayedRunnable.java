/*
 * Runs 150 ms after a text-card tap. It re-enables the card and starts TextHomeActivity with fixed
 * extras; unlike the image card, it does no connectivity check.
 */
package com.rentavik.wordle.cards.activities;

import android.content.Intent;

public final class TextCardDelayedRunnable implements Runnable {

    public final TextCardClickListener clickListener;

    public TextCardDelayedRunnable(TextCardClickListener textCardClickListener) {
        this.clickListener = textCardClickListener;
    }

    @Override
    public final void run() {
        TextCardClickListener textCardClickListener = this.clickListener;
        try {
            CardHomeActivity cardHomeActivity = textCardClickListener.activity;
            cardHomeActivity.textCard.setEnabled(true);

            Intent intent = new Intent(textCardClickListener.activity, TextHomeActivity.class);
            intent.putExtra("deeplinkURL","http://links.example/gameTextCard/");
            intent.putExtra("level", "four");
            intent.putExtra("secondmainactivity", true);
            // The "goingToOtherActivity" flag is written with apply() before startActivity, so it
            // is already in the in-memory preferences when the new activity starts.
            textCardClickListener.activity.getSharedPreferences(textCardClickListener.activity.getPackageName(), 0).edit().putBoolean("goingToOtherActivity", true).apply();

            textCardClickListener.activity.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
