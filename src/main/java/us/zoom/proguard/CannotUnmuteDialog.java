/*
 * Shows an alert telling the user they cannot unmute, choosing its message from the local user's
 * audio state in the current conference. show creates and displays it only when shouldShow allows
 * a dialog under this tag.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

public class CannotUnmuteDialog extends ZMDialogFragment {
    private static final String TAG = "CannotUnmuteDialog";

    public static void show(FragmentManager fragmentManager) {
        if (shouldShow(fragmentManager, TAG, null)) {
            final CannotUnmuteDialog dlg = new CannotUnmuteDialog();
            dlg.showNow(fragmentManager, TAG);
        }
    }

    public CannotUnmuteDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
          // Without an activity, an empty dialog from createEmptyDialog is returned instead.
          return createEmptyDialog();
        }
        boolean isEnableToAnnotation = AudioUIHelper.canUserTalk(
            ConfInstMgr.getInstance().getCurrentConfInst().getMyself());
        // When canUserTalk is true, the cannot-unmute-myself message is used. Otherwise the
        // microphone-disabled tip is used.
        int msg = isEnableToAnnotation ? R.string.zm_msg_cannot_unmute_myself_150992
            : R.string.zm_lbl_microphone_disable_tip;

        return new CustomAlertDialog.Builder(activity)
                .setMessageRes(msg)
                .setPositiveButtonRes(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The single button only dismisses the dialog.
                        dismiss();
                    }
                })
                .create();
    }
}
