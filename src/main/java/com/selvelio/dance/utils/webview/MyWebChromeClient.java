/*
 * Stores the latest load progress and page title in package-visible fields for other code to read.
 * It finishes the host activity when the page closes its window. Requests to open a new window
 * keep the default WebChromeClient behaviour.
 */
package com.selvelio.dance.utils.webview;

import android.app.Activity;
import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class MyWebChromeClient extends WebChromeClient {
    private Activity mActivity;
    /**
     * Last value reported by WebView, from 0 to 100.
     */
    int progress ;
    String  title;
    
    public MyWebChromeClient(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        progress = newProgress;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        this.title = title;
    }

    @Override
    public void onCloseWindow(WebView window) {
        super.onCloseWindow(window);

        // A script closing its window ends the whole activity, so mActivity must be non-null.
        mActivity.finish();
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return super.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }
}
