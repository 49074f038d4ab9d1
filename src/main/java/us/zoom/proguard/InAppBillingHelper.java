/*
 * Runs subscription price lookups and purchases through a BillingClientWrapper that the
 * constructor binds to the application context, with this helper registered as the
 * purchases-updated listener. Every query goes through whenConnected, which runs the request at
 * once on a ready client and otherwise starts a connection and runs it only after an OK setup.
 * Detail answers reach the asking BillingCallbacks through the shared DELIVER callback, wrapped
 * per request in a SkuDetailsCallbackWrapper. A purchase first looks up its sku and then launches
 * the flow. The final outcome arrives separately at onPurchasesUpdated, which reports to the
 * callbacks stored by the most recent purchase call until release clears them.
 */
package us.zoom.proguard;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Collections;
import java.util.List;

import us.zoom.core.helper.ZMLog;

/**
 * The subscription screens' access to Play Billing (through BillingClientWrapper): prices of the
 * subscriptions and buying one. It connects on first use; whatever the store answers, errors
 * included, goes to the caller's BillingCallbacks.
 */
public class InAppBillingHelper implements PurchasesUpdatedListener {
    private static final String TAG = "InAppBillingHelper";

    /** Receives a subscription details answer for the handler that asked. */
    public interface SkuDetailsCallback {
        void onSkuDetailsResult(@NonNull BillingCallbacks handler, @NonNull BillingResult result, @Nullable List<SkuDetails> details);
    }

    /** Receives the details of one sku asked for under a tag (null when the store has none). */
    public interface Callback {
        void onSkuDetails(String tag, String skuId, @Nullable SkuDetails details);
    }

    /** Picks the asked sku of the asked type out of a details answer for its callback. */
    public static void onSkuDetailsResult(Callback callback, String skuId, String skuType, String tag,
                                          BillingResult result, @Nullable List<SkuDetails> details) {
        // The result stays null unless the response code is OK and the list holds an item whose
        // sku id and type both equal the asked ones. A failed answer, a null list and a list with
        // no match all end the same way, and the callback is still called exactly once, with null.
        // The first match wins, so a duplicate later in the list is ignored.
        SkuDetails found = null;
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && details != null) {
            for (SkuDetails item : details) {
                if (item.getSku().equals(skuId) && item.getType().equals(skuType)) {
                    found = item;
                    break;
                }
            }
        }
        callback.onSkuDetails(tag, skuId, found);
    }

    /**
     * Shared by every details query: an OK code reaches onSkuDetailsLoaded with a null list
     * replaced by an empty one, so handlers never get null there, and any other code goes to
     * onPurchaseError with the store's debug message.
     */
    private static final SkuDetailsCallback DELIVER = (handler, result, details) -> {
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            handler.onSkuDetailsLoaded(details == null ? Collections.emptyList() : details);
        } else {
            handler.onPurchaseError(result.getDebugMessage());
        }
    };

    private final BillingClientWrapper client = new BillingClientWrapper();
    private final Activity activity;
    @Nullable
    private BillingCallbacks purchaseCallbacks;

    public InAppBillingHelper(@NonNull Activity activity) {
        this.activity = activity;
        // Passing this helper as the listener routes every purchase result of this client to
        // onPurchasesUpdated. The client gets the application context, while the activity itself
        // is kept for launching the purchase flow.
        client.init(activity.getApplicationContext(), this);
    }

    /**
     * When the client is not ready, each call starts its own connection with its own listener. A
     * failed setup logs the code and reports onPurchaseError without running the task, and a later
     * disconnect only notifies onBillingDisconnected; nothing here retries.
     */
    private void whenConnected(@NonNull BillingCallbacks callbacks, @NonNull Runnable task) {
        if (client.isReady()) {
            task.run();
            return;
        }
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult result) {
                if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // onBillingConnected fires before the task, so the handler hears of the
                    // connection before any query answer.
                    callbacks.onBillingConnected();
                    task.run();
                } else {
                    ZMLog.w(TAG, "billing setup failed: %d", result.getResponseCode());
                    callbacks.onPurchaseError(result.getDebugMessage());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                callbacks.onBillingDisconnected();
            }
        });
    }

    public void querySkuDetails(@NonNull Activity activity, @NonNull List<String> skus, @NonNull BillingCallbacks callbacks) {
        // The query type is always SUBS, so only subscription skus are looked up here.
        whenConnected(callbacks, () -> client.querySkuDetails(
                SkuDetailsParams.newBuilder().setSkusList(skus).setType(BillingClient.SkuType.SUBS).build(),
                new SkuDetailsCallbackWrapper(DELIVER, callbacks)));
    }

    public float getPrice(@NonNull SkuDetails details) {
        // Micro-units divided by one million, e.g. 4,990,000 micros becomes 4.99; the float
        // divisor keeps the fraction.
        return details.getPriceAmountMicros() / 1_000_000f;
    }

    public String getPriceCurrencyCode(@NonNull SkuDetails details) {
        return details.getPriceCurrencyCode();
    }

    /**
     * Buys the subscription sku for the account; a subscription bought before (its purchase token
     * given) is replaced by it. The outcome comes to onPurchasesUpdated, a failure to onConsumeError.
     */
    public void purchase(@NonNull String sku, @Nullable String oldPurchaseToken, @Nullable String obfuscatedAccountId,
                         @NonNull BillingCallbacks callbacks) {
        // Stored before the lookup so onPurchasesUpdated can find it later; a newer purchase call
        // overwrites it, so results go to the most recent caller's callbacks.
        purchaseCallbacks = callbacks;
        querySkuDetails(activity, Collections.singletonList(sku), new BillingCallbacks() {
            @Override
            public void onSkuDetailsLoaded(@NonNull List<SkuDetails> details) {
                // An OK answer with no items ends here with onConsumeError naming the sku, and no
                // flow is launched.
                if (details.isEmpty()) {
                    callbacks.onConsumeError("no details for " + sku);
                    return;
                }
                // Only the first item of the answer is used to build the flow; optional account id
                // and replacement token are added only when non-empty.
                BillingFlowParams.Builder params = BillingFlowParams.newBuilder().setSkuDetails(details.get(0));
                if (!StringUtils.isEmptyOrNull(obfuscatedAccountId)) {
                    params.setObfuscatedAccountId(obfuscatedAccountId);
                }
                if (!StringUtils.isEmptyOrNull(oldPurchaseToken)) {
                    params.setSubscriptionUpdateParams(BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                            .setOldPurchaseToken(oldPurchaseToken).build());
                }
                // An OK result only means the flow was launched; the purchase outcome arrives
                // later at onPurchasesUpdated. A null result is reported with a null message.
                BillingResult result = client.launchBillingFlow(activity, params.build());
                if (result == null || result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                    callbacks.onConsumeError(result == null ? null : result.getDebugMessage());
                }
            }

            @Override
            public void onPurchaseError(@Nullable String error) {
                callbacks.onConsumeError(error);
            }
        });
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult result, @Nullable List<Purchase> purchases) {
        // Results that arrive with no stored callbacks, before any purchase or after release, are
        // dropped.
        BillingCallbacks callbacks = purchaseCallbacks;
        if (callbacks == null) {
            return;
        }
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // The purchases list is not handed on; callbacks learn only that the update succeeded.
            callbacks.onPurchasesUpdated();
        } else {
            callbacks.onConsumeError(result.getDebugMessage());
        }
    }

    public void release() {
        // Cleared before the connection ends, so a result delivered during shutdown finds no
        // callbacks.
        purchaseCallbacks = null;
        client.endConnection();
    }
}
