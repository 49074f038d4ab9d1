/*
 * Keeps in-app subscription state in shared preferences and builds the dialogs and tracking events
 * for meeting limits and plan renewal. handleBillingPush updates the purchased and cancel flags
 * from billing pushes. Readers such as isUpgradeNeeded, isSubscriptionPurchased and
 * isCancelFlagSet read the same keys, so every writer and reader must use identical key strings.
 * The overlay flag lives only in a static field, not in preferences, so it lasts for the life of
 * the process and is changed by resetSubscriptionState or setOverlayShown. The meeting-limit
 * dialogs get a positive button that opens the subscription detail screen and records a confirm
 * event.
 */
package us.zoom.proguard;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.belrozo.videobox.billing.SubscriptionDetailActivity;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.ptapp.MonitorLogService;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.ZmPTApp;

import java.util.HashMap;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.utils.ZmMimeTypeUtils;
import us.zoom.videomeetings.R;

public class SubscriptionUtil {
    private static final String LOG_TAG = "SubscriptionUtil";
    public static final int MONTHS_PER_YEAR = 12;
    public static final int PLAN_TYPE_FREE = 1;

    public static final int STATUS_NONE = -1;
    public static final int STATUS_ACTIVE = 1;
    public static final int STATUS_PAUSED = 2;

    public static final int PROVISIONING_NONE = 0;
    public static final int PROVISIONING_PENDING = 1;
    public static final int PROVISIONING_DONE = 2;

    public static final int CANCEL_NONE = 0;

    public static final int CANCEL_PENDING = 1;

    public static final int CANCEL_DONE = 2;

    private static boolean overlayShown;

    /**
     * Returns the whole percent saved by paying annually instead of twelve monthly payments. For
     * monthly 15 and annual 150, the annual price per month is 12.5, the saving per month is 2.5,
     * the ratio is about 0.1667, and the result is "16".
     */
    public static String calculateSavingPercent(float monthlyPrice, float annualPrice) {
        float per = monthlyPrice - annualPrice / 12;
        float percent = per / monthlyPrice;
        // The cast to long drops the fraction instead of rounding, so 16.67 becomes 16.
        long value = (long) (percent * 100);
        return String.format("%d", value);
    }

    public static CustomAlertDialog.Builder showUnlimitedMeetingDialog(@NonNull Activity activity, int mode) {
        String title = "";
        String description = "";
        // Only modes 1 and 2 fill in the title and message; any other mode passes empty strings to
        // the dialog builder.
        if (mode == 1 || mode == 2) {
            title = activity.getString(R.string.zm_inapp_subscription_upgrade_free_meeting_title_287870);
            description = activity.getString(R.string.zm_meeting_limit_host_30mins_msg_378649);
        }
        return buildMeetingLimitDialog(activity, title, description, mode);
    }

    /**
     * Prefers the title and description from the notice info and falls back to a local string for
     * each one that is null or empty, so a notice with only a title still gets the default
     * message.
     */
    public static CustomAlertDialog.Builder buildUnlimitedMeetingDialog(@NonNull final Activity activity, final int mode, ConfAppProtos.UnLimitedMeetingNoticeInfo unLimitedMeetingNoticeInfo) {
        String title = "";
        String description = "";
        if (unLimitedMeetingNoticeInfo != null) {
            title = unLimitedMeetingNoticeInfo.getTitle();
            description = unLimitedMeetingNoticeInfo.getDescription();
        }
        if (StringUtils.isEmptyOrNull(title)) {
            ZMLog.d(LOG_TAG,"unLimitedMeetingNoticeInfo title== null");
            title = activity.getString(R.string.zm_inapp_subscription_upgrade_third_time_30_minutes_title_287870);
        }
        if (StringUtils.isEmptyOrNull(description)) {
            ZMLog.d(LOG_TAG,"unLimitedMeetingNoticeInfo messages== null");
            description = activity.getString(R.string.zm_meeting_limit_host_30mins_msg_378649);
        }
        return buildMeetingLimitDialog(activity, title, description, mode);
    }

    /**
     * Returns the builder rather than a dialog, so the caller is the one that creates and shows
     * it.
     */
    private static CustomAlertDialog.Builder buildMeetingLimitDialog(@NonNull final Activity activity, String title, String description, int mode) {
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(activity);
        builder.setTitle((CharSequence)title);
        builder.setMessage((CharSequence)description);
        builder.setCancelable(false);
        builder.setNegativeButton(R.string.zm_btn_cancel, (DialogInterface.OnClickListener)new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton(R.string.zm_title_time_limit_meeting_right_237290, (android.content.DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SubscriptionDetailActivity.show(true);
                // Mode 0 records a renewal confirmation; every other mode records an upgrade
                // confirmation.
                if (mode == 0) {
                    trackRenewConfirmed();
                } else {
                    trackUpgradeConfirmed();
                }
            }
        });
        return builder;
    }

    /**
     * Unlike the meeting-limit builders, this returns a dialog that is already created. The OK
     * button's listener does nothing, and the renew button opens the subscription detail screen
     * with false instead of true.
     */
    public static CustomAlertDialog buildPlanExpiredDialog(Context context) {
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(context);
        builder.setTitle(R.string.zm_inapp_subscription_plan_expired_title_378649);
        builder.setMessage(R.string.zm_inapp_subscription_plan_expired_desc_378649);
        builder.setCancelable(false);
        builder.setNegativeButton(R.string.zm_btn_ok, (android.content.DialogInterface.OnClickListener) new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.setPositiveButton(R.string.zm_inapp_subscription_renew_plan_287870, new DialogInterface.OnClickListener() {
            @Override
            @SuppressLint("StartActivity")
            public void onClick(DialogInterface dialog, int which) {
                SubscriptionDetailActivity.show(false);
            }
        });
        return builder.create();
    }

    /**
     * Clears the billing-available, purchased and cancel flags, sets the schedule count to 0, and
     * clears the in-memory overlay flag.
     */
    public static void resetSubscriptionState() {
        saveBillingState(false, false);
        setSubscriptionCancelled(false);
        saveScheduleCount(0);
        overlayShown = false;
    }

    public static void saveScheduleCount(int count) {
        PreferenceUtil.saveIntValue("ZM_MEETING_SCHEDULE_COUNT", count);
    }

    /**
     * The argument only decides whether the reset happens: a null or empty value leaves the stored
     * annual ID unchanged, and any other value clears it whatever its contents.
     */
    public static void clearAnnualSubscriptionId(String packageName) {
        if (!StringUtils.isEmptyOrNull(packageName)) {
            PreferenceUtil.saveStringValue("IN_APP_SUBSCRIPTION_ANNUAL_ID", "");
        }
    }

    public static void setOverlayShown(boolean shown) {
        overlayShown = shown;
    }

    public static void saveBillingState(boolean available, boolean purchased) {
        PreferenceUtil.saveBooleanValue("IS_IN_APP_BILLING_AVAILABE", available);
        PreferenceUtil.saveBooleanValue("IS_IN_APP_SUBSCRIPTION_PURCHASED", purchased);
    }

    /**
     * True only for a non-null push of notification type 2 with subscription status 1, the same
     * case in which handleBillingPush sets the cancel flag.
     */
    public static  boolean isSubscriptionCancelled(PTAppProtos.InAppBillingPush appBillingPush) {
        if (appBillingPush != null) {
            ZMLog.i(LOG_TAG, "isSubscriptionCancelled:");
        } else {
            return false;
        }
        if (appBillingPush.getNotificationType() == 2) {
            return appBillingPush.getSubscriptionStatus() == 1;
        }
        return false;
    }

    public static void trackMeetingLimitShown() {
        HashMap<Integer, Object> params = new HashMap<>();
        // Each tracking call attaches the stored country code under parameter key 74; the tracking
        // methods below differ only in the numbers passed to eventTrack.
        params.put(74, getCountryCode());
        MonitorLogService.eventTrack(1, 21, 119, 216, params);
    }

    public static void clearCountryCode(String code) {
        if (!StringUtils.isEmptyOrNull(code)) {
            PreferenceUtil.saveStringValue("COUNTRY_CODE", "");
        }
    }

    public static void setSubscriptionCancelled(boolean cancelled) {
        PreferenceUtil.saveBooleanValue("IS_IN_APP_SUBSCRIPTION_CALCEL", cancelled);
    }

    /**
     * True only for a non-null push of notification type 2 with subscription status 2, the case in
     * which handleBillingPush clears the purchased flag.
     */
    public static boolean isSubscriptionExpired(PTAppProtos.InAppBillingPush appBillingPush) {
        if (appBillingPush != null) {
            ZMLog.i(LOG_TAG, "isSubscriptionExpired:");
        } else {
            return false;
        }
        if (appBillingPush.getNotificationType() == 2) {
            return appBillingPush.getSubscriptionStatus() == 2;
        }
        return false;
    }

    public static void trackRenewClicked() {
        HashMap<Integer, Object> params = new HashMap<>();
        params.put(74, getCountryCode());
        MonitorLogService.eventTrack(1, 24, 122, 216, params);
    }

    /**
     * Only pushes of notification type 2 or 1 can change stored state; a null push returns at
     * once, and other types are logged and left without effect.
     */
    public static void handleBillingPush(PTAppProtos.InAppBillingPush appBillingPush) {
        if (appBillingPush != null) {
            ZMLog.i(LOG_TAG, StringBuilderHelper.createStringBuilder("appBillingPush:").append(appBillingPush.toString()).toString());
        } else {
            return;
        }
        // For type 2 pushes the status selects the update, and the method returns afterwards, so
        // the type 1 check below is never reached. Status values other than 0, 1 and 2 change
        // nothing.
        if (appBillingPush.getNotificationType() == 2) {
            int status = appBillingPush.getSubscriptionStatus();
            if (status == 0) {
                PreferenceUtil.saveBooleanValue("IS_IN_APP_SUBSCRIPTION_PURCHASED", true);
                PreferenceUtil.saveBooleanValue("IS_IN_APP_SUBSCRIPTION_CALCEL", false);
                // An account status refresh is requested only when a purchase is recorded for a
                // user the login app does not yet report as paid.
                if (!ZmPTApp.getInstance().getLoginApp().isPaidUser()) {
                    ZmPTApp.getInstance().getLoginApp().requestToUpdateBillingUserAccountStatus();
                }
            } else if (status == 2) {
                PreferenceUtil.saveBooleanValue("IS_IN_APP_SUBSCRIPTION_PURCHASED", false);
                PreferenceUtil.saveBooleanValue("IS_IN_APP_SUBSCRIPTION_CALCEL", false);
                // In the same way, a refresh is requested when a user the login app still reports
                // as paid loses the purchased flag.
                if (ZmPTApp.getInstance().getLoginApp().isPaidUser()) {
                    ZmPTApp.getInstance().getLoginApp().requestToUpdateBillingUserAccountStatus();
                }
            } else if (status == 1) {
                PreferenceUtil.saveBooleanValue("IS_IN_APP_SUBSCRIPTION_CALCEL", true);
            }
            return;
        }
        // A type 1 push with provisioning status -1 clears the purchased flag and leaves the
        // cancel flag as it is.
        if (appBillingPush.getNotificationType() == 1
                && appBillingPush.getProvisioningStatus() == -1) {
            PreferenceUtil.saveBooleanValue("IS_IN_APP_SUBSCRIPTION_PURCHASED", false);
        }
    }

    public static void clearMonthlySubscriptionId(String packageId) {
        if (!StringUtils.isEmptyOrNull(packageId)) {
            PreferenceUtil.saveStringValue("IN_APP_SUBSCRIPTION_MONTHLY_ID", "");
        }
    }

    public static void trackUpgradeDialogShown() {
        HashMap<Integer, Object> params = new HashMap<>();
        params.put(74, getCountryCode());
        MonitorLogService.eventTrack(1, 21, 118, 216, params);
    }

    public static void trackPaidDialogShown() {
        HashMap<Integer, Object> params = new HashMap<>();
        params.put(74, getCountryCode());
        MonitorLogService.eventTrack(1, 27, 125, 216, params);
    }

    public static void trackTrialEndedShown() {
        HashMap<Integer, Object> params = new HashMap<>();
        params.put(74, getCountryCode());
        MonitorLogService.eventTrack(1, 26, 124, 216, params);
    }

    public static void trackUpgradeClicked() {
        HashMap<Integer, Object> params = new HashMap<>();
        params.put(74, getCountryCode());
        MonitorLogService.eventTrack(1, 25, 123, 216, params);
    }

    public static void trackThirdTimeShown() {
        HashMap<Integer, Object> params = new HashMap<>();
        params.put(74, getCountryCode());
        MonitorLogService.eventTrack(1, 21, 117, 216, params);
    }

    public static void trackCancelClicked() {
        HashMap<Integer, Object> params = new HashMap<>();
        params.put(74, getCountryCode());
        MonitorLogService.eventTrack(1, 27, 126, 216, params);
    }

    public static void trackUpgradeConfirmed() {
        HashMap<Integer, Object> params = new HashMap<>();
        params.put(74, getCountryCode());
        MonitorLogService.eventTrack(1, 22, 121, 216, params);
    }

    /**
     * Differs from trackUpgradeConfirmed only in the second eventTrack argument.
     */
    public static void trackRenewConfirmed() {
        HashMap<Integer, Object> params = new HashMap<>();
        params.put(74, getCountryCode());
        MonitorLogService.eventTrack(1, 23, 121, 216, params);
    }

    public static void trackFreeLimitShown() {
        HashMap<Integer, Object> params = new HashMap<>();
        params.put(74, getCountryCode());
        MonitorLogService.eventTrack(1, 7, 120, 216, params);
    }

    public static String getAnnualSubscriptionId() {
        return PreferenceUtil.readStringValue("IN_APP_SUBSCRIPTION_ANNUAL_ID", "");
    }

    /**
     * Falls back to the default passed here when no country code has been stored.
     */
    public static String getCountryCode() {
        return PreferenceUtil.readStringValue("COUNTRY_CODE", "");
    }

    public static void setAnnualSubscriptionId(String id) {
        PreferenceUtil.saveStringValue("IN_APP_SUBSCRIPTION_ANNUAL_ID", id);
    }

    public static void setMonthlySubscriptionId(String id) {
        PreferenceUtil.saveStringValue("IN_APP_SUBSCRIPTION_MONTHLY_ID", id);
    }

    public static String getMonthlySubscriptionId() {
        return PreferenceUtil.readStringValue("IN_APP_SUBSCRIPTION_MONTHLY_ID", "");
    }

    public static int getScheduleCount() {
        return PreferenceUtil.readIntValue("ZM_MEETING_SCHEDULE_COUNT", 0);
    }

    public static boolean isBillingAvailable() {
        return PreferenceUtil.readBooleanValue("IS_IN_APP_BILLING_AVAILABE", false);
    }

    /**
     * Returns false when the device lacks in-app billing support, without reading preferences.
     * Otherwise it is true only when billing is marked available and no purchase is recorded. For
     * available true and purchased false the result is true, and once handleBillingPush records a
     * purchase it becomes false.
     */
    public static boolean isUpgradeNeeded() {
        if (!ZmMimeTypeUtils.isInAppBillingSupported(ZmBaseApplication.getAppContext())) {
            return false;
        }
        boolean billingAvailable = PreferenceUtil.readBooleanValue("IS_IN_APP_BILLING_AVAILABE", false);
        boolean subscriptionPuchased = PreferenceUtil.readBooleanValue("IS_IN_APP_SUBSCRIPTION_PURCHASED", false);
        return billingAvailable && !subscriptionPuchased;
    }

    /**
     * Reads only the in-memory flag, so after a process restart it is false until setOverlayShown
     * sets it again.
     */
    public static boolean isOverlayShown() {
        return overlayShown;
    }

    public static boolean isCancelFlagSet() {
        return PreferenceUtil.readBooleanValue("IS_IN_APP_SUBSCRIPTION_CALCEL", false);
    }

    public static boolean isSubscriptionPurchased() {
        return PreferenceUtil.readBooleanValue("IS_IN_APP_SUBSCRIPTION_PURCHASED", false);
    }
}
