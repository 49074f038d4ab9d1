/*
 * Abstract set of callback hooks for billing events, each an empty body, so a subclass overrides
 * only the events it handles and inherits no-ops for the rest.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

public abstract class BillingCallbacks {
    public void onBillingConnected() {
    }

    public void onBillingDisconnected() {
    }

    public void onSkuDetailsLoaded(@NonNull List<SkuDetails> skuDetails) {
    }

    public void onPurchasesUpdated() {
    }

    public void onPurchaseError(@Nullable String error) {
    }

    public void onConsumeError(@Nullable String error) {
    }
}
