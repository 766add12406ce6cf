/*
 * A landscape home screen with an image card and a text card. onCreate starts two background
 * fetches through the private preferences file named after the package. One fetches card data: it
 * loads once when "cardGuessData" is empty and otherwise refreshes once per calendar day, tracked
 * by "CardFindSeed". The other fetches a music URL into "gameMusic", daily via "gameMusicSeed". It
 * also wires the close, parents and card buttons. The card listeners read the public imageCard and
 * textCard fields. Back presses go through a two-step exit using ExitDialog and the
 * exitPromptShown flag.
 */
package com.rentavik.wordle.cards.activities;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import network.ApiService;

import base.BaseActivity;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import dialogs.ExitDialog;
import dialogs.ParentsDialog;

import guess.anime.character.name.quiz.R;

import handlers.CardDataLoadHandler;
import handlers.CardDataRefreshHandler;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class CardHomeActivity extends BaseActivity {
    public ImageView imageCard, textCard;
    /**
     * This is true from the first back press until the exit dialog is dismissed; the dismiss
     * listener resets it.
     */
    public boolean exitPromptShown = false;

    public ExitDialog exitDialog = null;
    /**
     * Supplies both the shared httpClient used by loadGameMusic and the query string appended to
     * the card-data URL.
     */
    public ApiService apiHelper;
    public SharedPreferences prefs;
    /**
     * Fetches a JSON array and stores the "url" of its first element as "gameMusic". An empty
     * array, a missing "url", a parse error or a failed request all leave the stored value
     * unchanged.
     */
    public void loadGameMusic() {
        try {
            apiHelper.httpClient.get("https://media.example/ios/music.php?appname=coloring.book.apps.kids", new AsyncHttpResponseHandler() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(int i, Header[] headers, byte[] bytes) {
                    try {
                        JSONArray home = new JSONArray(new String(bytes));
                        if (home.length() > 0) {
                            JSONObject ob = home.getJSONObject(0);
                            if (ob.has("url")) {
                                prefs.edit().putString("gameMusic", ob.getString("url")).apply();
                                // apply() updates the in-memory preferences immediately, so this
                                // read-back already returns the new url.
                                Log.d("agemusicget", prefs.getString("gameMusic", "haha"));
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {

                }

                @Override
                public void onRetry(int i) {

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must run before setContentView, or Android throws. Both calls are
        // made before the layout is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);


        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_cards_home);
        try {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }
        apiHelper = new ApiService(this);
        prefs = getSharedPreferences(getPackageName(), 0);
        try {
            final String GetNewGameApiLink = "https://api.example/get-new-game-app-api.php?" + apiHelper.getQueryString();
            Log.d("faegh",GetNewGameApiLink);
            // This local shadows the prefs field but points at the same preferences file.
            SharedPreferences prefs = getSharedPreferences(getPackageName(), 0);
            // With no card data yet, CardDataLoadHandler handles the first load; otherwise the
            // data is only refreshed once per day.
            if (prefs.getString("cardGuessData", "").equals("")) {
                AsyncHttpClient client = new AsyncHttpClient();
                client.get(GetNewGameApiLink, new CardDataLoadHandler(this));
            } else {
                // Refresh the card data once per day
                try {
                    Date seedDate = Calendar.getInstance().getTime();
                    // Launches on the same calendar day format to the same string and skip the
                    // request. The seed is saved before the request starts, so a failed refresh is
                    // not retried until the next day.
                    SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                    String today = formatter.format(seedDate);
                    String savedDate = prefs.getString("CardFindSeed", "");
                    if (!savedDate.equals(today)) {
                        prefs.edit().putString("CardFindSeed", today).apply();
                        AsyncHttpClient client = new AsyncHttpClient();
                        client.get(GetNewGameApiLink, new CardDataRefreshHandler(this));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Until a music URL is stored, loadGameMusic runs on every launch. After that it runs once
        // per day, compared in the dd-MMM-yyyy format, whose month name depends on the default
        // locale.
        if (!getSharedPreferences(getPackageName(), 0).getString("gameMusic", "").equals("")) {
            Date seedDate = Calendar.getInstance().getTime();
            SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
            String today = formatter.format(seedDate);

            String gameMusicSeed = getSharedPreferences(getPackageName(), 0).getString("gameMusicSeed", "");
            if (!gameMusicSeed.equals(today)) {
                getSharedPreferences(getPackageName(), 0).edit().putString("gameMusicSeed", today).apply();
                loadGameMusic();
            }
        } else loadGameMusic();
        imageCard = findViewById(R.id.imageCard);
        textCard = findViewById(R.id.textCard);
        ImageView closeButton = findViewById(R.id.closeBtn);

        TextView parentsButton = findViewById(R.id.forParents);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The button stays disabled for the 300 ms of its scale animation, which
                    // blocks repeated taps; the posted runnable re-enables it.
                    closeButton.setEnabled(false);
                    closeButton.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The no-argument Handler binds to the calling thread's looper, here the main
                    // thread, so the re-enable runs on the UI thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                closeButton.setEnabled(true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 300);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    final MediaPlayer mp0 = MediaPlayer.create(CardHomeActivity.this, R.raw.woosh);
                    // Each player releases itself when playback ends. If MediaPlayer.create fails
                    // and returns null, the exception is caught and the click still proceeds.
                    mp0.setOnCompletionListener(MediaPlayer::release);
                    mp0.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Goes through the same two-step flow as the system back key, so the first tap on
                // close only shows the exit dialog.
                onBackPressed();

            }
        });
        parentsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    parentsButton.animate().scaleX(1.1f).scaleY(1.1f).setDuration(300);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    final MediaPlayer mp0 = MediaPlayer.create(CardHomeActivity.this, R.raw.tap);
                    mp0.setOnCompletionListener(MediaPlayer::release);
                    mp0.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    Dialog parentsDialog = new ParentsDialog(CardHomeActivity.this,CardHomeActivity.this);
                    parentsDialog.create();
                    parentsDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        imageCard.setOnClickListener(new ImageCardClickListener(this));
        textCard.setOnClickListener(new TextCardClickListener(this));

    }

    // The first back press shows the exit dialog; a second one closes the activity
    @Override
    public void onBackPressed() {
        try {
            try {
                // The second branch closes the activity. It dismisses the dialog first if it is
                // still showing, and falls back to finish() if the default back handling throws.
                if (exitPromptShown) {
                    try {
                        Log.d("ghaclose", "three");
                        if (exitDialog != null && exitDialog.isShowing()) {
                            Log.d("ghaclose", "two");
                            exitDialog.dismiss();

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        super.onBackPressed();
                    } catch (Exception e) {
                        finish();
                    }
                } else {
                    try {
                        Log.d("ghaclose", "one");
                        exitPromptShown = true;
                        exitDialog = new ExitDialog(this,this);
                        exitDialog.create();
                        exitDialog.show();
                        // The listener is set after show(). Any dismissal, including the dismiss()
                        // call above, resets the flag, so the next back press shows the dialog
                        // again.
                        exitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                exitPromptShown = false;
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Clears the 1.1x scale left from a tapped card when returning to this screen.
            imageCard.clearAnimation();
            textCard.clearAnimation();
            imageCard.setScaleX(1f);
            imageCard.setScaleY(1f);
            textCard.setScaleX(1f);
            textCard.setScaleY(1f);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Re-applied on each resume so the status bar is hidden again after returning from
            // another screen.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStop() {
        super.onStop();

    }
}
