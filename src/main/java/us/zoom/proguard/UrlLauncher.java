package us.zoom.proguard;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.conference.context.ZmContextGroupSessionType;

import us.zoom.libtools.utils.ZmMimeTypeUtils;

public class UrlLauncher {
    /**
     * Tries an external browsable VIEW intent when the isBrowserInstalled(activity) check passes. If that check
     * fails, or starting the intent throws, the URL opens in an in-app web view instead.
     */
    public static void openUrl(Activity activity, String url, String title) {
        // Try to open in the standard way.
        if (ZmMimeTypeUtils.isBrowserInstalled(activity)) {
            Uri uri = Uri.parse(url);
            // When the parse yields null, nothing is opened and no fallback runs.
            if (uri == null) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            try {
                ActivityStarter.startActivityForegroundCompat(activity, intent);
                return;
            } catch (Exception e) {
            }
        }
        // Open in simple activity.
        openInSimpleActivity(activity, url, title);
    }

    private static void openInSimpleActivity(Activity activity, String url, String title) {
        // The keys "url" and "title" are what the web view fragment receives.
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("title", title);
        SimpleActivity.show(activity, ZmContextGroupSessionType.CONF_NORMAL.ordinal(), BaseWebViewFragment.class.getName(), bundle, 0,
                -1, false, 2);
    }
}
