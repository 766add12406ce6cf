/*
 * Dialog button handler that shows a page in a WebView only while the device is online. It asks
 * the PrivacyAndTerms object whether a network is available, then either loads the stored URL or
 * shows that object's offline dialog, built for the same context, WebView and URL.
 */
package app.wordle.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.webkit.WebView;

import com.rentavik.wordle.PrivacyAndTerms;

public final class PrivacyLinkListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final PrivacyAndTerms terms;
    public final String url;
    public final WebView webView;

    public PrivacyLinkListener(Context context, WebView webView, PrivacyAndTerms terms, String url) {
        this.terms = terms;
        this.context = context;
        this.webView = webView;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int n) {
        try {

            boolean online = terms.isNetworkAvailable(context);
            // This inner catch covers failures while loading or building the dialog, and the outer
            // one covers the network check; either way the exception is printed and the click is
            // dropped.
            try {
                // Load the page when online, otherwise show the offline dialog
                if (online) {
                    webView.loadUrl(url);
                } else {
                    terms.createOfflineDialog(context, webView, url).show();
                }
            } catch (Exception e) {

                e.printStackTrace();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
