/*
 * Abstract confirmation dialog fragment that builds a non-cancelable alert with cancel and confirm
 * buttons. The confirm button calls the subclass's onEndAll. The message includes a waiting time
 * in seconds when BoServiceHelper reports a positive value.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import us.zoom.videomeetings.R;

public abstract class EndAllBoConfirmDialog extends ZMDialogFragment {

    private void onConfirmEndAll(DialogInterface dialogInterface, int i) {
        onEndAll();
    }

    abstract void onEndAll();

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            // With no activity to build the alert on, an empty dialog is returned instead.
            return createEmptyDialog();
        }
        int stopWaitingSeconds = BoServiceHelper.getStopWaitingSeconds();
        // Example: 30 selects the message with the time and formats 30 into it. A value of 0 or
        // below selects the plain message.
        String string = stopWaitingSeconds <= 0 ? getResources().getString(R.string.zm_bo_btn_end_all_bo_dialog_msg_331718) : getResources().getString(R.string.zm_bo_btn_end_all_bo_dialog_msg_with_time_331718, Integer.valueOf(stopWaitingSeconds));
        return new CustomAlertDialog.Builder(activity).setTitleText((CharSequence) getResources().getString(R.string.zm_bo_close_dialog_title_331718)).setMessage(string).setCancelable(false).setWindowFlag(false).setNegativeButtonRes(R.string.zm_btn_cancel, null).setPositiveButtonRes(R.string.zm_bo_btn_end_all_bo_331718, (dialogInterface, i) -> onConfirmEndAll(dialogInterface, i)).create();
    }
}
