/*
 * Answers questions about the current conference held by the native engine. These cover meeting
 * identity and links, the local user, which features, disclaimers and legal notices apply, which
 * host, co-host and panelist actions may be shown for a user, and chat and watermark settings.
 * Each public method passes the stored handle, plus any arguments in the same order, to a private
 * native method. Most byte results are parsed into messages, with null for empty or bad data. Two
 * handle results are wrapped in Java objects, with null for a zero handle. Nothing is cached.
 */
package com.belrozo.videobox.confapp;

import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.ptapp.MeetingHelper;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import java.util.ArrayList;
import us.zoom.core.data.ParamsList;

public class CmmConfContext implements IDefaultConfContext {
    /**
     * Each native method takes the handle as its first argument. JNI links them by class and
     * method name, so renaming a declaration or moving the class cuts it off from its native
     * implementation.
     */
    private native boolean isPollingEnabledImpl(long nativeHandle);
    private native boolean isLiveStreamEnabledImpl(long nativeHandle);
    private native boolean isDisplayWebinarChatSettingEnabledImpl(long nativeHandle);
    private native int getMeetingScoreImpl(long nativeHandle);
    private native boolean isHostChatToWaitingRoomDisabledImpl(long nativeHandle);
    private native boolean isMeetingChatLegalNoticeAvailableImpl(long nativeHandle);
    private native boolean isLocalRecordingOnMeetingChatLegalNoticeAvailableImpl(long nativeHandle);
    private native boolean isCMRRecordingOnMeetingChatLegalNoticeAvailableImpl(long nativeHandle);
    private native boolean isArchiveOnMeetingChatLegalNoticeAvailableImpl(long nativeHandle);
    private native boolean isMeetingSupportDeleteImpl(long nativeHandle);
    private native boolean isPersistMeetingChatEnabledImpl(long nativeHandle);
    private native boolean isPersistReactionChatEnableImpl(long nativeHandle);
    private native boolean isSaveChatOFFImpl(long nativeHandle);
    private native boolean isWaitingRoomChatEnabledImpl(long nativeHandle);
    private native boolean isMeetingSupportSilentModeImpl(long nativeHandle);
    /**
     * This check takes a String userGuid, while the per-user action checks below take a long
     * userId; the two kinds of id are different types at the call site.
     */
    private native boolean canSetSessionBrandingAppearanceImpl(long nativeHandle, String userGuid);
    private native boolean isSelfCanShowRenameActionImpl(long nativeHandle, long userId);
    private native boolean isCanShowShareMyPronounsImpl(long nativeHandle, long userId);
    private native boolean isCanShowUnShareMyPronounsImpl(long nativeHandle, long userId);
    /**
     * instType is an int forwarded unchanged; this class defines no constants for it, so callers
     * supply whatever value the native side expects.
     */
    private native boolean isSelfCanControlSpotlightActionImpl(long nativeHandle, int instType, long userId);
    private native boolean isSelfCanShowSpotlightVideoImpl(long nativeHandle, long userId);
    private native boolean isCanShowMergeAudioOrVideoImpl(long nativeHandle, int instType);
    private native boolean isCanShowMergeAudioImpl(long nativeHandle, long userId);
    private native boolean isCanShowSeparateAudioVideoImpl(long nativeHandle, long userId);
    /**
     * The host and co-host action checks mix userId, instType and isMultiStreamUser in varying
     * orders. Each public wrapper keeps its native method's order exactly, so any reordering must
     * change the declaration and the call together.
     */
    private native boolean isHostCoHostCanShowChatActionImpl(long nativeHandle, long userId, boolean isMultiStreamUser);
    private native boolean isHostCoHostCanControlCCImpl(long nativeHandle, boolean isMultiStreamUser, int instType, long userId);
    private native boolean isHostCohostCanCameraControlImpl(long nativeHandle, int instType, long userId, boolean isMultiStreamUser);
    private native boolean isPanelistCanControltheCamImpl(long nativeHandle, long userId);
    private native boolean isHostCoHostCanMergeVideoImpl(long nativeHandle, long userId);
    private native boolean isHostCoHostCanMergeAudioImpl(long nativeHandle, long userId);
    private native boolean isHostCoHostCanSeparateImpl(long nativeHandle, long userId);
    private native boolean isHostCoHostCanShowRecordLocalFileImpl(long nativeHandle, int instType, boolean isMultiStreamUser);
    private native boolean isCanShowMultiPinActionImpl(long nativeHandle, int instType, long userId);
    /**
     * Five inputs decide the put-on-hold check. isBOHost, silentModeSupported and
     * isMultiStreamUser are all booleans, so their positions matter, and the compiler cannot catch
     * a mix-up between them.
     */
    private native boolean isCanShowPutOnHoldActionImpl(long nativeHandle, int instType, boolean isBOHost, boolean silentModeSupported, boolean isMultiStreamUser);
    private native boolean isHostCoHostCanShowChangeAttendeeRoleImpl(long nativeHandle, int instType, boolean isMultiStreamUser, long userId);
    private native boolean isPanelistCanShowChatImpl(long nativeHandle, long userId);
    private native boolean isPanelistCanShowRequestCameraControlImpl(long nativeHandle, long userId);
    private native boolean isPanelistCanShowCameraControlActionImpl(long nativeHandle, long userId);
    private native boolean isHostCoHostActionCanUserBeMovedToWebinarImpl(long nativeHandle, long userId);
    private native boolean isHostCoHostActionCanUserBeMovedToGRImpl(long nativeHandle, long userId);
    private native boolean isCanControlHandActionImpl(long nativeHandle);
    private native boolean isHostCoHostCanShowExpelAndOnHoldActionImpl(long nativeHandle, boolean isInSilentMode, boolean isMultiStreamUser);
    private native boolean isCanShowSpotlightActionImpl(long nativeHandle, boolean isBOHost, long userId);
    private native boolean isAllowAttendeeOrWaitingRoomerChatImpl(long nativeHandle);
    private native boolean isChatDisabledByDlpImpl(long nativeHandle);
    private native int getSaveChatPrivilegeImpl(long nativeHandle);
    private native long getChatMessageItemByIDImpl(long nativeHandle, String messageId);
    private native int getUnreadChatCountImpl(long nativeHandle);
    private native void agreeWebinarBODisclaimerImpl(long nativeHandle, boolean enable);
    private native boolean amIGuestImpl(long nativeHandle);
    private native boolean canAddVBImageVideoImpl(long nativeHandle);
    private native boolean canRemoveVBImageVideoImpl(long nativeHandle);
    private native boolean canUpgradeThisFreeMeetingImpl(long nativeHandle);
    private native String get1On1BuddyLocalPicImpl(long nativeHandle);
    private native String get1On1BuddyPhoneNumberImpl(long nativeHandle);
    private native String get1On1BuddyScreeNameImpl(long nativeHandle);
    private native String getAccountPrivacyURLImpl(long nativeHandle);
    private native String getActiveAccountInfoImpl(long nativeHandle);
    private native byte[] getAllowCallMeUserPhoneInfosImpl(long nativeHandle);
    /**
     * ParamsList crosses the boundary as a Java object in both directions, here and in
     * setAppContextParamsImpl, rather than as serialized bytes.
     */
    private native ParamsList getAppContextParamsImpl(long nativeHandle);
    private native long getUserByIdImpl(long nativeHandle, long userId);
    private native int getBOJoinReasonImpl(long nativeHandle);
    private native String getBONameImpl(long nativeHandle);
    private native String getChinaMeetingPrivacyUrlImpl(long nativeHandle);
    private native int getConfEncryptionAlgImpl(long nativeHandle);
    private native long getConfNumberImpl(long nativeHandle);
    private native String getConfUserAccountIdImpl(long nativeHandle);
    private native String getConfidentialWaterMarkerImpl(long nativeHandle);
    private native String getDcNetRegionImpl(long nativeHandle);
    private native int getDcRegionInfoTypeImpl(long nativeHandle);
    /**
     * Returns a Java ArrayList of region strings directly from the native method.
     */
    private native ArrayList<String> getDcRegionsImpl(long nativeHandle);
    private native int getDisableRecvVideoReasonImpl(long nativeHandle);
    private native int getDisableSendVideoReasonImpl(long nativeHandle);
    private native String getEventDetailLinkImpl(long nativeHandle);
    private native long getFileTransferLimitSizeImpl(long nativeHandle);
    private native int getGiftMeetingCountImpl(long nativeHandle);
    private native String getH323PasswordImpl(long nativeHandle);
    private native String getIdpLearnMoreLinkImpl(long nativeHandle);
    /**
     * CustomizeInfo results, for the join confirmation and the various disclaimers, come back as
     * ready Java objects rather than bytes, so there is no parsing step or null mapping on the
     * Java side.
     */
    private native CustomizeInfo getJoinMeetingConfirmInfoImpl(long nativeHandle);
    private native CustomizeInfo getJoinMeetingDisclaimerImpl(long nativeHandle);
    private native String getJoinMeetingUrlForInviteCopyImpl(long nativeHandle, String text);
    private native int getLaunchReasonImpl(long nativeHandle);
    private native LeaveReasonErrorDesc getLeaveReasonErrorDescImpl(long nativeHandle);
    private native String getLiveStreamViewUrlImpl(long nativeHandle);
    private native String getLiveUrlByKeyImpl(long nativeHandle, String showType);
    private native String getMeetingArchivingDisclaimerDescriptionImpl(long nativeHandle);
    private native String getMeetingArchivingDisclaimerTitleImpl(long nativeHandle);
    private native String getMeetingIdImpl(long nativeHandle);
    private native byte[] getMeetingItemImpl(long nativeHandle);
    private native String getMeshMeetingPrivacyUrlImpl(long nativeHandle);
    private native byte[] getMultiVanityURLsImpl(long nativeHandle);
    private native String getMyEmailImpl(long nativeHandle);
    private native String getMyIdpTypeImpl(long nativeHandle);
    private native long getMyNameTagImpl(long nativeHandle);
    private native String getMyPronounsImpl(long nativeHandle);
    private native String getMyScreenNameImpl(long nativeHandle);
    private native byte[] getOnZoomJoinDisclaimerInfoImpl(long nativeHandle);
    private native boolean getOrginalHostImpl(long nativeHandle);
    private native int getParticipantLimitImpl(long nativeHandle);
    private native int getPbxCompliantMeetingCallStatusImpl(long nativeHandle);
    private native String getPrivacyUrlImpl(long nativeHandle);
    private native String getRawMeetingPasswordImpl(long nativeHandle);
    private native byte[] getRealNameAuthCountryCodesImpl(long nativeHandle);
    private native String getRealNameAuthPrivacyURLImpl(long nativeHandle);
    private native byte[] getRecordingReminderCustomizeInfoImpl(long nativeHandle);
    private native String getRegisterAccountOwnerLinkImpl(long nativeHandle);
    private native String getRegisterPrivacyPolicyLinkImpl(long nativeHandle);
    private native String getRegisterTermsLinkImpl(long nativeHandle);
    private native String getSavedCountryCodeImpl(long nativeHandle);
    private native String getShareBoxFileInASUrlImpl(long nativeHandle);
    private native String getShareDropboxFileInASUrlImpl(long nativeHandle);
    private native String getShareGoogleDriveFileInASUrlImpl(long nativeHandle);
    private native String getShareOneDriveFileInASUrlImpl(long nativeHandle);
    private native String getSharePointFileInASUrlImpl(long nativeHandle);
    private native CustomizeInfo getStartRecordingDisclaimerImpl(long nativeHandle);
    private native int getSubConfLeaveErrorCodeImpl(long nativeHandle);
    private native String getToSUrlImpl(long nativeHandle);
    private native byte[] getUnLimitedMeetingNoticeInfoImpl(long nativeHandle, boolean enable);
    private native String getUpgradeUrlImpl(long nativeHandle);
    private native byte[] getUserPhoneInfosImpl(long nativeHandle);
    private native String getVanityMeetingIDImpl(long nativeHandle);
    private native int getWaterMarkerCoverTypeImpl(long nativeHandle);
    private native int getWaterMarkerOpacityLevelImpl(long nativeHandle);
    private native int getWaterMarkerVisibleOnTypeImpl(long nativeHandle);
    private native CustomizeInfo getWebinarPanelistJoinDisclaimerImpl(long nativeHandle);
    private native CustomizeInfo getWebinarPromoteDisclaimerImpl(long nativeHandle);
    private native CustomizeInfo getWebinarUnmuteAttendeeDisclaimerImpl(long nativeHandle);
    private native int getWillLaunchReasonImpl(long nativeHandle);
    private native byte[] getZappSidecarInfoImpl(long nativeHandle);
    private native String getZoomEventsLivestreamLabelImpl(long nativeHandle);
    private native boolean inSilentModeImpl(long nativeHandle);
    private native boolean is3rdNotSetScheduleTimeImpl(long nativeHandle);
    private native boolean isAllowAttendeeAnswerQuestionChangableImpl(long nativeHandle);
    private native boolean isAllowAttendeeUpvoteQuestionChangableImpl(long nativeHandle);
    private native boolean isAllowAttendeeViewAllQuestionChangableImpl(long nativeHandle);
    private native boolean isAllowUserAddVBItemsImpl(long nativeHandle);
    private native boolean isAllowViewFullTranscriptEnabledImpl(long nativeHandle);
    private native boolean isAnnoationOffImpl(long nativeHandle);
    private native boolean isAttendeeAnnotationLockedImpl(long nativeHandle);
    private native boolean isAttendeeTollFreeCallOutEnabledImpl(long nativeHandle);
    private native boolean isAudioOnlyMeetingImpl(long nativeHandle);
    private native boolean isAudioWatermarkEnabledImpl(long nativeHandle);
    private native boolean isAutoCMRForbidManualStopImpl(long nativeHandle);
    private native boolean isAutoShowJoinAudioDialogEnabledImpl(long nativeHandle);
    private native boolean isBoxInMeetingOnImpl(long nativeHandle, int value);
    private native boolean isBrandingMeetingImpl(long nativeHandle);
    private native boolean isCMRRecordingOnAnnotationLegalNoticeAvailableImpl(long nativeHandle);
    private native boolean isCallImpl(long nativeHandle);
    private native boolean isChangeMeetingTopicEnabledImpl(long nativeHandle);
    private native boolean isChatDLPEnabledImpl(long nativeHandle);
    private native boolean isChatOffImpl(long nativeHandle);
    private native boolean isClosedCaptionLegalNoticeAvailableImpl(long nativeHandle);
    private native boolean isClosedCaptionOnImpl(long nativeHandle);
    private native boolean isCombineWaitingForHostAndWaitingRoomEnabledImpl(long nativeHandle);
    private native boolean isConfUserLoginImpl(long nativeHandle);
    private native boolean isDirectShareClientImpl(long nativeHandle);
    private native boolean isDirectStartImpl(long nativeHandle);
    private native boolean isDropBoxInMeetingOnImpl(long nativeHandle, int value);
    private native boolean isE2EEncMeetingImpl(long nativeHandle);
    private native boolean isEnableMeetingFocusModeImpl(long nativeHandle);
    private native boolean isFilterTWEmojiEnabledImpl(long nativeHandle);
    private native boolean isForceEnableVideoVirtualBkgndImpl(long nativeHandle);
    private native boolean isGREnableImpl(long nativeHandle);
    private native boolean isGRSupportedImpl(long nativeHandle);
    private native boolean isGoogleDriveInMeetingImpl(long nativeHandle, int value);
    private native boolean isGovEnvironmentImpl(long nativeHandle);
    private native boolean isHighlightGuestFeatureEnabledImpl(long nativeHandle);
    private native boolean isHostOnlyCMREnabledImpl(long nativeHandle);
    private native boolean isHostRenameWaitingRoomAttendeesEnabledImpl(long nativeHandle);
    private native boolean isInGreenRoomImpl(long nativeHandle);
    private native boolean isInVideoCompanionModeImpl(long nativeHandle);
    private native boolean isInstantMeetingImpl(long nativeHandle);
    private native boolean isJoinWithoutVideoByForceVBImpl(long nativeHandle);
    private native boolean isKubiEnabledImpl(long nativeHandle);
    private native boolean isLTTTextLiveTranslationEnabledImpl(long nativeHandle);
    private native boolean isLeaveAssignNewHostEnabledImpl(long nativeHandle);
    private native boolean isLiveTranscriptionFeatureOnImpl(long nativeHandle);
    private native boolean isLocalRecordingOnAnnotationLegalNoticeAvailableImpl(long nativeHandle);
    private native boolean isLoginUserImpl(long nativeHandle);
    private native boolean isMMRSupportSubscribeVirtualUserImpl(long nativeHandle);
    private native boolean isMMRSupportWaitingRoomMsgImpl(long nativeHandle);
    private native boolean isManualTranscriptionFeatureOnImpl(long nativeHandle);
    private native boolean isMeetingArchivingDisclaimerAvailableImpl(long nativeHandle);
    private native boolean isMeetingLanguageLockedImpl(long nativeHandle);
    private native boolean isMeetingSupportCameraControlImpl(long nativeHandle);
    private native boolean isMeetingSupportInviteImpl(long nativeHandle);
    private native boolean isMessageAndFeedbackNotifyEnabledImpl(long nativeHandle);
    private native boolean isMultiLanguageTranscriptionEnabledImpl(long nativeHandle);
    private native boolean isMultiShareDisabledImpl(long nativeHandle);
    private native boolean isNameAnnouncementVoiceEnabledImpl(long nativeHandle);
    private native boolean isNeedHideMeetingNumberImpl(long nativeHandle);
    private native boolean isNeedHideMeetingPasscodeImpl(long nativeHandle);
    private native boolean isNewBOEnabledImpl(long nativeHandle);
    private native boolean isNoVideoMeetingUIEnableImpl(long nativeHandle);
    private native boolean isOneDriveInMeetingOnImpl(long nativeHandle, int value);
    private native boolean isPACMeetingImpl(long nativeHandle);
    private native boolean isPACTipsHasShownImpl(long nativeHandle);
    private native boolean isPMCForBackendEnabledImpl(long nativeHandle);
    private native boolean isPMCNewExperienceEnabledImpl(long nativeHandle);
    private native boolean isPSTNPassWordProtectionOnImpl(long nativeHandle);
    private native boolean isPTLoginImpl(long nativeHandle);
    private native boolean isPersistEditChatDisabledImpl(long nativeHandle);
    private native boolean isPersistGIFChatDisabledImpl(long nativeHandle);
    private native boolean isPersistReplyChatDisabledImpl(long nativeHandle);
    private native boolean isPhoneCallImpl(long nativeHandle);
    private native boolean isPlayRecordVoiceNotiImpl(long nativeHandle);
    private native boolean isPollingLegalNoticeAvailableImpl(long nativeHandle);
    private native boolean isPracticeSessionFeatureOnImpl(long nativeHandle);
    private native boolean isPrivateChatOFFImpl(long nativeHandle);
    private native boolean isProductionStudioEnabledImpl(long nativeHandle);
    private native boolean isQALegalNoticeAvailableImpl(long nativeHandle);
    private native boolean isQANDAOFFImpl(long nativeHandle);
    private native boolean isReportIssueEnabledImpl(long nativeHandle);
    private native boolean isRequireEncryptionFor3rdEndpointsImpl(long nativeHandle);
    private native boolean isScreenShareDisabledImpl(long nativeHandle);
    private native boolean isShareAnnotationLegalNoticeAvailableImpl(long nativeHandle);
    private native boolean isShareBoxComOFFImpl(long nativeHandle);
    private native boolean isShareDesktopDisabledImpl(long nativeHandle);
    private native boolean isShareDropBoxOFFImpl(long nativeHandle);
    private native boolean isShareGoogleDriveOFFImpl(long nativeHandle);
    private native boolean isShareOneDriveOFFImpl(long nativeHandle);
    private native boolean isShareOnlyMeetingImpl(long nativeHandle);
    private native boolean isSharePointInMeetingOnImpl(long nativeHandle, int value);
    private native boolean isSignedInUserMeetingOnImpl(long nativeHandle);
    private native boolean isSpecificDomainBlockMeetingImpl(long nativeHandle);
    private native boolean isStopIncomingVideoEnabledImpl(long nativeHandle);
    private native boolean isSupportAdvancedPollEnabledImpl(long nativeHandle);
    private native boolean isSupportCallInImpl(long nativeHandle);
    private native boolean isSupportComposeLiveURLByUTKImpl(long nativeHandle);
    private native boolean isSupportConfidentialWaterMarkerImpl(long nativeHandle);
    private native boolean isSupportLivestreamToZoomEventLobbyImpl(long nativeHandle);
    private native boolean isTeamChatEnabledImpl(long nativeHandle);
    private native boolean isUnencryptedDataPromptEnabledImpl(long nativeHandle);
    private native boolean isVideoFeatureForbiddenImpl(long nativeHandle);
    private native boolean isVideoOnImpl(long nativeHandle);
    private native boolean isVideoVirtualBkgndEnabledImpl(long nativeHandle);
    private native boolean isVideoVirtualBkgndLockedImpl(long nativeHandle);
    private native boolean isWBFeatureOFFImpl(long nativeHandle);
    private native boolean isWaterMarkerEnabledImpl(long nativeHandle);
    private native boolean isWebClientSignedInUserMeetingOnImpl(long nativeHandle);
    private native boolean isWebViewWhiteboardEnabledImpl(long nativeHandle);
    private native boolean isWebinarImpl(long nativeHandle);
    private native boolean isWebinarBOSupportedImpl(long nativeHandle);
    private native boolean isWebinarEmojiReactionEnabledImpl(long nativeHandle);
    private native boolean isZappSidecarEnabledImpl(long nativeHandle);
    private native boolean needAuthenticateMyIdpImpl(long nativeHandle);
    private native boolean needConfirmGDPRImpl(long nativeHandle);
    private native boolean needConfirmVideoPrivacyWhenJoinMeetingImpl(long nativeHandle);
    private native boolean needPromptArchiveDisclaimerImpl(long nativeHandle);
    private native boolean needPromptBrandingPreviewImpl(long nativeHandle);
    private native boolean needPromptCannotJoinDifferentMeetingImpl(long nativeHandle);
    private native boolean needPromptChinaMeetingPrivacyImpl(long nativeHandle);
    private native boolean needPromptGuestParticipantLoginWhenJoinImpl(long nativeHandle);
    private native boolean needPromptInputScreenNameImpl(long nativeHandle);
    private native boolean needPromptJoinMeetingDisclaimerImpl(long nativeHandle);
    private native boolean needPromptJoinWebinarDisclaimerImpl(long nativeHandle);
    private native boolean needPromptLiveStreamDisclaimerImpl(long nativeHandle);
    private native boolean needPromptLoginWhenJoinImpl(long nativeHandle);
    private native boolean needPromptOnZoomJoinDisclaimerImpl(long nativeHandle);
    private native boolean needPromptOnZoomSummitPreviewImpl(long nativeHandle);
    private native boolean needPromptStartRecordingDisclaimerImpl(long nativeHandle);
    private native boolean needPromptUnmuteAudioPrivacyWhenJoinMeetingImpl(long nativeHandle);
    private native boolean needPromptViewBOActDisclaimerImpl(long nativeHandle);
    private native boolean needShowPresenterNameToWaterMarkImpl(long nativeHandle);
    private native boolean needUserConfirmToJoinOrStartMeetingImpl(long nativeHandle);
    private native boolean notSupportTelephonyImpl(long nativeHandle);
    private native boolean notSupportVoIPImpl(long nativeHandle);
    private native boolean playChimeByDefaultImpl(long nativeHandle);
    private native boolean playChimeInHostSideOnlyImpl(long nativeHandle);
    private native void saveCountryCodeToLocalImpl(long nativeHandle, String countryCode);
    private native void setAppContextParamsImpl(long nativeHandle, ParamsList paramsList);
    private native void setPACTipsHasShownImpl(long nativeHandle, boolean enable);
    private native boolean supportPutUserinWaitingListUponEntryFeatureImpl(long nativeHandle);

    /**
     * Only the constructor writes this field, so the object stays bound to one native context for
     * its whole life.
     */
    private long mNativeHandle;

    /**
     * The handle is stored without any check; whether it refers to a live native object shows only
     * when a method runs.
     */
    public CmmConfContext(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    /**
     * Forwards enable and returns nothing, so the caller gets no result from this call.
     */
    public void agreeWebinarBODisclaimer(boolean enable) {
        agreeWebinarBODisclaimerImpl(mNativeHandle, enable);
    }

    public boolean amIGuest() {
        return amIGuestImpl(mNativeHandle);
    }

    public boolean canAddVBImageVideo() {
        return canAddVBImageVideoImpl(mNativeHandle);
    }

    public boolean canRemoveVBImageVideo() {
        return canRemoveVBImageVideoImpl(mNativeHandle);
    }

    public boolean canUpgradeThisFreeMeeting() {
        return canUpgradeThisFreeMeetingImpl(mNativeHandle);
    }

    /**
     * The three 1On1 buddy getters return native strings as they are; nothing here fills in a
     * default when the native side has none.
     */
    public String get1On1BuddyLocalPic() {
        return get1On1BuddyLocalPicImpl(mNativeHandle);
    }

    public String get1On1BuddyPhoneNumber() {
        return get1On1BuddyPhoneNumberImpl(mNativeHandle);
    }

    public String get1On1BuddyScreeName() {
        return get1On1BuddyScreeNameImpl(mNativeHandle);
    }

    /**
     * The privacy, terms and register links in this class are plain strings from the native side;
     * no URL parsing or validation happens in Java.
     */
    public String getAccountPrivacyURL() {
        return getAccountPrivacyURLImpl(mNativeHandle);
    }

    public String getActiveAccountInfo() {
        return getActiveAccountInfoImpl(mNativeHandle);
    }

    public MeetingInfoProtos.UserPhoneInfoList getAllowCallMeUserPhoneInfos() {
        byte[] data = getAllowCallMeUserPhoneInfosImpl(mNativeHandle);
        // Null or empty bytes return null at once, since parsing zero bytes would give a phone
        // info list with every field at its default. If parsing throws, the exception is dropped
        // and null is returned as well.
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return MeetingInfoProtos.UserPhoneInfoList.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the native ParamsList object as given. setAppContextParams sends one back, and
     * nothing in this class copies or merges the two.
     */
    public ParamsList getAppContextParams() {
        return getAppContextParamsImpl(mNativeHandle);
    }

    /**
     * The BO join reason is a raw int; this class attaches no meaning to its values.
     */
    public int getBOJoinReason() {
        return getBOJoinReasonImpl(mNativeHandle);
    }

    public String getBOName() {
        return getBONameImpl(mNativeHandle);
    }

    public String getChinaMeetingPrivacyUrl() {
        return getChinaMeetingPrivacyUrlImpl(mNativeHandle);
    }

    public int getConfEncryptionAlg() {
        return getConfEncryptionAlgImpl(mNativeHandle);
    }

    /**
     * The conference number is a long from its own native call, distinct from the Strings returned
     * by getMeetingId and getVanityMeetingID.
     */
    public long getConfNumber() {
        return getConfNumberImpl(mNativeHandle);
    }

    public String getConfUserAccountId() {
        return getConfUserAccountIdImpl(mNativeHandle);
    }

    /**
     * The marker text and isSupportConfidentialWaterMarker further down are separate calls; this
     * getter does not check support first.
     */
    public String getConfidentialWaterMarker() {
        return getConfidentialWaterMarkerImpl(mNativeHandle);
    }

    public String getDcNetRegion() {
        return getDcNetRegionImpl(mNativeHandle);
    }

    public int getDcRegionInfoType() {
        return getDcRegionInfoTypeImpl(mNativeHandle);
    }

    /**
     * The list is returned as is, with no copy or null check in Java.
     */
    public ArrayList<String> getDcRegions() {
        return getDcRegionsImpl(mNativeHandle);
    }

    /**
     * The receive and send reasons come from separate native calls and are returned as raw ints;
     * no constants are defined for them here.
     */
    public int getDisableRecvVideoReason() {
        return getDisableRecvVideoReasonImpl(mNativeHandle);
    }

    public int getDisableSendVideoReason() {
        return getDisableSendVideoReasonImpl(mNativeHandle);
    }

    public String getEventDetailLink() {
        return getEventDetailLinkImpl(mNativeHandle);
    }

    /**
     * The limit is a long returned raw. This method does no unit conversion, so callers must apply
     * whatever unit the native side uses.
     */
    public long getFileTransferLimitSize() {
        return getFileTransferLimitSizeImpl(mNativeHandle);
    }

    public int getGiftMeetingCount() {
        return getGiftMeetingCountImpl(mNativeHandle);
    }

    public String getH323Password() {
        return getH323PasswordImpl(mNativeHandle);
    }

    public String getIdpLearnMoreLink() {
        return getIdpLearnMoreLinkImpl(mNativeHandle);
    }

    public CustomizeInfo getJoinMeetingConfirmInfo() {
        return getJoinMeetingConfirmInfoImpl(mNativeHandle);
    }

    public CustomizeInfo getJoinMeetingDisclaimer() {
        return getJoinMeetingDisclaimerImpl(mNativeHandle);
    }

    /**
     * text is forwarded unchanged, and the native side returns the resulting string.
     */
    public String getJoinMeetingUrlForInviteCopy(String text) {
        return getJoinMeetingUrlForInviteCopyImpl(mNativeHandle, text);
    }

    /**
     * getLaunchReason and getWillLaunchReason are separate native reads, each returned as a raw
     * int.
     */
    public int getLaunchReason() {
        return getLaunchReasonImpl(mNativeHandle);
    }

    /**
     * LeaveReasonErrorDesc comes back as a Java object rather than bytes, so there is no parse
     * step between the native call and the caller.
     */
    public LeaveReasonErrorDesc getLeaveReasonErrorDesc() {
        return getLeaveReasonErrorDescImpl(mNativeHandle);
    }

    public String getLiveStreamViewUrl() {
        return getLiveStreamViewUrlImpl(mNativeHandle);
    }

    /**
     * showType is the key passed to the native lookup; no validation of it happens here.
     */
    public String getLiveUrlByKey(String showType) {
        return getLiveUrlByKeyImpl(mNativeHandle, showType);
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

    /**
     * Unlike its neighbours, this getter does not parse inline. The raw bytes go to
     * MeetingHelper.parseMeetingInfo, so the handling of null, empty or bad bytes is whatever that
     * helper does.
     */
    public MeetingInfoProtos.MeetingInfoProto getMeetingItem() {
        return MeetingHelper.parseMeetingInfo(getMeetingItemImpl(mNativeHandle));
    }

    public String getMeshMeetingPrivacyUrl() {
        return getMeshMeetingPrivacyUrlImpl(mNativeHandle);
    }

    /**
     * Parses vanity URL info by the same rule as the other byte getters: null for null or empty
     * bytes and for any parse exception.
     */
    public ConfAppProtos.VanityURLInfoList getMultiVanityURLs() {
        byte[] data = getMultiVanityURLsImpl(mNativeHandle);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return ConfAppProtos.VanityURLInfoList.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The local user's email, Idp type, pronouns and screen name each come from a separate native
     * call on every access.
     */
    public String getMyEmail() {
        return getMyEmailImpl(mNativeHandle);
    }

    public String getMyIdpType() {
        return getMyIdpTypeImpl(mNativeHandle);
    }

    public CmmUserNameTag getMyNameTag() {
        long handle = getMyNameTagImpl(mNativeHandle);
        // A zero handle yields null. Any other handle is wrapped in a new CmmUserNameTag on each
        // call, so two calls give distinct objects, and == between them is false.
        return handle == 0 ? null : new CmmUserNameTag(handle);
    }

    public String getMyPronouns() {
        return getMyPronounsImpl(mNativeHandle);
    }

    public String getMyScreenName() {
        return getMyScreenNameImpl(mNativeHandle);
    }

    /**
     * This join-disclaimer getter parses into RecordingReminderInfo, the same message type used by
     * getRecordingReminderCustomizeInfo, but each reads from its own native byte source.
     */
    public ConfAppProtos.RecordingReminderInfo getOnZoomJoinDisclaimerInfo() {
        byte[] data = getOnZoomJoinDisclaimerInfoImpl(mNativeHandle);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return ConfAppProtos.RecordingReminderInfo.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Despite the get prefix, this returns a boolean straight from the native side.
     */
    public boolean getOrginalHost() {
        return getOrginalHostImpl(mNativeHandle);
    }

    /**
     * The participant limit is an int straight from the native side; no minimum or default is
     * applied here.
     */
    public int getParticipantLimit() {
        return getParticipantLimitImpl(mNativeHandle);
    }

    public int getPbxCompliantMeetingCallStatus() {
        return getPbxCompliantMeetingCallStatusImpl(mNativeHandle);
    }

    public String getPrivacyUrl() {
        return getPrivacyUrlImpl(mNativeHandle);
    }

    public String getRawMeetingPassword() {
        return getRawMeetingPasswordImpl(mNativeHandle);
    }

    /**
     * Country codes are parsed like the other byte results; empty bytes and parse failures both
     * give null.
     */
    public MeetingInfoProtos.CountryCodes getRealNameAuthCountryCodes() {
        byte[] data = getRealNameAuthCountryCodesImpl(mNativeHandle);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return MeetingInfoProtos.CountryCodes.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public String getRealNameAuthPrivacyURL() {
        return getRealNameAuthPrivacyURLImpl(mNativeHandle);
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

    public String getRegisterAccountOwnerLink() {
        return getRegisterAccountOwnerLinkImpl(mNativeHandle);
    }

    public String getRegisterPrivacyPolicyLink() {
        return getRegisterPrivacyPolicyLinkImpl(mNativeHandle);
    }

    public String getRegisterTermsLink() {
        return getRegisterTermsLinkImpl(mNativeHandle);
    }

    /**
     * Pairs by name with saveCountryCodeToLocal. Both go through the same handle, and the Java
     * side keeps no copy between them.
     */
    public String getSavedCountryCode() {
        return getSavedCountryCodeImpl(mNativeHandle);
    }

    /**
     * The five share URL getters each return the native string for one storage service. They share
     * no code here, so adding a service needs its own native method and wrapper.
     */
    public String getShareBoxFileInASUrl() {
        return getShareBoxFileInASUrlImpl(mNativeHandle);
    }

    public String getShareDropboxFileInASUrl() {
        return getShareDropboxFileInASUrlImpl(mNativeHandle);
    }

    public String getShareGoogleDriveFileInASUrl() {
        return getShareGoogleDriveFileInASUrlImpl(mNativeHandle);
    }

    public String getShareOneDriveFileInASUrl() {
        return getShareOneDriveFileInASUrlImpl(mNativeHandle);
    }

    public String getSharePointFileInASUrl() {
        return getSharePointFileInASUrlImpl(mNativeHandle);
    }

    public CustomizeInfo getStartRecordingDisclaimer() {
        return getStartRecordingDisclaimerImpl(mNativeHandle);
    }

    /**
     * An int error code from its own native call, returned without translation.
     */
    public int getSubConfLeaveErrorCode() {
        return getSubConfLeaveErrorCodeImpl(mNativeHandle);
    }

    public String getToSUrl() {
        return getToSUrlImpl(mNativeHandle);
    }

    /**
     * enable is forwarded to the native call; the returned bytes are then parsed, with null for
     * null, empty or unparsable bytes.
     */
    public ConfAppProtos.UnLimitedMeetingNoticeInfo getUnLimitedMeetingNoticeInfo(boolean enable) {
        byte[] data = getUnLimitedMeetingNoticeInfoImpl(mNativeHandle, enable);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return ConfAppProtos.UnLimitedMeetingNoticeInfo.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public String getUpgradeUrl() {
        return getUpgradeUrlImpl(mNativeHandle);
    }

    /**
     * Does the same bytes-to-UserPhoneInfoList parse as getAllowCallMeUserPhoneInfos, but from a
     * separate native source.
     */
    public MeetingInfoProtos.UserPhoneInfoList getUserPhoneInfos() {
        byte[] data = getUserPhoneInfosImpl(mNativeHandle);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return MeetingInfoProtos.UserPhoneInfoList.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public String getVanityMeetingID() {
        return getVanityMeetingIDImpl(mNativeHandle);
    }

    /**
     * The three watermark settings come back as raw ints; this class maps none of them to
     * constants or ranges.
     */
    public int getWaterMarkerCoverType() {
        return getWaterMarkerCoverTypeImpl(mNativeHandle);
    }

    public int getWaterMarkerOpacityLevel() {
        return getWaterMarkerOpacityLevelImpl(mNativeHandle);
    }

    public int getWaterMarkerVisibleOnType() {
        return getWaterMarkerVisibleOnTypeImpl(mNativeHandle);
    }

    /**
     * The three webinar disclaimers return CustomizeInfo objects, like the join and recording
     * ones; each comes from its own native method.
     */
    public CustomizeInfo getWebinarPanelistJoinDisclaimer() {
        return getWebinarPanelistJoinDisclaimerImpl(mNativeHandle);
    }

    public CustomizeInfo getWebinarPromoteDisclaimer() {
        return getWebinarPromoteDisclaimerImpl(mNativeHandle);
    }

    public CustomizeInfo getWebinarUnmuteAttendeeDisclaimer() {
        return getWebinarUnmuteAttendeeDisclaimerImpl(mNativeHandle);
    }

    public int getWillLaunchReason() {
        return getWillLaunchReasonImpl(mNativeHandle);
    }

    /**
     * The only getter here that hands its native bytes straight to the caller without parsing, so
     * the caller decides how to read them and must handle a null or empty array.
     */
    public byte[] getZappSidecarInfo() {
        return getZappSidecarInfoImpl(mNativeHandle);
    }

    public String getZoomEventsLivestreamLabel() {
        return getZoomEventsLivestreamLabelImpl(mNativeHandle);
    }

    public boolean inSilentMode() {
        return inSilentModeImpl(mNativeHandle);
    }

    public boolean is3rdNotSetScheduleTime() {
        return is3rdNotSetScheduleTimeImpl(mNativeHandle);
    }

    /**
     * The three attendee question checks are separate native calls, each returning its own
     * boolean.
     */
    public boolean isAllowAttendeeAnswerQuestionChangable() {
        return isAllowAttendeeAnswerQuestionChangableImpl(mNativeHandle);
    }

    public boolean isAllowAttendeeUpvoteQuestionChangable() {
        return isAllowAttendeeUpvoteQuestionChangableImpl(mNativeHandle);
    }

    public boolean isAllowAttendeeViewAllQuestionChangable() {
        return isAllowAttendeeViewAllQuestionChangableImpl(mNativeHandle);
    }

    /**
     * This is a third add check alongside canAddVBImageVideo above; each is a separate native
     * query, and this class does not reconcile them.
     */
    public boolean isAllowUserAddVBItems() {
        return isAllowUserAddVBItemsImpl(mNativeHandle);
    }

    public boolean isAllowViewFullTranscriptEnabled() {
        return isAllowViewFullTranscriptEnabledImpl(mNativeHandle);
    }

    public boolean isAnnoationOff() {
        return isAnnoationOffImpl(mNativeHandle);
    }

    public boolean isAttendeeAnnotationLocked() {
        return isAttendeeAnnotationLockedImpl(mNativeHandle);
    }

    public boolean isAttendeeTollFreeCallOutEnabled() {
        return isAttendeeTollFreeCallOutEnabledImpl(mNativeHandle);
    }

    public boolean isAudioOnlyMeeting() {
        return isAudioOnlyMeetingImpl(mNativeHandle);
    }

    public boolean isAudioWatermarkEnabled() {
        return isAudioWatermarkEnabledImpl(mNativeHandle);
    }

    public boolean isAutoCMRForbidManualStop() {
        return isAutoCMRForbidManualStopImpl(mNativeHandle);
    }

    public boolean isAutoShowJoinAudioDialogEnabled() {
        return isAutoShowJoinAudioDialogEnabledImpl(mNativeHandle);
    }

    /**
     * The storage-service checks take an int value that is forwarded unchanged; the class gives it
     * no meaning and defines no constants for it.
     */
    public boolean isBoxInMeetingOn(int value) {
        return isBoxInMeetingOnImpl(mNativeHandle, value);
    }

    public boolean isBrandingMeeting() {
        return isBrandingMeetingImpl(mNativeHandle);
    }

    public boolean isCMRRecordingOnAnnotationLegalNoticeAvailable() {
        return isCMRRecordingOnAnnotationLegalNoticeAvailableImpl(mNativeHandle);
    }

    public boolean isCall() {
        return isCallImpl(mNativeHandle);
    }

    public boolean isChangeMeetingTopicEnabled() {
        return isChangeMeetingTopicEnabledImpl(mNativeHandle);
    }

    /**
     * isChatDLPEnabled here and isChatDisabledByDlp near the end are distinct native calls; this
     * class derives neither from the other.
     */
    public boolean isChatDLPEnabled() {
        return isChatDLPEnabledImpl(mNativeHandle);
    }

    public boolean isChatOff() {
        return isChatOffImpl(mNativeHandle);
    }

    public boolean isClosedCaptionLegalNoticeAvailable() {
        return isClosedCaptionLegalNoticeAvailableImpl(mNativeHandle);
    }

    public boolean isClosedCaptionOn() {
        return isClosedCaptionOnImpl(mNativeHandle);
    }

    public boolean isCombineWaitingForHostAndWaitingRoomEnabled() {
        return isCombineWaitingForHostAndWaitingRoomEnabledImpl(mNativeHandle);
    }

    public boolean isConfUserLogin() {
        return isConfUserLoginImpl(mNativeHandle);
    }

    public boolean isDirectShareClient() {
        return isDirectShareClientImpl(mNativeHandle);
    }

    public boolean isDirectStart() {
        return isDirectStartImpl(mNativeHandle);
    }

    public boolean isDropBoxInMeetingOn(int value) {
        return isDropBoxInMeetingOnImpl(mNativeHandle, value);
    }

    public boolean isE2EEncMeeting() {
        return isE2EEncMeetingImpl(mNativeHandle);
    }

    public boolean isEnableMeetingFocusMode() {
        return isEnableMeetingFocusModeImpl(mNativeHandle);
    }

    public boolean isFilterTWEmojiEnabled() {
        return isFilterTWEmojiEnabledImpl(mNativeHandle);
    }

    public boolean isForceEnableVideoVirtualBkgnd() {
        return isForceEnableVideoVirtualBkgndImpl(mNativeHandle);
    }

    /**
     * isGREnable and isGRSupported are separate native calls that this class does not combine, so
     * a caller wanting both must check each.
     */
    public boolean isGREnable() {
        return isGREnableImpl(mNativeHandle);
    }

    public boolean isGRSupported() {
        return isGRSupportedImpl(mNativeHandle);
    }

    public boolean isGoogleDriveInMeeting(int value) {
        return isGoogleDriveInMeetingImpl(mNativeHandle, value);
    }

    public boolean isGovEnvironment() {
        return isGovEnvironmentImpl(mNativeHandle);
    }

    public boolean isHighlightGuestFeatureEnabled() {
        return isHighlightGuestFeatureEnabledImpl(mNativeHandle);
    }

    public boolean isHostOnlyCMREnabled() {
        return isHostOnlyCMREnabledImpl(mNativeHandle);
    }

    public boolean isHostRenameWaitingRoomAttendeesEnabled() {
        return isHostRenameWaitingRoomAttendeesEnabledImpl(mNativeHandle);
    }

    public boolean isInGreenRoom() {
        return isInGreenRoomImpl(mNativeHandle);
    }

    public boolean isInVideoCompanionMode() {
        return isInVideoCompanionModeImpl(mNativeHandle);
    }

    public boolean isInstantMeeting() {
        return isInstantMeetingImpl(mNativeHandle);
    }

    public boolean isJoinWithoutVideoByForceVB() {
        return isJoinWithoutVideoByForceVBImpl(mNativeHandle);
    }

    public boolean isKubiEnabled() {
        return isKubiEnabledImpl(mNativeHandle);
    }

    public boolean isLTTTextLiveTranslationEnabled() {
        return isLTTTextLiveTranslationEnabledImpl(mNativeHandle);
    }

    public boolean isLeaveAssignNewHostEnabled() {
        return isLeaveAssignNewHostEnabledImpl(mNativeHandle);
    }

    public boolean isLiveTranscriptionFeatureOn() {
        return isLiveTranscriptionFeatureOnImpl(mNativeHandle);
    }

    public boolean isLocalRecordingOnAnnotationLegalNoticeAvailable() {
        return isLocalRecordingOnAnnotationLegalNoticeAvailableImpl(mNativeHandle);
    }

    public boolean isLoginUser() {
        return isLoginUserImpl(mNativeHandle);
    }

    public boolean isMMRSupportSubscribeVirtualUser() {
        return isMMRSupportSubscribeVirtualUserImpl(mNativeHandle);
    }

    public boolean isMMRSupportWaitingRoomMsg() {
        return isMMRSupportWaitingRoomMsgImpl(mNativeHandle);
    }

    public boolean isManualTranscriptionFeatureOn() {
        return isManualTranscriptionFeatureOnImpl(mNativeHandle);
    }

    public boolean isMeetingArchivingDisclaimerAvailable() {
        return isMeetingArchivingDisclaimerAvailableImpl(mNativeHandle);
    }

    public boolean isMeetingLanguageLocked() {
        return isMeetingLanguageLockedImpl(mNativeHandle);
    }

    public boolean isMeetingSupportCameraControl() {
        return isMeetingSupportCameraControlImpl(mNativeHandle);
    }

    public boolean canSetSessionBrandingAppearance(String userGuid) {
        return canSetSessionBrandingAppearanceImpl(mNativeHandle, userGuid);
    }

    /**
     * The per-user action checks start here. Each forwards the long userId with its other
     * arguments and returns the native answer, with no Java-side check that the user exists.
     */
    public boolean isSelfCanShowRenameAction(long userId) {
        return isSelfCanShowRenameActionImpl(mNativeHandle, userId);
    }

    public boolean isCanShowShareMyPronouns(long userId) {
        return isCanShowShareMyPronounsImpl(mNativeHandle, userId);
    }

    public boolean isCanShowUnShareMyPronouns(long userId) {
        return isCanShowUnShareMyPronounsImpl(mNativeHandle, userId);
    }

    public boolean isSelfCanControlSpotlightAction(int instType, long userId) {
        return isSelfCanControlSpotlightActionImpl(mNativeHandle, instType, userId);
    }

    public boolean isSelfCanShowSpotlightVideo(long userId) {
        return isSelfCanShowSpotlightVideoImpl(mNativeHandle, userId);
    }

    public boolean isCanShowMergeAudioOrVideo(int instType) {
        return isCanShowMergeAudioOrVideoImpl(mNativeHandle, instType);
    }

    public boolean isCanShowMergeAudio(long userId) {
        return isCanShowMergeAudioImpl(mNativeHandle, userId);
    }

    public boolean isCanShowSeparateAudioVideo(long userId) {
        return isCanShowSeparateAudioVideoImpl(mNativeHandle, userId);
    }

    public boolean isHostCoHostCanShowChatAction(long userId, boolean isMultiStreamUser) {
        return isHostCoHostCanShowChatActionImpl(mNativeHandle, userId, isMultiStreamUser);
    }

    /**
     * The argument order here is (isMultiStreamUser, instType, userId), while
     * isHostCohostCanCameraControl below uses (instType, userId, isMultiStreamUser); callers must
     * follow each signature.
     */
    public boolean isHostCoHostCanControlCC(boolean isMultiStreamUser, int instType, long userId) {
        return isHostCoHostCanControlCCImpl(mNativeHandle, isMultiStreamUser, instType, userId);
    }

    public boolean isHostCohostCanCameraControl(int instType, long userId, boolean isMultiStreamUser) {
        return isHostCohostCanCameraControlImpl(mNativeHandle, instType, userId, isMultiStreamUser);
    }

    public boolean isPanelistCanControltheCam(long userId) {
        return isPanelistCanControltheCamImpl(mNativeHandle, userId);
    }

    public boolean isHostCoHostCanMergeVideo(long userId) {
        return isHostCoHostCanMergeVideoImpl(mNativeHandle, userId);
    }

    public boolean isHostCoHostCanMergeAudio(long userId) {
        return isHostCoHostCanMergeAudioImpl(mNativeHandle, userId);
    }

    public boolean isHostCoHostCanSeparate(long userId) {
        return isHostCoHostCanSeparateImpl(mNativeHandle, userId);
    }

    public boolean isHostCoHostCanShowRecordLocalFile(int instType, boolean isMultiStreamUser) {
        return isHostCoHostCanShowRecordLocalFileImpl(mNativeHandle, instType, isMultiStreamUser);
    }

    public boolean isCanShowMultiPinAction(int instType, long userId) {
        return isCanShowMultiPinActionImpl(mNativeHandle, instType, userId);
    }

    public boolean isCanShowPutOnHoldAction(int instType, boolean isBOHost, boolean silentModeSupported, boolean isMultiStreamUser) {
        return isCanShowPutOnHoldActionImpl(mNativeHandle, instType, isBOHost, silentModeSupported, isMultiStreamUser);
    }

    /**
     * instType, isMultiStreamUser and userId are forwarded in that order; nothing here validates
     * userId before the native call.
     */
    public boolean isHostCoHostCanShowChangeAttendeeRole(int instType, boolean isMultiStreamUser, long userId) {
        return isHostCoHostCanShowChangeAttendeeRoleImpl(mNativeHandle, instType, isMultiStreamUser, userId);
    }

    public boolean isPanelistCanShowChat(long userId) {
        return isPanelistCanShowChatImpl(mNativeHandle, userId);
    }

    public boolean isPanelistCanShowRequestCameraControl(long userId) {
        return isPanelistCanShowRequestCameraControlImpl(mNativeHandle, userId);
    }

    public boolean isPanelistCanShowCameraControlAction(long userId) {
        return isPanelistCanShowCameraControlActionImpl(mNativeHandle, userId);
    }

    public boolean isHostCoHostActionCanUserBeMovedToWebinar(long userId) {
        return isHostCoHostActionCanUserBeMovedToWebinarImpl(mNativeHandle, userId);
    }

    public boolean isHostCoHostActionCanUserBeMovedToGR(long userId) {
        return isHostCoHostActionCanUserBeMovedToGRImpl(mNativeHandle, userId);
    }

    /**
     * Takes no arguments beyond the handle, unlike the neighbouring action checks.
     */
    public boolean isCanControlHandAction() {
        return isCanControlHandActionImpl(mNativeHandle);
    }

    /**
     * isInSilentMode is supplied by the caller rather than read here; inSilentMode above gives the
     * native value when a caller needs it.
     */
    public boolean isHostCoHostCanShowExpelAndOnHoldAction(boolean isInSilentMode, boolean isMultiStreamUser) {
        return isHostCoHostCanShowExpelAndOnHoldActionImpl(mNativeHandle, isInSilentMode, isMultiStreamUser);
    }

    /**
     * isBOHost comes from the caller and is forwarded with userId; nothing here derives it.
     */
    public boolean isCanShowSpotlightAction(boolean isBOHost, long userId) {
        return isCanShowSpotlightActionImpl(mNativeHandle, isBOHost, userId);
    }

    public boolean isMeetingSupportInvite() {
        return isMeetingSupportInviteImpl(mNativeHandle);
    }

    public boolean isMessageAndFeedbackNotifyEnabled() {
        return isMessageAndFeedbackNotifyEnabledImpl(mNativeHandle);
    }

    public boolean isMultiLanguageTranscriptionEnabled() {
        return isMultiLanguageTranscriptionEnabledImpl(mNativeHandle);
    }

    public boolean isMultiShareDisabled() {
        return isMultiShareDisabledImpl(mNativeHandle);
    }

    public boolean isNameAnnouncementVoiceEnabled() {
        return isNameAnnouncementVoiceEnabledImpl(mNativeHandle);
    }

    /**
     * Hiding the meeting number and hiding the passcode are asked separately. getMeetingId and
     * getRawMeetingPassword above do not consult these flags and return their values regardless.
     */
    public boolean isNeedHideMeetingNumber() {
        return isNeedHideMeetingNumberImpl(mNativeHandle);
    }

    public boolean isNeedHideMeetingPasscode() {
        return isNeedHideMeetingPasscodeImpl(mNativeHandle);
    }

    public boolean isNewBOEnabled() {
        return isNewBOEnabledImpl(mNativeHandle);
    }

    public boolean isNoVideoMeetingUIEnable() {
        return isNoVideoMeetingUIEnableImpl(mNativeHandle);
    }

    public boolean isOneDriveInMeetingOn(int value) {
        return isOneDriveInMeetingOnImpl(mNativeHandle, value);
    }

    public boolean isPACMeeting() {
        return isPACMeetingImpl(mNativeHandle);
    }

    /**
     * isPACTipsHasShown reads, and setPACTipsHasShown writes, through the same handle; the Java
     * side keeps no flag of its own.
     */
    public boolean isPACTipsHasShown() {
        return isPACTipsHasShownImpl(mNativeHandle);
    }

    public boolean isPMCForBackendEnabled() {
        return isPMCForBackendEnabledImpl(mNativeHandle);
    }

    public boolean isPMCNewExperienceEnabled() {
        return isPMCNewExperienceEnabledImpl(mNativeHandle);
    }

    public boolean isPSTNPassWordProtectionOn() {
        return isPSTNPassWordProtectionOnImpl(mNativeHandle);
    }

    /**
     * isConfUserLogin, isLoginUser and isPTLogin are three separate native reads; nothing in this
     * class relates their answers.
     */
    public boolean isPTLogin() {
        return isPTLoginImpl(mNativeHandle);
    }

    /**
     * This persist check and the two below, along with isPersistMeetingChatEnabled near the end,
     * are independent native calls; nothing here combines them.
     */
    public boolean isPersistEditChatDisabled() {
        return isPersistEditChatDisabledImpl(mNativeHandle);
    }

    public boolean isPersistGIFChatDisabled() {
        return isPersistGIFChatDisabledImpl(mNativeHandle);
    }

    public boolean isPersistReplyChatDisabled() {
        return isPersistReplyChatDisabledImpl(mNativeHandle);
    }

    public boolean isPhoneCall() {
        return isPhoneCallImpl(mNativeHandle);
    }

    public boolean isPlayRecordVoiceNoti() {
        return isPlayRecordVoiceNotiImpl(mNativeHandle);
    }

    public boolean isPollingLegalNoticeAvailable() {
        return isPollingLegalNoticeAvailableImpl(mNativeHandle);
    }

    public boolean isPracticeSessionFeatureOn() {
        return isPracticeSessionFeatureOnImpl(mNativeHandle);
    }

    public boolean isPrivateChatOFF() {
        return isPrivateChatOFFImpl(mNativeHandle);
    }

    public boolean isProductionStudioEnabled() {
        return isProductionStudioEnabledImpl(mNativeHandle);
    }

    public boolean isQALegalNoticeAvailable() {
        return isQALegalNoticeAvailableImpl(mNativeHandle);
    }

    public boolean isQANDAOFF() {
        return isQANDAOFFImpl(mNativeHandle);
    }

    public boolean isReportIssueEnabled() {
        return isReportIssueEnabledImpl(mNativeHandle);
    }

    public boolean isRequireEncryptionFor3rdEndpoints() {
        return isRequireEncryptionFor3rdEndpointsImpl(mNativeHandle);
    }

    public boolean isScreenShareDisabled() {
        return isScreenShareDisabledImpl(mNativeHandle);
    }

    public boolean isShareAnnotationLegalNoticeAvailable() {
        return isShareAnnotationLegalNoticeAvailableImpl(mNativeHandle);
    }

    public boolean isShareBoxComOFF() {
        return isShareBoxComOFFImpl(mNativeHandle);
    }

    public boolean isShareDesktopDisabled() {
        return isShareDesktopDisabledImpl(mNativeHandle);
    }

    public boolean isShareDropBoxOFF() {
        return isShareDropBoxOFFImpl(mNativeHandle);
    }

    public boolean isShareGoogleDriveOFF() {
        return isShareGoogleDriveOFFImpl(mNativeHandle);
    }

    public boolean isShareOneDriveOFF() {
        return isShareOneDriveOFFImpl(mNativeHandle);
    }

    public boolean isShareOnlyMeeting() {
        return isShareOnlyMeetingImpl(mNativeHandle);
    }

    public boolean isSharePointInMeetingOn(int value) {
        return isSharePointInMeetingOnImpl(mNativeHandle, value);
    }

    public boolean isSignedInUserMeetingOn() {
        return isSignedInUserMeetingOnImpl(mNativeHandle);
    }

    public boolean isSpecificDomainBlockMeeting() {
        return isSpecificDomainBlockMeetingImpl(mNativeHandle);
    }

    public boolean isStopIncomingVideoEnabled() {
        return isStopIncomingVideoEnabledImpl(mNativeHandle);
    }

    public boolean isSupportAdvancedPollEnabled() {
        return isSupportAdvancedPollEnabledImpl(mNativeHandle);
    }

    public boolean isSupportCallIn() {
        return isSupportCallInImpl(mNativeHandle);
    }

    public boolean isSupportComposeLiveURLByUTK() {
        return isSupportComposeLiveURLByUTKImpl(mNativeHandle);
    }

    public boolean isSupportConfidentialWaterMarker() {
        return isSupportConfidentialWaterMarkerImpl(mNativeHandle);
    }

    public boolean isSupportLivestreamToZoomEventLobby() {
        return isSupportLivestreamToZoomEventLobbyImpl(mNativeHandle);
    }

    public boolean isTeamChatEnabled() {
        return isTeamChatEnabledImpl(mNativeHandle);
    }

    public boolean isUnencryptedDataPromptEnabled() {
        return isUnencryptedDataPromptEnabledImpl(mNativeHandle);
    }

    /**
     * Each video flag here is its own native call; none is derived from another in Java.
     */
    public boolean isVideoFeatureForbidden() {
        return isVideoFeatureForbiddenImpl(mNativeHandle);
    }

    public boolean isVideoOn() {
        return isVideoOnImpl(mNativeHandle);
    }

    public boolean isVideoVirtualBkgndEnabled() {
        return isVideoVirtualBkgndEnabledImpl(mNativeHandle);
    }

    public boolean isVideoVirtualBkgndLocked() {
        return isVideoVirtualBkgndLockedImpl(mNativeHandle);
    }

    public boolean isWBFeatureOFF() {
        return isWBFeatureOFFImpl(mNativeHandle);
    }

    public boolean isWaterMarkerEnabled() {
        return isWaterMarkerEnabledImpl(mNativeHandle);
    }

    public boolean isWebClientSignedInUserMeetingOn() {
        return isWebClientSignedInUserMeetingOnImpl(mNativeHandle);
    }

    public boolean isWebViewWhiteboardEnabled() {
        return isWebViewWhiteboardEnabledImpl(mNativeHandle);
    }

    public boolean isWebinar() {
        return isWebinarImpl(mNativeHandle);
    }

    public boolean isWebinarBOSupported() {
        return isWebinarBOSupportedImpl(mNativeHandle);
    }

    public boolean isWebinarEmojiReactionEnabled() {
        return isWebinarEmojiReactionEnabledImpl(mNativeHandle);
    }

    public boolean isZappSidecarEnabled() {
        return isZappSidecarEnabledImpl(mNativeHandle);
    }

    /**
     * Each need... check from here on returns the native boolean for one prompt. This class
     * imposes no order on them, so the caller decides the sequence in which prompts are handled.
     */
    public boolean needAuthenticateMyIdp() {
        return needAuthenticateMyIdpImpl(mNativeHandle);
    }

    public boolean needConfirmGDPR() {
        return needConfirmGDPRImpl(mNativeHandle);
    }

    public boolean needConfirmVideoPrivacyWhenJoinMeeting() {
        return needConfirmVideoPrivacyWhenJoinMeetingImpl(mNativeHandle);
    }

    public boolean needPromptArchiveDisclaimer() {
        return needPromptArchiveDisclaimerImpl(mNativeHandle);
    }

    public boolean needPromptBrandingPreview() {
        return needPromptBrandingPreviewImpl(mNativeHandle);
    }

    public boolean needPromptCannotJoinDifferentMeeting() {
        return needPromptCannotJoinDifferentMeetingImpl(mNativeHandle);
    }

    public boolean needPromptChinaMeetingPrivacy() {
        return needPromptChinaMeetingPrivacyImpl(mNativeHandle);
    }

    public boolean needPromptGuestParticipantLoginWhenJoin() {
        return needPromptGuestParticipantLoginWhenJoinImpl(mNativeHandle);
    }

    public boolean needPromptInputScreenName() {
        return needPromptInputScreenNameImpl(mNativeHandle);
    }

    public boolean needPromptJoinMeetingDisclaimer() {
        return needPromptJoinMeetingDisclaimerImpl(mNativeHandle);
    }

    public boolean needPromptJoinWebinarDisclaimer() {
        return needPromptJoinWebinarDisclaimerImpl(mNativeHandle);
    }

    public boolean needPromptLiveStreamDisclaimer() {
        return needPromptLiveStreamDisclaimerImpl(mNativeHandle);
    }

    public boolean needPromptLoginWhenJoin() {
        return needPromptLoginWhenJoinImpl(mNativeHandle);
    }

    public boolean needPromptOnZoomJoinDisclaimer() {
        return needPromptOnZoomJoinDisclaimerImpl(mNativeHandle);
    }

    public boolean needPromptOnZoomSummitPreview() {
        return needPromptOnZoomSummitPreviewImpl(mNativeHandle);
    }

    public boolean needPromptStartRecordingDisclaimer() {
        return needPromptStartRecordingDisclaimerImpl(mNativeHandle);
    }

    public boolean needPromptUnmuteAudioPrivacyWhenJoinMeeting() {
        return needPromptUnmuteAudioPrivacyWhenJoinMeetingImpl(mNativeHandle);
    }

    public boolean needPromptViewBOActDisclaimer() {
        return needPromptViewBOActDisclaimerImpl(mNativeHandle);
    }

    /**
     * This is read separately from isWaterMarkerEnabled; neither call depends on the other here.
     */
    public boolean needShowPresenterNameToWaterMark() {
        return needShowPresenterNameToWaterMarkImpl(mNativeHandle);
    }

    public boolean needUserConfirmToJoinOrStartMeeting() {
        return needUserConfirmToJoinOrStartMeetingImpl(mNativeHandle);
    }

    public boolean notSupportTelephony() {
        return notSupportTelephonyImpl(mNativeHandle);
    }

    public boolean notSupportVoIP() {
        return notSupportVoIPImpl(mNativeHandle);
    }

    /**
     * playChimeByDefault and playChimeInHostSideOnly are independent native reads; the Java side
     * does not combine them into one decision.
     */
    public boolean playChimeByDefault() {
        return playChimeByDefaultImpl(mNativeHandle);
    }

    public boolean playChimeInHostSideOnly() {
        return playChimeInHostSideOnlyImpl(mNativeHandle);
    }

    /**
     * countryCode is forwarded unchanged; no format check is done in Java.
     */
    public void saveCountryCodeToLocal(String countryCode) {
        saveCountryCodeToLocalImpl(mNativeHandle, countryCode);
    }

    /**
     * The ParamsList object goes to the native side as is, and this class keeps no reference to
     * it.
     */
    public void setAppContextParams(ParamsList paramsList) {
        setAppContextParamsImpl(mNativeHandle, paramsList);
    }

    public void setPACTipsHasShown(boolean enable) {
        setPACTipsHasShownImpl(mNativeHandle, enable);
    }

    public boolean supportPutUserinWaitingListUponEntryFeature() {
        return supportPutUserinWaitingListUponEntryFeatureImpl(mNativeHandle);
    }

    public boolean isHostChatToWaitingRoomDisabled() {
        return isHostChatToWaitingRoomDisabledImpl(mNativeHandle);
    }

    /**
     * The meeting-chat legal notice checks here, split by local recording, CMR recording and
     * archive, are separate native calls; a caller wanting all of them must make each call.
     */
    public boolean isMeetingChatLegalNoticeAvailable() {
        return isMeetingChatLegalNoticeAvailableImpl(mNativeHandle);
    }

    public boolean isLocalRecordingOnMeetingChatLegalNoticeAvailable() {
        return isLocalRecordingOnMeetingChatLegalNoticeAvailableImpl(mNativeHandle);
    }

    public boolean isCMRRecordingOnMeetingChatLegalNoticeAvailable() {
        return isCMRRecordingOnMeetingChatLegalNoticeAvailableImpl(mNativeHandle);
    }

    public boolean isArchiveOnMeetingChatLegalNoticeAvailable() {
        return isArchiveOnMeetingChatLegalNoticeAvailableImpl(mNativeHandle);
    }

    public boolean isMeetingSupportDelete() {
        return isMeetingSupportDeleteImpl(mNativeHandle);
    }

    public boolean isPersistMeetingChatEnabled() {
        return isPersistMeetingChatEnabledImpl(mNativeHandle);
    }

    public boolean isPersistReactionChatEnable() {
        return isPersistReactionChatEnableImpl(mNativeHandle);
    }

    public boolean isSaveChatOFF() {
        return isSaveChatOFFImpl(mNativeHandle);
    }

    public boolean isWaitingRoomChatEnabled() {
        return isWaitingRoomChatEnabledImpl(mNativeHandle);
    }

    public boolean isMeetingSupportSilentMode() {
        return isMeetingSupportSilentModeImpl(mNativeHandle);
    }

    public boolean isAllowAttendeeOrWaitingRoomerChat() {
        return isAllowAttendeeOrWaitingRoomerChatImpl(mNativeHandle);
    }

    public boolean isChatDisabledByDlp() {
        return isChatDisabledByDlpImpl(mNativeHandle);
    }

    /**
     * The save-chat privilege is a raw int with no mapping in this class; it sits next to the
     * boolean isSaveChatOFF.
     */
    public int getSaveChatPrivilege() {
        return getSaveChatPrivilegeImpl(mNativeHandle);
    }

    public long getChatMessageItemByID(String messageId) {
        // Returns the raw native handle of the message rather than a wrapper. Unlike getUserById,
        // a zero handle is passed on as 0 rather than turned into null.
        return getChatMessageItemByIDImpl(mNativeHandle, messageId);
    }

    /**
     * The unread count comes from the native side on each call; the Java side keeps no counter.
     */
    public int getUnreadChatCount() {
        return getUnreadChatCountImpl(mNativeHandle);
    }

    public CmmUser getUserById(long userId) {
        long handle = getUserByIdImpl(mNativeHandle, userId);
        // A zero handle gives null. Otherwise a new CmmUser wraps the handle, so repeated lookups
        // of the same userId give separate wrapper objects.
        return handle == 0 ? null : new CmmUser(handle);
    }

    public int getMeetingScore() {
        return getMeetingScoreImpl(mNativeHandle);
    }

    public boolean isDisplayWebinarChatSettingEnabled() {
        return isDisplayWebinarChatSettingEnabledImpl(mNativeHandle);
    }

    public boolean isPollingEnabled() {
        return isPollingEnabledImpl(mNativeHandle);
    }

    public boolean isLiveStreamEnabled() {
        return isLiveStreamEnabledImpl(mNativeHandle);
    }

    /**
     * These natives are declared late in the class. In Java, where a native method is declared
     * does not matter; only its name and signature count for linking.
     */
    private native byte[] getConfJoinerVideoAudioStatusImpl(long nativeHandle);
    private native boolean isNameTagEnabledImpl(long nativeHandle);

    public ConfAppProtos.ConfJoinerVideoAudioStatus getConfJoinerVideoAudioStatus() {
        // Parsed by the same rule as the other byte getters: null for null or empty bytes or for a
        // parse exception.
        byte[] data = getConfJoinerVideoAudioStatusImpl(mNativeHandle);
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return ConfAppProtos.ConfJoinerVideoAudioStatus.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    public boolean isNameTagEnabled() {
        return isNameTagEnabledImpl(mNativeHandle);
    }

    /**
     * The config is handed to the native side as a Java object rather than as bytes; nothing here
     * checks it for null.
     */
    private native boolean setSessionBrandingAppearanceImpl(long nativeHandle, CmmSessionBrandingAppearanceConfig config);

    public boolean setSessionBrandingAppearance(CmmSessionBrandingAppearanceConfig config) {
        return setSessionBrandingAppearanceImpl(mNativeHandle, config);
    }

    private native boolean isAllowUserRejoinAfterRemoveImpl(long nativeHandle);

    public boolean isAllowUserRejoinAfterRemove() {
        return isAllowUserRejoinAfterRemoveImpl(mNativeHandle);
    }
}
