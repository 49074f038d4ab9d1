/*
 * Hosts a full-size WebView inside the share content view and asks for a repaint each time a page
 * finishes loading, so the shared frames show the new page. The WebView is made in the constructor
 * and destroyed in releaseResource.
 */
package com.belrozo.videobox.conference.ui.view.share;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belrozo.videobox.share.ShareBaseContentView;

/** A shared web page: a web view whose pages are drawn into the shared frames. */
public abstract class ZmBaseShareWebContentView extends ShareBaseContentView {
    protected final WebView mWebView;

    public ZmBaseShareWebContentView(Context context) {
        super(context);
        mWebView = new WebView(context);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                notifyRepaint();
            }
        });
        addView(mWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Opens url in the shared web view. */
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    @Override
    public void releaseResource() {
        super.releaseResource();
        // Loading is stopped before destroy. After destroy the WebView must not be called again,
        // so loadUrl cannot be used after release.
        mWebView.stopLoading();
        mWebView.destroy();
    }
}
