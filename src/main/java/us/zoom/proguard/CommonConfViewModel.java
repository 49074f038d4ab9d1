/*
 * Turns conference events into values on live-data channels that the screens observe.
 * handleUICommand first offers each command to the base controller, then switches on its type: a
 * status change goes to handleConfStatusChanged, which maps numeric command codes to channels, and
 * other types are forwarded directly or through small helpers for leave requests, share chat and
 * encryption tips. A PT listener is added in onCreated and removed in clear, and it forwards one
 * custom event as an error value. Public helpers such as updateRaiseHandTip,
 * handleFreeMeetingStatus, handleCoHostChange and buildPermissionState read the conference
 * singletons, work out a value and publish it. The share-chat started flag lives in ConfDataHelper
 * and is shared between the start and stop handlers.
 */
package us.zoom.proguard;

import android.content.Intent;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.ZoomRaiseHandInWebinar;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.confapp.meeting.confhelper.ZmConfMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.premeeting.confIntent.ZMAskToLeaveIntentWrapper;
import com.belrozo.videobox.confapp.meeting.reaction.ZmEmojiReactionMgr;
import com.belrozo.videobox.confapp.meeting.userhelper.ZmCmmUserMultiHelper;
import com.belrozo.videobox.confapp.qa.ZoomQABuddy;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.LeaveLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfDialogLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.delegate.PTUIDelegation;

import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

/**
 * Each handler looks up its channel through the base class's getters and does nothing when that
 * channel is null, so a missing channel only drops the notification and never throws here.
 */
public class CommonConfViewModel extends BaseConfUiController {


    /**
     * Active only between onCreated and clear. Only event type 1 is forwarded, as its long param,
     * to PT_CUSTOM_EVENT_CALL_ERROR; every other event type is ignored without logging.
     */
    private PTUI.IPTUIListener ptuiListener = new PTUI.SimplePTUIListener() {
        @Override
        public void onPTAppCustomEvent(int eventType, long param) {
            if (eventType == 1) {
                ZmMutableLiveData<Long> zmPtEvent = getConfLiveData(ZmConfLiveDataType.PT_CUSTOM_EVENT_CALL_ERROR);
                if (zmPtEvent != null) {
                    zmPtEvent.setValue(param);
                } else {
                    // A missing error channel is reported rather than passed over silently, unlike
                    // most channels in this class.
                    ErrorReporter.reportNullPointer("PT_CUSTOM_EVENT_CALL_ERROR");
                }
            }
        }
    };


    /**
     * viewModel2, used below to find sibling models, is not declared here and comes from the base
     * controller that receives this view model.
     */
    public CommonConfViewModel(ZmBaseConfViewModel viewModel) {
        super(viewModel);
    }

    /**
     * Builds one ConfIntentState whose mode is the reason code and decides where, or whether, to
     * publish it. Reasons 0 and 10 publish it enabled with no intent. Reasons 55 and 56 publish
     * only when the network is not good. Every other reason goes either to ConfStateModel, when
     * LEAVE_WITH_ERROR_CODE has an active observer, or to PT_ASK_TO_LEAVE with an intent wrapper.
     * For example, reason 55 with a good network returns without publishing anything.
     */
    private void handlePTAskToLeave(int reason) {
        ZMLog.i(getLogTag(), "onPTAskToLeave, reason=%d", reason);

        // May be null. Reasons 55 and 56 then still publish an enabled state, only without intent
        // data.
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        ZmMutableLiveData<ConfIntentState> leaveStateData = getLeaveLiveData(LeaveLiveDataType.PT_ASK_TO_LEAVE);
        ConfIntentState leaveState = new ConfIntentState();
        leaveState.setMode(reason);
        // These two reasons skip the network check and every intent, so observers get only the
        // mode and the enabled flag.
        if ((reason == 0) || (reason == 10)) {
            leaveState.setEnabled(true);
            if (null != leaveStateData) {
                leaveStateData.setValue(leaveState);
            }
            return;
        }

        switch (reason) {
            case 55:
                if (!MeetingUtils.isNetworkGood()) {
                    // The intent carries the one-on-one buddy's screen name, which is read from
                    // the context at this moment.
                    if (null != confContext)
                        leaveState.setIntentData(new IntegrationLaunchRequest(
                                Intent.FLAG_ACTIVITY_NEW_TASK,
                                LaunchTargets.ONE_ON_ONE_DECLINED,
                                new BuddyScreenNameCustom(confContext.get1On1BuddyScreeName()))
                        );

                    leaveState.setEnabled(true);
                    if (null != leaveStateData) {
                        leaveStateData.setValue(leaveState);
                    }
                }
                // This return also covers the good-network case, in which the leave state is built
                // but never published.
                return;
            case 56:
                if (!MeetingUtils.isNetworkGood()) {
                    // Same as reason 55 except for the launch target and the message object built
                    // from the buddy's name.
                    if (null != confContext)
                        leaveState.setIntentData(new IntegrationLaunchRequest(
                                Intent.FLAG_ACTIVITY_NEW_TASK,
                                LaunchTargets.ONE_ON_ONE_TIMEOUT,
                                new TimeoutDeclineMessage(confContext.get1On1BuddyScreeName()))
                        );

                    leaveState.setEnabled(true);
                    if (null != leaveStateData) {
                        leaveStateData.setValue(leaveState);
                    }
                }
                return;
            default:
                // An observed LEAVE_WITH_ERROR_CODE channel means a screen will handle the error
                // code itself, so the work goes to ConfStateModel and PT_ASK_TO_LEAVE receives
                // nothing.
                ZmMutableLiveData<ConfIntentState> kickOtDeviceData = getLeaveLiveData(LeaveLiveDataType.LEAVE_WITH_ERROR_CODE);
                if (kickOtDeviceData != null && kickOtDeviceData.hasActiveObservers()) {
                    if (this.viewModel2 == null) {
                        // Without the owning view model there is no model to hand the reason to,
                        // and the method ends without publishing anything.
                        return;
                    }
                    ConfStatePipModel confStateModel = (ConfStatePipModel) this.viewModel2.getConfModel(ConfStateModel.class.getName());
                    if (confStateModel instanceof ConfStateModel) {
                        ((ConfStateModel) confStateModel).handleAskToLeave(reason);
                    } else {
                        // The looked-up model is reported when it is null or of a different type,
                        // and the reason is then dropped.
                        ErrorReporter.reportNullPointer("handleOnPTAskToLeave confStateModel=" + confStateModel);
                    }
                } else {
                    // Only this branch resets the conference status. The 0, 10, 55 and 56 paths
                    // and the delegated path leave it as it is.
                    ConfStatusMgr.getInstance().resetConfStatus();
                    // The wrapper gets the raw reason code and builds the leave intent from it.
                    leaveState.setIntentWrapper(new ZMAskToLeaveIntentWrapper(reason));
                    if (null != leaveStateData) {
                        leaveStateData.setValue(leaveState);
                    }
                }
        }
    }



    /**
     * Gets a tip text for joining a new or an existing shared chat session and shows it in the
     * share-chat tip dialog. A null or empty text shows nothing.
     */
    private void handleCheckBelongToSession(boolean isNewSession) {
        String msg = ShareChatSessionTip.getStartShareMsg(isNewSession);
        if (!StringUtils.isEmptyOrNull(msg)) {
            ZmMutableLiveData<String> liveData = getDialogData(ZmConfDialogLiveDataType.SHOW_SHARE_MEETING_CHAT_TIP);
            if (liveData != null) {
                liveData.setValue(msg);
            }
        }
    }

   /**
    * Returns true when the command code is one listed here and false for any other code, and
    * handleUICommand returns that result. The codes are grouped by how they publish: a plain TRUE
    * signal, a signal sent only while someone observes, a posted signal, the raw event value, or
    * value == 1 as a boolean. A few codes open dialogs or call helpers instead.
    */
   private boolean handleConfStatusChanged(ConfStatusEvent confStatusEvent) {
        ZMLog.i(getLogTag(), "onConfStatusChanged2, result=%s", confStatusEvent.toString());

        // Runs for every event before the switch, including codes that fall to default and return
        // false.
        ZmMutableLiveData<ConfStatusEvent> liveData = getConfLiveData(ZmConfLiveDataType.PROCESS_SPOKEN_ACCESSIBILITY_FOR_CONF_CMD);
        if (liveData != null) {
            liveData.setValue(confStatusEvent);
        }

        int cmd = confStatusEvent.getCmd();
        switch (cmd) {
            case 8:
            case 25:
            case 30:
            case 31:
            case 52:
            case 93:
            case 110:
            case 163:
            case 166:
            case 194:
            case 229: {
                // The event's value is ignored, and the channel for this code only receives TRUE
                // as a signal.
                ZmMutableLiveData<Object> mutableLiveData = getLiveDataById(cmd);
                if (null != mutableLiveData) {
                    mutableLiveData.setValue(Boolean.TRUE);
                }
                break;
            }

            // only notified while someone observes
            case 35:
            case 236: {
                ZmMutableLiveData<Object> mutableLiveData = getLiveDataById(cmd);
                if (null != mutableLiveData && mutableLiveData.hasActiveObservers()) {
                    mutableLiveData.setValue(Boolean.TRUE);
                }
                break;
            }

            case 9:
            case 117:
            case 178:
            case 186:
            case 211: {
                // Same signal as above, but handed off with postValue instead of being set within
                // this call.
                ZmMutableLiveData<Object> mutableLiveData = getLiveDataById(cmd);
                if (null != mutableLiveData) {
                    mutableLiveData.postValue(Boolean.TRUE);
                }
                break;
            }

            case 29:
            case 39:
            {

                // The value becomes a boolean: 1 gives true and anything else, for example 0,
                // gives false.
                ZmMutableLiveData<Object> liveData1 = getLiveDataById(cmd);
                if (liveData1 != null) {
                    liveData1.setValue(confStatusEvent.getValue() == 1);
                }

                // The scene switch runs whether or not the live data exists and whatever the value
                // is. It first goes to the main scene with argument 0 and then to the main gallery
                // scene.
                if (viewModel2 != null) {
                    SceneConfModel sceneContrl = (SceneConfModel)viewModel2.getConfModel(SceneConfModel.class.getName());
                    if (sceneContrl != null) {
                        sceneContrl.switchToMainScene(0);
                        sceneContrl.switchToMainGalleryScene();
                    }
                }

            }

            break;

            case 42: {
                ZmMutableLiveData<Object> mutableLiveData = getLiveDataById(cmd);
                // Logs the command and then sends a TRUE signal like the first group.
                ZMLog.i(getLogTag(), "onConfStatusChanged2, CMD_AUTO_SHOW_DEVICE_WIZARD=%s");
                if (null != mutableLiveData) {
                    mutableLiveData.setValue(Boolean.TRUE);
                }
                break;
            }

            case 54:
                // Publishing is left to handleEncryptionTip, which also notifies the
                // unencrypted-data channel.
                handleEncryptionTip();
                break;

            case 74: {
                ZmMutableLiveData<Object> mutableLiveData = getLiveDataById(cmd);
                ZMLog.d(getLogTag(), "onConfStatusChanged2: CMD_SHARE_READY");
                if (null != mutableLiveData) {
                    mutableLiveData.postValue(Boolean.TRUE);
                }

                break;

            }

            case 60:
            case 61:
            case 62:
            case 63:
            case 85:
            case 121: {
                // The raw long value of the event is published unchanged. For example, a value of
                // 3 arrives as 3, not as a boolean.
                ZmMutableLiveData<Object> mutableLiveData = getLiveDataById(cmd);
                if (null != mutableLiveData) {
                    mutableLiveData.setValue(confStatusEvent.getValue());
                }
                break;
            }

            case 126: {
                ZmMutableLiveData<Object> mutableLiveData = getLiveDataById(cmd);
                if (null != mutableLiveData) {
                    // Same raw value as the group above, but posted.
                    mutableLiveData.postValue(confStatusEvent.getValue());
                }
                break;
            }

            case 59:
            case 87:
            case 89: {
                ZmMutableLiveData<Object> mutableLiveData = getLiveDataById(cmd);
                if (null != mutableLiveData) {
                    // Same as codes 29 and 39: value 1 gives true, anything else false, but with
                    // no scene switch.
                    mutableLiveData.setValue(confStatusEvent.getValue() == 1);
                }
                break;
            }

            case 190: {
                ZmMutableLiveData<Object> mutableLiveData = getLiveDataById(cmd);
                if (null != mutableLiveData) {
                    // Posted boolean: value 1 gives true, other values false.
                    mutableLiveData.postValue(confStatusEvent.getValue() == 1);
                }
                break;
            }

            case 230: {
                ZmMutableLiveData<Object> mutableLiveData = getLiveDataById(cmd);
                ZMLog.i(getLogTag(), "onConfStatusChanged2, CMD_CONF_DEBRIEF_STATUS_CHANGED=%s");
                if (null != mutableLiveData) {
                    // Logs and posts TRUE; the event value is not used.
                    mutableLiveData.postValue(Boolean.TRUE);
                }
            }
            break;

            case 238: {

                ZmMutableLiveData<Object> mutableLiveData = getLiveDataById(cmd);
                ZMLog.i(getLogTag(), "onConfStatusChanged2, CMD_CONF_REGULATED_USER_IN_E2EE_STATUS_CHANGED=%s");
                if (null != mutableLiveData) {
                    mutableLiveData.postValue(Boolean.TRUE);
                }
            }

            break;

            case 246:
                // Only signals the mesh badge, which notifyMeshBadgeChange publishes only when a
                // default conference context exists.
                notifyMeshBadgeChange();
                break;

            case 80: {

                // The no-host dialog gets the raw event value rather than a fixed flag.
                ZmMutableLiveData<Object> mutableLiveData = getDialogData(ZmConfDialogLiveDataType.SHOW_CONF_NOHOST_DIALOG);
                if (null != mutableLiveData) {
                    mutableLiveData.setValue(confStatusEvent.getValue());
                }
                break;
            }

            case 81: {
                ZmMutableLiveData<Object> mutableLiveData =
                        getDialogData(ZmConfDialogLiveDataType.SHOW_CLOSE_OTHER_MEETING_DIALOG);
                if (null != mutableLiveData) {
                    mutableLiveData.setValue(Boolean.TRUE);
                }
                break;
            }

            case 82: {
                // Only value 12 opens the key-not-ready dialog. Any other value is still counted
                // as handled and returns true.
                if (confStatusEvent.getValue() == 12) {
                    ZmMutableLiveData<Object> mutableLiveData =
                            getDialogData(ZmConfDialogLiveDataType.SHOW_CONF_KMS_KEY_NOT_READY_DIALOG);
                    if (null != mutableLiveData) {
                        mutableLiveData.setValue(Boolean.TRUE);
                    }
                }
                break;
            }

            case 86: {
                // Codes 86 and 88 share one dialog channel: 86 sends false and 88 sends true.
                ZmMutableLiveData<Object> liveData1 = getDialogData(ZmConfDialogLiveDataType.SHOW_ALERT_FREE_MEETING_DIALOG);
                if (liveData1 != null) {
                    liveData1.setValue(false);
                }

                break;
            }

            case 88: {
                ZmMutableLiveData<Object> liveData1 = getDialogData(ZmConfDialogLiveDataType.SHOW_ALERT_FREE_MEETING_DIALOG);
                if (liveData1 != null) {
                    liveData1.setValue(true);
                }

                break;
            }

            default:
                // An unknown code makes handleUICommand return false, after the accessibility
                // channel has already received the event.
                return false;
        }
        return true;
    }


    /**
     * Counts raised hands among users in the scene's user list, leaving out users in silent mode.
     * In a webinar whose status shows raise hand, it adds the webinar API's own count. For
     * example, 2 listed users with raised hands plus 3 from the webinar API gives 5. A null user
     * list returns 0 without asking the webinar API.
     */
    private int getRaiseHandCount() {
        int raiseHandCount = 0;
        CmmUserList userList = ZmCmmUserMultiHelper.getInstance().getSceneInstUserSetting().getUserList();
        if(userList == null){
            return raiseHandCount;
        }
        for(int i=0; i<userList.getUserCount(); ++i) {
            CmmUser user = userList.getUserAt(i);
            if(user != null && !user.inSilentMode() && user.getRaiseHandState()) {
                ++raiseHandCount;
            }
        }
        // The webinar count is added only on top of the list count and only when the conference
        // status exists and shows raise hand.
        if (ZmConfMultiInstHelper.getInstance().isCurrentMeetingIsWebinar()) {
            IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
            if(confStatus != null && confStatus.isShowRaiseHand()){
                ZoomRaiseHandInWebinar raiseHandAPI = ConfInstMgr.getInstance().getDefaultConfInst().getRaiseHandAPIObj();
                if(raiseHandAPI == null){
                    // Without the webinar API the list count so far is returned, with no webinar
                    // part added.
                    return raiseHandCount;
                }
                raiseHandCount += raiseHandAPI.getRaisedHandCount();
            }
        }
        return raiseHandCount;
    }

    /**
     * Returns the screen name of the first listed user with a raised hand, or else the name of the
     * first attendee from the webinar API, or null. Unlike getRaiseHandCount, users in silent mode
     * are not skipped here, and the webinar API is asked even when the meeting is not a webinar.
     */
    private String getFirstRaiseHandName(){
        CmmUserList userList = ZmCmmUserMultiHelper.getInstance().getSceneInstUserSetting().getUserList();
        if(userList == null){
            return null;
        }
        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        // The conference status is only checked for null here, and a null status returns null
        // before any user is looked at.
        if(confStatus == null) {
            return null;
        }
        for(int i=0; i<userList.getUserCount(); ++i) {
            CmmUser user = userList.getUserAt(i);
            if(user != null && user.getRaiseHandState()) {
                return user.getScreenName();
            }
        }
        ZoomRaiseHandInWebinar raiseHandAPI = ConfInstMgr.getInstance().getDefaultConfInst().getRaiseHandAPIObj();
        if(raiseHandAPI == null){
            return null;
        }
        // Only the first attendee in the returned list is used for the name.
        List<ZoomQABuddy> buddies = raiseHandAPI.getRaisedHandAttendees();
        if(buddies != null){
            ZoomQABuddy buddy = buddies.get(0);
            if(buddy != null) {
                return buddy.getName();
            }
        }
        return null;
    }

    /**
     * Does two things in order. It asks the CommonConfViewModel registered in the owning view
     * model to notify the unencrypted-data channel, and then it publishes the state of the
     * live-stream tip on the channel for code 54. With no owning view model, neither happens.
     */
    private void handleEncryptionTip() {
        if (viewModel2 == null) {
            return;
        }

        // The instance found by class name in the owning view model receives the call, and that
        // can differ from this one.
        CommonConfViewModel commonModel = (CommonConfViewModel)viewModel2.getConfModel(CommonConfViewModel.class.getName());
        if (commonModel != null) {
            commonModel.notifyUnencryptedDataChange();
        }

        ZmMutableLiveData<Object> liveData = getLiveDataById(54);
        if (liveData == null) {
            return;
        }

        // With live streaming off, false is set within this call. With it on, true is posted
        // instead.
        if (!ConfHelper.isLiveStreamOn()) {
            liveData.setValue(false);
            return;
        }

        liveData.postValue(true);

    }

    /**
     * Marks share chat as started before any other check, so a later stop shows the stop tip even
     * when this method returns early. A user with no account id gets the no-account tip and no
     * membership check. Otherwise the shared session's id, operator jid and new-session flag go to
     * the conference instance together with the account id.
     */
    private void handleShareChatStart() {
        ConfDataHelper.getInstance().setShareChatStarted(true);

        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext != null) {
            String confUserAccountId = confContext.getConfUserAccountId();
            // A null or empty account id means the membership check cannot be made, so only the
            // tip is shown.
            if (StringUtils.isEmptyOrNull(confUserAccountId)) {
                ZmMutableLiveData<String> liveData = getDialogData(ZmConfDialogLiveDataType.SHOW_SHARE_MEETING_CHAT_TIP);
                if (liveData != null) {
                    liveData.setValue(VideoBoxApplication.getNonNullInstance().getResources()
                            .getString(R.string.zm_share_chat_naccount_413279));
                }
                return;
            }

            ConfAppProtos.ShareMeetingChatToSessionData shareMeetingChatData = ConfInstMgr.getInstance()
                    .getDefaultConfInst().getSharedMeetingChatSessionData();
            // Without shared-chat session data no membership check is made, and nothing is shown.
            if (shareMeetingChatData != null) {
                ConfInstMgr.getInstance().getDefaultConfInst().checkIfMeBelongsToSession(
                        shareMeetingChatData.getSessionId(), confUserAccountId,
                        shareMeetingChatData.getOperatorUserJid(), shareMeetingChatData.getIsNewSession());
            }
        }
    }

    /**
     * The stop tip is shown only when a start was recorded. The flag is cleared either way, so a
     * second stop in a row shows nothing.
     */
    private void handleShareChatStop() {
        if (ConfDataHelper.getInstance().isShareChatStarted()) {
                ZmMutableLiveData<String> liveData = getDialogData(ZmConfDialogLiveDataType.SHOW_SHARE_MEETING_CHAT_TIP);
            if (liveData != null) {
                liveData.setValue(VideoBoxApplication.getNonNullInstance().getResources()
                        .getString(R.string.zm_share_chat_stop_413279));
            }
        }
        ConfDataHelper.getInstance().setShareChatStarted(false);
    }

    @Override
    protected String getLogTag() {
        // Tag used by every log call in this class.
        return "ZmCommonConfModel";
    }

    /**
     * Result 1 means a free meeting. A free meeting that the context says can be upgraded opens
     * the free-meeting dialog with false. Every other case opens the payer reminder with
     * isFreeMeeting. For example, result 1 with a null context gives a payer reminder with true,
     * and result 0 gives one with false.
     */
    public void handleFreeMeetingStatus(long result) {
        boolean isFreeMeeting = result == 1;

        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();

        if (isFreeMeeting && confContext != null && confContext.canUpgradeThisFreeMeeting()) {
            ZmMutableLiveData<Object> liveData = getDialogData(ZmConfDialogLiveDataType.SHOW_ALERT_FREE_MEETING_DIALOG);

            if (liveData != null) {
                liveData.setValue(false);
            }
        } else {
            ZmMutableLiveData<Object> liveData = getDialogData(ZmConfDialogLiveDataType.SHOW_PAYER_REMINDER_DIALOG);
            if (liveData != null) {
                liveData.setValue(isFreeMeeting);
            }
        }
    }

    /**
     * Builds a CoHostChangeInfo and publishes it on CO_HOST_CHANGE. Nothing is published while
     * disconnected or in a view-only meeting. pending is whether the share source is this user,
     * active is set only when pending, and locked is whether this user displays as host.
     */
    public void handleCoHostChange(ShareSourceInfo sourceInfo) {
        if (!ConfConnectionHelper.isConnected()) {
            return;
        }

        if (ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
            return;
        }

        CoHostChangeInfo coHostChangeInfo = new CoHostChangeInfo();
        coHostChangeInfo.setPending(ConfHelper.isMyself(sourceInfo));
        // active is only set when the change concerns this user; otherwise it keeps the
        // CoHostChangeInfo default.
        if (coHostChangeInfo.isPending()) {
            coHostChangeInfo.setActive(ConfHelper.isMySelfDisplayAsCoHost2());
        }
        coHostChangeInfo.setLocked(ConfHelper.isMySelfDisplayAsHost2());

        // A title is set only when this user is not shown as host and the source user is a
        // co-host, using that user's screen name.
        if (!coHostChangeInfo.isLocked()) {
            // The user is looked up in the conference instance named by the source info, not in
            // the default instance.
            CmmUser user1 = ConfInstMgr.getInstance().getConfInst(sourceInfo.getConfInstType()).getUserById(sourceInfo.getUserId());
            if (user1 != null && user1.isCoHost()) {
                coHostChangeInfo.setTitle(user1.getScreenName());
            }
        }

        ZmMutableLiveData<Object> zmMutableLiveData = getConfLiveData(ZmConfLiveDataType.CO_HOST_CHANGE);
        if (zmMutableLiveData != null) {
            zmMutableLiveData.setValue(coHostChangeInfo);
        }
    }

    @Override
    public boolean onUserStatusChanged(int confinst, int status, long node, int reason) {
        if (super.onUserStatusChanged(confinst, status, node, reason)) {
            return true;
        }

        if (status == 106) {
            ZmMutableLiveData<Boolean> liveData = getLiveDataByIndex(106);
            if (liveData != null) {
                liveData.setValue(Boolean.TRUE);
            }
            return false;
        }

        return true;
    }

    @Override
    public <T> boolean handleUICommand(ConfUICmd<T> cmd, T data) {
        if (super.handleUICommand(cmd, data)) {
            return true;
        }

        ZmConfUICmdType cmdType = cmd.getTypeInfo().getType();
        ZMLog.d(getLogTag(), "handleUICommand type=%s", cmdType.name());
        switch (cmdType) {
            case CONF_CMD_STATUS_CHANGED:
                // With data that is not a ConfStatusEvent, this case breaks and the method returns
                // false.
                if (data instanceof ConfStatusEvent) {
                    return handleConfStatusChanged((ConfStatusEvent) data);
                }
                break;
            case PT_ASK_TO_LEAVE:
                if (data instanceof Integer) {
                    handlePTAskToLeave((Integer) data);
                }
                // Counted as handled even when the data is not an Integer and nothing ran.
                return true;
            case CALL_TIME_OUT: {
                // The timeout tip is only for a poor network. With a good network the command is
                // consumed and nothing is published.
                if (MeetingUtils.isNetworkGood()) {
                    return true;
                }

                IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
                if (confContext == null) {
                    return true;
                }

                ZmMutableLiveData<String> liveData = getUICmdLiveData(cmdType);
                if (liveData != null) {
                    // Publishes the one-on-one buddy's screen name taken from the default context.
                    liveData.setValue(confContext.get1On1BuddyScreeName());
                }
                return true;
            }

            case DEVICE_STATUS_CHANGED:
                if (data instanceof ConfStatusEvent) {

                    ZmMutableLiveData<ConfStatusEvent> deviceEvent = getUICmdLiveData(ZmConfUICmdType.DEVICE_STATUS_CHANGED);
                    if (deviceEvent != null) {
                        deviceEvent.setValue((ConfStatusEvent)data);
                    }
                }
                return true;
            case CHANGE_WEBINAR_ROLE_RECEIVE:
                if (data instanceof Boolean) {
                    // The countdown starts for both true and false, but only true is published.
                    PromptToPanelistDialog.startCountDownTimer();
                    boolean toPanelist = (Boolean) data;
                    if (!toPanelist) {
                        return true;
                    }

                    ZmMutableLiveData<Boolean> onToPanelistReceived = getUICmdLiveData(cmdType);
                    if (onToPanelistReceived != null) {
                        onToPanelistReceived.setValue(toPanelist);
                    }
                }

                return true;
            case UPGRADE_THIS_FREE_MEETING:
                if (data instanceof Integer) {
                    int freeMeetingReminder = (Integer) data;
                    // A reminder value of 0 is consumed without being published.
                    if (freeMeetingReminder == 0) {
                        return true;
                    }

                    ZmMutableLiveData<Integer> freeMeetingReminderVM = getUICmdLiveData(cmdType);
                    if (freeMeetingReminderVM != null) {
                        freeMeetingReminderVM.setValue(freeMeetingReminder);
                    }
                }
                return true;
            case CHECK_CMR_PRIVILEGE:
                if (data instanceof CmrPrivilegeInfo) {
                    CmrPrivilegeInfo result = (CmrPrivilegeInfo) data;
                    // A nonzero result shows only the error message. Only result 0 opens the
                    // full-storage dialog, which gets the whole privilege info.
                    if (result.getResult() != 0) {
                        ZmMutableLiveData<Boolean> checkCMRPrivilegeErrMsgVM = getDialogData(ZmConfDialogLiveDataType.SHOW_CHECK_CMRPRIVILEGE_ERROR_MESSAGE);
                        if (checkCMRPrivilegeErrMsgVM != null) {
                            checkCMRPrivilegeErrMsgVM.setValue(true);
                        }
                        return true;
                    }

                    ZmMutableLiveData<CmrPrivilegeInfo> checkCmrPrivilegeVM = getDialogData(ZmConfDialogLiveDataType.SHOW_CMR_FULL_STORAGE_DIALOG);
                    if (checkCmrPrivilegeVM != null) {
                        checkCmrPrivilegeVM.setValue(result);
                    }
                }
                return true;
            case SUSPEND_MEETING_RECEIVED:
                ZmMutableLiveData<Boolean> onSuspendMeetingReceived = getUICmdLiveData(cmdType);
                if (onSuspendMeetingReceived != null) {
                    onSuspendMeetingReceived.setValue(true);
                }

                return true;
            case GALLERY_DATA_CHANGED:
                if (data instanceof Integer) {
                    ZmMutableLiveData<Integer> galleryDataChanged =
                            getUICmdLiveData(ZmConfUICmdType.GALLERY_DATA_CHANGED);
                    if (galleryDataChanged != null) {
                        galleryDataChanged.setValue((Integer) data);
                    }
                }
                return true;
            case RENDER_SCROLL_ITEM_COUNT_UPDATE:
                if (data instanceof Boolean) {
                    ZmMutableLiveData<Boolean> renderScrollItemCountChanged =
                            getUICmdLiveData(ZmConfUICmdType.RENDER_SCROLL_ITEM_COUNT_UPDATE);
                    if (renderScrollItemCountChanged != null) {
                        // Posted rather than set, unlike the other boolean forwards in this
                        // switch.
                        renderScrollItemCountChanged.postValue((Boolean) data);
                    }
                }
                return true;
            case PT_INVITATION_SENT:
                if (data instanceof String) {
                    // A null or empty invitation string is consumed without being published.
                    if (StringUtils.isEmptyOrNull((String) data)) {
                        return true;
                    }
                    ZmMutableLiveData<String> ptInvitation = getUICmdLiveData(ZmConfUICmdType.PT_INVITATION_SENT);
                    if (ptInvitation != null) {
                        ptInvitation.setValue((String) data);
                    }
                }
                return true;
            case NEW_EMOJI_REACTION_RECEIVED:
                if (data instanceof ShareSourceInfo) {
                    // Emoji reactions do not use live data; they go straight to the video emoji
                    // controller of the reaction manager.
                    ZmEmojiReactionMgr.getInstance().getVideoEmojiCtrl().dispatchEmojiReactionEvent( (ShareSourceInfo) data);
                }
                return true;
            case PT_COMMON_EVENT:
                if (data instanceof CommonEventParam) {
                    CommonEventParam param = (CommonEventParam) data;
                    ZmMutableLiveData<CommonEventParam> ptCommonEvent = getUICmdLiveData(ZmConfUICmdType.PT_COMMON_EVENT);
                    if (ptCommonEvent != null) {
                        ptCommonEvent.setValue(param);
                    }
                }
                return true;
            case HOST_BIND_TEL_NOTIFICATION:
                if (data instanceof HostBindTelEvent) {
                    ZmMutableLiveData<HostBindTelEvent> liveData = getUICmdLiveData(ZmConfUICmdType.HOST_BIND_TEL_NOTIFICATION);
                    if (liveData != null)
                        liveData.setValue((HostBindTelEvent) data);
                }
                return true;
            case DOWNLOAD_TEMP_VB_STATUS:
                if (data instanceof Integer) {
                    ZmMutableLiveData<Integer> onDownloadTempBKResult = getUICmdLiveData(ZmConfUICmdType.DOWNLOAD_TEMP_VB_STATUS);
                    if (onDownloadTempBKResult != null) {
                        onDownloadTempBKResult.setValue((Integer) data);
                    }
                }
                return true;
            case SETTING_STATUS_CHANGED: {
                ZmMutableLiveData<Boolean> liveData = getUICmdLiveData(ZmConfUICmdType.SETTING_STATUS_CHANGED);
                if (liveData != null) {
                    liveData.setValue(true);
                }
                return true;
            }
            case BACKSPLASH_DOWNLOAD_RESULT:
                if (data instanceof Boolean) {
                    ZmMutableLiveData<Boolean> onBackdropSplashDownloaded = getUICmdLiveData(ZmConfUICmdType.BACKSPLASH_DOWNLOAD_RESULT);
                    if (onBackdropSplashDownloaded != null) {
                        onBackdropSplashDownloaded.setValue((Boolean) data);
                    }
                }
                return true;
            case SHOW_OR_HIDE_WEBINAR_EMOJI_SENDING_PANEL:
                if(data instanceof Boolean) {
                    ZmMutableLiveData<Boolean> showOrHideWebinarEmojiPanel = getUICmdLiveData(ZmConfUICmdType.SHOW_OR_HIDE_WEBINAR_EMOJI_SENDING_PANEL);
                    if (showOrHideWebinarEmojiPanel != null) {
                        showOrHideWebinarEmojiPanel.setValue((Boolean)data);
                    }
                }
                return true;
            case SHOW_OR_HIDE_BULLET_EMOJI_VIEW:
                if(data instanceof Boolean) {
                    ZmMutableLiveData<Boolean> showOrHideBulletEmojiView = getUICmdLiveData(ZmConfUICmdType.SHOW_OR_HIDE_BULLET_EMOJI_VIEW);
                    if (showOrHideBulletEmojiView != null) {
                        showOrHideBulletEmojiView.setValue((Boolean)data);
                    }
                }
                return true;
            case SHOW_WEBINAR_REACTION_SELF_FEEDBACK:
                if(data instanceof PollingMessageArgs) {
                    ZmMutableLiveData<PollingMessageArgs> showWebinarReactionSelfFeedback = getUICmdLiveData(ZmConfUICmdType.SHOW_WEBINAR_REACTION_SELF_FEEDBACK);
                    if (showWebinarReactionSelfFeedback != null) {
                        showWebinarReactionSelfFeedback.setValue((PollingMessageArgs)data);
                    }
                }
                return true;
            case ON_ZR_STATE_CHANGE: {
                ZmMutableLiveData<Boolean> onZRStateChange = getUICmdLiveData(ZmConfUICmdType.ON_ZR_STATE_CHANGE);
                // The command carries no data that is used, so the channel only receives true as a
                // signal.
                if (onZRStateChange != null)
                    onZRStateChange.setValue(true);
            }
            return true;
            case ON_IDP_VERIFY_RESULT: {
                if (data instanceof Integer) {
                    // Goes to the conf live-data channel of the same name, not to a UI-command
                    // channel.
                    ZmMutableLiveData<Integer> liveData1 =
                            getConfLiveData(ZmConfLiveDataType.ON_IDP_VERIFY_RESULT);

                    if (liveData1 != null) {
                        liveData1.setValue((Integer) data);
                    }
                }
            }
            return true;

            case ON_REFRESH_PRESENTING_AND_WATCHWEBINAR:{
                if (data instanceof Boolean) {

                    if (viewModel2 != null) {
                        // The Boolean data is only checked for type; its value does not change the
                        // scene switch.
                        SceneConfModel sceneContrl = (SceneConfModel)viewModel2.getConfModel(SceneConfModel.class.getName());
                        if (sceneContrl != null) {
                            sceneContrl.switchToMainGalleryScene();
                        }
                    }

                }
            }

            return true;
            case ON_ATTENDEE_USER_LIST_CHANGE:{
                if (data instanceof Boolean) {
                    if (viewModel2 != null) {
                        SceneConfModel sceneContrl = (SceneConfModel)viewModel2.getConfModel(SceneConfModel.class.getName());
                        if (sceneContrl != null) {
                            // Same lookup as above, but the scene model is told to show its
                            // waiting tip.
                            sceneContrl.showWaitingTip();
                        }
                    }

                }
            }
            return true;

            case ON_ZOOM_EVENT_LOBBY_PREPARING: {
                if (data instanceof Integer) {
                    ZmMutableLiveData<Integer> liveData1 =
                            getUICmdLiveData(ZmConfUICmdType.ON_ZOOM_EVENT_LOBBY_PREPARING);

                    if (liveData1 != null) {
                        liveData1.setValue((Integer) data);
                    }
                }
            }

            return true;

            case ON_SESSIONBRANDING_APPEARANCEINFO_SET_RESULT: {
                if (data instanceof Boolean) {
                    ZmMutableLiveData<Boolean> liveData1 =
                            getUICmdLiveData(ZmConfUICmdType.ON_SESSIONBRANDING_APPEARANCEINFO_SET_RESULT);

                    if (liveData1 != null) {
                        liveData1.setValue((Boolean) data);
                    }
                }
            }

            return true;

            case USER_SWITCH_SHARE_SOURCE: {
                if (data instanceof Boolean) {
                    ZmMutableLiveData<Boolean> liveData1 =
                            getUICmdLiveData(ZmConfUICmdType.USER_SWITCH_SHARE_SOURCE);
                    if (liveData1 != null) {
                        liveData1.setValue((Boolean) data);
                    }
                }
            }

            return true;

            case SHARE_SOURCE_CHANGE:{
                if (data instanceof ShareSourceInfo){
                    ZmMutableLiveData<ShareSourceInfo> liveData = getUICmdLiveData(ZmConfUICmdType.SHARE_SOURCE_CHANGE);

                    if (liveData != null) {
                        // The share source is posted, not set.
                        liveData.postValue((ShareSourceInfo)data);
                    }
                }
            }
            return true;

            case ON_RECEIVE_LIVE_URL:
                if (data instanceof String) {
                    ZmMutableLiveData<String> liveData1 =
                            getUICmdLiveData(ZmConfUICmdType.ON_RECEIVE_LIVE_URL);
                    if (liveData1 != null) {
                        liveData1.setValue((String) data);
                    }
                }
            return true;

            case ON_SHARE_CHAT_SESSION_START:
            case ON_SHARE_CHAT_SESSION_CHANGE:
                // A session change is treated the same as a start: the flag is set again and
                // membership is checked again.
                handleShareChatStart();
                return true;
            case ON_SHARE_CHAT_SESSION_STOP:
                handleShareChatStop();
            return true;

            case ON_CHECK_BELONG_TO_SESSION:
                if (data instanceof Boolean) {
                    // Handled as in handleCheckBelongToSession: the Boolean picks the new-session
                    // or existing-session tip text.
                    handleCheckBelongToSession((Boolean) data);
                }
            return true;

            case ON_REQUEST_LOCAL_LIVESTREAM_PRIVILEGE_RECEIVED: {

                // Wrong data or a missing channel returns false. A successful set also ends with
                // break and so reaches the same final return false.
                if (!(data instanceof ConfAppProtos.ReqLocalLiveStreamParam)) {
                    return false;
                }

                ZmMutableLiveData<ConfAppProtos.ReqLocalLiveStreamParam> liveData1 =
                        getUICmdLiveData(ZmConfUICmdType.ON_REQUEST_LOCAL_LIVESTREAM_PRIVILEGE_RECEIVED);
                if (liveData1 == null) {
                    return false;
                }

                ConfAppProtos.ReqLocalLiveStreamParam param = (ConfAppProtos.ReqLocalLiveStreamParam) data;
                liveData1.setValue(param);
            }
            break;

            case ON_FEATURECREATED: {

                ZMLog.d(getLogTag(), "handleUICommand: ON_FEATURECREATED");

                // Same structure as the live-stream case: every path, including a successful set,
                // reaches a return false.
                if (!(data instanceof Integer)) {

                    return false;
                }

                ZmMutableLiveData<Integer> liveData =
                        getUICmdLiveData(ZmConfUICmdType.ON_FEATURECREATED);

                if (liveData == null) {
                    return false;
                }

                liveData.setValue((Integer) data);
            }
            break;

            case ON_PBX_COMPLIANT_MEETING_CALL_STATUS_CHANGED: {
                if (data instanceof Integer) {
                    ZmMutableLiveData<Integer> liveData1 =
                            getUICmdLiveData(ZmConfUICmdType.ON_PBX_COMPLIANT_MEETING_CALL_STATUS_CHANGED);

                    if (liveData1 != null) {
                        liveData1.setValue((Integer) data);
                    }
                }
            }

            return true;

            case ON_LOCAL_RECORD_PERMISSION_REQ_RECEIVED: {

                if (data instanceof RecordPermissionRequest) {
                    ZmMutableLiveData<RecordPermissionRequest> liveData1 = getUICmdLiveData(ZmConfUICmdType.ON_LOCAL_RECORD_PERMISSION_REQ_RECEIVED);
                    if (liveData1 != null) {
                        liveData1.setValue((RecordPermissionRequest) data);
                    }
                }
            }
            return true;

            default:
                break;
        }
        return false;
    }

    @Override
    public void clear() {
        // The listener is removed before the base class clears, so no PT custom event reaches this
        // object during or after teardown.
        PTUIDelegation.getInstance().removePTUIListener(ptuiListener);

        super.clear();
    }

    @Override
    public void onCreated() {
        // The base is set up first and then the listener is added, so a custom event can only
        // arrive after base creation.
        super.onCreated();

        PTUIDelegation.getInstance().addPTUIListener(ptuiListener);
    }

    /**
     * The webinar flag is always set. When the meeting UI cannot be used, the result is returned
     * with showLobby left as LobbyUiInfo builds it. In a webinar the lobby is hidden when there is
     * no current user or the user is view-only and cannot talk. In any other case it is shown.
     */
    public LobbyUiInfo buildPermissionState(){

        LobbyUiInfo lobbyUiInfo = new LobbyUiInfo();

        lobbyUiInfo.setWebinar(ConfHelper.isWebinar());
        if (!ConfHelper.canUseMeetingUi()) {
            return lobbyUiInfo;
        }

        if (lobbyUiInfo.getWebinar()) {
            CmmUser myUser = CurrentUserHelper.getCurrentUser();
            if (null == myUser) {
                lobbyUiInfo.setShowLobby(false);
                return lobbyUiInfo;
            }

            // A view-only user who is allowed to talk still gets the lobby.
            if (myUser.isViewOnlyUser() && !myUser.isViewOnlyUserCanTalk()) {
                lobbyUiInfo.setShowLobby(false);
                return lobbyUiInfo;
            }
        }

        lobbyUiInfo.setShowLobby(true);
        return lobbyUiInfo;
    }

    /**
     * Publishes true only while a default conference context exists. The value is just a signal.
     */
    public void notifyMeshBadgeChange() {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return;
        }

        ZmMutableLiveData<Boolean> zmMeshBadge = getConfLiveData(ZmConfLiveDataType.ON_MESH_BADGE_CHANGE);
        if (zmMeshBadge != null) {
            zmMeshBadge.setValue(true);
        }
    }


    /**
     * Requires both a default context and an enabled unencrypted-data prompt. Otherwise nothing is
     * published.
     */
    public void notifyUnencryptedDataChange() {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null || !confContext.isUnencryptedDataPromptEnabled()) {
            return;
        }
        ZmMutableLiveData<Boolean> zmMeshBadge = getConfLiveData(ZmConfLiveDataType.ON_UNENCRYPTED_CHANGE);
        if (zmMeshBadge != null) {
            zmMeshBadge.setValue(true);
        }
    }

    /**
     * Hosts and co-hosts see the raised-hand count: 0 clears the tip with null, 1 shows the first
     * raiser's name, and more show the count in parentheses. For example, 3 raised hands give
     * "(3)". Other users see their own screen name while their hand is raised and null otherwise.
     * A null current user leaves the tip unchanged.
     */
    public void updateRaiseHandTip() {
        CmmUser myself = CmmUserProvider.getMyself2();
        if (myself == null) {
            return;
        }
        ZmMutableLiveData<String> raiseHandTipLiveData = getDialogData(ZmConfDialogLiveDataType.SHOW_RAISE_HAND_TIP);
        if (myself.isHostCoHost()) {
            int count = getRaiseHandCount();
            if (count == 0) {
                if(raiseHandTipLiveData != null){
                    raiseHandTipLiveData.setValue(null);
                }
                return;
            }
            String nameOrCount = getFirstRaiseHandName();
            // The name is looked up even when the count is not 1 and is then replaced by the count
            // text.
            if (count != 1) {
                nameOrCount = "(" + count + ")";
            }
            if(raiseHandTipLiveData != null){
                raiseHandTipLiveData.setValue(nameOrCount);
            }
        } else {
            if (myself.getRaiseHandState()) {
                if(raiseHandTipLiveData != null){
                    // safeString is applied to the user's own screen name before it is published.
                    raiseHandTipLiveData.setValue(StringUtils.safeString(myself.getScreenName()));
                }
            } else {
                if(raiseHandTipLiveData != null){
                    raiseHandTipLiveData.setValue(null);
                }
            }
        }
    }

    /** Asks the screens to refresh their status views (UPDATE_UI_STATUS). */
    public void refreshStatus() {
        ZmMutableLiveData<Object> liveData = getConfLiveData(ZmConfLiveDataType.UPDATE_UI_STATUS);
        if (liveData != null) {
            liveData.setValue(true);
        }
    }
}
