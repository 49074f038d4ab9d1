package us.zoom.proguard;

import android.content.Context;
import android.webkit.WebSettings;

import java.io.File;

/**
 * Shared WebView setup: the safe defaults every web page of the app starts from.
 */
public class WebSettingsHelper {
    /**
     * No access to local files or content providers and no mixed content; the caller then turns
     * on what its page needs.
     */
    public static WebSettings configure(WebSettings settings) {
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // Returns the same object so the caller can keep configuring it.
        return settings;
    }

    /**
     * Deletes the WebView's cache folders; safe off the main thread since no WebView is touched.
     */
    public static void clearWebViewCache(Context context) {
        File cache = context.getCacheDir();
        delete(new File(cache, "WebView"));
        delete(new File(cache, "org.chromium.android_webview"));
    }

    private static void delete(File file) {
        // A missing folder or a plain file lists as null. Children are deleted first because
        // File.delete does not remove a directory that still has entries.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // The result is ignored, so a file that cannot be deleted stays and nothing reports it.
        file.delete();
    }
}
