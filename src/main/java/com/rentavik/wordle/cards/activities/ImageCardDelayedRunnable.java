/*
 * Runs 150 ms after an image-card tap. It re-enables the card, then opens CardFindActivity if the
 * device reports an active connection, or shows NoInternetDialog if it does not.
 */
package com.rentavik.wordle.cards.activities;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import dialogs.NoInternetDialog;

public final class ImageCardDelayedRunnable implements Runnable {

    public final ImageCardClickListener clickListener;

    public ImageCardDelayedRunnable(ImageCardClickListener imageCardClickListener) {
        this.clickListener = imageCardClickListener;
    }

    @Override
    public final void run() {
        ImageCardClickListener imageCardClickListener = this.clickListener;
        try {
            CardHomeActivity cardHomeActivity = imageCardClickListener.activity;
            cardHomeActivity.imageCard.setEnabled(true);
            // Treated as connected unless the check shows otherwise
            boolean connected = true;
            try {
                // getActiveNetworkInfo returns null when there is no default network. If the check
                // itself throws, connected stays true and the game screen opens anyway.
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) cardHomeActivity.getSystemService(Context.CONNECTIVITY_SERVICE))
                        .getActiveNetworkInfo();
                if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                    connected = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if(connected){
                Intent intent = new Intent(cardHomeActivity, CardFindActivity.class);
                cardHomeActivity.startActivity(intent);

            } else {
                // The card was already re-enabled above, so the user can tap it again after
                // closing this dialog.
                NoInternetDialog networkDialog = new NoInternetDialog(cardHomeActivity,cardHomeActivity);
                networkDialog.create();
                networkDialog.show();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
