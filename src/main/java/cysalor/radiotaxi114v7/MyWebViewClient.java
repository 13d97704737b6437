package cysalor.radiotaxi114v7;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens the links of the terms page inside the same WebView instead of an outside browser.
 */
public class MyWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
