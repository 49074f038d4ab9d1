package us.zoom.proguard;

import us.zoom.core.helper.ZMLog;

/**
 * The video layouts the engine downloads for a conference. It claims no conference status, so
 * those go on to the processor; a layout download is taken here and goes no further.
 */
public class ConfLayoutMgr {
    private static final String TAG = "ZmConfLayoutMgr";
    private static final ConfLayoutMgr INSTANCE = new ConfLayoutMgr();

    public static ConfLayoutMgr getInstance() {
        return INSTANCE;
    }

    public boolean handleConfCmdStatus(int instType, ConfStatusEvent event) {
        // false, so every conference status goes on to the processor.
        return false;
    }

    public boolean handleStatusChanged(int instType, int cmd) {
        // Also false, so status changes go on as well.
        return false;
    }

    public boolean onVideoLayoutDownload(int instType, VideoLayoutDownloadResult result) {
        // The result is only logged. Returning true keeps it from any other receiver.
        ZMLog.i(TAG, "onVideoLayoutDownload instType=%d result=%s", instType, result);
        return true;
    }
}
