/*
 * Asks for yes/no confirmation before passing the host role to a user picked by id. show stores
 * the id in the arguments. onCreateDialog looks up the user to build the title, and falls back to
 * an empty dialog if the arguments, the user or the activity is missing. Yes sends the pass-host
 * command. onResume dismisses the dialog whenever the inherited userId field is 0.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.meeting.plist.ZmPListMultiInstHelper;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Confirmation dialog when assigning another user as the host
 */
public class ChangeHostDialog extends ConfUserEventsDialog {
    
    public static void show(ZMActivity activity, long userId) {
        ChangeHostDialog dlg = new ChangeHostDialog();
        Bundle args = new Bundle();
        args.putLong("userId", userId);
        dlg.setArguments(args);
        // The class name is the fragment tag, so any lookup by tag must use the same name.
        dlg.show(activity.getSupportFragmentManager(), ChangeHostDialog.class.getName());
    }

    public ChangeHostDialog() {
        setCancelable(true);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args == null) {
            return createEmptyDialog();
        }

        // Sets the inherited userId field, which onResume checks.
        userId = args.getLong("userId");
        CmmUser user = ZmPListMultiInstHelper.getInstance().getSettingsByScene().getUserById(userId);
        if (user == null) {
            // Resetting the id to 0 makes onResume dismiss the empty dialog returned here.
            userId = 0;
            return createEmptyDialog();
        }
        
        // The user's screen name is filled into the confirmation title string.
        String title = getString(R.string.zm_alert_change_host_confirm, user.getScreenName());

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return createEmptyDialog();
        }

        return new CustomAlertDialog.Builder(activity)
                .setTitleText((CharSequence) title)
                .setCancelable(true)
                .setNegativeButtonRes(R.string.zm_btn_no, new DialogInterface.OnClickListener () {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setPositiveButtonRes(R.string.zm_btn_yes, new DialogInterface.OnClickListener () {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the Yes button acts; No just closes the dialog.
                        sendChangeHostCommand();
                    }
                })
                .create();
    }
    
    private void sendChangeHostCommand() {
        Bundle args = getArguments();
        if (args == null) {
            return;
        }
        
        // The id is read again from the arguments rather than from the userId field. If the
        // arguments are null, no command is sent.
        long userId = args.getLong("userId");
        ZmPListMultiInstHelper.getInstance().getSettingsByScene().sendUserPassHostCmd(userId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Catches the empty dialog produced when the user lookup failed.
        if (userId == 0) {
            dismiss();
        }
    }

}
