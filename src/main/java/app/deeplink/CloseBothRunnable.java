/*
 * Runs the page's closeBoth() script in the fragment's WebView. WebViewFragment's back handler
 * posts it on home_view pages. Any exception, including one from a webView already set to null, is
 * only logged.
 */
package app.deeplink;

import android.util.Log;

/** Calls the page's closeBoth() function. */
public final class CloseBothRunnable implements Runnable {
    private final WebViewFragment fragment;

    public CloseBothRunnable(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            fragment.webView.evaluateJavascript("javascript:closeBoth()", null);
        } catch (Exception e) {
            Log.d("fewafew", "webview error:" + e.getMessage());
            e.printStackTrace();
        }
    }
}
