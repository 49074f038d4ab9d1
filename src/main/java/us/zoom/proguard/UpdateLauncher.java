/*
 * Queues the download of the new package with the system DownloadManager, using the URL read
 * through UpdateDownloadManager; redownload starts a fresh download the same way.
 */
package us.zoom.proguard;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import us.zoom.uicommon.activity.ZMActivity;

/** Starts the download of the app's new package from the address the app service names. */
public class UpdateLauncher {
    public static void startDownload(ZMActivity activity) {
        String url = UpdateDownloadManager.getPackageDownloadUrl2();
        // An empty or null URL means nothing is queued and no error is shown.
        if (StringUtils.isEmptyOrNull(url)) {
            return;
        }
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloads != null) {
            downloads.enqueue(new DownloadManager.Request(Uri.parse(url)));
        }
    }

    public static void redownload(ZMActivity activity) {
        startDownload(activity);
    }
}
