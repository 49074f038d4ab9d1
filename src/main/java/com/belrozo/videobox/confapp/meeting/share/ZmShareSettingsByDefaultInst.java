/*
 * Answers share questions from the main meeting's share session, found through
 * getBaseDefaultConfInst, whatever room is current. Without a share session, the Integer methods
 * return null and the prompt check returns false.
 */
package com.belrozo.videobox.confapp.meeting.share;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.ShareSessionMgr;

import us.zoom.proguard.ConfInstMgr;

/** The share settings of the main meeting. */
public class ZmShareSettingsByDefaultInst {
    /**
     * Boxed so that null marks a missing share session instead of a setting value.
     */
    @Nullable
    public Integer getShareSettingType() {
        ShareSessionMgr share = ConfInstMgr.getInstance().getBaseDefaultConfInst().getShareObj();
        return share == null ? null : share.getShareSettingType();
    }

    @Nullable
    public Integer getShareStatus(boolean visibleOnly) {
        ShareSessionMgr share = ConfInstMgr.getInstance().getBaseDefaultConfInst().getShareObj();
        return share == null ? null : share.getShareStatus(visibleOnly);
    }

    public boolean needPromptStopShareWhenSwitchRoom() {
        ShareSessionMgr share = ConfInstMgr.getInstance().getBaseDefaultConfInst().getShareObj();
        return share != null && share.needPromptStopShareWhenSwitchRoom();
    }
}
