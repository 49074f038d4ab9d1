package com.belrozo.videobox.ptapp.mm;

public class ZoomBuddyGroup {
    private native long getBuddyAtImpl(long nativeHandle, int index);
    private native int getBuddyCountImpl(long nativeHandle);
    private native int getFuzzyMemberCountImpl(long nativeHandle);
    private native int getGroupMemberCountModeImpl(long nativeHandle);
    private native int getGroupTypeImpl(long nativeHandle);
    private native String getNameImpl(long nativeHandle);
    private native int getTotalMemberCountImpl(long nativeHandle);
    private native String getXmppGroupIDImpl(long nativeHandle);

    private long mNativeHandle;

    public ZoomBuddyGroup(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public ZoomBuddy getBuddyAt(int index) {
        long handle = getBuddyAtImpl(mNativeHandle, index);
        return handle == 0 ? null : new ZoomBuddy(handle);
    }

    public int getBuddyCount() {
        return getBuddyCountImpl(mNativeHandle);
    }

    public int getFuzzyMemberCount() {
        return getFuzzyMemberCountImpl(mNativeHandle);
    }

    public int getGroupMemberCountMode() {
        return getGroupMemberCountModeImpl(mNativeHandle);
    }

    public int getGroupType() {
        return getGroupTypeImpl(mNativeHandle);
    }

    public String getName() {
        return getNameImpl(mNativeHandle);
    }

    public int getTotalMemberCount() {
        return getTotalMemberCountImpl(mNativeHandle);
    }

    public String getXmppGroupID() {
        return getXmppGroupIDImpl(mNativeHandle);
    }
}
