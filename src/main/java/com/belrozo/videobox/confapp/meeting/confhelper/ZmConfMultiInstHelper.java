package com.belrozo.videobox.confapp.meeting.confhelper;

import androidx.annotation.NonNull;

import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

import us.zoom.internal.jni.helper.ZoomMeetingSDKMeetingHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKQAHelper;
import us.zoom.proguard.ConfInstMgr;

/**
 * Meeting-wide questions for a meeting instance (main meeting, breakout room, green room): the
 * main meeting's (default), the shown scene's, or the current instance's.
 */
public class ZmConfMultiInstHelper {
    private static final ZmConfMultiInstHelper INSTANCE = new ZmConfMultiInstHelper();
    /** Instance type of the main meeting. */
    private static final int DEFAULT_INST_TYPE = 1;

    /** The questions about one meeting instance. */
    public static class Setting {
        private final int mInstType;

        Setting(int instType) {
            mInstType = instType;
        }

        @NonNull
        public IConfInst getConfInst() {
            return ConfInstMgr.getInstance().getConfInst(mInstType);
        }

        public boolean isWebinar() {
            CmmConfContext context = getConfInst().getConfContext();
            return context != null && context.isWebinar();
        }

        public boolean isViewOnlyMeeting() {
            return ZoomMeetingSDKMeetingHelper.getInstance().isViewOnlyMeeting();
        }

        public boolean isMainConfViewOnlyMeeting() {
            return ZoomMeetingSDKMeetingHelper.getInstance().isViewOnlyMeeting();
        }

        /** A webinar with breakout rooms shows its disclaimer before one is joined. */
        public boolean needPromptWebinarBODisclaimer() {
            IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
            return context != null && context.isWebinar() && context.isWebinarBOSupported();
        }

        /** Not (yet) connected to the meeting, e.g. while a call-out is in progress. */
        public boolean isCallingOutOrDisConnect() {
            return !ConfInstMgr.getInstance().getDefaultConfInst().isConfConnected();
        }
    }

    @NonNull
    public static ZmConfMultiInstHelper getInstance() {
        return INSTANCE;
    }

    @NonNull
    public Setting getDefaultSetting() {
        return new Setting(DEFAULT_INST_TYPE);
    }

    @NonNull
    public Setting getCurrentSetting() {
        return new Setting(ConfInstMgr.getInstance().getCurrentConfInstType());
    }

    /** The instance whose scene is shown, which is the current one. */
    @NonNull
    public Setting getSceneSetting() {
        return getCurrentSetting();
    }

    public boolean isConfConnected() {
        return ConfInstMgr.getInstance().getDefaultConfInst().isConfConnected();
    }

    public boolean isCurrentMeetingIsWebinar() {
        return getCurrentSetting().isWebinar();
    }

    /** The Q&A button shows when the meeting has Q&A on. */
    public boolean isQABtnNeedShow() {
        boolean[] enabled = new boolean[1];
        return ZoomMeetingSDKQAHelper.getInstance().isQAEnabled(enabled) == 0 && enabled[0];
    }
}
