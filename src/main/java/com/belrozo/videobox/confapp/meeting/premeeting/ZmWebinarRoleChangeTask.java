package com.belrozo.videobox.confapp.meeting.premeeting;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.ConfActivityNormal;
import com.belrozo.videobox.conference.model.message.ZmConfNativeMsgType;

import us.zoom.proguard.ActivityTask;
import us.zoom.proguard.ConfNativeMsgDispatcher;
import us.zoom.proguard.ZmConfNativeMsg;
import us.zoom.proguard.ZmConfNativeMsgTypeInfo;
import us.zoom.uicommon.activity.ZMActivity;

/**
 * A webinar role change (attendee / panelist) that came while the meeting screen was in the
 * background: sent again once the meeting screen is up.
 */
public class ZmWebinarRoleChangeTask extends ActivityTask {
    /** The main meeting instance. */
    private static final int DEFAULT_INST_TYPE = 1;

    public ZmWebinarRoleChangeTask(String name) {
        super(name);
    }

    @Override
    public boolean isMultipleInstancesAllowed() {
        // One pending task is enough, because the message it sends carries no data and a repeat
        // would send the same thing.
        return false;
    }

    @Override
    public boolean isOtherProcessSupported() {
        return false;
    }

    @Override
    public boolean isValidActivity(String activityName) {
        return ConfActivity.class.getName().equals(activityName) || ConfActivityNormal.class.getName().equals(activityName);
    }

    @Override
    public void run(ZMActivity activity) {
        // The message carries only its type and no role. It is aimed at instance type 1 whatever
        // instance is current.
        ConfNativeMsgDispatcher.getInstance().dispatch(new ZmConfNativeMsg<>(
                new ZmConfNativeMsgTypeInfo(DEFAULT_INST_TYPE, ZmConfNativeMsgType.CHANGE_WEBINAR_ROLE_RECEIVE)));
    }
}
