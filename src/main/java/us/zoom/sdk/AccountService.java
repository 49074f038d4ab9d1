/*
 * Read-only queries about the signed-in account: its email and name, its default meeting options,
 * and flags for the features it may use.
 */
package us.zoom.sdk;

import java.util.List;

public interface AccountService {
    String getAccountEmail();
    String getAccountName();
    MobileRTCDialinCountry getAvailableDialInCountry();
    /**
     * The users this account may schedule meetings for, each one an Alternativehost.
     */
    List<Alternativehost> getCanScheduleForUsersList();
    MeetingItem.AudioType getDefaultAudioOption();
    MeetingItem.AutoRecordType getDefaultAutoRecordType();
    List<String> getDefaultCanJoinUserSpecifiedDomains();
    String getDefaultThirdPartyAudioInfo();
    boolean isCloudRecordingSupported();
    boolean isEnableJoinBeforeHostByDefault();
    boolean isHostMeetingInChinaFeatureOn();
    boolean isLocalRecordingSupported();
    boolean isSignedInUserMeetingOn();
    boolean isSpecifiedDomainsCanJoinFeatureOn();
    boolean isTelephonySupported();
    boolean isThirdPartyAudioSupported();
    boolean isTurnOnAttendeeVideoByDefault();
    boolean isTurnOnHostVideoByDefault();
}

