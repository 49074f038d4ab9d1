package com.belrozo.videobox.confapp.meeting.plist;

import androidx.annotation.NonNull;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;

import us.zoom.proguard.ConfInstMgr;

/** The participant list's view of the meeting instance the user is in now. */
public class ZmPListSettingByCurrentInst {
    @NonNull
    public IConfInst getConfInst() {
        // Looked up on every call and never cached, so it follows the current instance.
        return ConfInstMgr.getInstance().getCurrentConfInst();
    }

    /** Ask to start video: the user has a camera and isn't sending video. */
    public boolean isCanShowAskToStarVideoAction(boolean isSendingVideo, boolean hasCamera, @NonNull CmmUser user) {
        // A multi-stream user never gets the action, whatever the camera state.
        return !isSendingVideo && hasCamera && !user.isMultiStreamUser();
    }
}
