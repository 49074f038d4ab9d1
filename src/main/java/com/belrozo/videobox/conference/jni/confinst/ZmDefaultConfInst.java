/*
 * Serves the instance with type 1 through a lazily created singleton and adds many operations on
 * top of ZmBaseConfInst. Every public method forwards to a private native method with
 * mConfinstType first. Primitives, Strings and arrays come back unchanged. Long handles are mapped
 * to null when zero or wrapped in a new object, and some natives build Java objects that are
 * passed straight through. Protocol buffer messages cross the boundary as byte arrays.
 * clearInstance drops the cached object, so the next getDefaultConfInst builds a fresh one.
 */
package com.belrozo.videobox.conference.jni.confinst;

import com.belrozo.videobox.confapp.CmmAttentionTrackMgr;
import com.belrozo.videobox.confapp.CmmConfAppMgr;
import com.belrozo.videobox.confapp.CmmFeedbackMgr;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.InterpretationMgr;
import com.belrozo.videobox.confapp.InviteRoomDeviceInfo;
import com.belrozo.videobox.confapp.SignInterpretationMgr;
import com.belrozo.videobox.confapp.ZoomRaiseHandInWebinar;
import com.belrozo.videobox.confapp.qa.ZoomQAComponent;
import java.util.ArrayList;
import java.util.List;

public class ZmDefaultConfInst extends ZmBaseConfInst implements IDefaultConfInst {
    /**
     * Each public forwarding method in this class has its own native, which takes the instance
     * type first. Methods returning long hand back handles to be wrapped, except getSessionIdImpl,
     * whose value is returned as is.
     */
    private native void admitAllSilentUsersIntoMeetingImpl(int confinstType);
    private native void agreeArchivingDisclaimerImpl(int confinstType);
    private native void agreeChinaMeetingPrivacyImpl(int confinstType);
    private native void agreeJoinMeetingDisclaimerImpl(int confinstType, boolean enable);
    private native void agreeJoinWebinarDisclaimerImpl(int confinstType, boolean enable);
    private native void agreeLiveStreamDisclaimerImpl(int confinstType, boolean enable);
    private native void agreeOnZoomJoinDisclaimerImpl(int confinstType);
    private native void agreeStartRecordingDisclaimerImpl(int confinstType, boolean enable);
    private native void approveStartLiveTranscriptImpl(int confinstType, boolean enable);
    private native void authenticateMyIdpImpl(int confinstType);
    private native boolean canSaveCCForLegalNoticeImpl(int confinstType);
    private native boolean canShareWhiteboardImpl(int confinstType);
    private native boolean canStartDebriefSessionImpl(int confinstType);
    /**
     * All three strings share one type, so only their position keeps them apart when forwarded; a
     * swapped pair would still compile.
     */
    private native boolean checkIfMeBelongsToSessionImpl(int confinstType, String text, String confUserAccountId, String text2, boolean enable);
    private native void cleanupConfImpl(int confinstType);
    private native void confirmChangeWebinarRoleImpl(int confinstType, boolean enable);
    private native void continueJoinAsGuestImpl(int confinstType);
    private native boolean disabledAttendeeUnmuteSelfImpl(int confinstType);
    private native String doDownloadDocumentByUrlImpl(int confinstType, String permLink, String downloadPath, String fileName, String displayName);
    private native void endConferenceImpl(int confinstType);
    private native long getAttentionTrackAPIImpl(int confinstType);
    private native String getBindPhoneUrlForRealNameAuthImpl(int confinstType);
    /**
     * This native and the next build Java objects themselves, so their results skip the
     * zero-handle conversion used elsewhere.
     */
    private native List<CmmUser> getClientOnHoldUserListImpl(int confinstType);
    private native CmmConfAppMgr getConfAppMgrImpl(int confinstType);
    private native int getConfStatusImpl(int confinstType);
    private native long getFeedbackMgrImpl(int confinstType);
    private native long getInterpretationObjImpl(int confinstType);
    private native int getLastNetworkErrorCodeImpl(int confinstType);
    private native int getLeaveReasonImpl(int confinstType);
    private native String getMeetingTopicImpl(int confinstType);
    private native int getMeshUnSignedCountImpl(int confinstType);
    private native int getPTLoginTypeImpl(int confinstType);
    private native int getPureCallinUserCountImpl(int confinstType);
    private native long getQAComponentImpl(int confinstType);
    private native long getRaiseHandAPIObjImpl(int confinstType);
    private native long getSessionIdImpl(int confinstType);
    /**
     * Returns a serialized ShareMeetingChatToSessionData message, which
     * getSharedMeetingChatSessionData parses.
     */
    private native byte[] getSharedMeetingChatSessionDataImpl(int confinstType);
    private native long getSignInterpretationObjImpl(int confinstType);
    private native String getSignUpUrlForRealNameAuthImpl(int confinstType);
    private native int[] getUnreadChatMessageIndexesImpl(int confinstType);
    private native String[] getUnreadChatMessagesByUserImpl(int confinstType, long id, boolean enable);
    private native long getUserByQAAttendeeJIDImpl(int confinstType, String senderJID);
    private native int getViewOnlyTelephonyUserCountImpl(int confinstType);
    private native int getViewOnlyUserCountImpl(int confinstType);
    private native int getUnencryptedExceptionCountImpl(int confinstType);
    /**
     * Takes caller-owned ArrayList<Long> objects as out parameters, so the caller must create all
     * three lists before calling; the attendee variant below has the same shape.
     */
    private native boolean getUnencryptedUsersImpl(int confinstType, ArrayList<Long> userIds, ArrayList<Long> unencryptedAudio, ArrayList<Long> unencryptedVideo);
    private native boolean getUnencryptedAttendeesImpl(int confinstType, ArrayList<Long> userIds, ArrayList<Long> unencryptedAudio, ArrayList<Long> unencryptedVideo);
    /**
     * Takes the ReqLocalLiveStreamParam message already serialized to bytes by the public method;
     * rejectLocalLiveStreamPrivilegeImpl receives its message the same way.
     */
    private native void grantLocalLiveStreamPrivilegeImpl(int confinstType, byte[] param);
    private native void handleLocalRecordPermissionRequestImpl(int confinstType, String text, long requestUserId, boolean enable);
    private native void hangUpCompliantMeetingAutoCallImpl(int confinstType);
    private native boolean hasMeshUnSignedParticipantsImpl(int confinstType);
    private native boolean hasUnencryptedDataImpl(int confinstType);
    /**
     * Receives the InviteRoomDeviceInfo object itself, with no serialization step.
     */
    private native void inviteRoomSystemByCalloutImpl(int confinstType, InviteRoomDeviceInfo inviteRoomDeviceInfo);
    private native boolean isAllowAskQuestionAnonymouslyImpl(int confinstType);
    private native boolean isAllowAttendeeAnswerQuestionImpl(int confinstType);
    private native boolean isAllowAttendeeSubmitQuestionImpl(int confinstType);
    private native boolean isAllowAttendeeUpvoteQuestionImpl(int confinstType);
    private native boolean isAllowAttendeeViewAllQuestionImpl(int confinstType);
    private native boolean isAllowPanelistVoteImpl(int confinstType);
    private native boolean isCloudWhiteboardEnabledImpl(int confinstType);
    private native boolean isConfConnectedImpl(int confinstType);
    private native boolean isFocusModeEndingImpl(int confinstType);
    private native boolean isImmerseModeOnImpl(int confinstType);
    private native boolean isShowClockEnableImpl(int confinstType);
    private native void setShowClockInMeetingImpl(int confinstType, boolean show);
    private native boolean isInDebriefSessionImpl(int confinstType);
    private native boolean isInZoomPhoneACRStateImpl(int confinstType);
    private native boolean isInitialForMainboardImpl(int confinstType);
    private native boolean isJoinWithOutAudioImpl(int confinstType);
    private native boolean isMMRSupportMeetingFocusModeImpl(int confinstType);
    private native boolean isMeetingFocusModeOnImpl(int confinstType);
    private native boolean isMyDlpEnabledImpl(int confinstType);
    private native boolean isPlayChimeOnImpl(int confinstType);
    private native boolean isNeedReportProblemImpl(int confinstType);
    private native boolean isNoVideoMeetingImpl(int confinstType);
    private native boolean isPutOnHoldOnEntryOnImpl(int confinstType);
    private native boolean isShareLockedImpl(int confinstType);
    private native boolean joinCompliantMeetingAutoCallImpl(int confinstType);
    private native void leaveConferenceImpl(int confinstType);
    private native void loginToJoinMeetingImpl(int confinstType);
    private native void loginToJoinMeetingForGuestImpl(int confinstType);
    private native void mmrMonitorLogImpl(int confinstType, String text, String value);
    private native boolean needPromptZoomPhoneACRDisclaimerImpl(int confinstType);
    /**
     * Private natives are not overridden, so this four-argument method sits beside the base
     * class's three-argument one, and both stay callable through their public methods.
     */
    private native void notifyConfLeaveReasonImpl(int confinstType, String text, boolean enable, boolean needShowAuthenticationExpired);
    private native void notifyPTStartLoginImpl(int confinstType, String text);
    private native void onUserConfirmRealNameAuthImpl(int confinstType, String countryCode, String phoneNumber, String verifyCode);
    private native void onUserConfirmToJoinImpl(int confinstType, boolean enable, String userName);
    private native void onUserInputPasswordImpl(int confinstType, String text, String text2, boolean enable);
    private native void onUserRegisterWebinarImpl(int confinstType, String screenName, String email, boolean okOnly);
    private native void rejectLocalLiveStreamPrivilegeImpl(int confinstType, byte[] param);
    private native boolean requestLiveURLImpl(int confinstType, String showType);
    private native boolean requestRealNameAuthSMSImpl(int confinstType, String countryCode, String phoneNumber);
    private native void requestToDownloadWaitingRoomVideoImpl(int confinstType);
    private native void sendEmojiReactionImpl(int confinstType, String text);
    /**
     * The overload is chosen by argument types: a single String, or a pair of ints for skin tone
     * index and emoji id.
     */
    private native void sendEmojiReactionImpl(int confinstType, int skinToneIndex, int emojiId);
    private native void sendStartLiveTranscriptRequestImpl(int confinstType, boolean enable);
    private native void setAndroidNetworkTypeImpl(int confinstType, int i, int value);
    private native void setPlayChimeOnOffImpl(int confinstType, boolean on);
    private native void setWifiSignalQualityImpl(int confinstType, int signalLevel);
    private native void startDebriefImpl(int confinstType);
    private native boolean startLiveStreamToZoomEventLobbyImpl(int confinstType);
    private native boolean stopLiveStreamToZoomEventLobbyImpl(int confinstType);
    private native void suspendMeetingImpl(int confinstType, long id);
    private native void turnMeetingFocusModeOnOffImpl(int confinstType, boolean enable);
    private native void userConfirmRestartInstanceImpl(int confinstType, boolean enable, String text);
    private native void userConfirmVideoPrivacyImpl(int confinstType, boolean enable, boolean enable2, boolean enable3);
    private native boolean verifyHostKeyImpl(int confinstType, String hostKey);

    /**
     * Read and written only inside the two synchronized static methods, which share the class
     * lock, so creation and clearing never interleave.
     */
    private static ZmDefaultConfInst instance;

    /**
     * Private so that the instance can only come from getDefaultConfInst; it passes 1 as the type
     * that every native call in this class receives.
     */
    private ZmDefaultConfInst() {
        super(1);
    }

    /**
     * Builds the object on the first call and returns the cached one afterwards. After
     * clearInstance, the next call builds a new object, so references taken earlier differ from
     * those returned later, although they still hold type 1.
     */
    public static synchronized IDefaultConfInst getDefaultConfInst() {
        if (instance == null) {
            instance = new ZmDefaultConfInst();
        }
        return instance;
    }

    /**
     * Returns the same object typed as IConfInst and goes through the synchronized getter, so a
     * first call here also creates it.
     */
    public static IConfInst getBaseDefaultConfInst() {
        return getDefaultConfInst();
    }

    /**
     * Only forgets the Java reference: no native method is called, and objects already handed out
     * keep their mConfinstType of 1.
     */
    public static synchronized void clearInstance() {
        instance = null;
    }

    public void admitAllSilentUsersIntoMeeting() {
        admitAllSilentUsersIntoMeetingImpl(mConfinstType);
    }

    public void agreeArchivingDisclaimer() {
        agreeArchivingDisclaimerImpl(mConfinstType);
    }

    public void agreeChinaMeetingPrivacy() {
        agreeChinaMeetingPrivacyImpl(mConfinstType);
    }

    public void agreeJoinMeetingDisclaimer(boolean enable) {
        // Like the other single-flag methods below, it forwards the boolean unchanged, and no
        // result comes back.
        agreeJoinMeetingDisclaimerImpl(mConfinstType, enable);
    }

    public void agreeJoinWebinarDisclaimer(boolean enable) {
        agreeJoinWebinarDisclaimerImpl(mConfinstType, enable);
    }

    public void agreeLiveStreamDisclaimer(boolean enable) {
        agreeLiveStreamDisclaimerImpl(mConfinstType, enable);
    }

    public void agreeOnZoomJoinDisclaimer() {
        agreeOnZoomJoinDisclaimerImpl(mConfinstType);
    }

    public void agreeStartRecordingDisclaimer(boolean enable) {
        agreeStartRecordingDisclaimerImpl(mConfinstType, enable);
    }

    public void approveStartLiveTranscript(boolean enable) {
        approveStartLiveTranscriptImpl(mConfinstType, enable);
    }

    public void authenticateMyIdp() {
        authenticateMyIdpImpl(mConfinstType);
    }

    public boolean canSaveCCForLegalNotice() {
        return canSaveCCForLegalNoticeImpl(mConfinstType);
    }

    public boolean canShareWhiteboard() {
        return canShareWhiteboardImpl(mConfinstType);
    }

    public boolean canStartDebriefSession() {
        return canStartDebriefSessionImpl(mConfinstType);
    }

    /**
     * The three String parameters are forwarded in the same order they are received, so callers
     * must match that order exactly.
     */
    public boolean checkIfMeBelongsToSession(String text, String confUserAccountId, String text2, boolean enable) {
        return checkIfMeBelongsToSessionImpl(mConfinstType, text, confUserAccountId, text2, enable);
    }

    public void cleanupConf() {
        cleanupConfImpl(mConfinstType);
    }

    public void confirmChangeWebinarRole(boolean enable) {
        confirmChangeWebinarRoleImpl(mConfinstType, enable);
    }

    public void continueJoinAsGuest() {
        continueJoinAsGuestImpl(mConfinstType);
    }

    public boolean disabledAttendeeUnmuteSelf() {
        return disabledAttendeeUnmuteSelfImpl(mConfinstType);
    }

    /**
     * The four String arguments keep their order, and the returned String comes straight from
     * native code without any check here.
     */
    public String doDownloadDocumentByUrl(String permLink, String downloadPath, String fileName, String displayName) {
        return doDownloadDocumentByUrlImpl(mConfinstType, permLink, downloadPath, fileName, displayName);
    }

    public void endConference() {
        endConferenceImpl(mConfinstType);
    }

    public CmmAttentionTrackMgr getAttentionTrackAPI() {
        // Zero becomes null; otherwise each call wraps the handle in a new CmmAttentionTrackMgr,
        // so two calls give two distinct objects.
        long handle = getAttentionTrackAPIImpl(mConfinstType);
        return handle == 0 ? null : new CmmAttentionTrackMgr(handle);
    }

    public String getBindPhoneUrlForRealNameAuth() {
        return getBindPhoneUrlForRealNameAuthImpl(mConfinstType);
    }

    public List<CmmUser> getClientOnHoldUserList() {
        // Returns the list exactly as native code built it; this method neither copies nor filters
        // it.
        return getClientOnHoldUserListImpl(mConfinstType);
    }

    public CmmConfAppMgr getConfAppMgr() {
        // Returned as built by native code, without the zero-handle check that the wrapper getters
        // use.
        return getConfAppMgrImpl(mConfinstType);
    }

    public int getConfStatus() {
        // Returns the native int directly; no mapping to named values happens in this class.
        return getConfStatusImpl(mConfinstType);
    }

    public CmmFeedbackMgr getFeedbackMgr() {
        long handle = getFeedbackMgrImpl(mConfinstType);
        // Same zero-to-null rule as the other manager getters; callers must handle a null result.
        return handle == 0 ? null : new CmmFeedbackMgr(handle);
    }

    public InterpretationMgr getInterpretationObj() {
        // A fresh InterpretationMgr is created on each non-zero result.
        long handle = getInterpretationObjImpl(mConfinstType);
        return handle == 0 ? null : new InterpretationMgr(handle);
    }

    public int getLastNetworkErrorCode() {
        return getLastNetworkErrorCodeImpl(mConfinstType);
    }

    public int getLeaveReason() {
        return getLeaveReasonImpl(mConfinstType);
    }

    public String getMeetingTopic() {
        return getMeetingTopicImpl(mConfinstType);
    }

    public int getMeshUnSignedCount() {
        return getMeshUnSignedCountImpl(mConfinstType);
    }

    public int getPTLoginType() {
        return getPTLoginTypeImpl(mConfinstType);
    }

    public int getPureCallinUserCount() {
        return getPureCallinUserCountImpl(mConfinstType);
    }

    public ZoomQAComponent getQAComponent() {
        // Same handle wrapping: zero gives null, and any other value gives a new ZoomQAComponent.
        long handle = getQAComponentImpl(mConfinstType);
        return handle == 0 ? null : new ZoomQAComponent(handle);
    }

    public ZoomRaiseHandInWebinar getRaiseHandAPIObj() {
        // Zero gives null; otherwise a new ZoomRaiseHandInWebinar wraps the handle.
        long handle = getRaiseHandAPIObjImpl(mConfinstType);
        return handle == 0 ? null : new ZoomRaiseHandInWebinar(handle);
    }

    public long getSessionId() {
        // The native long is an id value rather than a handle, so zero is passed through instead
        // of being mapped to null.
        return getSessionIdImpl(mConfinstType);
    }

    public ConfAppProtos.ShareMeetingChatToSessionData getSharedMeetingChatSessionData() {
        byte[] data = getSharedMeetingChatSessionDataImpl(mConfinstType);
        // Null or zero-length bytes short-circuit to null before parsing, because there is no
        // message to read.
        if (data == null || data.length == 0) {
            return null;
        }
        // Any parse failure, including a runtime exception, is turned into null, so callers see
        // the same null as for missing data and cannot tell the two cases apart.
        try {
            return ConfAppProtos.ShareMeetingChatToSessionData.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public SignInterpretationMgr getSignInterpretationObj() {
        // Zero gives null; otherwise a new SignInterpretationMgr wraps the handle.
        long handle = getSignInterpretationObjImpl(mConfinstType);
        return handle == 0 ? null : new SignInterpretationMgr(handle);
    }

    public String getSignUpUrlForRealNameAuth() {
        return getSignUpUrlForRealNameAuthImpl(mConfinstType);
    }

    public int[] getUnreadChatMessageIndexes() {
        // The int array is returned exactly as native code produced it.
        return getUnreadChatMessageIndexesImpl(mConfinstType);
    }

    public String[] getUnreadChatMessagesByUser(long id, boolean enable) {
        // The id and flag are forwarded as is, and the String array comes straight back.
        return getUnreadChatMessagesByUserImpl(mConfinstType, id, enable);
    }

    public CmmUser getUserByQAAttendeeJID(String senderJID) {
        // Looks up by the string passed in; a zero handle gives null, and anything else gives a
        // new CmmUser.
        long handle = getUserByQAAttendeeJIDImpl(mConfinstType, senderJID);
        return handle == 0 ? null : new CmmUser(handle);
    }

    public int getViewOnlyTelephonyUserCount() {
        return getViewOnlyTelephonyUserCountImpl(mConfinstType);
    }

    public int getViewOnlyUserCount() {
        return getViewOnlyUserCountImpl(mConfinstType);
    }

    public void grantLocalLiveStreamPrivilege(ConfAppProtos.ReqLocalLiveStreamParam param) {
        // param must not be null, because toByteArray is called on it before the native call, so a
        // null argument throws NullPointerException in Java.
        grantLocalLiveStreamPrivilegeImpl(mConfinstType, param.toByteArray());
    }

    public void handleLocalRecordPermissionRequest(String text, long requestUserId, boolean enable) {
        handleLocalRecordPermissionRequestImpl(mConfinstType, text, requestUserId, enable);
    }

    public void hangUpCompliantMeetingAutoCall() {
        hangUpCompliantMeetingAutoCallImpl(mConfinstType);
    }

    public boolean hasMeshUnSignedParticipants() {
        return hasMeshUnSignedParticipantsImpl(mConfinstType);
    }

    public boolean hasUnencryptedData() {
        return hasUnencryptedDataImpl(mConfinstType);
    }

    public void inviteRoomSystemByCallout(InviteRoomDeviceInfo inviteRoomDeviceInfo) {
        // The object itself is handed to native code unchanged.
        inviteRoomSystemByCalloutImpl(mConfinstType, inviteRoomDeviceInfo);
    }

    public boolean isAllowAskQuestionAnonymously() {
        return isAllowAskQuestionAnonymouslyImpl(mConfinstType);
    }

    public boolean isAllowAttendeeAnswerQuestion() {
        return isAllowAttendeeAnswerQuestionImpl(mConfinstType);
    }

    public boolean isAllowAttendeeSubmitQuestion() {
        return isAllowAttendeeSubmitQuestionImpl(mConfinstType);
    }

    public boolean isAllowAttendeeUpvoteQuestion() {
        return isAllowAttendeeUpvoteQuestionImpl(mConfinstType);
    }

    public boolean isAllowAttendeeViewAllQuestion() {
        return isAllowAttendeeViewAllQuestionImpl(mConfinstType);
    }

    public boolean isAllowPanelistVote() {
        return isAllowPanelistVoteImpl(mConfinstType);
    }

    public boolean isCloudWhiteboardEnabled() {
        return isCloudWhiteboardEnabledImpl(mConfinstType);
    }

    public boolean isConfConnected() {
        return isConfConnectedImpl(mConfinstType);
    }

    public boolean isFocusModeEnding() {
        return isFocusModeEndingImpl(mConfinstType);
    }

    public boolean isImmerseModeOn() {
        return isImmerseModeOnImpl(mConfinstType);
    }

    /** The meeting's clock (time connected) shows on the top bar. */
    public boolean isShowClockEnable() {
        return isShowClockEnableImpl(mConfinstType);
    }

    /**
     * Setter counterpart of isShowClockEnable; both reach native code with the same instance type.
     */
    public void setShowClockInMeeting(boolean show) {
        setShowClockInMeetingImpl(mConfinstType, show);
    }

    public boolean isInDebriefSession() {
        return isInDebriefSessionImpl(mConfinstType);
    }

    public boolean isInZoomPhoneACRState() {
        return isInZoomPhoneACRStateImpl(mConfinstType);
    }

    public boolean isInitialForMainboard() {
        return isInitialForMainboardImpl(mConfinstType);
    }

    public boolean isJoinWithOutAudio() {
        return isJoinWithOutAudioImpl(mConfinstType);
    }

    public boolean isMMRSupportMeetingFocusMode() {
        return isMMRSupportMeetingFocusModeImpl(mConfinstType);
    }

    public boolean isMeetingFocusModeOn() {
        return isMeetingFocusModeOnImpl(mConfinstType);
    }

    public boolean isMyDlpEnabled() {
        return isMyDlpEnabledImpl(mConfinstType);
    }

    public boolean isPlayChimeOn() {
        // Paired with setPlayChimeOnOff, which writes the value that this reads through native
        // code.
        return isPlayChimeOnImpl(mConfinstType);
    }

    public boolean isNeedReportProblem() {
        return isNeedReportProblemImpl(mConfinstType);
    }

    public boolean isNoVideoMeeting() {
        return isNoVideoMeetingImpl(mConfinstType);
    }

    public boolean isPutOnHoldOnEntryOn() {
        return isPutOnHoldOnEntryOnImpl(mConfinstType);
    }

    public boolean isShareLocked() {
        return isShareLockedImpl(mConfinstType);
    }

    public boolean joinCompliantMeetingAutoCall() {
        return joinCompliantMeetingAutoCallImpl(mConfinstType);
    }

    public void leaveConference() {
        // Forwards with no arguments besides the type; any result or failure stays on the native
        // side, since nothing is returned.
        leaveConferenceImpl(mConfinstType);
    }

    public void loginToJoinMeeting() {
        loginToJoinMeetingImpl(mConfinstType);
    }

    public void loginToJoinMeetingForGuest() {
        loginToJoinMeetingForGuestImpl(mConfinstType);
    }

    public void mmrMonitorLog(String text, String value) {
        mmrMonitorLogImpl(mConfinstType, text, value);
    }

    public boolean needPromptZoomPhoneACRDisclaimer() {
        return needPromptZoomPhoneACRDisclaimerImpl(mConfinstType);
    }

    public void notifyConfLeaveReason(String text, boolean enable, boolean needShowAuthenticationExpired) {
        // Overloads the inherited two-argument notifyConfLeaveReason with an extra flag and
        // reaches a different native; the base version remains callable.
        notifyConfLeaveReasonImpl(mConfinstType, text, enable, needShowAuthenticationExpired);
    }

    public void notifyPTStartLogin(String text) {
        notifyPTStartLoginImpl(mConfinstType, text);
    }

    public void onUserConfirmRealNameAuth(String countryCode, String phoneNumber, String verifyCode) {
        onUserConfirmRealNameAuthImpl(mConfinstType, countryCode, phoneNumber, verifyCode);
    }

    public void onUserConfirmToJoin(boolean enable, String userName) {
        onUserConfirmToJoinImpl(mConfinstType, enable, userName);
    }

    public void onUserInputPassword(String text, String text2, boolean enable) {
        onUserInputPasswordImpl(mConfinstType, text, text2, enable);
    }

    public void onUserRegisterWebinar(String screenName, String email, boolean okOnly) {
        onUserRegisterWebinarImpl(mConfinstType, screenName, email, okOnly);
    }

    public void rejectLocalLiveStreamPrivilege(ConfAppProtos.ReqLocalLiveStreamParam param) {
        // Serializes the message exactly as grantLocalLiveStreamPrivilege does, so a null param
        // also throws before any native call.
        rejectLocalLiveStreamPrivilegeImpl(mConfinstType, param.toByteArray());
    }

    public boolean requestLiveURL(String showType) {
        return requestLiveURLImpl(mConfinstType, showType);
    }

    public boolean requestRealNameAuthSMS(String countryCode, String phoneNumber) {
        return requestRealNameAuthSMSImpl(mConfinstType, countryCode, phoneNumber);
    }

    public void requestToDownloadWaitingRoomVideo() {
        requestToDownloadWaitingRoomVideoImpl(mConfinstType);
    }

    public void sendEmojiReaction(String text) {
        // Picked when the reaction is given as text; the int overload below is for skin tone and
        // emoji id.
        sendEmojiReactionImpl(mConfinstType, text);
    }

    public void sendEmojiReaction(int skinToneIndex, int emojiId) {
        sendEmojiReactionImpl(mConfinstType, skinToneIndex, emojiId);
    }

    public void sendStartLiveTranscriptRequest(boolean enable) {
        sendStartLiveTranscriptRequestImpl(mConfinstType, enable);
    }

    public void setAndroidNetworkType(int i, int value) {
        // Both ints are forwarded in the order given; nothing here checks their range.
        setAndroidNetworkTypeImpl(mConfinstType, i, value);
    }

    public void setPlayChimeOnOff(boolean on) {
        setPlayChimeOnOffImpl(mConfinstType, on);
    }

    public void setWifiSignalQuality(int signalLevel) {
        // The level is passed on without any range check.
        setWifiSignalQualityImpl(mConfinstType, signalLevel);
    }

    public void startDebrief() {
        startDebriefImpl(mConfinstType);
    }

    public boolean startLiveStreamToZoomEventLobby() {
        // Returns the native boolean directly; stopLiveStreamToZoomEventLobby below follows the
        // same shape.
        return startLiveStreamToZoomEventLobbyImpl(mConfinstType);
    }

    public boolean stopLiveStreamToZoomEventLobby() {
        return stopLiveStreamToZoomEventLobbyImpl(mConfinstType);
    }

    public void suspendMeeting(long id) {
        suspendMeetingImpl(mConfinstType, id);
    }

    public void turnMeetingFocusModeOnOff(boolean enable) {
        // Writes the state that isMeetingFocusModeOn reads back through native code.
        turnMeetingFocusModeOnOffImpl(mConfinstType, enable);
    }

    public void userConfirmRestartInstance(boolean enable, String text) {
        userConfirmRestartInstanceImpl(mConfinstType, enable, text);
    }

    public void userConfirmVideoPrivacy(boolean enable, boolean enable2, boolean enable3) {
        // Three flags are forwarded positionally, so call sites must pass them in the declared
        // order.
        userConfirmVideoPrivacyImpl(mConfinstType, enable, enable2, enable3);
    }

    public boolean verifyHostKey(String hostKey) {
        // The key string goes to native code, and only a boolean comes back.
        return verifyHostKeyImpl(mConfinstType, hostKey);
    }

    public int getUnencryptedExceptionCount() {
        // Returns the native count directly.
        return getUnencryptedExceptionCountImpl(mConfinstType);
    }

    /** Fills the users whose connection is not encrypted (all, by audio, by video); false on failure. */
    public boolean getUnencryptedUsers(ArrayList<Long> userIds, ArrayList<Long> unencryptedAudio, ArrayList<Long> unencryptedVideo) {
        return getUnencryptedUsersImpl(mConfinstType, userIds, unencryptedAudio, unencryptedVideo);
    }

    public boolean getUnencryptedAttendees(ArrayList<Long> userIds, ArrayList<Long> unencryptedAudio, ArrayList<Long> unencryptedVideo) {
        // Same out-parameter contract as getUnencryptedUsers, but through a separate native
        // method.
        return getUnencryptedAttendeesImpl(mConfinstType, userIds, unencryptedAudio, unencryptedVideo);
    }

    /**
     * These natives follow the same pattern as those above and are declared next to their public
     * methods.
     */
    private native void agreeZoomPhoneACRDisclaimerImpl(int confinstType);
    private native void allowUnmuteAudioPrivacyImpl(int confinstType);
    private native void disallowUnmuteAudioPrivacyImpl(int confinstType);

    public void agreeZoomPhoneACRDisclaimer() {
        agreeZoomPhoneACRDisclaimerImpl(mConfinstType);
    }

    public void allowUnmuteAudioPrivacy() {
        allowUnmuteAudioPrivacyImpl(mConfinstType);
    }

    public void disallowUnmuteAudioPrivacy() {
        disallowUnmuteAudioPrivacyImpl(mConfinstType);
    }

    private native void onUserConfirmOptionalVanityURLsImpl(int confinstType, String meetingNo);

    /**
     * The meeting number string is forwarded unchanged.
     */
    public void onUserConfirmOptionalVanityURLs(String meetingNo) {
        onUserConfirmOptionalVanityURLsImpl(mConfinstType, meetingNo);
    }

    private native boolean separateAudioImpl(int confinstType, long userId);

    public boolean separateAudio(long userId) {
        // The user id is forwarded as is, and the native boolean is returned.
        return separateAudioImpl(mConfinstType, userId);
    }

    private native boolean sendUserExpelCmdImpl(int confinstType, long userId);

    public boolean sendUserExpelCmd(long userId) {
        // Forwards the user id and returns the native boolean without checking it.
        return sendUserExpelCmdImpl(mConfinstType, userId);
    }

    private native boolean expelAttendeeImpl(int confinstType, String attendeeId);

    public boolean expelAttendee(String attendeeId) {
        // Takes a String id, unlike the long ids of sendUserExpelCmd and separateAudio, and
        // forwards it unchanged.
        return expelAttendeeImpl(mConfinstType, attendeeId);
    }
}
