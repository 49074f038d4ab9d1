/*
 * Opens a URL from either a Fragment or a ZMActivity. When a browser is installed, it sends a
 * browsable VIEW intent through ActivityStarter. If there is no browser, or starting that intent
 * throws, it falls back to BaseWebViewFragment, passing the url and title in a Bundle. The two
 * overloads follow the same path, and each has a matching private fallback helper.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.uicommon.activity.ZMActivity;

public class LinkOpener {
    public static void open(Fragment fragment, String url, String title) {
        // A null fragment returns before anything runs, so neither the browser nor the web viewer
        // is opened.
        if (fragment == null) {
            return;
        }
        Context context = fragment.getContext();
        // A null context skips the browser attempt and goes straight to the in-app web viewer.
        if (context != null && ZmMimeTypeUtils.isBrowserInstalled(context)) {
            Uri uri = Uri.parse(url);
            // A null parse result returns without any fallback, so nothing opens.
            if (uri == null) {
                return;
            }
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start the
            // activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory("android.intent.category.BROWSABLE");
            try {
                ActivityStarter.startActivityForegroundCompat(context, intent);
                // Returning here skips the fallback; any exception from the start is swallowed and
                // control falls through to the web viewer.
                return;
            } catch (Exception unused) {
            }
        }
        openWebViewer(fragment, url, title);
    }

    private static void openWebViewer(Fragment fragment, String url, String title) {
        Bundle bundle = new Bundle();
        // Both helpers write the same two keys, so the viewer gets identical arguments from either
        // entry point.
        bundle.putString("url", url);
        bundle.putString("title", title);
        BaseWebViewFragment.start(fragment, bundle);
    }

    public static void open(ZMActivity activity, String url, String title) {
        // Unlike the fragment overload, this one does not check for null before querying the
        // browser.
        if (ZmMimeTypeUtils.isBrowserInstalled(activity)) {
            Uri uri = Uri.parse(url);
            if (uri == null) {
                return;
            }
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory("android.intent.category.BROWSABLE");
            try {
                ActivityStarter.startActivityForegroundCompat(activity, intent);
                return;
            } catch (Exception unused) {
            }
        }
        openWebViewer(activity, url, title);
    }

    private static void openWebViewer(ZMActivity activity, String url, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        BaseWebViewFragment.start(activity, bundle);
    }
}
