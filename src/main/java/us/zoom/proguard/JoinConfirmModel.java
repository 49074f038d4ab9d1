/*
 * Drives the pre-join confirmation flow of a conference. Native join-confirmation events and UI
 * commands become values on live-data channels that the screens observe, and the user's answers go
 * back to the default conference instance. handleUICommand sends each command type to its own
 * channel. handleJoinConfConfirmMeetingStatus2 picks at most one pending prompt from a fixed chain
 * of checks, and confirmNamePassword returns the name and password entered. The
 * handlingMeetingStatus flag set by the meeting-status handler gates the view switch in
 * confirmNamePassword, and nameDialogShown stops the name prompt from being published again until
 * the UI resets it.
 */
package us.zoom.proguard;

import com.belrozo.nydus.camera.ZMCameraMgr;
import com.belrozo.videobox.confapp.CustomizeInfo;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.model.data.ZmConfViewMode;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmJoinConfirmMLiveDataType;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.storage.PreferenceUtil;

public class JoinConfirmModel extends BaseConfUiController {
    public static final int MODE_OFF = 0;
    public static final int MODE_ON = 1;
    /**
     * Becomes true once handleJoinConfConfirmMeetingStatus2 has run and is read through
     * isJoinConfirmed; nothing in this class sets it back to false.
     */
    private boolean handlingMeetingStatus = false;

    /**
     * Stops repeated meeting-status events from publishing the name-and-password prompt more than
     * once; the UI clears it through setNameDialogShown.
     */
    private boolean nameDialogShown = false;

    public JoinConfirmModel(ZmBaseConfViewModel viewModel) {
        super(viewModel);
    }

    @Override
    protected String getLogTag() {
        return "ZmJoinConfirmModel";
    }

    /**
     * A non-empty password means the user answered a password prompt; otherwise the call confirms
     * joining with the given screen name.
     */
    public void confirmNamePassword(String password, String screenName) {
        if (!StringUtils.isEmptyOrNull(password)) {
            // With a password, an empty name is not saved, so a name stored earlier is kept for
            // the next prefill.
            if (!StringUtils.isEmptyOrNull(screenName)) {
                PreferenceUtil.saveStringValue("screen_name", screenName);
            }
            ConfInstMgr.getInstance().getDefaultConfInst().onUserInputPassword(password, screenName, false);
        } else {
            // Without a password the name is stored even when empty, replacing the value that
            // later prefills the name prompt.
            PreferenceUtil.saveStringValue("screen_name", screenName);
            ConfInstMgr.getInstance().getDefaultConfInst().onUserConfirmToJoin(true, screenName);

            // Switches to the conference view only after the meeting-status flow has started and
            // the conference is not yet in progress; before that, the confirmation only reaches
            // the conference instance.
            if (isJoinConfirmed() &&
                    !ConfStatusMgr.getInstance().isConfInProgress() &&
                    viewModel2 != null) {
                // The model is looked up under the ConfStateModel class name but cast to
                // ConfStatePipModel, so whatever is registered under that key must be of that
                // type.
                ConfStatePipModel modeModel =
                        (ConfStatePipModel) viewModel2.getModel(
                                ConfStateModel.class.getName());
                if (modeModel != null) {
                    modeModel.switchViewMode(ZmConfViewMode.CONF_VIEW);
                } else {
                    ErrorReporter.reportNullPointer("confirmNamePassword");
                }
            }
        }
    }

    /**
     * Passing false lets the next meeting-status event publish the name prompt again.
     */
    public void setNameDialogShown(boolean nameDialogShown) {
        this.nameDialogShown = nameDialogShown;
    }

    // 处理UI指令
    @Override
    public <T> boolean handleUICommand(ConfUICmd<T> uiCmd, T param) {
        // Commands the base controller already handles stop here and never reach the channels
        // below.
        if (super.handleUICommand(uiCmd, param)) {
            return true;
        }

        ZMLog.i(getLogTag(), "handleUICommand, type=%s", uiCmd.toString());
        ZmConfUICmdType cmdType = uiCmd.getTypeInfo().getType();
        // Set only by the signal branches, which carry no payload and fall through to the shared
        // setValue at the end; branches that carry a payload publish it and return on their own.
        ZmMutableLiveData<Boolean> liveData = null;
        if (cmdType == ZmConfUICmdType.JB_CONFIRM_VERIFY_MEETING_INFO) {
            liveData = getUICmdLiveData(ZmConfUICmdType.JB_CONFIRM_VERIFY_MEETING_INFO);
            // Returning false when the channel is missing reports the command as unhandled to the
            // caller.
            if (liveData == null) {
                ErrorReporter.reportNullPointer("JB_CONFIRM_VERIFY_MEETING_INFO");
                return false;
            }
        } else if (cmdType == ZmConfUICmdType.JB_CONFIRM_MULTI_VANITY_URLS) {
            liveData = getUICmdLiveData(ZmConfUICmdType.JB_CONFIRM_MULTI_VANITY_URLS);
            if (liveData == null) {
                ErrorReporter.reportNullPointer("JB_CONFIRM_MULTI_VANITY_URLS");
                return false;
            }
        } else if (cmdType == ZmConfUICmdType.JB_CONFIRM_UNRELIABLE_VANITY_URL) {
            IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
            // Without a conference context nothing can be published, so the command is reported as
            // unhandled.
            if (confContext == null) {
                return false;
            }
            CustomizeInfo customizeInfo = confContext.getJoinMeetingConfirmInfo();
            ZmMutableLiveData<CustomizeInfo> customizeInfoLiveData =
                    getUICmdLiveData(ZmConfUICmdType.JB_CONFIRM_UNRELIABLE_VANITY_URL);
            if (customizeInfoLiveData == null) {
                ErrorReporter.reportNullPointer(
                        "JB_CONFIRM_MULTI_VANITY_URLS");
                return false;
            }
            // Publishes the confirmation info read from the context; the command parameter is not
            // used here.
            customizeInfoLiveData.setValue(customizeInfo);
            return true;
        } else if (cmdType == ZmConfUICmdType.JB_CONFIRM_MEETING_INFO) {
            // A parameter of any other type is still reported as handled, but nothing is
            // published.
            if (param instanceof Boolean) {
                ZMLog.i(getLogTag(), "onJoinConfConfirmMeetingInfo, result=%s");
                ZmMutableLiveData<Boolean> live = getUICmdLiveData(ZmConfUICmdType.JB_CONFIRM_MEETING_INFO);
                if (live == null) {
                    ErrorReporter.reportNullPointer("JB_CONFIRM_MEETING_INFO");
                    return false;
                }

                boolean result = Boolean.TRUE;
                live.setValue(result);
            }
            return true;
        } else if (cmdType == ZmConfUICmdType.JB_REAUEST_WAITING_FOR_HOST) {
            ZMLog.i(getLogTag(), "requestwaitingforhost, result=%s");
            liveData = getUICmdLiveData(ZmConfUICmdType.JB_REAUEST_WAITING_FOR_HOST);
            if (liveData == null) {
                ErrorReporter.reportNullPointer("JB_REAUEST_WAITING_FOR_HOST");
                return false;
            }
        } else if (cmdType == ZmConfUICmdType.JB_ON_CONNECTING_MMR) {
            ZMLog.i(getLogTag(), "JB_ON_CONNECTING_MMR, result=%s");
            liveData = getUICmdLiveData(ZmConfUICmdType.JB_ON_CONNECTING_MMR);
            // A missing channel here is only logged, not reported, before returning false; the two
            // waiting-room branches below do the same.
            if (liveData == null) {
                ZMLog.i(getLogTag(), "JB_ON_CONNECTING_MMR, liveData==null");
                return false;
            }
        } else if (cmdType == ZmConfUICmdType.JB_ON_WaitingRoomPresetAudioStatusChanged) {
            ZMLog.i(getLogTag(), "JB_ON_WaitingRoomPresetAudioStatusChanged, result=%s");
            liveData = getUICmdLiveData(ZmConfUICmdType.JB_ON_WaitingRoomPresetAudioStatusChanged);
            if (liveData == null) {
                ZMLog.i(getLogTag(), "JB_ON_WaitingRoomPresetAudioStatusChanged, liveData==null");
                return false;
            }
        } else if (cmdType == ZmConfUICmdType.JB_ON_WaitingRoomPresetVideoStatusChanged) {
            ZMLog.i(getLogTag(), "JB_ON_WaitingRoomPresetVideoStatusChanged, result=%s");
            liveData = getUICmdLiveData(ZmConfUICmdType.JB_ON_WaitingRoomPresetVideoStatusChanged);
            if (liveData == null) {
                ZMLog.i(getLogTag(), "JB_ON_WaitingRoomPresetVideoStatusChanged, liveData==null");
                return false;
            }
        } else if (cmdType == ZmConfUICmdType.JB_CONFIRM_PASSWORD_VALIDATE_RESULT) {
            if (param instanceof Boolean) {
                // The validation result is forwarded as received, so observers see both the true
                // and the false outcome.
                boolean result = ((Boolean) param).booleanValue();
                ZMLog.i(getLogTag(),
                        StringConcatHelper.concat("onJoinConfConfirmPasswordValidateResult, result==", result));
                ZmMutableLiveData<Boolean> live = getUICmdLiveData(
                        ZmConfUICmdType.JB_CONFIRM_PASSWORD_VALIDATE_RESULT);
                if (live == null) {
                    ErrorReporter.reportNullPointer(
                            "JB_CONFIRM_PASSWORD_VALIDATE_RESULT");
                    return false;
                }
                live.setValue(result);
            }
            return true;
        } else if (cmdType == ZmConfUICmdType.JB_CONFIRM_MEETING_STATUS) {
            if (param instanceof Boolean) {
                ZMLog.i(getLogTag(), "onJoinConfConfirmMeetingStatus, result=%s");
                ZmMutableLiveData<Boolean> live = getUICmdLiveData(ZmConfUICmdType.JB_CONFIRM_MEETING_STATUS);
                if (live == null) {
                    ErrorReporter.reportNullPointer(
                            "JB_CONFIRM_MEETING_STATUS");
                    return false;
                }
                live.setValue(Boolean.TRUE);
            }
            return true;
        } else if (cmdType == ZmConfUICmdType.JB_REQUEST_REAL_NAME_AUTH_SMS) {
            if (param instanceof Integer) {
                ZmMutableLiveData<Integer> live = getUICmdLiveData(ZmConfUICmdType.JB_REQUEST_REAL_NAME_AUTH_SMS);
                if (live == null) {
                    ErrorReporter.reportNullPointer(
                            "JB_REQUEST_REAL_NAME_AUTH_SMS");
                    return false;
                }
                // The integer parameter is passed to observers unchanged.
                Integer result = (Integer) param;
                live.setValue(result);
            }
            return true;
        } else if (cmdType == ZmConfUICmdType.JB_CONFIRM_VERIFY_MEETING_INFO_RESULT) {
            if (param instanceof VerifyMeetingInfoResult) {
                ZmMutableLiveData<VerifyMeetingInfoResult> live =
                        getUICmdLiveData(ZmConfUICmdType.JB_CONFIRM_VERIFY_MEETING_INFO_RESULT);
                if (live == null) {
                    ErrorReporter.reportNullPointer(
                            "JB_CONFIRM_VERIFY_MEETING_INFO_RESULT");
                    return false;
                }
                live.setValue((VerifyMeetingInfoResult) param);
            }
            return true;
        } else if (cmdType == ZmConfUICmdType.JB_CONFIRM_VERIFY_MY_GUEST_ROLE_RESULT) {
            if (param instanceof MyGuestRoleResult) {
                ZmMutableLiveData<MyGuestRoleResult> live = getUICmdLiveData(
                        ZmConfUICmdType.JB_CONFIRM_VERIFY_MY_GUEST_ROLE_RESULT);
                // Unlike the branches above, a missing channel is ignored and the command still
                // counts as handled; the value is posted rather than set.
                if (live != null) {
                    live.postValue((MyGuestRoleResult) param);
                }
            }
            return true;
        } else if (cmdType == ZmConfUICmdType.JB_WEBINAR_NEED_REGISTER) {
            // Example: a false parameter while the context asks for login on join makes
            // SHOW_LOGIN_WHEN_JOIN receive true; a true parameter, or no login demand, makes
            // JB_WEBINAR_NEED_REGISTER receive the parameter as is.
            if (param instanceof Boolean) {
                boolean value = ((Boolean) param).booleanValue();
                ZmMutableLiveData<Boolean> live = null;
                IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
                if (!value && confContext != null
                        && confContext.needPromptLoginWhenJoin()) {
                    live = getJoinConfirmData(ZmJoinConfirmMLiveDataType.SHOW_LOGIN_WHEN_JOIN);
                    // From this branch on, a missing channel still counts as handled and returns
                    // true.
                    if (live == null) {
                        return true;
                    }
                    value = true;
                } else {
                    live = getUICmdLiveData(
                            ZmConfUICmdType.JB_WEBINAR_NEED_REGISTER);
                    if (live == null) {
                        return true;
                    }
                }
                live.setValue(value);
            }
            return true;
        } else if (cmdType == ZmConfUICmdType.JB_WEBINAR_LITE_REGREQUIRED) {
            if (param instanceof Boolean) {
                liveData = getUICmdLiveData(ZmConfUICmdType.JB_WEBINAR_LITE_REGREQUIRED);
                if (liveData == null) {
                    return true;
                }
                liveData.setValue((Boolean) param);
            }
            return true;
        } else if (cmdType == ZmConfUICmdType.JUMP_TO_EXTERNAL_URL) {
            if (param instanceof String) {
                ZmMutableLiveData<String> live = getUICmdLiveData(ZmConfUICmdType.JUMP_TO_EXTERNAL_URL);
                if (live == null) {
                    return true;
                }
                // The URL string is forwarded unchanged for the UI to open.
                live.setValue((String) param);
            }
            return true;
        } else {
            // Unknown command types are reported as unhandled and left to other handlers.
            return false;
        }

        // Reached only by the signal branches, which ignore the parameter and always publish true.
        liveData.setValue(Boolean.TRUE);
        return true;
    }

    @Override
    public void clear() {
        super.clear();
    }

    public boolean isJoinConfirmed() {
        return handlingMeetingStatus;
    }

    public void handleJoinConfConfirmMeetingStatus2() {
        // The flag is set before the context lookup, so isJoinConfirmed turns true even when the
        // lookup fails.
        handlingMeetingStatus = true;
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            ZMLog.i(getLogTag(),
                    "handleJoinConfConfirmMeetingStatus, fail to get conf Context!");
            return;
        }
        boolean needUserConfirm = confContext.needUserConfirmToJoinOrStartMeeting();
        ZMLog.d(getLogTag(),
                StringConcatUtils.join("handleJoinConfConfirmMeetingStatus() called: needUserConfirm = [",
                        needUserConfirm, "]"));
        // Each branch publishes one prompt, and a later check runs only when all earlier ones are
        // false, so at most one dialog is requested per call.
        if (needUserConfirm) {
            if (confContext.needPromptJoinMeetingDisclaimer()) {
                CustomizeInfo data = confContext.getJoinMeetingDisclaimer();
                // A disclaimer with no content leads to the network-error dialog with code 2
                // instead of an empty disclaimer.
                if (data == null || data.isEmpty()) {
                    ZmMutableLiveData<Integer> live = getJoinConfirmData(
                            ZmJoinConfirmMLiveDataType.SHOW_NET_ERROR_DIALOG);
                    if (live != null) {
                        live.setValue(2);
                    }
                } else {
                    data.setType(2);
                    ZmMutableLiveData<CustomizeInfo> live = getJoinConfirmData(
                            ZmJoinConfirmMLiveDataType.SHOW_PRIVACY_DISCLAIMER);
                    if (live != null) {
                        live.setValue(data);
                    }
                }
            } else if (confContext.needPromptOnZoomJoinDisclaimer()) {
                ZmMutableLiveData<Boolean> live = getJoinConfirmData(
                        ZmJoinConfirmMLiveDataType.SHOW_ON_ZOOM_JOIN_DISCLAIMER);
                if (live != null) {
                    live.setValue(Boolean.TRUE);
                }
            } else if (confContext.needPromptJoinWebinarDisclaimer()) {
                ZmMutableLiveData<Boolean> live = getJoinConfirmData(
                        ZmJoinConfirmMLiveDataType.SHOW_JOIN_WEBINAR_DISCLAIMER);
                if (live != null) {
                    live.setValue(Boolean.TRUE);
                }
            } else if (confContext.needPromptLoginWhenJoin()) {
                ZmMutableLiveData<Boolean> live = getJoinConfirmData(
                        ZmJoinConfirmMLiveDataType.SHOW_LOGIN_WHEN_JOIN);
                if (live != null) {
                    live.setValue(Boolean.TRUE);
                }
            } else {
                // Reached only when no disclaimer or login prompt is due; the screen-name, GDPR,
                // China privacy, guest-login, audio, video and restart checks then run in that
                // order.
                String screenName = confContext.getMyScreenName();
                boolean needConfirmGDPR = confContext.needConfirmGDPR();
                String urlPrivacy = confContext.getToSUrl();
                String urlPolicy = confContext.getPrivacyUrl();
                if (StringUtils.isEmptyOrNull(screenName)) {
                    if (nameDialogShown) {
                        // Returns without the network-type update at the end, as the
                        // missing-context return above does.
                        return;
                    }
                    nameDialogShown = true;
                    // Prefills the prompt with the name saved by confirmNamePassword, or an empty
                    // string if none was saved; the password field stays hidden.
                    String key =
                            PreferenceUtil.readStringValue(
                                    "screen_name", "");
                    NamePassCode namePassCode = new NamePassCode();
                    namePassCode.setScreenName(key);
                    namePassCode.setShowPassword(false);
                    ZmMutableLiveData<NamePassCode> live =
                            getJoinConfirmData(ZmJoinConfirmMLiveDataType.SHOW_NAME_PASSWORD);
                    if (live != null){
                        live.setValue(namePassCode);
                    }
                } else if (needConfirmGDPR
                        && !StringUtils.isEmptyOrNull(urlPrivacy)
                        && !StringUtils.isEmptyOrNull(urlPolicy)) {
                    GdprConfirmData data =
                            new GdprConfirmData(0, 2, urlPrivacy,
                                    urlPolicy);
                    ZmMutableLiveData<GdprConfirmData> live =
                            getJoinConfirmData(ZmJoinConfirmMLiveDataType.SHOW_GDPR_CONFIRM_DIALOG);
                    if (live != null) {
                        live.setValue(data);
                    }
                } else if (confContext.needPromptChinaMeetingPrivacy()) {
                    ZmMutableLiveData<Boolean> live =
                            getJoinConfirmData(ZmJoinConfirmMLiveDataType.SHOW_CDPR_CONFIRM_DIALOG);
                    if (live != null) {
                        live.setValue(Boolean.TRUE);
                    }
                } else if (confContext.needPromptGuestParticipantLoginWhenJoin()) {
                    ZmMutableLiveData<Boolean> live = getJoinConfirmData(
                            ZmJoinConfirmMLiveDataType.SHOW_GUEST_PARTICIPANT_LOGIN_WHEN_JOIN);
                    if (live != null) {
                        live.setValue(Boolean.TRUE);
                    }
                } else if (confContext.needPromptUnmuteAudioPrivacyWhenJoinMeeting()) {
                    MeetingInfoProtos.MeetingInfoProto meetingInfo = confContext.getMeetingItem();
                    ZmMutableLiveData<String> live = getJoinConfirmData(
                            ZmJoinConfirmMLiveDataType.SHOW_UNMUTE_AUDIO_PRIVACY_WHEN_JOIN_MEETING);
                    if (live != null) {
                        // Observers receive the host name, or null when the meeting item is
                        // missing.
                        live.setValue(
                                meetingInfo == null ? null :
                                        meetingInfo.getMeetingHostName());
                    }
                } else if (confContext.needConfirmVideoPrivacyWhenJoinMeeting()) {
                    // With no camera there is nothing to preview, so video privacy is confirmed
                    // directly and no preview dialog is shown.
                    if (ZMCameraMgr.getNumberOfCameras() <= 0) {
                        ConfInstMgr.getInstance().getDefaultConfInst()
                                .userConfirmVideoPrivacy(true, false, true);
                    } else {
                        ZmMutableLiveData<Boolean> live = getJoinConfirmData(
                                ZmJoinConfirmMLiveDataType.SHOW_PREVIEW_VIDEO_DIALOG);
                        if (live != null) {
                            live.setValue(Boolean.TRUE);
                        }
                    }
                } else if (!ConfInstanceUtils.isAvailable()) {
                    ZmMutableLiveData<Boolean> live = getJoinConfirmData(
                            ZmJoinConfirmMLiveDataType.RESTERT_PROCESS);
                    if (live != null) {
                        live.setValue(Boolean.valueOf(true));
                    }
                }
            }
        } else {
            // When no confirmation is needed, the flow goes straight to the conference view,
            // unless the conference is already in progress.
            if (!ConfStatusMgr.getInstance().isConfInProgress()
                    && viewModel2 != null) {
                ConfStatePipModel modeModel =
                        (ConfStatePipModel) viewModel2.getModel(
                                ConfStateModel.class.getName());
                if (modeModel != null) {
                    modeModel.switchViewMode(ZmConfViewMode.CONF_VIEW);
                } else {
                    ErrorReporter.reportNullPointer("confirmNamePassword");
                }
            }
        }

        // Runs after every path except the two early returns above.
        ConfHelper.updateAndroidNetworkType();
    }

    /**
     * Publishes a one-shot request for the preview screen to start.
     */
    public void startPreview() {
        ZmMutableLiveData<Boolean> live = getJoinConfirmData(
                ZmJoinConfirmMLiveDataType.START_PREVIEW);
        if (live != null) {
            live.setValue(Boolean.TRUE);
        }
    }

}
