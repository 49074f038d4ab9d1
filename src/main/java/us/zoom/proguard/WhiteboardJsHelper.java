/*
 * Runs whiteboard scripts in a WebView. injectHostScript evaluates the host script built for the
 * WhiteboardHostInterface name; once that evaluation reports back, it optionally runs the JS init
 * script. evaluateCallback calls window.callbackFunc with a given argument.
 */
package us.zoom.proguard;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import us.zoom.core.helper.ZMLog;

public class WhiteboardJsHelper {
    private static final String CALLBACK_FORMAT = "window.callbackFunc(%s)";
    private static final String HOST_INTERFACE_NAME = "WhiteboardHostInterface";
    private static final String JS_INTERFACE_NAME = "MeetWebHostJs";

    private static String buildCallbackScript() {
        return WhiteboardScripts.INSTANCE.getWhiteboardHostScript(getHostInterfaceName());
    }

    public static void evaluateCallback(WebView webView, String arg) {
        // arg is inserted verbatim, so it must already be JavaScript source. A string value needs
        // its own quotes, e.g. 'ok' gives window.callbackFunc('ok').
        webView.evaluateJavascript(String.format(CALLBACK_FORMAT, arg), null);
    }

    public static String getHostInterfaceName() {
        return HOST_INTERFACE_NAME;
    }

    public static void injectHostScript(final WebView webView, final boolean shouldNotify) {
        webView.evaluateJavascript(buildCallbackScript(), new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                ZMLog.i(WhiteboardJsHelper.JS_INTERFACE_NAME, "inject end ;shouldNotify=%s", Boolean.valueOf(shouldNotify));
                if (shouldNotify) {
                    webView.evaluateJavascript(WhiteboardScripts.INSTANCE.getOnJsInitScript(), null);
                }
            }
        });
    }
}
