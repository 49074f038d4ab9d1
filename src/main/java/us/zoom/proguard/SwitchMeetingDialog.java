/*
 * Base dialog that confirms leaving the current meeting to start or join another, with subclasses
 * doing the switch in onConfirmSwitch. Its arguments supply the screen name, the URL action and
 * the start flag. The start flag picks the title, message and confirm button texts.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import us.zoom.videomeetings.R;

public abstract class SwitchMeetingDialog extends ZMDialogFragment {
    public final static String ARG_SCREEN_NAME = "screenName";
    public final static String ARG_URL_ACTION = "urlAction";
    public final static String ARG_IS_START = "isStart";

    protected abstract void onConfirmSwitch(String screenName, String urlAction, boolean isStart);

    public SwitchMeetingDialog() {
        // Cancelable, and Cancel does nothing beyond closing the dialog.
        setCancelable(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final FragmentActivity activity = getActivity();
        if (activity == null) {
            return createEmptyDialog();
        }

        Bundle arguments = getArguments();
        // Without arguments there is nothing to confirm, so an empty dialog is returned.
        if (arguments == null) {
            return createEmptyDialog();
        }

        final String screenName = arguments.getString(ARG_SCREEN_NAME);
        final String urlAction = arguments.getString(ARG_URL_ACTION);
        // A missing flag defaults to false, so an absent ARG_IS_START shows the join texts.
        final boolean isStart = arguments.getBoolean(ARG_IS_START, false);
        // Read from its own key with a default of false; this flag, not isStart, goes to
        // onConfirmSwitch.
        final boolean isStart2 = arguments.getBoolean("confidence", false);

        CustomAlertDialog.Builder cb = new CustomAlertDialog.Builder(activity);
        cb.setTitleRes(isStart ? R.string.zm_alert_switch_call_start_new_meeting_title_160917 : R.string.zm_alert_switch_call_join_new_meeting_title_160917)
                .setMessageRes(isStart ? R.string.zm_alert_switch_call_start_new_meeting_message_160917 : R.string.zm_alert_switch_call_join_new_meeting_message_160917)
                .setCancelable(true).setNegativeButtonRes(R.string.zm_btn_cancel_160917, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setPositiveButtonRes(isStart ? R.string.zm_btn_leave_start_160917 : R.string.zm_btn_leave_join_160917, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onConfirmSwitch(urlAction, screenName, isStart2);
                    }

                });

        return cb.create();
    }
}
