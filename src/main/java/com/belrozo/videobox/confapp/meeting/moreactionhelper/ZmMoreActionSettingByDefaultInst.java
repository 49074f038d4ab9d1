package com.belrozo.videobox.confapp.meeting.moreactionhelper;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

import us.zoom.proguard.ConfInstMgr;

/** The more-actions menu's view of the main meeting. */
public class ZmMoreActionSettingByDefaultInst {
    /** The meeting's original host, not host now, may claim the host role back. */
    public boolean isCanShowClaimHostPanel() {
        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        CmmUser myself = ConfInstMgr.getInstance().getDefaultConfInst().getMyself();
        // The role is read in the main meeting instance, not the current one; a null context or
        // user hides the item.
        return context != null && myself != null && context.getOrginalHost() && !myself.isHost();
    }
}
