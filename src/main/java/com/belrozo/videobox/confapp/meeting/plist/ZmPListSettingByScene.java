package com.belrozo.videobox.confapp.meeting.plist;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;

import us.zoom.proguard.ConfInstMgr;

/** The participant list's view of the meeting instance whose users it shows. */
public class ZmPListSettingByScene {
    public int getConfInstType() {
        return ConfInstMgr.getInstance().getCurrentConfInstType();
    }

    @NonNull
    public IConfInst getConfInst() {
        return ConfInstMgr.getInstance().getConfInst(getConfInstType());
    }

    @Nullable
    public CmmConfStatus getConfStatusObj() {
        return getConfInst().getConfStatusObj();
    }

    @Nullable
    public CmmUser getMyself() {
        return getConfInst().getMyself();
    }

    @Nullable
    public CmmUser getUserById(long userId) {
        return getConfInst().getUserById(userId);
    }

    public boolean isMyself(long userId) {
        CmmConfStatus status = getConfStatusObj();
        return status != null && status.isMyself(userId);
    }

    public boolean isAvatarAllowed() {
        CmmConfStatus status = getConfStatusObj();
        return status != null && status.isAvatarAllowed();
    }

    public boolean isWebinar() {
        CmmConfContext context = getConfInst().getConfContext();
        return context != null && context.isWebinar();
    }

    public boolean isDisplayAsHost(@Nullable CmmUser user) {
        return user != null && user.isHost();
    }

    public boolean isDisplayAsCohost(@Nullable CmmUser user) {
        return user != null && user.isCoHost();
    }

    public boolean isMySelfDisplayAsHost() {
        return isDisplayAsHost(getMyself());
    }
}
