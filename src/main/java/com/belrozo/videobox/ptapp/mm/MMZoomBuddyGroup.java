package com.belrozo.videobox.ptapp.mm;

public class MMZoomBuddyGroup {
    private static native long fromZoomBuddyGroupImpl(ZoomBuddyGroup buddyGroup);
    private native String getBossIdImpl(long nativeHandle);
    private native int getBuddyCountImpl(long nativeHandle);
    private native int getBuddyGroupMemberCountModeImpl(long nativeHandle);
    private native int getFuzzyMemberCountImpl(long nativeHandle);
    private native String getIdImpl(long nativeHandle);
    private native String getNameImpl(long nativeHandle);
    private native int getTotalMemberCountImpl(long nativeHandle);
    private native int getTypeImpl(long nativeHandle);
    private native String getXmppGroupIDImpl(long nativeHandle);
    private native boolean isInCompanyContactsImpl(long nativeHandle);
    private native boolean isZoomRoomGroupImpl(long nativeHandle);
    private native void setBuddyCountImpl(long nativeHandle, int value);
    private native void setBuddyGroupMemberCountModeImpl(long nativeHandle, int value);
    private native void setFuzzyMemberCountImpl(long nativeHandle, int value);
    private native void setIdImpl(long nativeHandle, String text);
    private native void setNameImpl(long nativeHandle, String text);
    private native void setTotalMemberCountImpl(long nativeHandle, int value);
    private native void setXmppGroupIDImpl(long nativeHandle, String text);

    private long mNativeHandle;

    public MMZoomBuddyGroup(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public static MMZoomBuddyGroup fromZoomBuddyGroup(ZoomBuddyGroup buddyGroup) {
        long handle = fromZoomBuddyGroupImpl(buddyGroup);
        return handle == 0 ? null : new MMZoomBuddyGroup(handle);
    }

    public String getBossId() {
        return getBossIdImpl(mNativeHandle);
    }

    public int getBuddyCount() {
        return getBuddyCountImpl(mNativeHandle);
    }

    public int getBuddyGroupMemberCountMode() {
        return getBuddyGroupMemberCountModeImpl(mNativeHandle);
    }

    public int getFuzzyMemberCount() {
        return getFuzzyMemberCountImpl(mNativeHandle);
    }

    public String getId() {
        return getIdImpl(mNativeHandle);
    }

    public String getName() {
        return getNameImpl(mNativeHandle);
    }

    public int getTotalMemberCount() {
        return getTotalMemberCountImpl(mNativeHandle);
    }

    public int getType() {
        return getTypeImpl(mNativeHandle);
    }

    public String getXmppGroupID() {
        return getXmppGroupIDImpl(mNativeHandle);
    }

    public boolean isInCompanyContacts() {
        return isInCompanyContactsImpl(mNativeHandle);
    }

    public boolean isZoomRoomGroup() {
        return isZoomRoomGroupImpl(mNativeHandle);
    }

    public void setBuddyCount(int value) {
        setBuddyCountImpl(mNativeHandle, value);
    }

    public void setBuddyGroupMemberCountMode(int value) {
        setBuddyGroupMemberCountModeImpl(mNativeHandle, value);
    }

    public void setFuzzyMemberCount(int value) {
        setFuzzyMemberCountImpl(mNativeHandle, value);
    }

    public void setId(String text) {
        setIdImpl(mNativeHandle, text);
    }

    public void setName(String text) {
        setNameImpl(mNativeHandle, text);
    }

    public void setTotalMemberCount(int value) {
        setTotalMemberCountImpl(mNativeHandle, value);
    }

    public void setXmppGroupID(String text) {
        setXmppGroupIDImpl(mNativeHandle, text);
    }
}
