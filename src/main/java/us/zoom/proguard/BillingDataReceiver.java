/*
 * Keeps the locally saved subscription state in step with the paid-user status the login app
 * reports. After initialize registers it with PTUI, app events either copy in-app billing
 * availability and purchase state into SubscriptionUtil, or compare the saved purchased flag with
 * the login app's paid-user flag. When the two disagree, a delayed message on a main-looper
 * handler asks the login app to refresh the billing account status, and the next profile-update
 * event schedules the following check. retryCount and the handler's message queue are the shared
 * retry state; reset clears both, and unregister removes the listeners and pending messages.
 */
package us.zoom.proguard;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.core.helper.ZMLog;

/**
 * It is the data receiver for all the billing data.
 */
public class BillingDataReceiver implements PTUI.IPTUIListener, PTUI.IInAppSubscriptionListener {

    private static final String TAG = "BillingDataReceiver";

    private static final int MSG_REQUEST_USER_PROFILE = 1;

    /**
     * Caps update requests between resets: once retryCount reaches 5, the next check resets
     * instead of sending a sixth request.
     */
    private static final int MAX_RETRY_COUNT = 5;

    /**
     * Wait between a profile update and the check it schedules; 30 * 1000 gives 30,000 ms.
     */
    private static final long BILLING_RETRY_DELAY_MS = 30 * 1000; // 30 second

    /**
     * Goes up by one for each update request sent and goes back to 0 only in reset and initialize.
     * onBillingProfileUpdated does not clear it, so requests add up across several update cycles.
     */
    private int retryCount = 0;

    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_REQUEST_USER_PROFILE) {
                boolean isPurchased = SubscriptionUtil.isSubscriptionPurchased();
                boolean isPaidUser = ZmPTApp.getInstance().getLoginApp().isPaidUser();
                // Stops when the two flags agree or the retry budget is used up. For example,
                // after five requests retryCount is 5, so this check resets it to 0 and sends
                // nothing more.
                if (isPaidUser == isPurchased || retryCount >= MAX_RETRY_COUNT) {
                    reset();
                    return;
                }

                retryCount++;
                // Drops any other queued check so that at most one stays pending after a request
                // is sent.
                this.removeMessages(MSG_REQUEST_USER_PROFILE);

                ZMLog.i(TAG, "billing: MSG_REQUEST_USER_PROFILE");
                // No follow-up check is scheduled here; the next one comes only when a later
                // profile-update event calls onBillingProfileUpdated.
                ZmPTApp.getInstance().getLoginApp().requestToUpdateBillingUserAccountStatus();
            }
        }
    };

    private void syncInAppBilling() {
        PTAppProtos.InAppBilling inAppBilling = ZmPTApp.getInstance().getLoginApp().getInAppBilling();
        // When the login app returns null, the saved billing state is left as it was.
        if (inAppBilling != null) {
            ZMLog.i(TAG, inAppBilling.toString());
            SubscriptionUtil.saveBillingState(inAppBilling.getIsInAppBillingAvailable(), inAppBilling.getIsInAppSubscriptionPurchased());
        }
    }

    private void onSubscriptionExpired() {
        ZMLog.i(TAG, "onBillingPushNotificationSubscriptionExpired");

        // If the overlay flag is set, it is only cleared and no notice is posted; otherwise an
        // expiry notice task is queued on the foreground task manager.
        if (SubscriptionUtil.isOverlayShown()) {
            SubscriptionUtil.setOverlayShown(false);
        } else {
            BillingExpiredNoticeTask purchaseNoticeTask = new BillingExpiredNoticeTask(BillingExpiredNoticeTask.class.getName());
            ForegroundTaskManager foregroundTaskManager = ForegroundTaskManager.getInstance();
            foregroundTaskManager.postTask(purchaseNoticeTask);
        }

    }

    private void onBillingProfileUpdated() {
        ZMLog.i(TAG, "billing: onUserBillingProfileUpdate");

        // Cancels the earlier pending check, so repeated updates restart the 30-second wait
        // instead of stacking checks.
        handler.removeMessages(MSG_REQUEST_USER_PROFILE);

        // A check is scheduled only while the saved purchase state and the paid-user flag
        // disagree.
        if (SubscriptionUtil.isSubscriptionPurchased() != ZmPTApp.getInstance().getLoginApp().isPaidUser()) {
            handler.sendEmptyMessageDelayed(MSG_REQUEST_USER_PROFILE, BILLING_RETRY_DELAY_MS);
        }
    }

    public void initialize() {
        ZMLog.i(TAG, "initialize");
        PTUI.getInstance().addPTUIListener(this);
        PTUI.getInstance().addInAppSubscriptionListener(this);
        retryCount = 0;
    }

    /**
     * Reset the retry count and check the billing status again.
     */
    public void resetAndSync() {
        reset();
        // Reset comes first so the new check starts with retryCount at 0 and no older message
        // still queued.
        onBillingProfileUpdated();
    }

    /**
     * Stop any retry
     */
    public void reset() {
        retryCount = 0;
        // A null token makes the handler remove every queued message and callback, not only
        // MSG_REQUEST_USER_PROFILE.
        handler.removeCallbacksAndMessages(null);
    }

    public void unregister() {
        PTUI.getInstance().removePTUIListener(this);
        PTUI.getInstance().removeInAppSubscriptionListener(this);
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDataNetworkStatusChanged(boolean dataBlocked) {
        // do nothing
    }

    @Override
    public void onInAppBillingPushNotification(PTAppProtos.InAppBillingPush push) {
        // The push always goes to SubscriptionUtil first; the expiry check is made after it has
        // been handled.
        SubscriptionUtil.handleBillingPush(push);
        if (SubscriptionUtil.isSubscriptionExpired(push)) {
            onSubscriptionExpired();
        }
    }

    @Override
    public void onInAppSubscriptionUpdate(PTAppProtos.InAppBilling inAppBilling) {
        ZMLog.i(TAG, "onInAppSubscriptionUpdate");
    }

    @Override
    public void onPTAppCustomEvent(int cmdId, long lParam) {
        // do nothing
    }

    @Override
    public void onPTAppEvent(int eventId, long lParam) {
        ZMLog.i(TAG, "onPTAppEvent event =%d. result = %d", eventId, lParam);

        // Only event IDs 91 and 92 are acted on; every other event is just logged.
        switch (eventId) {
            case 91:
                syncInAppBilling();
                break;
            case 92:
                onBillingProfileUpdated();
                break;
            default:
                break;
        }
    }
}
