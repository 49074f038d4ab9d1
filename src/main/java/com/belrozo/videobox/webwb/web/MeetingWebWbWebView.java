package com.belrozo.videobox.webwb.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;

import us.zoom.proguard.WebWbJsCallback;
import us.zoom.uicommon.safeweb.core.ZmSafeWebView;

/** The web view of the meeting's web whiteboard: its page posts messages to the app. */
public class MeetingWebWbWebView extends ZmSafeWebView {
    /** The name the page's script posts through. */
    private static final String JS_BRIDGE = "zoomWhiteboard";
    @Nullable
    private String originalUrl;

    public MeetingWebWbWebView(Context context) {
        super(context);
    }

    public MeetingWebWbWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    public void setJsCallback(final WebWbJsCallback callback) {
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
        if (url != null) {
            CookieManager.getInstance().setCookie(url, cookie);
        }
    }
}
