/*
 * Shows a non-cancelable reminder with one OK button. The fragment tag is the class name in both
 * showDialog and dismiss, so the two static methods always act on the same instance.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

/**
 * Reminds the host, the third time, that this free meeting is limited to 30 minutes unless the
 * account is upgraded.
 */
public class PayRemindDialog extends ZMDialogFragment {

    public static void showDialog(FragmentManager fm) {
        // Nothing is shown when shouldShow declines for that tag; showNow commits at once, so
        // dismiss can find the dialog right after this returns.
        if (!shouldShow(fm, PayRemindDialog.class.getName(), null)) {
            return;
        }
        new PayRemindDialog().showNow(fm, PayRemindDialog.class.getName());
    }

    public static void dismiss(FragmentManager fm) {
        if (fm == null) {
            return;
        }
        Fragment fragment = fm.findFragmentByTag(PayRemindDialog.class.getName());
        // The instanceof check filters out both a missing fragment and another fragment added
        // under the same tag.
        if (fragment instanceof PayRemindDialog) {
            ((PayRemindDialog) fragment).dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            // Without an activity the base class's empty dialog is returned instead of building
            // the alert.
            return createEmptyDialog();
        }
        Dialog dialog = new CustomAlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(R.string.zm_title_upgrade_third_time_30_minutes_45927)
                .setMessageRes(R.string.zm_meeting_limit_host_30mins_msg_378649)
                .setPositiveButtonRes(R.string.zm_btn_ok, null)
                .create();
        // Outside touches are turned off on the built dialog, in addition to setCancelable(false)
        // on the builder.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
