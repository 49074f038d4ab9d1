package us.zoom.proguard;

import android.app.Activity;

import us.zoom.videomeetings.R;

/**
 * Alerts shown over a screen: a message with an OK button.
 */
public class ZMAlertHelper {
    public static void showAlert(Activity activity, String message) {
        // A finishing activity can no longer show a window, so the alert is dropped.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // With a null listener, OK just closes the alert.
        new CustomAlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.zm_btn_ok, null).create().show();
    }
}
