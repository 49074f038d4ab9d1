/*
 * Bridges conference events to UI live data for captions, live transcription requests, and spoken
 * and sign language interpretation. Two sink listeners are added in onCreated and removed in
 * clear. Their callbacks, and the commands routed through handleUICommand, do nothing but publish
 * values to live data channels from the base controller, so views react by observing. Caption text
 * from live transcription, multi-language, realtime and plain caption commands all passes through
 * onCaptionMessageReceived, which keeps the last shown message. Sign language interpreter lists
 * are capped for non-interpreters and paged by an explicit page size or the layout helper's
 * maximum video count.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.InterpretationMgr;
import com.belrozo.videobox.confapp.InterpretationSinkUI;
import com.belrozo.videobox.confapp.SignInterpretationSinkUI;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.confapp.meeting.scene.uservideo.ZmGalleryDataCache;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfDialogLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.storage.PreferenceUtil;

public class LiveTranscriptConfModel extends us.zoom.proguard.BaseConfUiController {
    /**
     * Text of the last caption that was allowed to be shown. setCcText can overwrite it on its
     * own, so it may differ from lastCcMessage's content.
     */
    private String ccText;

    /**
     * Set together with ccText, and only when the incoming message says the caption should be
     * shown. It stays null until then.
     */
    private CcMessageUiInfo lastCcMessage;

    /**
     * Requests are only ever appended here. The getter returns this same list object, not a copy.
     */
    private List<TimedToggle> liveTranscriptionRequests = new ArrayList();

    /**
     * Every callback ends in refreshInterpretation, so observers re-read interpretation state on
     * any change reported by the sink. The listener is only active between onCreated and clear.
     */
    private InterpretationSinkUI.IInterpretationSinkUIListener interpretationListener = new InterpretationSinkUI.IInterpretationSinkUIListener() {
        @Override
        public void OnInterpretationStart() {
            ZMLog.i(LiveTranscriptConfModel.this.getLogTag(), "OnInterpretationStart");
            // The started flag is set before the refresh is posted. The stop callback does the
            // reverse order.
            ZmMutableLiveData liveData = LiveTranscriptConfModel.this.getConfLiveData(ZmConfLiveDataType.ON_INTERPRETATION_STARTED);
            if (liveData != null) {
                liveData.setValue(true);
            }
            LiveTranscriptConfModel.this.refreshInterpretation();
        }

        @Override
        public void OnInterpretationStop() {
            ZMLog.i(LiveTranscriptConfModel.this.getLogTag(), "OnInterpretationStop");
            // Observers of the refresh channel are notified while the started flag still holds
            // true, and only then is it set to false.
            LiveTranscriptConfModel.this.refreshInterpretation();
            ZmMutableLiveData liveData = LiveTranscriptConfModel.this.getConfLiveData(ZmConfLiveDataType.ON_INTERPRETATION_STARTED);
            if (liveData != null) {
                liveData.setValue(false);
            }
        }

        @Override
        public void OnInterpreterInfoChanged(long userId, int i) {
            ZMLog.i(LiveTranscriptConfModel.this.getLogTag(), "OnInterpreterInfoChanged");
            LiveTranscriptConfModel.this.refreshInterpretation();
        }

        @Override
        public void OnInterpreterListChanged() {
            ZMLog.i(LiveTranscriptConfModel.this.getLogTag(), "OnInterpreterListChanged");
            LiveTranscriptConfModel.this.refreshInterpretation();
        }

        @Override
        public void OnParticipantActiveLanChanged(long userId) {
            ZMLog.i(LiveTranscriptConfModel.this.getLogTag(), "OnParticipantActiveLanChanged");
            LiveTranscriptConfModel.this.refreshInterpretation();
        }

        @Override
        public void OnParticipantActiveLanInvalid() {
            ZMLog.i(LiveTranscriptConfModel.this.getLogTag(), "OnParticipantActiveLanInvalid");
            // Resets the participant's active language to -1 before refreshing, so the refresh
            // reflects the reset. If no interpretation object exists, only the refresh runs.
            InterpretationMgr interpretationObj = ConfInstMgr.getInstance().getDefaultConfInst().getInterpretationObj();
            if (interpretationObj != null) {
                interpretationObj.setParticipantActiveLan(-1);
            }
            LiveTranscriptConfModel.this.refreshInterpretation();
        }

        @Override
        public void OnInterpreterListenLanChanged(int listenLan) {
            ZMLog.i(LiveTranscriptConfModel.this.getLogTag(), StringHelper.concat("OnInterpreterListenLanChanged, listenLan=", listenLan));
            LiveTranscriptConfModel.this.refreshInterpretation();
        }
    };

    /**
     * Sign language callbacks update the gallery cache and refresh the sign language view. The
     * allowed-to-talk and user-status paths then act only for the local user.
     */
    private SignInterpretationSinkUI.ISignInterpretationSinkUIListener signInterpretationListener = new SignInterpretationSinkUI.ISignInterpretationSinkUIListener() {
        @Override
        public void OnBatchSignLanguageInterpreterAllowedToTalkStatusChanged(ConfAppProtos.SignInterpretationUserAllowedToTalkStatusChangedItemList signInterpretationUserAllowedToTalkStatusChangedItemList) {
            // The gallery notification and the refresh run before the conference status check, so
            // they happen even when that status is null and the items are never examined.
            ZmGalleryDataCache.getInstance().onGalleryDataChanged(1);
            LiveTranscriptConfModel.this.refreshSignLanguageInterpretation();
            IConfStatus confStatus = ConfInstMgr.getInstance().getConfStatus(1);
            if (confStatus == null) {
                return;
            }
            Iterator<ConfAppProtos.SignInterpretationUserAllowedToTalkStatusChangedItem> it = signInterpretationUserAllowedToTalkStatusChangedItemList.getSignInterpretationUserAllowedToTalkStatusChangedItemsList().iterator();
            while (it.hasNext()) {
                ConfAppProtos.SignInterpretationUserAllowedToTalkStatusChangedItem next = it.next();
                if (next != null) {
                    long userId = next.getUserId();
                    boolean isAllowedToTalk = next.getIsAllowedToTalk();
                    ZMLog.i(LiveTranscriptConfModel.this.getLogTag(), "OnBatchSignLanguageInterpreterAllowedToTalkStatusChanged: user_id=%d, isAllowed=%b", Long.valueOf(userId), Boolean.valueOf(isAllowedToTalk));
                    // An item with user id 0 is logged and skipped. Items for other participants
                    // are also skipped, so only the local user's entry reaches updateAllowToTalk.
                    if (userId == 0) {
                        ZMLog.d(LiveTranscriptConfModel.this.getLogTag(), "OnBatchSignLanguageInterpreterAllowedToTalkStatusChanged: user_id is error!");
                    } else if (!confStatus.isMyself(userId)) {
                        ZMLog.d(LiveTranscriptConfModel.this.getLogTag(), "OnBatchSignLanguageInterpreterAllowedToTalkStatusChanged: user is not myself");
                        continue;
                    } else {
                        LiveTranscriptConfModel.this.updateAllowToTalk(userId, isAllowedToTalk);
                    }
                }
            }
        }

        @Override
        public void OnBatchSignLanguageInterpreterUserStatusChanged(long userId, long statusFlags) {
            LiveTranscriptConfModel.this.refreshSignLanguageUserStatus(userId, statusFlags);
            ZmGalleryDataCache.getInstance().onGalleryDataChanged(1);
            LiveTranscriptConfModel.this.refreshSignLanguageInterpretation();
        }

        @Override
        public void OnSignLanguageInterpretationStatusChange(int i, int status) {
            // If this live data is missing, the method returns before the sign language refresh,
            // so nothing is refreshed.
            ZmMutableLiveData liveData = LiveTranscriptConfModel.this.getConfLiveData(ZmConfLiveDataType.ON_SIGNLANGUAGE_INTERPRETATION_STATUS_CHANGE);
            if (liveData == null) {
                return;
            }
            // Status 1 publishes true and status 2 publishes false. Any other status leaves the
            // value unchanged but still triggers the refresh.
            if (status == 1) {
                liveData.setValue(Boolean.TRUE);
            } else if (status == 2) {
                liveData.setValue(false);
            }
            LiveTranscriptConfModel.this.refreshSignLanguageInterpretation();
        }
    };

    /**
     * Values of 0 or less mean "not set", and getPageCount then falls back to the layout helper's
     * maximum video count.
     */
    private int pageSize = -1;

    @Override // us.zoom.proguard.BaseConfUiController
    protected String getLogTag() {
        return "ZmLiveTranscriptConfModel";
    }

    public LiveTranscriptConfModel(ZmBaseConfViewModel zmBaseConfViewModel) {
        super(zmBaseConfViewModel);
    }

    // Users who are not sign language interpreters see at most two interpreters.
    private List<CmmUser> limitUsersForDisplay(List<CmmUser> list) {
        CmmUser currentUser = CurrentUserHelper.getCurrentUser();
        if (currentUser != null && currentUser.isSignLanguageInterpreter()) {
            return list;
        }
        // A null current user counts as a non-interpreter and is capped. subList returns a view of
        // the first two entries of the given list, e.g. five interpreters become the first two;
        // lists of two or fewer are returned unchanged.
        int size = list.size();
        List<CmmUser> list2 = list;
        return size > 2 ? list.subList(0, 2) : list2;
    }

    public List<CmmUser> getSignLanguageInterpretersForPage(int pageIndex, int pageSize, String language) {
        // The cache pages the list first and the cap applies afterwards, so a non-interpreter sees
        // at most two entries on any page, whatever pageSize is.
        return limitUsersForDisplay(ZmGalleryDataCache.getInstance().getSLInterpretersForPage(getConfId(), language, false, pageIndex, pageSize));
    }

    public List<CmmUser> getSignLanguageInterpreters(String language) {
        return limitUsersForDisplay(ZmGalleryDataCache.getInstance().getSLInterpreters(getConfId(), language, false));
    }

    /**
     * Publishes whether the local user is a sign language interpreter, but only for events about
     * the local user whose flags have bit 0 set. For example, statusFlags 3 gives 3 & 1 = 1 and
     * publishes, while statusFlags 2 gives 0 and returns silently.
     */
    private void refreshSignLanguageUserStatus(long userId, long statusFlags) {
        CmmUser userById;
        if (userId == 0) {
            ZMLog.d(getLogTag(), "refreshSignLanguageInterpretationUserStatusChanged: user_id is error!");
            return;
        }
        IConfStatus confStatus = ConfInstMgr.getInstance().getConfStatus(1);
        if (confStatus == null) {
            return;
        }
        if (!confStatus.isMyself(userId)) {
            ZMLog.d(getLogTag(), "refreshSignLanguageInterpretationUserStatusChanged: user is not myself");
            return;
        }
        IConfInst confInst = ConfInstMgr.getInstance().getConfInst(1);
        boolean isInterpreter = false;
        if ((userById = confInst.getUserById(userId)) == null) {
            return;
        }
        // The interpreter check runs before the flag test, yet its result is used only when the
        // flag test passes.
        if (userById.isSignLanguageInterpreter()) {
            isInterpreter = true;
        }
        // Only notify when bit 0 of the status flags is set.
        if ((1 & statusFlags) != 1) {
            return;
        }
        ZmMutableLiveData confLiveData = getConfLiveData(ZmConfLiveDataType.ON_SIGNLANGUAGE_INTERPRETATION_USER_STATUS_CHANGED);
        if (confLiveData != null) {
            confLiveData.setValue(Boolean.valueOf(isInterpreter));
        }
    }

    /**
     * Values of 0 or less revert page counting to the layout helper's maximum.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Has an effect only when the local user is a sign language interpreter; for anyone else
     * nothing is published. The caller has already checked that userId is the local user.
     */
    private void updateAllowToTalk(long userId, boolean allowedToTalk) {
        IConfInst confInst = ConfInstMgr.getInstance().getConfInst(1);
        CmmUser myself = confInst.getMyself();
        if (myself == null) {
            return;
        }
        if (myself.isSignLanguageInterpreter()) {
            // When talking is allowed, a ShareSourceInfo for this user is published on data type
            // 57. When it is revoked, the allow-talk dialog is hidden instead.
            if (allowedToTalk) {
                ZmMutableLiveData dataByType = getDataByType(57);
                if (dataByType != null) {
                    dataByType.setValue(new ShareSourceInfo(1, userId));
                }
            } else {
                ZmMutableLiveData dialogData = getDialogData(ZmConfDialogLiveDataType.SHOW_CONF_ALLOW_TALK_DIALOG);
                if (dialogData != null) {
                    dialogData.setValue(false);
                }
                // Mute the interpreter when talking is no longer allowed.
                ConfAppProtos.CmmAudioStatus audioStatusObj = myself.getAudioStatusObj();
                if (audioStatusObj != null && !audioStatusObj.getIsMuted()) {
                    // The command is sent only when audio status is known and not already muted,
                    // so an already muted user gets no repeated command.
                    confInst.handleUserCmd(53, userId);
                }
            }
            // The toolbar refresh and the allowed-to-talk value are published in both branches,
            // after the branch-specific work.
            ZmMutableLiveData confLiveData = getConfLiveData(ZmConfLiveDataType.REFRESH_TOOLBAR);
            if (confLiveData != null) {
                confLiveData.setValue(true);
            }
            ZmMutableLiveData liveData = getConfLiveData(ZmConfLiveDataType.ON_SIGN_LANGUAGE_INTERPRETER_ALLOWED_TO_TALK);
            if (liveData != null) {
                liveData.setValue(Boolean.valueOf(allowedToTalk));
            }
        }
    }

    /**
     * The show decision is taken now, from isNeedShowClosedCaption, and travels inside the
     * message. A later change in settings does not alter messages already sent.
     */
    public void sendCcMessage(ZmConfUICmdType zmConfUICmdType, String content, boolean announce) {
        onCaptionMessageReceived(new CcMessageUiInfo(content, announce, zmConfUICmdType, isNeedShowClosedCaption()));
    }

    public void onSpeakingLanguageIncorrect(SpeakingLanguageIncorrectEvent speakingLanguageIncorrectEvent) {
        ZmMutableLiveData confLiveData = getConfLiveData(ZmConfLiveDataType.SPEAKING_LANGUAGE_INCORRECT);
        if (confLiveData != null) {
            confLiveData.setValue(speakingLanguageIncorrectEvent);
        }
    }

    public void onCaptionMessageReceived(CcMessageUiInfo ccMessageUiInfo) {
        // Calls toString on the argument, so the message must not be null.
        ZMLog.i(getLogTag(), "onRealtimeClosedCaptionMessageReceived, ccMessageUIInfo=%s", ccMessageUiInfo.toString());
        // Captions that should not be shown leave ccText and lastCcMessage untouched. They are
        // still published below, with their show flag, to observers.
        if (ccMessageUiInfo.isNeedShowClosedCaption()) {
            this.ccText = ccMessageUiInfo.getContent();
            this.lastCcMessage = ccMessageUiInfo;
        }
        ZmMutableLiveData confLiveData = getConfLiveData(ZmConfLiveDataType.CLOSED_CAPTION_MESSAGE_RECEIVED);
        if (confLiveData != null) {
            confLiveData.setValue(ccMessageUiInfo);
        }
    }

    public void onLiveTranscriptionMessage(CcTranscriptionEvent ccTranscriptionEvent) {
        ConfAppProtos.CCMessage message;
        // Only status 1 or 2 with a non-null message is forwarded, as a non-announced caption. All
        // other statuses are dropped.
        if ((ccTranscriptionEvent.getStatus() == 1 || ccTranscriptionEvent.getStatus() == 2) && (message = ccTranscriptionEvent.getMessage()) != null) {
            sendCcMessage(ZmConfUICmdType.CC_LIVE_TRANSCRIPTION_MESSAGE_RECEIVED, message.getContent(), false);
        }
    }

    /**
     * Returns true only for command 173, after publishing true on live data 173. Any other command
     * is reported as not handled.
     */
    private boolean onConfStatusChanged(ConfStatusEvent confStatusEvent) {
        ZMLog.i(getLogTag(), "onConfStatusChanged2, result=%s", confStatusEvent.toString());
        if (confStatusEvent.getCmd() != 173) {
            return false;
        }
        ZmMutableLiveData liveDataById = getLiveDataById(173);
        if (liveDataById != null) {
            liveDataById.setValue(true);
        }
        return true;
    }

    @Override // us.zoom.proguard.BaseConfUiController
    public <T> boolean handleUICommand(ConfUICmd<T> confUICmd, T t) {
        // The base controller gets the first chance at the command, and anything it handles skips
        // this dispatch.
        if (super.handleUICommand(confUICmd, t)) {
            return true;
        }
        ZmConfUICmdType cmdType = confUICmd.getTypeInfo().getType();
        ZMLog.d(getLogTag(), "handleUICommand type=%s", cmdType.name());
        // A status-change command with the wrong payload type returns false. The other recognised
        // commands return true even when their payload type does not match, so they are consumed
        // without effect.
        if (cmdType == ZmConfUICmdType.CONF_CMD_STATUS_CHANGED) {
            if (t instanceof ConfStatusEvent) {
                return onConfStatusChanged((ConfStatusEvent) t);
            }
            return false;
        } else if (cmdType == ZmConfUICmdType.LIVE_TRANSCRIPTION_REQUEST) {
            if (t instanceof TimedToggle) {
                ZMLog.i(getLogTag(), "sinkLiveTranscriptionRequestDialog, ZmLiveTranscriptionRequestEvent=%s", t.toString());
                this.liveTranscriptionRequests.add((TimedToggle) t);
                ZmMutableLiveData dialogData = getDialogData(ZmConfDialogLiveDataType.SHOW_LIVE_TRANSCRIPTION_REQUEST_DIALOG);
                if (dialogData != null) {
                    dialogData.postValue(true);
                }
            }
            return true;
        } else if (cmdType == ZmConfUICmdType.CC_LIVE_TRANSCRIPTION_MESSAGE_RECEIVED) {
            if (t instanceof CcTranscriptionEvent) {
                onLiveTranscriptionMessage((CcTranscriptionEvent) t);
            }
            return true;
        } else if (cmdType == ZmConfUICmdType.CC_MULTIPLE_LANGUAGE_SPEAKING_LANGUAGE_INCORRECT) {
            if (t instanceof SpeakingLanguageIncorrectEvent) {
                onSpeakingLanguageIncorrect((SpeakingLanguageIncorrectEvent) t);
            }
            return true;
        } else if (cmdType == ZmConfUICmdType.CC_MULTIPLE_LANGUAGE_MESSAGE_RECEIVED) {
            if (t instanceof CcTranscriptionEvent) {
                onMultipleLanguageMessage((CcTranscriptionEvent) t);
            }
            return true;
        } else {
            ZmConfUICmdType zmConfUICmdType = ZmConfUICmdType.CC_REALTIME_MESSAGE_RECEIVED;
            if (cmdType == zmConfUICmdType) {
                if (t instanceof String) {
                    // Realtime and plain caption messages are sent with announce set to true,
                    // unlike live transcription messages, which are sent with false.
                    sendCcMessage(zmConfUICmdType, (String) t, true);
                }
                return true;
            }
            ZmConfUICmdType zmConfUICmdType2 = ZmConfUICmdType.CC_MESSAGE_RECEIVED;
            if (cmdType == zmConfUICmdType2) {
                if (t instanceof CcMessage) {
                    sendCcMessage(zmConfUICmdType2, ((CcMessage) t).getContent(), true);
                }
                return true;
            } else if (cmdType == ZmConfUICmdType.CC_MULTIPLE_LANGUAGE_TRANSCRIPTION_STATUS_UPDATED) {
                ZMLog.d(getLogTag(), "handleUICommand: CC_MULTIPLE_LANGUAGE_TRANSCRIPTION_STATUS_UPDATED");
                // Payload values 6 and 7 refresh the caption status and are reported as handled.
                // Any other value publishes true on live data 173 and returns false either way.
                if ((t instanceof Integer) && ((Integer) t).intValue() == 6) {
                    refreshCaptionStatus();
                    return true;
                } else if ((t instanceof Integer) && ((Integer) t).intValue() == 7) {
                    refreshCaptionStatus();
                    return true;
                } else {
                    ZmMutableLiveData liveDataById = getLiveDataById(173);
                    if (liveDataById != null) {
                        liveDataById.setValue(true);
                        return false;
                    }
                    return false;
                }
            } else if (cmdType != ZmConfUICmdType.SIGN_LANGUAGE_CHANGE) {
                return false;
            } else {
                refreshSignLanguageInterpretation();
                return true;
            }
        }
    }

    private void refreshCaptionStatus() {
        ZmMutableLiveData confLiveData = getConfLiveData(ZmConfLiveDataType.ON_CAPTION_STATUS_UPDATE);
        if (confLiveData != null) {
            confLiveData.setValue(true);
        }
    }

    @Override // us.zoom.proguard.BaseConfUiController
    public void clear() {
        // Removes the listeners added in onCreated before the base controller is cleared. Without
        // this, the sinks would keep calling a cleared controller.
        InterpretationSinkUI.getInstance().removeListener(this.interpretationListener);
        SignInterpretationSinkUI.getInstance().removeListener(this.signInterpretationListener);
        super.clear();
    }

    public int getConfId() {
        return ConfInstTypeKt.getConfInstType();
    }

    public String getCcText() {
        return this.ccText;
    }

    public void setCcText(String ccText) {
        this.ccText = ccText;
    }

    private boolean isNeedShowClosedCaption() {
        // The preference defaults to true when unset. A missing view model returns false; a
        // missing scene model is reported before returning false.
        if (!PreferenceUtil.readBooleanValue("closed_caption_enabled", true)) {
            return false;
        }
        ZmBaseConfViewModel zmBaseConfViewModel = this.viewModel2;
        if (zmBaseConfViewModel == null) {
            return false;
        }
        SceneConfModel sceneConfModel = (SceneConfModel) zmBaseConfViewModel.getModel(SceneConfModel.class.getName());
        if (sceneConfModel == null) {
            ErrorReporter.reportNullPointer("isNeedShowClosedCaption");
            return false;
        }
        // Captions are shown only when the platform supports them and no picture-in-picture scene
        // is active.
        return MeetingUtils.isClosedCaptionSupported() && !sceneConfModel.getSceneManager().hasPipScene();
    }

    private void refreshPageContentCount() {
        ZmBaseConfViewModel zmBaseConfViewModel = this.viewModel2;
        if (zmBaseConfViewModel == null) {
            return;
        }
        // Delegates to the scene model. When that model is missing, the null is reported and
        // nothing is refreshed.
        SceneConfModel sceneConfModel = (SceneConfModel) zmBaseConfViewModel.getModel(SceneConfModel.class.getName());
        if (sceneConfModel == null) {
            ErrorReporter.reportNullPointer("refreshPageContentCount");
        } else {
            sceneConfModel.refreshPageContentCount();
        }
    }

    public void onMultipleLanguageMessage(CcTranscriptionEvent ccTranscriptionEvent) {
        ConfAppProtos.CCMessage message;
        // The event's own isValid check is used here rather than a status test, and the whole
        // message object is passed on instead of only its content.
        if (ccTranscriptionEvent.isValid() && (message = ccTranscriptionEvent.getMessage()) != null) {
            onCaptionMessageReceived(new CcMessageUiInfo(message, false, ZmConfUICmdType.CC_MULTIPLE_LANGUAGE_MESSAGE_RECEIVED, isNeedShowClosedCaption()));
        }
    }

    public void refreshInterpretation() {
        ZmMutableLiveData confLiveData = getConfLiveData(ZmConfLiveDataType.REFRESH_INTERPRETATION);
        if (confLiveData != null) {
            // Uses postValue where the sign language refresh below uses setValue.
            confLiveData.postValue(true);
        }
    }

    private void refreshSignLanguageInterpretation() {
        ZmMutableLiveData confLiveData = getConfLiveData(ZmConfLiveDataType.REFRESH_SIGN_LANGUAGE_INTERPRETATION);
        if (confLiveData != null) {
            confLiveData.setValue(true);
        }
    }

    @Override // us.zoom.proguard.BaseConfUiController
    public void onCreated() {
        super.onCreated();
        // Listeners are added after base setup, and clear removes them, so interpretation
        // callbacks arrive only while the model is live.
        InterpretationSinkUI.getInstance().addListener(this.interpretationListener);
        SignInterpretationSinkUI.getInstance().addListener(this.signInterpretationListener);
    }

    public CcMessageUiInfo getLastCcMessage() {
        return this.lastCcMessage;
    }

    public List<TimedToggle> getLiveTranscriptionRequests() {
        return this.liveTranscriptionRequests;
    }

    public int getPageCount() {
        // Counts interpreters after the display cap, so for a non-interpreter the count is at most
        // 2.
        int size = getSignLanguageInterpreters(ConfDataHelper.getInstance().getSignlanguageId()).size();
        // For example, 5 interpreters with pageSize 2 gives 5 % 2 = 1 and 5 / 2 = 2, so 3 pages.
        // With no interpreters the result is 0. The value 1 is returned only when no positive page
        // size is available, which also avoids division by zero.
        int maxVideoCount = this.pageSize <= 0 ? RenderScrollLayoutHelper.getInstance().getMaxVideoCount() : this.pageSize;
        if (maxVideoCount <= 0) {
            return 1;
        }
        int remainder = size % maxVideoCount;
        int fullPages = size / maxVideoCount;
        return remainder != 0 ? fullPages + 1 : fullPages;
    }
}
