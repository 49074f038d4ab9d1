/*
 * Shows the crash report dialog on an activity, as an activity task limited to the current process
 * and to one instance, and skips three entry activities.
 */
package us.zoom.proguard;

import com.belrozo.videobox.IntegrationActivity;
import com.belrozo.videobox.JoinByURLActivity;
import com.belrozo.videobox.LauncherActivity;

import us.zoom.uicommon.activity.ZMActivity;

public class InternalActivityGuard extends ActivityTask {
    public InternalActivityGuard(String name) {
        super(name);
    }

    @Override // us.zoom.proguard.ActivityTask
    public boolean isOtherProcessSupported() {
        return false;
    }

    @Override // us.zoom.proguard.ActivityTask
    public boolean isValidActivity(String className) {
        // Any class name other than the launcher, integration and join-by-URL activities is valid,
        // including null, since String.equals returns false for null.
        return (LauncherActivity.class.getName().equals(className) || IntegrationActivity.class.getName().equals(className) || JoinByURLActivity.class.getName().equals(className)) ? false : true;
    }

    @Override // us.zoom.proguard.ActivityTask
    public void run(ZMActivity zMActivity) {
        CrashReportDialogFragment.show(zMActivity);
    }

    @Override // us.zoom.proguard.ActivityTask
    public boolean isMultipleInstancesAllowed() {
        return false;
    }
}
