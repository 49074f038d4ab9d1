/*
 * Declares optional WebView callbacks as default methods, so an implementer overrides only the
 * events it handles and inherits either a no-op or a fixed return value for the rest.
 */
package us.zoom.proguard;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public interface WebViewCallbacks {
    /**
     * Returns null, so by default no substitute response is supplied.
     */
    default WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        return null;
    }

    /**
     * The default body leaves the handler untouched, calling neither proceed nor cancel.
     */
    default void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
    }

    default void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
    }

    default void onReceivedHttpError(WebView webView, WebResourceRequest webResourceRequest, WebResourceResponse webResourceResponse) {
    }

    default void onPageStarted2(WebView webView, String url, Bitmap bitmap) {
    }

    /**
     * Returns false by default, as does shouldOverrideUrlLoading.
     */
    default boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
        return false;
    }

    default boolean shouldOverrideUrlLoading(WebView webView, String url) {
        return false;
    }

    default void onPageFinished2(WebView webView, String url) {
    }
}
