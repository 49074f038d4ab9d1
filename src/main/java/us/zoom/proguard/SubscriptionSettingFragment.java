/*
 * Shows the in-app subscription management screen and keeps it in step with billing updates.
 * onCreate registers the fragment as a subscription listener and onDestroy removes it. onResume
 * and qualifying push notifications request the subscription list. onInAppSubscriptionUpdate then
 * fills the views from the first purchased subscription and stores its URLs, account ID, cycle and
 * token in subscriptionInfo for the click handlers. When no purchase is reported, the expired
 * overlay flag is set and a plan-expired dialog is queued; dismissing it finishes the hosting
 * activity.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.BulletSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class SubscriptionSettingFragment extends ZMDialogFragment
        implements View.OnClickListener, PTUI.IInAppSubscriptionListener {
    private static final String TAG = "SubscriptionSettingFragment";

    /**
     * After an update, this holder carries subscription data, not session data: sessionId holds
     * the how-to-cancel URL, displayName the resubscribe URL, typeName the account ID, status the
     * billing cycle and extra the purchase token. All fields are empty until the first update.
     */
    private ShareSessionInfo subscriptionInfo = new ShareSessionInfo("", "", "", 0, "");
    /**
     * Formatted expiry date of the shown subscription, handed to the cancel screen; it stays empty
     * until an update sets it.
     */
    private String expireDateText = "";

    private View backButton;
    private View closeButton;
    private TextView cancelView;
    private TextView reactivateView;
    private TextView subscriptionNameView;
    private TextView paymentPeriodView;
    private TextView billingPeriodView;
    private TextView renewalView;

    /**
     * Runs when an update lists no purchased subscription. The dialog is not shown directly: an
     * action is pushed to the event task manager under the name "sinkBillingSubscriptionExpired",
     * and the action receives a UI element when it runs.
     */
    private void onBillingSubscriptionExpired() {
        ZMLog.i(TAG, "onBillingSubscriptionExpired");

        SubscriptionUtil.setOverlayShown(true);

        getNonNullEventTaskManagerOrThrowException().push("sinkBillingSubscriptionExpired",
                new EventAction("sinkBillingSubscriptionExpired") {
                    @Override
                    public void run(IUIElement listener) {
                        // If the element passed in is not this fragment type, no dialog is shown
                        // and a null-pointer report is filed instead.
                        if (listener instanceof SubscriptionSettingFragment) {
                            SubscriptionSettingFragment fragment = (SubscriptionSettingFragment) listener;
                            if (fragment.getActivity() == null) {
                                return;
                            }
                            Dialog dialog = SubscriptionUtil.buildPlanExpiredDialog(fragment.getActivity());
                            if (dialog != null) {
                                // Dismissing the expired-plan dialog finishes the hosting
                                // activity, which closes the screen.
                                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        if (getActivity() == null) {
                                            return;
                                        }
                                        getActivity().finish();
                                    }
                                });
                                dialog.show();
                            }
                        } else {
                            ErrorReporter.reportNullPointer("onBillingSubscriptionExpired");
                        }
                    }
                });
    }

    /**
     * Shows this fragment in a SimpleActivity, hosted from the given fragment, with an empty
     * argument bundle.
     */
    public static void launch(Fragment host) {
        Bundle args = new Bundle();
        SimpleActivity.show(host, SubscriptionSettingFragment.class.getName(), args, 0, 3, false, 1);
    }

    @Override
    public void dismiss() {
        // Dismissal goes through finishFragment, so the back and close buttons both end the screen
        // the same way.
        super.finishFragment(true);
    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by identity against the stored views. The cancel view opens the
        // cancel screen with the cancel URL and expiry date. The payment period view passes the
        // whole subscriptionInfo to the billing period screen.
        if (v == backButton) {
            dismiss();
        } else if (v == closeButton) {
            dismiss();
        } else if (v == cancelView) {
            CancelSubscriptionFragment.show(this, subscriptionInfo.getSessionId(), expireDateText);
        } else if (v == reactivateView) {
            reactivateSubscription();
        } else if (v == paymentPeriodView) {
            SubscriptionBillingPeriodFragment.startFragment(this, subscriptionInfo);
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration happens before onCreateView, so an update can arrive before the views
        // exist. Every view use in the update handler is therefore null-checked.
        PTUI.getInstance().addInAppSubscriptionListener(this);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, @Nullable ViewGroup container,
            Bundle savedInstanceState) {
        // Inflated with a null root, so layout params declared on the XML root are not applied.
        View v = inflater.inflate(R.layout.zm_subscription_setting, null);

        if (v != null) {
            backButton = v.findViewById(R.id.btnBack);

            cancelView = v.findViewById(R.id.txtBillingCancel);
            reactivateView = v.findViewById(R.id.txtBillingReactive);
            subscriptionNameView = v.findViewById(R.id.txtSubscriptionName);
            paymentPeriodView = v.findViewById(R.id.txtPaymentPeriod);
            billingPeriodView = v.findViewById(R.id.txtBillingPeriod);

            renewalView = v.findViewById(R.id.txtRenewal);
            closeButton = v.findViewById(R.id.btnClose);

            TextView txtDetail1 = v.findViewById(R.id.txtPlanDetail1);
            CharSequence des1 = getText(R.string.zm_subscription_message_1_378649);
            SpannableString des1Ss = new SpannableString(des1);
            // Each plan detail string becomes one bulleted line, with a 15-pixel gap between
            // bullet and text; the span covers the whole string.
            des1Ss.setSpan(new BulletSpan(15), 0, des1.length(), 0);
            if (txtDetail1 != null) {
                txtDetail1.setText(des1Ss);
            }

            TextView txtDetail2 = v.findViewById(R.id.txtPlanDetail2);
            CharSequence des2 = getText(R.string.zm_subscription_message_2_378649);
            SpannableString des2Ss = new SpannableString(des2);
            des2Ss.setSpan(new BulletSpan(15), 0, des2.length(), 0);
            if (txtDetail2 != null) {
                txtDetail2.setText(des2Ss);
            }

            // On tablets the title bar turns white with primary-colored text, and the close button
            // replaces the back button. These lookups are not null-checked, so the layout must
            // contain these IDs.
            if (DeviceUtils.isTablet(VideoBoxApplication.getNonNullInstance())) {
                View v1 = v.findViewById(R.id.panelTitleBar);
                v1.setBackgroundColor(getResources().getColor(
                        R.color.zm_white));
                TextView txtTitle = v.findViewById(R.id.txtTitle);
                txtTitle.setTextColor(getResources().getColor(
                        R.color.zm_v2_txt_primary));
                v.findViewById(R.id.btnClose).setVisibility(View.VISIBLE);
                v.findViewById(R.id.btnBack).setVisibility(View.GONE);
            }
        }

        // Listeners are attached only to views that exist. The name, billing period and renewal
        // views only display text.
        if (backButton != null) {
            backButton.setOnClickListener(this);
        }

        if (closeButton != null) {
            closeButton.setOnClickListener(this);
        }

        if (cancelView != null) {
            cancelView.setOnClickListener(this);
        }

        if (paymentPeriodView != null) {
            paymentPeriodView.setOnClickListener(this);
        }

        if (reactivateView != null) {
            reactivateView.setOnClickListener(this);
        }

        return v;
    }

    @Override
    public void onDestroy() {
        PTUI.getInstance().removeInAppSubscriptionListener(this);
        super.onDestroy();
    }

    @Override
    public void onInAppBillingPushNotification(PTAppProtos.InAppBillingPush inAppBillingPush) {
        // Every push goes to SubscriptionUtil first. Only expiry or cancellation triggers a new
        // subscription request, whose result arrives through onInAppSubscriptionUpdate.
        SubscriptionUtil.handleBillingPush(inAppBillingPush);
        if (SubscriptionUtil.isSubscriptionExpired(inAppBillingPush) || SubscriptionUtil.isSubscriptionCancelled(inAppBillingPush)) {
            ZmPTApp.getInstance().getLoginApp().getInAppSubscriptions();
        }
    }

    @Override
    public void onInAppSubscriptionUpdate(PTAppProtos.InAppBilling appBilling) {
        if (appBilling == null) {
            return;
        }

        ZMLog.i(TAG, "appBilling:" + appBilling.toString());
        // The availability and purchase flags are saved before the views change, including on the
        // no-purchase path.
        SubscriptionUtil.saveBillingState(appBilling.getIsInAppBillingAvailable(),
                appBilling.getIsInAppSubscriptionPurchased());

        // The screen needs both the purchased flag and at least one purchased entry; if either is
        // missing, the expired path runs.
        if (appBilling.getIsInAppSubscriptionPurchased()
                && appBilling.getPurchasedAccountSubscriptionCount() > 0) {
            // Only the first purchased subscription is shown.
            for (int idx = 0; idx < 1; idx++) {
                PTAppProtos.InAppAccountSubscription accountSubscription = appBilling.getPurchasedAccountSubscription(idx);

                if (subscriptionNameView != null) {
                    subscriptionNameView.setText(accountSubscription.getSubscriptionName());
                }

                if (billingPeriodView != null) {
                    // A cycle of 12 selects the annual label; any other value, such as 1, shows
                    // monthly.
                    if (accountSubscription.getBillingCycle() == ANNUAL_BILLING_CYCLE) {
                        billingPeriodView.setText(getResources().getString(R.string.zm_subscription_manage_plan_billing_annual_287238));
                    } else {
                        billingPeriodView.setText(getResources().getString(R.string.zm_subscription_manage_plan_billing_monthly_287238));
                    }
                }
                // Filled for the click handlers: cancel reads sessionId, reactivate reads
                // displayName, and the billing period screen receives the whole object.
                subscriptionInfo.setSessionId(appBilling.getHowToCancelURL());
                subscriptionInfo.setDisplayName(appBilling.getHowToResubscribeURL());
                subscriptionInfo.setTypeName(appBilling.getObfuscatedAccountId());
                subscriptionInfo.setStatus(accountSubscription.getBillingCycle());
                subscriptionInfo.setExtra(accountSubscription.getPurchaseToken());
                // requireActivity throws if an update arrives while the fragment is detached.
                expireDateText = TimeFormatUtils.formatDateWeekday(requireActivity(), accountSubscription.getExpireDate());
                // Status 1 is shown as a plan that will not renew: cancel is hidden, reactivate is
                // shown and the expiry date appears as the end date. Any other status clears the
                // cancelled flag, shows cancel, and shows the same date as the renewal date.
                if (accountSubscription.getSubscriptionStatus() == 1) {
                    if (cancelView != null) {
                        cancelView.setVisibility(View.GONE);
                    }

                    if (reactivateView != null) {
                        reactivateView.setVisibility(View.VISIBLE);
                    }

                    if (renewalView != null) {
                        renewalView.setText(getString(R.string.zm_subscription_manage_plan_expire_287238, expireDateText));
                    }
                } else {
                    SubscriptionUtil.setSubscriptionCancelled(false);

                    if (cancelView != null) {
                        cancelView.setVisibility(View.VISIBLE);
                    }

                    if (reactivateView != null) {
                        reactivateView.setVisibility(View.GONE);
                    }

                    if (renewalView != null) {
                        renewalView.setText(getString(R.string.zm_subscription_manage_plan_renewal_287238, TimeFormatUtils.formatDateWeekday(requireActivity(), accountSubscription.getExpireDate())));
                    }
                }
            }
        } else {
            ZMLog.i(TAG, "appBilling: no purchase list");
            onBillingSubscriptionExpired();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The list is requested on every resume, so returning from the cancel, billing period or
        // browser screens refreshes the views.
        ZmPTApp.getInstance().getLoginApp().getInAppSubscriptions();
    }

    private void reactivateSubscription() {
        // Reactivation needs an attached activity and a resubscribe URL stored by an earlier
        // update; without both, the click does nothing.
        if (getActivity() == null || StringUtils.isEmptyOrNull(subscriptionInfo.getDisplayName())) {
            return;
        }
        // Opens the resubscribe URL with a VIEW intent.
        MeetingCommonUtils.startActivityWithNotification(getContext(), new Intent(
                "android.intent.action.VIEW", Uri.parse(
                subscriptionInfo.getDisplayName())), "",null);
    }

    private static final int FLAG_ONE = 1;
    /**
     * Billing cycle value that selects the annual label in the update handler.
     */
    private static final int ANNUAL_BILLING_CYCLE = 12;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Records an upgrade-clicked event each time the view is created, including when the view
        // is recreated.
        SubscriptionUtil.trackUpgradeClicked();
    }
}
