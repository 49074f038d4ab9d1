package com.belrozo.videobox.confapp.meeting.share;

import us.zoom.proguard.ConfInstMgr;

/** The share session of the meeting instance the user is in now. */
public class ZmShareSettingsByCurrentInst {
    public int getVisibleShareStatus() {
        return ZmShareMultiInstHelper.getInstance().getSettingsByInstType()
                .getVisibleShareStatus(ConfInstMgr.getInstance().getCurrentConfInstType());
    }
}
