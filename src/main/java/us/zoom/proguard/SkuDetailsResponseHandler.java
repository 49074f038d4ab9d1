/*
 * Each instance serves one sku query: the values fixed at construction are handed back unchanged
 * with every billing response, so the listener carries that query's context into the shared result
 * handler.
 */
package us.zoom.proguard;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

/**
 * Billing callback that passes its stored sku id, type, tag and callback on to
 * InAppBillingHelper.onSkuDetailsResult.
 */
public final class SkuDetailsResponseHandler implements SkuDetailsResponseListener {
    public final InAppBillingHelper.Callback callback;
    public final String skuId;
    public final String skuType;
    public final String tag;

    public SkuDetailsResponseHandler(InAppBillingHelper.Callback callback, String skuId, String skuType, String tag) {
        this.callback = callback;
        this.skuId = skuId;
        this.skuType = skuType;
        this.tag = tag;
    }

    /**
     * The raw list and the billing result are passed through as received, and any null handling is
     * left to onSkuDetailsResult.
     */
    public final void onSkuDetailsResponse(BillingResult billingResult, List list) {
        InAppBillingHelper.onSkuDetailsResult(this.callback, this.skuId, this.skuType, this.tag, billingResult, list);
    }
}
