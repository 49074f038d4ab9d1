/*
 * Shows a registration prompt for the current meeting, worded for a webinar when the default
 * conference context reports one. Register opens the webinar registration URL through
 * MeetingUtils, while Cancel and cancelling the dialog both leave the call when the host activity
 * is a ClosableMeetingActivity. Touches outside the dialog do not dismiss it, so the user must
 * pick a button or cancel.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

import us.zoom.videomeetings.R;

public class RegisterPromptDialog extends ZMDialogFragment {

    @Override
    public void onCancel(DialogInterface dialog) {
        // The superclass cancel runs first; leaving the call happens only for a
        // ClosableMeetingActivity host, and any other host, or none, just cancels.
        super.onCancel(dialog);
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof ClosableMeetingActivity) {
                ZmMeetingHelper.leaveCall((ClosableMeetingActivity) fragmentActivity);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        int msgId = R.string.zm_msg_meeting_need_register;

        IDefaultConfContext defaultConfContext =
                ConfInstMgr.getInstance().getDefaultConfContext();

        // A null context keeps the meeting wording rather than failing.
        if (defaultConfContext != null && defaultConfContext.isWebinar()) {
            msgId = R.string.zm_msg_webinar_need_register;
        }

        Dialog dialog = new CustomAlertDialog.Builder(getActivity())
                .setMessageRes(msgId)
                .setPositiveButtonRes(R.string.zm_btn_register, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MeetingUtils.openWebinarRegUrl(getActivity());
                    }
                })
                .setNegativeButtonRes(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FragmentActivity fragmentActivity = getActivity();
                        if (fragmentActivity instanceof ClosableMeetingActivity) {
                            ZmMeetingHelper.leaveCall((ClosableMeetingActivity) fragmentActivity);
                        }
                    }
                })
                .create();
        // Without this, a tap outside would cancel the dialog and route through onCancel, leaving
        // the call.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
