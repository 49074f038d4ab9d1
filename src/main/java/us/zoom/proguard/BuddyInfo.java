/*
 * Declares the read-only contact record that other code queries. Most members are no-argument
 * accessors returning flags, strings, numbers or raw byte arrays, and three take arguments. The
 * interface itself implies no call order or shared state, so each getter stands alone and
 * implementers decide how its value is produced.
 */
package us.zoom.proguard;

import java.util.List;

public interface BuddyInfo {

    boolean IsAddToVipGroup();

    int getAccountStatus();

    boolean isSignatureEnableReminder();

    boolean isSignatureAsClosedReminder();

    boolean isShowInClientDirectory();

    boolean isPending();

    boolean isContactCanChat();

    /**
     * Like getSignData, getRoomDeviceInfoData and getProfileAdditionalNumbersData, this returns
     * bytes rather than a parsed object, so decoding is left to the caller.
     */
    byte[] getRobotCommandsData();

    byte[] getSignData();

    String getSignature();

    boolean isSignatureOutOfDate();

    String getCompanyName();

    String getDepartment();

    String getJobTitle();

    String getLocation();

    String getTimezoneId();

    String getManagerName();

    String getManagerJid();

    boolean hasManager();

    String getPhoneNumber();

    long getMeetingNumber();

    String getVanityUrl();

    String getIntroduction();

    int getBuddyType();

    boolean isRobot();

    boolean isMioBot();

    boolean isAvailable();

    boolean isLegencyBuddy();

    String getScreenName();

    String getJid();

    boolean getIsRoomDevice();

    byte[] getRoomDeviceInfoData();

    String getRobotCmdPrefix();

    int getWorkLocation();

    int getResourceType();

    boolean isPhoneCallBlockedByIB();

    boolean isIMBlockedByIB();

    boolean isSMSBlockedByIB();

    boolean isMeetingBlockedByIB();

    /**
     * The only boolean query with parameters takes a keyword list plus matchAll and ignoreCase
     * switches, and reduces them to a single yes or no.
     */
    boolean strictMatch(List<String> keywords, boolean matchAll, boolean ignoreCase);

    int getE2EAbility(int abilityType);

    List<String> getCompletedAdditionalNumbers();

    byte[] getProfileAdditionalNumbersData();

    boolean hasAdditionalNumbers();

    int getLastMatchScore();

    String getBuddyId();

    boolean isAuditRobot();

    String getSipPhoneNumber();

    long getCloudSIPCallNumberHandle();

    /**
     * Online state is reported per device through these four flags, separately from isAvailable,
     * getPresence and getPresenceStatus.
     */
    boolean isMobileOnline();
    boolean isPadOnline();
    boolean isDesktopOnline();
    boolean isPZROnline();

    boolean isZoomRoom();

    String getLocalPicturePath();

    String getLocalBigPicturePath();

    boolean isPictureDownloaded();

    boolean isAvailableAlert();

    boolean isPersonalContact();

    boolean isExternalContact();

    boolean isNoneFriend();

    boolean isReallySameAccountContact();

    int getPresence();

    boolean isPresenceSynced();

    boolean hasOnlineE2EResource();

    boolean isClientSupportsE2E();

    int getPresenceStatus();

    String getEmail();

    String getFirstName();

    String getLastName();

    String getPronoun();
}
