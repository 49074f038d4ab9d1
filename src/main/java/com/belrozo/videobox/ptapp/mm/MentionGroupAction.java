/*
 * Reads the action type of a native mention-group action through the handle given at construction.
 */
package com.belrozo.videobox.ptapp.mm;

public class MentionGroupAction {
    private native int getActionTypeImpl(long nativeHandle);

    private long mNativeHandle;

    public MentionGroupAction(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public int getActionType() {
        return getActionTypeImpl(mNativeHandle);
    }
}
