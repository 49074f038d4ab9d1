/*
 * Runs only on four specific activity classes and, when run, shows a plan-expired dialog unless a
 * shared overlay flag is set; if the flag is set it clears the flag and shows nothing.
 */
package us.zoom.proguard;

import com.belrozo.videobox.AddrBookSettingActivity;
import com.belrozo.videobox.IMActivity;
import com.belrozo.videobox.MMChatActivity;
import com.belrozo.videobox.MyProfileActivity;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;

public class BillingExpiredNoticeTask extends ActivityTask {
    private static final String TAG = "ZMNoticeOnBillingExpiredTask";

    public BillingExpiredNoticeTask(String activityName) {
        super(activityName);
    }

    @Override
    public boolean isOtherProcessSupported() {
        return false;
    }

    @Override
    public boolean isValidActivity(String activityName) {
        // Compares fully qualified class names, so only these exact four classes match; a subclass
        // or any other screen returns false.
        return (IMActivity.class.getName().equals(activityName)
                || AddrBookSettingActivity.class.getName().equals(activityName)
                || MyProfileActivity.class.getName().equals(activityName)
                || MMChatActivity.class.getName().equals(activityName));
    }

    @Override
    public boolean isMultipleInstancesAllowed() {
        return false;
    }

    @Override
    public void run(ZMActivity activity) {
        ZMLog.i(TAG, "running", new Object[0]);
        // A set overlay flag suppresses one dialog and is cleared here, so a later run shows the
        // dialog unless the flag is set again.
        if (!SubscriptionUtil.isOverlayShown()) {
            SubscriptionUtil.buildPlanExpiredDialog(activity).show();
        } else {
            SubscriptionUtil.setOverlayShown(false);
            ZMLog.i(TAG, "isShowExpired==true", new Object[0]);
        }
    }

}
