package com.rentavik.wordle;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.billing.BillingHelper;

import com.rentavik.wordle.cards.activities.CardHomeActivity;

import guess.anime.character.name.quiz.R;

/**
 * The launcher: restores the premium levels owned, then opens the card home, or, with a
 * "deeplinkURL" extra, routes that link.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new BillingHelper(this, this).queryPurchases(getString(R.string.premium_five_letter), "categoryFive");
        new BillingHelper(this, this).queryPurchases(getString(R.string.premium_six_letter), "categorySix");
        String deeplinkURL = getIntent().getStringExtra("deeplinkURL");
        if (deeplinkURL == null) {
            startActivity(new Intent(this, CardHomeActivity.class));
            finish();
        } else {
            handleDeepLink(deeplinkURL, getDeepLinkTarget(), false);
        }
    }

    /** Where the deep links' screens go. */
    public FragmentManager getDeepLinkTarget() {
        return getSupportFragmentManager();
    }

    /** Routes a deep link by what its URL holds; addToBackStack keeps the screen it replaces. */
    public void handleDeepLink(String url, FragmentManager fragmentManager, boolean addToBackStack) {
        if (url.contains("/unlockLevl/")) {
            String level = url.substring(url.indexOf("/unlockLevl/") + "/unlockLevl/".length());
            if (level.startsWith("L-5")) {
                new BillingHelper(this, this).startPurchase(getString(R.string.premium_five_letter), "categoryFive");
            } else if (level.startsWith("L-6")) {
                new BillingHelper(this, this).startPurchase(getString(R.string.premium_six_letter), "categorySix");
            }
        }
    }
}
