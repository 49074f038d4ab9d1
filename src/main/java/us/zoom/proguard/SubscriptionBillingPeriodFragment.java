/*
 * Lets the user move a subscription from the monthly to the yearly billing period through in-app
 * billing. onCreateView registers for in-app subscription updates, requests them and creates the
 * billing helper. Each update with usable data records the monthly and yearly SKU ids, queries
 * their prices, fills in both price texts and the yearly saving, and stores the account id needed
 * to buy. Tapping the yearly price can then start a purchase, and its outcome is shown through an
 * event action that opens a success or failure dialog. The subscription's status holds the current
 * cycle in months and decides which selected icon shows.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.billingclient.api.SkuDetails;
import com.belrozo.videobox.SimpleActivity;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.ZmPTApp;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import us.zoom.core.event.EventAction;
import us.zoom.core.event.IUIElement;
import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class SubscriptionBillingPeriodFragment extends ZMDialogFragment implements View.OnClickListener, PTUI.IInAppSubscriptionListener {
    private static final String TAG = "SubscriptionBillingPeriodFragment";

    private static final String PARAM_SUBSCRIPTION = "PARAM_SUBSCRIPTION";
    private View backButton;
    private TextView yearlyPriceText;
    private TextView monthlyPriceText;
    private View monthlyIcon;
    private View yearlyIcon;
    /**
     * Read from the arguments in onCreateView. getStatus is the billing cycle, getTypeName is the
     * account id once SKU details arrive, and getExtra is passed through to purchase.
     */
    private ShareSessionInfo subscription;
    /**
     * These start from the ids saved by SubscriptionUtil, and handleBilling replaces and saves
     * them again.
     */
    private String monthlySkuId = SubscriptionUtil.getMonthlySubscriptionId();
    private String yearlySkuId = SubscriptionUtil.getAnnualSubscriptionId();
    /**
     * Set by updateAnnualPrice and reused by setDiscountText, which appends the saving after it.
     */
    private String yearlyPriceLabel = "";
    private InAppBillingHelper billingHelper;
    /**
     * Main-looper handler for SKU-detail results. Its pending work is dropped in onDestroy.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    // Billing cycle in months: 12 is the annual plan, 1 the monthly plan.
    private void updateViews() {
        // The null checks cover calls after onDestroy has cleared the view fields.
        if (yearlyIcon != null) {
            yearlyIcon.setVisibility(subscription.getStatus() == 12 ? View.VISIBLE : View.GONE);
        }
        if (monthlyIcon != null) {
            monthlyIcon.setVisibility(subscription.getStatus() == 1 ? View.VISIBLE : View.GONE);
        }

        // The descriptions are rebuilt after the icons change, because they read the icons'
        // visibility.
        updateContentDescription(monthlyPriceText, monthlyIcon);
        updateContentDescription(yearlyPriceText, yearlyIcon);
    }

    private void showUpgradeFailedDialog() {
        // Both icons are hidden so neither period appears selected after a failure.
        if (yearlyIcon != null) {
            yearlyIcon.setVisibility(View.GONE);
        }
        if (monthlyIcon != null) {
            monthlyIcon.setVisibility(View.GONE);
        }
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(requireActivity());
        builder.setTitleRes(R.string.zm_subscription_upgrade_failed_title_287271);
        builder.setMessageRes(R.string.zm_subscription_upgrade_failed_desc_287271);
        builder.setCancelable(false);
        // Confirming dismisses, which finishes this fragment.
        builder.setPositiveButtonRes(R.string.zm_btn_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dismiss();
                            }
                        });
        Dialog dialog = builder.create();
        if (dialog != null) {
            dialog.show();
        }
    }

    private void showUpgradeSuccessDialog() {
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(requireActivity());
        builder.setTitleRes(R.string.zm_subscription_upgrade_title_287271);
        builder.setMessageRes(R.string.zm_subscription_upgrade_desc_287271);
        builder.setCancelable(false);
        builder.setPositiveButtonRes(R.string.zm_btn_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming marks the subscription as yearly and refreshes the
                                // icons. With status 12, onClick no longer starts another yearly
                                // purchase.
                                subscription.setStatus(12);
                                updateViews();
                            }
                        });
        Dialog dialog = builder.create();
        if (dialog != null) {
            dialog.show();
        }
    }

    private void setDiscountText(float monthlyPrice, float annualPrice) {
        if (billingHelper == null || yearlyPriceText == null) {
            return;
        }

        // Two spaces separate the yearly price label, set earlier by updateAnnualPrice, from the
        // discount text.
        String fullString = this.yearlyPriceLabel + "  ";
        QuestionSpannable questionSpannable = new QuestionSpannable(fullString);

        String discountText = getString(R.string.zm_subscription_upgrade_pro_discount_287271, SubscriptionUtil.calculateSavingPercent(monthlyPrice, annualPrice));
        questionSpannable.append(discountText);
        // The label and the discount text get separate colours: primary text for the price and the
        // success colour for the saving.
        questionSpannable.applySpans(fullString, new CharacterStyle[]{
                new ForegroundColorSpan(
                        getResources().getColor(R.color.zm_v2_txt_primary)
                )
        }
        );

        questionSpannable.applySpans(discountText, new CharacterStyle[]{
                new ForegroundColorSpan(
                        getResources().getColor(R.color.zm_v2_txt_success)
                )
        }
        );
        yearlyPriceText.setText(questionSpannable);
        // Both descriptions are refreshed because the yearly text just changed and the
        // descriptions include the full visible text.
        updateContentDescription(monthlyPriceText, monthlyIcon);
        updateContentDescription(yearlyPriceText, yearlyIcon);
    }

    private void updateContentDescription(TextView priceTextView, View selectedIcon) {
        if (priceTextView == null) {
            return;
        }
        // Builds the price text, a space, then the selected or not-selected string when an icon is
        // given. With no icon, the description ends in a trailing space.
        StringBuilder sb = new StringBuilder();
        sb.append(priceTextView.getText());
        sb.append(" ");
        if (selectedIcon != null) {
            sb.append(getString(selectedIcon.getVisibility() == View.VISIBLE ? R.string.zm_msg_selected_292937 : R.string.zm_msg_not_selected_292937));
        }
        priceTextView.setContentDescription(sb.toString());
    }

    public static void startFragment(Fragment fragment, ShareSessionInfo subscriptionInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(PARAM_SUBSCRIPTION, subscriptionInfo);
        // Passes the subscription as a parcelable argument, which onCreateView reads back under
        // PARAM_SUBSCRIPTION.
        SimpleActivity.show(fragment, SubscriptionBillingPeriodFragment.class.getName(), bundle, 0, 3, false, 1);
    }

    private void handleBilling(PTAppProtos.InAppBilling appBilling) {
        // Needs at least one available subscription and a non-empty account id. Otherwise the
        // failure dialog is queued.
        if (appBilling != null && appBilling.getAvailableSubscriptionList() != null && !appBilling.getAvailableSubscriptionList().isEmpty() && !StringUtils.isEmptyOrNull(appBilling.getObfuscatedAccountId())) {
            ArrayList<String> availableSkuList = new ArrayList<>();
            // Cycle 1 sets the monthly id and cycle 12 the yearly id, with the last one winning if
            // a cycle repeats. Every id, whatever its cycle, is queried for details.
            for (PTAppProtos.InAppSubscription subscription : appBilling.getAvailableSubscriptionList()) {
                if (subscription.getBillingCycle() == 1) {
                    monthlySkuId = subscription.getSubscriptionId();
                    SubscriptionUtil.setMonthlySubscriptionId(monthlySkuId);
                } else if (subscription.getBillingCycle() == 12) {
                    yearlySkuId = subscription.getSubscriptionId();
                    SubscriptionUtil.setAnnualSubscriptionId(yearlySkuId);
                }
                availableSkuList.add(subscription.getSubscriptionId());
            }

            if (billingHelper != null) {
                // 查询订阅价格
                billingHelper.querySkuDetails(requireActivity(), availableSkuList, new BillingCallbacks() {

                    // Java evaluates the arguments left to right, so the monthly price is set
                    // first and the annual call sets yearlyPriceLabel before setDiscountText reads
                    // it. A missing SKU yields 0 and queues the failure dialog.
                    private void updateSavingPercent(List<SkuDetails> skuDetailsList) {
                        setDiscountText(updateMonthlyPrice(skuDetailsList), updateAnnualPrice(skuDetailsList));
                    }

                    @Override
                    public void onPurchaseError(String log) {
                        ZMLog.e(TAG, log);
                        showSuccessDialog(false);
                    }

                    @Override
                    public void onSkuDetailsLoaded(List<SkuDetails> skuDetailsList) {
                        // Posted to the main looper so the text views are changed on the main
                        // thread.
                        handler.post(() -> {
                            updateSavingPercent(skuDetailsList);
                        });
                        // Stored right away, outside the posted work. onClick needs this value
                        // before it allows a purchase.
                        subscription.setTypeName(appBilling.getObfuscatedAccountId());

                    }
                });
            }
        } else {
            showSuccessDialog(false);
        }
    }

    private float updateAnnualPrice(List<SkuDetails> skuDetailsList) {
        if (skuDetailsList != null && billingHelper != null) {
            for (SkuDetails details : skuDetailsList) {
                if (details.getSku().equals(yearlySkuId)) {
                    // For example, a price of 1234.5 formats as 1,234.50 and 9.9 as 9.90, since at
                    // least two fraction digits are kept.
                    float price = billingHelper.getPrice(details);
                    String priceCurrencyCode = billingHelper.getPriceCurrencyCode(details);
                    DecimalFormat df = new DecimalFormat("###,###,###.##");
                    df.setMinimumFractionDigits(2);
                    // The label is set only while the fragment is resumed, but the price is
                    // returned either way so the saving can still be computed.
                    if (yearlyPriceText != null && isResumed()) {
                        yearlyPriceLabel = getString(R.string.zm_subscription_upgrade_yearly_287271, priceCurrencyCode, df.format(price));
                        yearlyPriceText.setText(yearlyPriceLabel);
                    }
                    return price;
                }
            }
            // Reached when no detail matches the yearly id: it logs, queues the failure dialog and
            // returns 0.
            ZMLog.e(TAG, "Failed to setAnnualPrice()");
            showSuccessDialog(false);
        }
        return 0.0f;
    }


    private float updateMonthlyPrice(List<SkuDetails> skuDetailsList) {
        if (skuDetailsList != null && billingHelper != null) {
            for (SkuDetails details : skuDetailsList) {
                if (details.getSku().equals(monthlySkuId)) {
                    float price = billingHelper.getPrice(details);
                    String priceCurrencyCode = billingHelper.getPriceCurrencyCode(details);
                    DecimalFormat df = new DecimalFormat("###,###,###.##");
                    df.setMinimumFractionDigits(2);
                    // Unlike the yearly price, the monthly label is not kept in a field.
                    if (monthlyPriceText != null && isResumed()) {
                        monthlyPriceText.setText(getString(R.string.zm_subscription_upgrade_monthly_287271, priceCurrencyCode, df.format(price)));
                    }
                    return price;
                }
            }
            ZMLog.e(TAG, "Failed to setMonthlyPrice()");
            showSuccessDialog(false);
        }

        return 0.0f;
    }

    /**
     * Pushes a keyed action onto the event task manager. When run on this fragment, it opens the
     * success dialog if finished is true and the failure dialog otherwise. Any other element is
     * reported to ErrorReporter.
     */
    private void showSuccessDialog(final boolean finished) {
        ZMLog.i(TAG, "showSuccessDialog");
        getNonNullEventTaskManagerOrThrowException()
                .push("sinkBillingSubscriptionUpgrade", new EventAction("sinkBillingSubscriptionUpgrade") {
                    @Override
                    public void run(@NonNull IUIElement iUIElement) {
                        if (iUIElement instanceof SubscriptionBillingPeriodFragment) {
                            if (finished) {
                                showUpgradeSuccessDialog();
                            } else {
                                showUpgradeFailedDialog();
                            }
                        } else {
                            ErrorReporter.reportNullPointer("onBillingSubscriptionExpired");
                        }
                    }
                });
    }

    @Override
    public void dismiss() {
        // Dismissing always goes through finishFragment(true).
        finishFragment(true);
    }

    @Override
    public void onClick(View v) {
        if (v == backButton) {
            dismiss();
        } else if (v == yearlyPriceText) {
            // 点击升级年订阅
            if (subscription.getTypeName() != null && subscription.getStatus() == 1) {
                if (StringUtils.isEmptyOrNull(yearlySkuId)) {
                    return;
                }
                // A completed purchase queues the success dialog. A consume error queues the
                // failure dialog.
                billingHelper.purchase(yearlySkuId, subscription.getExtra(), subscription.getTypeName(), new BillingCallbacks() {
                    @Override
                    public void onPurchasesUpdated() {
                        showSuccessDialog(true);
                    }

                    @Override
                    public void onConsumeError(String log) {
                        ZMLog.e(TAG, log);
                        showSuccessDialog(false);
                    }
                });
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root takes no layout params from the container.
        View view = inflater.inflate(R.layout.zm_subscription_billing_period, null);
        backButton = view.findViewById(R.id.btnBack);
        backButton.setOnClickListener(this);
        yearlyPriceText = view.findViewById(R.id.txtYearly);
        monthlyPriceText = view.findViewById(R.id.txtMonthly);
        monthlyIcon = view.findViewById(R.id.imgMonthly);
        yearlyIcon = view.findViewById(R.id.imgYearly);
        if (yearlyPriceText != null) {
            yearlyPriceText.setOnClickListener(this);
        }
        Bundle arguments = getArguments();

        if (arguments != null) {
            subscription = arguments.getParcelable(PARAM_SUBSCRIPTION);
        }
        // The listener is added before getInAppSubscriptions so an update triggered by the request
        // is not missed. handleBilling queries prices only once billingHelper is set.
        PTUI.getInstance().addInAppSubscriptionListener(this);
        ZmPTApp.getInstance().getLoginApp().getInAppSubscriptions();
        billingHelper = new InAppBillingHelper(requireActivity());
        return view;
    }

    @Override
    public void onDestroy() {
        ZMLog.e(TAG, "onDestroy");
        if (billingHelper != null) {
            billingHelper.release();
        }
        // Drops pending SKU-detail posts so they cannot touch views after this point.
        handler.removeCallbacksAndMessages(null);
        PTUI.getInstance().removeInAppSubscriptionListener(this);

        // Clearing the views makes the null checks in the price and icon updates skip work from
        // late callbacks.
        backButton = null;
        yearlyPriceText = null;
        monthlyPriceText = null;
        monthlyIcon = null;
        yearlyIcon = null;

        super.onDestroy();
    }

    @Override
    public void onInAppBillingPushNotification(@NonNull PTAppProtos.InAppBillingPush inAppBillingPush) {

    }

    @Override
    public void onInAppSubscriptionUpdate(@Nullable PTAppProtos.InAppBilling appBilling) {
        ZMLog.i(TAG, "onInAppSubscriptionUpdate");
        // A null update is ignored rather than treated as a failure, unlike an empty one in
        // handleBilling.
        if (appBilling == null) {
            return;
        }
        ZMLog.i(TAG, "appBilling:" + appBilling.toString());
        handleBilling(appBilling);
    }

    @Override
    public void onResume() {
        super.onResume();
        ZMLog.i(TAG, "onResume ");
        // Without a context, the views are not refreshed.
        if (getContext() == null) {
            return;
        }
        updateViews();
    }
}
