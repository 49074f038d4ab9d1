/*
 * Presents one native buddy record to Java through a handle and to other code through the
 * BuddyInfo interface. Nearly every method forwards the handle to a matching native call and
 * returns its value unchanged: strings for names, ids, paths and numbers, int codes for status,
 * presence and type, a long for the meeting number, booleans for flags, and byte arrays. The
 * call-number pair is the exception, because its native call takes the ZoomBuddy object itself.
 * getCloudSIPCallNumber wraps a nonzero result in ICloudSIPCallNumber, while
 * getCloudSIPCallNumberHandle returns the raw value. No result is cached, so each read is a fresh
 * native call.
 */
package com.belrozo.videobox.ptapp.mm;

import java.util.List;

import us.zoom.proguard.BuddyInfo;

public class ZoomBuddy implements BuddyInfo {
    private native int getAccountStatusImpl(long nativeHandle);
    private native String getBuddyIdImpl(long nativeHandle);
    private native int getBuddyTypeImpl(long nativeHandle);
    /**
     * Static and given the whole ZoomBuddy rather than a handle, unlike every other native method
     * here; both public call-number methods go through it.
     */
    private static native long getCloudSIPCallNumberImpl(ZoomBuddy myself);
    private native String getCompanyNameImpl(long nativeHandle);
    private native List<String> getCompletedAdditionalNumbersImpl(long nativeHandle);
    private native String getDepartmentImpl(long nativeHandle);
    private native int getE2EAbilityImpl(long nativeHandle, int e2eMyOption);
    private native String getEmailImpl(long nativeHandle);
    private native String getFirstNameImpl(long nativeHandle);
    private native String getIntroductionImpl(long nativeHandle);
    private native boolean getIsRoomDeviceImpl(long nativeHandle);
    private native String getJidImpl(long nativeHandle);
    private native String getJobTitleImpl(long nativeHandle);
    private native int getLastMatchScoreImpl(long nativeHandle);
    private native String getLastNameImpl(long nativeHandle);
    private native String getLocalBigPicturePathImpl(long nativeHandle);
    private native String getLocalPicturePathImpl(long nativeHandle);
    private native String getLocationImpl(long nativeHandle);
    private native String getManagerJidImpl(long nativeHandle);
    private native String getManagerNameImpl(long nativeHandle);
    private native long getMeetingNumberImpl(long nativeHandle);
    private native String getPhoneNumberImpl(long nativeHandle);
    private native int getPresenceImpl(long nativeHandle);
    private native int getPresenceStatusImpl(long nativeHandle);
    private native byte[] getProfileAdditionalNumbersDataImpl(long nativeHandle);
    private native String getPronounImpl(long nativeHandle);
    private native int getResourceTypeImpl(long nativeHandle);
    private native String getRobotCmdPrefixImpl(long nativeHandle);
    private native byte[] getRobotCommandsDataImpl(long nativeHandle);
    private native byte[] getRoomDeviceInfoDataImpl(long nativeHandle);
    private native String getScreenNameImpl(long nativeHandle);
    private native String getSignatureImpl(long nativeHandle);
    private native byte[] getSignDataImpl(long nativeHandle);
    private native String getSipPhoneNumberImpl(long nativeHandle);
    private native String getTimezoneIdImpl(long nativeHandle);
    private native String getVanityUrlImpl(long nativeHandle);
    private native int getWorkLocationImpl(long nativeHandle);
    private native boolean hasAdditionalNumbersImpl(long nativeHandle);
    private native boolean hasManagerImpl(long nativeHandle);
    private native boolean hasOnlineE2EResourceImpl(long nativeHandle);
    private native boolean IsAddToVipGroupImpl(long nativeHandle);
    private native boolean isAuditRobotImpl(long nativeHandle);
    private native boolean isAvailableImpl(long nativeHandle);
    private native boolean isAvailableAlertImpl(long nativeHandle);
    private native boolean isClientSupportsE2EImpl(long nativeHandle);
    private native boolean isContactCanChatImpl(long nativeHandle);
    private native boolean isDesktopOnlineImpl(long nativeHandle);
    private native boolean isExternalContactImpl(long nativeHandle);
    private native boolean isIMBlockedByIBImpl(long nativeHandle);
    private native boolean isLegencyBuddyImpl(long nativeHandle);
    private native boolean isMeetingBlockedByIBImpl(long nativeHandle);
    private native boolean isMioBotImpl(long nativeHandle);
    private native boolean isMobileOnlineImpl(long nativeHandle);
    private native boolean isNoneFriendImpl(long nativeHandle);
    private native boolean isPadOnlineImpl(long nativeHandle);
    private native boolean isPendingImpl(long nativeHandle);
    private native boolean isPersonalContactImpl(long nativeHandle);
    private native boolean isPhoneCallBlockedByIBImpl(long nativeHandle);
    private native boolean isPictureDownloadedImpl(long nativeHandle);
    private native boolean isPresenceSyncedImpl(long nativeHandle);
    private native boolean isPZROnlineImpl(long nativeHandle);
    private native boolean isReallySameAccountContactImpl(long nativeHandle);
    private native boolean isRobotImpl(long nativeHandle);
    private native boolean isShowInClientDirectoryImpl(long nativeHandle);
    private native boolean isSignatureAsClosedReminderImpl(long nativeHandle);
    private native boolean isSignatureEnableReminderImpl(long nativeHandle);
    private native boolean isSignatureOutOfDateImpl(long nativeHandle);
    private native boolean isSMSBlockedByIBImpl(long nativeHandle);
    private native boolean isZoomRoomImpl(long nativeHandle);
    private native boolean strictMatchImpl(long nativeHandle, List<String> keywords, boolean matchAll, boolean ignoreCase);

    /**
     * The only field, set once by the constructor and never reassigned here, so an instance reads
     * the same native buddy for its whole life. The constructor accepts any value, zero included;
     * this class checks for zero only on call-number handles.
     */
    private long mNativeHandle;

    public ZoomBuddy(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public int getAccountStatus() {
        return getAccountStatusImpl(mNativeHandle);
    }

    public String getBuddyId() {
        return getBuddyIdImpl(mNativeHandle);
    }

    public int getBuddyType() {
        return getBuddyTypeImpl(mNativeHandle);
    }

    /**
     * Treats a zero result as no call number and returns null; any other value, such as 7, becomes
     * new ICloudSIPCallNumber(7), a fresh wrapper on every call. The method is static and takes
     * the buddy as a parameter, passing it to native code as given.
     */
    public static ICloudSIPCallNumber getCloudSIPCallNumber(ZoomBuddy myself) {
        long handle = getCloudSIPCallNumberImpl(myself);
        return handle == 0 ? null : new ICloudSIPCallNumber(handle);
    }

    /**
     * Returns the native value as it is, zero included, with no wrapping. Code that builds an
     * ICloudSIPCallNumber from it gets no zero check from that constructor, so the caller must
     * repeat the zero test that getCloudSIPCallNumber does.
     */
    public long getCloudSIPCallNumberHandle() {
        return getCloudSIPCallNumberImpl(this);
    }

    public String getCompanyName() {
        return getCompanyNameImpl(mNativeHandle);
    }

    public List<String> getCompletedAdditionalNumbers() {
        return getCompletedAdditionalNumbersImpl(mNativeHandle);
    }

    public String getDepartment() {
        return getDepartmentImpl(mNativeHandle);
    }

    /**
     * The caller's own option code goes in with the handle, and the native int comes back
     * unmapped; this class defines no constants for either value.
     */
    public int getE2EAbility(int e2eMyOption) {
        return getE2EAbilityImpl(mNativeHandle, e2eMyOption);
    }

    public String getEmail() {
        return getEmailImpl(mNativeHandle);
    }

    public String getFirstName() {
        return getFirstNameImpl(mNativeHandle);
    }

    public String getIntroduction() {
        return getIntroductionImpl(mNativeHandle);
    }

    /**
     * A separate native query from isZoomRoom; the two flags are not combined here.
     */
    public boolean getIsRoomDevice() {
        return getIsRoomDeviceImpl(mNativeHandle);
    }

    public String getJid() {
        return getJidImpl(mNativeHandle);
    }

    public String getJobTitle() {
        return getJobTitleImpl(mNativeHandle);
    }

    /**
     * Takes no search input; the score is read from the native buddy, not computed from Java
     * arguments.
     */
    public int getLastMatchScore() {
        return getLastMatchScoreImpl(mNativeHandle);
    }

    public String getLastName() {
        return getLastNameImpl(mNativeHandle);
    }

    /**
     * The path string is returned without checking that a file exists there; isPictureDownloaded
     * is a separate native query, so a caller that needs both makes two calls.
     */
    public String getLocalBigPicturePath() {
        return getLocalBigPicturePathImpl(mNativeHandle);
    }

    public String getLocalPicturePath() {
        return getLocalPicturePathImpl(mNativeHandle);
    }

    public String getLocation() {
        return getLocationImpl(mNativeHandle);
    }

    public String getManagerJid() {
        return getManagerJidImpl(mNativeHandle);
    }

    public String getManagerName() {
        return getManagerNameImpl(mNativeHandle);
    }

    /**
     * The only long-valued getter, returned as the native side gives it, zero included.
     */
    public long getMeetingNumber() {
        return getMeetingNumberImpl(mNativeHandle);
    }

    public String getPhoneNumber() {
        return getPhoneNumberImpl(mNativeHandle);
    }

    /**
     * Presence and presence status come from two separate native calls, each an unmapped int;
     * reading both doesn't take them from one shared read in Java.
     */
    public int getPresence() {
        return getPresenceImpl(mNativeHandle);
    }

    public int getPresenceStatus() {
        return getPresenceStatusImpl(mNativeHandle);
    }

    /**
     * Returns the native bytes undecoded, null or empty included. Unlike the protobuf readers in
     * this package, no parsing or null mapping happens here, so the caller decodes.
     * getRobotCommandsData, getRoomDeviceInfoData and getSignData work the same way.
     */
    public byte[] getProfileAdditionalNumbersData() {
        return getProfileAdditionalNumbersDataImpl(mNativeHandle);
    }

    public String getPronoun() {
        return getPronounImpl(mNativeHandle);
    }

    public int getResourceType() {
        return getResourceTypeImpl(mNativeHandle);
    }

    /**
     * Prefix string only; the commands themselves come as raw bytes from getRobotCommandsData.
     */
    public String getRobotCmdPrefix() {
        return getRobotCmdPrefixImpl(mNativeHandle);
    }

    public byte[] getRobotCommandsData() {
        return getRobotCommandsDataImpl(mNativeHandle);
    }

    public byte[] getRoomDeviceInfoData() {
        return getRoomDeviceInfoDataImpl(mNativeHandle);
    }

    public String getScreenName() {
        return getScreenNameImpl(mNativeHandle);
    }

    public String getSignature() {
        return getSignatureImpl(mNativeHandle);
    }

    public byte[] getSignData() {
        return getSignDataImpl(mNativeHandle);
    }

    public String getSipPhoneNumber() {
        return getSipPhoneNumberImpl(mNativeHandle);
    }

    public String getTimezoneId() {
        return getTimezoneIdImpl(mNativeHandle);
    }

    public String getVanityUrl() {
        return getVanityUrlImpl(mNativeHandle);
    }

    public int getWorkLocation() {
        return getWorkLocationImpl(mNativeHandle);
    }

    /**
     * A separate native query from getCompletedAdditionalNumbers; nothing in Java ties this flag
     * to that list being non-empty.
     */
    public boolean hasAdditionalNumbers() {
        return hasAdditionalNumbersImpl(mNativeHandle);
    }

    /**
     * Separate from getManagerJid and getManagerName; this flag does not guard those getters,
     * which call native code whatever it returns.
     */
    public boolean hasManager() {
        return hasManagerImpl(mNativeHandle);
    }

    public boolean hasOnlineE2EResource() {
        return hasOnlineE2EResourceImpl(mNativeHandle);
    }

    public boolean IsAddToVipGroup() {
        return IsAddToVipGroupImpl(mNativeHandle);
    }

    public boolean isAuditRobot() {
        return isAuditRobotImpl(mNativeHandle);
    }

    public boolean isAvailable() {
        return isAvailableImpl(mNativeHandle);
    }

    public boolean isAvailableAlert() {
        return isAvailableAlertImpl(mNativeHandle);
    }

    public boolean isClientSupportsE2E() {
        return isClientSupportsE2EImpl(mNativeHandle);
    }

    public boolean isContactCanChat() {
        return isContactCanChatImpl(mNativeHandle);
    }

    /**
     * Each online flag, desktop, mobile, pad and PZR, is its own native call; checking several
     * costs several calls and reads no shared state in Java.
     */
    public boolean isDesktopOnline() {
        return isDesktopOnlineImpl(mNativeHandle);
    }

    public boolean isExternalContact() {
        return isExternalContactImpl(mNativeHandle);
    }

    /**
     * The IM, meeting, phone-call and SMS IB checks are four independent native calls; this class
     * combines none of them.
     */
    public boolean isIMBlockedByIB() {
        return isIMBlockedByIBImpl(mNativeHandle);
    }

    public boolean isLegencyBuddy() {
        return isLegencyBuddyImpl(mNativeHandle);
    }

    public boolean isMeetingBlockedByIB() {
        return isMeetingBlockedByIBImpl(mNativeHandle);
    }

    public boolean isMioBot() {
        return isMioBotImpl(mNativeHandle);
    }

    public boolean isMobileOnline() {
        return isMobileOnlineImpl(mNativeHandle);
    }

    public boolean isNoneFriend() {
        return isNoneFriendImpl(mNativeHandle);
    }

    public boolean isPadOnline() {
        return isPadOnlineImpl(mNativeHandle);
    }

    public boolean isPending() {
        return isPendingImpl(mNativeHandle);
    }

    public boolean isPersonalContact() {
        return isPersonalContactImpl(mNativeHandle);
    }

    public boolean isPhoneCallBlockedByIB() {
        return isPhoneCallBlockedByIBImpl(mNativeHandle);
    }

    public boolean isPictureDownloaded() {
        return isPictureDownloadedImpl(mNativeHandle);
    }

    public boolean isPresenceSynced() {
        return isPresenceSyncedImpl(mNativeHandle);
    }

    public boolean isPZROnline() {
        return isPZROnlineImpl(mNativeHandle);
    }

    public boolean isReallySameAccountContact() {
        return isReallySameAccountContactImpl(mNativeHandle);
    }

    public boolean isRobot() {
        return isRobotImpl(mNativeHandle);
    }

    public boolean isShowInClientDirectory() {
        return isShowInClientDirectoryImpl(mNativeHandle);
    }

    /**
     * The three signature flags and getSignature are separate native calls; nothing here relates
     * the reminder flags to the signature text.
     */
    public boolean isSignatureAsClosedReminder() {
        return isSignatureAsClosedReminderImpl(mNativeHandle);
    }

    public boolean isSignatureEnableReminder() {
        return isSignatureEnableReminderImpl(mNativeHandle);
    }

    public boolean isSignatureOutOfDate() {
        return isSignatureOutOfDateImpl(mNativeHandle);
    }

    public boolean isSMSBlockedByIB() {
        return isSMSBlockedByIBImpl(mNativeHandle);
    }

    public boolean isZoomRoom() {
        return isZoomRoomImpl(mNativeHandle);
    }

    /**
     * The keyword list and both flags go to the native side as given; matchAll and ignoreCase are
     * not interpreted here, and an empty or null list is not special-cased in Java.
     */
    public boolean strictMatch(List<String> keywords, boolean matchAll, boolean ignoreCase) {
        return strictMatchImpl(mNativeHandle, keywords, matchAll, ignoreCase);
    }
}
