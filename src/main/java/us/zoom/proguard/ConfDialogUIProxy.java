/*
 * Turns meeting events into dialogs, tips and toasts for the activity this presenter is attached
 * to. On attach, seven observer groups are built, each a map from an event key (an enum value or
 * an int code) to an Observer, and each map is handed to taskTracker together with the activity.
 * Most observers report the event tag through ErrorReporter and drop the event when the payload or
 * the current activity is null; otherwise they call a private show or dismiss helper. Alert
 * dialogs and dialog fragments are tracked in per-type maps, so a new request of a type first
 * dismisses the one already tracked. A few single dialogs (start video, unable to record, host key
 * progress) live in fields, are built once, and are reused until a silent-view switch, a cancel or
 * an explicit dismiss clears them.
 */
package us.zoom.proguard;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.broadcast.ZmPtBroadCastReceiver;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.RecordMgr;
import com.belrozo.videobox.confapp.TipMessageType;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.actionsheet.DeviceTestActionSheet;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.confapp.meeting.premeeting.confIntent.ZMSwitchCallConfIntentWrapper;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.conference.model.ZmDialogFragmentType;
import com.belrozo.videobox.conference.model.data.ZmConfViewMode;
import com.belrozo.videobox.conference.model.message.ZmAlertDialogType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.ui.ZmBaseConfPermissionActivity;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfDialogLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmSceneLiveDataType;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.view.tips.TipType;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import com.google.protobuf.InvalidProtocolBufferException;
import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Presenter that holds the dialog state for one in-meeting activity. That state is five fields:
 * two maps that track at most one alert dialog per ZmAlertDialogType and one dialog fragment per
 * ZmDialogFragmentType, and three dialogs that are created lazily and kept for reuse. The fields
 * are read and written only by the observer callbacks and the helpers they call.
 */
public class ConfDialogUIProxy extends BaseActivityPresenter {

    /**
     * Progress dialog shown while the host key is checked. A non-null value means one is already
     * up, so showVerifyHostKeyProgress returns at once. The field goes back to null through its
     * own cancel listener or through dismissProgressDialog, and only then can a new dialog be
     * built.
     */
    @Nullable
    private ProgressDialog verifyHostKeyDialog = null;

    /**
     * Ask-to-start-video dialog. It is built on the first showAskStartVideoDialog call and reused
     * afterwards, so its title keeps the resource id it was built with. onViewModeChanged nulls it
     * on entering silent view, and the next request then builds a fresh dialog with the new title.
     */
    @Nullable
    protected CustomAlertDialog startVideoDialog;

    // 会议中展示的alert样式的dialog
    protected HashMap<ZmAlertDialogType, CustomAlertDialog> alertDialogs = new HashMap<>();

    /**
     * Dialog fragments opened by showDialogFragment, keyed by type, with at most one entry per
     * type: a new request removes and dismisses the previous entry before anything else happens.
     * onViewModeChanged also removes the recording reminder entry. LanguageInterpretationDialog is
     * shown without ever being stored here.
     */
    protected HashMap<ZmDialogFragmentType, ZMDialogFragment> dialogFragments = new HashMap<>();

    /**
     * Unable-to-record alert. It is created once by showUnableToRecord and shown again on later
     * calls. onViewModeChanged dismisses it and sets it to null in silent view, so the next call
     * builds a new one.
     */
    private CustomAlertDialog unableRecordDialog;

    @Override
    public void attach(ZMActivity activity) {
        super.attach(activity);
        // Each observe method builds its own map and registers it separately with taskTracker. No
        // observer exists until its group is registered here, so an event that only one group
        // handles cannot be handled before that group's call has run.
        observeUserCommandsPrivate(activity);
        observeArchiveDialogs(activity);
        observeDialogLiveData(activity);
        observeConfCommands(activity);
        observeSceneCommands(activity);
        observeConfLiveData(activity);
        observeUserCommands(activity);
    }

    /**
     * Builds the observers for dialog live data. Each payload type must match the Observer's
     * generic parameter: SHOW_TOAST_TIP carries a MessageState, SHOW_SHARE_START_FAILED an Integer
     * error code, and so on. The map uses the raw Observer type, so a payload of the wrong type
     * fails with ClassCastException only when it is delivered.
     */
    private void observeDialogLiveData(@NonNull ZMActivity activity) {
        HashMap<ZmConfDialogLiveDataType, Observer> map = new HashMap<>();
        map.put(ZmConfDialogLiveDataType.SHOW_TOAST_TIP,
                new Observer<MessageState>() {
                    @Override
                    public void onChanged(MessageState messageState) {
                        // The activity is read again on each delivery. A null activity, like a
                        // null message, is reported under the event tag and the toast is dropped.
                        final ZMActivity currentActivity = getActivity();
                        if (messageState == null || currentActivity == null) {
                            ErrorReporter.reportNullPointer("SHOW_TOAST_TIP");
                            return;
                        }
                        TipDialogHelper.showToast(activity.getSupportFragmentManager(), false, messageState.getMessage(), false, messageState.getTime());
                    }
                });
        map.put(ZmConfDialogLiveDataType.SHOW_RAISE_HAND_TIP,
                new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        // The scene model decides whether the raise-hand tip may appear. A null
                        // string, or a scene manager reporting a special scene, routes to
                        // dismissRaiseHandTip. Only a non-null string outside a special scene
                        // shows the tip. A missing SceneConfModel counts as not being in a special
                        // scene.
                        SceneConfModel controller = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), SceneConfModel.class.getName());
                        if (s == null || (controller != null && controller.getSceneManager().isInSpecialScene())) {
                            dismissRaiseHandTip();
                        } else {
                            showRaiseHandTip(s);
                        }
                    }
                });

        map.put(ZmConfDialogLiveDataType.SHOW_SHARE_START_FAILED,
                new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer errCode) {
                        // The error code goes unchanged to ShareAlertDialogHelper together with
                        // the activity and its fragment manager. A null code is reported and shows
                        // nothing.
                        final FragmentActivity activity = getActivity();
                        if (activity == null || errCode == null) {
                            ErrorReporter.reportNullPointer("SHARE_START_FAILED");
                            return;
                        }
                        ShareAlertDialogHelper.showDialog(activity, activity.getSupportFragmentManager(), errCode, true);
                    }
                });
        map.put(ZmConfDialogLiveDataType.SHOW_NORMAL_MESSAGE_TIP,
                new Observer<PollingMessageArgs>() {
                    @Override
                    public void onChanged(PollingMessageArgs tipParams) {
                        FragmentActivity activity = getActivity();
                        if (tipParams == null || activity == null) {
                            ErrorReporter.reportNullPointer("SHOW_NORMAL_MESSAGE_TIP");
                            return;
                        }
                        // The same PollingMessageArgs is shown in different ways by layout. Phone
                        // mode uses NormalMessageTipFragment; any other layout uses
                        // InviteTipDisplay.
                        boolean isPhoneMode = ContextUtil.isPhoneMode(activity);
                        if (isPhoneMode) {
                            NormalMessageTipFragment.showTip(activity.getSupportFragmentManager(), tipParams);
                        } else {
                            InviteTipDisplay.show(activity.getSupportFragmentManager(), tipParams);
                        }
                    }
                });
        map.put(ZmConfDialogLiveDataType.SHOW_POLLING_RETRIEVE_DOC_FAILED,
                new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer pollId) {
                        if (pollId == null) {
                            ErrorReporter.reportNullPointer("SHOW_POLLING_RETRIEVE_DOC_FAILED");
                            return;
                        }
                        // This path needs no activity check here because showPollingFetchFailed
                        // looks the activity up itself. That method formats the poll id into the
                        // message and replaces any earlier fetch-failure alert.
                        showPollingFetchFailed(pollId);
                    }
                });
        map.put(ZmConfDialogLiveDataType.SHOW_SWITCH_CALL_DIALOG,
                new Observer<ZMSwitchCallConfIntentWrapper>() {
                    @Override
                    public void onChanged(ZMSwitchCallConfIntentWrapper callIntentWrapper) {
                        FragmentActivity activity = getActivity();
                        if (callIntentWrapper == null || activity == null) {
                            ErrorReporter.reportNullPointer("SHOW_SWITCH_CALL_DIALOG");
                            return;
                        }
                        // The wrapper's fields are copied into a Bundle under the keys screenName,
                        // urlAction, isStart and confidence, and the dialog is shown with its
                        // class name as fragment tag. Any code that reads these arguments must use
                        // the same four keys.
                        FragmentDispatcher callInTipDialog = new FragmentDispatcher();
                        Bundle bundle = new Bundle();
                        bundle.putString("screenName", callIntentWrapper.getmScreenName());
                        bundle.putString("urlAction", callIntentWrapper.getmUrlAction());
                        bundle.putBoolean("isStart", callIntentWrapper.isStart());
                        bundle.putBoolean("confidence", callIntentWrapper.isConfidence());
                        callInTipDialog.setArguments(bundle);
                        callInTipDialog.show(activity.getSupportFragmentManager(), FragmentDispatcher.class.getName());
                    }
                });
        map.put(ZmConfDialogLiveDataType.SHOW_NEW_INCOMING_CALL_DIALOG,
                new Observer<PTAppProtos.InvitationItem>() {
                    @Override
                    public void onChanged(PTAppProtos.InvitationItem invitationItem) {
                        ZMActivity activity = getActivity();
                        if (invitationItem == null || activity == null) {
                            ErrorReporter.reportNullPointer("SHOW_NEW_INCOMING_CALL_DIALOG");
                            return;
                        }
                        // Opens the invitation dialog for the received item. The
                        // HIDE_NEW_INCOMING_CALL_DIALOG observer below closes such dialogs through
                        // InvitationDialog.dismissForMeeting with a Long id.
                        InvitationDialog.show(activity, invitationItem);
                    }
                });
        map.put(ZmConfDialogLiveDataType.SHOW_CANNOT_UNMUTE_DIALOG,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean value) {
                        FragmentActivity activity = getActivity();
                        if (value == null || activity == null) {
                            ErrorReporter.reportNullPointer("SHOW_CANNOT_UNMUTE_DIALOG");
                            return;
                        }
                        // Only the presence of the Boolean matters here. True and false both open
                        // the same CannotUnmuteDialog.
                        CannotUnmuteDialog.show(activity.getSupportFragmentManager());
                    }
                });
        map.put(ZmConfDialogLiveDataType.SHOW_CMR_FULL_STORAGE_DIALOG,
                new Observer<CmrPrivilegeInfo>() {
                    @Override
                    public void onChanged(CmrPrivilegeInfo cmrPrivilegeInfo) {
                        FragmentActivity activity = getActivity();
                        if (cmrPrivilegeInfo == null || activity == null) {
                            ErrorReporter.reportNullPointer("SHOW_CMR_FULL_STORAGE_DIALOG");
                            return;
                        }
                        // The privilege info is logged in full before the storage-full dialog is
                        // shown under its class name tag.
                        ZMLog.i("showCmrStorageFull", "showCmrStorageFull==" + cmrPrivilegeInfo.toString());
                        new CmrStorageFullDialog().show(activity.getSupportFragmentManager(), CmrStorageFullDialog.class.getName(), cmrPrivilegeInfo, true);
                    }
                });
        map.put(ZmConfDialogLiveDataType.SHOW_CHECK_CMRPRIVILEGE_ERROR_MESSAGE,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean value) {
                        // No activity check is made here. showCmrStartError reads the activity
                        // itself and returns when there is none.
                        if (value == null) {
                            ErrorReporter.reportNullPointer("SHOW_CHECK_CMRPRIVILEGE_ERROR_MESSAGE");
                            return;
                        }
                        showCmrStartError();
                    }
                });
        map.put(ZmConfDialogLiveDataType.SHOW_START_CAMERA_FAILED_USING_TOAST,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean value) {
                        ZMActivity activity = getActivity();
                        if (value == null || activity == null) {
                            ErrorReporter.reportNullPointer("SHOW_START_CAMERA_FAILED");
                            return;
                        }
                        // The toast's last argument is the top bar height, or zero, taken from the
                        // title model's control bar info. When the title model is missing, no
                        // toast is shown and nothing is reported.
                        ConfTopTitleModel topTitleModel = (ConfTopTitleModel) ConfViewModelMgr.getInstance().getViewModel(activity, ConfTopTitleModel.class.getName());
                        if (topTitleModel == null) {
                            return;
                        }
                        ZMToast.showToast(activity.getString(R.string.zm_alert_start_camera_failed_title), ZMToast.LENGTH_LONG, null, 0, topTitleModel.getControlBarInfo().getTopBarHeightOrZero());
                    }
                });
        map.put(ZmConfDialogLiveDataType.SHOW_START_CAMERA_FAILED,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean value) {
                        if (value == null) {
                            ErrorReporter.reportNullPointer("SHOW_START_CAMERA_FAILED");
                            return;
                        }
                        // The failure event does not go straight to an alert.
                        // requestCameraPermission first asks for camera permission when it is
                        // missing, and shows the start-camera-failed alert only when the
                        // permission is already granted.
                        requestCameraPermission();
                    }
                });
        map.put(ZmConfDialogLiveDataType.SHOW_CANNOT_START_VIDEO_DIALOG,
                new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer reason) {
                        FragmentActivity activity = getActivity();
                        if (reason == null || activity == null) {
                            ErrorReporter.reportNullPointer("SHOW_CANNOT_START_VIDEO_DIALOG");
                            return;
                        }
                        // The Integer reason is passed unchanged to CannotStartVideoDialog.show.
                        CannotStartVideoDialog.show(activity.getSupportFragmentManager(), reason);
                    }
                });
        map.put(ZmConfDialogLiveDataType.SHOW_DIALOG_FRAGMENT,
                new Observer<DialogRequest>() {
                    @Override
                    public void onChanged(DialogRequest dialogRequest) {
                        if (dialogRequest == null) {
                            ErrorReporter.reportNullPointer("SHOW_DIALOG_FRAGMENT");
                            return;
                        }
                        // This is the generic entry point for dialog fragments. showDialogFragment
                        // dispatches on the request's type and ignores types it does not know.
                        showDialogFragment(dialogRequest);
                    }
                });
        map.put(ZmConfDialogLiveDataType.SHOW_ALERT_DIALOG, new Observer<AlertDialogData>() {
            @Override
            public void onChanged(AlertDialogData alertDialogData) {
                if (alertDialogData == null) {
                    ErrorReporter.reportNullPointer("SHOW_ALERT_DIALOG");
                    return;
                }
                // This is the generic entry point for alerts. The posted AlertDialogData already
                // carries a configured builder, and showAlertDialog replaces any tracked alert of
                // the same type.
                showAlertDialog(alertDialogData);
            }
        });
        map.put(ZmConfDialogLiveDataType.HIDE_NEW_INCOMING_CALL_DIALOG,
                new Observer<Long>() {
                    @Override
                    public void onChanged(Long invitationId) {
                        final ZMActivity activity = getActivity();
                        if (invitationId == null || activity == null) {
                            ErrorReporter.reportNullPointer("HIDE_NEW_INCOMING_CALL_DIALOG");
                            return;
                        }
                        // No dialog is opened here. The Long payload is only the id passed to
                        // dismissForMeeting.
                        InvitationDialog.dismissForMeeting(activity, invitationId);
                    }
                });
        map.put(ZmConfDialogLiveDataType.SHOW_REAL_NAME_CONFIRM_DIALOG,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean value) {
                        ZMActivity activity = getActivity();
                        if (value == null || activity == null) {
                            ErrorReporter.reportNullPointer("SHOW_REAL_NAME_CONFIRM_DIALOG");
                            return;
                        }
                        RealNameAuthDialog.show(activity);
                    }
                });
        map.put(ZmConfDialogLiveDataType.SHOW_ALERT_FREE_MEETING_DIALOG,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean value) {
                        FragmentActivity activity = getActivity();
                        if (value == null || activity == null) {
                            ErrorReporter.reportNullPointer("SHOW_ALERT_FREE_MEETING_DIALOG");
                            return;
                        }
                        // Unlike most Boolean events in this map, the value itself is forwarded,
                        // as the second argument of FreeMeetingLimitDialog.show.
                        FreeMeetingLimitDialog.show(activity.getSupportFragmentManager(), value);
                    }
                });
        map.put(ZmConfDialogLiveDataType.SHOW_PAYER_REMINDER_DIALOG,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean value) {
                        ZMActivity activity = getActivity();
                        if (value == null || activity == null) {
                            ErrorReporter.reportNullPointer("SHOW_PAYER_REMINDER_DIALOG");
                            return;
                        }
                        // The value becomes isEndMeeting in showPayerReminderDialog, which builds
                        // a new PayerReminderDialog on every call.
                        showPayerReminderDialog(value);
                    }
                });
        map.put(ZmConfDialogLiveDataType.SHOW_CONF_NOHOST_DIALOG,
                new Observer<Long>() {
                    @Override
                    public void onChanged(Long userId) {
                        ZMActivity activity = getActivity();
                        if (userId == null || activity == null) {
                            ErrorReporter.reportNullPointer("SHOW_CONF_NOHOST_DIALOG");
                            return;
                        }

                        // The user id is formatted into the zm_msg_conf_no_host string. For
                        // example, 42 fills that string's placeholder. The dialog is shown under
                        // the factory's class name as tag.
                        String msg = activity.getString(R.string.zm_msg_conf_no_host, userId);
                        ConfDialogFactory.newInstance(msg).show(activity.getSupportFragmentManager(), ConfDialogFactory.class.getName());
                    }
                });
        map.put(ZmConfDialogLiveDataType.SHOW_CLOSE_OTHER_MEETING_DIALOG,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean value) {
                        FragmentActivity activity = getActivity();
                        if (value == null || activity == null) {
                            ErrorReporter.reportNullPointer("SHOW_CLOSE_OTHER_MEETING_DIALOG");
                            return;
                        }
                        // Any non-null value, true or false, opens the restricted-meeting dialog.
                        RestrictedMeetingDialog.show(activity.getSupportFragmentManager());
                    }
                });
        map.put(ZmConfDialogLiveDataType.SHOW_CONF_KMS_KEY_NOT_READY_DIALOG,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean value) {
                        if (value == null) {
                            ErrorReporter.reportNullPointer("SHOW_CONF_KMS_KEY_NOT_READY_DIALOG");
                            return;
                        }
                        // showUnableToRecord reuses a single alert and does nothing while that
                        // alert is already on screen.
                        showUnableToRecord();
                    }
                });
        map.put(ZmConfDialogLiveDataType.SHOW_WAITING_DIALOG,
                new Observer<String>() {
                    @Override
                    public void onChanged(String source) {
                        if (source == null) {
                            ErrorReporter.reportNullPointer("SHOW_WAITING_DIALOG");
                            return;
                        }
                        // The posted string is the fragment tag of the waiting dialog.
                        // HIDE_WAITING_DIALOG must post the same string, or the dialog is not
                        // found and stays open.
                        showWaitingDialog(source);
                    }
                });
        map.put(ZmConfDialogLiveDataType.HIDE_WAITING_DIALOG,
                new Observer<String>() {
                    @Override
                    public void onChanged(String key) {
                        if (key == null) {
                            ErrorReporter.reportNullPointer("HIDE_WAITING_DIALOG");
                            return;
                        }
                        dismissWaitingDialog(key);
                    }
                });
        map.put(ZmConfDialogLiveDataType.SHOW_VERIFY_HOST_KEY_DIALOG,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean value) {
                        if (value == null) {
                            ErrorReporter.reportNullPointer("SHOW_VERIFY_HOST_KEY_DIALOG");
                            return;
                        }
                        // A second event while a host-key progress dialog is tracked is a no-op,
                        // because showVerifyHostKeyProgress returns when its field is non-null.
                        showVerifyHostKeyProgress();
                    }
                });
        map.put(ZmConfDialogLiveDataType.SHOW_CONF_ALLOW_TALK_DIALOG,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean value) {
                        ZMActivity activity = getActivity();
                        if (value == null || activity == null) {
                            ErrorReporter.reportNullPointer("SHOW_VERIFY_HOST_KEY_DIALOG");
                            return;
                        }
                        // True opens AllowTalkDialog; false dismisses it through the same helper.
                        showAllowTalkDialog(value.booleanValue());
                    }
                });
        map.put(ZmConfDialogLiveDataType.SHOW_SELF_TELEPHONE_INFO,
                new Observer<String>() {
                    @Override
                    public void onChanged(String message) {
                        // No null check is made before the call, because showAudioConferenceDialog
                        // returns itself when the message is null.
                        showAudioConferenceDialog(message);
                    }
                });

        map.put(ZmConfDialogLiveDataType.SHOW_CALL_ROOM_FAIL,
                new Observer<CallRoomFailInfo>() {
                    @Override
                    public void onChanged(CallRoomFailInfo callRoomFailEvent) {
                        if (callRoomFailEvent == null) {
                            ErrorReporter.reportNullPointer("SHOW_CALL_ROOM_FAIL");
                            return;
                        }
                        showCallRoomFailDialog(callRoomFailEvent);
                    }
                });
        map.put(ZmConfDialogLiveDataType.SHOW_LIVE_TRANSCRIPTION_REQUEST_DIALOG,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean value) {
                        ZMActivity activity = getActivity();
                        if (value == null || activity == null) {
                            ErrorReporter.reportNullPointer("SHOW_LIVE_TRANSCRIPTION_REQUEST_DIALOG");
                            return;
                        }
                        // Pending live-transcription requests are read from the model, and each
                        // one is enqueued on LiveTranscriptDialog with the activity. The returned
                        // list is then cleared. When the model is missing, nothing is enqueued and
                        // nothing is reported.
                        LiveTranscriptConfModel liveTranscriptConfModel = (LiveTranscriptConfModel) ConfViewModelMgr.getInstance().getViewModel(activity, LiveTranscriptConfModel.class.getName());
                        if (liveTranscriptConfModel != null) {
                            List<TimedToggle> receivedRequests = liveTranscriptConfModel.getLiveTranscriptionRequests();
                            for (final TimedToggle currentRequest : receivedRequests) {
                                LiveTranscriptDialog.enqueueRequest(activity, currentRequest);
                            }
                            receivedRequests.clear();
                        }
                    }
                });
        map.put(ZmConfDialogLiveDataType.SHOW_ASK_START_VIDEO_DLG,
                new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer messageResId) {
                        if (messageResId == null) {
                            ErrorReporter.reportNullPointer("SHOW_ASK_START_VIDEO_DLG");
                            return;
                        }
                        // The Integer is a string resource id used as the dialog title. It takes
                        // effect only when startVideoDialog is first built.
                        showAskStartVideoDialog(messageResId);
                    }
                });
        map.put(ZmConfDialogLiveDataType.SHOW_SHARE_MEETING_CHAT_TIP,
                new Observer<String>() {
                    @Override
                    public void onChanged(String tip) {
                        if (tip == null) {
                            ErrorReporter.reportNullPointer("SHOW_SHARE_MEETING_CHAT_TIP");
                            return;
                        }
                        ZMLog.i(getScreenName(), "SHOW_SHARE_MEETING_CHAT_TIP: " + tip);
                        // Silent mode suppresses the chat tip. The tip has already been logged
                        // above by then.
                        if (ConfHelper.isInSilentModeNow()) {
                            return;
                        }
                        TipDialogHelper.showShareChatTip(activity.getSupportFragmentManager(), tip);
                    }
                });
        // Registers the whole map with taskTracker and the activity. The observers above are
        // reachable only through this registration.
        taskTracker.addConfDialogLiveDatas(activity, activity, map);
    }

    @Override
    protected String getScreenName() {
        // Fixed name used as the ZMLog tag by this presenter's log calls.
        return "ZmConfDialogUIProxy";
    }

    private void dismissRaiseHandTip() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager != null) {
            TipDialogHelper.hasTip(fragmentManager, TipType.TIP_NEW_RAISE_HAND.name());
        }
    }

    private void showRaiseHandTip(@NonNull String tip) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // TIP_NEW_RAISE_HAND's name serves both as the tip key passed to TipDialogHelper and as
        // the type of the PollingMessageArgs. The posted text becomes the tip's message.
        TipDialogHelper.showRaiseHandTip(fragmentManager, TipType.TIP_NEW_RAISE_HAND.name(), new PollingMessageArgs.Builder(TipType.TIP_NEW_RAISE_HAND.name()).setMessage(tip).build());
    }

    private void showAudioConferenceDialog(final String message) {
        if (message == null) return;
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // A plain one-button information dialog titled with the audio conference string and the
        // given message. It is not tracked in alertDialogs, so each event creates and shows a new
        // dialog.
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(activity);
        builder.setTitle(R.string.zm_title_audio_conference)
                .setMessageText(message)
                .setCancelable(true)
                .setPositiveButton(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        builder.create().show();
    }

    private void showAllowTalkDialog(boolean requestToTalk) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            ErrorReporter.reportNullPointer("showAllowTalkDialog");
            return;
        }
        if (requestToTalk) {
            AllowTalkDialog.show(activity.getSupportFragmentManager());
        } else {
            AllowTalkDialog.dismissDialog(activity.getSupportFragmentManager());
        }
    }

    private void showWaitingDialog(String key) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm == null) {
            return;
        }
        // The waiting message is shown under the given key as fragment tag, which is how
        // dismissWaitingDialog finds it later with findFragmentByTag.
        DialogHelper.showDialog(R.string.zm_msg_waiting, true, fm, key);
    }

    private void dismissWaitingDialog(String key) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm == null) {
            return;
        }
        // A missing tag, or a fragment that is not a ZMDialogFragment, is left alone.
        // dismissAllowingStateLoss lets the dismissal go ahead even after the activity has saved
        // its state.
        Fragment fragment = fm.findFragmentByTag(key);
        if (fragment instanceof ZMDialogFragment) {
            ((ZMDialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    private void updateVerifyCodeSheet(boolean isEncrypt) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The verification sheet is looked up by its TAG and refreshed only when it exists and is
        // currently added.
        E2eVerifyBottomSheet verifyCodeSheet = (E2eVerifyBottomSheet) activity.getSupportFragmentManager().findFragmentByTag(E2eVerifyBottomSheet.TAG);
        if (verifyCodeSheet != null && verifyCodeSheet.isAdded()) {
            verifyCodeSheet.refresh();
        }
        // The code-update tip appears when the caller passes isEncrypt true or when E2E is
        // enabled. For example, the key-190 observer passes false, so the tip depends only on
        // isE2EEnabled. The key-8 path passes true, so the tip is shown.
        if (isEncrypt || ConfConnectionHelper.isE2EEnabled()) {
            E2ECodeUpdateTipFragment.showTip(activity.getSupportFragmentManager(), isEncrypt);
        }
    }

    /**
     * The archive observer is registered as its own group. Unlike the other dialog observers it
     * uses Objects.requireNonNull, so a null TimestampedFlag throws NullPointerException with the
     * event tag as message instead of being reported and skipped.
     */
    private void observeArchiveDialogs(@NonNull ZMActivity activity) {
        HashMap<ZmConfDialogLiveDataType, Observer> map = new HashMap<>();
        map.put(ZmConfDialogLiveDataType.SHOW_ARCHIVE_ERROR_DIALOG,
                new Observer<TimestampedFlag>() {
                    @Override
                    public void onChanged(TimestampedFlag archiveError) {
                        Objects.requireNonNull(archiveError, "SHOW_ARCHIVE_ERROR_DIALOG");
                        // The flag is passed as isOriginalHost, and the timestamp as the value
                        // checkArchiveStatus uses when it asks about the archive status.
                        checkArchiveStatus(archiveError.getFlag(), archiveError.getTimestamp());
                    }
                });
        taskTracker.addConfDialogLiveDatas(activity, activity, map);
    }

    /**
     * Conference command observers keyed by int codes in a SparseArray instead of an enum map, and
     * registered through addConfCmdObservers. Each observer's ErrorReporter tag is the only label
     * attached to its code.
     */
    private void observeConfCommands(ZMActivity activity) {
        SparseArray<Observer> map = new SparseArray<>();
        map.put(186,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if (aBoolean == null) {
                            ErrorReporter.reportNullPointer("CMD_CONF_REMOTE_ADMIN_EXIST_STATUS_CHANGED");
                            return;
                        }
                        // Always passes true. When no remote admin remains, the admin dialog is
                        // therefore dismissed and the admin-left tip may be shown.
                        onRemoteAdminStatus(true);
                    }
                });

        map.put(211,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if (aBoolean == null) {
                            ErrorReporter.reportNullPointer("CMD_CONF_ASSISTANT_ADMIN_EXIST_STATUS_CHANGED");
                            return;
                        }
                        showAssistantAdminStatus();
                    }
                });

        map.put(40,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        ZMActivity activity = getActivity();
                        if (aBoolean == null || activity == null) {
                            ErrorReporter.reportNullPointer("CMD_AUTO_SHOW_AUDIO_SELECTION_DLG");
                            return;
                        }
                        // Auto-connecting audio comes first: when tryAutoConnectAudio returns
                        // true, no selection dialog is shown. Otherwise the dialog appears only if
                        // the default conf context exists, allows auto-showing the join-audio
                        // dialog, and the audio view model is found.
                        if (AudioStatusMgr.getInstance().tryAutoConnectAudio(activity)) {
                            return;
                        }
                        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
                        if (defaultConfContext != null) {
                            if (defaultConfContext.isAutoShowJoinAudioDialogEnabled()) {
                                AudioConfPipModel audioConfPipModel = (AudioConfPipModel) ConfViewModelMgr.getInstance().getViewModel(activity, AudioConfViewModel.class.getName());
                                if (audioConfPipModel != null) {
                                    audioConfPipModel.showAudioSelectionDialog();
                                }
                            }
                        }
                    }
                });
        map.put(190,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if (aBoolean == null) {
                            ErrorReporter.reportNullPointer("CMD_CONF_E2E_SECURITY_CODE_CHANGED");
                            return;
                        }
                        // Passing false means the code-update tip depends only on whether E2E is
                        // enabled, as worked out in updateVerifyCodeSheet.
                        updateVerifyCodeSheet(false);
                    }
                });

        map.put(227,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if (aBoolean == null) {
                            ErrorReporter.reportNullPointer("CMD_CONF_VIDEO_FOCUS_MODE_ENDING");
                            return;
                        }
                        onVideoFocusModeEnding();

                    }
                });

        map.put(52, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                ZMActivity activity = getActivity();
                if (aBoolean == null || activity == null) {
                    ErrorReporter.reportNullPointer("CMD_CMR_START_TIMEOUT");
                    return;
                }

                // A timeout alert with a title and an OK button is built and routed through
                // showAlertDialog under CMR_TIMEOUT_MESSAGE. A repeated timeout therefore replaces
                // the earlier alert instead of stacking a second one.
                CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(activity)
                        .setTitle(R.string.zm_record_msg_start_cmr_timeout)
                        .setPositiveButton(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            /* do nothing */
                            }
                        })
                        .setCancelable(true);
                showAlertDialog(new AlertDialogData(builder, ZmAlertDialogType.CMR_TIMEOUT_MESSAGE));
            }
        });

        map.put(93, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                ZMActivity activity = getActivity();
                if (aBoolean == null || activity == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_REMINDER_RECORDING");
                    return;
                }
                // Uses the same recording-reminder request as the backstage-leave observer.
                // showDialogFragment drops the request in silent mode.
                showDialogFragment(new DialogRequest(ZmDialogFragmentType.RECORDING_REMINDER_DIALOG, null));
            }
        });

        map.put(87, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                FragmentActivity activity = getActivity();
                if (aBoolean == null || activity == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_THIRDTIME_PAY_REMIND");
                    return;
                }
                // True opens PayRemindDialog. False falls back to the payer reminder with
                // isEndMeeting set to false.
                if (aBoolean) {
                    PayRemindDialog.showDialog(activity.getSupportFragmentManager());
                } else {
                    showPayerReminderDialog(false);
                }
            }
        });

        map.put(89, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_MEETING_UPGRADED");
                    return;
                }
                // The Boolean is forwarded as isOriginalHost, which picks the message when the
                // conf context cannot upgrade the free meeting.
                showMeetingUpgradedDialog(aBoolean);
            }
        });

        map.put(119,
                new Observer<Long>() {
                    @Override
                    public void onChanged(Long userId) {
                        ZMActivity activity = getActivity();
                        if (userId == null || activity == null) {
                            ErrorReporter.reportNullPointer("CMD_CONF_CALL_OUT_STATUS_CHANGED");
                            return;
                        }
                        MeetingUtils.handleCallOutStatusChanged(activity, userId);
                    }
                });

        map.put(8,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        ZMActivity activity = getActivity();
                        if (aBoolean == null || activity == null) {
                            ErrorReporter.reportNullPointer("CMD_CONF_READY");
                            return;
                        }
                        // The phone verification dialog is dismissed first. In an E2E-encrypted
                        // meeting, updateVerifyCodeSheet then refreshes the sheet and shows the
                        // tip, because isEncrypt is true.
                        VerifyPhoneDialog.dismiss2(activity, true);
                        if (MeetingUtils.isE2EEncMeeting()) {
                            updateVerifyCodeSheet(true);
                        }
                    }
                });
        map.put(121,
                new Observer<Long>() {
                    @Override
                    public void onChanged(Long userId) {
                        ZMActivity activity = getActivity();
                        if (userId == null || activity == null) {
                            ErrorReporter.reportNullPointer("CMD_CONF_VERIFY_HOSTKEY_STATUS");
                            return;
                        }
                        // The Long is used as a user id. Zero only closes the host-key progress
                        // dialog; any other value, such as 5, also opens LaunchDialogFragment.
                        showPendingRecordDialog(userId);
                    }
                });

        map.put(25,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        ZMActivity activity = getActivity();
                        if (aBoolean == null || activity == null) {
                            ErrorReporter.reportNullPointer("CMD_USER_NOT_SUPPORT_ANNOTATION_JOINED");
                            return;
                        }
                        showNonAnnotationJoined();
                    }
                });

        map.put(41,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        FragmentActivity activity = getActivity();
                        if (aBoolean == null || activity == null) {
                            ErrorReporter.reportNullPointer("CMD_AUTO_SHOW_SHARE_PRONOUNS_DLG");
                            return;
                        }
                        ConfirmSharePronounsDialog.showDialog(activity.getSupportFragmentManager());
                    }
                });

        map.put(42,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        // This observer ignores its payload and requires an activity. A null
                        // activity throws NullPointerException with the tag as message instead of
                        // being reported through ErrorReporter.
                        FragmentActivity activity = Objects.requireNonNull(getActivity(), "CMD_AUTO_SHOW_DEVICE_WIZARD");
                        ZMLog.i(getScreenName(), "CMD_AUTO_SHOW_DEVICE_WIZARD");
                        DeviceTestActionSheet.show(activity.getSupportFragmentManager());
                    }
                });

        taskTracker.addConfCmdObservers(activity, activity, map);
    }

    private void onVideoFocusModeEnding() {
        ZMLog.i(getScreenName(), "onVideoFocusModeEnding");
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // When MeetingUtils allows the share focus-mode tip, the ending notice is an
        // InviteTipDisplay tip with the focus-mode-ending text. Otherwise FocusModeMsgDialog is
        // shown with the argument 4.
        if (MeetingUtils.canShowShareFocusModeTip()) {
            PollingMessageArgs tipParams = new PollingMessageArgs.Builder(TipMessageType.TIP_FOCUS_MODE_ENDING.name())
                    .setMessage(activity.getString(R.string.zm_tip_focus_mode_is_ending_293661)).build();
            InviteTipDisplay.show(activity.getSupportFragmentManager(), tipParams);
        } else {
            FocusModeMsgDialog.show(activity.getSupportFragmentManager(), 4);
        }
    }


    /**
     * UI command observers keyed by ZmConfUICmdType and registered through addConfUICmdObservers.
     */
    private void observeUserCommands(@NonNull ZMActivity activity) {
        HashMap<ZmConfUICmdType, Observer> map = new HashMap<>();
        map.put(ZmConfUICmdType.PT_COMMON_EVENT,
                new Observer<CommonEventParam>() {
                    @Override
                    public void onChanged(CommonEventParam commonEventParam) {
                        if (commonEventParam == null) {
                            ErrorReporter.reportNullPointer("PT_COMMON_EVENT");
                            return;
                        }
                        onPtCommonEvent(commonEventParam);
                    }
                });
        map.put(ZmConfUICmdType.MY_AUDIO_STATUS_CHANGED, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                ZMActivity activity = getActivity();
                if (integer == null || activity == null) {
                    ErrorReporter.reportNullPointer("MY_AUDIO_STATUS_CHANGED");
                    return;
                }
                // The new audio status value is forwarded unchanged, with the activity, to
                // MeetingUtils.showMutedByHostTip.
                MeetingUtils.showMutedByHostTip(activity, integer);
            }
        });
        map.put(ZmConfUICmdType.MY_VIEW_ONLY_TALK_CHANGED,
                new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer onClause) {
                        if (onClause == null) {
                            ErrorReporter.reportNullPointer("MY_VIEW_ONLY_TALK_CHANGED");
                            return;
                        }
                        // Only the value 30 opens the allow-talk dialog; any other value dismisses
                        // it. For example, 30 shows it and 0 closes it.
                        showAllowTalkDialog(onClause == 30);
                    }
                });

        map.put(ZmConfUICmdType.JB_WEBINAR_NEED_REGISTER,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if (aBoolean == null) {
                            ErrorReporter.reportNullPointer("JB_WEBINAR_NEED_REGISTER");
                            return;
                        }
                        // The Boolean is canRegister. onWebinarRegisterNeeded chooses between the
                        // register dialog, the sign-in prompt and the register fragment.
                        onWebinarRegisterNeeded(aBoolean);
                    }
                });
        map.put(ZmConfUICmdType.JB_WEBINAR_LITE_REGREQUIRED,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if (aBoolean == null) {
                            ErrorReporter.reportNullPointer("JB_WEBINAR_LITE_REGREQUIRED");
                            return;
                        }
                        // Goes straight to the register dialog, without the overlay and sign-in
                        // checks that onWebinarRegisterNeeded applies.
                        showWebinarRegisterDialog();
                    }
                });
        map.put(ZmConfUICmdType.ON_UI_JOIN_LEAVE_BACKSTAGE_RESULT,
                new Observer<MoveGrResultInfo>() {
                    @Override
                    public void onChanged(MoveGrResultInfo moveGrResultInfo) {
                        if (moveGrResultInfo == null) {
                            ErrorReporter.reportNullPointer("ON_UI_JOIN_LEAVE_BACKSTAGE_RESULT");
                            return;
                        }

                        // Only a successful leave (isJoin false and isSuccess true) can show the
                        // recording reminder, and then only when the record manager exists and
                        // asks for the disclaimer. A join, or a failed leave, is ignored.
                        if (!moveGrResultInfo.isJoin() && moveGrResultInfo.isSuccess()) {
                            RecordMgr recordMgr = RecordMgrHelper.getRecordMgr2();
                            if (recordMgr != null && recordMgr.needPromptRecordingDisclaimer()) {
                                showDialogFragment(new DialogRequest(ZmDialogFragmentType.RECORDING_REMINDER_DIALOG, null));
                            }
                        }
                    }
                });

        map.put(ZmConfUICmdType.CHANGE_WEBINAR_ROLE_RECEIVE,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        FragmentActivity activity = getActivity();
                        if (aBoolean == null || activity == null) {
                            ErrorReporter.reportNullPointer("CHANGE_WEBINAR_ROLE_RECEIVE");
                            return;
                        }
                        PromptToPanelistDialog.show(activity.getSupportFragmentManager());
                    }
                });

        map.put(ZmConfUICmdType.UPGRADE_THIS_FREE_MEETING,
                new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer upgradeMeetingAction) {
                        FragmentActivity activity = getActivity();
                        if (upgradeMeetingAction == null || activity == null) {
                            ErrorReporter.reportNullPointer("UPGRADE_THIS_FREE_MEETING");
                            return;
                        }
                        // The action value is not read. Any non-null value opens the same
                        // UpgradeFreeMeetingDialog.
                        UpgradeFreeMeetingDialog.showDialog(activity.getSupportFragmentManager());
                    }
                });
        map.put(ZmConfUICmdType.PT_INVITATION_SENT,
                new Observer<String>() {
                    @Override
                    public void onChanged(String userName) {
                        ZMActivity activity = getActivity();
                        if (userName == null || activity == null) {
                            ErrorReporter.reportNullPointer("PT_INVITATION_SENT");
                            return;
                        }

                        // showInvitationSent shows a waiting-to-join toast with this name and
                        // skips empty names.
                        showInvitationSent(userName);
                    }
                });
        map.put(ZmConfUICmdType.HOST_BIND_TEL_NOTIFICATION,
                new Observer<HostBindTelEvent>() {
                    @Override
                    public void onChanged(HostBindTelEvent event) {
                        if (event == null) {
                            ErrorReporter.reportNullPointer("HOST_BIND_TEL_NOTIFICATION");
                            return;
                        }
                        // bind with PSTN or unbind with PSTN
                        onHostBindTelNotification(event);
                    }
                });
        map.put(ZmConfUICmdType.ON_REQUEST_LOCAL_LIVESTREAM_PRIVILEGE_RECEIVED,
                new Observer<ConfAppProtos.ReqLocalLiveStreamParam>() {
                    @Override
                    public void onChanged(ConfAppProtos.ReqLocalLiveStreamParam param) {
                        if (param == null) {
                            ErrorReporter.reportNullPointer("ON_REQUEST_LOCAL_LIVESTREAM_PRIVILEGE_RECEIVED");
                            return;
                        }
                        final ZMActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // The request is dropped without a report while in GR, or when the
                        // requesting user id is not found in the base conf instance.
                        if (GRMgr.getInstance().isInGR()) {
                            return;
                        }
                        CmmUser host = ConfInstMgr.getInstance().getBaseDefaultConfInst().getUserById(param.getUserId());
                        if (host == null) {
                            return;
                        }
                        // The confirm dialog names the requester, with its screen name passed
                        // through safeString, and shows the request id. The grant and deny buttons
                        // hand the same param to grantLocalLiveStreamPrivilege or
                        // rejectLocalLiveStreamPrivilege on the default conf instance.
                        DialogFactory.showConfirmDialog(activity,
                                activity.getResources().getString(R.string.zm_on_request_local_livestream_privilege_received_alert_title_426839),
                                activity.getResources().getString(R.string.zm_on_request_local_livestream_privilege_received_alert_msg_426839,
                                        StringUtils.safeString(host.getScreenName()),
                                        param.getReqId()
                                ),
                                R.string.zm_on_request_local_livestream_privilege_received_alert_grant_btn_426839,
                                R.string.zm_on_request_local_livestream_privilege_received_alert_deny_btn_426839,
                                true,
                                (dialog, which) -> ConfInstMgr.getInstance().getDefaultConfInst().grantLocalLiveStreamPrivilege(param),
                                (dialog, which) -> ConfInstMgr.getInstance().getDefaultConfInst().rejectLocalLiveStreamPrivilege(param));

                    }
                });

        map.put(ZmConfUICmdType.ON_PBX_COMPLIANT_MEETING_CALL_STATUS_CHANGED,
                new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer status) {
                        FragmentActivity activity = getActivity();
                        if (status == null || activity == null) {
                            ErrorReporter.reportNullPointer("ON_PBX_COMPLIANT_MEETING_CALL_STATUS_CHANGED");
                            return;
                        }
                        // Any non-null status dismisses this tip; the status value itself is not
                        // read.
                        ZoomPhoneAudioTip.dismiss(activity.getSupportFragmentManager());
                    }
                });
        map.put(ZmConfUICmdType.ON_LOCAL_RECORD_PERMISSION_REQ_RECEIVED,
                new Observer<RecordPermissionRequest>() {
                    @Override
                    public void onChanged(RecordPermissionRequest request) {
                        FragmentActivity activity = getActivity();
                        if (request == null || activity == null) {
                            ErrorReporter.reportNullPointer("ON_LOCAL_RECORD_PERMISSION_REQ_RECEIVED");
                            return;
                        }
                        // The request is logged at error level and then handed to the shared
                        // RecordPermissionDialogMgr instance.
                        ZMLog.e("OnLocalRecord", request.toString());
                        RecordPermissionDialogMgr.getInstance().show(activity.getSupportFragmentManager(), request);
                    }
                });
        taskTracker.addConfUICmdObservers(activity, activity, map);
    }

    /**
     * Per-user command observers keyed by int codes and registered through addUserCmdObservers.
     */
    private void observeUserCommandsPrivate(@NonNull ZMActivity activity) {
        SparseArray<Observer> map = new SparseArray<>();
        map.put(78,
                new Observer<String>() {
                    @Override
                    public void onChanged(String userName) {
                        ZMActivity activity = getActivity();
                        if (userName == null || activity == null) {
                            ErrorReporter.reportNullPointer("CMD_VIDEO_PARTICIPANT_UNMUTE_LATE");
                            return;
                        }
                        // The user name fills the will-start-video-later message, which is shown
                        // as a long toast offset by the title model's top bar height. No toast is
                        // shown when that model is missing.
                        String message = activity.getString(
                                R.string.zm_msg_video_xxx_will_start_video_later,
                                userName);
                        ConfTopTitleModel topTitleModel = (ConfTopTitleModel) ConfViewModelMgr.getInstance().getViewModel(activity, ConfTopTitleModel.class.getName());
                        if (topTitleModel == null) {
                            return;
                        }
                        ZMToast.showToast(message, ZMToast.LENGTH_LONG, null, 0, topTitleModel.getControlBarInfo().getTopBarHeightOrZero());
                    }
                });
        map.put(96,
                new Observer<ShareSourceInfo>() {
                    @Override
                    public void onChanged(ShareSourceInfo shareSourceInfo) {
                        // A null ShareSourceInfo throws NullPointerException with the event tag as
                        // message. Only the user id is then used.
                        Objects.requireNonNull(shareSourceInfo, "CMD_USER_PROMPT_RECLAIM_HOST");
                        showSinkReclaimHost(shareSourceInfo.getUserId());
                    }
                });
        map.put(46, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo shareSourceInfo) {
                Objects.requireNonNull(shareSourceInfo, "CMD_USER_NAME_CHANGED");
                ZMLog.d(getScreenName(), "CMD_USER_NAME_CHANGED");
                AppUtils.logCallStack("CMD_USER_NAME_CHANGED");
                // Acts only when the changed user is the local user of the instance type carried
                // in the event. A tip appears when the stored temp screen name differs from the
                // user's current name, and the temp name is then reset to the empty string. For
                // example, temp A and current B give a tip and a reset; equal names give nothing.
                if (ConfHelper.isMyselfByInst(shareSourceInfo.getConfInstType(), shareSourceInfo.getUserId())) {
                    ZMActivity activity = getActivity();
                    CmmUser user = ConfInstMgr.getInstance().getCurrentConfInst().getUserById(shareSourceInfo.getUserId());
                    if (user == null || activity == null) {
                        return;
                    }
                    if (ConfHelper.isInSilentModeNow()) {
                        return;
                    }
                    if (!StringUtils.isSameString(ConfDataHelper.getInstance().getTempScreenName(), user.getScreenName())) {
                        String tip = activity.getString(R.string.zm_tip_title_name_is_changed_338890, StringUtils.safeString(user.getScreenName()));
                        PollingMessageArgs tipParams = new PollingMessageArgs.Builder(TipMessageType.TIP_CHANGE_NAME.name()).setTitle(tip).build();
                        InviteTipDisplay.show(activity.getSupportFragmentManager(), tipParams);
                        ConfDataHelper.getInstance().setTempScreenName("");
                    }
                }
            }
        });

        taskTracker.addUserCmdObservers(activity, activity, map);
    }

    private void showPendingRecordDialog(long userId) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The host-key progress dialog is closed before any launch dialog is shown, for every user
        // id, zero included.
        dismissProgressDialog();
        if (userId != 0) {
            LaunchDialogFragment.show(activity.getSupportFragmentManager());
        }
    }

    private void showSinkReclaimHost(long userId) {
        // The user id is only logged. ReclaimHostDialog receives just the fragment manager.
        ZMLog.i(getScreenName(), "sinkReclaimHost, userId=%d", userId);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        ReclaimHostDialog.showDialog(activity.getSupportFragmentManager());
    }

    private void requestCameraPermission() {
        Activity activity = getActivity();
        // A null activity also fails the instanceof test, so both a null activity and an activity
        // of the wrong type throw ClassCastException with the activity in its message.
        if (!(activity instanceof ZmBaseConfPermissionActivity)) {
            throw new ClassCastException(StringConcat.concat("activity =", activity));
        }

        ZmBaseConfPermissionActivity permissionActivity = (ZmBaseConfPermissionActivity) activity;
        // When camera permission is missing, it is requested with code 1015 and 500L as the last
        // argument. When it is already granted, the start-camera-failed alert is shown instead.
        if (!PermissionHelper.hasPermission(permissionActivity, Manifest.permission.CAMERA)) {
            permissionActivity.requestPermission(Manifest.permission.CAMERA, 1015, 500L);
        } else {
            AlertDialogHelper.showMessage(permissionActivity, R.string.zm_alert_start_camera_failed_title, R.string.zm_alert_start_camera_failed_msg);
        }
    }

    /**
     * 创建alert对话框
     */
    private void showAlertDialog(@NonNull AlertDialogData alertDialogData) {
        // Keeps at most one alert per type. The previous alert of this type is removed from the
        // map and dismissed if still showing; then a new dialog is created from the builder,
        // shown, and stored. For example, two POLLING_RETRIEVE_DOC_FAILED alerts in a row leave
        // only the second on screen. No activity check is made here; the builder carries its own
        // context.
        CustomAlertDialog customAlertDialog = alertDialogs.remove(alertDialogData.getType());
        if (customAlertDialog != null && customAlertDialog.isShowing()) {
            customAlertDialog.dismiss();
        }

        CustomAlertDialog alertDialog = alertDialogData.getBuilder().create();
        alertDialog.show();
        alertDialogs.put(alertDialogData.getType(), alertDialog);
    }

    private void showPollingFetchFailed(int pollId) {
        Activity activity = getActivity();
        if (activity == null) {
            ErrorReporter.reportNullPointer("showPollingReadDocFailed");
            return;
        }
        // The poll id is formatted into the failure message. The alert goes through
        // showAlertDialog, so a later failure replaces this one.
        String message = activity.getString(R.string.zm_polling_msg_failed_to_fetch_poll, pollId);
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(activity)
                .setMessage((CharSequence) message)
                .setCancelable(true)
                .setPositiveButton(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        showAlertDialog(new AlertDialogData(builder, ZmAlertDialogType.POLLING_RETRIEVE_DOC_FAILED));
    }

    private void dismissAlertDialog(final ZmAlertDialogType type) {
        // Removes the tracked alert of this type and dismisses it if it is showing. A type with no
        // tracked alert is a no-op.
        final CustomAlertDialog alertDialog = alertDialogs.remove(type);
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    private void showDialogFragment(@NonNull DialogRequest dialogRequest) {
        ZMActivity activity = getActivity();
        if (activity == null) {
            ErrorReporter.reportNullPointer("showDialogFragment");
            return;
        }
        ZmDialogFragmentType type = dialogRequest.getType();
        // The old dialog of this type is removed and dismissed before the type branches. An
        // unhandled type or an early return below therefore still leaves no tracked dialog of that
        // type.
        ZMDialogFragment oldDialog = dialogFragments.remove(type);
        if (oldDialog != null && oldDialog.isShowing()) {
            oldDialog.dismiss();
        }

        ZMDialogFragment dialogFragment = null;
        // Each handled type opens its dialog through its own helper. The returned fragment is
        // stored by the shared put at the end.
        if (type == ZmDialogFragmentType.RecordControl) {
            dialogFragment = RecordControlDialog.showDialog(activity.getSupportFragmentManager());
        } else if (type == ZmDialogFragmentType.LiveStreamDialog) {
            dialogFragment = HostCoHostChangeDialog.show(activity);
        } else if (type == ZmDialogFragmentType.LanguageInterpretationDialog) {
            // Language interpretation is shown but never tracked, so the method returns before the
            // map update.
            LanguageInterpretationFragment.show(activity);
            return;
        } else if (type == ZmDialogFragmentType.NDI_BROADCAST_STATUS_CHANGED) {
            dialogFragment = NdiBroadcastStatusDialog.show(activity);
        } else if (type == ZmDialogFragmentType.RECORDING_REMINDER_DIALOG) {
            // In silent mode no recording reminder is shown, and any earlier reminder has already
            // been dismissed above.
            if (ConfHelper.isInSilentModeNow()) {
                return;
            }
            oldDialog = dialogFragments.remove(type);
            if (oldDialog != null && oldDialog.isShowing()) {
                oldDialog.dismiss();
            }
            // The reminder is created, shown under its class name tag and stored here, then the
            // method returns, because this branch skips the shared put at the end.
            dialogFragment = RecordingReminderDialog.createDialog();
            dialogFragment.show(activity.getSupportFragmentManager(), RecordingReminderDialog.class.getName());
            dialogFragments.put(type, dialogFragment);
            return;
        } else if (type == ZmDialogFragmentType.ACR_REMINDER) {
            Object data = dialogRequest.getData();
            // ACR and ARCHIVE requests need a String payload and differ only in the tip type name
            // passed on. Non-String data, or a null result from showArchiveDialog, aborts without
            // storing anything.
            if (!(data instanceof String)) {
                return;
            }
            dialogFragment = ArchiveDisclaimerDialog.showArchiveDialog(activity,
                    TipMessageType.TIP_ZOOM_PHONE_ACR_DES.name(), (String) data);
            if (dialogFragment == null) {
                return;
            }
        } else if (type == ZmDialogFragmentType.ARCHIVE_REMINDER) {
            Object data = dialogRequest.getData();
            if (!(data instanceof String)) {
                return;
            }
            dialogFragment = ArchiveDisclaimerDialog.showArchiveDialog(activity,
                    TipMessageType.TIP_NORMAL_ARCHIVE_DES.name(), (String) data);
            if (dialogFragment == null) {
                return;
            }
        } else {
            // An unknown type does nothing beyond the dismissal made earlier.
            return;
        }
        dialogFragments.put(type, dialogFragment);

    }

    private void showCmrStartError() {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The start-error alert is built directly rather than through showAlertDialog, so it is
        // not tracked. It can be cancelled with the back key but not by touching outside it.
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(activity)
                .setTitle(R.string.zm_record_msg_start_cmr_error_5537)
                .setPositiveButton(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    /* do nothing */
                    }
                });
        CustomAlertDialog customAlertDialog = builder.create();
        customAlertDialog.setCancelable(true);
        customAlertDialog.setCanceledOnTouchOutside(false);
        customAlertDialog.show();
    }

    private void showAskStartVideoDialog(int messageResId) {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The dialog is built once, with no back-key cancel. While it is showing, a new request is
        // ignored; otherwise the existing dialog is shown again with the title it was built with.
        if (startVideoDialog == null) {
            startVideoDialog = new CustomAlertDialog.Builder(activity)
                    .setTitle(messageResId)
                    .setCancelable(false)
                    .setPositiveButton(R.string.zm_btn_start_my_video, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Starting video now unmutes video through the video view model, if
                            // that model is found.
                            VideoConfPipModel videoConfPipModel = (VideoConfPipModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), VideoConfModel.class.getName());
                            if (videoConfPipModel != null) {
                                videoConfPipModel.muteVideo(false);
                            }
                        }
                    })
                    .setNegativeButton(R.string.zm_btn_start_my_video_later,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Choosing later sends user command 78 with the value 0L to
                                    // the current conf instance.
                                    ConfInstMgr.getInstance().getCurrentConfInst().handleUserCmd(78, 0L);
                                }
                            })
                    .create();
        } else if (startVideoDialog.isShowing()) {
            return;
        }

        startVideoDialog.show();
    }

    /**
     * 展示非标注版本加入
     */
    private void showNonAnnotationJoined() {
        ZMActivity zmActivity = getActivity();
        if (zmActivity == null) {
            return;
        }

        // A new non-annotation alert is created and shown for each event and is not tracked in
        // alertDialogs.
        CustomAlertDialog nonAnnotationAlertDialog = new CustomAlertDialog.Builder(zmActivity)
                .setCancelable(true)
                .setMessage(R.string.zm_alert_non_annotation_joined)
                .setPositiveButton(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //do nothing.
                    }
                }).create();
        nonAnnotationAlertDialog.show();
    }

    /**
     * 展示 CallOut失败
     */
    private void showCallRoomFailDialog(final CallRoomFailInfo callRoomFailEvent) {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The join/leave waiting tip is dismissed before the call-out failure dialog is shown, so
        // the two never appear together.
        JoinLeaveWaitTip.dismiss(activity.getSupportFragmentManager());

        new CustomAlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(R.string.zm_sip_callout_failed_27110)
                .setMessage(R.string.zm_msg_call_back_103311)
                .setPositiveButton(R.string.zm_lbl_context_menu_call_back, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Call back first shows the waiting-to-join toast for the callee. It then
                        // builds a CallOutRequest from the callee's IP and the failure type, wraps
                        // it in ZmIpcData with 2, and sends it through
                        // ZmPtBroadCastReceiver.sendBroadcast with the application instance.
                        showInvitationSent(callRoomFailEvent.getCallee().getName());
                        CallOutRequest callOutRequest = new CallOutRequest(callRoomFailEvent.getCallee().getIp(), callRoomFailEvent.getType());
                        ZmPtBroadCastReceiver.sendBroadcast(VideoBoxApplication.getNonNullInstance(), new ZmIpcData(2, callOutRequest));
                    }
                })
                .setNegativeButton(R.string.zm_btn_cancel, null)
                .create().show();
    }

    private void showInvitationSent(final String userName) {
        final ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // A null or empty name shows nothing. Otherwise the toast's scene flag follows the scene
        // manager's special-scene state and its time is 0L. A missing scene model is reported and
        // no toast is shown.
        if (!StringUtils.isEmptyOrNull(userName)) {
            SceneConfModel controller = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(activity, SceneConfModel.class.getName());
            if (controller == null) {
                ErrorReporter.reportNullPointer("PT_INVITATION_SENT");
                return;
            }
            TipDialogHelper.showToast(activity.getSupportFragmentManager(), controller.getSceneManager().isInSpecialScene(),
                    activity.getString(R.string.zm_msg_conf_waiting_to_join, userName), false, 0L);
        }
    }

    private void onPtCommonEvent(CommonEventParam commonEventParam) {
        ZMLog.d(getScreenName(), "onPtCommonEvent ptCommonEventParam=%s ", commonEventParam.toString());
        // Events 1 and 2 both carry a serialized InvitationItem as content, and other events are
        // ignored. A parse failure is logged and leaves the item null; both show methods return on
        // a null item.
        switch (commonEventParam.getEvent()) {
            case 1:
                PTAppProtos.InvitationItem newIncomingCallItem = null;
                try {
                    newIncomingCallItem = PTAppProtos.InvitationItem.parseFrom(commonEventParam.getContent());
                } catch (InvalidProtocolBufferException e) {
                    ZMLog.e(getScreenName(), e, "parse InvitationItem failed!");
                }
                showIncomingCall(newIncomingCallItem);
                break;
            case 2:
                PTAppProtos.InvitationItem callDeclinedItem = null;
                try {
                    callDeclinedItem = PTAppProtos.InvitationItem.parseFrom(commonEventParam.getContent());
                } catch (InvalidProtocolBufferException e) {
                    ZMLog.e(getScreenName(), e, "parse InvitationItem failed!");
                }
                showCallDeclined(callDeclinedItem);
                break;
        }
    }

    private void showIncomingCall(PTAppProtos.InvitationItem invitationItem) {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (invitationItem == null) {
            return;
        }

        // An incoming-call event only dismisses the invitation dialog that matches the item's
        // meeting number; nothing is opened here.
        InvitationDialog.dismissForMeeting(activity, invitationItem.getMeetingNumber());
    }

    private void showCallDeclined(PTAppProtos.InvitationItem invitationItem) {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        if (invitationItem == null) {
            return;
        }
        SceneConfModel controller = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(activity, SceneConfModel.class.getName());
        if (controller == null) {
            ErrorReporter.reportNullPointer("onCallDeclined");
            return;
        }
        String name = invitationItem.getFromUserScreenName();
        if (!StringUtils.isEmptyOrNull(name)) {
            String tip;
            // A timed-out invitation uses the timeout message, and any other uses the
            // did-not-answer message. Both embed the caller's screen name and are shown with a
            // time of 3000L; an empty name shows nothing.
            if (invitationItem.getIsTimeOut()) {
                tip = activity.getString(R.string.zm_msg_xxx_is_timeout_decline_134181, name);
            } else {
                tip = activity.getString(R.string.zm_msg_xxx_did_not_answer_93541, name);
            }
            TipDialogHelper.showToast(activity.getSupportFragmentManager(), controller.getSceneManager().isInSpecialScene(), tip, false, 3000L);
        }
    }

    public void showVerifyHostKeyProgress() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Only one host-key progress dialog exists at a time; a call while one is tracked returns.
        if (verifyHostKeyDialog != null) {
            return;
        }
        verifyHostKeyDialog = new ProgressDialog(activity);
        // Cancelling with the back key clears the field, so the next call can create a new dialog.
        // Closing from code goes through dismissProgressDialog, which clears the field as well.
        verifyHostKeyDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                verifyHostKeyDialog = null;
            }
        });
        // requestWindowFeature must be called before show, because window features cannot change
        // once the dialog's content is set.
        verifyHostKeyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        verifyHostKeyDialog.setMessage(activity.getString(R.string.zm_msg_verifying_hostkey));
        verifyHostKeyDialog.setCanceledOnTouchOutside(false);
        verifyHostKeyDialog.setCancelable(true);
        verifyHostKeyDialog.show();
    }

    private void checkArchiveStatus(boolean isOriginalHost, long onClause) {
        final ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        TipDialogHelper.hasTip(fragmentManager, TipMessageType.TIP_ARCHIVE_DES.name());
        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confStatus != null) {
            // The failure dialog appears only when archiving has failed and either
            // isMeetingChatDisabledByArchivingFailed is true for this timestamp or the user is not
            // the original host. For example, an original host with that check false sees nothing,
            // while a non-host sees the dialog for any archiving failure.
            if (confStatus.isMeetingArchivingFailed()) {
                boolean isFailedToUploadToOBS = MeetingUtils.isMeetingChatDisabledByArchivingFailed(confStatus, onClause);
                if (isFailedToUploadToOBS || !isOriginalHost) {
                    String archivingFileName = MeetingUtils.getArchiveDescription(activity, confStatus, onClause, false);
                    ArchiveFailedDialog.show(activity, onClause, isFailedToUploadToOBS, archivingFileName);
                }
            }
        }
    }

    private void onHostBindTelNotification(final HostBindTelEvent event) {
        final ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Both the operating user and the bound user are wrapped from handles carried by the
        // event.
        CmmUser operateUser = new CmmUser(event.getHandleOperateUser());
        CmmUser boundUser = new CmmUser(event.getHandleBoundUser());
        String msg = "";
        String tipType = "";
        // A tip appears only when the bound user is the local user, checked with instance type 1.
        // The bind flag and the operator's role select one of four tips, and the host check runs
        // before the co-host check. If the operator is neither, msg stays empty and nothing is
        // shown. For example, a bind by a co-host gives the merged-by-co-host tip with that
        // co-host's name.
        if (ConfHelper.isMyselfByInst(1, boundUser.getNodeId())) {
            if (event.isBind() && operateUser.isHost()) {
                tipType = TipMessageType.TIP_AUDIO_MERGED_BY_HOST.name();
                msg = activity.getString(R.string.zm_msg_audio_merged_by_host_116180);
            } else if (event.isBind() && operateUser.isCoHost()) {
                tipType = TipMessageType.TIP_AUDIO_MERGED_BY_COHOST.name();
                msg = activity.getString(R.string.zm_msg_audio_merged_by_cohost_116180, operateUser.getScreenName());
            } else if (!event.isBind() && operateUser.isHost()) {
                tipType = TipMessageType.TIP_AUDIO_SEPARATED_BY_HOST.name();
                msg = activity.getString(R.string.zm_msg_audio_separate_by_host_116180);
            } else if (!event.isBind() && operateUser.isCoHost()) {
                tipType = TipMessageType.TIP_AUDIO_SEPARATED_BY_COHOST.name();
                msg = activity.getString(R.string.zm_msg_audio_separate_by_cohost_116180, operateUser.getScreenName());
            }
            // The tip is skipped when AudioTipBase already reports a tip of the chosen type as
            // shown.
            if (!"".equals(msg) && !AudioTipBase.isTipShown(tipType)) {
                PollingMessageArgs tipParams = new PollingMessageArgs.Builder(tipType).setMessage(msg).build();
                InviteTipDisplay.show(activity.getSupportFragmentManager(), tipParams);
            }
        }
    }

    private void showPayerReminderDialog(boolean isEndMeeting) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // A new PayerReminderDialog is created for each call with isEndMeeting and shown under its
        // class name tag.
        PayerReminderDialog payerReminderDialog = PayerReminderDialog.newInstance(isEndMeeting);
        payerReminderDialog.show(activity.getSupportFragmentManager(), PayerReminderDialog.class.getName());
    }

    private void showMeetingUpgradedDialog(boolean isOriginalHost) {
        ZMLog.i(getScreenName(), "onConfMeetingUpgraded isOriginalHost=%b", isOriginalHost);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm == null) {
            return;
        }

        // The free-meeting limit, pay reminder and upgrade dialogs are all dismissed before the
        // result dialog is shown.
        FreeMeetingLimitDialog.dismissIfShowing(fm);
        PayRemindDialog.dismiss(fm);
        UpgradeFreeMeetingDialog.dismissDialog(fm);

        ZMDialogFragment dialogFragment;
        String tag;
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        // An upgradable free meeting in the conf context takes priority and gives the
        // upgrade-success message. Otherwise the original host gets the paid-meeting reminder and
        // everyone else the host-paid reminder. Every choice uses the same title and its own
        // fragment tag.
        if (confContext != null && confContext.canUpgradeThisFreeMeeting()) {
            dialogFragment = ConfDialogFactory.newInstance(R.string.zm_msg_upgrade_free_meeting_success_15609, R.string.zm_msg_host_paid_title);
            tag = "SimpleMessageDialog.msg_conf_free_meeting_start_reminder";
        } else if (isOriginalHost) {
            dialogFragment = ConfDialogFactory.newInstance(R.string.zm_msg_conf_paid_meeting_start_reminder, R.string.zm_msg_host_paid_title);
            tag = "SimpleMessageDialog.msg_conf_paid_meeting_start_reminder";
        } else {
            dialogFragment = ConfDialogFactory.newInstance(R.string.zm_msg_conf_host_paid_reminder, R.string.zm_msg_host_paid_title);
            tag = "SimpleMessageDialog.msg_conf_host_paid_reminder";
        }
        dialogFragment.show(fm, tag);
    }

    private void onRemoteAdminStatus(boolean isShowTips) {
        CmmUser myself = CmmUserProvider.getMyself2();
        // Silent mode suppresses all admin feedback, and it is checked before the activity lookup.
        final boolean isInSilentMode = myself != null && myself.inSilentMode();
        if (isInSilentMode) {
            return;
        }
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        IDefaultConfStatus defaultConfStatus2 = ConfInstMgr.getInstance().getDefaultConfStatus();
        // A missing conf status counts as no remote admin present.
        boolean isRemoteAdminExist = defaultConfStatus2 != null ? defaultConfStatus2.isRemoteAdminExisting() : false;
        if (isRemoteAdminExist) {
            RemoteRoleDialog.showDialog(activity.getSupportFragmentManager(), "admin");
        } else {
            // With isShowTips, the admin dialog is dismissed and the admin-left tip is shown,
            // unless that tip is already shown or the user is in GR. The only caller passes true.
            if (isShowTips) {
                RemoteRoleDialog.dismiss(activity.getSupportFragmentManager(), "admin");
                if (!AudioTipBase.isTipShown(TipMessageType.TIP_REMOTE_ADMIN_LEFT.name()) && !GRMgr.getInstance().isInGR()) {
                    PollingMessageArgs tipParams = new PollingMessageArgs.Builder(TipMessageType.TIP_REMOTE_ADMIN_LEFT.name())
                            .setMessage(activity.getString(R.string.zm_msg_meeting_remote_admin_leave_113385)).build();
                    InviteTipDisplay.show(activity.getSupportFragmentManager(), tipParams);
                }
            }
        }
    }


    private void showAssistantAdminStatus() {
        // The status is read before the activity and silent-mode checks. A missing status counts
        // as no assistant admin present.
        IDefaultConfStatus defaultConfStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        boolean isAssistantAdminExist = defaultConfStatus != null ? defaultConfStatus.isAssistantAdminExisting() : false;
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        CmmUser myself = CmmUserProvider.getMyself2();
        final boolean isInSilentMode = myself != null && myself.inSilentMode();
        if (isInSilentMode) {
            return;
        }
        if (isAssistantAdminExist) {
            RemoteRoleDialog.showDialog(activity.getSupportFragmentManager(), "assistant");
        } else {
            // There is no isShowTips flag here: when no assistant admin exists, the assistant
            // dialog is always dismissed and the assistant-left tip offered, under the same
            // already-shown and GR guards.
            RemoteRoleDialog.dismiss(activity.getSupportFragmentManager(), "assistant");
            if (!AudioTipBase.isTipShown(TipMessageType.TIP_ASSISTANT_LEFT.name()) && !GRMgr.getInstance().isInGR()) {
                PollingMessageArgs tipParams = new PollingMessageArgs.Builder(TipMessageType.TIP_ASSISTANT_LEFT.name())
                        .setMessage(activity.getString(R.string.zm_remote_assistant_leave_304234)).build();
                InviteTipDisplay.show(activity.getSupportFragmentManager(), tipParams);
            }
        }
    }

    /**
     * General conference live-data observers keyed by ZmConfLiveDataType and registered through
     * addConfLiveDataObservers.
     */
    private void observeConfLiveData(@NonNull ZMActivity activity) {
        HashMap<ZmConfLiveDataType, Observer> map = new HashMap<>();
        map.put(ZmConfLiveDataType.MY_VIDEO_STARTED, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean myVideoStarted) {
                final ZMActivity activity = getActivity();
                if (myVideoStarted == null || activity == null) {
                    ErrorReporter.reportNullPointer("MY_VIDEO_STARTED");
                    return;
                }
                // Any change to the own-video-started flag, true or false, refreshes the display
                // with the argument 1.
                DisplayModeUtils.refreshDisplay(activity, 1);
            }
        });
        map.put(ZmConfLiveDataType.ON_CONF_VIEW_MODE_CHANGED, new Observer<ZmConfViewMode>() {
            @Override
            public void onChanged(ZmConfViewMode zmConfViewMode) {
                final ZMActivity activity = getActivity();
                if (zmConfViewMode == null || activity == null) {
                    ErrorReporter.reportNullPointer("ON_CONF_VIEW_MODE_CHANGED");
                    return;
                }
                onViewModeChanged(zmConfViewMode);
            }
        });
        map.put(ZmConfLiveDataType.DISMISS_TEMP_TIPS,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean value) {
                        final ZMActivity activity = getActivity();
                        if (value == null || activity == null) {
                            ErrorReporter.reportNullPointer("DISMISS_TEMP_TIPS");
                            return;
                        }
                        dismissTempTips();
                    }
                });
        taskTracker.addConfLiveDataObservers(activity, activity, map);
    }

    private void onViewModeChanged(ZmConfViewMode mode) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Entering SILENT_VIEW closes four kinds of dialog. The unable-to-record and start-video
        // dialogs are dismissed and set to null so they are rebuilt later. The recording reminder
        // is removed from the map and dismissed, and CannotStartVideoDialog is dismissed if
        // showing. Any other mode changes nothing.
        if (mode == ZmConfViewMode.SILENT_VIEW) {
            if (unableRecordDialog != null && unableRecordDialog.isShowing()) {
                unableRecordDialog.dismiss();
                unableRecordDialog = null;
            }
            ZMDialogFragment recordingReminderDialog = dialogFragments.remove(ZmDialogFragmentType.RECORDING_REMINDER_DIALOG);
            if (recordingReminderDialog != null && recordingReminderDialog.isShowing()) {
                recordingReminderDialog.dismiss();
            }
            if (startVideoDialog != null && startVideoDialog.isShowing()) {
                startVideoDialog.dismiss();
                startVideoDialog = null;
            }
            CannotStartVideoDialog.dismissIfShowing(activity.getSupportFragmentManager());
        }
    }

    private void dismissTempTips() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Passes the activity's fragment manager to ZmCommonShareUtils, which dismisses the
        // temporary tips.
        ZmCommonShareUtils.dismissTempTips(activity.getSupportFragmentManager());
    }

    private void dismissProgressDialog() {
        // Returns when no progress dialog is tracked. Otherwise it dismisses the dialog and clears
        // the field so showVerifyHostKeyProgress can build a new one.
        if (verifyHostKeyDialog == null) {
            return;
        }
        verifyHostKeyDialog.dismiss();
        verifyHostKeyDialog = null;
    }

    /**
     * Scene observers keyed by ZmSceneLiveDataType and registered through addSceneObservers.
     */
    private void observeSceneCommands(ZMActivity activity) {
        HashMap<ZmSceneLiveDataType, Observer> map = new HashMap<>();
        map.put(ZmSceneLiveDataType.ON_SCENE_CHANGING,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        if (aBoolean == null) {
                            ErrorReporter.reportNullPointer("ON_SCENE_CHANGING");
                            return;
                        }
                        SceneConfModel controller = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), SceneConfModel.class.getName());
                        if (controller == null) {
                            ErrorReporter.reportNullPointer("ON_SCENE_CHANGING");
                            return;
                        }
                        SceneState state = controller.getSceneManager();
                        ZmSceneUIInfo expectScene = state.getExpectScene();
                        // The bandwidth-limit alert is closed when the current scene is special,
                        // or when the scene being switched to is non-null and special. Because &&
                        // binds tighter than ||, a null expected scene falls back to the
                        // current-scene check alone.
                        if (state.isInSpecialScene() || expectScene != null && expectScene.isSpecialScene()) {
                            dismissAlertDialog(ZmAlertDialogType.BANDWIDTH_LIMIT_DISABLE_VIDEO);
                        }
                    }
                });
        taskTracker.addSceneObservers(activity, activity, map);
    }

    private void showUnableToRecord() {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The alert is built once, with a vertical option style, a single OK button and no
        // back-key cancel. Later calls show the same dialog unless it is already showing.
        if (unableRecordDialog == null) {
            unableRecordDialog = new CustomAlertDialog.Builder(activity)
                    .setVerticalOptionStyle(true)
                    .setMessage(R.string.zm_msg_unable_to_record_114474)
                    .setTitle(R.string.zm_title_unable_to_record_114474)
                    .setCancelable(false)
                    .setPositiveButton(R.string.zm_btn_ok, null)
                    .create();
        } else if (unableRecordDialog.isShowing()) {
            return;
        }

        unableRecordDialog.show();
    }

    private void onWebinarRegisterNeeded(boolean canRegister) {
        // In the meeting overlay nothing is shown at all. Otherwise canRegister false opens the
        // register dialog. A conf context with neither conference nor app sign-in opens the
        // sign-in prompt, and every other case opens the register fragment. A missing conf context
        // skips the sign-in check.
        if (FoldableConfHelper.getInstance().isInMeetingOverlay()) {
            ZMLog.i(getScreenName(), "isShowWebinarRegisterDialog false");
            return;
        }
        if (!canRegister) {
            showWebinarRegisterDialog();
            return;
        }
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext != null && !confContext.isConfUserLogin() && !confContext.isPTLogin()) {
            SignInPromptHelper.show(activity);
            return;
        }
        showWebinarRegisterFragment();
    }

    private void showWebinarRegisterFragment() {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        // A new RegisterPromptDialog is shown for each call, tagged with its class name.
        RegisterPromptDialog dialog = new RegisterPromptDialog();
        dialog.show(fragmentManager, RegisterPromptDialog.class.getName());
    }

    private void showWebinarRegisterDialog() {
        // Logs the call stack, which records every path that reaches this dialog.
        AppUtils.logCallStack("showWebinarRegisterDialog");
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        // Name and email come from the conf context first. An empty or missing value falls back to
        // the stored preferences screen_name and email, and to an empty string when those are
        // unset. For example, an empty context name with a stored preference name uses the
        // preference name.
        String myScreenName = null;
        String myEmail = null;
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext != null) {
            myScreenName = confContext.getMyScreenName();
            myEmail = confContext.getMyEmail();
        }
        if (StringUtils.isEmptyOrNull(myScreenName)) {
            myScreenName = PreferenceUtil.readStringValue("screen_name", "");
        }
        if (StringUtils.isEmptyOrNull(myEmail)) {
            myEmail = PreferenceUtil.readStringValue("email", "");
        }
        WebinarRegisterDialog.show(fragmentManager, myScreenName, myEmail);
    }
}
