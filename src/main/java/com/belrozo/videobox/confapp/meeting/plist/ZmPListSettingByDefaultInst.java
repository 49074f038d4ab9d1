/*
 * Answers the participant list's questions about the main meeting by reaching through the
 * ConfInstMgr singleton to the default instance and its context, status, record manager and
 * interpretation managers. No state is kept apart from one constant, so every call fetches these
 * objects afresh. Where one of those nullable objects is missing, the boolean queries answer false
 * and the two getters answer 0 or null. Most permission checks pass the user's node id, and
 * sometimes an instance type or flags, to the context, which decides. A few methods act rather
 * than ask: separating audio, setting branding appearance and expelling users.
 */
package com.belrozo.videobox.confapp.meeting.plist;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.CmmAttentionTrackMgr;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmSessionBrandingAppearanceConfig;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.InterpretationMgr;
import com.belrozo.videobox.confapp.RecordMgr;
import com.belrozo.videobox.confapp.SignInterpretationMgr;
import com.belrozo.videobox.confapp.ZmNativeUIMgr;
import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfInst;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;

import us.zoom.proguard.ConfInstMgr;

/** The participant list's view of the main meeting and its settings. */
public class ZmPListSettingByDefaultInst {
    /** Sign language interpretation status when started. */
    private static final int SIGN_INTERPRETATION_STARTED = 1;

    /**
     * Annotated non-null, which is why the methods below call its getters without first checking
     * the instance itself.
     */
    @NonNull
    public IDefaultConfInst getDefaultInst() {
        return ConfInstMgr.getInstance().getDefaultConfInst();
    }

    /**
     * The main meeting's status, which may be null; isRecordDisabled handles that case.
     */
    @Nullable
    public IConfStatus getIConfStatus() {
        return ConfInstMgr.getInstance().getDefaultConfStatus();
    }

    /**
     * The IDefaultConfContext form serves the chat, encryption, camera control, guest, video and
     * identity provider queries, while the other checks use the CmmConfContext from
     * getDefaultInst().getConfContext().
     */
    @Nullable
    private static IDefaultConfContext getContext() {
        return ConfInstMgr.getInstance().getDefaultConfContext();
    }

    public int getAttendeeChatPriviledge() {
        // Fetched here as IDefaultConfStatus, the type that offers the chat privilege getter.
        IDefaultConfStatus status = ConfInstMgr.getInstance().getDefaultConfStatus();
        // Without a status the answer is 0 rather than an exception, so callers always get a
        // number.
        return status == null ? 0 : status.getAttendeeChatPriviledge();
    }

    /**
     * May be null; callers must check before use.
     */
    @Nullable
    public CmmAttentionTrackMgr getAttentionTrackAPI() {
        return getDefaultInst().getAttentionTrackAPI();
    }

    /**
     * May be null; isInterpretationStarted accepts the result directly and treats null as not
     * started.
     */
    @Nullable
    public InterpretationMgr getInterpretationObj() {
        return getDefaultInst().getInterpretationObj();
    }

    public int getViewOnlyUserCount() {
        // Read straight from the default instance, which needs no null check.
        return getDefaultInst().getViewOnlyUserCount();
    }

    /** Whether the meeting is recorded to the cloud now. */
    public boolean isCMMRRecording() {
        // With no record manager the answer is false, so no cloud recording is reported.
        RecordMgr recordMgr = getDefaultInst().getRecordMgr();
        return recordMgr != null && recordMgr.isCMRInProgress();
    }

    public boolean isMyRecordIndicatorAvailable() {
        // Same null rule as isCMMRRecording: no record manager means false.
        RecordMgr recordMgr = getDefaultInst().getRecordMgr();
        return recordMgr != null && recordMgr.isMyRecordIndicatorAvailable();
    }

    public boolean isChatOff() {
        IDefaultConfContext context = getContext();
        // A missing context counts as chat being on.
        return context != null && context.isChatOff();
    }

    public boolean isE2EEncMeeting() {
        IDefaultConfContext context = getContext();
        return context != null && context.isE2EEncMeeting();
    }

    public boolean isMeetingSupportCameraControl() {
        IDefaultConfContext context = getContext();
        return context != null && context.isMeetingSupportCameraControl();
    }

    /** Guests are marked when the meeting highlights them. */
    public boolean isShowGuest(@Nullable CmmUser user) {
        // All four conditions must hold. For example, a guest in a meeting without the highlight
        // feature gives false, and so does a null user.
        IDefaultConfContext context = getContext();
        return user != null && context != null && context.isHighlightGuestFeatureEnabled() && user.isGuest();
    }

    public boolean isMeetingSupportSilentMode() {
        // From here on the checks use the CmmConfContext and answer false when it is missing.
        CmmConfContext context = getDefaultInst().getConfContext();
        return context != null && context.isMeetingSupportSilentMode();
    }

    public boolean canSetSessionBrandingAppearance(@Nullable String userGuid) {
        // The guid, possibly null, goes to the context unchanged; the context decides.
        CmmConfContext context = getDefaultInst().getConfContext();
        return context != null && context.canSetSessionBrandingAppearance(userGuid);
    }

    public boolean isSelfCanShowRenameAction(@NonNull CmmUser user) {
        CmmConfContext context = getDefaultInst().getConfContext();
        // The check is keyed on the user's node id, not on the user object.
        return context != null && context.isSelfCanShowRenameAction(user.getNodeId());
    }

    public boolean isCanShowShareMyPronouns(@NonNull CmmUser user) {
        CmmConfContext context = getDefaultInst().getConfContext();
        return context != null && context.isCanShowShareMyPronouns(user.getNodeId());
    }

    public boolean isCanShowUnShareMyPronouns(@NonNull CmmUser user) {
        CmmConfContext context = getDefaultInst().getConfContext();
        return context != null && context.isCanShowUnShareMyPronouns(user.getNodeId());
    }

    public boolean isSelfCanControlSpotlightAction(int instType, @NonNull CmmUser user) {
        // The instance type travels with the node id, so the context can answer per instance.
        CmmConfContext context = getDefaultInst().getConfContext();
        return context != null && context.isSelfCanControlSpotlightAction(instType, user.getNodeId());
    }

    public boolean isSelfCanShowSpotlightVideo(@NonNull CmmUser user) {
        CmmConfContext context = getDefaultInst().getConfContext();
        return context != null && context.isSelfCanShowSpotlightVideo(user.getNodeId());
    }

    public boolean isCanShowMergeAudioOrVideo(int instType) {
        CmmConfContext context = getDefaultInst().getConfContext();
        return context != null && context.isCanShowMergeAudioOrVideo(instType);
    }

    public boolean isCanShowMergeAudio(@NonNull CmmUser user) {
        CmmConfContext context = getDefaultInst().getConfContext();
        return context != null && context.isCanShowMergeAudio(user.getNodeId());
    }

    public boolean isCanShowSeparateAudioVideo(@NonNull CmmUser user) {
        CmmConfContext context = getDefaultInst().getConfContext();
        return context != null && context.isCanShowSeparateAudioVideo(user.getNodeId());
    }

    public boolean isHostCoHostCanShowChatAction(@NonNull CmmUser user, boolean isMultiStreamUser) {
        CmmConfContext context = getDefaultInst().getConfContext();
        return context != null && context.isHostCoHostCanShowChatAction(user.getNodeId(), isMultiStreamUser);
    }

    public boolean isHostCoHostCanControlCC(boolean isMultiStreamUser, int instType, @NonNull CmmUser user) {
        CmmConfContext context = getDefaultInst().getConfContext();
        return context != null && context.isHostCoHostCanControlCC(isMultiStreamUser, instType, user.getNodeId());
    }

    public boolean isHostCohostCanCameraControl(int instType, @NonNull CmmUser user, boolean isMultiStreamUser) {
        CmmConfContext context = getDefaultInst().getConfContext();
        // The instance type, node id and multi-stream flag all pass through unchanged.
        return context != null && context.isHostCohostCanCameraControl(instType, user.getNodeId(), isMultiStreamUser);
    }

    public boolean isPanelistCanControltheCam(long userId) {
        CmmConfContext context = getDefaultInst().getConfContext();
        // Keyed on a raw user id rather than on a CmmUser.
        return context != null && context.isPanelistCanControltheCam(userId);
    }

    public boolean isHostCoHostCanMergeVideo(@NonNull CmmUser user, @Nullable CmmUserList userList) {
        CmmConfContext context = getDefaultInst().getConfContext();
        // Only the user's node id reaches the context.
        return context != null && context.isHostCoHostCanMergeVideo(user.getNodeId());
    }

    public boolean isHostCoHostCanMergeAudio(@NonNull CmmUser user, @Nullable CmmUserList userList) {
        CmmConfContext context = getDefaultInst().getConfContext();
        return context != null && context.isHostCoHostCanMergeAudio(user.getNodeId());
    }

    public boolean isHostCoHostCanSeparate(@NonNull CmmUser user) {
        CmmConfContext context = getDefaultInst().getConfContext();
        return context != null && context.isHostCoHostCanSeparate(user.getNodeId());
    }

    public boolean isHostCoHostCanShowRecordLocalFile(int instType, boolean isMultiStreamUser) {
        CmmConfContext context = getDefaultInst().getConfContext();
        return context != null && context.isHostCoHostCanShowRecordLocalFile(instType, isMultiStreamUser);
    }

    public boolean isCanShowMultiPinAction(int instType, @NonNull CmmUser user) {
        CmmConfContext context = getDefaultInst().getConfContext();
        return context != null && context.isCanShowMultiPinAction(instType, user.getNodeId());
    }

    public boolean isCanShowPutOnHoldAction(int instType, boolean isBOHost, boolean silentModeSupported, boolean isMultiStreamUser) {
        CmmConfContext context = getDefaultInst().getConfContext();
        // All four flags pass through unchanged, and the context decides on them.
        return context != null && context.isCanShowPutOnHoldAction(instType, isBOHost, silentModeSupported, isMultiStreamUser);
    }

    public boolean isHostCoHostCanShowChangeAttendeeRole(int instType, boolean isMultiStreamUser, @NonNull CmmUser user) {
        CmmConfContext context = getDefaultInst().getConfContext();
        return context != null && context.isHostCoHostCanShowChangeAttendeeRole(instType, isMultiStreamUser, user.getNodeId());
    }

    public boolean isPanelistCanShowChat(@NonNull CmmUser user) {
        CmmConfContext context = getDefaultInst().getConfContext();
        return context != null && context.isPanelistCanShowChat(user.getNodeId());
    }

    public boolean isPanelistCanShowRequestCameraControl(@NonNull CmmUser user) {
        CmmConfContext context = getDefaultInst().getConfContext();
        return context != null && context.isPanelistCanShowRequestCameraControl(user.getNodeId());
    }

    public boolean isPanelistCanShowCameraControlAction(@NonNull CmmUser user) {
        CmmConfContext context = getDefaultInst().getConfContext();
        return context != null && context.isPanelistCanShowCameraControlAction(user.getNodeId());
    }

    /** Remove spotlight is offered for a user the main meeting spotlights. */
    public boolean isCanShowCancelSpotlightVideo(long userId) {
        // Asks the native UI manager with the main meeting's instance type, so the answer
        // describes spotlight in the main meeting, whichever instance the list shows.
        return ZmNativeUIMgr.getInstance().isUserSpotlighted(getDefaultInst().getConfinstType(), userId);
    }

    public boolean supportPutUserinWaitingListUponEntryFeature() {
        CmmConfContext context = getDefaultInst().getConfContext();
        return context != null && context.supportPutUserinWaitingListUponEntryFeature();
    }

    /** Recording is disabled when an information barrier forbids it. */
    public boolean isRecordDisabled() {
        IConfStatus status = getIConfStatus();
        // A missing status gives false, so recording counts as allowed.
        return status != null && status.isRecordDisabledByInfoBarrier();
    }

    public boolean isVideoFeatureForbidden() {
        IDefaultConfContext context = getContext();
        return context != null && context.isVideoFeatureForbidden();
    }

    /** Whether my identity provider vouches for me, so the verified information can be shown. */
    public boolean needAuthenticateMyIdp() {
        IDefaultConfContext context = getContext();
        // Missing context means false.
        return context != null && context.needAuthenticateMyIdp();
    }

    @Nullable
    public String getMyIdpType() {
        IDefaultConfContext context = getContext();
        // Null when there is no context, which callers cannot tell apart from a null value
        // returned by the context.
        return context == null ? null : context.getMyIdpType();
    }

    public boolean isMySelfHostCoHostBOModerator() {
        // A null self gives false. Otherwise host, co-host or breakout room moderator each give
        // true.
        CmmUser myself = getDefaultInst().getMyself();
        return myself != null && (myself.isHostCoHost() || myself.isBOModerator());
    }

    public boolean isInterpretationStarted(@Nullable InterpretationMgr interpretationMgr) {
        // The manager comes from the caller, for example from getInterpretationObj; null gives
        // false.
        return interpretationMgr != null && interpretationMgr.isInterpretationStarted();
    }

    /** Whether the main meeting's sign language interpretation has started. */
    public boolean isSignInterpretationStarted() {
        // Delegates to the overload below with the main meeting's sign interpretation manager.
        return isSignInterpretationStarted(getDefaultInst().getSignInterpretationObj());
    }

    public boolean isSignInterpretationStarted(@Nullable SignInterpretationMgr signInterpretationMgr) {
        // Only a status equal to SIGN_INTERPRETATION_STARTED counts; any other status, or a null
        // manager, gives false.
        return signInterpretationMgr != null
                && signInterpretationMgr.getSignInterpretationStatus() == SIGN_INTERPRETATION_STARTED;
    }

    /** Separates the user's audio from the video it is merged with. */
    public void onClickSeparateAudio(long nodeId) {
        // Acts on the default instance directly, with no return value and no check of the node id.
        getDefaultInst().separateAudio(nodeId);
    }

    /** Hands a user's new name tag, name, description and pronouns to the meeting. */
    public boolean setSessionBrandingAppearance(@NonNull CmmSessionBrandingAppearanceConfig config) {
        CmmConfContext context = getDefaultInst().getConfContext();
        // Gives false without a context; otherwise it returns the context's own answer.
        return context != null && context.setSessionBrandingAppearance(config);
    }

    public boolean sendUserExpelCmd(long userId) {
        // The default instance's result is returned as is, with the user addressed by numeric id.
        return getDefaultInst().sendUserExpelCmd(userId);
    }

    public boolean expelAttendee(String attendeeId) {
        // Attendees are addressed by a string id here, unlike the numeric id in sendUserExpelCmd.
        return getDefaultInst().expelAttendee(attendeeId);
    }

    public boolean isReportIssueEnabled() {
        // A missing context means false.
        CmmConfContext context = getDefaultInst().getConfContext();
        return context != null && context.isReportIssueEnabled();
    }

    public boolean isAllowUserRejoinAfterRemove() {
        // A missing context gives false, so rejoining after removal counts as not allowed.
        CmmConfContext context = getDefaultInst().getConfContext();
        return context != null && context.isAllowUserRejoinAfterRemove();
    }
}
