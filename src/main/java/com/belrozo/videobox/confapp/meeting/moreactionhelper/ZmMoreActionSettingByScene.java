package com.belrozo.videobox.confapp.meeting.moreactionhelper;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmUser;

import us.zoom.proguard.ConfInstMgr;

/** The more-actions menu's view of the meeting instance the user is in. */
public class ZmMoreActionSettingByScene {
    @Nullable
    public CmmUser getMySelf() {
        // Looked up on every call, so the answer follows the current instance as it changes; null
        // when there is no such user.
        return ConfInstMgr.getInstance().getCurrentConfInst().getMyself();
    }
}
