package com.belrozo.videobox.conference.jni.confinst;

import com.belrozo.videobox.confapp.CmmAttentionTrackMgr;
import com.belrozo.videobox.confapp.CmmConfAppMgr;
import com.belrozo.videobox.confapp.CmmFeedbackMgr;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.InterpretationMgr;
import com.belrozo.videobox.confapp.ProductionStudioMgr;
import com.belrozo.videobox.confapp.RecordMgr;
import com.belrozo.videobox.confapp.SignInterpretationMgr;
import com.belrozo.videobox.confapp.ZoomRaiseHandInWebinar;
import com.belrozo.videobox.confapp.qa.ZoomQAComponent;
import java.util.List;

public class IDefaultConfInst {
    private native void admitAllSilentUsersIntoMeetingImpl(long nativeHandle);
    private native void agreeArchivingDisclaimerImpl(long nativeHandle);
    private native void agreeChinaMeetingPrivacyImpl(long nativeHandle);
    private native void agreeJoinMeetingDisclaimerImpl(long nativeHandle, boolean enable);
    private native void agreeJoinWebinarDisclaimerImpl(long nativeHandle, boolean enable);
    private native void agreeLiveStreamDisclaimerImpl(long nativeHandle, boolean enable);
    private native void agreeOnZoomJoinDisclaimerImpl(long nativeHandle);
    private native void agreeStartRecordingDisclaimerImpl(long nativeHandle, boolean enable);
    private native void approveStartLiveTranscriptImpl(long nativeHandle, boolean enable);
    private native Object authenticateMyIdpImpl(long nativeHandle);
    private native boolean canSaveCCForLegalNoticeImpl(long nativeHandle);
    private native boolean canShareWhiteboardImpl(long nativeHandle);
    private native boolean canStartDebriefSessionImpl(long nativeHandle);
    private native boolean checkIfMeBelongsToSessionImpl(long nativeHandle, String text, String confUserAccountId, String text2, boolean enable);
    private native void cleanupConfImpl(long nativeHandle);
    private native void confirmChangeWebinarRoleImpl(long nativeHandle, boolean enable);
    private native void continueJoinAsGuestImpl(long nativeHandle);
    private native boolean disabledAttendeeUnmuteSelfImpl(long nativeHandle);
    private native Object doDownloadDocumentByUrlImpl(long nativeHandle, String permLink, String downloadPath, String fileName, String displayName);
    private native void endConferenceImpl(long nativeHandle);
    private native long getAttentionTrackAPIImpl(long nativeHandle);
    private native String getBindPhoneUrlForRealNameAuthImpl(long nativeHandle);
    private native List<CmmUser> getClientOnHoldUserListImpl(long nativeHandle);
    private native CmmConfAppMgr getConfAppMgrImpl(long nativeHandle);
    private native long getConfContextImpl(long nativeHandle);
    private native int getConfStatusImpl(long nativeHandle);
    private native int getConfinstTypeImpl(long nativeHandle);
    private native long getFeedbackMgrImpl(long nativeHandle);
    private native long getInterpretationObjImpl(long nativeHandle);
    private native int getLastNetworkErrorCodeImpl(long nativeHandle);
    private native int getLeaveReasonImpl(long nativeHandle);
    private native String getMeetingTopicImpl(long nativeHandle);
    private native int getMeshUnSignedCountImpl(long nativeHandle);
    private native long getMyselfImpl(long nativeHandle);
    private native long getPSObjImpl(long nativeHandle);
    private native int getPTLoginTypeImpl(long nativeHandle);
    private native int getPureCallinUserCountImpl(long nativeHandle);
    private native long getQAComponentImpl(long nativeHandle);
    private native long getRaiseHandAPIObjImpl(long nativeHandle);
    private native long getRecordMgrImpl(long nativeHandle);
    private native long getSessionIdImpl(long nativeHandle);
    private native byte[] getSharedMeetingChatSessionDataImpl(long nativeHandle);
    private native long getSignInterpretationObjImpl(long nativeHandle);
    private native String getSignUpUrlForRealNameAuthImpl(long nativeHandle);
    private native int[] getUnreadChatMessageIndexesImpl(long nativeHandle);
    private native String[] getUnreadChatMessagesByUserImpl(long nativeHandle, long id, boolean enable);
    private native long getUserByQAAttendeeJIDImpl(long nativeHandle, String senderJID);
    private native int getViewOnlyTelephonyUserCountImpl(long nativeHandle);
    private native int getViewOnlyUserCountImpl(long nativeHandle);
    private native void handleLocalRecordPermissionRequestImpl(long nativeHandle, String text, long requestUserId, boolean enable);
    private native void hangUpCompliantMeetingAutoCallImpl(long nativeHandle);
    private native boolean hasMeshUnSignedParticipantsImpl(long nativeHandle);
    private native boolean hasUnencryptedDataImpl(long nativeHandle);
    private native boolean isAllowAskQuestionAnonymouslyImpl(long nativeHandle);
    private native boolean isAllowAttendeeAnswerQuestionImpl(long nativeHandle);
    private native boolean isAllowAttendeeSubmitQuestionImpl(long nativeHandle);
    private native boolean isAllowAttendeeUpvoteQuestionImpl(long nativeHandle);
    private native boolean isAllowAttendeeViewAllQuestionImpl(long nativeHandle);
    private native boolean isAllowPanelistVoteImpl(long nativeHandle);
    private native boolean isCloudWhiteboardEnabledImpl(long nativeHandle);
    private native boolean isConfConnectedImpl(long nativeHandle);
    private native boolean isFocusModeEndingImpl(long nativeHandle);
    private native boolean isImmerseModeOnImpl(long nativeHandle);
    private native boolean isInDebriefSessionImpl(long nativeHandle);
    private native boolean isInZoomPhoneACRStateImpl(long nativeHandle);
    private native boolean isInitialForMainboardImpl(long nativeHandle);
    private native boolean isJoinWithOutAudioImpl(long nativeHandle);
    private native boolean isMMRSupportMeetingFocusModeImpl(long nativeHandle);
    private native boolean isMeetingFocusModeOnImpl(long nativeHandle);
    private native boolean isMyDlpEnabledImpl(long nativeHandle);
    private native boolean isNeedReportProblemImpl(long nativeHandle);
    private native boolean isNoVideoMeetingImpl(long nativeHandle);
    private native boolean isPutOnHoldOnEntryOnImpl(long nativeHandle);
    private native boolean isShareLockedImpl(long nativeHandle);
    private native boolean joinCompliantMeetingAutoCallImpl(long nativeHandle);
    private native void leaveConferenceImpl(long nativeHandle);
    private native void loginToJoinMeetingImpl(long nativeHandle);
    private native void loginToJoinMeetingForGuestImpl(long nativeHandle);
    private native void mmrMonitorLogImpl(long nativeHandle, String text, String value);
    private native boolean needPromptZoomPhoneACRDisclaimerImpl(long nativeHandle);
    private native void notifyConfLeaveReasonImpl(long nativeHandle, String text, boolean enable);
    private native void notifyConfLeaveReasonImpl(long nativeHandle, String text, boolean enable, boolean needShowAuthenticationExpired);
    private native Object notifyPTStartLoginImpl(long nativeHandle, String text);
    private native void onUserConfirmRealNameAuthImpl(long nativeHandle, String countryCode, String phoneNumber, String verifyCode);
    private native void onUserConfirmToJoinImpl(long nativeHandle, boolean enable, String userName);
    private native void onUserInputPasswordImpl(long nativeHandle, String text, String text2, boolean enable);
    private native void onUserRegisterWebinarImpl(long nativeHandle, String screenName, String email, boolean okOnly);
    private native boolean requestLiveURLImpl(long nativeHandle, String showType);
    private native boolean requestRealNameAuthSMSImpl(long nativeHandle, String countryCode, String phoneNumber);
    private native void requestToDownloadWaitingRoomVideoImpl(long nativeHandle);
    private native void sendEmojiReactionImpl(long nativeHandle, String text);
    private native void sendEmojiReactionImpl(long nativeHandle, int skinToneIndex, int emojiId);
    private native void sendStartLiveTranscriptRequestImpl(long nativeHandle, boolean enable);
    private native void setAndroidNetworkTypeImpl(long nativeHandle, int i, int value);
    private native void setWifiSignalQualityImpl(long nativeHandle, int signalLevel);
    private native void startDebriefImpl(long nativeHandle);
    private native boolean startLiveStreamToZoomEventLobbyImpl(long nativeHandle);
    private native boolean stopLiveStreamToZoomEventLobbyImpl(long nativeHandle);
    private native Object suspendMeetingImpl(long nativeHandle, long id);
    private native void turnMeetingFocusModeOnOffImpl(long nativeHandle, boolean enable);
    private native void userConfirmRestartInstanceImpl(long nativeHandle, boolean enable, String text);
    private native void userConfirmVideoPrivacyImpl(long nativeHandle, boolean enable, boolean enable2, boolean enable3);
    private native boolean verifyHostKeyImpl(long nativeHandle, String hostKey);

    private long mNativeHandle;

    public IDefaultConfInst(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public void admitAllSilentUsersIntoMeeting() {
        admitAllSilentUsersIntoMeetingImpl(mNativeHandle);
    }

    public void agreeArchivingDisclaimer() {
        agreeArchivingDisclaimerImpl(mNativeHandle);
    }

    public void agreeChinaMeetingPrivacy() {
        agreeChinaMeetingPrivacyImpl(mNativeHandle);
    }

    public void agreeJoinMeetingDisclaimer(boolean enable) {
        agreeJoinMeetingDisclaimerImpl(mNativeHandle, enable);
    }

    public void agreeJoinWebinarDisclaimer(boolean enable) {
        agreeJoinWebinarDisclaimerImpl(mNativeHandle, enable);
    }

    public void agreeLiveStreamDisclaimer(boolean enable) {
        agreeLiveStreamDisclaimerImpl(mNativeHandle, enable);
    }

    public void agreeOnZoomJoinDisclaimer() {
        agreeOnZoomJoinDisclaimerImpl(mNativeHandle);
    }

    public void agreeStartRecordingDisclaimer(boolean enable) {
        agreeStartRecordingDisclaimerImpl(mNativeHandle, enable);
    }

    public void approveStartLiveTranscript(boolean enable) {
        approveStartLiveTranscriptImpl(mNativeHandle, enable);
    }

    public Object authenticateMyIdp() {
        return authenticateMyIdpImpl(mNativeHandle);
    }

    public boolean canSaveCCForLegalNotice() {
        return canSaveCCForLegalNoticeImpl(mNativeHandle);
    }

    public boolean canShareWhiteboard() {
        return canShareWhiteboardImpl(mNativeHandle);
    }

    public boolean canStartDebriefSession() {
        return canStartDebriefSessionImpl(mNativeHandle);
    }

    public boolean checkIfMeBelongsToSession(String text, String confUserAccountId, String text2, boolean enable) {
        return checkIfMeBelongsToSessionImpl(mNativeHandle, text, confUserAccountId, text2, enable);
    }

    public void cleanupConf() {
        cleanupConfImpl(mNativeHandle);
    }

    public void confirmChangeWebinarRole(boolean enable) {
        confirmChangeWebinarRoleImpl(mNativeHandle, enable);
    }

    public void continueJoinAsGuest() {
        continueJoinAsGuestImpl(mNativeHandle);
    }

    public boolean disabledAttendeeUnmuteSelf() {
        return disabledAttendeeUnmuteSelfImpl(mNativeHandle);
    }

    public Object doDownloadDocumentByUrl(String permLink, String downloadPath, String fileName, String displayName) {
        return doDownloadDocumentByUrlImpl(mNativeHandle, permLink, downloadPath, fileName, displayName);
    }

    public void endConference() {
        endConferenceImpl(mNativeHandle);
    }

    public CmmAttentionTrackMgr getAttentionTrackAPI() {
        long handle = getAttentionTrackAPIImpl(mNativeHandle);
        return handle == 0 ? null : new CmmAttentionTrackMgr(handle);
    }

    public String getBindPhoneUrlForRealNameAuth() {
        return getBindPhoneUrlForRealNameAuthImpl(mNativeHandle);
    }

    public List<CmmUser> getClientOnHoldUserList() {
        return getClientOnHoldUserListImpl(mNativeHandle);
    }

    public CmmConfAppMgr getConfAppMgr() {
        return getConfAppMgrImpl(mNativeHandle);
    }

    public IConfContext getConfContext() {
        long handle = getConfContextImpl(mNativeHandle);
        return handle == 0 ? null : new IConfContext(handle);
    }

    public int getConfStatus() {
        return getConfStatusImpl(mNativeHandle);
    }

    public int getConfinstType() {
        return getConfinstTypeImpl(mNativeHandle);
    }

    public CmmFeedbackMgr getFeedbackMgr() {
        long handle = getFeedbackMgrImpl(mNativeHandle);
        return handle == 0 ? null : new CmmFeedbackMgr(handle);
    }

    public InterpretationMgr getInterpretationObj() {
        long handle = getInterpretationObjImpl(mNativeHandle);
        return handle == 0 ? null : new InterpretationMgr(handle);
    }

    public int getLastNetworkErrorCode() {
        return getLastNetworkErrorCodeImpl(mNativeHandle);
    }

    public int getLeaveReason() {
        return getLeaveReasonImpl(mNativeHandle);
    }

    public String getMeetingTopic() {
        return getMeetingTopicImpl(mNativeHandle);
    }

    public int getMeshUnSignedCount() {
        return getMeshUnSignedCountImpl(mNativeHandle);
    }

    public CmmUser getMyself() {
        long handle = getMyselfImpl(mNativeHandle);
        return handle == 0 ? null : new CmmUser(handle);
    }

    public ProductionStudioMgr getPSObj() {
        long handle = getPSObjImpl(mNativeHandle);
        return handle == 0 ? null : new ProductionStudioMgr(handle);
    }

    public int getPTLoginType() {
        return getPTLoginTypeImpl(mNativeHandle);
    }

    public int getPureCallinUserCount() {
        return getPureCallinUserCountImpl(mNativeHandle);
    }

    public ZoomQAComponent getQAComponent() {
        long handle = getQAComponentImpl(mNativeHandle);
        return handle == 0 ? null : new ZoomQAComponent(handle);
    }

    public ZoomRaiseHandInWebinar getRaiseHandAPIObj() {
        long handle = getRaiseHandAPIObjImpl(mNativeHandle);
        return handle == 0 ? null : new ZoomRaiseHandInWebinar(handle);
    }

    public RecordMgr getRecordMgr() {
        long handle = getRecordMgrImpl(mNativeHandle);
        return handle == 0 ? null : new RecordMgr(handle);
    }

    public long getSessionId() {
        return getSessionIdImpl(mNativeHandle);
    }

    public ConfAppProtos.ShareMeetingChatToSessionData getSharedMeetingChatSessionData() {
        byte[] data = getSharedMeetingChatSessionDataImpl(mNativeHandle);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return ConfAppProtos.ShareMeetingChatToSessionData.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public SignInterpretationMgr getSignInterpretationObj() {
        long handle = getSignInterpretationObjImpl(mNativeHandle);
        return handle == 0 ? null : new SignInterpretationMgr(handle);
    }

    public String getSignUpUrlForRealNameAuth() {
        return getSignUpUrlForRealNameAuthImpl(mNativeHandle);
    }

    public int[] getUnreadChatMessageIndexes() {
        return getUnreadChatMessageIndexesImpl(mNativeHandle);
    }

    public String[] getUnreadChatMessagesByUser(long id, boolean enable) {
        return getUnreadChatMessagesByUserImpl(mNativeHandle, id, enable);
    }

    public CmmUser getUserByQAAttendeeJID(String senderJID) {
        long handle = getUserByQAAttendeeJIDImpl(mNativeHandle, senderJID);
        return handle == 0 ? null : new CmmUser(handle);
    }

    public int getViewOnlyTelephonyUserCount() {
        return getViewOnlyTelephonyUserCountImpl(mNativeHandle);
    }

    public int getViewOnlyUserCount() {
        return getViewOnlyUserCountImpl(mNativeHandle);
    }

    public void handleLocalRecordPermissionRequest(String text, long requestUserId, boolean enable) {
        handleLocalRecordPermissionRequestImpl(mNativeHandle, text, requestUserId, enable);
    }

    public void hangUpCompliantMeetingAutoCall() {
        hangUpCompliantMeetingAutoCallImpl(mNativeHandle);
    }

    public boolean hasMeshUnSignedParticipants() {
        return hasMeshUnSignedParticipantsImpl(mNativeHandle);
    }

    public boolean hasUnencryptedData() {
        return hasUnencryptedDataImpl(mNativeHandle);
    }

    public boolean isAllowAskQuestionAnonymously() {
        return isAllowAskQuestionAnonymouslyImpl(mNativeHandle);
    }

    public boolean isAllowAttendeeAnswerQuestion() {
        return isAllowAttendeeAnswerQuestionImpl(mNativeHandle);
    }

    public boolean isAllowAttendeeSubmitQuestion() {
        return isAllowAttendeeSubmitQuestionImpl(mNativeHandle);
    }

    public boolean isAllowAttendeeUpvoteQuestion() {
        return isAllowAttendeeUpvoteQuestionImpl(mNativeHandle);
    }

    public boolean isAllowAttendeeViewAllQuestion() {
        return isAllowAttendeeViewAllQuestionImpl(mNativeHandle);
    }

    public boolean isAllowPanelistVote() {
        return isAllowPanelistVoteImpl(mNativeHandle);
    }

    public boolean isCloudWhiteboardEnabled() {
        return isCloudWhiteboardEnabledImpl(mNativeHandle);
    }

    public boolean isConfConnected() {
        return isConfConnectedImpl(mNativeHandle);
    }

    public boolean isFocusModeEnding() {
        return isFocusModeEndingImpl(mNativeHandle);
    }

    public boolean isImmerseModeOn() {
        return isImmerseModeOnImpl(mNativeHandle);
    }

    public boolean isInDebriefSession() {
        return isInDebriefSessionImpl(mNativeHandle);
    }

    public boolean isInZoomPhoneACRState() {
        return isInZoomPhoneACRStateImpl(mNativeHandle);
    }

    public boolean isInitialForMainboard() {
        return isInitialForMainboardImpl(mNativeHandle);
    }

    public boolean isJoinWithOutAudio() {
        return isJoinWithOutAudioImpl(mNativeHandle);
    }

    public boolean isMMRSupportMeetingFocusMode() {
        return isMMRSupportMeetingFocusModeImpl(mNativeHandle);
    }

    public boolean isMeetingFocusModeOn() {
        return isMeetingFocusModeOnImpl(mNativeHandle);
    }

    public boolean isMyDlpEnabled() {
        return isMyDlpEnabledImpl(mNativeHandle);
    }

    public boolean isNeedReportProblem() {
        return isNeedReportProblemImpl(mNativeHandle);
    }

    public boolean isNoVideoMeeting() {
        return isNoVideoMeetingImpl(mNativeHandle);
    }

    public boolean isPutOnHoldOnEntryOn() {
        return isPutOnHoldOnEntryOnImpl(mNativeHandle);
    }

    public boolean isShareLocked() {
        return isShareLockedImpl(mNativeHandle);
    }

    public boolean joinCompliantMeetingAutoCall() {
        return joinCompliantMeetingAutoCallImpl(mNativeHandle);
    }

    public void leaveConference() {
        leaveConferenceImpl(mNativeHandle);
    }

    public void loginToJoinMeeting() {
        loginToJoinMeetingImpl(mNativeHandle);
    }

    public void loginToJoinMeetingForGuest() {
        loginToJoinMeetingForGuestImpl(mNativeHandle);
    }

    public void mmrMonitorLog(String text, String value) {
        mmrMonitorLogImpl(mNativeHandle, text, value);
    }

    public boolean needPromptZoomPhoneACRDisclaimer() {
        return needPromptZoomPhoneACRDisclaimerImpl(mNativeHandle);
    }

    public void notifyConfLeaveReason(String text, boolean enable) {
        notifyConfLeaveReasonImpl(mNativeHandle, text, enable);
    }

    public void notifyConfLeaveReason(String text, boolean enable, boolean needShowAuthenticationExpired) {
        notifyConfLeaveReasonImpl(mNativeHandle, text, enable, needShowAuthenticationExpired);
    }

    public Object notifyPTStartLogin(String text) {
        return notifyPTStartLoginImpl(mNativeHandle, text);
    }

    public void onUserConfirmRealNameAuth(String countryCode, String phoneNumber, String verifyCode) {
        onUserConfirmRealNameAuthImpl(mNativeHandle, countryCode, phoneNumber, verifyCode);
    }

    public void onUserConfirmToJoin(boolean enable, String userName) {
        onUserConfirmToJoinImpl(mNativeHandle, enable, userName);
    }

    public void onUserInputPassword(String text, String text2, boolean enable) {
        onUserInputPasswordImpl(mNativeHandle, text, text2, enable);
    }

    public void onUserRegisterWebinar(String screenName, String email, boolean okOnly) {
        onUserRegisterWebinarImpl(mNativeHandle, screenName, email, okOnly);
    }

    public boolean requestLiveURL(String showType) {
        return requestLiveURLImpl(mNativeHandle, showType);
    }

    public boolean requestRealNameAuthSMS(String countryCode, String phoneNumber) {
        return requestRealNameAuthSMSImpl(mNativeHandle, countryCode, phoneNumber);
    }

    public void requestToDownloadWaitingRoomVideo() {
        requestToDownloadWaitingRoomVideoImpl(mNativeHandle);
    }

    public void sendEmojiReaction(String text) {
        sendEmojiReactionImpl(mNativeHandle, text);
    }

    public void sendEmojiReaction(int skinToneIndex, int emojiId) {
        sendEmojiReactionImpl(mNativeHandle, skinToneIndex, emojiId);
    }

    public void sendStartLiveTranscriptRequest(boolean enable) {
        sendStartLiveTranscriptRequestImpl(mNativeHandle, enable);
    }

    public void setAndroidNetworkType(int i, int value) {
        setAndroidNetworkTypeImpl(mNativeHandle, i, value);
    }

    public void setWifiSignalQuality(int signalLevel) {
        setWifiSignalQualityImpl(mNativeHandle, signalLevel);
    }

    public void startDebrief() {
        startDebriefImpl(mNativeHandle);
    }

    public boolean startLiveStreamToZoomEventLobby() {
        return startLiveStreamToZoomEventLobbyImpl(mNativeHandle);
    }

    public boolean stopLiveStreamToZoomEventLobby() {
        return stopLiveStreamToZoomEventLobbyImpl(mNativeHandle);
    }

    public Object suspendMeeting(long id) {
        return suspendMeetingImpl(mNativeHandle, id);
    }

    public void turnMeetingFocusModeOnOff(boolean enable) {
        turnMeetingFocusModeOnOffImpl(mNativeHandle, enable);
    }

    public void userConfirmRestartInstance(boolean enable, String text) {
        userConfirmRestartInstanceImpl(mNativeHandle, enable, text);
    }

    public void userConfirmVideoPrivacy(boolean enable, boolean enable2, boolean enable3) {
        userConfirmVideoPrivacyImpl(mNativeHandle, enable, enable2, enable3);
    }

    public boolean verifyHostKey(String hostKey) {
        return verifyHostKeyImpl(mNativeHandle, hostKey);
    }
}
