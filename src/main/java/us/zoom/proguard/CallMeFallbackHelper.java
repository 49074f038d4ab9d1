package us.zoom.proguard;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import us.zoom.videomeetings.R;

/** Shown when no app handles the call-my-phone intent (request code "code"). */
public class CallMeFallbackHelper {
    public static void showFallbackDialog(Activity activity, int code) {
        // A finishing activity cannot host the dialog, so nothing is shown.
        if (activity.isFinishing()) {
            return;
        }
        // OK only dismisses the dialog; it has no other action.
        new AlertDialog.Builder(activity)
                .setMessage(R.string.callme_message)
                .setPositiveButton(R.string.zm_btn_ok, null)
                .show();
    }
}
