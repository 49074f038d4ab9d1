package com.belrozo.videobox.ptapp.mm;

public class ZoomBuddy {
    private native int getAccountStatusImpl(long nativeHandle);
    private static native long getCloudSIPCallNumberImpl(ZoomBuddy myself);
    private native int getE2EAbilityImpl(long nativeHandle, int e2eMyOption);
    private native String getEmailImpl(long nativeHandle);
    private native String getFirstNameImpl(long nativeHandle);
    private native boolean getIsRoomDeviceImpl(long nativeHandle);
    private native String getJidImpl(long nativeHandle);
    private native String getLastNameImpl(long nativeHandle);
    private native String getLocalPicturePathImpl(long nativeHandle);
    private native int getPresenceImpl(long nativeHandle);
    private native int getPresenceStatusImpl(long nativeHandle);
    private native String getScreenNameImpl(long nativeHandle);
    private native String getSignatureImpl(long nativeHandle);
    private native boolean hasOnlineE2EResourceImpl(long nativeHandle);
    private native boolean isAuditRobotImpl(long nativeHandle);
    private native boolean isContactCanChatImpl(long nativeHandle);
    private native boolean isIMBlockedByIBImpl(long nativeHandle);
    private native boolean isPendingImpl(long nativeHandle);
    private native boolean isPhoneCallBlockedByIBImpl(long nativeHandle);
    private native boolean isRobotImpl(long nativeHandle);
    private native boolean isSignatureAsClosedReminderImpl(long nativeHandle);
    private native boolean isSignatureEnableReminderImpl(long nativeHandle);
    private native boolean isSignatureOutOfDateImpl(long nativeHandle);
    private native boolean isZoomRoomImpl(long nativeHandle);

    private long mNativeHandle;

    public ZoomBuddy(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public int getAccountStatus() {
        return getAccountStatusImpl(mNativeHandle);
    }

    public static ICloudSIPCallNumber getCloudSIPCallNumber(ZoomBuddy myself) {
        long handle = getCloudSIPCallNumberImpl(myself);
        return handle == 0 ? null : new ICloudSIPCallNumber(handle);
    }

    public int getE2EAbility(int e2eMyOption) {
        return getE2EAbilityImpl(mNativeHandle, e2eMyOption);
    }

    public String getEmail() {
        return getEmailImpl(mNativeHandle);
    }

    public String getFirstName() {
        return getFirstNameImpl(mNativeHandle);
    }

    public boolean getIsRoomDevice() {
        return getIsRoomDeviceImpl(mNativeHandle);
    }

    public String getJid() {
        return getJidImpl(mNativeHandle);
    }

    public String getLastName() {
        return getLastNameImpl(mNativeHandle);
    }

    public String getLocalPicturePath() {
        return getLocalPicturePathImpl(mNativeHandle);
    }

    public int getPresence() {
        return getPresenceImpl(mNativeHandle);
    }

    public int getPresenceStatus() {
        return getPresenceStatusImpl(mNativeHandle);
    }

    public String getScreenName() {
        return getScreenNameImpl(mNativeHandle);
    }

    public String getSignature() {
        return getSignatureImpl(mNativeHandle);
    }

    public boolean hasOnlineE2EResource() {
        return hasOnlineE2EResourceImpl(mNativeHandle);
    }

    public boolean isAuditRobot() {
        return isAuditRobotImpl(mNativeHandle);
    }

    public boolean isContactCanChat() {
        return isContactCanChatImpl(mNativeHandle);
    }

    public boolean isIMBlockedByIB() {
        return isIMBlockedByIBImpl(mNativeHandle);
    }

    public boolean isPending() {
        return isPendingImpl(mNativeHandle);
    }

    public boolean isPhoneCallBlockedByIB() {
        return isPhoneCallBlockedByIBImpl(mNativeHandle);
    }

    public boolean isRobot() {
        return isRobotImpl(mNativeHandle);
    }

    public boolean isSignatureAsClosedReminder() {
        return isSignatureAsClosedReminderImpl(mNativeHandle);
    }

    public boolean isSignatureEnableReminder() {
        return isSignatureEnableReminderImpl(mNativeHandle);
    }

    public boolean isSignatureOutOfDate() {
        return isSignatureOutOfDateImpl(mNativeHandle);
    }

    public boolean isZoomRoom() {
        return isZoomRoomImpl(mNativeHandle);
    }
}
