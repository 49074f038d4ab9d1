package com.belrozo.videobox.confapp.meeting.plist;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.jni.confinst.IConfInst;

import us.zoom.proguard.ConfInstMgr;

/** The participant list's view of the meeting instance of a given type. */
public class ZmPListSettingByInstType {
    @NonNull
    public IConfInst getConfInst(int instType) {
        return ConfInstMgr.getInstance().getConfInst(instType);
    }
}
