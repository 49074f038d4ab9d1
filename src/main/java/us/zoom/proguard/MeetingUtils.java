package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.cmmlib.AppUtil;
import com.belrozo.videobox.ConfActivityNormal;
import com.belrozo.videobox.ConfService;
import com.belrozo.videobox.CountryCodeItem;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.CustomizeInfo;
import com.belrozo.videobox.confapp.InterpretationMgr;
import com.belrozo.videobox.confapp.RecordMgr;
import com.belrozo.videobox.confapp.SignInterpretationMgr;
import com.belrozo.videobox.confapp.TipMessageType;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.ZoomRaiseHandInWebinar;
import com.belrozo.videobox.confapp.component.ZMConfComponentMgr;
import com.belrozo.videobox.confapp.gr.CmmGREventSink;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.ConfParams;
import com.belrozo.videobox.confapp.meeting.SelectHostItem;
import com.belrozo.videobox.confapp.meeting.audio.ZmAudioMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.chat.ZmChatMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.confapp.meeting.confhelper.ZmConfMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.plist.ZmPListMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.share.ZmShareMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.userhelper.ZmCmmUserMultiHelper;
import com.belrozo.videobox.confapp.qa.ZoomQABuddy;
import com.belrozo.videobox.confapp.qa.ZoomQAComponent;
import com.belrozo.videobox.conference.jni.CmmMasterUserList;
import com.belrozo.videobox.conference.jni.confinst.IConfContext;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;
import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfInst;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.conference.jni.confinst.ZmBoMasterConfInst;
import com.belrozo.videobox.conference.jni.ltt.multiHelper.ZmLTTMultiInstHelper;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;
import com.belrozo.videobox.conference.ui.ZmFoldableConfActivity;
import com.belrozo.videobox.fragment.ConfPMCChatLauncher;
import com.belrozo.videobox.plist.scene.ZmPListSceneHelper;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.delegate.PTAppDelegation;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;
import com.belrozo.videobox.util.ZMPolicyDataHelper;
import com.belrozo.videobox.view.ConfChatAttendeeItem;
import com.belrozo.videobox.view.ConfPListItem;
import com.belrozo.videobox.view.tips.TipType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import com.google.protobuf.InvalidProtocolBufferException;
import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.module.api.chat.IChatService;
import us.zoom.module.api.polling.IZmPollingService;
import us.zoom.module.api.qa.IZmQAService;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class MeetingUtils {

    private static final String TAG = "ZmMeetingUtils";

    private static final int TYPE_NONE = 0;
    private static final int TYPE_CALL = 1;
    private static final int TYPE_SHARE = 1 << 1;

    private static final int FLAG_4 = 1 << 2;
    private static final int FLAG_8 = 1 << 3;
    private static final int FLAG_16 = 1 << 4;
    private static final int FLAG_32 = 1 << 5;
    private static final int FLAG_64 = 1 << 6;
    private static final int FLAG_128 = 1 << 7;

    public static final long FLAG_BIT_1 = 1L;
    public static final long FLAG_BIT_2 = 2L;
    public static final long FLAG_BIT_8 = 1L << 3;
    public static final long FLAG_BIT_16 = 1L << 4;
    public static final long FLAG_BIT_32 = 1L << 5;
    public static final long FLAG_BIT_512 = 1L << 9;
    public static final long FLAG_BIT_16777216 = 1L << 24;
    public static final long FLAG_BIT_67108864 = 1L << 26;

    private MeetingUtils() {
    }

    public static String getIdpLearnMoreLink() {
        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        if (context == null) {
            return "";
        }
        return context.getIdpLearnMoreLink();
    }

    public static String getZoomEventsLivestreamLabelText() {
        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        return context == null ? "" : StringUtils.safeString(context.getZoomEventsLivestreamLabel());
    }

    public static boolean isCaptionsEnabled() {
        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        return context != null && context.isClosedCaptionOn();
    }

    public static boolean isMultiLanguageTranscriptionEnabled() {
        final IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        if (context == null) {
            return false;
        }
        return context.isMultiLanguageTranscriptionEnabled();
    }

    public static String getInviteLink() {
        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        if (context == null) {
            return "";
        }
        MeetingInfoProtos.MeetingInfoProto meetingInfoProto = context.getMeetingItem();
        if (meetingInfoProto == null) {
            return "";
        }
        return StringUtils.safeString(meetingInfoProto.getJoinMeetingUrlForInvite());
    }

    /**
     * Only for attendees in a view-only meeting; other callers are reported. A null status does
     * not block the check, only a hidden raise hand does.
     */
    public static boolean isMyHandRaisedInWebinar() {
        if (!ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
            IllegalStateReporter.report("I am not attendee, cannot call this method!");
            return false;
        }
        ZoomQAComponent qaComponent = ZoomQAComponentProvider.getQAComponent2();
        if (qaComponent == null) {
            return false;
        }
        String myJid = qaComponent.getMyJID();
        if (StringUtils.isEmptyOrNull(myJid)) {
            return false;
        }
        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confStatus != null && !confStatus.isShowRaiseHand()) {
            return false;
        }
        ZoomRaiseHandInWebinar raiseHandApi = ConfInstMgr.getInstance().getDefaultConfInst().getRaiseHandAPIObj();
        if (raiseHandApi == null) {
            return false;
        }
        return raiseHandApi.getRaisedHandStatus(myJid);
    }

    public static ConfAppProtos.CTAItemInfo getActiveCtaItemInfo() {
        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confStatus == null) {
            return null;
        }
        byte[] conBytes = confStatus.getLatestActivateCTAItemInfo();
        if (conBytes == null) {
            return null;
        }
        try {
            return ConfAppProtos.CTAItemInfo.parseFrom(conBytes);
        } catch (InvalidProtocolBufferException e) {
            ZMLog.i(TAG, StringBuilderHelper.createStringBuilder("getLatestActivateCTAItemInfo error:").append(e.getMessage()).toString());
            return null;
        }
    }

    public static boolean isNoVideoMeetingUIEnabled() {
        if (!ConfInstMgr.getInstance().getDefaultConfInst().isNoVideoMeeting()) {
            return false;
        }
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return false;
        }
        return confContext.isNoVideoMeetingUIEnable();
    }

    public static String getLiveStreamName() {
        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confStatus != null && confStatus.isLiveOn()) {
            int channelCount = confStatus.getLiveChannelsCount();
            for (int i = 0; i < channelCount; i++) {
                if (confStatus.isLiveChannelsOn(i)) {
                    return confStatus.getLiveChannelsName(i);
                }
            }
        }
        return "";
    }

    public static boolean isPSTNOnlyUseOwnTelephone() {
        return isPSTNOnlyUseTelephone() && isPSTNUseOwnPhoneNumber();
    }

    public static String getLiveChannelUrl() {
        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confStatus != null && confStatus.isLiveOn()) {
            int channelCount = confStatus.getLiveChannelsCount();
            for (int i = 0; i < channelCount; i++) {
                if (confStatus.isLiveChannelsOn(i)) {
                    return confStatus.getLiveChannelUrL(i);
                }
            }
        }
        return "";
    }

    public static boolean isPptShare() {
        return ZmShareMultiInstHelper.getInstance().getSettingsByInstType()
                .isPPTShare(ZmCommonShareUtils.getActiveShareConfInstType());
    }

    public static int[] getLegalNoticeQuestionStringIds() {
        return new int[]{!isRecording() ? R.string.zm_legal_notice_question_transcription_260953
                : R.string.zm_legal_notice_question_transcription_recording_320898,
                ConfInstMgr.getInstance().getDefaultConfInst().canSaveCCForLegalNotice()
                        ? R.string.zm_legal_notice_tip_transcription_can_saving_320898
                        : R.string.zm_legal_notice_tip_transcription_disabled_saving_320898};
    }

    public static boolean isPSTNHideInviteByPhone() {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext != null) {
            MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
            if (meetingItem != null) {
                ZMLog.d("ZmMeetingUtilsAudio", StringBuilderHelper.createStringBuilder("isPSTNHideInviteByPhone()==")
                        .append(meetingItem.getPstnHideInviteByPhone()).toString());
                return meetingItem.getPstnHideInviteByPhone();
            }
        }
        return false;
    }

    public static String getMeetingHostName() {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return "";
        }
        MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
        if (meetingItem == null) {
            return "";
        }
        String hostName = meetingItem.getMeetingHostName();
        return hostName != null ? hostName : "";
    }

    public static boolean isPSTNJoinWithZoomClientOnly() {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext != null) {
            MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
            if (meetingItem != null) {
                ZMLog.d("ZmMeetingUtilsAudio", StringBuilderHelper.createStringBuilder("isPSTNJoinWithZoomClientOnly()==")
                        .append(meetingItem.getPSTNJoinWithZoomClientOnly()).toString());
                return meetingItem.getPSTNJoinWithZoomClientOnly();
            }
        }
        return false;
    }

    /**
     * Always empty inside a breakout room.
     */
    public static String getMeetingPassword() {
        if (ConfHelper.isInBOMeeting()) {
            return "";
        }
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return "";
        }
        return StringUtils.safeString(confContext.getRawMeetingPassword());
    }

    public static boolean isPSTNOnlyUseTelephone() {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext != null) {
            MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
            if (meetingItem != null) {
                ZMLog.d("ZmMeetingUtilsAudio", StringBuilderHelper.createStringBuilder("isPSTNOnlyUseTelephone()==")
                        .append(meetingItem.getPstnOnlyUseTelephone()).toString());
                return meetingItem.getPstnOnlyUseTelephone();
            }
        }
        return false;
    }

    /**
     * Without a topic, the name is built from the current user's screen name; no user gives an
     * empty string.
     */
    public static String getMeetingTopicDisplay() {
        String topic = ConfInstMgr.getInstance().getDefaultConfInst().getMeetingTopic();
        if (!StringUtils.isEmptyOrNull(topic)) {
            return topic;
        }
        CmmUser myself = ConfInstMgr.getInstance().getCurrentConfInst().getMyself();
        if (myself == null) {
            return "";
        }
        return StringUtils.safeString(String.format(
                VideoBoxApplication.getNonNullInstance().getString(R.string.zm_mi_meeting_topic_name_105983),
                myself.getScreenName()));
    }

    public static boolean isCallMeEnabled() {
        return MeetingCommonUtils.isCallMeEnabled2();
    }

    public static String getMyIdpType() {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return "";
        }
        return StringUtils.safeString(confContext.getMyIdpType());
    }

    public static boolean isPSTNUseOwnPhoneNumber() {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext != null) {
            MeetingInfoProtos.MeetingInfoProto meetingItem = confContext.getMeetingItem();
            if (meetingItem != null) {
                ZMLog.d("ZmMeetingUtilsAudio", StringBuilderHelper.createStringBuilder("isPSTNUseOwnPhoneNumber()==")
                        .append(meetingItem.getPstnUseOwnPhoneNumber()).toString());
                return meetingItem.getPstnUseOwnPhoneNumber();
            }
        }
        return false;
    }

    public static String getMyPronouns() {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return "";
        }
        return confContext.getMyPronouns();
    }

    public static boolean hasCallMePhoneList() {
        return getUserPhoneInfoList() != null && isCallMeEnabled();
    }

    public static int getQABadgeCount() {
        IZmQAService service = MainThreadFacade.getInstance().getService(IZmQAService.class);
        if (service != null) {
            // hosts see open questions, attendees see their unread answered questions
            if (ConfHelper.isSceneMyselfHostCoHost()) {
                return service.getOpenQuestionCount();
            }
            return service.getUnReadAnsweredQuestionCount();
        }
        ErrorReporter.reportNullPointer("ZmBridge.getInstance(IZmQAService).getService(IZmQAService) not found");
        return 0;
    }

    public static boolean isPollButtonVisible() {
        if (!GRMgr.getInstance().isInGR() && PreferenceUtil.readBooleanValue("sdk_meeting_hidden_poll", false)) {
            return false;
        }
        final IZmPollingService service = MainThreadFacade.getInstance().getService(IZmPollingService.class);
        if (service != null) {
            return service.isPollButtonVisible();
        }
        ErrorReporter.reportNullPointer("ZmBridge.getInstance().getService not found");
        return false;
    }

    /**
     * Returns {participant count, silent-mode count}; only the E2EE path fills the second value,
     * the others return 0 there.
     */
    public static int[] getParticipantCounts() {
        boolean isWebinar = ConfHelper.isWebinar();
        boolean isE2EEncMeeting = ConfHelper.isE2EEncMeeting();
        ZMLog.d(TAG, " isWebinar==" + isWebinar + " isE2EEncMeeting==" + isE2EEncMeeting);
        // Webinar counting applies only outside new breakout rooms; inside them the normal path is
        // used.
        if (isWebinar && !BoServiceHelper.isInNewBoMeeting()) {
            return getWebinarParticipantCounts();
        }
        if (isE2EEncMeeting) {
            return getParticipantCountsWithWebinar();
        }
        return getParticipantCountsInternal();
    }

    public static boolean canUseProductionStudio() {
        if (!ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
            ZMLog.d(TAG, "isProductionStudioEnabled() return false, !isViewOnlyMeeting()");
            return false;
        }

        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            ZMLog.d(TAG, "isProductionStudioEnabled() return false, confContext == null");
            return false;
        }

        if (!confContext.isProductionStudioEnabled()) {
            ZMLog.d(TAG, "isProductionStudioEnabled() return false, !isProductionStudioEnabled()");
            return false;
        }

        ZMLog.d(TAG, "isProductionStudioEnabled() return true");
        return true;
    }

    public static PollStateInfo getActivePollStatus() {
        IZmPollingService service = MainThreadFacade.getInstance().getService(IZmPollingService.class);
        if (service != null) {
            return service.getActivePollStatusInfo();
        }
        ErrorReporter.reportNullPointer("ZmBridge.getInstance().getService not found");
        return null;
    }

    public static boolean isPmcChatEnabled() {
        IChatService service = MainThreadFacade.getInstance().getService(IChatService.class);
        final IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        return !BoServiceHelper.isInNewBoMeeting() && !ZmChatMultiInstHelper.getInstance().isWebinar() && context != null
                && context.isPMCNewExperienceEnabled() && service != null && service.isEnabled();
    }

    /**
     * Takes the last path part and appends the separator; example a/b/rec gives rec/.
     */
    public static String getCurrentRecordingFolderName() {
        RecordMgr recordMgr = ConfInstMgr.getInstance().getCurrentConfInst().getRecordMgr();
        if (recordMgr != null) {
            String recPath = recordMgr.getCurrentRecPath();
            if (recPath == null) {
                return "";
            }
            return recPath.substring(recPath.lastIndexOf("/") + 1) + File.separator;
        }
        return "";
    }

    public static boolean isSignInterpretationEnabled() {
        SignInterpretationMgr signInterpretationMgr = ConfInstMgr.getInstance().getDefaultConfInst().getSignInterpretationObj();
        if (signInterpretationMgr == null) {
            return false;
        }
        return signInterpretationMgr.isInterpretationEnabled();
    }

    public static String getSavedCountryCode() {
        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        if (context == null) {
            return "";
        }
        String savedCountryCode = context.getSavedCountryCode();
        ZMLog.i(TAG, StringConcatHelper.concat("getSavedCountryCode: savedCountryId: ", savedCountryCode));
        return savedCountryCode;
    }

    public static boolean isHostedSignLanguageInterpretation() {
        if (GRMgr.getInstance().isInGR()) {
            return false;
        }
        return ConfHelper.isSignLanguageInterpreter();
    }

    public static String getUpgradeUrl() {
        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        return context != null ? context.getUpgradeUrl() : null;
    }

    public static boolean canUseMeetingFeature() {
        return ConfConnectionHelper.isConnected() && !ConfHelper.isInBOMeeting() && !GRMgr.getInstance().isInGR();
    }

    /**
     * Used for the E2EE breakout room count; it decides on-hold exclusion itself and always
     * excludes green room users.
     */
    private static byte[] buildDefaultUserFilterFlags() {
        ConfAppProtos.UserFilterFlags.Builder userFilterFlagsBuilder;
        try {
            userFilterFlagsBuilder = ConfAppProtos.UserFilterFlags.newBuilder();
        } catch (Exception e) {
            ZMLog.i(TAG, ExceptionMessageUtils.appendMessage(e, StringBuilderHelper.createStringBuilder("ZMJoinById Exception e==")));
            userFilterFlagsBuilder = null;
        }
        if (userFilterFlagsBuilder == null) {
            return null;
        }
        userFilterFlagsBuilder.setBExcludeAttendee(true);
        userFilterFlagsBuilder.setBExcludeAttendeeSpeaker(true);
        userFilterFlagsBuilder.setBExcludeMultiStreamVideo(true);
        userFilterFlagsBuilder.setBExcludeBO(!ConfHelper.isInBOMeeting());
        userFilterFlagsBuilder.setBExcludeOnHold(!ConfHelper.canSeeOnHoldUsers());
        userFilterFlagsBuilder.setBExcludeGR(true);
        return userFilterFlagsBuilder.build().toByteArray();
    }

    public static boolean isZoomEventsLobbySupported() {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        return confContext != null && confContext.isSupportLivestreamToZoomEventLobby();
    }

    public static List<MeetingInfoProtos.UserPhoneInfo> getUserPhoneInfoList() {
        return MeetingCommonUtils.getUserPhoneInfoList();
    }

    public static boolean isVideoForbidden() {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return false;
        }
        return confContext.isVideoFeatureForbidden();
    }

    public static String getWatermarkText() {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        StringBuffer buffer = new StringBuffer();
        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confContext != null && confContext.isSupportConfidentialWaterMarker() && confStatus != null
                && confStatus.isWatermarkOn()) {
            String waterMarker = confContext.getConfidentialWaterMarker();
            if (!StringUtils.isEmptyOrNull(waterMarker)) {
                buffer.append(waterMarker);
            }
        }
        return buffer.toString();
    }

    public static boolean isViewOnlyMeetingAndCannotTalk() {
        return ViewOnlyMeetingUtils.isViewOnlyMeeting2() && !isViewOnlyUserCanTalkNow();
    }

    /**
     * Adds view-only attendees to the panel count, since the filter flags exclude attendees from
     * the panel query.
     */
    private static int[] getWebinarParticipantCounts() {
        IConfInst confInst = ConfInstMgr.getInstance().getCurrentConfInst();
        int viewOnlyCount = ZmPListMultiInstHelper.getInstance().getDefaultSettings().getViewOnlyUserCount();
        int plistCount = confInst.getClientUserCountWithFlags(buildUserFilterFlags(false, false));
        ZoomQAComponent qaComponent = ZoomQAComponentProvider.getQAComponent2();
        if (qaComponent != null) {
            ZMLog.d(TAG, StringBuilderHelper.createStringBuilder(StringConcatHelper.concat("getParticipantsCount in webinar: plist = ",
                    plistCount, ", viewonly = ", viewOnlyCount, ", buddysize = ")).append(qaComponent.getBuddyCount()).toString());
        }
        int totalParticipantCount = viewOnlyCount + plistCount;
        return new int[]{totalParticipantCount, 0};
    }

    public static boolean isViewOnlyUserCanTalkNow() {
        CmmUser me = ConfUserUtil.getUserAt(1);
        return me != null && me.isViewOnlyUserCanTalk();
    }

    public static String getWebinarRegUrl() {
        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        if (context == null) {
            return "";
        }
        MeetingInfoProtos.MeetingInfoProto meetingItem = context.getMeetingItem();
        if (meetingItem == null) {
            return "";
        }
        return StringUtils.safeString(meetingItem.getWebinarRegUrl());
    }

    public static boolean isWebinarBOSupported() {
        final IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return false;
        }
        return confContext.isWebinarBOSupported();
    }

    public static ConfAppProtos.ZappSidecarInfo getZappSidecarInfo() {
        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        if (context == null) {
            return null;
        }
        byte[] sideBarInfos = context.getZappSidecarInfo();
        if (sideBarInfos == null) {
            return null;
        }
        try {
            return ConfAppProtos.ZappSidecarInfo.parseFrom(sideBarInfos);
        } catch (InvalidProtocolBufferException e) {
            ZMLog.i(TAG, StringBuilderHelper.createStringBuilder("getZappSidecarInfo error:").append(e.getMessage()).toString());
            return null;
        }
    }

    public static boolean isZrOldFlowActive() {
        return PTAppDelegation.getInstance().isPairedZRWithOldFlow() && isPairedWithZr();
    }

    /**
     * A cached label wins; without it the context label is used, then the default string when
     * empty.
     */
    public static String getLiveStreamPlatformName() {
        if (ConfDataHelper.getInstance().getZoomEventsLivestreamLabel() == null) {
            IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
            String label;
            if (confContext == null) {
                label = "";
            } else {
                label = confContext.getZoomEventsLivestreamLabel();
            }
            return StringUtils.isEmptyOrNull(label)
                    ? VideoBoxApplication.getNonNullInstance().getString(R.string.zm_lbl_zoom_events_lobby_377018)
                    : label;
        }
        return ConfDataHelper.getInstance().getZoomEventsLivestreamLabel();
    }

    public static boolean shouldShowUserJoinLeaveTip() {
        // A failed policy query counts as the tip being off.
        ZMPolicyDataHelper.BooleanQueryResult booleanQueryResult = ZMPolicyDataHelper.getInstance().queryBooleanPolicy(402);
        boolean showUserJoinLeaveTip;
        if (!booleanQueryResult.isSuccess()) {
            ZMLog.e(TAG, "queryBooleanPolicy failed");
            showUserJoinLeaveTip = false;
        } else {
            showUserJoinLeaveTip = booleanQueryResult.getResult();
        }

        if (!showUserJoinLeaveTip) {
            return false;
        }

        if (ConfInstMgr.getInstance().getDefaultConfInst().isPutOnHoldOnEntryOn()) {
            return false;
        }

        if (ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
            return false;
        }

        CmmUser me = ConfUserUtil.getUserAt(1);
        if (me != null && me.isViewOnlyUser()) {
            return false;
        }

        if (isShareTipSuppressed()) {
            return false;
        }

        return !PreferenceUtil.readBooleanValue("no_user_join_or_leave_tip", false);
    }

    public static boolean hasActivePoll() {
        if (BoServiceHelper.isInNewBoMeeting()) {
            return false;
        }
        if (!GRMgr.getInstance().isInGR() && PreferenceUtil.readBooleanValue("sdk_meeting_hidden_poll", false)) {
            return false;
        }
        IZmPollingService service = MainThreadFacade.getInstance().getService(IZmPollingService.class);
        if (service != null) {
            return service.hasActivePoll();
        }
        ErrorReporter.reportNullPointer("ZmBridge.getInstance().getService not found");
        return false;
    }

    private static int[] getParticipantCountsInternal() {
        int userCount;
        if (BoServiceHelper.isInNewBoMeeting()) {
            // In new breakout rooms the count comes from instance type 5 and ignores the remote
            // and assistant admin extras.
            userCount = ConfInstMgr.getInstance().getConfInst(5).getClientUserCountWithFlags(buildUserFilterFlags(false, true));
        } else {
            IConfInst confInst = ConfInstMgr.getInstance().getCurrentConfInst();
            IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
            boolean isRemoteAdminExisted = confStatus != null && confStatus.isRemoteAdminExisting();
            boolean isAssistantAdminExisted = confStatus != null && confStatus.isAssistantAdminExisting();
            IDefaultConfContext confContext = confInst.getConfContext();
            boolean isMMRSupportSubscribeVirtualUser = confContext != null && confContext.isMMRSupportSubscribeVirtualUser();

            // On-hold users are counted only when this user may see them, so the number matches
            // the visible list.
            if (ConfHelper.canSeeOnHoldUsers()) {
                userCount = confInst.getClientUserCountWithFlags(buildUserFilterFlags(false, true));
            } else {
                userCount = confInst.getClientUserCountWithFlags(buildUserFilterFlags(true, true));
            }

            // Admins are counted as extra users only in the main meeting; the assistant admin is
            // skipped when the server already subscribes virtual users, to avoid counting it
            // twice.
            if (!ConfHelper.isInBOMeeting()) {
                if (isRemoteAdminExisted) {
                    userCount++;
                }
                if (isAssistantAdminExisted && !isMMRSupportSubscribeVirtualUser) {
                    userCount++;
                }
            }
        }
        return new int[]{userCount, 0};
    }

    public static boolean hasSignLanguage() {
        return !StringUtils.isEmptyOrNull(ConfDataHelper.getInstance().getSignlanguageId());
    }

    public static boolean pauseCloudRecording() {
        AnnotationSettingsTracker.trackEvent(353);
        final RecordMgr recordMgr = ConfInstMgr.getInstance().getCurrentConfInst().getRecordMgr();
        return recordMgr != null && recordMgr.canControlCMR() && recordMgr.pauseCMR();
    }

    /**
     * Falls back to a lookup by userId when the item carries no user; a lookup miss passes null
     * on, which ranks the item as Others unless it is myself or displayed as host.
     */
    public static int getUserStatusItem(int instType, ConfPListItem item) {
        CmmUser itemUser = item.user;
        IConfInst confInst = ConfInstMgr.getInstance().getConfInst(instType);
        CmmUser user = itemUser == null ? confInst.getUserById(item.userId) : itemUser;
        return getUserStatusItem(item.userId, user);
    }

    /**
     * Maps a user to a sort rank (the enum ordinal), so lower ordinals sort first. Unlike
     * groupUserByStatus, myself and host are checked before the user null check, and raised hand
     * outranks cohost here.
     */
    public static int getUserStatusItem(long userId, CmmUser user) {
        ZmPListSceneHelper.StatusPListItem statusItem;
        if (ZmPListMultiInstHelper.getInstance().getSettingsByScene().isMyself(userId)) {
            statusItem = ZmPListSceneHelper.StatusPListItem.MySelf;
        } else if (ZmPListMultiInstHelper.getInstance().getSettingsByScene().isDisplayAsHost(user)) {
            statusItem = ZmPListSceneHelper.StatusPListItem.Host;
        } else if (user != null) {
            if (user.isSharingPureComputerAudio()) {
                statusItem = ZmPListSceneHelper.StatusPListItem.ComputerAudio;
            } else if (user.getRaiseHandState()) {
                statusItem = ZmPListSceneHelper.StatusPListItem.RaisedHands;
            } else if (ZmPListMultiInstHelper.getInstance().getSettingsByScene().isDisplayAsCohost(user)) {
                statusItem = ZmPListSceneHelper.StatusPListItem.Cohost;
            } else if (user.isInterpreter()) {
                statusItem = ZmPListSceneHelper.StatusPListItem.Interpreter;
            } else {
                ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
                // Audio type 2 is excluded from the unmuted group even when not muted; a null
                // audio status falls to Others.
                if (audioStatus != null && audioStatus.getAudiotype() != 2L && !audioStatus.getIsMuted()) {
                    statusItem = ZmPListSceneHelper.StatusPListItem.UnmuteAudio;
                } else {
                    statusItem = ZmPListSceneHelper.StatusPListItem.Others;
                }
            }
        } else {
            statusItem = ZmPListSceneHelper.StatusPListItem.Others;
        }
        // Reordering StatusPListItem constants changes every sort result, because the ordinal is
        // the rank.
        return statusItem.ordinal();
    }

    /**
     * Returns a conf type code: 0 audio-only call, 1 normal call, 2 share-only call, 4 share-only
     * non-call, 3 any other non-call. isCall is forced false when the secondary context is absent.
     */
    public static int getZoomConfType(IDefaultConfContext confContext) {
        boolean isAudioOnlyMeeting = confContext.isAudioOnlyMeeting();
        boolean isShareOnlyMeeting = confContext.isShareOnlyMeeting();
        boolean isCall;
        // The check is against getConfContext2 while isCall is read from the passed context; the
        // absent case is reported rather than thrown.
        if (ConfInstMgr.getInstance().getConfContext2() != null) {
            isCall = confContext.isCall();
        } else {
            ErrorReporter.reportNullPointer("getZoomConfType");
            isCall = false;
        }
        ZMLog.d(TAG, "getZoomConfType, isAudioOnlyMeeting=%b, isShareOnlyMeeting=%b, isCall=%b",
                Boolean.valueOf(isAudioOnlyMeeting), Boolean.valueOf(isShareOnlyMeeting), Boolean.valueOf(isCall));
        if (isAudioOnlyMeeting) {
            if (isCall) {
                return 0;
            }
            return 3;
        }
        if (isShareOnlyMeeting) {
            if (isCall) {
                return 2;
            }
            return 4;
        }
        if (isCall) {
            return 1;
        }
        return 3;
    }

    /**
     * Same fallback as the ConfPListItem overload, but the conf instance comes from the scene
     * settings rather than an explicit instType.
     */
    public static int getUserStatusItem(UserItemModel item) {
        CmmUser itemUser = item.getUser();
        IConfInst confInst = ZmPListMultiInstHelper.getInstance().getSettingsByScene().getConfInst();
        CmmUser user = itemUser == null ? confInst.getUserById(item.getNodeId()) : itemUser;
        return getUserStatusItem(item.getNodeId(), user);
    }

    public static long getNodeIdByGuid(int instType, String guid) {
        if (StringUtils.isEmptyOrNull(guid)) {
            return 0L;
        }
        CmmUserList userList = ZmCmmUserMultiHelper.getInstance().getSceneInstUserSetting().getUserList();
        if (userList == null) {
            return 0L;
        }
        CmmUser userByGuid = userList.getUserByGuid(guid);
        if (userByGuid == null) {
            return 0L;
        }
        return userByGuid.getNodeId();
    }

    /**
     * Shifts out the low 10 bits; example 5120 gives 5.
     */
    public static long getHighBits(long value) {
        return value >> 10;
    }

    /**
     * Returns null when any size is zero, the text is empty, the bitmap cannot be allocated or the
     * cover type draws nothing; callers must handle null.
     */
    public static Bitmap createWatermarkBitmap(int width, int height, int colorId, float density) {
        if (width != 0 && height != 0 && density != 0.0F) {
            final String watermarkText = getWatermarkText();
            if (StringUtils.isEmptyOrNull(watermarkText)) {
                return null;
            }

            final TextPaint textPaint = new TextPaint();
            final ContextWrapper ctxWrapper = VideoBoxApplication.getNonNullInstance();
            textPaint.setTypeface(new TextView(ctxWrapper).getTypeface());
            textPaint.setTextSize(ZmUiUtils.spToPx(ctxWrapper, 20.0F));
            textPaint.setColor(ctxWrapper.getResources().getColor(colorId));
            textPaint.setAntiAlias(true);
            textPaint.setStyle(Paint.Style.FILL);
            IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
            int coverType;
            if (confContext != null) {
                coverType = confContext.getWaterMarkerCoverType();
                // Opacity is a percentage scaled to 0..255; example 40 gives 40 * 255 / 100 = 102.
                textPaint.setAlpha(confContext.getWaterMarkerOpacityLevel() * 255 / 100);
            } else {
                coverType = 0;
            }
            // Width is divided by density while height is not, so the two measures are not in the
            // same units.
            final float watermarkWidth = textPaint.measureText(watermarkText) / density;
            final float watermarkHeight = textPaint.getFontMetrics().bottom - textPaint.getFontMetrics().top;
            // The square side is the diagonal so the rotated text still covers every corner;
            // example 300 x 400 gives 500.
            final int bitmapSize = (int) Math.sqrt(height * height + width * width);
            // cover type 1 (or text too wide): one scaled diagonal line; cover type 2: tiled rotated text
            if (coverType != 1 && !(watermarkWidth * 1.1 > Math.max(width, height))) {
                if (coverType == 2) {
                    final int horizontalMargin = ZmUiUtils.dip2px(VideoBoxApplication.getNonNullInstance(), 40.0F);
                    float hm = ZmUiUtils.dip2px(VideoBoxApplication.getNonNullInstance(), 50.0F) + watermarkHeight;
                    float wm = horizontalMargin + watermarkWidth;
                    float size = bitmapSize;
                    // One extra row and column cover the partial tile at the edge; example size
                    // 500 with row pitch 120 gives 5 rows.
                    int rows = (int) (size / hm) + 1;
                    int columns = (int) (size / wm) + 1;
                    Bitmap textBitmap;
                    try {
                        textBitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888);
                    } catch (Exception e) {
                        return null;
                    }
                    final Canvas canvas = new Canvas(textBitmap);
                    // Centres the viewport inside the larger square so the crop at the end takes
                    // the middle of the rotated pattern.
                    canvas.translate(-(bitmapSize - width) / 2.0F, -(bitmapSize - height) / 2.0F);
                    float center = size / 2.0F;
                    canvas.rotate(-30.0F, center, center);
                    for (int r = 0; r < rows; r++) {
                        for (int c = 0; c < columns; c++) {
                            // Even-numbered rows counted from one are shifted half a text width to
                            // stagger the tiles.
                            if ((r + 1) % 2 == 0) {
                                canvas.drawText(watermarkText, watermarkWidth / 2.0F + c * wm, r * hm + watermarkHeight, textPaint);
                            } else {
                                canvas.drawText(watermarkText, c * wm, r * hm + watermarkHeight, textPaint);
                            }
                        }
                    }
                    // The final crop keeps only the top-left width by height area of the square
                    // bitmap.
                    return Bitmap.createBitmap(textBitmap, 0, 0, width, height);
                }
                return null;
            }
            // Scales the text to span 80 percent of the diagonal; example diagonal 500, text 200
            // wide gives a scale of 2.
            float fontScale = bitmapSize * 0.8F / watermarkWidth;
            Bitmap textBitmap;
            try {
                textBitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888);
            } catch (Exception e) {
                return null;
            }
            final Canvas canvas = new Canvas(textBitmap);
            float widthF = width;
            float heightF = height;
            canvas.translate((widthF - watermarkWidth) / 2.0F, heightF / 2.0F);
            float halfWidth = watermarkWidth / 2.0F;
            canvas.scale(fontScale, fontScale, halfWidth, 0.0F);
            // Rotates along the view diagonal; example 400 x 300 gives atan(0.75), about 36.9
            // degrees, negated to slope upward.
            canvas.rotate(0.0F - (float) Math.toDegrees(Math.atan(heightF * 1.0F / widthF)), halfWidth, 0.0F);
            canvas.drawText(watermarkText, 0.0F, watermarkHeight / 2.0F, textPaint);
            return Bitmap.createBitmap(textBitmap, 0, 0, width, height);
        }
        return null;
    }

    public static PTAppProtos.InvitationItem getInvitationItemFromIntent(Intent intent) {
        if (intent == null) {
            return null;
        }
        try {
            return PTAppProtos.InvitationItem.parseFrom(intent.getByteArrayExtra("invitation"));
        } catch (Exception e) {
            ZMLog.w(TAG, ExceptionMessageUtils.format("getInvitationItemFromIntent: Exception ", e));
            return null;
        }
    }

    /**
     * Builds a tip listing archived content; returns null when the option status is missing or
     * nothing is archived.
     */
    public static String getArchiveDescription(Context context, IDefaultConfStatus confStatus, long optionId, boolean includeZoomPhoneACR) {
        ZMLog.d(TAG, "refreshArchive getArchivingOption==");
        ConfAppProtos.archiveOptionStatus archiveOptionStatus = confStatus.getArchiveStatus(optionId);
        if (archiveOptionStatus == null) {
            return null;
        }
        String videoStr = context.getString(R.string.zm_archive_video_236360);
        String audioStr = context.getString(R.string.zm_archive_audio_236360);
        String ccStr = context.getString(R.string.zm_archive_close_caption_294175);
        String chatStr = context.getString(!archiveOptionStatus.getIsPrivateChatArchiveEnabled()
                ? R.string.zm_archive_private_chat_539980 : R.string.zm_archive_chat_236360);

        List<String> list = new ArrayList<>();
        if (archiveOptionStatus.getIsVideoArchiveEnabled()) {
            list.add(videoStr);
        }
        boolean audioIsEnable = archiveOptionStatus.getIsAudioArchiveEnabled();
        // With includeZoomPhoneACR, an active phone call recording state also counts as audio
        // archiving.
        if (includeZoomPhoneACR
                ? audioIsEnable || ConfInstMgr.getInstance().getDefaultConfInst().isInZoomPhoneACRState()
                : audioIsEnable) {
            list.add(audioStr);
        }
        if (archiveOptionStatus.getIsChatArchiveEnabled()) {
            list.add(chatStr);
        }
        if (archiveOptionStatus.getIsCloseCaptionArchiveEnabled()) {
            list.add(ccStr);
        }
        if (list.isEmpty()) {
            return null;
        }
        // Joins all but the last item with commas, then puts the last into the two-part template.
        // Example video, audio, chat gives "video,audio" and "chat"; a single item is returned
        // alone.
        StringBuffer sb = new StringBuffer();
        sb.append(list.get(0));
        for (int i = 1; i < list.size() - 1; i++) {
            sb.append(",");
            sb.append(list.get(i));
        }

        if (list.size() > 1) {
            String lastStr = list.get(list.size() - 1);
            return context.getString(R.string.zm_archive_two_options_tip_236360, sb.toString(), lastStr);
        }
        return sb.toString();
    }

    public static String getJoinMeetingUrlForInviteCopy(String fallback) {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        return confContext != null
                ? confContext.getJoinMeetingUrlForInviteCopy(VideoBoxApplication.getNonNullInstance()
                .getString(R.string.zm_lbl_passcode_171920)) : fallback;
    }

    public static String downloadWebinarDocument(String permLink, String downloadPath, String fileName, String displayName) {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext != null && confContext.isWebinar()) {
            return ConfInstMgr.getInstance().getDefaultConfInst().doDownloadDocumentByUrl(permLink, downloadPath, fileName, displayName);
        }
        return "";
    }

    public static void setAspectMode(int instType, long userId, int aspectMode) {
        VideoSessionMgr videoMgr = ZmVideoMultiInstHelper.getVideoSessionMgr(instType);
        if (videoMgr == null) {
            return;
        }
        videoMgr.setAspectMode(userId, aspectMode);
    }

    /**
     * Sorts one participant into a status bucket keyed by the enum name; first matching check
     * wins, so host outranks sharing audio, which outranks interpreter, cohost, raised hand, then
     * myself. user must be non-null: it is dereferenced without a check.
     */
    public static void classifyUserIntoMap(int instType, ConfPListItem item, CmmUser user,
            HashMap<String, List<ConfPListItem>> map, IConfStatus confStatus) {
        ZmPListSceneHelper.StatusPListItem statusItem;
        if (ConfHelper.isHost(instType, item.userId)) {
            statusItem = ZmPListSceneHelper.StatusPListItem.Host;
        } else if (user.isSharingPureComputerAudio()) {
            statusItem = ZmPListSceneHelper.StatusPListItem.ComputerAudio;
        } else if (user.isInterpreter()) {
            statusItem = ZmPListSceneHelper.StatusPListItem.Interpreter;
        } else if (ConfHelper.isCohost(instType, item.userId)) {
            statusItem = ZmPListSceneHelper.StatusPListItem.Cohost;
        } else if (user.getRaiseHandState()) {
            statusItem = ZmPListSceneHelper.StatusPListItem.RaisedHands;
        } else if (confStatus != null && confStatus.isMyself(item.userId)) {
            statusItem = ZmPListSceneHelper.StatusPListItem.MySelf;
        } else {
            ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
            if (audioStatus != null && audioStatus.getAudiotype() != 2L && !audioStatus.getIsMuted()) {
                statusItem = ZmPListSceneHelper.StatusPListItem.UnmuteAudio;
            } else {
                statusItem = ZmPListSceneHelper.StatusPListItem.Others;
            }
        }
        // Buckets are created lazily, so a status with no users never appears as a key; callers
        // that iterate must tolerate missing keys.
        List<ConfPListItem> list = map.get(statusItem.name());
        if (list == null) {
            list = new ArrayList<>();
            map.put(statusItem.name(), list);
        }
        list.add(item);
    }

    /**
     * Same bucketing as the ConfPListItem overload, kept in step with it: the check order must
     * match or the two lists would group users differently.
     */
    public static void classifyUserIntoMap(int instType, UserItemModel item, CmmUser user,
            HashMap<String, List<UserItemModel>> map, IConfStatus confStatus) {
        ZmPListSceneHelper.StatusPListItem statusItem;
        if (ConfHelper.isHost(instType, item.getNodeId())) {
            statusItem = ZmPListSceneHelper.StatusPListItem.Host;
        } else if (user.isSharingPureComputerAudio()) {
            statusItem = ZmPListSceneHelper.StatusPListItem.ComputerAudio;
        } else if (user.isInterpreter()) {
            statusItem = ZmPListSceneHelper.StatusPListItem.Interpreter;
        } else if (ConfHelper.isCohost(instType, item.getNodeId())) {
            statusItem = ZmPListSceneHelper.StatusPListItem.Cohost;
        } else if (user.getRaiseHandState()) {
            statusItem = ZmPListSceneHelper.StatusPListItem.RaisedHands;
        } else if (confStatus != null && confStatus.isMyself(item.getNodeId())) {
            statusItem = ZmPListSceneHelper.StatusPListItem.MySelf;
        } else {
            ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
            if (audioStatus != null && audioStatus.getAudiotype() != 2L && !audioStatus.getIsMuted()) {
                statusItem = ZmPListSceneHelper.StatusPListItem.UnmuteAudio;
            } else {
                statusItem = ZmPListSceneHelper.StatusPListItem.Others;
            }
        }
        List<UserItemModel> list = map.get(statusItem.name());
        if (list == null) {
            list = new ArrayList<>();
            map.put(statusItem.name(), list);
        }
        list.add(item);
    }

    public static void openWebinarRegUrl(Activity activity) {
        if (activity == null) {
            return;
        }
        if (activity instanceof ClosableMeetingActivity) {
            ZmMeetingHelper.handleWebinarRegister((ClosableMeetingActivity) activity);
        }
        final String url = getWebinarRegUrl();
        if (StringUtils.isEmptyOrNull(url)) {
            return;
        }
        // Opening is delayed 400 ms on the main thread, after the register handling above has run.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ZmIntentUtils.openUrl(VideoBoxApplication.getGlobalContext(), url, false);
            }
        }, 400L);
    }

    /**
     * Non-ZMActivity callers get nothing. In the classic chat the sender is preselected only for
     * webinars or when the message had a receiver, that is a private message.
     */
    public static void openChatPage(Activity activity, Bundle bundle) {
        if (activity instanceof ZMActivity) {
            ZMActivity zmActivity = (ZMActivity) activity;
            if (isPmcChatEnabled()) {
                ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
                if (zoomMessenger == null) {
                    return;
                }
                ConfPMCChatLauncher.show(zmActivity, zoomMessenger.getSeesionID(), false, false, false, null, null);
            } else {
                long userId = 0L;
                if (bundle != null) {
                    PollingMessageArgs args = PollingMessageArgs.fromBundle(bundle, TipType.TIP_CHAT.name());
                    long senderId = args.getSender();
                    long receiverId = args.getReceiver();
                    if (ZmChatMultiInstHelper.getInstance().isWebinar() || receiverId != 0L) {
                        userId = senderId;
                    }
                }
                if (ZmChatMultiInstHelper.getInstance().isWebinar()) {
                    WebinarConfChatFragment.showAsActivityById(zmActivity, 0, userId);
                } else {
                    ConfChatLauncher.show(zmActivity, 0, userId);
                }
            }
        }
    }

    /**
     * On foldables only a ZmFoldableConfActivity in front can take the bitmap; otherwise it is
     * dropped after scaling.
     */
    public static void shareBitmap(Bitmap bitmap, int width, int height) {
        ZMLog.d(TAG, "shareBitmap start");
        Bitmap bmp = ZmCommonShareUtils.scaleBitmap(bitmap, width, height);
        if (bmp == null) {
            return;
        }

        if (DeviceModelUtils.isFoldableDevice()) {
            ZMActivity frontActivity = ZMActivity.getFrontActivity();
            if (!(frontActivity instanceof ZmFoldableConfActivity)) {
                ZMLog.d(TAG, "activity is not ZmFoldableConfActivity");
                return;
            }
            ZmCommonShareUtils.sinkSwitchToShareCameraPicture(MeetingUiHelper.getConfViewModel((Activity) frontActivity), bmp);
        } else {
            ZMConfComponentMgr.getInstance().switchToShareCameraPicture(bmp);
        }
    }

    public static void announceCountryCode(View v, String countryCode, boolean isCountryCodeItemSelected) {
        if (v == null || countryCode == null) {
            return;
        }

        Context context = v.getContext();
        if (context == null) {
            return;
        }

        if (!AccessibilityUtils.isTalkBackEnabled(context)) {
            return;
        }

        String accessibilityDes;
        if (isCountryCodeItemSelected) {
            accessibilityDes = context.getString(R.string.zm_accessibility_region_country_code_selected_46328, countryCode);
        } else {
            accessibilityDes = context.getString(R.string.zm_accessibility_region_country_code_not_selected_46328, countryCode);
        }

        AccessibilityUtils.announceText(v, accessibilityDes);
    }

    /**
     * Hosts and cohosts get this tip only in focus mode 1, and never in the green room.
     */
    public static void checkShowOtherShareMsgUnderShareFocusMode(FragmentManager fm) {
        ZMLog.i(TAG, "checkShowOtherShareMsgUnderShareFocusMode");
        if (!canShowShareFocusModeTip()) {
            return;
        }
        if (!ConfHelper.isSceneMyselfHostCoHost()) {
            return;
        }

        if (ConfInstMgr.getInstance().isInGR2()) {
            return;
        }
        if (ZmShareMultiInstHelper.getInstance().getSettingsByInstType()
                .getShareFocusMode(ZmCommonShareUtils.getActiveShareConfInstType()) == 1) {
            PollingMessageArgs args = new PollingMessageArgs.Builder(TipMessageType.TIP_SHARE_FOCUS_MODE_SHARE_SEEN_BY_ALL.name())
                    .setMessage(VideoBoxApplication.getNonNullInstance()
                            .getString(R.string.zm_tip_focus_mode_participant_start_share_271449)).build();
            InviteTipDisplay.show(fm, args);
        }
    }

    public static void openChatInMeeting(FragmentActivity activity, int requestCode, long userId) {
        if (activity instanceof ZMActivity) {
            WebinarConfChatFragment.showAsActivityById((ZMActivity) activity, requestCode, userId);
        }
    }

    /**
     * Groups items under their parent id, creating each list on first use; insertion order within
     * a parent is kept.
     */
    public static void addUserToMapByGroup(ConfPListItem item, HashMap<Long, ArrayList<ConfPListItem>> map) {
        long parentId = item.getParentId();
        ArrayList<ConfPListItem> list = map.get(parentId);
        if (list == null) {
            list = new ArrayList<>();
            map.put(parentId, list);
        }
        list.add(item);
    }

    public static void updateDocumentInfo(String docId, int status) {
        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confStatus != null) {
            confStatus.updateDocumentInfo(docId, status);
        }
    }

    /**
     * Non-empty name and email are saved for later prefill; the registration call is sent even
     * when they are empty.
     */
    public static void registerWebinar(String screenName, String email, boolean okOnly) {
        final IDefaultConfInst confInst = ConfInstMgr.getInstance().getDefaultConfInst();
        if (!StringUtils.isEmptyOrNull(screenName)) {
            PreferenceUtil.saveStringValue("screen_name", screenName);
        }
        if (!StringUtils.isEmptyOrNull(email)) {
            PreferenceUtil.saveStringValue("email", email);
        }
        confInst.onUserRegisterWebinar(screenName, email, okOnly);
    }

    // Fills displayList up to the section size limit in status order; the rest goes to overflowList.
    public static void splitGroupedPListItems(HashMap<String, List<ConfPListItem>> map, List<ConfPListItem> displayList,
            List<ConfPListItem> overflowList) {
        // Walks the buckets in enum order, so display priority follows StatusPListItem order, not
        // map order. Example: limit 10, buckets of 6 and 7 give display 6 + first 4, overflow the
        // other 3; every later bucket goes wholly to overflow.
        ZmPListSceneHelper.StatusPListItem[] statusItems = ZmPListSceneHelper.StatusPListItem.values();
        boolean overflowed = false;
        for (ZmPListSceneHelper.StatusPListItem statusItem : statusItems) {
            List<ConfPListItem> items = map.get(statusItem.name());
            if (items != null && !items.isEmpty()) {
                if (!overflowed) {
                    overflowed = displayList.size() + items.size() > PListLimitHelper.getMaxSectionSize();
                    if (!overflowed) {
                        displayList.addAll(items);
                        continue;
                    }
                    // remain can be zero when display is already full, in which case nothing is
                    // added and the whole bucket overflows.
                    int remain = PListLimitHelper.getMaxSectionSize() - displayList.size();
                    if (remain > 0) {
                        displayList.addAll(items.subList(0, remain));
                    }
                    if (remain >= items.size()) {
                        continue;
                    }
                    // subList returns a view into items, so the bucket list must not be changed
                    // before overflowList has copied it.
                    items = items.subList(remain, items.size());
                }
                overflowList.addAll(items);
            }
        }
    }

    /**
     * Pairs missing a code or a name are dropped; an empty list still sends an empty update.
     */
    public static void updateActivateCtaItems(List<MeetingDataModels.NameCodePair> ctaItems) {
        ConfAppProtos.CTAItemInfoList.Builder ctaItemInfoList = ConfAppProtos.CTAItemInfoList.newBuilder();
        for (MeetingDataModels.NameCodePair pair : ctaItems) {
            if (pair.getCode() != null && pair.getName() != null) {
                ctaItemInfoList.addCtaItemInfos(ConfAppProtos.CTAItemInfo.newBuilder()
                        .setCtaId(pair.getCode()).setCtaName(pair.getName()).build());
            }
        }
        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confStatus != null) {
            confStatus.updateActivateCTAItem(ctaItemInfoList.build().toByteArray());
        }
    }

    public static void addUserToMapByGroup(UserItemModel item, HashMap<Long, ArrayList<UserItemModel>> map) {
        long parentId = item.getParentUserId();
        ArrayList<UserItemModel> list = map.get(parentId);
        if (list == null) {
            list = new ArrayList<>();
            map.put(parentId, list);
        }
        list.add(item);
    }

    public static void showCallMyPhone(ZMActivity activity) {
        Intent intent = new Intent(activity.getPackageName() + ".intent.action.CallMyPhone");
        if (ZmIntentUtils.hasActivityFor(activity, intent)) {
            try {
                ActivityStarter.startActivityForResultSafely(activity, intent, 1008);
            } catch (Exception ex) {
                ZMLog.w(TAG, ex, "");
            }
        } else {
            CallMeFallbackHelper.showFallbackDialog(activity, 1008);
        }
    }

    /**
     * Reasons 5 to 8 map to muted, muted all, unmuted, unmuted all; other reasons show no tip.
     */
    public static void showMutedByHostTip(ZMActivity activity, int reason) {
        String message = "";
        String tipName;
        if (reason == 5) {
            message = activity.getString(R.string.zm_msg_muted_by_host_150992);
            tipName = TipMessageType.TIP_AUDIO_MUTED_BY_HOST.name();
        } else if (reason == 6) {
            message = activity.getString(R.string.zm_msg_muted_by_host_mute_all_150992);
            tipName = TipMessageType.TIP_AUDIO_MUTED_BY_HOST_MUTEALL.name();
        } else if (reason == 7) {
            message = activity.getString(R.string.zm_msg_unmuted_by_host_150992);
            tipName = TipMessageType.TIP_AUDIO_UNMUTED_BY_HOST.name();
        } else if (reason != 8) {
            tipName = "";
        } else {
            message = activity.getString(R.string.zm_msg_unmuted_by_host_unmute_all_150992);
            tipName = TipMessageType.TIP_AUDIO_UNMUTED_BY_HOST_UNMUTEALL.name();
        }
        if (!StringUtils.isEmptyOrNull(message) && !StringUtils.isEmptyOrNull(tipName)) {
            PollingMessageArgs args = new PollingMessageArgs.Builder(tipName).setMessage(message).build();
            InviteTipDisplay.show(activity.getSupportFragmentManager(), args);
        }
    }

    /**
     * Result codes 0 and 4 to 16 end an auto call: the calling dialog closes and the call is
     * marked as done so no second auto call starts.
     */
    public static void handleCallOutStatusChanged(final ZMActivity activity, long ret) {
        ZMLog.d(TAG, StringUtils.concatWithLong("handleCallOutStatusChanged ret=", ret));

        final int retCode = (int) ret;
        switch (retCode) {
            case 0:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                AutoCallingDialog.dismissIfShowing(activity.getSupportFragmentManager());
                ConfDataHelper.getInstance().setmIsAutoCalledOrCanceledCall(true);
                break;
            default:
                break;
        }

        final String phone;
        String title;
        int okBtn;
        int cancelBtn;
        DialogInterface.OnClickListener listener;
        // Codes 4, 7 and 9 offer a retry to the saved number; code 5 offers to edit it instead;
        // 12, 14 and 15 mean the number is not supported. Other codes show nothing.
        if (retCode == 4 || retCode == 7 || retCode == 9) {
            phone = getCallMePhoneNumber();
            // No dialog without a saved number, since the dialog and retry both use it.
            if (StringUtils.isEmptyOrNull(phone)) {
                return;
            }
            title = activity.getString(R.string.zm_title_fail_to_call_41171);
            okBtn = R.string.zm_btn_retry;
            cancelBtn = R.string.zm_btn_cancel;
            listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MeetingUtils.startCallOut(activity, phone);
                }
            };
        } else if (retCode == 12 || retCode == 14 || retCode == 15) {
            DialogFactory.showAlertDialog(activity, null, activity.getString(R.string.zm_msg_number_not_support_41171),
                    activity.getString(R.string.zm_btn_ok));
            return;
        } else if (retCode == 5) {
            phone = getCallMePhoneNumber();
            if (StringUtils.isEmptyOrNull(phone)) {
                return;
            }
            title = activity.getString(R.string.zm_title_fail_to_call_41171);
            okBtn = R.string.zm_btn_modify_41171;
            cancelBtn = R.string.zm_btn_cancel;
            listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    MeetingUtils.showCallMyPhone(activity);
                }
            };
        } else {
            return;
        }
        DialogFactory.showConfirmDialog(activity, title, phone, okBtn, cancelBtn, true, listener, null);
    }

    /**
     * Flags are set before the call so status callbacks arriving during it are handled; they are
     * reset if the call cannot start.
     */
    public static void startCallOut(ZMActivity activity, String phone) {
        IDefaultConfStatus status = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (status != null) {
            ConfDataHelper confDataHelper = ConfDataHelper.getInstance();
            confDataHelper.setmIsAutoCalledOrCanceledCall(true);
            confDataHelper.setmIsNeedHandleCallOutStatusChangedInMeeting(true);
            if (status.startCallOut(phone)) {
                AutoCallingDialog.show(activity, phone);
            } else {
                confDataHelper.setmIsAutoCalledOrCanceledCall(false);
                confDataHelper.setmIsNeedHandleCallOutStatusChangedInMeeting(false);
            }
        }
    }

    /**
     * Manual mode is turned off before leadership mode turns on, as the two cannot both be active
     * here.
     */
    public static void setLeadShipMode(boolean enable, long userId) {
        VideoSessionMgr videoMgr = ZmVideoMultiInstHelper.getDefaultVideoMgr();
        if (videoMgr != null) {
            if (enable && videoMgr.isManualMode()) {
                videoMgr.setManualMode(false, 1L);
            }
            videoMgr.setLeadShipMode(enable, userId);
        }
    }

    public static boolean canSendMessageToWaitingRoom() {
        CmmUser myself = ZmChatMultiInstHelper.getInstance().getMyself();
        CmmUserList list = ZmChatMultiInstHelper.getInstance().getUserList();
        if (myself == null || list == null) {
            return false;
        }
        boolean isWebinar = ZmChatMultiInstHelper.getInstance().isWebinar();
        boolean isSelfHostOrCoHost = myself.isHostCoHost();
        boolean isInBOMeeting = ConfHelper.isInBOMeeting();
        boolean mmrSupportWaitingRoomMsg = ZmChatMultiInstHelper.getInstance().isMMRSupportWaitingRoomMsg();
        boolean isSupportPutUserinWaitingListUponEntryFeature = ZmChatMultiInstHelper.getInstance().supportPutUserinWaitingListUponEntryFeature();
        boolean isHostChatToWaitingRoomDisabled = ZmChatMultiInstHelper.getInstance().isHostChatToWaitingRoomDisabled();
        int silentModeUserCount = list.getSilentModeUserCount();

        return !isWebinar && !isInBOMeeting && isSelfHostOrCoHost
                && isSupportPutUserinWaitingListUponEntryFeature
                && mmrSupportWaitingRoomMsg && !isHostChatToWaitingRoomDisabled && silentModeUserCount > 0;
    }

    /**
     * Needs the feature enabled, the watermark switched on, and the video type bit in the visible
     * mask.
     */
    public static boolean isWatermarkVisibleOn(int videoType) {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext != null && confContext.isWaterMarkerEnabled()) {
            IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
            if (confStatus != null && confStatus.isWatermarkOn()
                    && (videoType & confContext.getWaterMarkerVisibleOnType()) != 0) {
                return true;
            }
        }
        return false;
    }

    public static boolean isArchivingUser(int instType, long userId) {
        CmmUser user = ConfInstMgr.getInstance().getConfInst(instType).getUserById(userId);
        if (user == null) {
            return false;
        }
        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confStatus == null) {
            return false;
        }
        long userArchiveOption = user.getUserArchiveOption();
        ZMLog.d("isArchiving", StringBuilderHelper.createStringBuilder("user == ").append(user.getScreenName())
                .append(" archiveOption==").append(userArchiveOption).toString());
        return confStatus.isMeetingArchiveInProgress() && isArchiveEnabled(confStatus, userArchiveOption) && user.isGuest();
    }

    /**
     * Runs at most once: the flag set by startCallOut or a finished call blocks later attempts.
     */
    public static boolean autoConnectPhoneAudio(int instType, ZMActivity activity) {
        if (ConfDataHelper.getInstance().ismIsAutoCalledOrCanceledCall()) {
            return false;
        }
        if (checkIfNeedAutoCallMyPhone()) {
            String phone = getCallMePhoneNumber();
            if (!StringUtils.isEmptyOrNull(phone)) {
                CmmUser user = ConfUserUtil.getUserAt(instType);
                if (user == null) {
                    return false;
                }
                ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
                if (audioStatus == null) {
                    return false;
                }
                // Audio type 0 is switched off first so the phone call does not run next to it.
                if (0L == audioStatus.getAudiotype()) {
                    AudioStatusMgr.getInstance().turnOnOffAudioSession2(instType, false);
                }
                startCallOut(activity, phone);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true even when the raise-hand command fails; false only for no self or an audio
     * interception. The announcement fires only on success.
     */
    public static boolean raiseMyHand(int instType, ZMActivity activity, View view) {
        IConfInst confInst = ConfInstMgr.getInstance().getCurrentConfInst();
        CmmUser myself = confInst.getMyself();
        if (myself == null) {
            return false;
        }
        if (AudioStatusMgr.getInstance().interceptRaiseHand(instType, activity)) {
            return false;
        }
        if (confInst.handleUserCmd(41, myself.getNodeId()) && view != null
                && AccessibilityUtils.isTalkBackEnabled(activity)) {
            AccessibilityUtils.announceResourceText(view, R.string.zm_description_msg_myself_already_raise_hand_17843);
        }
        return true;
    }

    public static boolean checkNetworkAvailable(Fragment fragment) {
        if (!NetworkUtils.isNetworkConnected(VideoBoxApplication.getInstance())) {
            FragmentManager fragmentManager = fragment.getFragmentManager();
            if (fragmentManager != null) {
                ConfDialogFactory.newInstance(R.string.zm_alert_network_disconnected)
                        .show(fragmentManager, ConfDialogFactory.class.getName());
            }
            return false;
        }
        return true;
    }

    /**
     * Failover users are listed only in their own room type, unless the meeting is E2EE.
     */
    public static boolean isUserAvailable(CmmUser user) {
        return !user.isFailoverUser() || ConfHelper.isInBOMeeting() == user.isInBOMeeting() || isE2EEncMeeting();
    }

    public static boolean isInterpreterActive(InterpretationMgr interpretationMgr) {
        if (GRMgr.getInstance().isInGR()) {
            return false;
        }
        if (interpretationMgr != null && interpretationMgr.isInterpretationEnabled()
                && interpretationMgr.isInterpretationStarted() && AudioStatusMgr.getInstance().isAudioConnected()) {
            return interpretationMgr.isInterpreter();
        }
        return false;
    }

    public static boolean isSignInterpretationStarted(SignInterpretationMgr interpreterMgr) {
        if (GRMgr.getInstance().isInGR()) {
            return false;
        }
        return interpreterMgr != null && interpreterMgr.isInterpretationEnabled()
                && interpreterMgr.getSignInterpretationStatus() == 1;
    }

    public static boolean isShareEnabled(ConfParams params) {
        final IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (defaultConfContext == null) {
            return false;
        }
        if (defaultConfContext.isScreenShareDisabled()) {
            return false;
        }
        return !params.isShareButtonDisabled();
    }

    /**
     * Needs at least two users. A user who has left is replaced by the first in the list before
     * checking host eligibility.
     */
    public static boolean canTransferHost(SelectHostItem selectHostItem) {
        CmmMasterUserList masterUserList = ZmBoMasterConfInst.getInstance().getMasterConfUserList();
        if (masterUserList != null && masterUserList.getUserCount() >= 2) {
            CmmUser user;
            if (masterUserList.getLeftUserById(selectHostItem.getUserId()) != null) {
                user = masterUserList.getUserAt(0);
                if (user == null) {
                    return false;
                }
            } else {
                user = selectHostItem.getCmmUser();
            }
            return BoServiceHelper.canBeAssignedHost(user.getNodeId());
        }
        return false;
    }

    public static boolean isArchivingContentDisabled(IDefaultConfStatus confStatus, long option) {
        ConfAppProtos.archiveOptionStatus archiveOptionStatus = confStatus.getArchiveStatus(option);
        if (archiveOptionStatus == null) {
            return false;
        }
        return archiveOptionStatus.getIsArchivingContentMessageDisabled();
    }

    public static boolean raiseHand(boolean raise) {
        ZoomRaiseHandInWebinar raiseHandApi = ConfInstMgr.getInstance().getDefaultConfInst().getRaiseHandAPIObj();
        if (raiseHandApi != null) {
            boolean ret;
            if (raise) {
                ret = raiseHandApi.raiseHand();
            } else {
                ret = raiseHandApi.lowerHand("");
            }
            ZMLog.d(TAG, "attendeeRaiseOrLowerHand() called with: raise = [" + raise + "], ret = [" + ret + "]");
            return ret;
        }
        return false;
    }

    /**
     * Returns null only when the builder itself throws; callers pass the null bytes on to the
     * count query.
     */
    private static byte[] buildUserFilterFlags(boolean excludeOnHold, boolean excludeGR) {
        ConfAppProtos.UserFilterFlags.Builder userFilterFlagsBuilder;
        try {
            userFilterFlagsBuilder = ConfAppProtos.UserFilterFlags.newBuilder();
        } catch (Exception e) {
            ZMLog.i(TAG, ExceptionMessageUtils.appendMessage(e, StringBuilderHelper.createStringBuilder("ZMJoinById Exception e==")));
            userFilterFlagsBuilder = null;
        }
        if (userFilterFlagsBuilder == null) {
            return null;
        }
        // New-breakout-room users are included only while this client is in a new breakout room.
        if (BoServiceHelper.isInNewBoMeeting()) {
            userFilterFlagsBuilder.setBExcludeNewBO(false);
        } else {
            userFilterFlagsBuilder.setBExcludeNewBO(true);
        }
        userFilterFlagsBuilder.setBExcludeAttendee(true);
        userFilterFlagsBuilder.setBExcludeAttendeeSpeaker(true);
        userFilterFlagsBuilder.setBExcludeMultiStreamVideo(true);
        // Breakout room users are excluded unless this client is itself in a breakout room.
        userFilterFlagsBuilder.setBExcludeBO(!ConfHelper.isInBOMeeting());
        userFilterFlagsBuilder.setBExcludeOnHold(excludeOnHold);
        userFilterFlagsBuilder.setBExcludeGR(excludeGR);
        userFilterFlagsBuilder.setBExcludeVirtualAssistant(false);
        return userFilterFlagsBuilder.build().toByteArray();
    }

    public static boolean isRaiseHandAllowed() {
        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confStatus == null) {
            IllegalStateReporter.report("confStatus == null");
            return false;
        }
        return confStatus.isAllowRaiseHand();
    }

    public static void requestCtaUrl() {
        final IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confStatus != null) {
            confStatus.requestCTAUrl();
        }
    }

    public static long getHostNodeId(int instType) {
        CmmUserList userList = ConfInstMgr.getInstance().getConfInst(instType).getUserList();
        if (userList == null) {
            return 0L;
        }
        CmmUser hostUser = userList.getHostUser();
        if (hostUser == null) {
            return 0L;
        }
        return hostUser.getNodeId();
    }

    /**
     * Non-hosts only: mode 1 shows the focus mode tip, mode 2 says their share is seen by all;
     * other modes show nothing.
     */
    public static void checkShowSelfShareMsgUnderShareFocusMode(FragmentManager fm) {
        ZMLog.i(TAG, "checkShowSelfShareMsgUnderShareFocusMode");
        if (!canShowShareFocusModeTip()) {
            return;
        }
        if (ConfHelper.isSceneMyselfHostCoHost()) {
            return;
        }

        if (ConfInstMgr.getInstance().isInGR2()) {
            return;
        }

        int shareFocusMode = ZmShareMultiInstHelper.getInstance().getSettingsByInstType()
                .getShareFocusMode(ZmCommonShareUtils.getActiveShareConfInstType());
        if (shareFocusMode == 1) {
            FocusModeMsgDialog.show(fm, FocusModeMsgDialog.MODE_MY_SHARE_VISIBLE);
        } else if (shareFocusMode == 2) {
            PollingMessageArgs args = new PollingMessageArgs.Builder(TipMessageType.TIP_SHARE_FOCUS_MODE_SHARE_SEEN_BY_ALL.name())
                    .setMessage(VideoBoxApplication.getNonNullInstance()
                            .getString(R.string.zm_tip_focus_mode_my_share_can_be_seen_by_anyone_271449)).build();
            InviteTipDisplay.show(fm, args);
        }
    }

    public static void updateCtaInfo(String ctaId, int status) {
        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confStatus != null) {
            confStatus.updateCTAInfo(ctaId, status);
        }
    }

    // Fills displayList up to the section size limit in status order; the rest goes to overflowList.
    public static void splitGroupedUserItems(HashMap<String, List<UserItemModel>> map, List<UserItemModel> displayList,
            List<UserItemModel> overflowList) {
        // Same split as splitGroupedPListItems for the PListItemModel list; the two must stay in
        // step.
        ZmPListSceneHelper.StatusPListItem[] statusItems = ZmPListSceneHelper.StatusPListItem.values();
        boolean overflowed = false;
        for (ZmPListSceneHelper.StatusPListItem statusItem : statusItems) {
            List<UserItemModel> items = map.get(statusItem.name());
            if (items != null && !items.isEmpty()) {
                if (!overflowed) {
                    overflowed = displayList.size() + items.size() > PListLimitHelper.getMaxSectionSize();
                    if (!overflowed) {
                        displayList.addAll(items);
                        continue;
                    }
                    int remain = PListLimitHelper.getMaxSectionSize() - displayList.size();
                    if (remain > 0) {
                        displayList.addAll(items.subList(0, remain));
                    }
                    if (remain >= items.size()) {
                        continue;
                    }
                    items = items.subList(remain, items.size());
                }
                overflowList.addAll(items);
            }
        }
    }

    /**
     * Entries without a key are dropped; a null name becomes an empty one.
     */
    public static void updateActivateDocumentItems(List<MeetingDataModels.KeyValuePair> docs) {
        ConfAppProtos.DocumentItemInfoList.Builder docItemInfoList = ConfAppProtos.DocumentItemInfoList.newBuilder();
        for (MeetingDataModels.KeyValuePair kv : docs) {
            if (kv.getKey() != null) {
                docItemInfoList.addDocItemInfos(ConfAppProtos.DocumentItemInfo.newBuilder().setDocId(kv.getKey())
                        .setDocName(kv.getValue() == null ? "" : kv.getValue()).build());
            }
        }
        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confStatus != null) {
            confStatus.updateActivateDocumentItems(docItemInfoList.build().toByteArray());
        }
    }

    public static void dismissShareDialog(ZMActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (ZmNewShareActionSheet.isShowing(fragmentManager)) {
            ZmNewShareActionSheet.dismiss(fragmentManager);
        }
    }

    public static void openChatWithUser(ZMActivity activity, long userId) {
        if (activity == null) {
            return;
        }
        IChatService service = MainThreadFacade.getInstance().getService(IChatService.class);
        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        // Classic chat is used when the new experience is off or the chat service is missing or
        // disabled; with a null context the service alone decides.
        if (context != null && !context.isPMCNewExperienceEnabled() || service == null || !service.isEnabled()) {
            // A chat with one user is refused when private chat is off or there is no context; the
            // general chat still opens.
            if (userId != 0L && (context == null || context.isPrivateChatOFF())) {
                return;
            }
            if (ZmChatMultiInstHelper.getInstance().isWebinar()) {
                WebinarConfChatFragment.showAsActivityById(activity, 0, userId);
            } else {
                ConfChatLauncher.show(activity, 0, userId);
            }
            return;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }
        String sessionId = zoomMessenger.getSeesionID();
        ConfChatAttendeeItem attendeeItem;
        if (userId != 0L) {
            if (context != null && context.isWebinar()) {
                // In webinars the user may be a Q&A buddy rather than a panel user, so the buddy
                // lookup comes first.
                ZoomQABuddy buddy = ConfHelper.getQABuddyByNodeId(userId);
                if (buddy == null) {
                    CmmUser user = ConfInstMgr.getInstance().getCurrentConfInst().getUserById(userId);
                    if (user == null) {
                        return;
                    }
                    attendeeItem = new ConfChatAttendeeItem(user);
                } else {
                    attendeeItem = new ConfChatAttendeeItem(buddy);
                }
            } else {
                CmmUser user = ConfInstMgr.getInstance().getCurrentConfInst().getUserById(userId);
                if (user == null) {
                    return;
                }
                attendeeItem = new ConfChatAttendeeItem(user);
            }
        } else {
            attendeeItem = null;
        }
        ConfPMCChatLauncher.show(activity, sessionId, false, false, false, null, attendeeItem);
    }

    /**
     * postLater runs the restart on the main thread later; otherwise it runs on the caller's
     * thread. The pending mark is set before the restart request.
     */
    public static void checkRestartMeeting(boolean postLater) {
        ZMLog.d(TAG, "checkRestartMeeting() called");
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                ConfInstanceUtils.markRestartPending(true);
                if (!DeviceModelUtils.isFoldableDevice() && (MeetingUtils.isSignInterpretationEnabled()
                        || MeetingUtils.canUseProductionStudio() || MeetingUtils.isWebinarBOSupported()
                        || MeetingUtils.isGRSupported())) {
                    // each helper call logs its message and starts the builder for the next line
                    ZMLog.d(TAG, LogMessageBuilder.logAndBuild(TAG,
                            LogMessageBuilder.logAndBuild(TAG,
                                    LogMessageBuilder.logAndBuild(TAG,
                                            LogMessageBuilder.logAndBuild(TAG,
                                                    "checkRestartMeeting(), current isn't new UI, will restart the meeting",
                                                    new Object[0], "^^^isSignInterpretationEnabled=")
                                                    .append(MeetingUtils.isSignInterpretationEnabled()).toString(),
                                            new Object[0], "^^^isProductionStudioEnabled=")
                                            .append(MeetingUtils.canUseProductionStudio()).toString(),
                                    new Object[0], "^^^isWebinarBOSupported=")
                                    .append(MeetingUtils.isWebinarBOSupported()).toString(),
                            new Object[0], "^^^isGRSupported=")
                            .append(MeetingUtils.isGRSupported()).toString());
                }
                ConfInstMgr.getInstance().getDefaultConfInst().userConfirmRestartInstance(false, "");
            }
        };
        if (postLater) {
            // Running later lets the current call stack finish before the instance restarts.
            BusinessModuleManager.getInstance().runOnMainThread(runnable);
        } else {
            runnable.run();
        }
    }

    public static boolean canShowShareFocusModeTip() {
        if (!ConfInstMgr.getInstance().getInstanceCtrl().isInitialized()) {
            return false;
        }
        if (ConfHelper.isRestrictedMode()) {
            return false;
        }
        return !isShareTipSuppressed();
    }

    public static boolean isMySelfActive(int instType, long userId) {
        return ZmCmmUserMultiHelper.getInstance().isMySelfConsiderActive(instType, userId, userId == 1L);
    }

    public static boolean isUserVisibleInMeeting(CmmUser user) {
        return !user.isInGreenRoom() && !user.inSilentMode();
    }

    public static boolean isAttendeeInterpretationActive(InterpretationMgr interpretationMgr) {
        if (GRMgr.getInstance().isInGR()) {
            return false;
        }
        if (isInterpretationStarted(interpretationMgr) && AudioStatusMgr.getInstance().isAudioConnected()) {
            return !interpretationMgr.isInterpreter();
        }
        return false;
    }

    public static boolean isMeetingChatDisabledByArchivingFailed(IDefaultConfStatus confStatus, long option) {
        ConfAppProtos.archiveOptionStatus archiveOptionStatus = confStatus.getArchiveStatus(option);
        if (archiveOptionStatus == null) {
            return false;
        }
        return archiveOptionStatus.getIsMeetingChatDisabledByArchiveingFailed();
    }

    public static boolean isRaiseHandStatus(String jid) {
        ZoomRaiseHandInWebinar raiseHandApi = ConfInstMgr.getInstance().getDefaultConfInst().getRaiseHandAPIObj();
        return raiseHandApi != null && raiseHandApi.getRaisedHandStatus(jid);
    }

    public static boolean isAllowParticipantRename() {
        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confStatus == null) {
            return false;
        }
        return confStatus.isAllowParticipantRename();
    }

    public static void requestResourceUrl() {
        final IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confStatus != null) {
            confStatus.requestResourceUrl();
        }
    }

    public static ConfAppProtos.CmmAudioStatus getAudioStatus(int instType) {
        IConfInst confInst = ConfInstMgr.getInstance().getConfInst(instType);
        if (!ConfConnectionHelper.isConnected()) {
            return null;
        }
        CmmUser myself = confInst.getMyself();
        if (myself == null) {
            return null;
        }
        return myself.getAudioStatusObj();
    }

    public static ConfAppProtos.UnLimitedMeetingNoticeInfo getUnLimitedMeetingNoticeInfo(boolean isHost) {
        final IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return null;
        }
        return confContext.getUnLimitedMeetingNoticeInfo(isHost);
    }

    public static void saveCountryCodeToLocal(String countryCode) {
        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        if (context == null) {
            return;
        }
        ZMLog.i(TAG, StringConcatHelper.concat("saveCountryCodeToLocal: country: ", countryCode));
        context.saveCountryCodeToLocal(countryCode);
    }

    /**
     * New chat inits messages before opening. Otherwise waiting-room chat on opens the meeting
     * chat, and off opens the separate waiting-room chat.
     */
    public static void openChatOrFallback(ZMActivity activity) {
        if (isPmcChatEnabled()) {
            IChatService service = MainThreadFacade.getInstance().getService(IChatService.class);
            if (service != null) {
                service.initChatMsg();
            }
            boolean waitingRoomChatEnabled = ZmChatMultiInstHelper.getInstance().isWaitingRoomChatEnabled();
            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            if (zoomMessenger == null) {
                return;
            }
            ConfPMCChatLauncher.show(activity, zoomMessenger.getSeesionID(), false, false, false, null, null,
                    waitingRoomChatEnabled);
        } else if (ZmChatMultiInstHelper.getInstance().isWaitingRoomChatEnabled()) {
            if (ZmChatMultiInstHelper.getInstance().isWebinar()) {
                WebinarConfChatFragment.showAsActivity(activity, 0, null);
            } else {
                ConfChatLauncher.show(activity, 0, null);
            }
        } else {
            WaitingRoomChatFragment.start(activity);
        }
    }

    public static boolean hasComputerAudioOption() {
        return MeetingCommonUtils.isVoIPEnabled3();
    }

    public static boolean isUserTalking(int instType, long userId) {
        CmmUser user = ConfInstMgr.getInstance().getConfInst(instType).getUserById(userId);
        if (user != null) {
            ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();
            if (audioStatus != null && audioStatus.getIsTalking()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isInterpretationStarted(InterpretationMgr interpretationMgr) {
        if (GRMgr.getInstance().isInGR()) {
            return false;
        }
        return interpretationMgr != null && interpretationMgr.isInterpretationEnabled()
                && interpretationMgr.isInterpretationStarted();
    }

    public static boolean isPrivateChatArchiveEnabled(IDefaultConfStatus confStatus, long option) {
        ConfAppProtos.archiveOptionStatus archiveOptionStatus = confStatus.getArchiveStatus(option);
        if (archiveOptionStatus == null) {
            return false;
        }
        return archiveOptionStatus.getIsPrivateChatArchiveEnabled();
    }

    public static boolean isAllowRequestLiveTranscriptEnabled() {
        // Null status means disabled.
        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confStatus == null) {
            return false;
        }
        return confStatus.isAllowRequestLiveTranscriptEnabled();
    }

    public static boolean resumeRecording() {
        RecordMgr recordMgr = ConfInstMgr.getInstance().getCurrentConfInst().getRecordMgr();
        if (recordMgr == null) {
            return false;
        }
        AnnotationSettingsTracker.trackEvent(413);
        if (recordMgr.canControlCMR() && recordMgr.canControlCMR()) {
            return recordMgr.resumeCMR();
        }
        return false;
    }

    public static String getParticipantId(int instType) {
        CmmUser user = ConfUserUtil.getUserAt(instType);
        if (user == null) {
            return "";
        }
        return String.valueOf(user.getAttendeeID());
    }

    public static void showShareDialog(ZMActivity activity) {
        // From Android Q, sharing needs the conf service; when it is dead it is relaunched instead
        // of opening the dialog, and the user must try again.
        if (ZmOsUtils.isAtLeastQ() && !VideoBoxApplication.getNonNullInstance().isConfServiceAlive()) {
            ServiceLauncher.launch(null, "args", null, ConfService.class);
            ZMLog.e(TAG, "ConfService is dead when try to share");
        } else {
            ZmNewShareActionSheet.show(activity.getSupportFragmentManager());
        }
    }

    public static void setAllowRequestLiveTranscriptEnabled(boolean enabled) {
        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confStatus == null) {
            return;
        }
        confStatus.setAllowRequestLiveTranscriptEnabled(enabled);
    }

    public static boolean hasPhoneAudioOption() {
        return MeetingCommonUtils.hasPhoneAudioOption();
    }

    public static boolean isMyself(int instType, long userId) {
        IConfStatus confStatus = ConfInstMgr.getInstance().getConfStatus(instType);
        return confStatus != null && confStatus.isMyself(userId);
    }

    public static boolean isActiveInterpreter(InterpretationMgr interpretationMgr) {
        if (interpretationMgr == null) {
            return false;
        }
        if (!isInterpretationStarted(interpretationMgr)) {
            return false;
        }
        return interpretationMgr.isInterpreter();
    }

    // true when at least two kinds of content (video, audio, chat, closed caption) are archived
    public static boolean canStartCloudRecording(IDefaultConfStatus confStatus, long option) {
        ConfAppProtos.archiveOptionStatus archiveOptionStatus = confStatus.getArchiveStatus(option);
        if (archiveOptionStatus == null) {
            return false;
        }
        return archiveOptionStatus.getIsVideoArchiveEnabled()
                && (archiveOptionStatus.getIsAudioArchiveEnabled() || ConfInstMgr.getInstance().getDefaultConfInst().isInZoomPhoneACRState())
                || archiveOptionStatus.getIsVideoArchiveEnabled() && archiveOptionStatus.getIsChatArchiveEnabled()
                || archiveOptionStatus.getIsVideoArchiveEnabled() && archiveOptionStatus.getIsCloseCaptionArchiveEnabled()
                || (archiveOptionStatus.getIsAudioArchiveEnabled() || ConfInstMgr.getInstance().getDefaultConfInst().isInZoomPhoneACRState())
                && archiveOptionStatus.getIsChatArchiveEnabled()
                || (archiveOptionStatus.getIsAudioArchiveEnabled() || ConfInstMgr.getInstance().getDefaultConfInst().isInZoomPhoneACRState())
                && archiveOptionStatus.getIsCloseCaptionArchiveEnabled()
                || archiveOptionStatus.getIsChatArchiveEnabled() && archiveOptionStatus.getIsCloseCaptionArchiveEnabled();
    }

    public static boolean isChatDisabledByInfoBarrierOrE2EE() {
        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confStatus == null) {
            return false;
        }
        return confStatus.isChatDisabledByInfoBarrier()
                || (isE2EEncMeeting() && confStatus.isChatDisabledByRegulatedUserJoinE2EEMeeting());
    }

    public static boolean isConnectToDeviceEnabled() {
        return canUseMeetingFeature();
    }

    public static long getMyNodeId(int instType) {
        CmmUserList userList = ZmCmmUserMultiHelper.getInstance().getSceneInstUserSetting().getUserList();
        if (userList == null) {
            return 0L;
        }
        CmmUser myself = userList.getMyself();
        if (myself == null) {
            return 0L;
        }
        return myself.getNodeId();
    }

    /**
     * Checks in order: sharing allowed, request needed for non-hosts, blocked tip; only then the
     * share dialog opens.
     */
    public static void startShare(ZMActivity activity) {
        if (!ZmCommonShareUtils.isShareNotBlockedByInfoBarrier()) {
            DialogFactory.showAlertDialog(ZMActivity.getFrontActivity(),
                    activity.getString(R.string.zm_unable_to_share_in_meeting_title_93170),
                    activity.getString(R.string.zm_unable_to_share_in_meeting_msg_93170), activity.getString(R.string.zm_btn_ok));
            return;
        }
        if (ShareRequestHelper.isShareRequestRequired() && !ConfHelper.isSceneMyselfHostCoHost()) {
            ShareRequestHelper.requestShare(activity, true);
            return;
        }
        if (ZmCommonShareUtils.showShareBlockedTipIfNeeded(activity.getSupportFragmentManager())) {
            return;
        }
        showShareDialog(activity);
    }

    public static boolean hasCallMeOption() {
        return MeetingCommonUtils.isCallMeEnabled2();
    }

    private static boolean isArchiveEnabled(IDefaultConfStatus confStatus, long option) {
        ConfAppProtos.archiveOptionStatus archiveOptionStatus = confStatus.getArchiveStatus(option);
        if (archiveOptionStatus == null) {
            return false;
        }
        return archiveOptionStatus.getIsArchiveEnabled();
    }

    public static boolean stopRecording(boolean force) {
        RecordMgr recordMgr = ConfInstMgr.getInstance().getCurrentConfInst().getRecordMgr();
        // Returns true whenever a recording manager exists, even if stop fails; tracking only
        // follows a successful stop.
        if (recordMgr != null) {
            boolean wasRecording = recordMgr.isCMRInProgress() || recordMgr.isCMRPaused();
            // Stop is forced when recording is in progress, so a running recording always stops
            // regardless of force.
            if (recordMgr.stopRecord(force || recordMgr.isCMRInProgress())) {
                AnnotationSettingsTracker.trackEvent(517);
                AnnotationSettingsTracker.trackRecording(false, wasRecording);
            }
            return true;
        }
        return false;
    }

    public static boolean isChatDisabledByServer() {
        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confStatus == null) {
            return false;
        }
        return confStatus.isChatDisabledBySever() && confStatus.getChatDisabledReasons() == 1;
    }

    public static void showPoll() {
        if (!GRMgr.getInstance().isInGR() && PreferenceUtil.readBooleanValue("sdk_meeting_hidden_poll", false)) {
            return;
        }
        AnnotationSettingsTracker.trackEvent(372, 159);
        IZmPollingService service = MainThreadFacade.getInstance().getService(IZmPollingService.class);
        if (service != null) {
            service.showPoll();
        } else {
            ErrorReporter.reportNullPointer("ZmBridge.getInstance().getService not found");
        }
    }

    public static void startRecordingWithDisclaimer(ZMActivity activity) {
        AnnotationSettingsTracker.trackEvent(395);
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext != null && confContext.needPromptStartRecordingDisclaimer()) {
            CustomizeInfo disclaimer = confContext.getStartRecordingDisclaimer();
            if (disclaimer != null) {
                disclaimer.setType(3);
                RecordingDisclaimerDialogFragment.show(activity, disclaimer);
            }
        } else {
            startRecording();
        }
    }

    public static boolean canConnectToDevices() {
        return canUseMeetingFeature() && !AppUtil.isTabletOrTV()
                && PTAppDelegation.getInstance().canShowConnectToDevice();
    }

    /**
     * Matches the exact reason or any shared bit, so a combined mask argument matches if any of
     * its bits is set.
     */
    public static boolean isReceiveVideoDisabledFor(int reason) {
        IConfContext zoomConfContext = ConfInstMgr.getInstance().getConfContext2();
        if (zoomConfContext == null) {
            return false;
        }
        int disableRecvVideoReason = zoomConfContext.getDisableRecvVideoReason();
        return disableRecvVideoReason == reason || (reason & disableRecvVideoReason) > 0;
    }

    public static boolean isChatDLPEnabled() {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return false;
        }
        return confContext.isChatDLPEnabled();
    }

    public static void showQA() {
        IZmQAService service = MainThreadFacade.getInstance().getService(IZmQAService.class);
        if (service != null) {
            service.showQA();
        } else {
            ErrorReporter.reportNullPointer("ZmBridge.getInstance().getService not found");
        }
    }

    public static boolean hasCallOutOption() {
        return MeetingCommonUtils.hasCallOutOption();
    }

    /**
     * Same matching as isReceiveVideoDisabledFor, for sending.
     */
    public static boolean isSendVideoDisabled(int reason) {
        IConfContext zoomConfContext = ConfInstMgr.getInstance().getConfContext2();
        if (zoomConfContext == null) {
            return false;
        }
        int disableSendVideoReason = zoomConfContext.getDisableSendVideoReason();
        return disableSendVideoReason == reason || (reason & disableSendVideoReason) > 0;
    }

    public static boolean isShareTipSuppressed() {
        return ZmCommonShareUtils.isShareTipSuppressed();
    }

    public static boolean startRecording() {
        RecordMgr recordMgr = ConfInstMgr.getInstance().getCurrentConfInst().getRecordMgr();
        if (recordMgr != null && recordMgr.canStartCMR() && recordMgr.startCMR()) {
            AnnotationSettingsTracker.trackRecording(true, true);
            return true;
        }
        return false;
    }

    public static boolean hasDialInOption() {
        return MeetingCommonUtils.isDialInEnabled2();
    }

    public static boolean canSendChatMessage(int instType) {
        if (BoServiceHelper.isInNewBoMeeting()) {
            return false;
        }
        IConfInst confInst = ConfInstMgr.getInstance().getConfInst(instType);
        ConfInstMgr.getInstance().getDefaultConfInst();
        CmmUser myself = confInst.getMyself();
        if (myself != null && !ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
            if (!myself.isHost() && !myself.isCoHost()) {
                IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
                return confContext != null && !confContext.isChatOff() && !confContext.isPrivateChatOFF();
            }
            return true;
        }
        return false;
    }

    public static boolean isE2EEncMeeting() {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        return confContext != null && confContext.isE2EEncMeeting();
    }

    public static boolean hasThirdPartyAudioOption() {
        return MeetingCommonUtils.hasThirdPartyAudioOption();
    }

    public static boolean isRecordDisabledByInfoBarrier(int instType) {
        IConfStatus confStatus = ConfInstMgr.getInstance().getConfStatus(instType);
        if (confStatus != null) {
            return confStatus.isRecordDisabledByInfoBarrier();
        }
        return false;
    }

    public static boolean isJoinOrLeaveGRInProgress() {
        BeginJoinLeaveInfo joinOrLeaveInfo = CmmGREventSink.getInstance().getJoinOrLeaveGrStateInfo().getBeginJoinOrLeaveInfo();
        // State 3 is treated as a join or leave in progress.
        return joinOrLeaveInfo != null && joinOrLeaveInfo.getState() == 3;
    }

    public static boolean hasAudioOptionMenu() {
        return MeetingCommonUtils.hasAudioOptionMenu();
    }

    /**
     * Unlike isWatermarkVisibleOn, ignores whether the watermark is switched on now.
     */
    public static boolean isWatermarkEnabledOn(int videoType) {
        final IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        return confContext != null && confContext.isWaterMarkerEnabled()
                && (videoType & confContext.getWaterMarkerVisibleOnType()) != 0;
    }

    public static boolean isGRSupported() {
        final IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return false;
        }
        return confContext.isGRSupported();
    }

    /**
     * Only the host may change it, and only when the mode differs; layout mode 0 maps to true.
     */
    public static void setLayoutMode(int layoutMode) {
        CmmUser me = ConfUserUtil.getUserAt(1);
        if (me != null && me.isHost()) {
            IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
            if (confStatus != null && confStatus.getAttendeeVideoLayoutMode() != layoutMode) {
                confStatus.setLiveLayoutMode(layoutMode == 0);
            }
        }
    }

    public static boolean isPairedWithZr() {
        return isInVideoCompanionMode() && !AppUtil.isTabletOrTV() && PTAppDelegation.getInstance().isPairedZR();
    }

    /**
     * True when two or more instances exist or not connected.
     */
    public static boolean isMultiInstanceOrNotConnected() {
        ConfStatusMgr confStatusMgr = ConfStatusMgr.getInstance();
        return confStatusMgr.getAttendeeCount() >= 2 || !ConfConnectionHelper.isConnected();
    }

    /**
     * Action 1 starts and 0 stops; other values do nothing. The UI event and lobby lock only
     * follow a real state change that succeeded.
     */
    public static void switchLobby(int action) {
        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confStatus == null) {
            ZMLog.d(TAG, "switchLobby: confStatus is null!!");
            return;
        }
        boolean lobbyStart = confStatus.isLobbyStart();
        IDefaultConfInst confInst = ConfInstMgr.getInstance().getDefaultConfInst();
        ConfUICmdDispatcher dispatcher;
        ConfUICmd confUICmd;
        if (action == 1) {
            if (lobbyStart) {
                ZMLog.d(TAG, "switchLobby: Lobby is started now!");
                return;
            }
            boolean started = confInst.startLiveStreamToZoomEventLobby();
            ZMLog.d(TAG, StringConcatHelper.concat("switchLobby: startLiveStreamToZoomEventLobby result is ", started));
            if (!started) {
                return;
            }
            int instType = ConfInstMgr.getInstance().getCurrentConfInstType();
            dispatcher = ConfStateManager.getInstance().getDispatcher();
            confUICmd = new ConfUICmd<>(new ConfUICmdData(instType, ZmConfUICmdType.ON_ZOOM_EVENT_LOBBY_PREPARING), 1);
        } else {
            if (action != 0) {
                return;
            }
            if (!lobbyStart) {
                ZMLog.d(TAG, "switchLobby: Lobby is stoped now!");
                return;
            }
            boolean stopped = confInst.stopLiveStreamToZoomEventLobby();
            ZMLog.d(TAG, StringConcatHelper.concat("switchLobby: stopLiveStreamToZoomEventLobby result is ", stopped));
            if (!stopped) {
                return;
            }
            int instType = ConfInstMgr.getInstance().getCurrentConfInstType();
            dispatcher = ConfStateManager.getInstance().getDispatcher();
            confUICmd = new ConfUICmd<>(new ConfUICmdData(instType, ZmConfUICmdType.ON_ZOOM_EVENT_LOBBY_PREPARING), 0);
        }
        dispatcher.dispatch(confUICmd);
        // Disables further start or stop until the flag is reset elsewhere.
        ConfDataHelper.getInstance().setmCanLobbyStartStop(false);
    }

    public static boolean canHandoffMeetingToZR() {
        return canUseMeetingFeature() && PTAppDelegation.getInstance().isSupportHandoffMeetingToZR();
    }

    public static boolean isVideoStopped() {
        return ZmVideoMultiInstHelper.isVideoUnavailable() || ViewOnlyMeetingUtils.isViewOnlyMeeting2();
    }

    public static boolean isDynamicSceneSupported() {
        if (GRMgr.getInstance().isInGR()) {
            return false;
        }

        SignInterpretationMgr signInterpretationMgr = ConfInstMgr.getInstance().getDefaultConfInst().getSignInterpretationObj();
        if (signInterpretationMgr == null) {
            return false;
        }

        if (!isSignInterpretationStarted(signInterpretationMgr)) {
            return false;
        }

        if (isHostedSignLanguageInterpretation()) {
            return true;
        }
        return hasSignLanguage();
    }

    public static boolean isHostCoHostOrBOModerator() {
        CmmUser me = ConfUserUtil.getUserAt(1);
        return me != null && (me.isHost() || me.isCoHost() || me.isBOModerator());
    }

    /**
     * Every condition must pass; each early false is logged so the reason for no auto call can be
     * traced.
     */
    public static boolean checkIfNeedAutoCallMyPhone() {
        IDefaultConfInst confInst = ConfInstMgr.getInstance().getDefaultConfInst();
        if (confInst.isJoinWithOutAudio()) {
            ZMLog.i(TAG, "checkIfNeedAutoCallMyPhone isJoinWithOutAudio=%b", Boolean.valueOf(confInst.isJoinWithOutAudio()));
            return false;
        }
        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        if (context == null) {
            return false;
        }
        if (ConfInstMgr.getInstance().getConfContext2() == null) {
            return false;
        }
        if (!context.isPTLogin()) {
            ZMLog.i(TAG, "checkIfNeedAutoCallMyPhone no login");
            return false;
        }
        // Launch reason 1 for a normal call skips the auto call; share-only meetings still pass
        // this check.
        if (context.getLaunchReason() == 1 && context.isCall() && !context.isShareOnlyMeeting()) {
            ZMLog.i(TAG, "checkIfNeedAutoCallMyPhone launchReason=%d isCall=%b isShareOnlyMeeting=%b",
                    Integer.valueOf(context.getLaunchReason()), Boolean.valueOf(context.isCall()),
                    Boolean.valueOf(context.isShareOnlyMeeting()));
            return false;
        }
        if (context.getAppContextParams().getBoolean("no_dial_out_to_phone", false)) {
            ZMLog.i(TAG, "checkIfNeedAutoCallMyPhone CONF_PARAM_NO_DIAL_OUT is true");
            return false;
        }
        MeetingInfoProtos.MeetingInfoProto meetingItem = ZmAudioMultiInstHelper.getInstance().getDefault().getMeetingItem();
        if (meetingItem == null) {
            ZMLog.i(TAG, "checkIfNeedAutoCallMyPhone meetingItem is null");
            return false;
        }
        if (meetingItem.getTelephonyOff()) {
            ZMLog.i(TAG, "checkIfNeedAutoCallMyPhone meetingItem Telephony is Off");
            return false;
        }
        if (meetingItem.getSupportCallOutType() == 0) {
            ZMLog.i(TAG, "checkIfNeedAutoCallMyPhone not support call out");
            return false;
        }
        if (meetingItem.getCalloutCountryCodesCount() == 0) {
            ZMLog.i(TAG, "checkIfNeedAutoCallMyPhone call out country number is 0");
            return false;
        }
        ZMLog.i(TAG, "checkIfNeedAutoCallMyPhone isViewOnlyMeeting=%b inSilentMode=%b",
                Boolean.valueOf(ZmConfMultiInstHelper.getInstance().getSceneSetting().isViewOnlyMeeting()),
                Boolean.valueOf(context.inSilentMode()));
        return !ZmConfMultiInstHelper.getInstance().getSceneSetting().isViewOnlyMeeting() && !context.inSilentMode();
    }

    public static boolean isHostRenameWaitingRoomEnabled() {
        final IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return false;
        }
        return confContext.isHostRenameWaitingRoomAttendeesEnabled();
    }

    public static void sendMyUserCommand() {
        IConfInst confInst = ConfInstMgr.getInstance().getCurrentConfInst();
        CmmUser myself = confInst.getMyself();
        if (myself == null) {
            return;
        }
        confInst.handleUserCmd(34, myself.getNodeId());
    }

    public static boolean isHostOfPolling() {
        IZmPollingService service = MainThreadFacade.getInstance().getService(IZmPollingService.class);
        if (service != null) {
            return service.isHostofPolling();
        }
        ErrorReporter.reportNullPointer("ZmBridge.getInstance().getService not found");
        return false;
    }

    /**
     * Sends conf command 81 to instance type 1.
     */
    public static void endOtherMeeting() {
        ZMLog.i(TAG, "endOtherMeeting");
        ConfInstMgr.getInstance().getConfInst(1).handleConfCmd(81);
    }

    public static boolean isDriveModeSettingOn() {
        ZMActivity frontActivity = ZMActivity.getFrontActivity();
        if (frontActivity instanceof ConfActivityNormal) {
            return ((ConfActivityNormal) frontActivity).isInDriveMode();
        }
        if (frontActivity instanceof ZmFoldableConfActivity) {
            DriveModeViewModel viewModel = (DriveModeViewModel) ConfViewModelMgr.getInstance()
                    .getViewModel(frontActivity, DriveModeViewModel.class.getName());
            return viewModel != null && viewModel.getSceneState().isDriveMode();
        }
        return false;
    }

    /**
     * Returns a copy, or null when the list is missing or empty, so callers never get an empty
     * list.
     */
    public static List<MeetingInfoProtos.UserPhoneInfo> getAllowCallMeUserPhoneInfos() {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        List<MeetingInfoProtos.UserPhoneInfo> result = null;
        if (confContext != null) {
            MeetingInfoProtos.UserPhoneInfoList phoneInfos = confContext.getAllowCallMeUserPhoneInfos();
            if (phoneInfos == null) {
                ZMLog.d("ZmMeetingUtilsAudio", "isPSTNgetUserPhoneInfo()== null");
                return null;
            }
            List<MeetingInfoProtos.UserPhoneInfo> phoneInfoList = phoneInfos.getUserPhoneInfosList();
            if (phoneInfoList != null && phoneInfoList.size() != 0) {
                result = new ArrayList<>(phoneInfoList);
            }
        }
        return result;
    }

    private static boolean isRecording() {
        RecordMgr recordMgr = ConfInstMgr.getInstance().getCurrentConfInst().getRecordMgr();
        if (recordMgr == null) {
            return false;
        }
        return recordMgr.recordingMeetingOnCloud() || recordMgr.theMeetingisBeingRecording();
    }

    /**
     * Returns null unless both a saved number and a saved country code exist; the number is
     * formatted with that code.
     */
    public static String getCallMePhoneNumber() {
        String phoneNumber = PreferenceUtil.readStringValue("callme.phone_number", null);
        if (StringUtils.isEmptyOrNull(phoneNumber)) {
            return null;
        }
        CountryCodeItem selectedItem = CountryCodeItem.readFromPreference("callme.select_country");
        if (selectedItem != null && !StringUtils.isEmptyOrNull(selectedItem.countryCode)) {
            return CountryCodeUtils.formatPhoneNumber(phoneNumber, selectedItem.countryCode);
        }
        return null;
    }

    public static boolean isE2eeSilentMode() {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return false;
        }
        if (!confContext.isE2EEncMeeting()) {
            return false;
        }
        if (!confContext.inSilentMode()) {
            return false;
        }
        return !ConfConnectionHelper.isConnected();
    }

    public static List<String> getAvailableSignLanguages() {
        final SignInterpretationMgr interpreterMgr = ConfInstMgr.getInstance().getDefaultConfInst().getSignInterpretationObj();
        if (interpreterMgr != null && interpreterMgr.isInterpretationEnabledLoaded()
                && isSignInterpretationStarted(interpreterMgr)) {
            return interpreterMgr.getAvailableSignLanguages();
        }
        return null;
    }

    public static boolean isInVideoCompanionMode() {
        final IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        return confContext != null && confContext.isInVideoCompanionMode();
    }

    /**
     * Returns {question string id, notice string id}; an unmatched type gives {0, 0}, which
     * callers must treat as no notice.
     */
    public static int[] getChatLegalNoticeIds() {
        int noticeType = getChatLegalNoticeType();
        AnnotationSettingsTracker.trackEvent(107, 6, "", 134);
        int questionId;
        int noticeId;
        switch (noticeType) {
            // Type 1 shows a different notice text in silent mode, with the same question.
            case 1: {
                IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
                if (confContext != null && confContext.inSilentMode()) {
                    questionId = R.string.zm_legal_notice_question_chat_260953;
                    noticeId = R.string.zm_legal_notice_chat_289161;
                    break;
                }
                questionId = R.string.zm_legal_notice_question_chat_260953;
                noticeId = R.string.zm_legal_notice_chat_260953;
                break;
            }
            case 3:
                questionId = R.string.zm_legal_notice_question_chat_recording_260953;
                noticeId = R.string.zm_legal_notice_chat_local_recording_260939;
                break;
            case 5:
                questionId = R.string.zm_legal_notice_question_chat_recording_260953;
                noticeId = R.string.zm_legal_notice_chat_recording_260953;
                break;
            case 9:
                questionId = R.string.zm_legal_notice_chat_archiving_normal_question_446221;
                noticeId = R.string.zm_legal_notice_chat_archiving_normal_446221;
                break;
            case 17:
                questionId = R.string.zm_legal_notice_chat_archiving_with_direct_message_question_446221;
                noticeId = R.string.zm_legal_notice_chat_archiving_with_direct_message_446221;
                break;
            case 19:
                questionId = R.string.zm_legal_notice_chat_archiving_with_direct_message_local_recording_question_446221;
                noticeId = R.string.zm_legal_notice_chat_archiving_with_direct_message_local_recording_446221;
                break;
            case 21:
                questionId = R.string.zm_legal_notice_chat_archiving_with_direct_message_cloud_recording_question_446221;
                noticeId = R.string.zm_legal_notice_chat_archiving_with_direct_message_cloud_recording_446221;
                break;
            case 33:
                questionId = R.string.zm_legal_notice_chat_archiving_without_direct_message_question_446221;
                noticeId = R.string.zm_legal_notice_chat_archiving_without_direct_message_446221;
                break;
            case 35:
                questionId = R.string.zm_legal_notice_chat_archiving_without_direct_message_local_recording_question_446221;
                noticeId = R.string.zm_legal_notice_chat_archiving_without_direct_message_local_recording_446221;
                break;
            case 37:
                questionId = R.string.zm_legal_notice_chat_archiving_without_direct_message_cloud_recording_question_446221;
                noticeId = R.string.zm_legal_notice_chat_archiving_without_direct_message_cloud_recording_446221;
                break;
            case 65:
                questionId = R.string.zm_legal_notice_chat_dlp_question_446221;
                noticeId = R.string.zm_legal_notice_chat_dlp_446221;
                break;
            case 67:
                questionId = R.string.zm_legal_notice_chat_dlp_local_recording_question_446221;
                noticeId = R.string.zm_legal_notice_chat_dlp_local_recording_446221;
                break;
            case 69:
                questionId = R.string.zm_legal_notice_chat_dlp_cloud_recording_question_446221;
                noticeId = R.string.zm_legal_notice_chat_dlp_could_recording_446221;
                break;
            case 81:
                questionId = R.string.zm_legal_notice_chat_dlp_with_direct_message_question_446221;
                noticeId = R.string.zm_legal_notice_chat_dlp_with_direct_message_446221;
                break;
            case 83:
                questionId = R.string.zm_legal_notice_chat_dlp_with_direct_message_local_recording_question_446221;
                noticeId = R.string.zm_legal_notice_chat_dlp_with_direct_message_local_recording_446221;
                break;
            case 85:
                questionId = R.string.zm_legal_notice_chat_dlp_with_direct_message_cloud_recording_question_446221;
                noticeId = R.string.zm_legal_notice_chat_dlp_with_direct_message_cloud_recording_446221;
                break;
            case 97:
                questionId = R.string.zm_legal_notice_chat_dlp_without_direct_message_question_446221;
                noticeId = R.string.zm_legal_notice_chat_dlp_without_direct_message_446221;
                break;
            case 99:
                questionId = R.string.zm_legal_notice_chat_dlp_without_direct_message_local_recording_question_446221;
                noticeId = R.string.zm_legal_notice_chat_dlp_without_direct_message_local_recording_446221;
                break;
            case 101:
                questionId = R.string.zm_legal_notice_chat_dlp_without_direct_message_cloud_recording_question_446221;
                noticeId = R.string.zm_legal_notice_chat_dlp_without_direct_message_cloud_recording_446221;
                break;
            // 128 comes only from the persistent chat rule in getChatLegalNoticeType, never
            // together with other bits.
            case 128:
                questionId = R.string.zm_legal_notice_question_chat_260953;
                noticeId = R.string.zm_legal_notice_chat_451160;
                break;
            default:
                questionId = 0;
                noticeId = 0;
                break;
        }
        return new int[]{questionId, noticeId};
    }

    public static boolean isGreenRoomJoinInProgress() {
        CmmUser myself = ConfInstMgr.getInstance().getCurrentConfInst().getMyself();
        if (myself != null) {
            return myself.isJoiningGR();
        }
        return false;
    }

    // Bit set: 1 chat notice, 2 local recording, 4 cloud recording, 8 archive,
    // 16/32 archive with/without direct messages, 64 DLP; 128 alone for persistent chat.
    private static int getChatLegalNoticeType() {
        final IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return 0;
        }
        if (!ZmChatMultiInstHelper.getInstance().isMeetingChatLegalNoticeAvailable()) {
            return 0;
        }
        int chatType;
        if (ZmChatMultiInstHelper.getInstance().isLocalRecordingOnMeetingChatLegalNoticeAvailable()) {
            // 3 sets both the base bit 1 and the local recording bit 2; every non-zero result
            // keeps bit 1 set.
            chatType = 3;
        } else {
            chatType = 1;
        }

        if (ZmChatMultiInstHelper.getInstance().isCMRRecordingOnMeetingChatLegalNoticeAvailable()) {
            chatType |= FLAG_4;
        }

        if (ZmChatMultiInstHelper.getInstance().isArchiveOnMeetingChatLegalNoticeAvailable()) {
            chatType |= FLAG_8;
        }

        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confStatus != null) {
            long archiveOption = confStatus.getMeetingArchiveOptions();
            // Archiving counts only when bit 1 is set and bit 0x20 is clear; bit 2 then picks
            // between the with and without direct message variants.
            boolean archive = (archiveOption & 1L) != 0L && (archiveOption & 0x20L) == 0L;
            boolean isMeetingChatArchive = archive && (archiveOption & 2L) == 0L;
            if (archive) {
                if (isMeetingChatArchive) {
                    chatType |= FLAG_16;
                } else {
                    chatType |= FLAG_32;
                }
            }
        }

        if (confContext.isChatDLPEnabled()
                && !ZmChatMultiInstHelper.getInstance().isE2EEncMeeting()
                && !GRMgr.getInstance().isInGR()) {
            chatType |= FLAG_64;
        }

        // The persistent chat notice replaces only the plain case; any extra bit keeps the
        // combined value instead.
        return ZmChatMultiInstHelper.getInstance().isPersistMeetingChatEnabled() && chatType == 1 ? FLAG_128 : chatType;
    }

    public static boolean isCaptionsTranslationEnabled() {
        final IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return false;
        }
        return confContext.isLTTTextLiveTranslationEnabled();
    }

    public static int getDisableSendVideoReason() {
        IConfContext zoomConfContext = ConfInstMgr.getInstance().getConfContext2();
        if (zoomConfContext == null) {
            return 0;
        }
        return zoomConfContext.getDisableSendVideoReason();
    }

    public static boolean isClosedCaptionSupported() {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return false;
        }
        return confContext.isLiveTranscriptionFeatureOn();
    }

    /**
     * Counts users one by one instead of by filter, so silent-mode users can be returned
     * separately.
     */
    private static int[] getParticipantCountsWithWebinar() {
        IConfInst confInst = ConfInstMgr.getInstance().getCurrentConfInst();
        IDefaultConfInst defaultConfInst = ConfInstMgr.getInstance().getDefaultConfInst();
        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        boolean isRemoteAdminExisted = confStatus != null && confStatus.isRemoteAdminExisting();
        boolean isAssistantAdminExisted = confStatus != null && confStatus.isAssistantAdminExisting();
        IDefaultConfContext confContext = defaultConfInst.getConfContext();
        boolean isMMRSupportSubscribeVirtualUser = confContext != null && confContext.isMMRSupportSubscribeVirtualUser();
        CmmUserList userList = confInst.getUserList();
        int userCount = 0;
        int silentModeCount = 0;
        if (userList != null) {
            int totalCount = userList.getUserCount();
            if (ConfHelper.isInBOMeeting()) {
                // In a breakout room the loop bound comes from the filtered count while users are
                // read from the full list by index, so both orders must match.
                totalCount = confInst.getClientUserCountWithFlags(buildDefaultUserFilterFlags());
            }
            for (int i = 0; i < totalCount; i++) {
                CmmUser user = userList.getUserAt(i);
                // Multi-stream or companion-mode users count only when they have no parent, so one
                // person with several streams counts once.
                if (user != null && (!user.isMultiStreamUser() && !user.isInCompanionMode()
                        || user.getParentUserId() <= 0L)) {
                    if (user.inSilentMode()) {
                        silentModeCount++;
                    } else if (user.getUserAuthStatus() != 3) {
                        continue;
                    }
                    userCount++;
                }
            }
            if (!ConfHelper.isInBOMeeting()) {
                if (isRemoteAdminExisted) {
                    userCount++;
                }
                if (isAssistantAdminExisted && !isMMRSupportSubscribeVirtualUser) {
                    userCount++;
                }
            }
        }
        return new int[]{userCount, silentModeCount};
    }

    public static boolean isLiveTranscriptionOn() {
        return ZmLTTMultiInstHelper.getLiveTranscriptionStatus() == 1;
    }

    public static boolean isReservedFeatureEnabled() {
        return false;
    }

    public static boolean isLobbyStarted() {
        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confStatus == null) {
            return false;
        }
        return confStatus.isLobbyStart();
    }

    public static String getMeetingNumberText() {
        IDefaultConfContext defConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (defConfContext == null) {
            return "";
        }
        MeetingInfoProtos.MeetingInfoProto meetingInfoProto = defConfContext.getMeetingItem();
        if (meetingInfoProto == null) {
            return "";
        }
        return StringUtils.safeString(StringUtils.formatMeetingNumber(meetingInfoProto.getMeetingNumber()));
    }

    public static boolean isStopIncomingVideoEnabled() {
        ConfInstMgr.getInstance().getDefaultConfInst();
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return false;
        }
        if (!confContext.isStopIncomingVideoEnabled()) {
            return false;
        }
        return !ViewOnlyMeetingUtils.isViewOnlyMeeting2();
    }

    public static String getHostName() {
        CmmUserList userList = ZmCmmUserMultiHelper.getInstance().getSceneInstUserSetting().getUserList();
        if (userList == null) {
            return "";
        }
        CmmUser hostUser = userList.getHostUser();
        if (hostUser == null) {
            return "";
        }
        return StringUtils.safeString(hostUser.getScreenName());
    }

    public static boolean isSpeakingLanguageHostOnly() {
        final IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return false;
        }
        return confContext.isMeetingLanguageLocked();
    }

    public static boolean isGRBackstageDisabled() {
        return !GRMgr.getInstance().canIJoinViaEntrance();
    }

    public static boolean isMultiLanguageTranscriptionOn() {
        return isMultiLanguageTranscriptionEnabled() && isLiveTranscriptionOn();
    }

    public static boolean isNetworkGood() {
        return NetworkUtils.isNetworkConnected(VideoBoxApplication.getNonNullInstance());
    }

    // audio type 1 is the telephone
    public static boolean isPhoneAudio() {
        ConfAppProtos.CmmAudioStatus audioStatus = getAudioStatus(1);
        return audioStatus != null && audioStatus.getAudiotype() == 1L;
    }

    public static boolean isShareFocusFeatureEnabled() {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        return confContext != null && confContext.isEnableMeetingFocusMode();
    }

    /** The user's setting keeps the meeting toolbar hidden. */
    public static boolean isToolbarAlwaysHidden() {
        return PreferenceUtil.readBooleanValue("always_hide_meeting_toolbar", false);
    }

    /** The host's control of attendees' video layout is a webinar feature. */
    public static boolean isAttendeeVideoControlSupported() {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        return confContext != null && confContext.isWebinar();
    }

    /** In the backstage and presenting: what I share goes on air to the webinar. */
    public static boolean isBackstageOnAir() {
        return GRMgr.getInstance().isInGR() && GRMgr.getInstance().isPresenting();
    }

    /** No archiving status for the option: there is nothing to remind of. */
    public static boolean shouldSkipArchiveReminder(IDefaultConfStatus confStatus, long optionId) {
        return confStatus == null || confStatus.getArchiveStatus(optionId) == null;
    }
}
