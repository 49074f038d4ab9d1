/*
 * Installs one WebViewClient and one WebChromeClient in each constructor, and each of their
 * methods reads the callbacks held in builderParams at call time, so callers can set or swap
 * callbacks after construction without reinstalling clients. setJsCallback opens a postMessage
 * bridge to the page, and setCookie writes to the platform's shared cookie store.
 */
package com.belrozo.videobox.webwb.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import us.zoom.proguard.WebCanvasListener;
import us.zoom.proguard.WebViewCallbacks;
import us.zoom.proguard.WebWbJsCallback;
import us.zoom.uicommon.safeweb.core.ZmSafeWebView;

/** The web view of the meeting's web whiteboard: its page posts messages to the app. */
public class MeetingWebWbWebView extends ZmSafeWebView {
    /** The name the page's script posts through. */
    private static final String JS_BRIDGE = "zoomWhiteboard";
    @Nullable
    private String originalUrl;
    /**
     * Final and built with the view, so the clients in initClients always find it; its callback
     * fields stay null until set, and the clients treat null as absent.
     */
    private final BuilderParams builderParams = new BuilderParams();

    /** Who hears of the page's loading and file picks, and the page's options. */
    public class BuilderParams {
        @Nullable
        private WebViewCallbacks webViewCallbacks;
        @Nullable
        private WebCanvasListener webCanvasListener;
        private final Options options = new Options();

        public void setWebViewCallbacks(@Nullable WebViewCallbacks callbacks) {
            webViewCallbacks = callbacks;
        }

        public void setWebCanvasListener(@Nullable WebCanvasListener listener) {
            webCanvasListener = listener;
        }

        public Options getOptions() {
            return options;
        }
    }

    /** The page's script and storage, which the whiteboard needs. */
    public class Options {
        /**
         * Script and DOM storage are switched together on this web view's own settings.
         */
        public void setEnabled(boolean enabled) {
            getSettings().setJavaScriptEnabled(enabled);
            getSettings().setDomStorageEnabled(enabled);
        }
    }

    public MeetingWebWbWebView(Context context) {
        super(context);
        // builderParams is already set here because field initializers run as soon as super
        // returns.
        initClients();
    }

    public MeetingWebWbWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initClients();
    }

    public BuilderParams getBuilderParams() {
        return builderParams;
    }

    /** Page events go to the callbacks set in getBuilderParams; without them the defaults hold. */
    private void initClients() {
        setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Read once into a local so the null check and the call use the same callbacks.
                WebViewCallbacks cb = builderParams.webViewCallbacks;
                // Without callbacks the default answer lets the request load normally.
                return cb != null ? cb.shouldInterceptRequest(view, request) : super.shouldInterceptRequest(view, request);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                WebViewCallbacks cb = builderParams.webViewCallbacks;
                if (cb != null) {
                    cb.onReceivedSslError(view, handler, error);
                } else {
                    // Without callbacks the platform default handles the error, which cancels the
                    // load.
                    super.onReceivedSslError(view, handler, error);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // No default is called here, so without callbacks load errors go unreported.
                if (builderParams.webViewCallbacks != null) {
                    builderParams.webViewCallbacks.onReceivedError(view, request, error);
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
                if (builderParams.webViewCallbacks != null) {
                    builderParams.webViewCallbacks.onReceivedHttpError(view, request, response);
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                if (builderParams.webViewCallbacks != null) {
                    builderParams.webViewCallbacks.onPageStarted2(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (builderParams.webViewCallbacks != null) {
                    builderParams.webViewCallbacks.onPageFinished2(view, url);
                }
            }

            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                // False without callbacks tells the platform the renderer loss was not handled,
                // which ends the app process.
                return builderParams.webViewCallbacks != null && builderParams.webViewCallbacks.onRenderProcessGone(view, detail);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // False lets the WebView load the URL itself; only the callbacks, given the URL as
                // a string, can keep a navigation from happening.
                return builderParams.webViewCallbacks != null
                        && builderParams.webViewCallbacks.shouldOverrideUrlLoading(view, request.getUrl().toString());
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
                // False tells the WebView no chooser is shown; with true the listener owns
                // filePathCallback and must answer it, or the page gets no further file picks.
                if (builderParams.webCanvasListener == null) {
                    return false;
                }
                builderParams.webCanvasListener.onShowFileChooser(filePathCallback, params);
                return true;
            }
        });
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void setJsCallback(final WebWbJsCallback callback) {
        // Only the annotated postMessage is reachable from the page, and it runs on a WebView
        // background thread, not the main thread; the bridge shows up in the page only after its
        // next load.
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public void postMessage(String message) {
                callback.onJsMessage(message);
            }
        }, JS_BRIDGE);
    }

    /** The whiteboard page first asked for, before any redirect. */
    public void setOriginalUrl(@Nullable String url) {
        originalUrl = url;
    }

    public void setCookie(@Nullable String url, String cookie) {
        // A null url is skipped; the cookie goes to the store shared by every web view in the
        // process.
        if (url != null) {
            CookieManager.getInstance().setCookie(url, cookie);
        }
    }
}
