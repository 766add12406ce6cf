/*
 * Posted when only categorySix is set; it calls the page's unlockLevels with L-6 alone.
 */
package app.deeplink;

import android.webkit.WebView;

public final class UnlockLevel6Runnable implements Runnable {
    public final WebView webView;
    public UnlockLevel6Runnable(WebView webView) { this.webView = webView; }

    @Override
    public void run() {
        webView.evaluateJavascript("javascript:unlockLevels( [ 'L-6' ] )", null);
    }
}
