/*
 * Turns conference status codes into start and complete broadcasts for a BO change and tracks
 * whether a change is in progress. onConfStatusChanged is the entry point. Codes 20 and 21 set the
 * flag and send a start broadcast, while 11 and 13 clear it and send the complete broadcast, 11
 * only after a 2000 ms delay. Both broadcasts go out through ZmPtBroadCastReceiver as ZmIpcData of
 * type 3 or 4.
 */
package us.zoom.proguard;

import android.os.Handler;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.broadcast.ZmPtBroadCastReceiver;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

import us.zoom.core.helper.ZMLog;

public class BoStatusManager {
    private static final String TAG = "ZmBoStatusMgr";
    /**
     * Set by a start and cleared by a completion or by resetBoStatus; only status 11 reads it.
     */
    private boolean boStatusInProgress = false;
    private static BoStatusManager instance = new BoStatusManager();
    /**
     * Built while the class initializes, so it posts to the looper of that thread.
     */
    private Handler handler = new Handler();

    private BoStatusManager() {
    }

    public static BoStatusManager getInstance() {
        return instance;
    }

    private void notifyBoStatusChangeStart(boolean isJoin) {
        ZMLog.i(TAG, "boStatusChangeStart: join=%b", isJoin);
        boStatusInProgress = true;
        // Stays 0 for a leave, or when no default conf context exists.
        int reason = 0;
        if (isJoin) {
            IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
            if (confContext != null) {
                reason = confContext.getBOJoinReason();
            }
        }
        BoStatusChangeInfo boStatusData = new BoStatusChangeInfo(isJoin, reason, BoServiceHelper.getMyBoMeetingName(1));
        ZmPtBroadCastReceiver.sendBroadcast(VideoBoxApplication.getNonNullInstance(), new ZmIpcData(3, boStatusData));
    }

    protected void notifyBoStatusChangeComplete() {
        ZMLog.i(TAG, "boStatusChangeComplete");
        boStatusInProgress = false;
        ZmPtBroadCastReceiver.sendBroadcast(VideoBoxApplication.getNonNullInstance(), new ZmIpcData(4, null));
    }

    // 11 completes the change after a delay, 13 completes it at once, 20 / 21 start a join / leave
    public boolean onConfStatusChanged(int status) {
        // Status 11 posts completion after 2000 ms only when a change is in progress; otherwise
        // it falls through and returns false.
        if (status == 11 && boStatusInProgress) {
            ZMLog.i(TAG, "boStatusChangeComplete: postDelayed in onConfStatusChanged");
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyBoStatusChangeComplete();
                }
            }, 2000L);
            return true;
        }
        // Unlike 11, 13 completes without checking the flag and does not return, so it ends with
        // false.
        if (status == 13) {
            notifyBoStatusChangeComplete();
        }
        if (status == 20) {
            notifyBoStatusChangeStart(true);
            return true;
        } else if (status == 21) {
            notifyBoStatusChangeStart(false);
            return true;
        }
        return false;
    }

    /**
     * Clears the flag without sending a broadcast; a completion already posted by status 11 still
     * runs.
     */
    public void resetBoStatus() {
        boStatusInProgress = false;
    }
}
