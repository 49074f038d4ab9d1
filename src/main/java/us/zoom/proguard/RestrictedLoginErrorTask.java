package us.zoom.proguard;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/** Tells the user, on the activity in front, why the account may not sign in here. */
public class RestrictedLoginErrorTask extends ActivityTask {
    private final String message;

    public RestrictedLoginErrorTask(String name, String message) {
        super(name);
        this.message = message;
    }

    @Override
    public boolean isValidActivity(String activityName) {
        // Any activity may run it, so the message appears on whichever activity is in front.
        return true;
    }

    @Override
    public boolean isMultipleInstancesAllowed() {
        // Returns false: this task is not meant to run as several instances at once.
        return false;
    }

    @Override
    public void run(ZMActivity activity) {
        // A null activity skips the dialog without error.
        if (activity != null) {
            new CustomAlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.zm_btn_ok, null).create().show();
        }
    }
}
