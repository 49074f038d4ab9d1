/*
 * Defines a task that accepts only the welcome, login and OTP login activity names as valid, and
 * reports false for multiple instances and for other-process support. When run it asks the user to
 * confirm their age: as a dialog when no age-confirm value was given, or by opening an activity
 * that receives the value.
 */
package us.zoom.proguard;

import android.text.TextUtils;

import com.belrozo.videobox.ConfirmAgeActivity;
import com.belrozo.videobox.LoginActivity;
import com.belrozo.videobox.WelcomeActivity;
import com.belrozo.videobox.login.ZmOTPLoginActivity;

import us.zoom.uicommon.activity.ZMActivity;

public class ActivityLaunchTask extends ActivityTask {

    private String ageConfirmValue = null;

    public ActivityLaunchTask(String activityName) {
        super(activityName);
    }

    public ActivityLaunchTask(String activityName, String ageConfirmValue) {
        super(activityName);
        this.ageConfirmValue = ageConfirmValue;
    }

    @Override
    public boolean isMultipleInstancesAllowed() {
        return false;
    }

    @Override
    public boolean isOtherProcessSupported() {
        return false;
    }

    @Override
    public boolean isValidActivity(String activityName) {
        return WelcomeActivity.class.getName().equals(activityName) ||
                LoginActivity.class.getName().equals(activityName) ||
                ZmOTPLoginActivity.class.getName().equals(activityName);
    }

    @Override
    public void run(ZMActivity activity) {
        // TextUtils.isEmpty covers both null and "", so the one-argument constructor always leads
        // to the dialog branch.
        if (TextUtils.isEmpty(ageConfirmValue)) {
            ConfirmAgeDialog.show(activity.getSupportFragmentManager());
        } else {
            ConfirmAgeActivity.show(activity, ageConfirmValue);
        }
    }
}
