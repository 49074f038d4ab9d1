/*
 * Exposes meeting status queries and commands as Java methods over a single long handle. Each
 * public method passes mNativeHandle, then its own arguments in the same order, to the private
 * native method with the same name plus Impl, and returns that result unchanged. The handle is the
 * only Java state, so nothing is cached: a getter called after its setter reads whatever the
 * native side now holds. getArchiveStatus is the one method that transforms a result, turning a
 * byte array into a parsed archiveOptionStatus or null.
 */
package com.belrozo.videobox.confapp;

import com.belrozo.videobox.common.conf.MyBandwidthLimitInfo;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import java.util.List;

/**
 * Declared as an IDefaultConfStatus, so callers can hold it by that type.
 */
public class CmmConfStatus implements IDefaultConfStatus {
    /**
     * JNI entry points implemented outside Java. Each takes the handle as its first argument and,
     * being private, is called only by the public wrapper of the same name in this class.
     */
    private native int getAttendeeDefaultChatToImpl(long nativeHandle);
    private native int getPanelistChatPrivilegeImpl(long nativeHandle);
    private native boolean canIAdmitOthersWhenNoHostImpl(long nativeHandle);
    private native void changeLocalLiveStreamPrivilegeImpl(long nativeHandle, long j, boolean enable);
    private native byte[] getArchiveStatusImpl(long nativeHandle, long optionId);
    private native int getAttendeeChatPriviledgeImpl(long nativeHandle);
    private native int getAttendeeVideoControlModeImpl(long nativeHandle);
    private native int getAttendeeVideoLayoutModeImpl(long nativeHandle);
    private native int getChatDisabledReasonsImpl(long nativeHandle);
    private native byte[] getLatestActivateCTAItemInfoImpl(long nativeHandle);
    private native String getLiveChannelUrLImpl(long nativeHandle, int channelId);
    private native int getLiveChannelsCountImpl(long nativeHandle);
    private native List<LiveStreamChannelItem> getLiveChannelsListImpl(long nativeHandle);
    private native String getLiveChannelsNameImpl(long nativeHandle, int channelId);
    private native int getLiveTranscriptionStatusImpl(long nativeHandle);
    private native long getMeetingArchiveOptionsImpl(long nativeHandle);
    private native long getMeetingElapsedTimeInSecsImpl(long nativeHandle);
    private native int getMeshUnSignedCountImpl(long nativeHandle);
    private native MyBandwidthLimitInfo getMyBandwidthLimitInfoImpl(long nativeHandle);
    private native boolean getShowBandwidthLimitAgainImpl(long nativeHandle);
    private native int getUnencryptedExceptionCountImpl(long nativeHandle);
    private native int getWebinarMaxShareCountImpl(long nativeHandle);
    private native void handleConfCmdImpl(long nativeHandle, int value);
    private native void hangUpImpl(long nativeHandle);
    private native boolean hasHostinMeetingImpl(long nativeHandle);
    private native boolean hasMeshUnSignedParticipantsImpl(long nativeHandle);
    private native boolean isAllowDisplayQuestionInRandomOrderEnableImpl(long nativeHandle);
    private native boolean isAllowMessageAndFeedbackNotifyImpl(long nativeHandle);
    private native boolean isAllowParticipantRenameImpl(long nativeHandle);
    private native boolean isAllowRaiseHandImpl(long nativeHandle);
    private native boolean isAllowRequestLiveTranscriptEnabledImpl(long nativeHandle);
    private native boolean isAllowShowAnswerToAllEnableImpl(long nativeHandle);
    private native boolean isAllowShowOneQuestionOnceEnableImpl(long nativeHandle);
    private native boolean isAllowWebinarEmojiReactionEnabledImpl(long nativeHandle);
    private native boolean isAllowedShareWhiteboardImpl(long nativeHandle);
    private native boolean isAssistantAdminExistingImpl(long nativeHandle);
    private native boolean isAvatarAllowedImpl(long nativeHandle);
    private native boolean isBOModeratorImpl(long nativeHandle);
    private native boolean isBandwidthLimitEnabledImpl(long nativeHandle);
    private native boolean isCCEditorAssignedImpl(long nativeHandle);
    private native boolean isCMRInConnectingImpl(long nativeHandle);
    private native boolean isChatDisabledByInfoBarrierImpl(long nativeHandle);
    private native boolean isChatDisabledByRegulatedUserJoinE2EEMeetingImpl(long nativeHandle);
    private native boolean isChatDisabledBySeverImpl(long nativeHandle);
    private native boolean isDialInImpl(long nativeHandle);
    private native boolean isHostImpl(long nativeHandle);
    private native boolean isHostViewingShareInWebinarImpl(long nativeHandle);
    private native boolean isInPracticeSessionImpl(long nativeHandle);
    private native boolean isLiveChannelsOnImpl(long nativeHandle, int channelId);
    private native boolean isLiveConnectingImpl(long nativeHandle);
    private native boolean isLiveOnImpl(long nativeHandle);
    private native boolean isLiveUnencryptedImpl(long nativeHandle);
    private native boolean isLobbyStartImpl(long nativeHandle);
    private native boolean isMasterConfHostImpl(long nativeHandle, long id);
    private native boolean isMeetingArchiveInProgressImpl(long nativeHandle);
    private native boolean isMeetingArchivingFailedImpl(long nativeHandle);
    private native boolean isMeetingQAEnabledImpl(long nativeHandle);
    private native boolean isMyselfImpl(long nativeHandle, long id);
    private native boolean isNDIBroadcastingImpl(long nativeHandle);
    private native boolean isNonHostLockedImpl(long nativeHandle);
    private native boolean isRecordDisabledByInfoBarrierImpl(long nativeHandle);
    private native boolean isRemoteAdminExistingImpl(long nativeHandle);
    private native boolean isSameUserImpl(long nativeHandle, int value, long id, int confInstType, long userId);
    private native boolean isShareDisabledByInfoBarrierImpl(long nativeHandle);
    private native boolean isShowRaiseHandImpl(long nativeHandle);
    private native boolean isWatermarkOnImpl(long nativeHandle);
    private native void requestCTAUrlImpl(long nativeHandle);
    private native void requestResourceUrlImpl(long nativeHandle);
    private native void setAllowRequestLiveTranscriptEnabledImpl(long nativeHandle, boolean enabled);
    private native void setAllowWebinarEmojiReactionImpl(long nativeHandle, boolean isLock);
    private native void setLangcodeImpl(long nativeHandle, String text);
    private native void setLiveLayoutModeImpl(long nativeHandle, boolean enable);
    private native void setShowBandwidthLimitAgainImpl(long nativeHandle, boolean enable);
    private native boolean startCallOutImpl(long nativeHandle, String phone);
    private native void stopLiveImpl(long nativeHandle);
    private native void updateActivateCTAItemImpl(long nativeHandle, byte[] bytes);
    private native void updateActivateDocumentItemsImpl(long nativeHandle, byte[] bytes);
    private native void updateCTAInfoImpl(long nativeHandle, String ctaId, int status);
    private native void updateDocumentInfoImpl(long nativeHandle, String docId, int status);

    /**
     * Set once by the constructor and never reassigned in this class, so every method of one
     * instance passes the same value.
     */
    private long mNativeHandle;

    /**
     * The handle is stored as given and is not tested here; a value of 0 is forwarded like any
     * other.
     */
    public CmmConfStatus(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public boolean canIAdmitOthersWhenNoHost() {
        return canIAdmitOthersWhenNoHostImpl(mNativeHandle);
    }

    /**
     * j is forwarded unchanged in second position, ahead of enable.
     */
    public void changeLocalLiveStreamPrivilege(long j, boolean enable) {
        changeLocalLiveStreamPrivilegeImpl(mNativeHandle, j, enable);
    }

    /**
     * Returns null in two cases that callers cannot tell apart: no data, and data that fails to
     * parse.
     */
    public ConfAppProtos.archiveOptionStatus getArchiveStatus(long optionId) {
        byte[] data = getArchiveStatusImpl(mNativeHandle, optionId);
        // Both null and a zero-length array count as no status, so parseFrom only ever sees at
        // least one byte. For example, new byte[0] returns null here without any parsing.
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return ConfAppProtos.archiveOptionStatus.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The int codes from these getters are returned as received; this class neither maps them nor
     * checks their range.
     */
    public int getAttendeeChatPriviledge() {
        return getAttendeeChatPriviledgeImpl(mNativeHandle);
    }

    public int getAttendeeVideoControlMode() {
        return getAttendeeVideoControlModeImpl(mNativeHandle);
    }

    public int getAttendeeVideoLayoutMode() {
        return getAttendeeVideoLayoutModeImpl(mNativeHandle);
    }

    public int getChatDisabledReasons() {
        return getChatDisabledReasonsImpl(mNativeHandle);
    }

    /**
     * Unlike getArchiveStatus, the raw bytes come back unparsed, and a null or empty array is
     * returned as it is.
     */
    public byte[] getLatestActivateCTAItemInfo() {
        return getLatestActivateCTAItemInfoImpl(mNativeHandle);
    }

    /**
     * channelId is forwarded without being compared with getLiveChannelsCount(), and the same
     * holds for getLiveChannelsName and isLiveChannelsOn. This wrapper applies no bounds of its
     * own.
     */
    public String getLiveChannelUrL(int channelId) {
        return getLiveChannelUrLImpl(mNativeHandle, channelId);
    }

    public int getLiveChannelsCount() {
        return getLiveChannelsCountImpl(mNativeHandle);
    }

    /**
     * The list object, or null, is returned straight from the native call, with no copy made here.
     */
    public List<LiveStreamChannelItem> getLiveChannelsList() {
        return getLiveChannelsListImpl(mNativeHandle);
    }

    public String getLiveChannelsName(int channelId) {
        return getLiveChannelsNameImpl(mNativeHandle, channelId);
    }

    public int getLiveTranscriptionStatus() {
        return getLiveTranscriptionStatusImpl(mNativeHandle);
    }

    public long getMeetingArchiveOptions() {
        return getMeetingArchiveOptionsImpl(mNativeHandle);
    }

    /**
     * A fresh value is read on every call; nothing in this class keeps time locally.
     */
    public long getMeetingElapsedTimeInSecs() {
        return getMeetingElapsedTimeInSecsImpl(mNativeHandle);
    }

    public int getMeshUnSignedCount() {
        return getMeshUnSignedCountImpl(mNativeHandle);
    }

    /**
     * The MyBandwidthLimitInfo object comes back from the native call itself, rather than being
     * parsed from bytes as in getArchiveStatus.
     */
    public MyBandwidthLimitInfo getMyBandwidthLimitInfo() {
        return getMyBandwidthLimitInfoImpl(mNativeHandle);
    }

    /**
     * Pairs with setShowBandwidthLimitAgain. Both go through the handle, so there is no Java-side
     * flag to keep in sync.
     */
    public boolean getShowBandwidthLimitAgain() {
        return getShowBandwidthLimitAgainImpl(mNativeHandle);
    }

    public int getUnencryptedExceptionCount() {
        return getUnencryptedExceptionCountImpl(mNativeHandle);
    }

    public int getWebinarMaxShareCount() {
        return getWebinarMaxShareCountImpl(mNativeHandle);
    }

    /**
     * value is handed over unchanged; this class defines no set of allowed commands.
     */
    public void handleConfCmd(int value) {
        handleConfCmdImpl(mNativeHandle, value);
    }

    /**
     * Returns nothing, so success or failure can't be seen from this call.
     */
    public void hangUp() {
        hangUpImpl(mNativeHandle);
    }

    public boolean hasHostinMeeting() {
        return hasHostinMeetingImpl(mNativeHandle);
    }

    /**
     * hasMeshUnSignedParticipants and getMeshUnSignedCount are separate native calls. A check and
     * a count taken one after the other may disagree if the state changes in between.
     */
    public boolean hasMeshUnSignedParticipants() {
        return hasMeshUnSignedParticipantsImpl(mNativeHandle);
    }

    public boolean isAllowDisplayQuestionInRandomOrderEnable() {
        return isAllowDisplayQuestionInRandomOrderEnableImpl(mNativeHandle);
    }

    public boolean isAllowMessageAndFeedbackNotify() {
        return isAllowMessageAndFeedbackNotifyImpl(mNativeHandle);
    }

    public boolean isAllowParticipantRename() {
        return isAllowParticipantRenameImpl(mNativeHandle);
    }

    public boolean isAllowRaiseHand() {
        return isAllowRaiseHandImpl(mNativeHandle);
    }

    public boolean isAllowRequestLiveTranscriptEnabled() {
        return isAllowRequestLiveTranscriptEnabledImpl(mNativeHandle);
    }

    public boolean isAllowShowAnswerToAllEnable() {
        return isAllowShowAnswerToAllEnableImpl(mNativeHandle);
    }

    public boolean isAllowShowOneQuestionOnceEnable() {
        return isAllowShowOneQuestionOnceEnableImpl(mNativeHandle);
    }

    public boolean isAllowWebinarEmojiReactionEnabled() {
        return isAllowWebinarEmojiReactionEnabledImpl(mNativeHandle);
    }

    public boolean isAllowedShareWhiteboard() {
        return isAllowedShareWhiteboardImpl(mNativeHandle);
    }

    public boolean isAssistantAdminExisting() {
        return isAssistantAdminExistingImpl(mNativeHandle);
    }

    public boolean isAvatarAllowed() {
        return isAvatarAllowedImpl(mNativeHandle);
    }

    public boolean isBOModerator() {
        return isBOModeratorImpl(mNativeHandle);
    }

    public boolean isBandwidthLimitEnabled() {
        return isBandwidthLimitEnabledImpl(mNativeHandle);
    }

    public boolean isCCEditorAssigned() {
        return isCCEditorAssignedImpl(mNativeHandle);
    }

    public boolean isCMRInConnecting() {
        return isCMRInConnectingImpl(mNativeHandle);
    }

    /**
     * Each of these chat-disabled checks is its own native call; none is derived from
     * getChatDisabledReasons in Java.
     */
    public boolean isChatDisabledByInfoBarrier() {
        return isChatDisabledByInfoBarrierImpl(mNativeHandle);
    }

    public boolean isChatDisabledByRegulatedUserJoinE2EEMeeting() {
        return isChatDisabledByRegulatedUserJoinE2EEMeetingImpl(mNativeHandle);
    }

    public boolean isChatDisabledBySever() {
        return isChatDisabledBySeverImpl(mNativeHandle);
    }

    public boolean isDialIn() {
        return isDialInImpl(mNativeHandle);
    }

    public boolean isHost() {
        return isHostImpl(mNativeHandle);
    }

    public boolean isHostViewingShareInWebinar() {
        return isHostViewingShareInWebinarImpl(mNativeHandle);
    }

    public boolean isInPracticeSession() {
        return isInPracticeSessionImpl(mNativeHandle);
    }

    public boolean isLiveChannelsOn(int channelId) {
        return isLiveChannelsOnImpl(mNativeHandle, channelId);
    }

    public boolean isLiveConnecting() {
        return isLiveConnectingImpl(mNativeHandle);
    }

    /**
     * isLiveOn, isLiveConnecting and the per-channel isLiveChannelsOn are independent calls, and
     * no Java logic combines them.
     */
    public boolean isLiveOn() {
        return isLiveOnImpl(mNativeHandle);
    }

    public boolean isLiveUnencrypted() {
        return isLiveUnencryptedImpl(mNativeHandle);
    }

    public boolean isLobbyStart() {
        return isLobbyStartImpl(mNativeHandle);
    }

    public boolean isMasterConfHost(long id) {
        return isMasterConfHostImpl(mNativeHandle, id);
    }

    public boolean isMeetingArchiveInProgress() {
        return isMeetingArchiveInProgressImpl(mNativeHandle);
    }

    public boolean isMeetingArchivingFailed() {
        return isMeetingArchivingFailedImpl(mNativeHandle);
    }

    public boolean isMeetingQAEnabled() {
        return isMeetingQAEnabledImpl(mNativeHandle);
    }

    /**
     * Answers through the handle for any id; the wrapper holds no user of its own to compare
     * against.
     */
    public boolean isMyself(long id) {
        return isMyselfImpl(mNativeHandle, id);
    }

    public boolean isNDIBroadcasting() {
        return isNDIBroadcastingImpl(mNativeHandle);
    }

    public boolean isNonHostLocked() {
        return isNonHostLockedImpl(mNativeHandle);
    }

    public boolean isRecordDisabledByInfoBarrier() {
        return isRecordDisabledByInfoBarrierImpl(mNativeHandle);
    }

    public boolean isRemoteAdminExisting() {
        return isRemoteAdminExistingImpl(mNativeHandle);
    }

    /**
     * The four arguments keep their order after the handle: value, id, confInstType, then userId.
     * Swapping the two long ids still compiles without error, so their order matters.
     */
    public boolean isSameUser(int value, long id, int confInstType, long userId) {
        return isSameUserImpl(mNativeHandle, value, id, confInstType, userId);
    }

    public boolean isShareDisabledByInfoBarrier() {
        return isShareDisabledByInfoBarrierImpl(mNativeHandle);
    }

    public boolean isShowRaiseHand() {
        return isShowRaiseHandImpl(mNativeHandle);
    }

    public boolean isWatermarkOn() {
        return isWatermarkOnImpl(mNativeHandle);
    }

    public void requestCTAUrl() {
        requestCTAUrlImpl(mNativeHandle);
    }

    public void requestResourceUrl() {
        requestResourceUrlImpl(mNativeHandle);
    }

    /**
     * Setter for the flag read by isAllowRequestLiveTranscriptEnabled; nothing is stored in Java.
     */
    public void setAllowRequestLiveTranscriptEnabled(boolean enabled) {
        setAllowRequestLiveTranscriptEnabledImpl(mNativeHandle, enabled);
    }

    /**
     * isLock is forwarded unchanged; the method does not invert or rename it.
     */
    public void setAllowWebinarEmojiReaction(boolean isLock) {
        setAllowWebinarEmojiReactionImpl(mNativeHandle, isLock);
    }

    /**
     * The string, including null or empty, is forwarded without validation.
     */
    public void setLangcode(String text) {
        setLangcodeImpl(mNativeHandle, text);
    }

    public void setLiveLayoutMode(boolean enable) {
        setLiveLayoutModeImpl(mNativeHandle, enable);
    }

    public void setShowBandwidthLimitAgain(boolean enable) {
        setShowBandwidthLimitAgainImpl(mNativeHandle, enable);
    }

    /**
     * The boolean result comes straight from the native call; phone is not formatted or checked
     * here.
     */
    public boolean startCallOut(String phone) {
        return startCallOutImpl(mNativeHandle, phone);
    }

    public void stopLive() {
        stopLiveImpl(mNativeHandle);
    }

    /**
     * bytes are forwarded as received. Unlike getArchiveStatus, there is no null or empty check
     * before the call.
     */
    public void updateActivateCTAItem(byte[] bytes) {
        updateActivateCTAItemImpl(mNativeHandle, bytes);
    }

    public void updateActivateDocumentItems(byte[] bytes) {
        updateActivateDocumentItemsImpl(mNativeHandle, bytes);
    }

    /**
     * ctaId and status pass through unchanged, and updateDocumentInfo treats docId the same way.
     */
    public void updateCTAInfo(String ctaId, int status) {
        updateCTAInfoImpl(mNativeHandle, ctaId, status);
    }

    public void updateDocumentInfo(String docId, int status) {
        updateDocumentInfoImpl(mNativeHandle, docId, status);
    }

    public int getAttendeeDefaultChatTo() {
        return getAttendeeDefaultChatToImpl(mNativeHandle);
    }

    public int getPanelistChatPrivilege() {
        return getPanelistChatPrivilegeImpl(mNativeHandle);
    }

    /**
     * Declared apart from the other natives but called the same way, with the handle first.
     */
    private native boolean hasUnencryptedDataImpl(long nativeHandle);

    public boolean hasUnencryptedData() {
        return hasUnencryptedDataImpl(mNativeHandle);
    }
}
