/*
 * Prompts the user to save annotations, using static state that outlives any one dialog instance.
 * showDialogIfNeeded decides whether to prompt, showDialog starts the countdown and marks the
 * prompt active, and onSaveChoice applies the answer by dispatching a save command and notifying
 * the main session. While the view exists, DialogUIHandler receives three conference UI commands
 * and turns them into queued actions. Those actions dismiss the dialog, refresh the countdown
 * title, or close the dialog when the active share moves. resetDialogState returns the static
 * fields to their starting values.
 */
package us.zoom.proguard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.meeting.share.ZmShareMultiInstHelper;
import com.belrozo.videobox.conference.context.ZmUISessionType;
import com.belrozo.videobox.conference.model.message.ZmConfInnerMsgType;
import com.belrozo.videobox.conference.model.message.ZmConfNativeMsgType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.uicommon.activity.ZMActivity;

public class SaveAnnotationsDialog extends SaveAnnotationsBaseDialog {

    private static final String TAG = "ZmSaveAnnotationsDialog";

    /**
     * These are the UI command types the dialog subscribes to while its view exists; the same set
     * is passed both to add and to remove the registration.
     */
    private static final HashSet<ZmConfUICmdType> uiCommands;

    static {
        uiCommands = new HashSet<>();
        uiCommands.add(ZmConfUICmdType.UPDATE_SAVE_ANNOTATIONS_DIALOG);
        uiCommands.add(ZmConfUICmdType.DISMISS_SAVE_ANNOTATIONS_DIALOG);
        uiCommands.add(ZmConfUICmdType.SHARE_ACTIVE_USER_CHANGED);
    }

    /**
     * This field survives view recreation: onCreateView reuses it and points it at the current
     * instance instead of building a new one.
     */
    private DialogUIHandler uiHandler;

    /**
     * Posts a native dismiss result of false, cancels and drops the countdown timer, zeroes the
     * remaining time and re-enables saving. Because webinarRoleChanged is cleared, the next
     * showDialogIfNeeded call is not short-circuited by an earlier prompt.
     */
    public static void resetDialogState() {
        timedOut = false;
        ConfStateManager.getInstance().onResultReceived(
                new ZmConfNativeMsg(new ZmConfNativeMsgTypeInfo(0, ZmConfNativeMsgType.DISMISS_SAVE_ANNOTATIONS_DIALOG), Boolean.FALSE));
        needStopChangeWebinarRole = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        remainingMillis = 0;
        annotationSaveEnabled = true;
        webinarRoleChanged = false;
    }

    public static boolean showDialogIfNeeded(ZMActivity activity) {
        // A prompt that was shown and not yet answered counts as handled, so the caller gets true
        // and no second dialog appears.
        if (getWebinarRoleChanged()) {
            return true;
        }
        // All four conditions must hold. A null activity also lands in the else branch, which
        // re-enables saving and returns false.
        if (!AnnotationManager.getInstance().isAnnotationOn() && activity != null
                && ZmShareMultiInstHelper.getInstance().getCurrentSettings().needPromptSaveAnnotationInBOWhenRecvShareFromMasterRoom()
                && getAnnotationSaveEnabled()) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            showDialog(fragmentManager);
            return true;
        } else {
            setAnnotationSaveEnabled(true);
        }
        return false;
    }

    /**
     * shouldShow checks the class-name tag so that a dialog already present is not stacked. The
     * timer starts before showNow, and webinarRoleChanged is set afterwards. Later
     * showDialogIfNeeded calls then return true until onSaveChoice or an active-share change
     * clears the flag.
     */
    public static void showDialog(FragmentManager fragmentManager) {
        if (ZMDialogFragment.shouldShow(fragmentManager,
                SaveAnnotationsDialog.class.getName(), null)) {
            ZMDialogFragment dialog = new SaveAnnotationsDialog();
            startCountDownTimer();
            dialog.showNow(fragmentManager, SaveAnnotationsDialog.class.getName());
            webinarRoleChanged = true;
            needStopChangeWebinarRole = false;
        }
    }

    /**
     * Without a ZMActivity, nothing happens. Without the meeting service, the failure is reported
     * and the flags stay unchanged, so the prompt remains active.
     */
    @Override
    protected void onSaveChoice(boolean saveAnnotation, boolean requestPermissionIfDenied) {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof ZMActivity)) {
            return;
        }
        IZmMeetingService service = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (service == null) {
            ErrorReporter.reportRuntimeException(new ClassCastException("ZmSaveAnnotationsDialog-> saveAnnotation: " + getActivity()));
            return;
        }
        if (saveAnnotation) {
            ZMActivity zmActivity = (ZMActivity) activity;
            if (!PermissionUtil.hasWritePermissions(zmActivity)) {
                // Asking for permission returns early with request code 1026, leaving the flags
                // set so the choice can be made again. If asking is not allowed, the save is
                // skipped but the prompt is still closed out below.
                if (requestPermissionIfDenied) {
                    PermissionUtil.requestWriteStoragePermissions(zmActivity, 1026);
                    return;
                }
            } else {
                ConfUICmdHandler holder = ConfStateManager.getInstance().getStatusHolder();
                ZmConfUICmdType type = ZmConfUICmdType.ANNOTATE_SAVE_ANNOTATION;
                ConfUICmd<ConfUICmdData> cmd = new ConfUICmd<>(new ConfUICmdData(ConfInstTypeKt.getConfInstType(), type), null);
                holder.dispatchUICmd(cmd);
            }
        }
        // Reached after a decline, a dispatched save, or a save skipped for lack of permission.
        // The prompt is marked finished, saving is disabled for the next showDialogIfNeeded check,
        // and the main session receives the share event.
        webinarRoleChanged = false;
        annotationSaveEnabled = false;
        ContextGroupSessionManager.getInstance().sendInnerMsg((ZMActivity) activity, new ConfInnerMsg(ZmConfInnerMsgType.SHARE_EVENT_FROM_MAIN_SESSION, null));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ZMLog.i(TAG, "onCreateView,  ");
        if (uiHandler == null) {
            uiHandler = new DialogUIHandler(this);
        } else {
            uiHandler.setTarget(this);
        }
        // Registration here is undone in onDestroyView, so commands reach the dialog only while it
        // has a view.
        ConfUiDispatcher.addConfUICommands(this, ZmUISessionType.Dialog, this.uiHandler, uiCommands);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        ZMLog.i(TAG, "onDestroyView, sNeedCloseDialog");
        super.onDestroyView();
        if (this.uiHandler != null) {
            ConfUiDispatcher.removeConfUICommands(this, ZmUISessionType.Dialog, this.uiHandler, uiCommands, true);
        }
    }


    private static class DialogUIHandler extends UICallback<SaveAnnotationsDialog> {

        private static final String TAG = "MyWeakConfUIExternalHandler in ZmSaveAnnotationsDialog";

        public DialogUIHandler(SaveAnnotationsDialog target) {
            super(target);
        }

        @Override
        public <T> boolean handleUICommand(ConfUICmd<T> cmd) {
            ZMLog.d(TAG, "handleUICommand cmd=%s", cmd.toString());
            // The dialog is held weakly, so a cleared or collected reference makes every command
            // return false.
            WeakReference<SaveAnnotationsDialog> ref = this.mRef;
            if (ref == null) {
                return false;
            } else {
                SaveAnnotationsDialog dialog = ref.get();
                ZMLog.d(TAG, "dialog = " + dialog);
                if (dialog == null) {
                    return false;
                } else {
                    ZmConfUICmdType type = cmd.getTypeInfo().getType();
                    T data = cmd.getData();
                    if (type == ZmConfUICmdType.DISMISS_SAVE_ANNOTATIONS_DIALOG) {
                        // Work is queued on the dialog's event task manager instead of running
                        // inline, and the queued action receives the UI element it acts on.
                        dialog.getNonNullEventTaskManagerOrThrowException().push("sinkDismissSaveAnnotationsDialog", new EventAction("sinkDismissSaveAnnotationsDialog") {
                            @Override
                            public void run(IUIElement iUIElement) {
                                SaveAnnotationsDialog saveAnnotationsDialog = (SaveAnnotationsDialog) iUIElement;
                                // A Boolean payload is applied as the user's answer without
                                // requesting permission, and the dialog is dismissed whatever the
                                // payload is.
                                if (((Object)data) instanceof Boolean) {
                                    boolean saveAnnotation = (Boolean) data;
                                    ZMLog.d(TAG, "saveAnnotation = " + dialog);
                                    saveAnnotationsDialog.onSaveChoice(saveAnnotation,false);
                                }
                                saveAnnotationsDialog.dismiss();
                            }
                        });
                        return true;
                    }
                    if (type == ZmConfUICmdType.UPDATE_SAVE_ANNOTATIONS_DIALOG) {
                        // Only a Long payload updates the countdown title, but the command is
                        // consumed either way.
                        if (data instanceof Long) {
                            dialog.getNonNullEventTaskManagerOrThrowException().push("sinkDismissSaveAnnotationsDialog", new EventAction("sinkDismissSaveAnnotationsDialog") {
                                @Override
                                public void run(IUIElement iUIElement) {
                                    SaveAnnotationsDialog saveAnnotationsDialog = (SaveAnnotationsDialog) iUIElement;
                                    saveAnnotationsDialog.updateCountdownTitle((Long) data);
                                }
                            });
                        }
                        return true;
                    }
                    if (type == ZmConfUICmdType.SHARE_ACTIVE_USER_CHANGED) {
                        if (data instanceof ShareSourceInfo) {
                            dialog.getNonNullEventTaskManagerOrThrowException().push("sinkDismissSaveAnnotationsDialog", new EventAction("sinkDismissSaveAnnotationsDialog") {
                                @Override
                                public void run(IUIElement iUIElement) {
                                    ShareSourceInfo activeShareUserInfo = (ShareSourceInfo) data;
                                    // Any instance type other than 2 closes the prompt: the dialog
                                    // is dismissed, the countdown stops, and webinarRoleChanged is
                                    // cleared so a later check may prompt again.
                                    if (activeShareUserInfo.getConfInstType() != 2) {
                                        SaveAnnotationsDialog saveAnnotationsDialog = (SaveAnnotationsDialog) iUIElement;
                                        saveAnnotationsDialog.dismiss();
                                        stopCountDownTimer();
                                        webinarRoleChanged = false;
                                    }
                                }
                            });
                        }
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
