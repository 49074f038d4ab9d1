package us.zoom.proguard;

import com.android.billingclient.api.SkuDetailsResponseListener;

/**
 * Holds a SKU details callback together with its BillingCallbacks handler, both fixed at
 * construction.
 */
public final class SkuDetailsCallbackWrapper implements SkuDetailsResponseListener {

    public final BillingManager.SkuDetailsCallback callback;

    public final BillingCallbacks handler;

    public SkuDetailsCallbackWrapper(BillingManager.SkuDetailsCallback callback, BillingCallbacks handler) {
        this.callback = callback;
        this.handler = handler;
    }
}
