/*
 * Registers itself at construction with the conference UI, Q&A, custom and live-transcript
 * text-sink event singletons and with the foldable helper's video-order hook, then turns their
 * numeric event codes into typed InMeetingServiceListener callbacks for every listener in
 * listenerList. Most incoming events are posted to the main thread before dispatch, while
 * conference status, silent mode, recording status, custom video order and text-sink captions run
 * on the delivering thread. Query and command methods first pass a MeetingUserInfoHelper feature
 * gate, then call the native helper singletons and map their int results through
 * BridgeErrorCodeHelper. Per-meeting state lives in fields: confStatus, lastRecordingStatus,
 * videoOrderList and the lazily built controllers. Status 1 runs resetConfState before dispatch,
 * clearing part of that state.
 */
package us.zoom.proguard;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.PListActivity;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ZoomUiModeHelper;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.ConfChatMessage;
import com.belrozo.videobox.confapp.CustomizeInfo;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.qa.ZoomQABuddy;
import com.belrozo.videobox.conference.context.ZmContextGroupSessionType;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.webrtc.voiceengine.VoiceEngineCompat;

import us.zoom.confapp.SDKCmmConfStatus;
import us.zoom.core.data.ListenerList;
import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.IListener;
import us.zoom.internal.BOController;
import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.internal.event.SDKCustomEventHandler;
import us.zoom.internal.event.SDKLTTTextSinkEventHandler;
import us.zoom.internal.event.SDKQAUIEventHandler;
import us.zoom.internal.helper.PrivacyDisclaimerActivity;
import us.zoom.internal.jni.helper.ZoomMeetingSDKAudioHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKBridgeHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKChatHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKCloseCaptionHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKMeetingHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKParticipantHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKShareHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKUIControllerHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKVideoHelper;
import us.zoom.libtools.receiver.HeadsetUtil;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.sdk.ChatMessageDeleteType;
import us.zoom.sdk.EnumComponentType;
import us.zoom.sdk.FreeMeetingNeedUpgradeType;
import us.zoom.sdk.IEmojiReactionController;
import us.zoom.sdk.IRequestLocalRecordingPrivilegeHandler;
import us.zoom.sdk.InMeetingAANController;
import us.zoom.sdk.InMeetingAnnotationController;
import us.zoom.sdk.InMeetingAudioController;
import us.zoom.sdk.InMeetingBOController;
import us.zoom.sdk.InMeetingChatController;
import us.zoom.sdk.InMeetingCloudRecordController;
import us.zoom.sdk.InMeetingEventHandler;
import us.zoom.sdk.InMeetingInterpretationController;
import us.zoom.sdk.InMeetingLiveStreamController;
import us.zoom.sdk.InMeetingLiveTranscriptionController;
import us.zoom.sdk.InMeetingQAController;
import us.zoom.sdk.InMeetingRawArchivingController;
import us.zoom.sdk.InMeetingRemoteController;
import us.zoom.sdk.InMeetingService;
import us.zoom.sdk.InMeetingServiceListener;
import us.zoom.sdk.InMeetingShareController;
import us.zoom.sdk.InMeetingSignInterpretationController;
import us.zoom.sdk.InMeetingUserInfo;
import us.zoom.sdk.InMeetingVideoController;
import us.zoom.sdk.InMeetingVirtualBackgroundController;
import us.zoom.sdk.InMeetingWaitingRoomController;
import us.zoom.sdk.InMeetingWebinarController;
import us.zoom.sdk.MobileRTCSDKError;
import us.zoom.sdk.VideoQuality;
import us.zoom.sdk.ZoomSDKChatMessageType;
import us.zoom.videomeetings.R;

/**
 * Bridges native conference, Q&A, custom and live-transcript events to registered
 * InMeetingServiceListener instances, and lazily creates the sub-controllers returned by the
 * getters.
 */
public class InMeetingServiceImpl implements InMeetingService {
    private static final int DEFAULT_FLAG = 1;

    /**
     * Set once in the constructor and used as the tag for every log line in this class.
     */
    private final String        logTag;
    /**
     * Every notifier reads it through getAll and casts each entry to InMeetingServiceListener;
     * addListener only accepts that type, so the casts hold for entries added here.
     */
    private ListenerList        listenerList                        = new ListenerList();
    /**
     * Handed to listeners with password, display-name, webinar name-and-email and
     * close-other-meeting prompts so they can answer through it.
     */
    private InMeetingEventHandler eventHandler                          = new MeetingEventHandlerImpl();
    /**
     * -1 means no recording status has been seen yet, so the first real status always differs and
     * goes out.
     */
    private int                 lastRecordingStatus                 = -1;
    /**
     * Holds the last nonzero status from onConfStatusChanged; it is read only by the
     * leave-complete branch of dispatchConfEvent.
     */
    private int                 confStatus                          = 0;
    /**
     * The last local video order sent to listeners, compared against each new order to skip
     * repeats.
     */
    private List<Long> videoOrderList = new ArrayList<>();

    /**
     * Each controller field stays null until its getter first runs and then keeps the same
     * instance for the life of this service.
     */
    private InMeetingAudioController    audioController;
    private InMeetingVideoController    videoController;
    private InMeetingShareController    shareController;
    private InMeetingChatController     chatController;

    private InMeetingCloudRecordController cloudRecordController;
    private InMeetingAnnotationController  annotationController;
    private InMeetingQAController          qaController;
    private InMeetingWaitingRoomController waitingRoomController;
    private InMeetingRemoteController      remoteController;
    private InMeetingLiveStreamController  liveStreamController;
    private InMeetingWebinarController     webinarController;
    private InMeetingBOController          boController;
    private InMeetingInterpretationController interpretationController;
    private InMeetingSignInterpretationController signInterpretationController;
    private IEmojiReactionController       emojiReactionController;
    private InMeetingAANController         aanController;
    private InMeetingLiveTranscriptionImpl liveTranscriptionController;
    private VirtualBackgroundControllerImpl virtualBackgroundController;
    private RawArchivingController rawArchivingController;

    /**
     * Maps an internal leave reason to the mobile failure code, e.g. reason 13 gives 10 and reason
     * 59 gives 22; any reason not listed falls back to mapErrorCode on the raw error code.
     */
    public static int mapConfStatusCode(int confStatus, int errorCode) {
        switch (confStatus) {
            case 6:
                return 4;
            case 7:
                return 15;
            case 10:
                return 21;
            case 13:
                return 10;
            case 14:
                return 5;
            case 15:
                return 6;
            case 16:
                return 11;
            case 17:
                return 8;
            case 18:
                return 9;
            case 21:
                return 14;
            case 22:
                return 7;
            case 23:
                return 12;
            case 20:
                return 13;
            case 24:
                return 16;
            case 25:
                return 17;
            case 26:
                return 18;
            case 27:
                return 19;
            case 29:
                return 20;
            case 59:
                return 22;
            default:
                // An unlisted reason hands the raw error on, so reason 8 with error 1143 returns
                // 1143, and reason 8 with error 42 returns 100.
                return mapErrorCode(errorCode);
        }
    }

    /**
     * Only 1143 passes through unchanged; 3145 and 3147 both collapse to 500, and every other code
     * becomes 100.
     */
    private static int mapErrorCode(int errorCode) {
        switch (errorCode) {
            case 1143:
                return 1143;
            case 3145:
            case 3147:
                return 500;
            default:
                return 100;
        }
    }

    /**
     * The four event-handler listeners and the video-order listener are registered here and never
     * removed in this class, so each instance stays reachable from those singletons.
     */
    public InMeetingServiceImpl() {
        logTag = "InMeetingService";

        // The conference UI listener carries most events: user join and leave, status, chat,
        // passwords and conference status.
        SDKConfUIEventHandler.getInstance().addListener(confUiListener);

        SDKQAUIEventHandler.getInstance().addListener(qaUiListener);

        SDKCustomEventHandler.getInstance().addListener(customEventListener);

        // This hook feeds order changes through localVideoOrderListener, which posts them to the
        // main thread before updateLocalVideoOrder runs.
        FoldableConfHelper.getInstance().setLocalVideoOrderListener(localVideoOrderListener);

        // Caption text from this sink reaches notifyClosedCaption without being posted.
        SDKLTTTextSinkEventHandler.getInstance().addListener(lttTextSinkListener);
    }

    /**
     *
     * @param userId id of the user
     * @return the node id according to user id
     */
    private long getNodeIdByUserId(long userId) {
        // Returns -1 when the user id is unknown, which callers treat as "no node" by checking for
        // a value above zero.
        long nodeId = -1;
        CmmUser user =  ZoomMeetingSDKParticipantHelper.getInstance().getUserByUserID(userId);
        if(user != null)
            nodeId = user.getNodeId();
        return nodeId;
    }

    /**
     * @return the webinar registration url
     */
    private String getWebinarRegUrl() {
        // Null when either the conference context or its meeting item is missing;
        // notifyWebinarRegister passes that null on to listeners.
        CmmConfContext confContext = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
        if (confContext == null) return null;
        MeetingInfoProtos.MeetingInfoProto meetingInfo = confContext.getMeetingItem();
        if (meetingInfo == null) return null;
        return meetingInfo.getWebinarRegUrl();
    }

    /**
     * Notify the audio source type changed.
     * @param type the audio source type
     */
    private void notifyAudioSourceChanged(final int type) {
        // Runs on the main thread from onAudioSourceTypeChanged, before requestAudioPermissions,
        // so listeners hear of the new source first.
        IListener[] listeners = listenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((InMeetingServiceListener) listener).onMyAudioSourceTypeChanged(type);
            }
        }
    }

    /**
     * Dispatches conference event.
     *
     * @param type  conference event type
     * @param param event parameters
     * @return always true
     */
    private boolean dispatchConfEvent(final int type, final long param) {
        // Free-meeting notifications go out before the switch below and regardless of whether the
        // listener array is null.
        IListener[] listeners = listenerList.getAll();
        notifyFreeMeetingEvent(type, param);
        if (listeners != null) {
            // The chat privilege is read once before the loop so every listener sees the same
            // value for event 31.
            int status = 0;
            if(type == 31){
                status = ZoomMeetingSDKChatHelper.getInstance().getParticipantsChatPrivilege();
            }
            for (IListener listener : listeners) {
                InMeetingServiceListener zm = (InMeetingServiceListener) listener;
                switch (type) {
                    case 2:
                        // param is the native error code here; handleConfFail maps it to a mobile
                        // status before calling onMeetingFail.
                        handleConfFail(param, zm);
                        break;
                    case 1:
                        // Leave-complete is not reported while confStatus is 23, a value recorded
                        // by onConfStatusChanged.
                        if (this.confStatus != 23) {
                            zm.onMeetingLeaveComplete(param);
                        }
                        break;
                    case 81:
                        // Listeners receive eventHandler so they can answer the prompt about the
                        // other meeting.
                        zm.onMeetingNeedCloseOtherMeeting(eventHandler);
                        break;
                    case 46:
                        // Only param 1 means true; any other value, including 2, is reported as
                        // false. The same rule holds for events 22 and 155.
                        zm.onSilentModeChanged(param == 1);
                        break;
                    case 22:
                        zm.onSpotlightVideoChanged(param == 1);
                        break;
                    case 31:
                        if (MeetingUserInfoHelper.canShowFeatureDefault()){
                            if (isWebinarMeeting()) {
                                zm.onSinkPanelistChatPrivilegeChanged(MeetingUserInfoHelper.toWebinarPanelistChatPrivilege(status));
                            }
                        }
                        break;
                    case 30:
                        // The attendee privilege is read fresh from the native status for each
                        // listener and turned into an enum ordinal by chatPrivilegeOf; webinars
                        // and ordinary meetings get different callbacks for the same value.
                        SDKCmmConfStatus cmmStatus = ZoomMeetingSDKBridgeHelper.getInstance().getConfStatus();
                        if(cmmStatus != null){
                            int mobileStatus = chatPrivilegeOf(cmmStatus.getAttendeeChatPriviledge());
                            if(isWebinarMeeting()){
                                zm.onSinkAllowAttendeeChatNotification(mobileStatus);
                            }else{
                                zm.onSinkAttendeeChatPriviledgeChanged(mobileStatus);
                            }
                        }
                        break;
                    case 86:
                    // Events 86 and 87 share this branch; the last argument tells listeners which
                    // of the two arrived, and param 1 marks the second reminder.
                    case 87:{
                        if (MeetingUserInfoHelper.canShowFeatureDefault()){
                            boolean isSecond = param == 1;
                            CmmConfContext confContext = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
                            boolean canUpgradeThisFreeMeeting = false;
                            if (confContext != null) {
                                canUpgradeThisFreeMeeting = confContext.canUpgradeThisFreeMeeting();
                            }
                            // e.g. event 86 with param 1 sends isSecond true and the last flag
                            // true, while event 87 with param 0 sends false for both; the upgrade
                            // flag is false without a conference context.
                            zm.onFreeMeetingReminder(isSecond, canUpgradeThisFreeMeeting, type == 86);
                        }
                        break;}
                    case 117:
                        // Only bit 0 of param is tested; other bits are ignored for event 117.
                        if((param & 0x1) != 0 && MeetingUserInfoHelper.canShowFeatureDefault()){
                            zm.onAllHandsLowered();
                        }
                        break;
                    case 155:
                        boolean turnOn = param == 1;
                        zm.onFollowHostVideoOrderChanged(turnOn);
                        break;
                    default:
                        break;
                }
            }
        }
        return true;
    }

    /**
     * Events 86 and 87 reach both this method and the reminder branch of dispatchConfEvent, so a
     * listener gets two callbacks for each of them, the free-meeting one first.
     */
    private void notifyFreeMeetingEvent(int type, long param) {
        IListener[] listeners = listenerList.getAll();
        // Unlike other notifiers this loop does not check for a null listener array.
        for (IListener listener : listeners) {
            InMeetingServiceListener zm = (InMeetingServiceListener) listener;
            switch (type) {
                // When a gift time exists only the stop callback fires; otherwise execution falls
                // into case 86 and the start callback fires instead.
                case 91:
                    // A zero gift time means no gift applies; any other value sends only the stop
                    // callback for that listener.
                    long giftTime = ZoomMeetingSDKMeetingHelper.getInstance().getGiftMeetingTime();
                    if (giftTime != 0) {
                        zm.onFreeMeetingUpgradeToGiftFreeTrialStop();
                        break;
                    }
                    // without a gift time this falls through to the start notification
                case 86:
                    zm.onFreeMeetingUpgradeToGiftFreeTrialStart();
                    break;
                case 87: {
                    CmmConfContext confContext = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
                    if (confContext != null) {
                        String upgradeUrl = confContext.getUpgradeUrl();
                        // Sent only when a conference context exists; without it event 87 produces
                        // nothing from this method for that listener.
                        zm.onFreeMeetingNeedToUpgrade(FreeMeetingNeedUpgradeType.BY_GIFTURL, upgradeUrl);
                    }
                    break;
                }
                case 88:
                    // The admin case carries no URL, so an empty string is passed in its place.
                    zm.onFreeMeetingNeedToUpgrade(FreeMeetingNeedUpgradeType.BY_ADMIN, "");
                    break;
                case 89:
                    // Event 89 has no parameter to read; every listener gets the same upgrade
                    // notice.
                    zm.onFreeMeetingUpgradeToProMeeting();
                    break;
                // Unrelated event types end the whole method on the first listener, so nothing is
                // sent for them.
                default:
                    return;
            }
        }
    }

    /**
     * Translates component type to its numeric value.
     *
     * @param type component type
     * @return Type value, or -1 if unknown
     */
    private int componentTypeToInt(EnumComponentType type) {
        // Every listed constant maps to its position 0 to 5; any other constant leaves -1, which
        // is passed on to the network-status queries unchanged.
        int ret = -1;
        switch (type) {
            case EnumComponentType_Def:
                ret = 0;
                break;
            case EnumComponentType_Chat:
                ret = 1;
                break;
            case EnumComponentType_FT:
                ret = 2;
                break;
            case EnumComponentType_AUDIO:
                ret = 3;
                break;
            case EnumComponentType_VIDEO:
                ret = 4;
                break;
            case EnumComponentType_AS:
                ret = 5;
                break;
        }
        return ret;
    }

    /**
     * Translates component type enum into string.
     *
     * @param type type enum
     * @return Component type string
     */
    private String componentTypeToString(EnumComponentType type) {
        // Same mapping as componentTypeToInt but as text; an unlisted constant yields an empty
        // string.
        String value = "";
        switch (type) {
            case EnumComponentType_Def:
                value = String.valueOf(0);
                break;
            case EnumComponentType_Chat:
                value = String.valueOf(1);
                break;
            case EnumComponentType_FT:
                value = String.valueOf(2);
                break;
            case EnumComponentType_AUDIO:
                value = String.valueOf(3);
                break;
            case EnumComponentType_VIDEO:
                value = String.valueOf(4);
                break;
            case EnumComponentType_AS:
                value = String.valueOf(5);
                break;
        }
        return value;
    }

    /**
     * Dispatch user status event.
     *
     * @param type   User status type
     * @param userId User identifier
     * @return false if the user is unknown or in silent mode, otherwise true
     */
    private boolean dispatchUserStatusEvent(final int type, final long userId) {
        // Silent mode reports success without notifying anyone, so the return value does not mean
        // a listener was called.
        if (MeetingUserInfoHelper.isConfSilentMode()) {
            return true;
        }
        // In a webinar with this option only events about the local user go through; others are
        // dropped but still reported as handled.
        if(MeetingUserInfoHelper.isWebinarWithOption()){
            SDKCmmConfStatus confStatus = ZoomMeetingSDKBridgeHelper.getInstance().getConfStatus();
            if(confStatus != null && !confStatus.isMyself(userId)){
                return true;
            }
        }
        // The id is looked up in the native participant table; an id unknown there returns false
        // before any listener runs.
        CmmUser user = ZoomMeetingSDKParticipantHelper.getInstance().getUserByUserID(userId);
        if (user == null) {
            return false;
        }
        long nodeId = user.getNodeId();
        // A missing node id aborts dispatch for every type except 65.
        if (nodeId == -1 && type != 65) {
            return false;
        }
        IListener[] listeners = listenerList.getAll();
        CmmUser self = ZoomMeetingSDKBridgeHelper.getInstance().getCurrentUser();
        // Defaults to 0 when the local user is not known, and that 0 is then used as the target id
        // for event 25.
        long mySelfNodeId = 0;
        if (self != null) {
            mySelfNodeId = self.getNodeId();
        }
        if (listeners != null) {
            for (IListener listener : listeners) {
                InMeetingServiceListener serviceListener = (InMeetingServiceListener) listener;
                switch (type) {
                    case 11:
                        // Event 11 reports the user's node id, not the raw user id the event
                        // arrived with.
                        serviceListener.onMeetingActiveVideo(nodeId);
                        break;
                    case 19: {
                        // Event 19 ignores the event's own user and rereads both active ids:
                        // getActiveUserId(true) feeds the active-video callback and
                        // getActiveUserId(false) the active-speaker callback, each turned into a
                        // node id.
                        long activeVideoId = getNodeIdByUserId(ZoomMeetingSDKMeetingHelper.getInstance().getActiveUserId(true));
                        long activeSpeakerId = getNodeIdByUserId(ZoomMeetingSDKMeetingHelper.getInstance().getActiveUserId(false));
                        // The looked-up ids are -1 for unknown users, so only positive ids produce
                        // callbacks.
                        if (activeVideoId > 0) {
                            serviceListener.onActiveVideoUserChanged(activeVideoId);
                        }
                        if (activeSpeakerId > 0) {
                            serviceListener.onActiveSpeakerVideoUserChanged(activeSpeakerId);
                        }
                        break;
                    }
                    case 23:
                        serviceListener.onUserAudioTypeChanged(nodeId);
                        break;
                    case 57:
                        serviceListener.onHostAskUnMute(nodeId);
                        break;
                    case 5:
                    case 25: {
                        long id = nodeId;
                        // Returning here stops the loop, so listeners after the current one do not
                        // receive this event.
                        if (user.inSilentMode()) {
                            return false;
                        }

                        // A sending video maps to Video_ON and anything else to Video_OFF, unless
                        // event 25 overrides it below.
                        InMeetingServiceListener.VideoStatus videoStatus = user.getVideoStatusObj().getIsSending()
                                ? InMeetingServiceListener.VideoStatus.Video_ON
                                : InMeetingServiceListener.VideoStatus.Video_OFF;
                        // Event 25 is a host mute of the local video: the status is overridden,
                        // custom-UI mode mutes the camera locally, and the callback names the
                        // local node instead of the event's user.
                        if (type == 25) {
                            videoStatus = InMeetingServiceListener.VideoStatus.Video_Mute_ByHost;
                            if(ConfUiPreloader.isSdkCustomUi()){
                                // Creates the video controller on first use if nothing has asked
                                // for it yet.
                                getInMeetingVideoController().muteMyVideo(true);
                            }
                            id = mySelfNodeId;
                        }
                        serviceListener.onUserVideoStatusChanged(id, videoStatus);
                        break;
                    }
                    case 26:
                        serviceListener.onHostAskStartVideo(nodeId);
                        break;
                    case 46: {
                        // Both the single and the list rename callbacks fire, the list holding
                        // just this user's node id.
                        serviceListener.onUserNameChanged(nodeId, user.getScreenName());
                        ArrayList<Long> list = new ArrayList<>();
                        list.add(user.getNodeId());
                        serviceListener.onUserNamesChanged(list);
                        break;
                    }
                    case 50: {
                        serviceListener.onMeetingCoHostChanged(nodeId);
                        // The second callback also carries whether the node is a co-host at the
                        // moment of dispatch, read from the participant helper.
                        serviceListener.onMeetingCoHostChange(nodeId, ZoomMeetingSDKParticipantHelper.getInstance().isCoHost(nodeId));
                        break;
                    }
                    case 1:
                        serviceListener.onMeetingHostChanged(nodeId);
                        break;
                    // Event 41 raises a hand and is reported with true; events 42 and 43 both
                    // lower it and are reported with false.
                    case 41:
                        serviceListener.onLowOrRaiseHandStatusChanged(nodeId, true);
                        break;
                    case 42:
                    case 43:
                        serviceListener.onLowOrRaiseHandStatusChanged(nodeId, false);
                        break;
                    case 60:
                        // The spotlight list is reread from the video helper; a null list logs and
                        // skips only the current listener, and the loop goes on to the next one.
                        List<Long> videos = ZoomMeetingSDKVideoHelper.getInstance().getSpotLightedVideoUserList();
                        if (videos == null) {
                            ZMLog.e(logTag, "getSpotLightedVideoUserList fail");
                            break;
                        }
                        serviceListener.onSpotlightVideoChanged(videos);
                        break;
                    case 59:
                        // The host order comes from the video controller's order helper, which
                        // creates the controller if needed.
                        serviceListener.onHostVideoOrderUpdated(getInMeetingVideoController().getSetVideoOrderHelper().getVideoOrderList());
                        break;
                    case 17:
                        // The network-quality callback always fires, while the video-quality
                        // callback is skipped when the user has no video status object.
                        serviceListener.onUserNetworkQualityChanged(nodeId);
                        VideoQuality vqChange = VideoQuality.VideoQuality_Unknown;
                        ConfAppProtos.CmmVideoStatus statusObj = user.getVideoStatusObj();
                        if (statusObj != null) {
                            // Qualities 0, 1 and 2 map to bad, normal and good; any other value
                            // stays unknown and is still reported.
                            switch (statusObj.getVideoQuality()) {
                                case 0:
                                    vqChange = VideoQuality.VideoQuality_Bad;
                                    break;
                                case 1:
                                    vqChange = VideoQuality.VideoQuality_Normal;
                                    break;
                                case 2:
                                    vqChange = VideoQuality.VideoQuality_Good;
                                    break;
                            }
                            serviceListener.onSinkMeetingVideoQualityChanged(vqChange, nodeId);
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        return true;
    }

    /** notify audio status */
    private void notifyUserAudioStatus(final int type, final long userId, int error) {
        // Only property 10 is handled; every other property id is ignored.
        if(type == 10) {
            IListener[] listeners = listenerList.getAll();
            if (listeners != null) {
                InMeetingServiceListener.AudioStatus audioStatus = InMeetingServiceListener.AudioStatus.Audio_None;

                // isMyself is false when its feature gate is off, so host mute reasons are then
                // ignored and the status is read from the audio object instead.
                boolean myself = isMyself(userId);
                // Host mute and unmute reasons, error values 5 to 8, apply only to the local user;
                // for anyone else the status comes from the user's audio object.
                if(myself) {
                    if(error == 5) {
                        audioStatus = InMeetingServiceListener.AudioStatus.Audio_Muted_ByHost;
                    } else if(error == 6) {
                        audioStatus = InMeetingServiceListener.AudioStatus.Audio_MutedAll_ByHost;
                    }  else if(error == 7) {
                        audioStatus = InMeetingServiceListener.AudioStatus.Audio_UnMuted_ByHost;
                    }  else if(error == 8) {
                        audioStatus = InMeetingServiceListener.AudioStatus.Audio_UnMutedAll_ByHost;
                    }
                }
                if (audioStatus == InMeetingServiceListener.AudioStatus.Audio_None) {
                    CmmUser user = ZoomMeetingSDKParticipantHelper.getInstance().getUserByUserID(userId);
                    if (user != null) {
                        ConfAppProtos.CmmAudioStatus audioStatusObj = user.getAudioStatusObj();
                        // Audio type 2 leaves the status at Audio_None, so listeners get that
                        // value instead of muted or unmuted.
                        if (audioStatusObj != null && audioStatusObj.getAudiotype() != 2L) {
                            if (audioStatusObj.getIsMuted()) {
                                audioStatus = InMeetingServiceListener.AudioStatus.Audio_Muted;
                            } else {
                                audioStatus = InMeetingServiceListener.AudioStatus.Audio_UnMuted;
                            }
                        }
                    }
                }
                // The refresh for another user's audio happens before listeners are told, and
                // never for the local user.
                if(!myself && ZoomMeetingSDKAudioHelper.getInstance().shouldRefreshUserAudio()) {
                    ZoomMeetingSDKAudioHelper.getInstance().refreshUserAudio(userId);
                }
                for (IListener listener : listeners) {
                    InMeetingServiceListener zm = (InMeetingServiceListener) listener;
                    // Every listener gets the same status, computed once before the loop.
                    zm.onUserAudioStatusChanged(userId, audioStatus);
                }
            }
        }
    }

    private void notifyRecordingStatus(int status, boolean isLocal, long userId) {
        // Repeated statuses are suppressed; a status outside 0, 1, 3 and 4 is delivered as null.
        // resetConfState puts this back to -1 so the first status of a new meeting always goes
        // out.
        if (lastRecordingStatus != status) {
            InMeetingServiceListener.RecordingStatus recordingStatus = null;
            if (status == 0) {
                recordingStatus = InMeetingServiceListener.RecordingStatus.Recording_Start;
            } else if (status == 1) {
                recordingStatus = InMeetingServiceListener.RecordingStatus.Recording_Stop;
            } else if (status == 3) {
                recordingStatus = InMeetingServiceListener.RecordingStatus.Recording_Pause;
            } else if (status == 4) {
                recordingStatus = InMeetingServiceListener.RecordingStatus.Recording_Connecting;
            }
            IListener[] listeners = listenerList.getAll();
            if (listeners != null) {
                for (IListener listener : listeners) {
                    InMeetingServiceListener zm = (InMeetingServiceListener) listener;
                    if (isLocal) {
                        // Local recordings carry a user id; other statuses go to onRecordingStatus
                        // without one.
                        zm.onLocalRecordingStatus(userId, recordingStatus);
                    } else {
                        zm.onRecordingStatus(recordingStatus);
                    }
                }
            }
        }
        // Stored even when unmapped, so statuses 0, 2, 2, 0 send Start, then null, then nothing,
        // then Start again.
        lastRecordingStatus = status;
    }

    /**
     * Notifies listeners about an invalid reclaim host key when the parameter is not zero.
     */
    private void notifyInvalidHostKey(final long param) {
        IListener[] listeners = listenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                // A zero param sends nothing, although the loop still runs.
                if (param != 0) {
                    ((InMeetingServiceListener) listener).onInvalidReclaimHostkey();
                }
            }
        }
    }

    private void handleConfFail(long param, InMeetingServiceListener listener) {
        // Error 7001 is reported with fixed code 62 and bypasses the reason mapping.
        if (param == 7001) {
            listener.onMeetingFail(62, (int) param);
        }else {
            int errorCode = (int) param;
            // getLeaveReason turns the error into a reason; if it yields 13, listeners get mobile
            // status 10 together with the raw error.
            int reason = ZmMeetingHelper.getLeaveReason(errorCode);
            // Error 61 forces reason 59, which mapConfStatusCode turns into 22.
            if(errorCode == 61) {
                reason = 59;
            }
            // Reason 1 is treated as a normal leave and produces no failure callback.
            if (reason != 1) {
                int mobileStatus = mapConfStatusCode(reason, errorCode);
                listener.onMeetingFail(mobileStatus, errorCode);
            }
        }
        // Logged for every failure, including the 7001 path and the reason-1 path that sends
        // nothing.
        ZMLog.i(logTag, StringUtils.concatWithLong("handleConfFail:", param));
    }

    /**
     * Notifies listeners that a user's hand was raised or lowered.
     */
    private void notifyLowOrRaiseHand(long userId, boolean isAuto) {
        IListener[] listeners = listenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                InMeetingServiceListener zm = (InMeetingServiceListener) listener;
                // isAuto is true from the webinar raise-hand event and false from the lower-hand
                // event, and the attendee id is passed on unchanged.
                zm.onLowOrRaiseHandStatusChanged(userId, isAuto);
            }
        }
    }

    /**
     * Listener for hooks that run before and after a camera switch.
     */
    public interface CameraSwitchListener extends IListener {
        void beforeSwitchCamera();
        void afterSwitchCamera();
    }

    /**
     * Dispatch closed caption message receiver event.
     *
     * @param content closed caption message
     */
    private void notifyClosedCaption(final String content, final long type) {
        IListener[] listeners = listenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((InMeetingServiceListener) listener).onClosedCaptionReceived(content, type);
            }
        }
    }

    /**
     * remove the users that are in a breakout room while the main session has breakout rooms running.
     */
    private void removeBoUsers(List<Long> userList) {
        // Filtering happens only in the main session while breakout status is 2; in a breakout
        // room, or in any other status, the list is returned unchanged. The list is modified in
        // place, so the caller must pass a mutable list.
        if (BOController.getInstance().getBOStatus() == 2
                && !BOController.getInstance().isInBOMeeting()) {
            List<Long> removeList = new ArrayList<>(userList.size());
            for (Long userId : userList) {
                // Ids without a CmmUser are kept in the list.
                CmmUser user = ZoomMeetingSDKParticipantHelper.getInstance().getUserByUserID(userId.longValue());
                if (user != null && user.isInBOMeeting()) {
                    removeList.add(userId);
                }
            }
            if (removeList.size() > 0) {
                // removeAll drops every occurrence of each id collected above.
                userList.removeAll(removeList);
            }
        }
    }

    private void notifyWebinarRegister(boolean needRegister) {
        IListener[] listeners = listenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                InMeetingServiceListener zm = (InMeetingServiceListener) listener;
                // needRegister is the hasEmail flag from onWebinarNeedRegister: true sends the
                // registration URL, which may be null, and false asks for name and email through
                // eventHandler.
                if (needRegister) {
                    zm.onWebinarNeedRegister(getWebinarRegUrl());
                } else {
                    zm.onJoinWebinarNeedUserNameAndEmail(eventHandler);
                }
            }
        }
    }

    private void notifyPermissionRequested(String[] missingPermissions) {
        IListener[] listeners = listenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((InMeetingServiceListener) listener).onPermissionRequested(missingPermissions);
            }
        }
    }

    /**
     * notify the password or displayname when needed.
     * @param needConfirm confirm or not.
     * @param bFirstAttendee is first attendee of the meeting.
     */
    private void notifyPasswordOrDisplayName(boolean needConfirm, boolean bFirstAttendee) {
        IListener[] listeners = listenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                InMeetingServiceListener zm = (InMeetingServiceListener) listener;
                // Only the display-name prompt is raised, and only when confirmation is needed and
                // this is not the first attendee.
                if (needConfirm && !bFirstAttendee) {
                    zm.onMeetingNeedPasswordOrDisplayName(false, true,
                            eventHandler);
                }
            }
        }
    }

    private void notifyMeetingPassword(boolean needConfirm, boolean needPassword, boolean needScreenName) {
        IListener[] listeners = listenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                InMeetingServiceListener serviceListener = (InMeetingServiceListener) listener;
                // Both callers shown pass true for needConfirm, so this check always passes for
                // them.
                if (needConfirm) {
                    if(needPassword){
                        // With a password needed, the second flag is true only when no screen name
                        // is required.
                        serviceListener.onMeetingNeedPasswordOrDisplayName(true, !needScreenName, eventHandler);
                    }else if(!needScreenName){
                        // Callers pass the negation of their own screen-name flag, so this branch
                        // runs when a name is needed but no password is. With a password the
                        // second flag equals the caller's own screen-name flag.
                        serviceListener.onMeetingNeedPasswordOrDisplayName(false, true, eventHandler);
                    }
                }
            }
        }
    }

    private void notifyPasswordRequired(boolean success, boolean needScreenName) {
        IListener[] listeners = listenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                InMeetingServiceListener zm = (InMeetingServiceListener) listener;
                // The needScreenName argument is not used; only a failed check raises the password
                // prompt.
                if (!success) {
                    zm.onMeetingNeedPasswordOrDisplayName(true, false, eventHandler);
                }
            }
        }
    }

    /**
     * notify microphone status.
     * @param deviceType device type.
     * @param status device status.
     */
    private void notifyMicrophoneError(int deviceType, int status) {
        IListener[] listeners = listenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                InMeetingServiceListener zm = (InMeetingServiceListener) listener;
                // Only device type 1 is handled; status 10 means feedback detected and 2 means the
                // microphone is unavailable, and other values are ignored.
                if (deviceType == 1) {
                    if (status == 10) {
                        zm.onMicrophoneStatusError(InMeetingAudioController.MobileRTCMicrophoneError.MobileRTCMicrophoneError_FeedbackDetected);
                    } else if(status == 2){
                        zm.onMicrophoneStatusError(InMeetingAudioController.MobileRTCMicrophoneError.MobileRTCMicrophoneError_MicUnavailable);
                    }
                }
            }
        }
    }

    private void notifyRequestUserConfirm(boolean needConfirm, boolean bFirstAttendee) {
        // Posted to the main thread because it finishes activities and touches UI state.
        MainThreadHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                // once join confirm, close join meeting joining
                if (ZoomUiModeHelper.isSDKZoomUIMode() && needConfirm) {
                    // The new-UI controller's flag picks between the foldable activity and the
                    // classic conference activity for closing the joining screen.
                    NewMeetingUiController uiController = InstanceHolder.getInstance();
                    if (uiController.isNewMeetingUIEnabled()) {
                        uiController.setJoinConfirmed(true);
                        Activity activity = FoldableConfHelper.getInstance().getFoldableConfActivity();
                        if (activity != null) {
                            // Request code 1019 is the joining screen that is closed once the join
                            // is confirmed.
                            activity.finishActivity(1019);
                        }
                    } else {
                        ConfActivity confActivity = FoldableConfHelper.getInstance().getConfActivity();
                        if (confActivity != null) {
                            confActivity.finishActivity(1019);
                            // Recording the finish lets the conference activity know its custom
                            // joining screen is gone.
                            confActivity.isCustomJBHActivityFinished = true;
                        }
                    }
                }
                // Runs after the joining screen is closed, still on the main thread, and is
                // reached even when the UI-mode check fails.
                notifyPasswordOrDisplayName(needConfirm,bFirstAttendee);
            }
        });
    }

    private boolean notifyChatMessage(String messageId, long sender, String senderName,
                                      long receiver, String receiverName, String content, long time) {
        IListener[] listeners = listenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                InMeetingServiceListener zm = (InMeetingServiceListener) listener;
                // A new message object is built for each listener rather than shared between them.
                ChatMessageImpl message = new ChatMessageImpl();
                ZoomSDKChatMessageType type;
                // Receiver values 0, 1, 2 and 4 are reserved ids that pick the message type; any
                // other value is taken as a direct message to that user.
                if(receiver == 0){
                    type = ZoomSDKChatMessageType.ZoomSDKChatMessageType_To_All;
                }else if(receiver == 1){
                    type = ZoomSDKChatMessageType.ZoomSDKChatMessageType_To_All_Panelist;
                } else if(receiver == 2){
                    type = ZoomSDKChatMessageType.ZoomSDKChatMessageType_To_Individual_Panelist;
                } else if(receiver == 4){
                    type = ZoomSDKChatMessageType.ZoomSDKChatMessageType_To_WaitingRoomUsers;
                }else {
                    type = ZoomSDKChatMessageType.ZoomSDKChatMessageType_To_Individual;
                }
                message.setChatMessageType(type);
                if (receiver == 4) {
                    // waiting room messages are reported as sent by the host
                    message.setMsgId("");
                    message.setSenderUserId(-1L);
                    message.setSenderDisplayName("Host");
                    message.setContent(content);
                    message.setTime(time);
                    message.setReceiverUserId(receiver);
                    message.setReceiverDisplayName(receiverName);
                    message.setChatToWaitingroom(true);
                } else {
                    message.setMsgId(messageId);
                    message.setSenderUserId(sender);
                    message.setSenderDisplayName(senderName);
                    message.setReceiverUserId(receiver);
                    message.setReceiverDisplayName(receiverName);
                    message.setContent(content);
                    message.setTime(time);
                    // e.g. receiver 0 sets only chat-to-all, receiver 1 only chat-to-all-panelist,
                    // and receiver 7 gives To_Individual with every flag false; receiver 4 is
                    // handled above, so the waiting-room flag set here is always false.
                    message.setChatToAll(receiver == 0);
                    message.setChatToAllPanelist(receiver == 1);
                    message.setChatToWaitingroom(receiver == 4);
                }
                zm.onChatMessageReceived(message);
            }
        }
        // Always true, whether or not any listener exists.
        return true;
    }

    /**
     * Notifies a private chat message to an individual panelist.
     */
    private boolean notifyPanelistChatMessage(String messageId, long sender, String senderName,
                                              long receiver, String receiverName, String content, long time) {
        IListener[] listeners = listenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                InMeetingServiceListener zm = (InMeetingServiceListener) listener;
                ChatMessageImpl message = new ChatMessageImpl();
                // The type is fixed to individual panelist whatever the receiver, while the flags
                // are still derived from the receiver as in notifyChatMessage.
                message.setChatMessageType(ZoomSDKChatMessageType.ZoomSDKChatMessageType_To_Individual_Panelist);
                message.setMsgId(messageId);
                message.setSenderUserId(sender);
                message.setSenderDisplayName(senderName);
                message.setReceiverUserId(receiver);
                message.setReceiverDisplayName(receiverName);
                message.setContent(content);
                message.setTime(time);
                message.setChatToAll(receiver == 0);
                message.setChatToAllPanelist(receiver == 1);
                message.setChatToWaitingroom(receiver == 4);
                zm.onChatMessageReceived(message);
            }
        }
        return true;
    }

    /**
     * Notify the user was updated.
     * @param type status type.
     * @param userId user id.
     */
    private boolean notifyUserUpdated(final int type, final long userId) {
        boolean handled = true;
        switch (type) {
            case 2:
                // A user sitting in a breakout room while the main session has rooms open (status
                // 2) is not reported, and the method returns false.
                if (BOController.getInstance().getBOStatus() == 2
                        && !BOController.getInstance().isInBOMeeting()) {
                    CmmUser user = ZoomMeetingSDKParticipantHelper.getInstance().getUserByUserID(userId);
                    if (user != null && user.isInBOMeeting()) {
                        handled = false;
                        break;
                    }
                }
                // Looked up again here; a null user counts as not silent, so updates for an
                // unknown id still reach listeners.
                CmmUser u = ZoomMeetingSDKParticipantHelper.getInstance().getUserByUserID(userId);
                if (!MeetingUserInfoHelper.isConfSilentMode()
                        && (u == null || !u.inSilentMode())) {
                    if(MeetingUserInfoHelper.isWebinarWithOption()){
                        SDKCmmConfStatus confStatus = ZoomMeetingSDKBridgeHelper.getInstance().getConfStatus();
                        if(confStatus != null && !confStatus.isMyself(userId)){
                            // Leaves the switch with handled still true, so updates about other
                            // users in this webinar mode are silently dropped.
                            break;
                        }
                    }
                    IListener[] listeners = listenerList.getAll();
                    if (listeners != null) {
                        for (IListener listener : listeners) {
                            InMeetingServiceListener serviceListener = (InMeetingServiceListener) listener;
                            serviceListener.onMeetingUserUpdated(userId);
                        }
                    }
                }
                break;
            default:
                // Only type 2 is dispatched; every other type returns false.
                handled = false;
                break;
        }
        return handled;
    }

    /**
     * Notify the meeting user list changed.
     * @param type type 0 join 1 leave
     * @param users user id list.
     */
    private boolean notifyUserJoinLeave(int type, List<Long> users) {
        if (users == null || users.isEmpty()) {
            return true;
        }
        IListener[] listeners = listenerList.getAll();
        // In this webinar mode the caller's list is replaced by just the local user id, so callers
        // see their list changed.
        if (MeetingUserInfoHelper.isWebinarWithOption()) {
            users.clear();
            // getMyUserID may return 0, and that 0 is still added here, unlike
            // getInMeetingUserList, which drops non-positive ids.
            users.add(getMyUserID());
        }
        if (listeners != null) {
            for (IListener listener : listeners) {
                InMeetingServiceListener serviceListener = (InMeetingServiceListener) listener;
                switch (type) {
                    case 0:
                        // Type 0 is join and type 1 is leave; any other type sends nothing but
                        // still returns true.
                        serviceListener.onMeetingUserJoin(users);
                        break;
                    case 1:
                        serviceListener.onMeetingUserLeave(users);
                        break;
                    default:
                        break;
                }
            }
        }
        return true;
    }

    @Override
    public void addListener(InMeetingServiceListener listener) {
        listenerList.add(listener);
    }

    @Override
    public void removeListener(InMeetingServiceListener lis) {
        listenerList.remove(lis);
    }

    @Override
    public InMeetingUserInfo getUserInfoById(long userId) {
        // Returns null both when the feature is hidden and in webinar-with-option mode, so null
        // does not prove the user is absent.
        if(!MeetingUserInfoHelper.canShowFeatureDefault()){
            return null;
        }
        if(MeetingUserInfoHelper.isWebinarWithOption()){
            return null;
        }
        CmmUser user = ZoomMeetingSDKParticipantHelper.getInstance().getUserByUserID(userId);
        if (user != null) {
            // A user known to the participant table is converted directly, before any webinar
            // lookup is tried.
            return MeetingUserInfoHelper.toInMeetingUserInfo(user);
        } else if (isWebinarMeeting()) {
            // In webinars, attendees without a CmmUser are looked up as Q&A buddies, using the
            // same id as a node id.
            ZoomQABuddy qaBuddy = ZoomMeetingSDKParticipantHelper.getInstance().getBuddyByNodeID(userId);
            if (qaBuddy != null)
                return MeetingUserInfoHelper.toInMeetingUserInfo(qaBuddy);
        }
        return null;
    }

    @Override
    public List<Long> getInMeetingUserList() {
        // Null when the gate fails; getInMeetingUserCount turns that null into 0.
        if(!MeetingUserInfoHelper.canShowFeature(false)){
            return null;
        }
        List<Long> userList = new ArrayList<>();
        // In this webinar mode the list holds only the local user, or is empty if that id is not
        // positive.
        if(MeetingUserInfoHelper.isWebinarWithOption()){
            long userId = getMyUserID();
            if(userId > 0) {
                userList.add(userId);
            }
            return userList;
        }
        // The list returned by the event handler is then filtered in place by removeBoUsers.
        userList = SDKConfUIEventHandler.getInstance().getUserList();
        removeBoUsers(userList);
        return userList;
    }

    @Override
    public int getInMeetingUserCount() {
        if(!MeetingUserInfoHelper.canShowFeatureDefault()){
            return 0;
        }
        // Counts after breakout filtering, so users in breakout rooms are not counted while the
        // main session has rooms open.
        List<Long> users = getInMeetingUserList();
        if (users != null) {
            return users.size();
        }
        return 0;
    }

    @Override
    public long getMyUserID() {
        if(!MeetingUserInfoHelper.canShowFeature(false)){
            return 0L;
        }
        CmmUser myUser = ZoomMeetingSDKBridgeHelper.getInstance().getCurrentUser();
        if (myUser != null) {
            // The local user's node id, the same kind of id the event callbacks report.
            return myUser.getNodeId();
        }
        // A webinar attendee without a CmmUser is resolved through its JID; otherwise 0 means
        // unknown.
        if (isWebinarMeeting()) {
            String myJid = ZoomMeetingSDKParticipantHelper.getInstance().getMyJID();
            return ZoomMeetingSDKParticipantHelper.getInstance().getUserIdByJID(myJid);
        }
        return 0L;
    }

    @Override
    public InMeetingUserInfo getMyUserInfo() {
        if(!MeetingUserInfoHelper.canShowFeature(false)){
            return null;
        }
        CmmUser myUser = ZoomMeetingSDKBridgeHelper.getInstance().getCurrentUser();
        if (myUser != null) {
            return MeetingUserInfoHelper.toInMeetingUserInfo(myUser);
        }
        if (isWebinarMeeting()) {
            // A webinar attendee without a CmmUser is resolved through its JID to a Q&A buddy;
            // null when neither exists.
            String myJid = ZoomMeetingSDKParticipantHelper.getInstance().getMyJID();
            ZoomQABuddy myBuddy = ZoomMeetingSDKParticipantHelper.getInstance().getBuddyByJID(myJid);
            if (myBuddy != null)
                return MeetingUserInfoHelper.toInMeetingUserInfo(myBuddy);
        }
        return null;
    }

    /**
     * Claims the host by host key.
     *
     * @param hostKey Host key of current Zoom host user
     * @return true if user call this method success, or false if not
     */
    @Override
    public boolean claimHostWithHostKey(String hostKey) {
        if(!MeetingUserInfoHelper.canShowFeatureDefault()){
            return false;
        }
        // An empty or null key fails before the native call.
        if (TextUtils.isEmpty(hostKey)) {
            return false;
        }
        int result = ZoomMeetingSDKParticipantHelper.getInstance().reclaimHostByHostKey(hostKey);
        // Only success maps to true; every failing native result gives false.
        return BridgeErrorCodeHelper.isSuccess(result);
    }

    /**
     * make the my self host of meeting.
     * @return refer to {@link MobileRTCSDKError}
     */
    @Override
    public MobileRTCSDKError reclaimHost() {
        if(!MeetingUserInfoHelper.canShowFeatureDefault()){
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        int result = ZoomMeetingSDKParticipantHelper.getInstance().reclaimHost();
        // The native result is mapped to the SDK error enum; failure reasons other than the gate
        // come from native code.
        return BridgeErrorCodeHelper.toSdkError(result);
    }

    /**
     * gets the current meeting's meeting ID.
     * @return current meeting ID, or an empty string without a conference context.
     */
    @Override
    public String getCurrentMeetingID() {
        // Returns null when the feature is hidden but an empty string when there is no conference
        // context.
        if(!MeetingUserInfoHelper.canShowFeature(false)){
            return null;
        }
        CmmConfContext confContext = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
        // An empty id here means the gate passed but no conference context exists.
        return confContext != null ? confContext.getMeetingId() : "";
    }

    /**
     * gets the current meeting's meeting number.
     * @return the meeting number, or 0.
     */
    @Override
    public long getCurrentMeetingNumber() {
        if(!MeetingUserInfoHelper.canShowFeature(false)){
            return 0L;
        }
        CmmConfContext confContext = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
        // Zero covers both a closed gate and a missing conference context.
        return confContext != null ? confContext.getConfNumber() : 0L;
    }

    /**
     * gets the meeting topic when in the meeting.
     * @return the meeting topic when in the meeting. or else null.
     */
    @Override
    public String getCurrentMeetingTopic() {
        if(!MeetingUserInfoHelper.canShowFeature(false)){
            return null;
        }
        CmmConfContext confContext = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
        if (confContext != null) {
            // A missing context or meeting item both yield null, the same as a closed gate.
            MeetingInfoProtos.MeetingInfoProto meetingInfoProto = confContext.getMeetingItem();
            if (meetingInfoProto != null) {
                return meetingInfoProto.getTopic();
            }
        }
        return null;
    }


    /**
     * gets the meeting url when in the meeting, if not in the meeting, it will return null
     * @return meeting url when in the meeting.
     */
    @Override
    public String getCurrentMeetingUrl() {
        if(!MeetingUserInfoHelper.canShowFeature(false)){
            return null;
        }
        CmmConfContext confContext = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
        if (confContext != null) {
            MeetingInfoProtos.MeetingInfoProto meetingInfoProto = confContext.getMeetingItem();
            if (meetingInfoProto != null) {
                // Read from the meeting item, so it is null until that item exists.
                return meetingInfoProto.getJoinMeetingUrl();
            }
        }
        return null;
    }

    /**
     * gets the meeting invite email content when in the meeting.
     * @return the meeting invite email content when in the meeting, or else null.
     */
    @Override
    public String getCurrentMeetingInviteEmailContent() {
        if(!MeetingUserInfoHelper.canShowFeatureDefault()){
            return null;
        }
        CmmConfContext confContext = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
        if (confContext != null) {
            MeetingInfoProtos.MeetingInfoProto meetingInfoProto = confContext.getMeetingItem();
            if (meetingInfoProto != null) {
                // Uses the stricter canShowFeatureDefault gate, unlike the topic and URL getters
                // above.
                return meetingInfoProto.getInviteEmailContent();
            }
        }
        return null;
    }

    /**
     * gets the meeting invite email subject when in the meeting.
     * @return the meeting invite email subject when in the meeting, or else null.
     */
    @Override
    public String getCurrentMeetingInviteEmailSubject() {
        if(!MeetingUserInfoHelper.canShowFeatureDefault()){
            return null;
        }
        CmmConfContext confContext = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
        if (confContext != null) {
            MeetingInfoProtos.MeetingInfoProto meetingInfoProto = confContext.getMeetingItem();
            if (meetingInfoProto != null) {
                // Same lookup as the invite content, returning the subject field instead.
                return meetingInfoProto.getInviteEmailSubject();
            }
        }
        return null;
    }

    /**
     * makes the given user the host.
     * @param id the user id
     * @return refer to {@link MobileRTCSDKError}
     */
    @Override
    public MobileRTCSDKError makeHost(long id) {
        if(!MeetingUserInfoHelper.canShowFeatureDefault()){
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        // Each command returns SDKERR_WRONG_USEAGE without touching native code when the gate
        // fails, and otherwise maps the native int through toSdkError.
        int result = ZoomMeetingSDKParticipantHelper.getInstance().makeHost(id);
        return BridgeErrorCodeHelper.toSdkError(result);
    }

    /**
     * assigns the co-host role to the given user.
     * @param id the user id
     * @return refer to {@link MobileRTCSDKError}
     */
    @Override
    public MobileRTCSDKError assignCohost(long id) {
        if(!MeetingUserInfoHelper.canShowFeatureDefault()) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        // Success here only means the request was accepted; the role change itself is reported
        // later through event 50 to onMeetingCoHostChanged.
        int result = ZoomMeetingSDKParticipantHelper.getInstance().makeCoHost(id);
        return BridgeErrorCodeHelper.toSdkError(result);
    }

    /**
     * revokes the co-host role of the given user.
     * @param id the user id
     * @return refer to {@link MobileRTCSDKError}
     */
    @Override
    public MobileRTCSDKError revokeCohost(long id) {
        if(!MeetingUserInfoHelper.canShowFeatureDefault()){
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        // Same pattern as assignCohost, with the revoke call.
        int result = ZoomMeetingSDKParticipantHelper.getInstance().revokeCoHost(id);
        return BridgeErrorCodeHelper.toSdkError(result);
    }

    /**
     * @param userId the user to check.
     * @return if the user can be assigned as co-host.
     */
    @Override
    public boolean canbeCohost(long userId) {
        if(!MeetingUserInfoHelper.canShowFeatureDefault()){
            return false;
        }
        // The native check returns 0 for "can be cohost"; any other value means no.
        return ZoomMeetingSDKParticipantHelper.getInstance().canBeCohost(userId) == 0;
    }

    /**
     * removes the given user from the meeting.
     * @param id the user id
     * @return refer to {@link MobileRTCSDKError}
     */
    @Override
    public MobileRTCSDKError removeUser(long id) {
        if(!MeetingUserInfoHelper.canShowFeatureDefault()){
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        // The user is expelled by id; leave callbacks follow through the usual user-left path.
        int result = ZoomMeetingSDKParticipantHelper.getInstance().expelUser(id);
        return BridgeErrorCodeHelper.toSdkError(result);
    }

    /**
     * change the user name,
     * @param name the new display name
     * @param id the user id
     * @return refer to {@link MobileRTCSDKError}
     */
    @Override
    public MobileRTCSDKError changeName(String name, long id) {
        if(!MeetingUserInfoHelper.canShowFeatureDefault()){
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        // The third argument passed to the native rename is always false here.
        int result = ZoomMeetingSDKParticipantHelper.getInstance().changeUserName(id, name, false);
        // Passes id and name in the native order, which differs from this method's parameter
        // order.
        return BridgeErrorCodeHelper.toSdkError(result);
    }

    /**
     * raise my hand.
     * @return refer to {@link MobileRTCSDKError}
     */
    @Override
    public MobileRTCSDKError raiseMyHand() {
        // Hand raise and lower use the canShowFeature(false) gate, as the read-only getters do,
        // rather than canShowFeatureDefault.
        if(!MeetingUserInfoHelper.canShowFeature(false)){
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        int result = ZoomMeetingSDKParticipantHelper.getInstance().raiseHand();
        return BridgeErrorCodeHelper.toSdkError(result);
    }

    /**
     * lower the hand of the given user.
     * @return refer to {@link MobileRTCSDKError}
     */
    @Override
    public MobileRTCSDKError lowerHand(long id) {
        if(!MeetingUserInfoHelper.canShowFeature(false)){
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        // The id is passed on as given, and hand changes come back through the status events 41 to
        // 43.
        int result = ZoomMeetingSDKParticipantHelper.getInstance().lowerHand(id);
        return BridgeErrorCodeHelper.toSdkError(result);
    }

    /**
     * get whether I am the host of the meeting.
     * @return true if I am host, otherwise of false
     */
    @Override
    public boolean isMeetingHost() {
        if(!MeetingUserInfoHelper.canShowFeatureDefault()){
            return false;
        }
        CmmUser myUser = ZoomMeetingSDKBridgeHelper.getInstance().getCurrentUser();
        if (myUser != null) {
            // Host state is asked by the local node id; without a current user the answer is
            // false.
            return ZoomMeetingSDKParticipantHelper.getInstance().isHost(myUser.getNodeId());
        } else {
            return false;
        }
    }

    /**
     * check whether the user is the host of the meeting.
     * @param aid the one need to check.
     * @return true if the user is the host of the meeting, otherwise of false.
     */
    @Override
    public boolean isHostUser(long aid) {
        if(!MeetingUserInfoHelper.canShowFeatureDefault()){
            return false;
        }
        return ZoomMeetingSDKParticipantHelper.getInstance().isHost(aid);
    }

    /**
     * lower all hands.
     * @return refer to {@link MobileRTCSDKError}
     */
    @Override
    public MobileRTCSDKError lowerAllHands(boolean bWebinarHandOnly) {
        if(!MeetingUserInfoHelper.canShowFeatureDefault()){
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        // bWebinarHandOnly is passed straight to the native call.
        int result = ZoomMeetingSDKParticipantHelper.getInstance().lowerAllHands(bWebinarHandOnly);
        return BridgeErrorCodeHelper.toSdkError(result);
    }

    @Override
    public InMeetingAudioController getInMeetingAudioController() {
        // Getters below create their controller on first use and keep it; there is no locking, so
        // they are meant to be called from one thread.
        if (audioController == null) {
            audioController = new InMeetingAudioControllerImpl();
        }
        return audioController;
    }

    @Override
    public InMeetingVideoController getInMeetingVideoController() {
        if (videoController == null) {
            // Also created on demand by dispatchUserStatusEvent for events 25 and 59, so that path
            // can build it before any caller does.
            videoController = new VideoControllerImpl();
        }
        return videoController;
    }

    @Override
    public InMeetingShareController getInMeetingShareController() {
        if (shareController == null) {
            shareController = new InMeetingShareControllerImpl();
        }
        return shareController;
    }

    @Override
    public InMeetingAnnotationController getInMeetingAnnotationController() {
        if (annotationController == null) {
            annotationController = new InMeetingAnnotationControllerImpl();
        }
        return annotationController;
    }


    /**
     * gets InMeetingQAController.
     * @return the InMeetingQAController.
     */
    @Override
    public InMeetingQAController getInMeetingQAController() {
        if (qaController == null) {
            qaController = new InMeetingQAControllerImpl();
        }
        return qaController;
    }

    @Override
    public InMeetingChatController getInMeetingChatController() {
        if (chatController == null) {
            chatController = new InMeetingChatControllerImpl();
        }
        return chatController;
    }

    /**
     * gets the attendee ID.
     * @return attendee ID
     */
    @Override
    public long getParticipantId() {
        if(!MeetingUserInfoHelper.canShowFeature(false)){
            return 0L;
        }
        CmmUser myUser = ZoomMeetingSDKBridgeHelper.getInstance().getCurrentUser();
        if (myUser != null) {
            // Returns the attendee id, a different field from the node id that getMyUserID
            // returns.
            return myUser.getAttendeeID();
        } else {
            return 0L;
        }
    }

    @Override
    public InMeetingCloudRecordController getInMeetingCloudRecordController() {
        if (cloudRecordController == null) {
            cloudRecordController = new MeetingCloudRecordController();
        }
        return cloudRecordController;
    }

    @Override
    public InMeetingWaitingRoomController getInMeetingWaitingRoomController() {
        if (waitingRoomController == null) {
            waitingRoomController = new WaitingRoomControllerImpl();
        }
        return waitingRoomController;
    }

    @Override
    public InMeetingRemoteController getInMeetingRemoteController() {
        if (remoteController == null) {
            remoteController = new InMeetingRemoteControllerImpl();
        }
        return remoteController;
    }

    @Override
    public InMeetingLiveStreamController getInMeetingLiveStreamController() {
        if (liveStreamController == null) {
            liveStreamController = new InMeetingLiveStreamControllerImpl();
        }
        return liveStreamController;
    }

    @Override
    public InMeetingWebinarController getInMeetingWebinarController() {
        if (webinarController == null) {
            webinarController = new InMeetingWebinarControllerImpl();
        }
        return webinarController;
    }

    /**
     * set the attendees's name can be changed by meeting attendees or not,
     * @param bAllow true to allow, otherwise false.
     * @return refer to {@link MobileRTCSDKError}
     */
    @Override
    public MobileRTCSDKError allowParticipantsToRename(boolean bAllow) {
        if(!MeetingUserInfoHelper.canShowFeatureDefault()){
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        int result = ZoomMeetingSDKParticipantHelper.getInstance().allowParticipantsToRename(bAllow);
        return BridgeErrorCodeHelper.toSdkError(result);
    }

    /**
     * check whether allow the attendees's name can be changed by meeting attendees or not.
     * @return true if the meeting's display name option is allowed by attendee
     */
    @Override
    public boolean isParticipantsRenameAllowed() {
        if(!MeetingUserInfoHelper.canShowFeatureDefault()){
            return false;
        }
        // The native call fills the one-element array; if it fails, the default false is returned.
        boolean[] isAllowRename = new boolean[1];
        ZoomMeetingSDKParticipantHelper.getInstance().isParticipantsRenameAllowed(isAllowRename);
        return isAllowRename[0];
    }


    /**
     * This call has no feature gate and is forwarded regardless of meeting state.
     */
    @Override
    public MobileRTCSDKError setPlayChimeOnOff(boolean off) {
        // The off flag is passed to enablePlayChimeWhenEnterOrExit unchanged; failures are logged
        // and still returned as mapped errors.
        int result = ZoomMeetingSDKAudioHelper.getInstance().enablePlayChimeWhenEnterOrExit(off);
        if(!BridgeErrorCodeHelper.isSuccess(result)) {
            ZMLog.e(logTag, StringHelper.concat("setPlayChimeOnOff error: ", result));
        }
        return BridgeErrorCodeHelper.toSdkError(result);
    }

    @Override
    public boolean isPlayChimeOn() {
        // No gate here either; the native answer is returned directly.
        return  ZoomMeetingSDKAudioHelper.getInstance().isPlayChimeOn();
    }

    /**
     * query the current meeting QoS information.
     * @param compenentType components, like audio, video ...
     * @param isSending whether to query the sending or the receiving direction.
     * @return the corresponding value.
     */
    @Override
    public int querySessionNetworkStatus(EnumComponentType compenentType, boolean isSending) {
        // Returns -1 when the feature is hidden; an unmapped component type is sent as -1.
        if(!MeetingUserInfoHelper.canShowFeature(false)){
            return -1;
        }
        int status = -1;
        if (isSending) {
            // e.g. EnumComponentType_AUDIO is sent as 3 and the native sending status for that
            // component is returned unchanged.
            status = ZoomMeetingSDKMeetingHelper.getInstance().getSessionSendingNetworkStatus(componentTypeToInt(compenentType));
        } else {
            status = ZoomMeetingSDKMeetingHelper.getInstance().getSessionRecvingNetworkStatus(componentTypeToInt(compenentType));
        }
        return status;
    }

    @Override
    public boolean isExternalMeeting() {
        if(!MeetingUserInfoHelper.canShowFeatureDefault()){
            return false;
        }
        // Answered by the bridge helper once the gate passes; a closed gate gives false for both
        // this and isInternalMeeting.
        return ZoomMeetingSDKBridgeHelper.getInstance().isExternalMeeting();
    }

    @Override
    public boolean isInternalMeeting() {
        if(!MeetingUserInfoHelper.canShowFeatureDefault()){
            return false;
        }
        return ZoomMeetingSDKBridgeHelper.getInstance().isInternalMeeting();
    }

    @Override
    public InMeetingAANController getInMeetingAANController() {
        if(aanController == null){
            aanController = new InMeetingAANControllerImpl();
        }
        return aanController;
    }

    @Override
    public MobileRTCSDKError allowParticipantsToUnmuteSelf(boolean isAllow) {
        if(!MeetingUserInfoHelper.canShowFeatureDefault()){
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        // The flag goes straight to native code; a closed gate gives SDKERR_WRONG_USEAGE.
        int result = ZoomMeetingSDKParticipantHelper.getInstance().allowParticipantsToUnmuteSelf(isAllow);
        return BridgeErrorCodeHelper.toSdkError(result);
    }

    @Override
    public boolean isParticipantsUnmuteSelfAllowed() {
        if(!MeetingUserInfoHelper.canShowFeature(false)){
            return false;
        }
        return ZoomMeetingSDKParticipantHelper.getInstance().isParticipantsUnmuteSelfAllowed();
    }

    @Override
    public String getLiveTranscriptLegalNoticesPrompt() {
        if(!MeetingUserInfoHelper.canShowFeature(false)){
            return "";
        }
        // Index 0 of the legal-notice ids is the prompt and index 1 the explanation; a missing
        // entry gives an empty string.
        int[] legalNoticeIds = MeetingUtils.getLegalNoticeQuestionStringIds();
        if(legalNoticeIds.length > 0){
            // The id is a string resource resolved against the application instance, so the text
            // follows the app's locale.
            return VideoBoxApplication.getNonNullInstance().getString(legalNoticeIds[0]);
        }
        return "";
    }

    @Override
    public String getLiveTranscriptLegalNoticesExplained() {
        if(!MeetingUserInfoHelper.canShowFeature(false)){
            return "";
        }
        int[] legalNoticeIds = MeetingUtils.getLegalNoticeQuestionStringIds();
        if(legalNoticeIds.length > 1){
            return VideoBoxApplication.getNonNullInstance().getString(legalNoticeIds[1]);
        }
        return "";
    }

    @Override
    public boolean isLiveTranscriptLegalNoticeAvailable() {
        // No gate on this check, unlike the two prompt getters above.
        return ZoomMeetingSDKCloseCaptionHelper.getInstance().isClosedCaptionLegalNoticeAvailable();
    }

    @Override
    public InMeetingLiveTranscriptionController getInMeetingLiveTranscriptionController() {
        if(liveTranscriptionController == null){
            liveTranscriptionController = new InMeetingLiveTranscriptionImpl();
        }
        return liveTranscriptionController;
    }

    /**
     * Returns the ordinal of either the webinar or the meeting privilege enum, so the same number
     * can mean different values depending on the enum chosen; case 1 picks the enum by webinar
     * state.
     */
    private int chatPrivilegeOf(int privilege) {
        Enum<?> result;
        switch (privilege) {
            case 1:
                // e.g. privilege 1 in a webinar returns the ordinal of
                // All_Panelists_And_Attendees, and in a meeting the ordinal of
                // Everyone_Publicly_And_Privately.
                if (MeetingUserInfoHelper.isWebinar()) {
                    result = InMeetingChatController.MobileRTCWebinarChatPriviledge.All_Panelists_And_Attendees;
                } else {
                    result = InMeetingChatController.MobileRTCMeetingChatPriviledge.Everyone_Publicly_And_Privately;
                }
                break;
            case 2:
                result = InMeetingChatController.MobileRTCWebinarChatPriviledge.All_Panelists;
                break;
            case 3:
                result = InMeetingChatController.MobileRTCMeetingChatPriviledge.Host_Only;
                break;
            case 5:
                result = InMeetingChatController.MobileRTCMeetingChatPriviledge.Everyone_Publicly;
                break;
            default:
                // Unlisted values such as 4 fall to No_One.
                result = InMeetingChatController.MobileRTCMeetingChatPriviledge.No_One;
                break;
        }

        return result.ordinal();
    }

    @Override
    public boolean updatePermissions(String[] permissions, int[] grantResults) {
        // Every early exit before the length check reports success without doing anything.
        if (!ZmOsUtils.isAtLeastS()) {
            /* no-op for all the devices running below Android S*/
            return true;
        }
        if (!ConfUiPreloader.isSdkCustomUi()) {
            /* no-op when SDK not in custom UI mode*/
            return true;
        }
        if(ZmCommonShareUtils.isDirectShareClient()){
            return true;
        }
        // Mismatched array lengths are rejected, since results are matched to permissions by
        // index.
        if (permissions == null || grantResults == null || permissions.length != grantResults.length) {
            return false;
        }
        // A conference already in progress, or a nonzero broadcast type, also ends the method as a
        // no-op success.
        if (ConfStatusMgr.getInstance().isConfInProgress() ||
                AudioBroadcastState.getBroadcastType(0) != 0L || !ZmOsUtils.isAtLeastS()) {
            return true;
        }
        VideoBoxApplication app = VideoBoxApplication.getNonNullInstance();
        for (int idx = 0; idx < permissions.length; idx++) {
            if (Manifest.permission.READ_PHONE_STATE.equals(permissions[idx]) && grantResults[idx] == PackageManager.PERMISSION_GRANTED) {
                // The grant result is checked again against the live permission state before the
                // call-state listener is registered.
                if (!PermissionHelper.hasPermission(app, Manifest.permission.READ_PHONE_STATE)) {
                    return false;
                }
                // Listening to call state starts only after the phone-state grant is confirmed; a
                // later entry is still checked even after this succeeds.
                AudioStatusMgr.getInstance().registerCallStateListener();
            }
            if (Manifest.permission.BLUETOOTH_CONNECT.equals(permissions[idx]) && grantResults[idx] == PackageManager.PERMISSION_GRANTED) {
                if (!PermissionHelper.hasPermission(app, Manifest.permission.BLUETOOTH_CONNECT)) {
                    return false;
                }
                // Bluetooth headset support is set up only when the connect permission was just
                // granted.
                HeadsetUtil
                        .getInstance()
                        .initialize(VideoBoxApplication.getNonNullInstance(),
                                VoiceEngineCompat.isBluetoothScoSupported());
            }
        }
        return true;
    }

    @Override
    public MobileRTCSDKError setMeetingTopic(String topic){
        if(!MeetingUserInfoHelper.canShowFeatureDefault()){
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        CmmConfContext confContext = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
        if (confContext == null) {
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        }
        // Only the original host may change the topic; this is checked before the topic itself is
        // validated.
        if (!confContext.getOrginalHost()) {
            return MobileRTCSDKError.SDKERR_NO_PERMISSION;
        }
        if(StringUtils.isEmptyOrNull(topic)){
            return MobileRTCSDKError.SDKERR_INVALID_PARAMETER;
        }
        // The topic reaches native code only after the gate, context, original-host and empty
        // checks all pass.
        int result = ZoomMeetingSDKUIControllerHelper.getInstance().setMeetingTopic(topic);
        if(!BridgeErrorCodeHelper.isSuccess(result)){
            ZMLog.e(logTag, StringHelper.concat("setMeetingTopic result: ", result));
        }
        return BridgeErrorCodeHelper.toSdkError(result);
    }

    @Override
    public boolean isFailoverMeeting() {
        if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
            return false;
        }
        CmmConfContext confContext = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
        // Launch reasons 5 and 6 both count as a failover meeting.
        return  confContext != null && (confContext.getLaunchReason() == 5
                || confContext.getLaunchReason() == 6);
    }

    @Override
    public boolean isWebinarMeeting() {
       // No gate here; webinar state comes straight from MeetingUserInfoHelper, and several other
       // methods rely on it.
       return MeetingUserInfoHelper.isWebinar();
    }

    @Override
    public String getMeetingPassword(){
        if(!MeetingUserInfoHelper.canShowFeatureDefault()){
            return null;
        }
        CmmConfContext context = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
        if(context == null) {
            return null;
        }
        // Null for a closed gate or a missing context; otherwise the context's raw password is
        // returned as is.
        return context.getRawMeetingPassword();
    }

    @Override
    public IEmojiReactionController getEmojiReactionController() {
        if(emojiReactionController == null) {
            emojiReactionController = new EmojiReactionControllerImpl();
        }
        return emojiReactionController;
    }

    @Override
    public boolean isInWaitingRoom() {
        CmmConfContext context = ZoomMeetingSDKBridgeHelper.getInstance().getConfContext();
        // Being in the waiting room is detected from the context's silent mode.
        return context != null && context.inSilentMode();
    }

    @Override
    public boolean canReclaimHost() {
        if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
            return false;
        }
        boolean[] canReclaim = new boolean[1];
        // Same out-parameter pattern as isParticipantsRenameAllowed: the default false stays when
        // the native call does not fill it.
        ZoomMeetingSDKParticipantHelper.getInstance().canReclaimHost(canReclaim);
        return canReclaim[0];
    }

    @Override
    public InMeetingBOController getInMeetingBOController() {
        if (boController == null) {
            boController = new InMeetingBOControllerImpl();
        }
        return boController;
    }

    @Override
    public boolean isMyself(long participantId) {
        if(!MeetingUserInfoHelper.canShowFeature(false)){
            return false;
        }
        // Without a conference status no id counts as the local user.
        SDKCmmConfStatus stat = ZoomMeetingSDKBridgeHelper.getInstance().getConfStatus();
        if (stat == null) {
            return false;
        }
        return stat.isMyself(participantId);
    }

    /**
     * leave the joined meeting.
     * @param bEnd whether the meeting should be ended.
     */
    @Override
    public void leaveCurrentMeeting(boolean bEnd) {
        // The leave reason is set to 1 before leaving; handleConfFail treats reason 1 as a normal
        // leave and reports no failure.
        ZoomMeetingSDKMeetingHelper.getInstance().notifyConfLeaveReason(String.valueOf(1), true, false);
        // Ending takes effect only for a pinned current user; otherwise bEnd is ignored and the
        // call is a plain leave.
        boolean endOnly = MeetingUserInfoHelper.isCurrentUserPinned() && bEnd;
        // The native call receives the combined flag, so a non-pinned user asking to end still
        // only leaves.
        ZoomMeetingSDKMeetingHelper.getInstance().leaveOrEndMeeting(endOnly);
    }

    @Override
    public InMeetingInterpretationController getInMeetingInterpretationController() {
        if (interpretationController == null) {
            interpretationController = new InterpretationControllerImpl();
        }
        return interpretationController;
    }

    @Override
    public InMeetingSignInterpretationController getInMeetingSignInterpretationController() {
        if (signInterpretationController == null) {
            signInterpretationController = new SignInterpretationControllerImpl();
        }
        return signInterpretationController;
    }

    @Override
    public void showZoomQAUI(Activity activity, int requestCode) {
        if (!MeetingUserInfoHelper.canShowFeature(false)) {
            return;
        }
        if(activity == null) {
            return;
        }
        // Q&A opens only in webinars; in ordinary meetings the call does nothing.
        if (!isWebinarMeeting()) {
            return;
        }
        // Outside a GR session, a stored preference can hide Q&A.
        if (!GRMgr.getInstance().isInGR() && PreferenceUtil.readBooleanValue("sdk_meeting_hidden_qa", false))
            return;
        Bundle bundle = new Bundle();
        // The new-QA flag picks which Q&A fragment is shown.
        if(ZoomMeetingSDKMeetingHelper.getInstance().isNewQAEnabled()){
            SimpleActivity.show(activity, ZmContextGroupSessionType.CONF_NORMAL.ordinal(), QaAskerFragment.class.getName(), bundle, requestCode, 0, false, 2);
        } else {
            SimpleActivity.show(activity, ZmContextGroupSessionType.CONF_NORMAL.ordinal(), QaAnswererFragment.class.getName(), bundle, requestCode, 0, false, 2);
        }
    }

    @Override
    public void showZoomParticipantsUI(Activity activity, int requestCode) {
        if (!MeetingUserInfoHelper.canShowFeature(false)) {
            return;
        }
        // When isConfFlagEight reports true the participant list is not opened.
        if (FoldableConfHelper.getInstance().isConfFlagEight()) {
            return;
        }
        if (MeetingUserInfoHelper.isWebinarWithOption()) {
            return;
        }
        if(activity == null) {
            return;
        }
        final Intent intent = new Intent(activity, PListActivity.class);
        // REORDER_TO_FRONT brings an existing participants screen forward instead of starting a
        // second one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivityForResult(intent, requestCode);
        // The slide animation replaces the default activity transition for this screen.
        activity.overridePendingTransition(R.anim.zm_slide_in_right, R.anim.zm_slide_out_left);
    }

    @Override
    public void showZoomChatUI(Activity activity, int requestCode) {
        if (!MeetingUserInfoHelper.canShowFeature(false)) {
            return;
        }
        // Chat opens in a GR session, or otherwise only when the "no chat" preference is off.
        if(GRMgr.getInstance().isInGR() || !PreferenceUtil.readBooleanValue("sdk_no_chat", false)){
            if(activity == null) {
                return;
            }
            // The activity check sits inside the chat condition, so a null activity is ignored
            // only when chat would otherwise open.
            SimpleActivity.show(activity, ZmContextGroupSessionType.CONF_NORMAL.ordinal(), NormalConfChatFragment.class.getName(), null, requestCode, -1, false, 2);
        }
    }

    @Override
    public InMeetingVirtualBackgroundController getInMeetingVirtualBackgroundController() {
        if(virtualBackgroundController == null){
            virtualBackgroundController = new VirtualBackgroundControllerImpl();
        }
        return virtualBackgroundController;
    }

    @Override
    public InMeetingRawArchivingController getMeetingRawArchivingController() {
        if(rawArchivingController == null){
            rawArchivingController = new RawArchivingController();
        }
        return rawArchivingController;
    }

    @Override
    public long activeShareUserID() {
        // No gate; the share helper's active user id is returned directly.
        return ZoomMeetingSDKShareHelper.getInstance().getActiveUserId();
    }

    @Override
    public boolean isMeetingConnected() {
        // Used by the chat path to drop messages that arrive before the meeting is connected.
        return SDKConfUIEventHandler.getInstance().isConfConnected();
    }

    @Override
    public boolean isMeetingLocked() {
        if(!MeetingUserInfoHelper.canShowFeatureDefault())
            return false;
        SDKCmmConfStatus stat = ZoomMeetingSDKBridgeHelper.getInstance().getConfStatus();
        // A missing conference status counts as unlocked.
        return stat != null && stat.isConfLocked();
    }

    @Override
    public MobileRTCSDKError lockMeeting(boolean joinDisabled) {
        if(!MeetingUserInfoHelper.canShowFeatureDefault())
            return MobileRTCSDKError.SDKERR_WRONG_USEAGE;
        // True locks the meeting and false unlocks it; both return a mapped bridge result.
        return BridgeErrorCodeHelper.toSdkError(joinDisabled ? ZoomMeetingSDKMeetingHelper.getInstance().lockMeeting() : ZoomMeetingSDKMeetingHelper.getInstance().unLockMeeting());
    }

    /**
     * Moves local-order updates to the main thread, since updateLocalVideoOrder mutates
     * videoOrderList without synchronization.
     */
    FoldableConfHelper.LocalVideoOrderListener localVideoOrderListener = new FoldableConfHelper.LocalVideoOrderListener() {
        @Override
        public void onLocalVideoOrderUpdated(List<Long> videoOrderList) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // Posting means the order change is applied after any earlier main-thread work
                    // already queued.
                    updateLocalVideoOrder(videoOrderList);
                }
            });
        }
    };

    private SDKConfUIEventHandler.ISDKConfUIListener confUiListener = new SDKConfUIEventHandler.SimpleSDKConfUIListener() {
        /**
         * Called if user events occurs.
         *
         * @param type   User event type
         * @param userId User event involved user identifier
         * @param param0 Parameters
         * @return always true
         */
        @Override
        public boolean onUserEvent(final int type, final long userId, final long param0, final int param1) {
            // The callback returns true at once; the feature gate is checked later on the main
            // thread, so a hidden feature still acknowledges the event.
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
                        return;
                    }
                    notifyUserUpdated(type, userId);
                }
            });
            return true;
        }

        /**
         * Called if user status change.
         *
         * @param type   decide the meaning of id parameter, help to know who's status is changed
         * @param id     user identifier
         * @param status user status
         * @return always true
         */
        @Override
        public boolean onUserStatusChanged(int type, long id, int status) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // This path uses canShowFeature(false) while onUserEvent uses
                    // canShowFeatureDefault.
                    if (!MeetingUserInfoHelper.canShowFeature(false)) {
                        return;
                    }
                    // status is not passed on; dispatch reads the current state from the native
                    // helpers at the time the posted task runs.
                    dispatchUserStatusEvent(type, id);
                }
            });
            return true;
        }

        @Override
        public void onAudioSourceTypeChanged(final int type) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // Listeners hear of the new source before any permission request is raised.
                    notifyAudioSourceChanged(type);
                    requestAudioPermissions(type);
                }
            });
        }

        /**
         * Called if user left event occurs.
         *
         * @param userList user list remove users
         * @return always true
         */
        @Override
        public boolean onUserLeftEvent(final List<Long> userList) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    removeBoUsers(userList);
                    // The emptiness check runs after breakout users are removed, so a list made
                    // only of breakout users produces no callback.
                    if (userList.isEmpty()) {
                        return;
                    }
                    if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
                        return;
                    }
                    notifyUserJoinLeave(1, userList);
                }
            });
            return true;
        }

        /**
         * Called if users join event.
         *
         * @param userList joined user id list
         * @return always true
         */
        @Override
        public boolean onUserJoinEvent(final List<Long> userList) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // Same order as the leave path: breakout filtering, the emptiness check, the
                    // gate, then dispatch as type 0.
                    removeBoUsers(userList);
                    if (userList.isEmpty()) {
                        return;
                    }
                    if (!MeetingUserInfoHelper.canShowFeatureDefault()) {
                        return;
                    }
                    notifyUserJoinLeave(0, userList);
                }
            });
            return true;
        }

        /**
         * Called when the meeting status changes.
         *
         * @param status status of the meeting
         * @return always true
         */
        @Override
        public boolean onConfStatusChanged(int status) {
            // Status 0 is not stored, so confStatus keeps the last nonzero status; this runs on
            // the calling thread, not posted.
            if (status != 0) {
                confStatus = status;
            }
            return true;
        }

        @Override
        public boolean onConfStatusChanged2(int status, long reserved) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // Status 1 resets per-meeting state before dispatch, so the leave callback
                    // runs after controllers have released their events.
                    switch (status){
                        case 1:
                            resetConfState();
                            break;
                        case 121:
                            // Status 121 then also goes through dispatchConfEvent, where it
                            // matches no case and sends nothing more.
                            notifyInvalidHostKey(reserved);
                            break;
                        default:
                            break;
                    }
                    dispatchConfEvent(status, reserved);
                }
            });
            return true;
        }

        @Override
        public void onVerifyPasswordResult(boolean result) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // Only a failed verification reaches listeners, as a password prompt.
                    notifyPasswordRequired(result, true);
                }
            });
        }

        @Override
        public void onRequestPassword() {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // The negation feeds notifyMeetingPassword's screen-name flag, so a needed
                    // prompt yields onMeetingNeedPasswordOrDisplayName(true, true).
                    notifyMeetingPassword(true, true, !ZmMeetingHelper.needsScreenNamePrompt());
                }
            });
        }

        @Override
        public void onWebinarNeedRegister(boolean hasEmail) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // hasEmail true asks listeners to register and false asks for name and email.
                    notifyWebinarRegister(hasEmail);
                }
            });
        }

        @Override
        public void onRequestUserConfirm() {
            // Runs directly; notifyRequestUserConfirm does its own posting to the main thread.
            notifyRequestUserConfirm(true, !ZmMeetingHelper.needsScreenNamePrompt());
        }

        @Override
        public void onJoinConfConfirmMeetingStatus(boolean confirm, boolean hasScreenName){
            // hasScreenName fills the bFirstAttendee slot, so a true value suppresses the
            // display-name prompt.
            notifyRequestUserConfirm(confirm, hasScreenName);
        }

        @Override
        public void onJoinConfConfirmMeetingInfo(final boolean needPassword, final boolean needScreenName, final boolean needLogin) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // needScreenName is inverted before the call, the same convention as
                    // onRequestPassword.
                    notifyMeetingPassword(true, needPassword, !needScreenName);
                }
            });
        }

        @Override
        public void onJoinConfConfirmPasswordValidateResult(final boolean success, final boolean needScreenName) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    notifyPasswordRequired(success, needScreenName);
                }
            });
        }

        /**
         * Called when a message is received in a chat.
         *
         * @param messageId message identifier
         * @param senderNodeId   sender user id
         * @param senderScreenName   sender user
         * @param receiverNodeId receiver user id
         * @param receiverScreenName receiver user
         * @param content message text
         * @param timestamp message time
         */
        @Override
        public boolean onChatMessageReceived(final String messageId,
                                             final long senderNodeId,
                                             final String senderScreenName,
                                             final long receiverNodeId,
                                             final String receiverScreenName,
                                             final String content,
                                             final long timestamp) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // Messages are dropped until the meeting is connected and the local user
                    // exists.
                    if (!isMeetingConnected() || ZoomMeetingSDKBridgeHelper.getInstance().getCurrentUser() == null) {
                        return;
                    }
                    // Waiting-room messages are delivered only while in silent mode or while the
                    // local user is locked.
                    if (receiverNodeId == 4 && !MeetingUserInfoHelper.isConfSilentMode() && !MeetingUserInfoHelper.isCurrentUserLocked()) {
                        return;
                    }
                    if(MeetingUserInfoHelper.isWebinar()){
                        // getMyUserInfo can be null in a webinar when neither a CmmUser nor a Q&A
                        // buddy exists, and then the message is dropped.
                        InMeetingUserInfo myUserInfo = getMyUserInfo();
                        if(myUserInfo == null)
                            return;
                        InMeetingUserInfo.InMeetingUserRole role = myUserInfo.getInMeetingUserRole();
                        boolean isHost = role == InMeetingUserInfo.InMeetingUserRole.USERROLE_HOST || role == InMeetingUserInfo.InMeetingUserRole.USERROLE_COHOST;
                        // Non-hosts get public messages, messages to panelists when they are one,
                        // and messages they sent or received; anything else is only checked as a
                        // panelist message.
                        if(!isHost && receiverNodeId != 0
                                && !(receiverNodeId == 1 && role == InMeetingUserInfo.InMeetingUserRole.USERROLE_PANELIST)
                                && receiverNodeId != myUserInfo.getUserId() && senderNodeId != myUserInfo.getUserId()) {
                            // a private message between other users is only passed on as a panelist message
                            ConfChatMessage confChatMessage = ZoomMeetingSDKChatHelper.getInstance().getChatMessage(messageId, true);
                            // Message type 2 is the only type passed on as an individual panelist
                            // message.
                            if(confChatMessage != null && confChatMessage.getMsgType() == 2){
                                // e.g. an attendee sees a message from user 5 to user 6 only when
                                // its stored type is 2, and then only through this panelist path.
                                notifyPanelistChatMessage(messageId, senderNodeId, senderScreenName, receiverNodeId, receiverScreenName, content, timestamp);
                            }
                            return;
                        }
                    }
                    notifyChatMessage(messageId, senderNodeId, senderScreenName, receiverNodeId, receiverScreenName, content, timestamp);
                }
            });
            return true;
        }

        @Override
        public void onConnectingMMR() {
            // Treated as a confirmed join with bFirstAttendee true, so the joining screen closes
            // but no display-name prompt follows.
            notifyRequestUserConfirm(true, true);
        }

        @Override
        public void onRequestLocalRecordingPrivilegeReceived(final String requestId, final long senderId) {
            // An unknown sender drops the request after a log line; the handler is built on the
            // event thread with the sender's screen name.
            CmmUser user = ZoomMeetingSDKParticipantHelper.getInstance().getUserByUserID(senderId);
            if(user == null){
                ZMLog.i(logTag, "onRequestLocalRecordingPrivilegeReceived:" + requestId + " senderId:" + senderId);
                return;
            }
            final IRequestLocalRecordingPrivilegeHandler handler =
                    new LocalRecordingPrivilegeHandler(requestId, senderId, user.getScreenName());
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    IListener[] listeners = listenerList.getAll();
                    if (listeners != null) {
                        for (IListener listener : listeners) {
                            ((InMeetingServiceListener) listener).onLocalRecordingPrivilegeRequested(handler);
                        }
                    }
                }
            });
        }

        @Override
        public void onConfSilentModeChangedNotification(boolean silent, List<Long> userList, boolean changed) {
            // Entering silent mode is reported as the users leaving, and leaving it as them
            // joining; this runs on the calling thread, not posted.
            if (silent) {
                // The list may be null here; notifyUserJoinLeave returns early for null or empty
                // lists.
                notifyUserJoinLeave(1, userList);
            } else {
                notifyUserJoinLeave(0, userList);
            }
            if(changed){
                IListener[] listeners = listenerList.getAll();
                if (listeners != null) {
                    for (IListener listener : listeners) {
                        InMeetingServiceListener zm = (InMeetingServiceListener) listener;
                        // onSilentModeChanged fires after the join or leave callbacks and only
                        // when changed is true.
                        zm.onSilentModeChanged(silent);
                    }
                }
            }
        }

        @Override
        public void onChatMessageDeleted(final String msgId, final int deleteBy) {
            ChatMessageDeleteType type = ChatMessageDeleteType.SDK_CHAT_DELETE_BY_NONE;
            try {
                // An index outside ChatMessageDeleteType drops the notification after logging,
                // instead of falling back to BY_NONE.
                type = ChatMessageDeleteType.values()[deleteBy];
            } catch (Exception e) {
                ZMLog.e(logTag, StringHelper.concat("onChatMessageDeleted wrong delete type: ", deleteBy));
                return;
            }
            final  ChatMessageDeleteType deleteType = type;
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    IListener[] listeners = listenerList.getAll();
                    if (listeners == null) {
                        return;
                    }

                    for (IListener listener : listeners) {
                        // The instanceof check skips any entry of another type.
                        if(listener instanceof InMeetingServiceListener) {
                            ((InMeetingServiceListener) listener).onChatMsgDeleteNotification(msgId, deleteType);
                        }
                    }
                }
            });
        }

        @Override
        public void onDeviceStatusChanged(final int deviceType, final int status) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // The device status is posted unchanged; notifyMicrophoneError decides which
                    // values matter.
                    notifyMicrophoneError(deviceType, status);
                }
            });
        }

        @Override
        public void onClosedCaptionMessageReceived(final String msgId, final String content, final long time) {
            // The sender id is resolved on the event thread, before posting.
            final long userId = ZoomMeetingSDKCloseCaptionHelper.getInstance().getMsgSpeakerIdFromMsgID(msgId);
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    notifyClosedCaption(content, userId);
                }
            });
        }

        @Override
        public void OnBatchUserStatusChangedNotification(final int propertyId, final long fromSenderId, final int newValue) {
            // Filters run on the event thread before posting, with the same silent-mode and
            // webinar-option rules as dispatchUserStatusEvent.
            if (MeetingUserInfoHelper.isConfSilentMode()) {
                return;
            }
            if(MeetingUserInfoHelper.isWebinarWithOption()){
                SDKCmmConfStatus confStatus = ZoomMeetingSDKBridgeHelper.getInstance().getConfStatus();
                if(confStatus != null && !confStatus.isMyself(fromSenderId)){
                    return;
                }
            }
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // newValue becomes the error argument, where values 5 to 8 carry host mute and
                    // unmute reasons for the local user.
                    notifyUserAudioStatus(propertyId, fromSenderId, newValue);
                }
            });
        }
    };

    /**
     * Clears per-meeting handlers and listener hooks when the meeting ends; lastRecordingStatus
     * goes back to -1 so the next meeting's first recording status is not suppressed.
     */
    private void resetConfState() {
        ConfToolbarMgr.getInstance().setListener(null);
        ConfUiPreloader.setNotificationHandle(null);

        if (boController != null) {
            ((InMeetingBOControllerImpl) boController).release();
        }

        if(interpretationController != null){
            interpretationController.setEvent(null);
        }

        if(emojiReactionController != null){
            emojiReactionController.setEvent(null);
        }

        lastRecordingStatus = -1;
        ConfDisclaimerMgr.getInstance().release();
    }

    private void requestAudioPermissions(int newSourceType){
        // Same preconditions as updatePermissions: Android S or later, custom UI and not a
        // direct-share client.
        if (!ZmOsUtils.isAtLeastS()) {
            return;
        }
        if(!ConfUiPreloader.isSdkCustomUi()){
            return;
        }
        if(ZmCommonShareUtils.isDirectShareClient()){
            return;
        }
        CmmUser myUser = ZoomMeetingSDKBridgeHelper.getInstance().getCurrentUser();
        if (myUser == null) {
            return;
        }
        ConfAppProtos.CmmAudioStatus audioObj = myUser.getAudioStatusObj();
        if (audioObj == null) {
            return;
        }
        long audioType = audioObj.getAudiotype();
        // The prompt is raised only while the conference is not in progress and the local audio
        // type is 0.
        if (ConfStatusMgr.getInstance().isConfInProgress() || (audioType != 0)) {
            return;
        }
        Context app = VideoBoxApplication.getNonNullInstance();
        String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.BLUETOOTH_CONNECT};
        // LinkedHashSet keeps the permissions in the order they are listed.
        Set<String> missingPermissions = new LinkedHashSet<>();
        for (String permission : permissions) {
            // e.g. with phone state granted and Bluetooth connect denied, listeners get an array
            // holding only BLUETOOTH_CONNECT.
            if (app.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }
        if (!CollectionUtils.isEmpty(missingPermissions)) {
            String[] arrayPerm = new String[missingPermissions.size()];
            missingPermissions.toArray(arrayPerm);
            notifyPermissionRequested(arrayPerm);
        }
    }

    /**
     * Dispatch local video order changed event.
     * @param arrayNodeIdList the new video order
     */
    private void updateLocalVideoOrder(List<Long> arrayNodeIdList) {
        if (arrayNodeIdList == null) {
            return;
        }
        // An unchanged order is not sent again; the comparison is element by element.
        if (isSameList(videoOrderList, arrayNodeIdList)) {
            return;
        }
        // The stored order is a copy of the contents, so later edits to the caller's list do not
        // change it.
        videoOrderList.clear();
        videoOrderList.addAll(arrayNodeIdList);
        // This copy is built but not used; listeners receive the original list.
        ArrayList<Long> nodeIds = new ArrayList<>(arrayNodeIdList.size());
        nodeIds.addAll(arrayNodeIdList);
        IListener[] listeners = listenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((InMeetingServiceListener) listener).onLocalVideoOrderUpdated(arrayNodeIdList);
            }
        }
    }

    private boolean isSameList(List<Long> src, List<Long> arrayNodeIdList) {
        // A null list never counts as equal, so such a list always counts as a change.
        if (src == null || arrayNodeIdList == null) {
            return false;
        }
        if (src.size() != arrayNodeIdList.size()) {
            return false;
        }
        int size = src.size();
        for (int index = 0; index < size; index++) {
            // Compared by long value, so equal ids in different Long objects match, while [3, 5]
            // and [5, 3] differ.
            if (src.get(index).longValue() != arrayNodeIdList.get(index).longValue()) {
                return false;
            }
        }
        return true;
    }

    private SDKCustomEventHandler.ISDKCustomEventHandlerListener customEventListener = new SDKCustomEventHandler.SimpleSDKCustomEventHandlerListener() {
        /**
         * Dispatch local video order changed event.
         * @param arrayNodeIdList the new video order
         */
        @Override
        public void onLocalVideoOrderChangedNoitification(List<Long> arrayNodeIdList) {
            // Unlike the ConfUiState path this is not posted, so it runs on whichever thread
            // delivers the event.
            updateLocalVideoOrder(arrayNodeIdList);
        }

        /**
         *  callback when the host changed attendee names.
         * @param userNodeIds the renamed users
         */
        @Override
        public void onHostChangeAttendeeName(List<Long> userNodeIds) {
            // A null list is dropped before posting; other lists reach listeners on the main
            // thread.
            if(userNodeIds == null){
                return;
            }
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    IListener[] listeners = listenerList.getAll();
                    if (listeners != null) {
                        for (IListener listener : listeners) {
                            ((InMeetingServiceListener) listener).onUserNamesChanged(userNodeIds);
                        }
                    }
                }
            });
        }

        /**
         * Notifies the cloud recording status.
         */
        @Override
        public void onConfCmd_RecordStatus_Notification(boolean bRealRemoteRecv, int status) {
            // For remote recording the recorder's id is looked up; otherwise 0 is passed.
            long userId = bRealRemoteRecv ? ZoomMeetingSDKBridgeHelper.getInstance().getRecordingUserId() : 0;
            // bRealRemoteRecv also becomes the isLocal flag, so a remote recorder's status goes to
            // onLocalRecordingStatus and every other status to onRecordingStatus.
            notifyRecordingStatus(status, bRealRemoteRecv, userId);
        }

        @Override
        public void onLocal_RecordStatus_Notification(int userId, int status) {
            // Shares lastRecordingStatus with the cloud path, so a local status equal to the last
            // cloud status is suppressed.
            notifyRecordingStatus(status, true, userId);
        }

        /**
         * Notify if  the meeting chat is enabled or disabled.
         * @param enable whether sharing the meeting chat is enabled
         */
        @Override
        public void onShareMeetingChatStatusChanged(final boolean enable) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // The enable flag goes to every listener unchanged.
                    IListener[] listeners = listenerList.getAll();
                    if (listeners != null) {
                        for (IListener listener : listeners) {
                            ((InMeetingServiceListener) listener).onShareMeetingChatStatusChanged(enable);
                        }
                    }
                }
            });
        }

        /**
         * Notifies the spotlighted video users after a layout update.
         */
        @Override
        public void onGroupLayoutUpdated() {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // Same source as user-status event 60, but here a null list skips every
                    // listener.
                    List<Long> videos = ZoomMeetingSDKVideoHelper.getInstance().getSpotLightedVideoUserList();
                    if (videos == null) {
                        ZMLog.e(logTag, "getSpotLightedVideoUserList fail");
                        return;
                    }
                    IListener[] listeners = listenerList.getAll();
                    if (listeners != null) {
                        for (IListener listener : listeners) {
                            InMeetingServiceListener serviceListener = (InMeetingServiceListener) listener;
                            serviceListener.onSpotlightVideoChanged(videos);
                        }
                    }
                }
            });
        }

        /**
         * Join disclaimer.
         */
        @Override
        public void onJoinMeetingDisclaimer() {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // The current conference instance is dereferenced without a null check; only
                    // the context is checked.
                    CmmConfContext context = ConfInstMgr.getInstance().getCurrentConfInst().getConfContext();
                    if(context == null)
                        return;
                    CustomizeInfo disclaimer = context.getJoinMeetingDisclaimer();
                    // The disclaimer is shown only in SDK custom-UI mode and only when it has
                    // content.
                    if (disclaimer != null && !disclaimer.isEmpty() && ZoomUiModeHelper.isSDKCustomizeUIMode()) {
                        // Type 2 is set before the disclaimer activity is shown.
                        disclaimer.setType(2);
                        // Shown with the global context rather than an activity.
                        PrivacyDisclaimerActivity.show(VideoBoxApplication.getGlobalContext(), disclaimer);
                    }
                }
            });
        }
    };

    private SDKQAUIEventHandler.ISDKQAUIListener qaUiListener = new SDKQAUIEventHandler.SimpleSDKQAUIListener() {
        /**
         * Attendee rasied the hand.
         *
         * @param lAttendeeID attendee id
         */
        @Override
        public void onWebinarAttendeeRaisedHand(final long lAttendeeID) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    // The raise arrives as a webinar attendee id, not a node id, and reaches the
                    // same callback as status event 41.
                    notifyLowOrRaiseHand(lAttendeeID, true);
                }
            });
        }

        /**
         * Attendee lowered the hand.
         *
         * @param lAttendeeID attendee id
         */
        @Override
        public void onWebinarAttendeeLowerHand(final long lAttendeeID) {
            MainThreadHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    notifyLowOrRaiseHand(lAttendeeID, false);
                }
            });
        }
    };

    private SDKLTTTextSinkEventHandler.ISDKLTTTextSinkEventListener lttTextSinkListener = new SDKLTTTextSinkEventHandler.ISDKLTTTextSinkEventListener() {
        @Override
        public void onClosedCaptionMessageReceived(String content, long type) {
            // Caption text from this sink is forwarded directly on the delivering thread, not
            // posted.
            notifyClosedCaption(content, type);
        }

        @Override
        public void onLiveTranscriptionMsgError(int ltMsgType, int status) {

        }

        @Override
        public void onLiveTranscriptionMsgReceived(String content, long time, InMeetingLiveTranscriptionController.MobileRTCLiveTranscriptionOperationType type) {

        }

        @Override
        public void onStatusUpdated() {

        }
    };
}
