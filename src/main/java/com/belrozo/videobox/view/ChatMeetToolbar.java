package com.belrozo.videobox.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.belrozo.videobox.confapp.meeting.premeeting.joinscene.ZMJoinById;

import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.uicommon.activity.ZMActivity;

/** The meetings screen's toolbar: new meeting, join, schedule, share. */
public class ChatMeetToolbar extends LinearLayout {
    public ChatMeetToolbar(Context context) {
        super(context);
    }

    public ChatMeetToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Joins a scheduled meeting under the user's saved screen name. */
    public static void joinMeeting(ZMActivity activity, ScheduledMeetingItem item) {
        new ZMJoinById(item.getMeetingNo(), PreferenceUtil.readStringValue("screen_name", ""), null,
                item.getPassword(), false, false).startConfrence(activity);
    }
}
