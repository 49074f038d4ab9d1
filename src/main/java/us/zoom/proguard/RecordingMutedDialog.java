/*
 * Non-cancelable alert telling the user that recording is muted. showMutedDialog places it in the
 * activity's fragment manager, and the OK button reports RESULT_OK back to an optional target
 * fragment.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class RecordingMutedDialog extends ZMDialogFragment {
    /**
     * Cancelling is turned off here and onCreateDialog also ignores touches outside, so the dialog
     * closes only through its button.
     */
    public RecordingMutedDialog() {
        setCancelable(false);
    }

    /**
     * Shows nothing unless the context is a ZMActivity with a fragment manager. With a null
     * targetFragment the dialog still shows, but OK reports to no one. The class name is used as
     * the fragment tag.
     */
    public static void showMutedDialog(Context activityContext, Fragment targetFragment, int requestId) {
        FragmentManager fragmentManager = null;
        if (activityContext instanceof ZMActivity) {
            fragmentManager = ((ZMActivity) activityContext).getSupportFragmentManager();
        }
        if (fragmentManager == null) {
            return;
        }
        RecordingMutedDialog confirmDialog = new RecordingMutedDialog();
        if (targetFragment != null) {
            confirmDialog.setTargetFragment(targetFragment, requestId);
        }
        confirmDialog.show(fragmentManager, RecordingMutedDialog.class.getName());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without an attached activity there is no context to build the alert with, so an empty
        // dialog is returned instead.
        if (getActivity() == null) {
            return createEmptyDialog();
        }
        Dialog dialog = new CustomAlertDialog.Builder(getActivity()).setTitleText((CharSequence) getResources().getString(R.string.zm_mm_msg_rcd_muted_dialog_title_190017)).setMessage(getResources().getString(R.string.zm_mm_msg_rcd_muted_dialog_msg_190017)).setPositiveButtonRes(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Fragment target = RecordingMutedDialog.this.getTargetFragment();
                if (target != null) {
                    // Sent to the target with the requestId it was shown with.
                    target.onActivityResult(RecordingMutedDialog.this.getTargetRequestCode(), Activity.RESULT_OK, null);
                }
            }
        }).create();
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
