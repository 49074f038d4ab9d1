/*
 * Follows an emoji package download run by Android's DownloadManager and installs the result. The
 * download id lives in preferences under common_emoji_download_id, with -2 meaning none, so every
 * entry point reads it first and does nothing without one. startCheckDownloadProgress starts a
 * poll loop on a Handler that rereads the download row each second and reports percent, failure or
 * completion to CommonEmojiHelper. The loop stops once the id is cleared or a terminal status is
 * seen. On success processDownload installs the file named by local_uri through the emoji parse
 * handler.
 */
package us.zoom.proguard;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;

import com.belrozo.cmmlib.AppUtil;
import com.belrozo.videobox.emoji.EmojiParseHandler;

import java.io.File;

import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.emoji.IDownloadEmojiHandler;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.storage.PreferenceUtil;

public abstract class BaseDownloadEmojiHandler implements IDownloadEmojiHandler {
    /**
     * These match the -1 and 100 that getDownloadProcess returns for error and finished.
     */
    public static final int PROGRESS_ERROR = -1;
    public static final int PROGRESS_COMPLETE = 100;
    private static final String TAG = "BaseDownloadEmojiHandler";
    /**
     * Created with no Looper argument, so it posts to the Looper of the constructing thread, and
     * every poll runs there.
     */
    private Handler handler = new Handler();

    private Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            BaseDownloadEmojiHandler.this.pollDownloadStatus();
        }
    };

    /**
     * Installs from the first row's local_uri. An empty cursor or a failed install reports
     * failure, while a null cursor reports nothing.
     */
    private void installDownloadedPackage(Cursor cursor) {
        if (cursor != null) {
            if (cursor.moveToFirst()
                    && CommonEmojiHelper.getInstance().getEmojiParseHandler().installPackage(cursor.getString(cursor.getColumnIndex("local_uri")))) {
                CommonEmojiHelper.getInstance().onEmojiInstalled();
            } else {
                CommonEmojiHelper.getInstance().onEmojiInstallFailed();
            }
            cursor.close();
        }
    }

    private void pollDownloadStatus() {
        boolean isDown = false;
        long downloadId = getDownloadId();
        // With no stored id it returns without rescheduling, which ends the poll loop.
        if (downloadId != -2) {
            Context app = ZmBaseApplication.getAppContext();
            if (app != null) {
                DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
                if (dm != null) {
                    Cursor cursor;
                    try {
                        DownloadManager.Query query = new DownloadManager.Query();
                        query.setFilterById(downloadId);
                        cursor = dm.query(query);
                    } catch (Exception e) {
                        CommonEmojiHelper.getInstance().onEmojiInstallFailed();
                        return;
                    }
                    if (cursor != null) {
                        // No row means DownloadManager no longer knows this id.
                        if (!cursor.moveToFirst()) {
                            CommonEmojiHelper.getInstance().onEmojiInstallFailed();
                            clearDownloadId();
                            isDown = true;
                        } else {
                            int col = cursor.getColumnIndex("status");
                            int status = cursor.getInt(col);
                            // 2 and 4 are DownloadManager's running and paused statuses.
                            if (status == 2 || status == 4) {
                                int totalSizeCol = cursor.getColumnIndex("total_size");
                                int progressCol = cursor.getColumnIndex("bytes_so_far");
                                int totalSize = cursor.getInt(totalSizeCol);
                                int progress = cursor.getInt(progressCol);
                                if (totalSize == 0) {
                                    clearDownloadId();
                                    CommonEmojiHelper.getInstance().onEmojiInstallFailed();
                                    ZMLog.e(TAG, "onDowloadChange fileSize is 0", new Object[0]);
                                    isDown = true;
                                } else {
                                    // Whole percent by integer division, e.g. 512 of 2048 bytes
                                    // gives 51200 / 2048 = 25.
                                    CommonEmojiHelper.getInstance().onDownloadProgress((progress * 100) / totalSize);
                                }
                            } else if (status == 8) {
                                processDownload(downloadId);
                                clearDownloadId();
                                isDown = true;
                            } else if (status == 16) {
                                CommonEmojiHelper.getInstance().onEmojiInstallFailed();
                                clearDownloadId();
                                isDown = true;
                            }
                        }
                        cursor.close();
                    }
                } else {
                    // Without a context or a DownloadManager the loop stops silently.
                    return;
                }
            } else {
                return;
            }
        } else {
            return;
        }
        // Non-terminal states, including a null cursor, poll again in 1000 ms.
        if (!isDown) {
            this.handler.postDelayed(this.pollRunnable, 1000);
        }
    }

    /**
     * -2 is the default when nothing is stored and serves as the no-download marker everywhere in
     * this class.
     */
    protected long getDownloadId() {
        return PreferenceUtil.readLongValue("common_emoji_download_id", -2);
    }

    protected void processDownload(long id) {
        // Drops a queued poll first so it cannot run against the id being installed and cleared.
        this.handler.removeCallbacks(this.pollRunnable);
        Context app = ZmBaseApplication.getAppContext();
        if (app != null) {
            DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
            if (dm != null) {
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(id);
                installDownloadedPackage(dm.query(query));
                clearDownloadId();
            }
        }
    }

    protected void clearDownloadId() {
        PreferenceUtil.removeValue("common_emoji_download_id");
    }

    @Override
    public void cancelInstallEmoji() {
        // The id is only forgotten when a context exists. A queued poll is not removed, but it
        // stops once it reads -2.
        long downloadId = getDownloadId();
        if (downloadId != -2) {
            Context app = ZmBaseApplication.getAppContext();
            if (app != null) {
                DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
                if (dm != null) {
                    dm.remove(downloadId);
                }
                clearDownloadId();
            }
        }
    }

    @Override
    public void checkDownloadingPkg() {
        long downloadId = getDownloadId();
        if (downloadId != -2) {
            // Resumes a recorded download. An unknown or failed state (-1) just forgets the id
            // without a failure callback, 100 installs now, and anything else starts polling.
            int progress = getDownloadProcess();
            if (progress < 0) {
                clearDownloadId();
            } else if (progress == 100) {
                processDownload(downloadId);
            } else {
                startCheckDownloadProgress();
            }
        }
    }

    @Override
    public int getDownloadProcess() {
        Cursor cursor;
        Context app;
        long downloadId = getDownloadId();
        if (downloadId == -2 || (app = ZmBaseApplication.getAppContext()) == null) {
            return -1;
        }
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        if (dm == null) {
            return -1;
        }
        try {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            cursor = dm.query(query);
        } catch (Exception e) {
            return -1;
        }
        // Stays -1 for a missing row, a zero total size, a failed status or any other status.
        // Pending (1) maps to 0 and successful (8) maps to 100.
        int percent = -1;
        if (cursor != null && cursor.moveToFirst()) {
            int col = cursor.getColumnIndex("status");
            int status = cursor.getInt(col);
            if (status == 2 || status == 4) {
                int totalSizeCol = cursor.getColumnIndex("total_size");
                int progressCol = cursor.getColumnIndex("bytes_so_far");
                int totalSize = cursor.getInt(totalSizeCol);
                int progress = cursor.getInt(progressCol);
                if (totalSize != 0) {
                    percent = (progress * 100) / totalSize;
                }
            } else if (status == 8) {
                percent = 100;
            } else if (status == 1) {
                percent = 0;
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return percent;
    }

    @Override
    public void startCheckDownloadProgress() {
        // Removing first keeps a single poll chain alive even if this is called repeatedly.
        this.handler.removeCallbacks(this.pollRunnable);
        this.handler.post(this.pollRunnable);
    }

    @Override
    public boolean startParseEmojiPackage() {
        EmojiParseHandler emojiParseHandler = CommonEmojiHelper.getInstance().getEmojiParseHandler();
        // Expects emojione.zip in the app cache directory. false means the package could not be
        // prepared, and parsing is not started.
        if (!emojiParseHandler.preparePackage(AppUtil.getCachePath() + File.separator + "emojione.zip")) {
            return false;
        }
        emojiParseHandler.startParse(ZmBaseApplication.getAppContext());
        return true;
    }
}
