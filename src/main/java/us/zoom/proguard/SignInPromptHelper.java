package us.zoom.proguard;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * Asks a user who is not signed in to sign in before registering for the webinar; signing in
 * goes through the engine's sign-in to join.
 */
public class SignInPromptHelper {

    /**
     * Cancel, or back since the dialog is cancelable, closes it without signing in; only the
     * positive button starts sign-in to join the meeting.
     */
    public static void show(ZMActivity activity) {
        new CustomAlertDialog.Builder(activity)
                .setMessageRes(R.string.zm_msg_conffail_webinar_register_enforce_login)
                .setPositiveButtonRes(R.string.zm_join_auth_fail_sign_title_164979,
                        (dialog, which) -> ConfInstMgr.getInstance().getDefaultConfInst().loginToJoinMeeting())
                .setNegativeButtonRes(R.string.zm_btn_cancel, null)
                .setCancelable(true)
                .create().show();
    }
}
