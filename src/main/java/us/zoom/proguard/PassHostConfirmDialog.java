/*
 * Confirmation dialog that asks whether to make a given participant host, and sends the pass-host
 * command for that user id only when the positive button is pressed. showDialog stores the id in
 * the fragment arguments. onCreateDialog reads it back, looks the user up and builds the prompt
 * from the user's screen name. If the user cannot be found it returns an empty dialog and sets
 * userId to 0, and onResume dismisses the fragment whenever userId is 0.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.meeting.plist.ZmPListMultiInstHelper;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class PassHostConfirmDialog extends UserDialogFragmentBase {

    public PassHostConfirmDialog() {
        // Cancelling by back press or an outside tap sends nothing; only the positive button leads
        // to sendPassHostCommand.
        setCancelable(true);
    }

    private void sendPassHostCommand() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        // Reads the id from the arguments again instead of from the userId field. A missing key
        // yields 0, which is passed on unchanged.
        long userId = bundle.getLong("userId", 0);
        ZmPListMultiInstHelper.getInstance().getSettingsByScene().sendUserPassHostCmd(userId);
    }

    public static void showDialog(ZMActivity zmActivity, long userId) {
        PassHostConfirmDialog dialog = new PassHostConfirmDialog();

        Bundle args = new Bundle();
        args.putLong("userId", userId);
        // Fragment arguments are restored when the fragment is recreated, so the prompt can be
        // rebuilt after a configuration change.
        dialog.setArguments(args);
        dialog.show(zmActivity.getSupportFragmentManager(), PassHostConfirmDialog.class.getName());
    }

    @Override
    public Dialog onCreateDialog(@Nullable final Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args == null) {
            return createEmptyDialog();
        }

        // userId is checked again in onResume; 0 there means no dialog should be shown.
        userId = args.getLong("userId", 0);
        CmmUser user = ZmPListMultiInstHelper.getInstance().getSettingsByScene().getUserById(userId);
        if (user == null) {
            userId = 0;
            return createEmptyDialog();
        }

        String confirmMessage = getString(R.string.zm_alert_change_host_confirm, user.getScreenName());
        FragmentActivity activity = getActivity();
        if (activity == null) {
            // Here userId stays set, so onResume leaves the empty dialog open.
            return createEmptyDialog();
        }
        return new CustomAlertDialog.Builder(activity)
                .setTitleText((CharSequence) confirmMessage)
                .setCancelable(true)
                .setNegativeButtonRes(R.string.zm_btn_no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButtonRes(R.string.zm_btn_yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sendPassHostCommand();
                    }
                })
                .create();
    }

    @Override
    public void onResume() {
        super.onResume();
        // userId is 0 here when onCreateDialog found no user for the stored id, or when 0 was the
        // id given to showDialog.
        if (userId == 0) {
            dismiss();
        }
    }

}
