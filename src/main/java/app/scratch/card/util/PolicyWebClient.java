package app.scratch.card.util;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.app.realscratchcard.scratchtowincash.MainActivity;

/** Keeps the links of the policy page inside the terms dialog's WebView. */
public class PolicyWebClient extends WebViewClient {

    public PolicyWebClient(MainActivity activity) {
    }

    /** False lets the WebView itself load the link, rather than a browser. */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }
}
