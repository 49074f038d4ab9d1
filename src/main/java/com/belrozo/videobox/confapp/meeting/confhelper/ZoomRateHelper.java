package com.belrozo.videobox.confapp.meeting.confhelper;

import android.content.Context;

import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;

import us.zoom.proguard.ConfInstMgr;

/**
 * Whether to ask for an app review: the ending meeting's quality score and length, and the
 * preference key counting good meetings in a row.
 */
public class ZoomRateHelper {
    private static final String GOOD_QUALITY_MEETING_TIMES = "good_quality_meeting_times";

    public static String getGoodQualityMeetingTimesKey(Context context) {
        return GOOD_QUALITY_MEETING_TIMES;
    }

    /** The engine's quality score of the meeting (0-100). */
    public int getMeetingScore() {
        CmmConfContext context = ConfInstMgr.getInstance().getBaseDefaultConfInst().getConfContext();
        return context == null ? 0 : context.getMeetingScore();
    }

    public long getMeetingElapsedMinute() {
        IDefaultConfStatus status = ConfInstMgr.getInstance().getDefaultConfStatus();
        return status == null ? 0 : status.getMeetingElapsedTimeInSecs() / 60;
    }
}
