/*
 * Adapts the billing library's SkuDetailsResponseListener by forwarding each response, together
 * with the handler stored at construction, to an InAppBillingHelper.SkuDetailsCallback.
 */
package us.zoom.proguard;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

public final class SkuDetailsCallbackWrapper implements SkuDetailsResponseListener {

    public final InAppBillingHelper.SkuDetailsCallback callback;

    public final BillingCallbacks handler;

    public SkuDetailsCallbackWrapper(InAppBillingHelper.SkuDetailsCallback callback, BillingCallbacks handler) {
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        // Passes the billing result and list through as received, adding the handler given at
        // construction.
        callback.onSkuDetailsResult(handler, billingResult, list);
    }
}
