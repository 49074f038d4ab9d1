/*
 * Can be started from any context through the application context. onCreate binds the layout,
 * creates one InAppBillingHelper, and gives each plan button its subscription id from
 * SubscriptionUtil. buy hides the error, shows the spinner and starts a purchase. The helper's
 * callbacks post their UI work through runOnUiThread, so it runs on the main thread whatever
 * thread calls them. onDestroy releases the helper.
 */
package com.belrozo.videobox.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import us.zoom.libtools.ZmBaseApplication;
import us.zoom.proguard.BillingCallbacks;
import us.zoom.proguard.InAppBillingHelper;
import us.zoom.proguard.StringUtils;
import us.zoom.proguard.SubscriptionDetailBinding;
import us.zoom.proguard.SubscriptionUtil;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * The subscription plans screen (zm_subscription_detail): the monthly and annual Pro plans, each
 * bought through Play Billing. A purchase that the store refuses or can't start shows the failure
 * message; a completed one closes the screen (the account's paid state comes from the server's
 * billing push, not from here).
 */
public class SubscriptionDetailActivity extends ZMActivity {
    public static final String EXTRA_FROM_MEETING_LIMIT = "from_meeting_limit";

    private SubscriptionDetailBinding binding;
    private InAppBillingHelper billingHelper;

    public static void show(boolean fromMeetingLimit) {
        // Uses the application context, so no activity is needed. Without a context nothing
        // starts.
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return;
        }
        // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-activity context.
        context.startActivity(new Intent(context, SubscriptionDetailActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_FROM_MEETING_LIMIT, fromMeetingLimit));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SubscriptionDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        billingHelper = new InAppBillingHelper(this);
        binding.btnClose.setOnClickListener(v -> finish());
        binding.btnProMonthly.setOnClickListener(v -> buy(SubscriptionUtil.getMonthlySubscriptionId()));
        binding.btnProAnnual.setOnClickListener(v -> buy(SubscriptionUtil.getAnnualSubscriptionId()));
        // Spinner and error start hidden until a purchase is tried.
        binding.progressBarLoading.setVisibility(View.GONE);
        binding.txtErrorMsg.setVisibility(View.GONE);
    }

    private void buy(String sku) {
        // An empty or null plan id shows the failure message without calling the billing helper.
        if (StringUtils.isEmptyOrNull(sku)) {
            showFailure();
            return;
        }
        // Clears an earlier error and shows the spinner before the purchase starts.
        binding.txtErrorMsg.setVisibility(View.GONE);
        binding.progressBarLoading.setVisibility(View.VISIBLE);
        billingHelper.purchase(sku, null, null, new BillingCallbacks() {
            @Override
            public void onPurchasesUpdated() {
                // A purchase update closes the screen. The spinner is left as is because the
                // screen goes away.
                runOnUiThread(() -> finish());
            }

            @Override
            public void onConsumeError(@Nullable String error) {
                // Hides the spinner and shows the failure text.
                runOnUiThread(() -> showFailure());
            }
        });
    }

    private void showFailure() {
        binding.progressBarLoading.setVisibility(View.GONE);
        binding.txtErrorMsg.setText(R.string.zm_subscription_upgrade_failed_desc_287271);
        binding.txtErrorMsg.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that comes before onCreate created the helper.
        if (billingHelper != null) {
            billingHelper.release();
        }
        super.onDestroy();
    }
}
