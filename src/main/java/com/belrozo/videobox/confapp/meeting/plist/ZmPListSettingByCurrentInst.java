package com.belrozo.videobox.confapp.meeting.plist;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.jni.confinst.IConfInst;

import us.zoom.proguard.ConfInstMgr;

/** The participant list's view of the meeting instance the user is in now. */
public class ZmPListSettingByCurrentInst {
    @NonNull
    public IConfInst getConfInst() {
        return ConfInstMgr.getInstance().getCurrentConfInst();
    }
}
