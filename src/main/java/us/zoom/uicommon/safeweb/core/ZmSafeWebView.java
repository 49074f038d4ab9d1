package us.zoom.uicommon.safeweb.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import us.zoom.proguard.WebCanvasListener;
import us.zoom.proguard.WebViewCallbacks;

/**
 * The app's web view; safeDestroy takes it off screen before destroying it.
 */
public class ZmSafeWebView extends WebView {
    public ZmSafeWebView(Context context) {
        super(context);
    }

    public ZmSafeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZmSafeWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private final BuilderParams builderParams = new BuilderParams();

    /** The hooks and options its host sets before loading a page. */
    public BuilderParams getBuilderParams() {
        return builderParams;
    }

    /**
     * Stops loading, detaches the view from its parent and destroys it.
     */
    public void safeDestroy() {
        stopLoading();
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        destroy();
    }

    public class BuilderParams {
        private final Options options = new Options();

        /** The page's loading events go to the callbacks. */
        public void setWebViewCallbacks(final WebViewCallbacks callbacks) {
            setWebViewClient(callbacks == null ? new WebViewClient() : new WebViewClient() {
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    return callbacks.shouldInterceptRequest(view, request);
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    callbacks.onReceivedSslError(view, handler, error);
                }

                @Override
                public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                    callbacks.onReceivedError(view, request, error);
                }

                @Override
                public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
                    callbacks.onReceivedHttpError(view, request, response);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    callbacks.onPageStarted2(view, url, favicon);
                }

                @Override
                public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                    return callbacks.onRenderProcessGone(view, detail);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return callbacks.shouldOverrideUrlLoading(view, request.getUrl().toString());
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    callbacks.onPageFinished2(view, url);
                }
            });
        }

        /** The page's file choosers go to the listener. */
        public void setWebCanvasListener(final WebCanvasListener listener) {
            setWebChromeClient(listener == null ? null : new WebChromeClient() {
                @Override
                public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                    listener.onShowFileChooser(callback, params);
                    return true;
                }
            });
        }

        public Options getOptions() {
            return options;
        }
    }

    public class Options {
        /** Lets the page run its scripts and keep its storage. */
        public void setEnabled(boolean enabled) {
            getSettings().setJavaScriptEnabled(enabled);
            getSettings().setDomStorageEnabled(enabled);
        }
    }
}
