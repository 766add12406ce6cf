/*
 * Decides what to show at launch. With no purchaseTokenList stored, it asks BillingHelper to query
 * both premium products. It then either opens CardHomeActivity and finishes, or passes the
 * deeplinkURL extra to handleDeepLink. handleDeepLink checks marker substrings in a fixed order
 * and acts on the first one found: it may start a purchase, open the privacy page, pass text on to
 * PlayerServices, vibrate, or replace the fragment container through showFragment.
 */
package com.rentavik.wordle;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.billing.BillingHelper;
import app.deeplink.WebViewFragment;
import app.game.WordQuizFragment;

import com.rentavik.wordle.cards.CardFindFragment;
import com.rentavik.wordle.cards.GuessFlipFragment;
import com.rentavik.wordle.cards.activities.CardHomeActivity;

import guess.anime.character.name.quiz.R;

import signin.PlayerServices;

/**
 * The launcher: restores the premium levels owned while none is stored, then opens the card home,
 * or, with a "deeplinkURL" extra, routes that link.
 */
public class StartActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // restores the owned levels until one is stored: each restore restarts this activity
        if (getSharedPreferences(getPackageName(), MODE_PRIVATE).getString("purchaseTokenList", "").isEmpty()) {
            new BillingHelper(this, this).queryPurchases(getString(R.string.premium_five_letter), "categoryFive");
            new BillingHelper(this, this).queryPurchases(getString(R.string.premium_six_letter), "categorySix");
        }
        String deeplinkURL = getIntent().getStringExtra("deeplinkURL");
        // Without the extra, this screen finishes after starting the card home, so back does not
        // return to it.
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
        // Markers are tested in order, so a URL holding two of them goes to the first: one with
        // both "/privacy" and "gameTextCard" opens PrivacyAndTerms.
        if (url.contains("/unlockLevl/")) {
            // Takes everything after the marker: ".../unlockLevl/L-5x" gives "L-5x", which starts
            // with "L-5" and buys the five-letter product; a level matching neither prefix does
            // nothing.
            String level = url.substring(url.indexOf("/unlockLevl/") + "/unlockLevl/".length());
            if (level.startsWith("L-5")) {
                new BillingHelper(this, this).startPurchase(getString(R.string.premium_five_letter), "categoryFive");
            } else if (level.startsWith("L-6")) {
                new BillingHelper(this, this).startPurchase(getString(R.string.premium_six_letter), "categorySix");
            }
        } else if (url.contains("/privacy") || url.contains("/terms")) {
            // The full URL goes on as the "url" extra, and this activity finishes.
            startActivity(new Intent(this, PrivacyAndTerms.class).putExtra("url", url));
            finish();
        } else if (url.contains("/achievementids/")) {
            // Only the text after the marker is passed on, as one string.
            PlayerServices.unlockAchievements(url.substring(url.indexOf("/achievementids/") + "/achievementids/".length()));
        } else if (url.contains("/leaderBoardTotalScore/")) {
            PlayerServices.submitScore(url.substring(url.indexOf("/leaderBoardTotalScore/") + "/leaderBoardTotalScore/".length()));
        } else if (url.contains("/hapticTap")) {
            ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(50);
        } else if (url.contains("gameFlipPage/")) {
            // The level comes from this activity's own "level" extra, not from the URL; levelData
            // is the rest of the URL after "gameFlipPage/".
            Bundle arguments = new Bundle();
            arguments.putString("level", getIntent().getStringExtra("level"));
            arguments.putString("levelData", url.substring(url.indexOf("gameFlipPage/") + "gameFlipPage/".length()));
            showFragment(new WordQuizFragment(), arguments, fragmentManager, addToBackStack);
        } else if (url.contains("gameTextCard")) {
            showFragment(new GuessFlipFragment(), new Bundle(), fragmentManager, addToBackStack);
        } else if (url.contains("gameImageCard")) {
            showFragment(new CardFindFragment(), new Bundle(), fragmentManager, addToBackStack);
        } else {
            // Any URL with no marker opens in WebViewFragment, titled with the app name.
            Bundle arguments = new Bundle();
            arguments.putString("url", url);
            arguments.putString("title", getString(R.string.app_name));
            arguments.putBoolean("params", true);
            showFragment(new WebViewFragment(), arguments, fragmentManager, addToBackStack);
        }
    }

    private static void showFragment(Fragment fragment, Bundle arguments, FragmentManager fragmentManager,
            boolean addToBackStack) {
        // Arguments are set before the transaction, so the fragment has them when it is attached.
        fragment.setArguments(arguments);
        FragmentTransaction transaction = fragmentManager.beginTransaction().replace(R.id.fragmentContainer, fragment);
        // Without the back stack entry, pressing back does not bring the replaced fragment back.
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }
}
