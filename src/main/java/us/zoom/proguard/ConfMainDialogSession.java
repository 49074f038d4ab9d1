/*
 * Shows, replaces and dismisses the conference's dialogs and alert dialogs in response to UI
 * commands and inner messages, tracking each open one by type in the inherited dialogFragments and
 * alertDialogs maps. The constructor fills the inherited uiCmdTypes and innerMsgTypes lists;
 * onContextGroupSessionChanged hands them to the two nodes and onActivityDestroy hands them back.
 * handleUICommand and handleInnerMsg then branch on the event type: some dialogs are shown at
 * once, and others are queued on the activity's EventTaskManager as named EventActions that build
 * the dialog against the UI element they are later run with. Before a dialog is shown, any earlier
 * one tracked under the same key is removed and dismissed if showing, so each key maps to at most
 * one dialog.
 */
package us.zoom.proguard;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.belrozo.videobox.confapp.CustomizeInfo;
import com.belrozo.videobox.confapp.RecordMgr;
import com.belrozo.videobox.conference.model.data.ZmConfViewMode;
import com.belrozo.videobox.conference.context.ZmContextGroupSessionType;
import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.model.ZmDialogFragmentType;
import com.belrozo.videobox.conference.model.message.ZmAlertDialogType;
import com.belrozo.videobox.conference.model.message.ZmConfInnerMsgType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Holds no state of its own beyond the inherited lists, maps and activity reference; every handler
 * reads activity and the two maps, so they all act on the current activity's dialogs.
 */
public class ConfMainDialogSession extends ConfEventHandler {
    private final static String TAG = "ZmConfMainDialogSession";

    public ConfMainDialogSession(@NonNull ConfUiEventsNode uiEventsNode, @NonNull ConfInnerMsgNode innerMsgNode) {
        // The lists filled below are the ones passed to the nodes when the session group changes
        // and again on destroy; a type missing here is not passed to either node.
        super(uiEventsNode, innerMsgNode);
        // add commands + msg
        uiCmdTypes.add(ZmConfUICmdType.JB_CONFIRM_VERIFY_MEETING_INFO);
        uiCmdTypes.add(ZmConfUICmdType.JB_CONFIRM_MULTI_VANITY_URLS);
        uiCmdTypes.add(ZmConfUICmdType.JB_CONFIRM_UNRELIABLE_VANITY_URL);
        uiCmdTypes.add(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED);
        uiCmdTypes.add(ZmConfUICmdType.ON_UI_JOIN_LEAVE_BACKSTAGE_RESULT);
        uiCmdTypes.add(ZmConfUICmdType.ON_UI_JOIN_LEAVE_NEWBO_RESULT);
        uiCmdTypes.add(ZmConfUICmdType.USER_STATUS_CHANGED);

        innerMsgTypes.add(ZmConfInnerMsgType.MODE_VIEW_CHANGED);
        innerMsgTypes.add(ZmConfInnerMsgType.SWITCH_TO_OR_OUT_DRIVER_MODE);

    }

    @Override
    public void onContextGroupSessionChanged(@NonNull ZMActivity activity, @NonNull ZmContextGroupSessionType sessionType) {
        // When the session group changes, this session registers its commands and messages (the
        // nodes' onCmdsDisabled and onMessagesRemoved add, as their bodies and logs say); they are
        // removed on destroy.
        super.onContextGroupSessionChanged(activity, sessionType);
        // Each null node is reported by name and skipped, so registration with the other node
        // still happens.
        if (uiEventsNode != null) {
            uiEventsNode.onCmdsDisabled(this, uiCmdTypes);
        } else {
            ErrorReporter.reportNullPointer("addConfUICommands");
        }
        if (innerMsgNode != null) {
            innerMsgNode.onMessagesRemoved(this, innerMsgTypes);
        } else {
            ErrorReporter.reportNullPointer("addConfInnerMsgTypes");
        }
    }

    @Override
    public void onActivityDestroy(@NonNull ZMActivity activity) {
        // Removes the command and message lists from both nodes (onCmdsEnabled and
        // onMessagesAdded remove).
        super.onActivityDestroy(activity);
        // Uses the same uiCmdTypes and innerMsgTypes lists as registration, so both calls pass
        // identical sets.
        if (uiEventsNode != null) {
            uiEventsNode.onCmdsEnabled(this, uiCmdTypes);
        } else {
            ErrorReporter.reportNullPointer("removeConfUICommands");
        }
        if (innerMsgNode != null) {
            innerMsgNode.onMessagesAdded(this, innerMsgTypes);
        } else {
            ErrorReporter.reportNullPointer("removeConfInnerMsgTypes");
        }
    }

    @Override
    public <T> boolean handleInnerMsg(@NonNull ConfInnerMsg<T> innerMsg) {
        // Logs every inner message before dispatch, including the types this class passes on to
        // the superclass.
        ZMLog.d(this.getClass().getName(), "handleInnerMsg cmd=%s mActivity=" + activity, innerMsg.toString());
        ZmConfInnerMsgType type = innerMsg.getMsgType();
        T data = innerMsg.getData();
        if (type == ZmConfInnerMsgType.SHOW_ALERT_DIALOG) {
            if (data instanceof AlertDialogData) {
                showAlertDialog((AlertDialogData) data);
            }
            // Returns true even when the data is not AlertDialogData, so the message counts as
            // handled without a dialog being shown.
            return true;
        } else if (type == ZmConfInnerMsgType.SHOW_DIALOG_FRAGMENT) {
            // Returning false here reports the message as unhandled while there is no active
            // activity, and no tracked dialog is touched.
            if (activity == null || !activity.isActive()) {
                return false;
            }
            if (data instanceof ZmDialogFragmentType) {
                ZmDialogFragmentType typeData = (ZmDialogFragmentType) data;
                // Any dialog already tracked for this type is taken out of the map first; for
                // types with no branch below, this dismissal is all that happens before returning
                // true.
                ZMDialogFragment dlg = dialogFragments.remove(typeData);
                if (dlg != null) {
                    if (dlg.isShowing()) {
                        dlg.dismiss();
                    }
                }
                if(typeData == ZmDialogFragmentType.RecordControl) {
                    dlg = RecordControlDialog.showDialog(activity.getSupportFragmentManager());
                } else if (typeData == ZmDialogFragmentType.LiveStreamDialog) {
                    dlg = HostCoHostChangeDialog.show(activity);
                } else  if (typeData == ZmDialogFragmentType.LanguageInterpretationDialog) {
                    // The language interpretation fragment is shown but never stored, so a later
                    // message of this type has no tracked instance to dismiss.
                    LanguageInterpretationFragment.show(activity);
                    return true;
                } else if (typeData == ZmDialogFragmentType.NDI_BROADCAST_STATUS_CHANGED) {
                    dlg = NdiBroadcastStatusDialog.show(activity);
                } else {
                    return true;
                }
                // Stores whatever the show call returned under the requested type so a later
                // message or onUserStatusChanged can find and dismiss it.
                dialogFragments.put(typeData, dlg);
            }
            return true;
        } else if (type == ZmConfInnerMsgType.MODE_VIEW_CHANGED) {
            // Only the switch to SILENT_VIEW closes the recording reminder; any other view mode
            // leaves it open. This matches showRecordingReminder, which refuses to open while in
            // silent mode.
            if (data instanceof ZmConfViewMode && (data == ZmConfViewMode.SILENT_VIEW)) {
                ZMDialogFragment dlg = dialogFragments.remove(ZmDialogFragmentType.RECORDING_REMINDER_DIALOG);
                if (dlg != null) {
                    if (dlg.isShowing()) {
                        dlg.dismiss();
                    }
                }
            }
            return true;
        } else if (type == ZmConfInnerMsgType.SWITCH_TO_OR_OUT_DRIVER_MODE) {
            // Driver mode changes in either direction close the bandwidth-limit alert and drop it
            // from alertDialogs.
            dismissAlertDialog(ZmAlertDialogType.BANDWIDTH_LIMIT_DISABLE_VIDEO);
            return true;
        }
        return super.handleInnerMsg(innerMsg);
    }

    private void dismissAlertDialog(ZmAlertDialogType type) {
        // The entry is removed even when the dialog is no longer showing, so a stale reference
        // does not stay in the map.
        CustomAlertDialog dialog = alertDialogs.remove(type);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void showAlertDialog(@NonNull AlertDialogData data) {
        // Replaces the alert of the same type: the old one is dismissed if visible, then a fresh
        // dialog is created from the builder, shown and recorded. Alerts of other types stay open.
        CustomAlertDialog dialog = alertDialogs.remove(data.getType());
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = data.getBuilder().create();
        dialog.show();
        alertDialogs.put(data.getType(), dialog);
    }

    /**
     * Runs on the instance registered as the Dialog session for the activity; it is reached
     * through requestRecordingReminder's queued action.
     */
    private void showRecordingReminder() {
        if (activity == null || !activity.isActive()) {
            return;
        }

        // The reminder is never opened in silent mode; the MODE_VIEW_CHANGED branch closes one
        // that is already open when SILENT_VIEW begins.
        if (ConfHelper.isInSilentModeNow()) {
            return;
        }

        ZMDialogFragment dlg = dialogFragments.remove(ZmDialogFragmentType.RECORDING_REMINDER_DIALOG);
        if (dlg != null) {
            if (dlg.isShowing()) {
                dlg.dismiss();
            }
        }
        dlg = RecordingReminderDialog.createDialog();
        // The fragment tag is the dialog class name; the map entry, not the tag, is what later
        // code uses to find and dismiss it.
        dlg.show(activity.getSupportFragmentManager(), RecordingReminderDialog.class.getName());
        dialogFragments.put(ZmDialogFragmentType.RECORDING_REMINDER_DIALOG, dlg);
    }

    private void showCmrStartTimeoutDialog() {
        if (activity == null) {
            return;
        }
        EventTaskManager taskManager = activity.getNonNullEventTaskManagerOrThrowException();
        // The dialog is not built now. It is built when the manager runs the action, using the
        // element it is run with rather than the activity captured here.
        taskManager.push("sinkCMRStartTimeOut", new EventAction("sinkCMRStartTimeOut") {

            @Override
            public void run(IUIElement element) {
                if (element instanceof ZMActivity) {
                    // The OK button's listener has an empty body, so the button runs no code of
                    // its own.
                    CustomAlertDialog.Builder startCmrTimeoutDialogBuilder = new CustomAlertDialog.Builder((ZMActivity) element)
                            .setTitle(R.string.zm_record_msg_start_cmr_timeout)
                            .setPositiveButtonRes(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                                       @Override
                                       public void onClick(DialogInterface di, int i) {
                                        }
                                     }
                            )
                            .setCancelable(true);
                    // Dismiss current alert dialog before show new dialog
                    showAlertDialog(new AlertDialogData(startCmrTimeoutDialogBuilder, ZmAlertDialogType.CMR_TIMEOUT_MESSAGE));
                } else {
                    ErrorReporter.reportNullPointer("ZmConfMainDialogSession sinkCMRStartTimeOut");
                }
            }
        });
    }

    private void requestRecordingReminder() {
        ZMLog.i(TAG, "sinkReminderRecording");
        if (activity == null) {
            return;
        }
        EventTaskManager taskManager = activity.getNonNullEventTaskManagerOrThrowException();
        // Pushed with an extra false argument, unlike the other actions in this class, which use
        // the two-argument push.
        taskManager.push("sinkReminderRecording", new EventAction("sinkReminderRecording") {

            @Override
            public void run(IUIElement element) {
                if (element instanceof ZMActivity) {
                    ZMActivity act = (ZMActivity) element;
                    // Looks up the Dialog session registered for the activity the action runs
                    // with, and calls showRecordingReminder on that session rather than on the
                    // instance that queued the action.
                    InConfActivityHandler  sessionNodeObj = ContextGroupSessionManager.getInstance().getUISessionNode(act, ZmUISessionType.Dialog);
                    if (sessionNodeObj instanceof ConfMainDialogSession) {
                        ConfMainDialogSession session = (ConfMainDialogSession)sessionNodeObj;
                        session.showRecordingReminder();
                    } else {
                        // A non-ZMActivity element is skipped silently; only a missing or
                        // different session node is reported.
                        ErrorReporter.reportNullPointer("ZmConfMainDialogSession sinkReminderRecording");
                    }
                }
            }
        }, false);
    }

    @Override
    public <T> boolean handleUICommand(@NonNull ConfUICmd<T> cmd) {
        ZMLog.d(this.getClass().getName(), "handleUICommand cmd=%s mActivity=" + activity, cmd.toString());
        // With no activity, every command, including ones the superclass might handle, returns
        // false without being passed on.
        if (activity == null) {
            return false;
        }
        ZmConfUICmdType type = cmd.getTypeInfo().getType();
        T data = cmd.getData();
        // The three join-confirmation commands are queued rather than shown directly; each returns
        // true once its action is pushed, before the dialog exists.
        if (type == ZmConfUICmdType.JB_CONFIRM_VERIFY_MEETING_INFO) {
            EventTaskManager taskManager = activity.getNonNullEventTaskManagerOrThrowException();
            taskManager.push("sinkJoinConfVerifyMeetingInfo", new EventAction("sinkJoinConfVerifyMeetingInfo") {

                @Override
                public void run(IUIElement element) {
                    if (element instanceof ZMActivity) {
                        VerifyPhoneDialog.show26((ZMActivity) element);
                    }
                }
            });
            return true;
        } else if (type == ZmConfUICmdType.JB_CONFIRM_MULTI_VANITY_URLS) {
            EventTaskManager taskManager = activity.getNonNullEventTaskManagerOrThrowException();
            taskManager.push("sinkJoinConfConfirmMultiVanityURLs", new EventAction("sinkJoinConfConfirmMultiVanityURLs") {

                @Override
                public void run(IUIElement element) {
                    if (element instanceof ZMActivity) {
                        SelectPersonalLinkToJoinDialog.show(((ZMActivity) element).getSupportFragmentManager());
                    } else {
                        ErrorReporter.reportNullPointer("ZmConfMainDialogSession JB_CONFIRM_MULTI_VANITY_URLS");
                    }
                }
            });
            return true;
        } else if (type == ZmConfUICmdType.JB_CONFIRM_UNRELIABLE_VANITY_URL) {
            EventTaskManager taskManager = activity.getNonNullEventTaskManagerOrThrowException();
            taskManager.push("sinkJoinConfConfirmUnreliableVanityURL", new EventAction("sinkJoinConfConfirmUnreliableVanityURL") {

                @Override
                public void run(IUIElement element) {
                    if (element instanceof ZMActivity) {
                        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
                        // With no default conference context the confirmation dialog is skipped,
                        // and no error is reported.
                        if (confContext == null){
                            return;
                        }
                        CustomizeInfo info = confContext.getJoinMeetingConfirmInfo();
                        CustomizeInfoDialog.show(((ZMActivity) element).getSupportFragmentManager(), info);
                    } else {
                        ErrorReporter.reportNullPointer("ZmConfMainDialogSession JB_CONFIRM_UNRELIABLE_VANITY_URL");
                    }
                }
            });
            return true;
        } else  if (type == ZmConfUICmdType.CONF_CMD_STATUS_CHANGED) {
            if (data instanceof ConfStatusEvent) {
                ConfStatusEvent event = (ConfStatusEvent)data;
                // Only status 93 (recording reminder) and status 52 (CMR start timeout dialog) are
                // handled and return true; any other status, or data that is not a
                // ConfStatusEvent, falls through to the superclass.
                int status = event.getStatus();
                if (status == 93) {
                    requestRecordingReminder();
                    return true;
                } else if (status == 52) {
                    showCmrStartTimeoutDialog();
                    return true;
                }
            }
        } else if (type == ZmConfUICmdType.ON_UI_JOIN_LEAVE_BACKSTAGE_RESULT) {
            if (data instanceof MoveGrResultInfo) {
                MoveGrResultInfo info = (MoveGrResultInfo)data;
                // The reminder is requested only when a leave (not a join) succeeded and the
                // record manager is present and says the recording disclaimer is needed. In every
                // case the command still goes on to the superclass.
                if (!info.isJoin()) {
                    if (info.isSuccess()) {
                        RecordMgr recordMgr = RecordMgrHelper.getRecordMgr2();
                        if (recordMgr != null && recordMgr.needPromptRecordingDisclaimer()) {
                            requestRecordingReminder();
                        }
                    }
                }
            }
        }
        // Commands that are registered but have no branch here, such as
        // ON_UI_JOIN_LEAVE_NEWBO_RESULT and USER_STATUS_CHANGED, reach this call.
        return super.handleUICommand(cmd);
    }

    @Override
    public boolean onUserStatusChanged(int confInstType, int cmd, long userId, int userAction) {
        ZMLog.d(this.getClass().getName(),
                "onUserStatusChanged cmd=%d"
                        + " userId=%d"
                        + " userAction=%d",
                cmd, userId, userAction);
        // For cmd 1 the record control and live stream dialogs are removed from the map and
        // dismissed if showing; other cmd values change no dialogs.
        if (cmd == 1) {
            // containsKey is checked before remove, and the removed value is still null-checked
            // because the map can hold a null dialog for a key.
            if (dialogFragments.containsKey(ZmDialogFragmentType.RecordControl)) {
                ZMDialogFragment dlg = dialogFragments.remove(ZmDialogFragmentType.RecordControl);
                if (dlg != null) {
                    if (dlg.isShowing()) {
                        dlg.dismiss();
                    }
                }
            }

            if (dialogFragments.containsKey(ZmDialogFragmentType.LiveStreamDialog)) {
                ZMDialogFragment dlg = dialogFragments.remove(ZmDialogFragmentType.LiveStreamDialog);
                if (dlg != null) {
                    if (dlg.isShowing()) {
                        dlg.dismiss();
                    }
                }
            }
        }
        // Always passes the event on, whether or not dialogs were closed.
        return super.onUserStatusChanged(confInstType, cmd, userId, userAction);
    }
}
