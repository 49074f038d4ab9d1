package com.belrozo.videobox.confapp.meeting.premeeting.joinscene;

import android.content.Context;

import com.belrozo.videobox.conference.jni.ZmConfApp;
import com.belrozo.videobox.ptapp.ZmPTApp;

/** Starts a scheduled meeting now. */
public class ZMStartMeeting {
    private static final int ERROR_NO_ENGINE = -1;

    private final long meetingNo;
    private final String meetingId;

    public ZMStartMeeting(long meetingNo, String meetingId) {
        this.meetingNo = meetingNo;
        this.meetingId = meetingId;
    }

    /** 0 when the meeting is being started, else the engine's error. */
    public int startConfrence(Context context) {
        ZmConfApp confApp = ZmPTApp.getInstance().getConfApp();
        // Without the engine, ERROR_NO_ENGINE is returned and nothing starts. Otherwise the number
        // and id go to the engine unchanged.
        return confApp == null ? ERROR_NO_ENGINE : confApp.startMeeting(meetingNo, meetingId);
    }
}
