package com.rentavik.wordle;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import app.wordle.listeners.FinishActivityListener;
import app.wordle.listeners.PrivacyLinkListener;

import guess.anime.character.name.quiz.R;

import network.ApiService;

/**
 * Shows the privacy policy or the terms, the page of the intent's "url", in a WebView; offline, a
 * dialog says so and offers to retry.
 */
public class PrivacyAndTerms extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        WebView webView = findViewById(R.id.privacyWebView);
        String url = getIntent().getStringExtra("url");
        // Being online is checked only here, at creation.
        if (isNetworkAvailable(this)) {
            webView.loadUrl(url);
        } else {
            createOfflineDialog(this, webView, url).show();
        }
    }

    public boolean isNetworkAvailable(Context context) {
        return ApiService.isOnline(context);
    }

    /** The offline notice: retry loads the page once the network is back; close leaves. */
    public AlertDialog createOfflineDialog(Context context, WebView webView, String url) {
        // Not cancelable, so only retry or close dismisses it; back and outside taps do not.
        return new AlertDialog.Builder(context)
                .setMessage(R.string.no_internet)
                .setCancelable(false)
                .setPositiveButton(R.string.retry, new PrivacyLinkListener(context, webView, this, url))
                .setNegativeButton(R.string.close, new FinishActivityListener(context))
                .create();
    }
}
