package com.belrozo.videobox.confapp.meeting.premeeting;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.ConfActivityNormal;
import com.belrozo.videobox.confapp.premeeting.ZmConfirmMeetingParm;

import us.zoom.proguard.ActivityTask;
import us.zoom.proguard.ConfNativeMsgDispatcher;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * A meeting message that came while the meeting screen was in the background (Android Q and
 * later): sent again once the meeting screen is up, so its prompt shows then.
 */
public class ZMConfirmMeetingTask extends ActivityTask {
    /**
     * The parameters are held until the task runs, then turned into a native message.
     */
    private final ZmConfirmMeetingParm parm;

    public ZMConfirmMeetingTask(String name, ZmConfirmMeetingParm parm) {
        super(name);
        this.parm = parm;
    }

    @Override
    public boolean isMultipleInstancesAllowed() {
        // Several messages may wait at once, each with its own task, so tasks of this kind are
        // kept apart, not merged.
        return true;
    }

    @Override
    public boolean isOtherProcessSupported() {
        // The task runs only in this process.
        return false;
    }

    @Override
    public boolean isValidActivity(String activityName) {
        // Either meeting screen variant may run the task; no other activity is accepted.
        return ConfActivity.class.getName().equals(activityName) || ConfActivityNormal.class.getName().equals(activityName);
    }

    @Override
    public void run(ZMActivity activity) {
        ConfNativeMsgDispatcher.getInstance().dispatch(parm.toNativeMsg());
    }
}
