/*
 * Reads a native group action through its handle: owner, type, group, allowed maximum, request id,
 * whether the current user is among its buddies, and a display message built with an Android
 * Context. A GroupAction comes either from the constructor, which takes any handle, or from
 * loadFromString, which parses action text natively.
 */
package com.belrozo.videobox.ptapp.mm;

import android.content.Context;

public class GroupAction {
    private native String getActionOwnerIdImpl(long nativeHandle);
    private native int getActionTypeImpl(long nativeHandle);
    private native String getGroupIdImpl(long nativeHandle);
    private native int getMaxAllowedImpl(long nativeHandle);
    private native String getReqIdImpl(long nativeHandle);
    private static native long loadFromStringImpl(String actionText);
    private native CharSequence toMessageImpl(long nativeHandle, Context context);
    private native boolean isMeInBuddiesImpl(long nativeHandle);

    private long mNativeHandle;

    public GroupAction(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public String getActionOwnerId() {
        return getActionOwnerIdImpl(mNativeHandle);
    }

    public int getActionType() {
        return getActionTypeImpl(mNativeHandle);
    }

    public String getGroupId() {
        return getGroupIdImpl(mNativeHandle);
    }

    public int getMaxAllowed() {
        return getMaxAllowedImpl(mNativeHandle);
    }

    public String getReqId() {
        return getReqIdImpl(mNativeHandle);
    }

    /**
     * A zero handle from the parse means no action, so the result is null; a nonzero handle such
     * as 42 gives new GroupAction(42).
     */
    public static GroupAction loadFromString(String actionText) {
        long handle = loadFromStringImpl(actionText);
        return handle == 0 ? null : new GroupAction(handle);
    }

    public CharSequence toMessage(Context context) {
        return toMessageImpl(mNativeHandle, context);
    }

    public boolean isMeInBuddies() {
        return isMeInBuddiesImpl(mNativeHandle);
    }
}
