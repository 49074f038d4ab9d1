package com.belrozo.videobox.confapp;

import com.belrozo.videobox.ptapp.MeetingInfoProtos;

public class CmmConfContext {
    private native boolean amIGuestImpl(long nativeHandle);
    private native boolean canUpgradeThisFreeMeetingImpl(long nativeHandle);
    private native String getAccountPrivacyURLImpl(long nativeHandle);
    private native String getActiveAccountInfoImpl(long nativeHandle);
    private native long getConfNumberImpl(long nativeHandle);
    private native long getJoinMeetingDisclaimerImpl(long nativeHandle);
    private native int getLaunchReasonImpl(long nativeHandle);
    private native String getLiveUrlByKeyImpl(long nativeHandle, String channelKey);
    private native String getMeetingArchivingDisclaimerDescriptionImpl(long nativeHandle);
    private native String getMeetingArchivingDisclaimerTitleImpl(long nativeHandle);
    private native String getMeetingIdImpl(long nativeHandle);
    private native byte[] getMeetingItemImpl(long nativeHandle);
    private native boolean getOrginalHostImpl(long nativeHandle);
    private native String getRawMeetingPasswordImpl(long nativeHandle);
    private native byte[] getRecordingReminderCustomizeInfoImpl(long nativeHandle);
    private native long getStartRecordingDisclaimerImpl(long nativeHandle);
    private native String getUpgradeUrlImpl(long nativeHandle);
    private native boolean inSilentModeImpl(long nativeHandle);
    private native boolean isChatOffImpl(long nativeHandle);
    private native boolean isE2EEncMeetingImpl(long nativeHandle);
    private native boolean isHighlightGuestFeatureEnabledImpl(long nativeHandle);
    private native boolean isMMRSupportWaitingRoomMsgImpl(long nativeHandle);
    private native boolean isMeetingArchivingDisclaimerAvailableImpl(long nativeHandle);
    private native boolean isPrivateChatOFFImpl(long nativeHandle);
    private native boolean isVideoOnImpl(long nativeHandle);
    private native boolean isWebinarImpl(long nativeHandle);
    private native boolean needAuthenticateMyIdpImpl(long nativeHandle);
    private native boolean needPromptArchiveDisclaimerImpl(long nativeHandle);
    private native boolean needPromptStartRecordingDisclaimerImpl(long nativeHandle);
    private native boolean notSupportTelephonyImpl(long nativeHandle);
    private native boolean notSupportVoIPImpl(long nativeHandle);
    private native boolean supportPutUserinWaitingListUponEntryFeatureImpl(long nativeHandle);

    private long mNativeHandle;

    public CmmConfContext(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public boolean amIGuest() {
        return amIGuestImpl(mNativeHandle);
    }

    public boolean canUpgradeThisFreeMeeting() {
        return canUpgradeThisFreeMeetingImpl(mNativeHandle);
    }

    public String getAccountPrivacyURL() {
        return getAccountPrivacyURLImpl(mNativeHandle);
    }

    public String getActiveAccountInfo() {
        return getActiveAccountInfoImpl(mNativeHandle);
    }

    public long getConfNumber() {
        return getConfNumberImpl(mNativeHandle);
    }

    public CustomizeInfo getJoinMeetingDisclaimer() {
        long handle = getJoinMeetingDisclaimerImpl(mNativeHandle);
        return handle == 0 ? null : new CustomizeInfo(handle);
    }

    public int getLaunchReason() {
        return getLaunchReasonImpl(mNativeHandle);
    }

    public String getLiveUrlByKey(String channelKey) {
        return getLiveUrlByKeyImpl(mNativeHandle, channelKey);
    }

    public String getMeetingArchivingDisclaimerDescription() {
        return getMeetingArchivingDisclaimerDescriptionImpl(mNativeHandle);
    }

    public String getMeetingArchivingDisclaimerTitle() {
        return getMeetingArchivingDisclaimerTitleImpl(mNativeHandle);
    }

    public String getMeetingId() {
        return getMeetingIdImpl(mNativeHandle);
    }

    public MeetingInfoProtos.MeetingInfoProto getMeetingItem() {
        byte[] data = getMeetingItemImpl(mNativeHandle);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return MeetingInfoProtos.MeetingInfoProto.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean getOrginalHost() {
        return getOrginalHostImpl(mNativeHandle);
    }

    public String getRawMeetingPassword() {
        return getRawMeetingPasswordImpl(mNativeHandle);
    }

    public ConfAppProtos.RecordingReminderInfo getRecordingReminderCustomizeInfo() {
        byte[] data = getRecordingReminderCustomizeInfoImpl(mNativeHandle);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return ConfAppProtos.RecordingReminderInfo.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public CustomizeInfo getStartRecordingDisclaimer() {
        long handle = getStartRecordingDisclaimerImpl(mNativeHandle);
        return handle == 0 ? null : new CustomizeInfo(handle);
    }

    public String getUpgradeUrl() {
        return getUpgradeUrlImpl(mNativeHandle);
    }

    public boolean inSilentMode() {
        return inSilentModeImpl(mNativeHandle);
    }

    public boolean isChatOff() {
        return isChatOffImpl(mNativeHandle);
    }

    public boolean isE2EEncMeeting() {
        return isE2EEncMeetingImpl(mNativeHandle);
    }

    public boolean isHighlightGuestFeatureEnabled() {
        return isHighlightGuestFeatureEnabledImpl(mNativeHandle);
    }

    public boolean isMMRSupportWaitingRoomMsg() {
        return isMMRSupportWaitingRoomMsgImpl(mNativeHandle);
    }

    public boolean isMeetingArchivingDisclaimerAvailable() {
        return isMeetingArchivingDisclaimerAvailableImpl(mNativeHandle);
    }

    public boolean isPrivateChatOFF() {
        return isPrivateChatOFFImpl(mNativeHandle);
    }

    public boolean isVideoOn() {
        return isVideoOnImpl(mNativeHandle);
    }

    public boolean isWebinar() {
        return isWebinarImpl(mNativeHandle);
    }

    public boolean needAuthenticateMyIdp() {
        return needAuthenticateMyIdpImpl(mNativeHandle);
    }

    public boolean needPromptArchiveDisclaimer() {
        return needPromptArchiveDisclaimerImpl(mNativeHandle);
    }

    public boolean needPromptStartRecordingDisclaimer() {
        return needPromptStartRecordingDisclaimerImpl(mNativeHandle);
    }

    public boolean notSupportTelephony() {
        return notSupportTelephonyImpl(mNativeHandle);
    }

    public boolean notSupportVoIP() {
        return notSupportVoIPImpl(mNativeHandle);
    }

    public boolean supportPutUserinWaitingListUponEntryFeature() {
        return supportPutUserinWaitingListUponEntryFeatureImpl(mNativeHandle);
    }
}
