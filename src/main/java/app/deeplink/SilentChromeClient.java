/*
 * Marks every console message as handled so none is logged, and ignores load progress.
 * WebViewFragment sets it first and later replaces it with ConsoleQuietChromeClient.
 */
package app.deeplink;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Silent WebChromeClient: suppresses console messages and progress updates.
 */
public final class SilentChromeClient extends WebChromeClient {

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return true;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
    }
}
