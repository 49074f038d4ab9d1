/*
 * Shows an alert about a meeting time limit. show stores the basic-user flag in the arguments and
 * adds the fragment under its class name. onCreateDialog reads the flag back and picks either the
 * webinar out-of-time dialog or the limit dialog, whose title, message and button text depend on
 * the flag. dismissIfShowing finds the fragment by the same class-name tag.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import us.zoom.videomeetings.R;

public class FreeMeetingLimitDialog extends ZMDialogFragment {
    private static final String TAG = "AlertFreeMeetingDialog";
    /**
     * Argument key written by show and read back by onCreateDialog.
     */
    private static final String KEY_IS_BASIC_USER = "KEY_IS_BASIC_USER";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Defaults to false when no arguments were set, so a dialog created without them shows the
        // non-basic texts.
        boolean isBasicUser = false;
        if (args != null) {
            isBasicUser = args.getBoolean(KEY_IS_BASIC_USER, false);
        }
        FragmentActivity activity = getActivity();
        // With no host activity there is no context for the builder, so the inherited empty dialog
        // is returned instead.
        if (activity == null) {
            return createEmptyDialog();
        }
        // The webinar check runs first, so in a webinar the basic-user flag is ignored.
        if (ConfHelper.isWebinar()) {
            return createOutOfTimeDialog(activity);
        }
        return createLimitDialog(isBasicUser, activity);
    }

    private Dialog createOutOfTimeDialog(Activity activity) {
        Dialog dialog = new CustomAlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(R.string.zm_webinar_out_of_time_not_account_owner_msg_title_232344)
                .setMessageRes(R.string.zm_webinar_out_of_time_not_account_owner_msg_232344)
                .setPositiveButtonRes(R.string.zm_btn_ok, null)
                .create();
        // Touches outside the window do not close this dialog.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private Dialog createLimitDialog(boolean isBasicUser, Activity activity) {
        Dialog dialog = new CustomAlertDialog.Builder(activity)
                .setCancelable(false)
                .setTitle(isBasicUser ? R.string.zm_title_basic_user_upgrade_free_meeting_45927 : R.string.zm_inapp_subscription_upgrade_third_time_30_minutes_title_287870)
                .setMessageRes(isBasicUser ? R.string.zm_meeting_limit_user_30mins_msg_369375 : R.string.zm_meeting_limit_host_30mins_msg_378649)
                .setCancelable(true)
                .setPositiveButtonRes(isBasicUser ? R.string.zm_btn_ok : R.string.zm_btn_love_it_45772, null)
                .create();
        // Touches outside the window do not close this dialog either.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static void dismissIfShowing(FragmentManager fm) {
        if (fm == null) {
            return;
        }
        // Looks the fragment up by the class name, which is the tag show uses. A fragment under
        // that tag that is not a ZMDialogFragment is left alone.
        Fragment frag = fm.findFragmentByTag(FreeMeetingLimitDialog.class.getName());
        if (frag instanceof ZMDialogFragment) {
            ((ZMDialogFragment) frag).dismiss();
        }
    }

    public static void show(FragmentManager fm, boolean isBasicUser) {
        // shouldShow is checked with the class name, the same tag the fragment is added under.
        if (!shouldShow(fm, FreeMeetingLimitDialog.class.getName(), null)) {
            return;
        }
        FreeMeetingLimitDialog dialog = new FreeMeetingLimitDialog();
        Bundle args = new Bundle();
        args.putBoolean(KEY_IS_BASIC_USER, isBasicUser);
        dialog.setArguments(args);
        // showNow commits synchronously, so the fragment can be found by its tag as soon as this
        // returns.
        dialog.showNow(fm, FreeMeetingLimitDialog.class.getName());
    }
}
