/*
 * Asks whether to save annotations, coordinating through static state shared with
 * SaveAnnotationsBaseDialog. webinarRoleChanged marks a prompt in progress, annotationSaveEnabled
 * gates whether a new prompt may appear, and a shared countdown timer drives title updates.
 * showIfNeeded decides whether to call showDialog, which starts the countdown and shows the
 * fragment. onCreateDialog registers observers for the dismiss, countdown-update and active-share
 * commands, and onSaveChoice records the answer, may dispatch the save command, and clears the
 * flags. resetSaveState clears all of this from outside the dialog.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.confapp.meeting.share.ZmShareMultiInstHelper;
import com.belrozo.videobox.conference.model.message.ZmConfNativeMsgType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;

import java.util.HashMap;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.uicommon.activity.ZMActivity;

public class ZmNewSaveAnnotationsDialog extends SaveAnnotationsBaseDialog {

    /**
     * Used only as the log tag; showDialog registers the fragment under the class name instead.
     */
    private static final String TAG = "ZmNewSaveAnnotationsDialog";

    /**
     * A separate binder per dialog instance holds the observers that observeCommands registers.
     */
    private LiveDataBinder liveDataBinder = new LiveDataBinder();

    /**
     * Clears all shared static save-dialog state and broadcasts a dismiss with false, so an open
     * dialog records a no-save choice and closes.
     */
    public static void resetSaveState() {
        timedOut = false;
        ConfStateManager.getInstance().onResultReceived(
                new ZmConfNativeMsg(
                        new ZmConfNativeMsgTypeInfo(0, ZmConfNativeMsgType.DISMISS_SAVE_ANNOTATIONS_DIALOG), Boolean.FALSE));

        // Cancels and drops the countdown so a later showDialog starts a fresh one.
        needStopChangeWebinarRole = true;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        remainingMillis = 0L;
        // Re-enabling saving and clearing webinarRoleChanged together lets the next showIfNeeded
        // pass both of its gates again.
        annotationSaveEnabled = true;
        webinarRoleChanged = false;
    }

    private void observeCommands() {
        // Each observer's type argument must match the payload that its command carries, or the
        // bridge cast into onChanged throws ClassCastException.
        HashMap<ZmConfUICmdType, Observer> uiLiveData = new HashMap<>();
        uiLiveData.put(ZmConfUICmdType.DISMISS_SAVE_ANNOTATIONS_DIALOG, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean result) {
                // A null payload is reported and ignored, and the dialog stays open.
                if (result == null) {
                    ErrorReporter.reportNullPointer("DISMISS_SAVE_ANNOTATIONS_DIALOG");
                    return;
                }

                // The dismiss command counts as a choice but never asks for storage permission.
                onSaveChoice(result, false);
                // The choice is recorded before dismiss, so the flags are already cleared by the
                // time the dialog goes away.
                dismiss();
            }
        });

        uiLiveData.put(ZmConfUICmdType.UPDATE_SAVE_ANNOTATIONS_DIALOG, new Observer<Long>() {
            @Override
            public void onChanged(Long result) {
                if (result == null) {
                    ErrorReporter.reportNullPointer("UPDATE_SAVE_ANNOTATIONS_DIALOG");
                    return;
                }

                // The Long goes straight to the base class title update without any range check
                // here.
                updateCountdownTitle(result);
            }
        });

        // Only the payload's instance type is inspected; the other share details are not read.
        uiLiveData.put(ZmConfUICmdType.SHARE_ACTIVE_USER_CHANGED, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo result) {
                if (result == null) {
                    ErrorReporter.reportNullPointer("SHARE_ACTIVE_USER_CHANGED");
                    return;
                }

                // Any share type other than 2 ends the prompt and resets the role-changed flag.
                if(result.getConfInstType() != 2) {
                    dismiss();
                    // The countdown is stopped as well, and clearing the flag lets a later
                    // showIfNeeded run its checks again.
                    stopCountDownTimer();
                    webinarRoleChanged = false;
                }
            }
        });

        // Observers are tied to the view lifecycle and released in onDestroyView.
        liveDataBinder.addConfUICmdLiveDatas(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), uiLiveData);
    }

    /**
     * Returns true when a prompt is already in progress or has just been shown. With no prompt in
     * progress, a null activity always ends in false after saving is re-enabled.
     */
    public static boolean showIfNeeded(ZMActivity activity) {

        // While a prompt is in progress, callers are told a dialog is showing without opening
        // another.
        if (getWebinarRoleChanged()) {
            return true;
        }

        // Prompts only when annotation is off, the breakout-room setting asks for it and saving is
        // still enabled; otherwise saving is re-enabled and false is returned.
        if (!AnnotationManager.getInstance().isAnnotationOn()
                && activity != null
                && ZmShareMultiInstHelper.getInstance().getCurrentSettings().needPromptSaveAnnotationInBOWhenRecvShareFromMasterRoom()
                && getAnnotationSaveEnabled()) {
            showDialog(activity.getSupportFragmentManager());
            return true;
        }

        // Reached whenever no dialog is shown, so a later call can prompt once the conditions
        // hold.
        SaveAnnotationsBaseDialog.setAnnotationSaveEnabled(true);

        return false;
    }

    public static void showDialog(@NonNull FragmentManager fragmentManager) {

        // The countdown starts before showNow, so the dialog's first updates can already arrive.
        if (shouldShow(fragmentManager, ZmNewSaveAnnotationsDialog.class.getName(), null)) {
            ZmNewSaveAnnotationsDialog saveAnnotationsDialog = new ZmNewSaveAnnotationsDialog();
            SaveAnnotationsBaseDialog.startCountDownTimer();
            saveAnnotationsDialog.showNow(fragmentManager, ZmNewSaveAnnotationsDialog.class.getName());
            // Both flags change only when a dialog was actually shown. Until a choice or reset
            // clears webinarRoleChanged, showIfNeeded then returns true at once.
            webinarRoleChanged = true;
            needStopChangeWebinarRole = false;
        }
    }

    @Override
    protected void onSaveChoice(final boolean isSaveAnnotations, boolean shouldRequestSavePermission) {

        FragmentActivity activity = getActivity();
        // Without a ZMActivity no choice is recorded and the state flags stay unchanged.
        if (!(activity instanceof ZMActivity)) {
            return;
        }

        IZmMeetingService
                service = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        // A missing service drops the choice before any flag changes, so showIfNeeded keeps
        // returning true while webinarRoleChanged is set.
        if (service == null) {
            ErrorReporter.reportRuntimeException(new ClassCastException("ZmNewSaveAnnotationsDialog-> saveAnnotation: " + getActivity()));
            return;
        }

        if (isSaveAnnotations) {
            ZMActivity zmActivity = (ZMActivity) activity;
            // Without write permission and no request allowed, the save is dropped but the choice
            // still resets state below.
            if (!PermissionUIUtils.hasWritePermissions(zmActivity)) {
                if (shouldRequestSavePermission) {
                    // Returning here leaves both flags as they were while the permission request
                    // is pending.
                    PermissionUIUtils.requestWriteStoragePermissions(zmActivity, 1026);
                    return;
                }
            } else {
                // With write permission already held, the save is sent as a UI command for the
                // current instance type rather than run directly.
                ConfStateManager.getInstance().getStatusHolder()
                        .dispatchCommand(new ConfUICmd(new ConfUICmdData(ConfInstTypeKt.getConfInstType(),
                                ZmConfUICmdType.ANNOTATE_SAVE_ANNOTATION),null));
            }
        }

        // These flags are reset on every completed choice, so the prompt is not shown again until
        // resetSaveState.
        webinarRoleChanged = false;
        annotationSaveEnabled = false;
        // The model registered under ZmShareConfModel's name is cast to ShareConfPipModel, so it
        // must be of that type. It is then told to re-evaluate the active share.
        final ShareConfPipModel shareModel = (ShareConfPipModel) ConfViewModelMgr.getInstance().getViewModel(activity, ZmShareConfModel.class.getName());
        if (shareModel != null) {
            shareModel.onShareActiveUser();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Observers are registered before the dialog is built so commands sent during showNow are
        // not missed.
        observeCommands();
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        ZMLog.i(TAG, "onDestroyView, sNeedCloseDialog");
        super.onDestroyView();
        liveDataBinder.release();
    }
}
