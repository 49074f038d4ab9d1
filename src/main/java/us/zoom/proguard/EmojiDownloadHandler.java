/*
 * Reads the package URL from the version JSON and queues it with the system DownloadManager. It
 * then stores the download id in preferences and starts the progress checks. A missing URL or
 * service reports install failure to CommonEmojiHelper.
 */
package us.zoom.proguard;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.storage.PreferenceUtil;

/**
 * Downloads the emoji package through DownloadManager; the base class polls and installs it.
 */
public class EmojiDownloadHandler extends BaseDownloadEmojiHandler {
    /** versionInfo is the messenger's emoji version JSON; its "url" names the package. */
    @Override
    public void installEmoji(String versionInfo) {
        // Runs before anything else, so even an attempt that fails first calls cancelInstallEmoji.
        cancelInstallEmoji();
        String url = null;
        try {
            // A missing key gives null, and unparsable JSON leaves url null; both end in the
            // failure branch.
            url = new JSONObject(versionInfo).optString("url", null);
        } catch (JSONException ignored) {
        }
        Context app = ZmBaseApplication.getAppContext();
        DownloadManager dm = app == null ? null : (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        if (StringUtils.isEmptyOrNull(url) || dm == null) {
            CommonEmojiHelper.getInstance().onEmojiInstallFailed();
            return;
        }
        // The id is stored under this key before startCheckDownloadProgress runs.
        PreferenceUtil.saveLongValue("common_emoji_download_id", dm.enqueue(new DownloadManager.Request(Uri.parse(url))));
        startCheckDownloadProgress();
    }

    /** Without an installed package, parses the one left in the cache, if any. */
    public void prepare() {
        if (!CommonEmojiHelper.getInstance().getEmojiParseHandler().isEmojiInstalled()) {
            startParseEmojiPackage();
        }
    }
}
