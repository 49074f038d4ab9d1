/*
 * Cancelable alert, built from string resources, with two outcomes. The positive button reports
 * leave reason 1 and ends the other meeting. The negative button, and cancelling, report leave
 * reason 20 and leave the current call through the hosting ClosableMeetingActivity. show attaches
 * a fresh instance with empty arguments.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

public class RestrictedMeetingDialog extends ZMDialogFragment {
    /**
     * Cancelable, so a back press or an outside tap reaches onCancel.
     */
    public RestrictedMeetingDialog() {
        setCancelable(true);
    }

    public static void show(@NonNull FragmentManager fragmentManager) {
        Bundle args = new Bundle();
        RestrictedMeetingDialog fragment = new RestrictedMeetingDialog();
        fragment.setArguments(args);
        // The tag is the class name, so callers can find a shown instance with
        // RestrictedMeetingDialog.class.getName().
        fragment.show(fragmentManager, RestrictedMeetingDialog.class.getName());
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        super.onCancel(dialogInterface);
        FragmentActivity activity = getActivity();

        // Cancelling by back press or an outside tap follows the same path as the negative button:
        // report leave reason 20, then leave the call. If the host is not an ClosableMeetingActivity,
        // the dialog only closes.
        if (activity instanceof ClosableMeetingActivity) {
            ConfInstMgr.getInstance().getDefaultConfInst().notifyConfLeaveReason(String.valueOf(20), true);
            ZmMeetingHelper.leaveCall((ClosableMeetingActivity) activity);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(getActivity())
                .setTitleRes(R.string.zm_alert_meeting_alert)
                .setMessageRes(R.string.zm_msg_conffail_single_meeting_restricted_confirm)
                .setPositiveButtonRes(R.string.zm_btn_end_other_meeting,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Skipped once the fragment is detached from its activity;
                                // otherwise reason 1 is reported before endOtherMeeting runs.
                                if (RestrictedMeetingDialog.this.getActivity() != null) {
                                    ConfInstMgr.getInstance().getDefaultConfInst().notifyConfLeaveReason(String.valueOf(1), true);
                                    MeetingUtils.endOtherMeeting();
                                }
                            }
                        })
                .setNegativeButtonRes(R.string.zm_btn_cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                FragmentActivity activity = RestrictedMeetingDialog.this.getActivity();

                                // Mirrors onCancel; keep both in step when changing the leave
                                // reason or the leave call.
                                if (activity instanceof ClosableMeetingActivity) {
                                    ConfInstMgr.getInstance().getDefaultConfInst().notifyConfLeaveReason(String.valueOf(20), true);
                                    ZmMeetingHelper.leaveCall((ClosableMeetingActivity) activity);
                                }
                            }
                        });
        return builder.create();
    }
}
