/*
 * Activity-stack hooks that pass UI activity to the auto-logoff checker. Creating an activity
 * registers a conference-process listener and sends the activity's class name as IPC message 23.
 * Destroying an activity removes that listener and cancels notification 14, which is also
 * cancelled when the conference process stops. Resumed ZMActivity instances are passed to the
 * foreground task manager and the pre-meeting notification check.
 */
package us.zoom.proguard;

import android.app.Activity;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.broadcast.ZmConfBroadCastReceiver;
import com.belrozo.videobox.ptapp.AutoLogoffChecker;
import com.belrozo.videobox.util.NotificationMgr;

import us.zoom.core.data.common.ZmStringParam;
import us.zoom.uicommon.activity.ZMActivity;

public class ConfLifecycleCallbacks implements ActivityStackListener {

    /**
     * A single instance is kept, so removeConfProcessListener receives the same object that
     * addConfProcessListener registered.
     */
    private IMeetingListListener confProcessListener = new IMeetingListListener(){

        @Override
        public void onConfProcessStarted(){
        }

        @Override
        public void onConfProcessStopped(){
            NotificationMgr.cancelNotification(VideoBoxApplication.getNonNullInstance(), 14);
        }
    };

    public ConfLifecycleCallbacks() {

    }

    @Override
    public void onUserActivity() {
        AutoLogoffChecker.getInstance().onUserActivityOnUI();
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        NotificationMgr.cancelNotification(activity, 14);
        VideoBoxApplication box = VideoBoxApplication.getNonNullInstance();
        box.removeConfProcessListener(confProcessListener);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Other activity types are ignored, since both calls below need a ZMActivity.
        if (!(activity instanceof ZMActivity)) {
            return;
        }

        ForegroundTaskManager.getInstance().onActivityResumed((ZMActivity) activity);
        PreMeetingUtils.showMeetingNotificationIfNeeded((ZMActivity) activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity) {
        VideoBoxApplication box = VideoBoxApplication.getNonNullInstance();
        box.addConfProcessListener(confProcessListener);

        ZmConfBroadCastReceiver.sendBroadcast(box,
                new ZmIpcData(23, new ZmStringParam(activity.getClass().getName())));
    }

}
