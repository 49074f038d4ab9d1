package com.belrozo.videobox.conference.jni.confinst;

import com.belrozo.videobox.confapp.CmmUser;
import us.zoom.proguard.AbstractMeetingUserList;

public class ZmBoMasterConfInst {
    private native long getBOHostUserImpl();
    private native long getBOUserImpl(long userId);
    private native AbstractMeetingUserList getMasterConfUserListImpl();

    private static final ZmBoMasterConfInst instance = new ZmBoMasterConfInst();

    public static ZmBoMasterConfInst getInstance() {
        return instance;
    }

    public CmmUser getBOHostUser() {
        long handle = getBOHostUserImpl();
        return handle == 0 ? null : new CmmUser(handle);
    }

    public CmmUser getBOUser(long userId) {
        long handle = getBOUserImpl(userId);
        return handle == 0 ? null : new CmmUser(handle);
    }

    public AbstractMeetingUserList getMasterConfUserList() {
        return getMasterConfUserListImpl();
    }
}
