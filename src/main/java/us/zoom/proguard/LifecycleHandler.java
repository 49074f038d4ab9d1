/*
 * Reacts to activity lifecycle callbacks to keep meeting state in step with which screen is in
 * front. Two static timestamps record when a conference activity last paused and when the other UI
 * was last marked, and isInPTUIState compares them. A Handler and one shared Runnable limit how
 * long ConfPipMgr reports a conference activity as starting. A start sets the flag and arms a 3000
 * ms reset, a resume clears it, and any pause cancels the pending reset. Stop events record video
 * state and may try picture-in-picture, then clear the leave hint.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.gr.CmmGREventSink;
import com.belrozo.videobox.confapp.meeting.audio.ZmAudioMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.conference.ui.ZmConfPipActivity;
import com.belrozo.videobox.conference.ui.ZmFoldableConfActivity;
import com.belrozo.videobox.mainboard.Mainboard;
import com.belrozo.videobox.util.NotificationMgr;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;

public class LifecycleHandler implements ActivityStackListener {
    private static final String TAG = "ConfProcessStateImpl";
    /**
     * Both timestamps start at 0 and are shared by every instance. isInPTUIState treats the larger
     * one as the screen seen more recently.
     */
    private static long lastInConfUI;
    private static long lastInPTUI;
    /**
     * new Handler() binds to the looper of the thread that builds this object, so that thread must
     * have one.
     */
    private Handler handler = new Handler();
    private Runnable clearStateRunnable = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            ConfPipMgr.setConfActivityStarting(false);
        }
    };

    /**
     * The value is compared directly with lastInConfUI, which comes from
     * SystemClock.elapsedRealtime(). Callers need to pass a time from that same clock for the
     * comparison to hold.
     */
    public static void setLastInPTUI(long time) {
        lastInPTUI = time;
        AppUtils.logCallStack("setLastInPTUI mLastInPTUI=" + lastInPTUI);
    }

    public static boolean isInPTUIState() {
        ZMLog.i(TAG, "mLastInPTUI=%d mLastInConfUI=%d", Long.valueOf(lastInPTUI), Long.valueOf(lastInConfUI));
        // This is true when the application reports that UI in front, or when setLastInPTUI was
        // called after the last conference pause. While both timestamps are still 0, only
        // isPTInFront decides.
        return VideoBoxApplication.getNonNullInstance().isPTInFront() || lastInPTUI > lastInConfUI;
    }

    private void resumeConfForGrJoin(Activity activity) {
        CmmGREventSink cmmGREventSink = CmmGREventSink.getInstance();
        if (cmmGREventSink.isGRJoinInBack()) {
            cmmGREventSink.goConfForGRjoin(activity);
        }
    }

    @Override // us.zoom.proguard.ActivityStackListener
    public void onActivityCreated2(Activity activity) {
        // The notification is cancelled on every creation, before the Mainboard check that guards
        // the rest of the work.
        NotificationMgr.cancelNotification(VideoBoxApplication.getNonNullInstance(), 14);
        Mainboard mainboard = Mainboard.getMainboard();
        if (mainboard != null && mainboard.isInitialized()) {
            if (activity instanceof ZMActivity) {
                ZmVideoStatusMgr.getInstance().checkAndResumeMyVideo(activity);
                AudioStatusMgr.getInstance().requestAudioFocus(ZmAudioMultiInstHelper.getInstance().getCurrentConfInstType());
            }
            resumeConfForGrJoin(activity);
        }
    }

    @Override // us.zoom.proguard.ActivityStackListener
    public void onActivityPaused2(Activity activity) {
        // Any pause cancels a pending reset. After that, the starting flag is cleared only when a
        // conference activity resumes or when a later start's timer fires.
        this.handler.removeCallbacks(this.clearStateRunnable);
        if (MeetingUiHelper.isConfActivity(activity)) {
            lastInConfUI = SystemClock.elapsedRealtime();
            ZMLog.i(TAG, "notifyMoveToBackground mLastInConfUI=" + lastInConfUI, new Object[0]);
        }
    }

    @Override // us.zoom.proguard.ActivityStackListener
    public void onActivityResumed2(Activity activity) {
        if (activity instanceof ZMActivity) {
            ZMActivity zmActivity = (ZMActivity) activity;
            if (!(activity instanceof ZmFoldableConfActivity)) {
                ContextGroupSessionManager.getInstance().onActivityMoveToFront(activity);
            }
            ForegroundTaskManager.getInstance().onActivityResumed(zmActivity);
            if (MeetingUiHelper.isConfActivity(activity)) {
                // The delayed Runnable may still run afterwards; it only sets the same false value
                // again.
                ConfPipMgr.setConfActivityStarting(false);
            }
        }
    }

    @Override // us.zoom.proguard.ActivityStackListener
    public void onActivityStarted2(Activity activity) {
        if (MeetingUiHelper.isConfActivity(activity)) {
            // Flag is cleared again after a short delay if the activity does not resume
            ConfPipMgr.setConfActivityStarting(true);
            // Removing before posting keeps a single pending reset. A second start 2000 ms after
            // the first moves the reset to 5000 ms instead of 3000 ms.
            this.handler.removeCallbacks(this.clearStateRunnable);
            this.handler.postDelayed(this.clearStateRunnable, 3000L);
        }
    }

    @Override // us.zoom.proguard.ActivityStackListener
    public void onActivityStopped2(Activity activity) {
        Mainboard mainboard = Mainboard.getMainboard();
        if (mainboard != null && mainboard.isInitialized()) {
            if ((activity instanceof ZMActivity) && !(activity instanceof ZmConfPipActivity)) {
                ConfDataHelper.getInstance().setVideoStoppedByMoveToBackground(ZmVideoStatusMgr.getInstance().isMyVideoStarted2());
            }
            // The leave hint is read here and cleared just below, so it affects one stop only.
            // Clearing it first would keep picture-in-picture from ever being tried.
            if (MeetingUiHelper.isConfActivity(activity) && ConfDataHelper.getInstance().isUserLeaveHint()) {
                MeetingUiHelper.tryShowPip(activity, false);
            }
            ConfDataHelper.getInstance().setUserLeaveHint(false);
        }
    }

    @Override // us.zoom.proguard.ActivityStackListener
    public void onAppStart() {
    }
}
