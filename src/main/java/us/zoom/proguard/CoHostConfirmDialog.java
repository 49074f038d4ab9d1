/*
 * Shows a yes/no dialog asking to make a given meeting user co-host and, on yes, sends the
 * assign-co-host command for that user. show stores the user id in the fragment arguments;
 * onCreateDialog reads it back, looks the user up and builds the prompt from that user's screen
 * name. When the user cannot be found, the userId field is reset to 0 and an empty dialog is
 * returned, and onResume then dismisses the fragment.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.meeting.plist.ZmPListMultiInstHelper;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

import androidx.fragment.app.FragmentActivity;

public class CoHostConfirmDialog extends UserDialogFragmentBase {

    public CoHostConfirmDialog() {
        // The dialog can be dismissed without sending the command.
        setCancelable(true);
    }


    /**
     * Reads the id from the arguments rather than from the userId field, so the command targets
     * the id that show stored; nothing is sent when arguments are absent.
     */
    private void sendCoHostCommand() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        long cohostId = args.getLong("userId");
        ZmPListMultiInstHelper.getInstance().getSettingsByScene().sendAssignCoHostCmd(cohostId);
    }

    public static void show(ZMActivity activity, long userId) {
        CoHostConfirmDialog dlg = new CoHostConfirmDialog();
        Bundle b = new Bundle();
        b.putLong("userId", userId);
        // Fragment arguments are restored when the fragment is recreated, so the id survives
        // configuration changes.
        dlg.setArguments(b);
        dlg.show(activity.getSupportFragmentManager(), CoHostConfirmDialog.class.getName());
    }

    public long getUserId() {
        return userId;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args == null) {
            return createEmptyDialog();
        }
        userId = args.getLong("userId");
        CmmUser user = ZmPListMultiInstHelper.getInstance().getSettingsByScene().getUserById(userId);
        if (user == null) {
            // Marks the dialog as invalid so that onResume dismisses it.
            userId = 0;
            return createEmptyDialog();
        }
        String message = getString(
                R.string.zm_alert_change_cohost_confirm,
                user.getScreenName());


        FragmentActivity activity = getActivity();
        if (activity == null) {
            return createEmptyDialog();
        }

        return new CustomAlertDialog.Builder(activity)
                .setTitleText((CharSequence) message)
                .setCancelable(true)
                .setNegativeButtonRes(R.string.zm_btn_no, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        // Do nothing
                    }
                })
                .setPositiveButtonRes(R.string.zm_btn_yes, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                        sendCoHostCommand();
                    }
                }).create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // 0 is set by onCreateDialog when the user lookup fails, so a dialog for a user who is no
        // longer present closes as soon as it resumes.
        if (userId == 0) {
            dismiss();
        }
    }
}
