package us.zoom.proguard;

import android.webkit.WebView;

import com.google.gson.Gson;

/** Sends a message to the whiteboard page: the message as JSON to the page's listener. */
public class WhiteboardMessageSender {
    public static void send(WebView webView, Object msg) {
        // A missing view or message sends nothing; each call serializes with a new Gson.
        if (webView != null && msg != null) {
            WhiteboardJsHelper.evaluateCallback(webView, new Gson().toJson(msg));
        }
    }
}
