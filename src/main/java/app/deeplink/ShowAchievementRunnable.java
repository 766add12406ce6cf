/*
 * Calls showAchievement() with an array literal made by wrapping the builder's text in brackets.
 * WebViewFragment posts it with one {name, img} entry per newly unlocked achievement. The builder
 * is kept by reference, so its text is read when the runnable runs.
 */
package app.deeplink;

import android.util.Log;

/**
 * Passes the unlocked achievements to the page's showAchievement() function.
 */
public final class ShowAchievementRunnable implements Runnable {

    private final WebViewFragment fragment;
    private final StringBuilder script;

    public ShowAchievementRunnable(WebViewFragment fragment, StringBuilder script) {
        this.fragment = fragment;
        this.script = script;
    }

    @Override
    public void run() {
        try {
            Log.d("achievements", "call hereee");
            fragment.webView.evaluateJavascript(
                    "javascript:showAchievement([" + script.toString() + "])", null);
            Log.d("loadgame", "call function");
        } catch (Exception evalErr) {
            Log.d("loadgame", "error: " + evalErr.getMessage());
            evalErr.printStackTrace();
        }
    }
}
