/*
 * Single eagerly created instance bound to type 2 that adds three lookups to the base class. Their
 * natives take no type argument, unlike the inherited ones, and each zero handle is returned as
 * null rather than wrapped.
 */
package com.belrozo.videobox.conference.jni.confinst;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.conference.jni.CmmMasterUserList;

public class ZmBoMasterConfInst extends ZmBaseConfInst {
    private native long getBOHostUserImpl();
    private native long getBOUserImpl(long userId);
    private native long getMasterConfUserListImpl();

    private ZmBoMasterConfInst() {
        super(2);
    }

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

    public CmmMasterUserList getMasterConfUserList() {
        long handle = getMasterConfUserListImpl();
        return handle == 0 ? null : new CmmMasterUserList(handle);
    }
}
