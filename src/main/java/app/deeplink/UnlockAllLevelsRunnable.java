/*
 * Posted to the page when both categoryFive and categorySix are set; it calls the page's
 * unlockLevels with L-5 and L-6.
 */
package app.deeplink;

import android.webkit.WebView;

public final class UnlockAllLevelsRunnable implements Runnable {
    public final WebView webView;
    public UnlockAllLevelsRunnable(WebView webView) { this.webView = webView; }

    @Override
    public void run() {
        webView.evaluateJavascript("javascript:unlockLevels( [ 'L-5', 'L-6' ] )", null);
    }
}
