/*
 * Part of the meeting engine's stand-in: the meeting's user list, answered from the users of the
 * stand-in's meeting (ShadowZmBaseConfInst), and those who left it; a user's handle is its node id.
 */
package com.belrozo.videobox.confapp;

import static com.belrozo.videobox.conference.jni.confinst.ShadowZmBaseConfInst.USERS;

import com.belrozo.videobox.conference.jni.confinst.ShadowZmBaseConfInst;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CmmUserList.class)
public class ShadowCmmUserList {
    @Implementation
    protected int getUserCountImpl(long nativeHandle) {
        return USERS.size();
    }

    @Implementation
    protected long getUserAtImpl(long nativeHandle, int index) {
        return index >= 0 && index < USERS.size() ? ShadowZmBaseConfInst.userIds().get(index) : 0;
    }

    @Implementation
    protected long getUserByIdImpl(long nativeHandle, long userId) {
        return USERS.containsKey(userId) ? userId : 0;
    }

    @Implementation
    protected long getMyselfImpl(long nativeHandle) {
        return ShadowZmBaseConfInst.myself();
    }

    @Implementation
    protected long getLeftUserByIdImpl(long nativeHandle, long nodeId) {
        return ShadowZmBaseConfInst.LEFT_USERS.containsKey(nodeId) ? nodeId : 0;
    }
}
