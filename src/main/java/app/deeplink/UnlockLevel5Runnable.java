/*
 * Posted when only categoryFive is set; it calls the page's unlockLevels with L-5 alone.
 */
package app.deeplink;

import android.webkit.WebView;

public final class UnlockLevel5Runnable implements Runnable {
    public final WebView webView;
    public UnlockLevel5Runnable(WebView webView) { this.webView = webView; }

    @Override
    public void run() {
        webView.evaluateJavascript("javascript:unlockLevels( [ 'L-5' ] )", null);
    }
}
