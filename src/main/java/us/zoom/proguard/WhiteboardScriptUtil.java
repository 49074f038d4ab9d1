package us.zoom.proguard;

import android.webkit.JavascriptInterface;

/** The whiteboard page's bridge to this app: its name, the script that sets it up, and the object behind it. */
public class WhiteboardScriptUtil {
    public static String getBridgeName() {
        return WhiteboardJsHelper.getHostInterfaceName();
    }

    public static String getInjectionScript() {
        // Uses getBridgeName, so the script names the same bridge this class reports.
        return WhiteboardJsBridge.INSTANCE.buildBridgeScript(getBridgeName());
    }

    /** The host as the page may call it (only methods marked for JavaScript are reachable). */
    public static Object wrapBridge(final WhiteboardHost host) {
        // WebView calls these methods on a background thread, not the main thread, so the host has
        // to allow for that.
        return new Object() {
            @JavascriptInterface
            public String getVersion() {
                return host.getVersion();
            }

            @JavascriptInterface
            public void send(String msg) {
                host.send(msg);
            }

            @JavascriptInterface
            public void setListener(String listener) {
                host.setListener(listener);
            }
        };
    }
}
