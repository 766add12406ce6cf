/*
 * Runs the page's goBackModal() script in the fragment's WebView. WebViewFragment's back handler
 * posts it on score_view pages. Any exception, including one from a null webView, is only logged.
 */
package app.deeplink;

import android.util.Log;

/** Asks the page to close its modal via goBackModal(). */
public final class GoBackRunnable implements Runnable {
    private final WebViewFragment fragment;

    public GoBackRunnable(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            fragment.webView.evaluateJavascript("javascript:goBackModal()", null);
        } catch (Exception e) {
            Log.d("fewafew", "webview error:" + e.getMessage());
            e.printStackTrace();
        }
    }
}
