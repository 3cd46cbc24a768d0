/*
 * Routes link clicks in a WebView. http and https URLs return false so the WebView loads them
 * itself. Any other scheme is opened with an ACTION_VIEW intent and reported as handled. It also
 * blocks network images while a page loads and unblocks them when the page finishes.
 */
package com.selvelio.dance.utils.webview;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps http(s) pages inside the app's MyWebView and hands other links (tel:, mailto:, app
 * schemes) to the system. Images are loaded only once the page itself has finished, because
 * MyWebView turns automatic image loading off.
 */
public class MyWebViewClient extends WebViewClient {

    public MyWebViewClient(MyWebView myWebView) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Both overloads funnel into handleUrl, the older one passing a string and the newer one a
        // request, so each Android version gets the same routing.
        return handleUrl(view, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handleUrl(view, request.getUrl().toString());
    }

    private boolean handleUrl(WebView view, String url) {
        if (url == null) {
            return false;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            // Returning false lets the WebView load the page in place.
            return false;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // Lets startActivity work even when the WebView's context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            view.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        // Returns true even when no app could open the link, so the WebView never tries to load a
        // non-web scheme itself.
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        view.getSettings().setBlockNetworkImage(true);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.getSettings().setBlockNetworkImage(false);
        // Turns automatic image loading on if it was off, so the page's images can now appear.
        if (!view.getSettings().getLoadsImagesAutomatically()) {
            view.getSettings().setLoadsImagesAutomatically(true);
        }
    }
}
