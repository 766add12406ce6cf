/*
 * Returning true from onConsoleMessage marks every page console message as handled, so the WebView
 * does not log it.
 */
package app.deeplink;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

/**
 * WebChromeClient that suppresses console messages.
 */
public final class ConsoleQuietChromeClient extends WebChromeClient {
    public ConsoleQuietChromeClient() {}

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return true;
    }
}
