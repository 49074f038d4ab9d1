/*
 * Wraps one billing client that init builds and that the other methods forward to. Each forwarding
 * method reads the field into a local. While init has not run, each one does nothing or returns
 * null or false instead of failing. So init must come before startConnection, queries,
 * acknowledgement or launching a purchase for any of them to take effect. Results of the
 * asynchronous calls arrive only on the listeners passed in.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

public class BillingClientWrapper {
    private BillingClient billingClient;

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingClient billingClient = this.billingClient;
        // Returns null rather than a BillingResult when init has not run, so callers must check
        // for null before reading a response code.
        return billingClient != null ? billingClient.launchBillingFlow(activity, params) : null;
    }

    public void endConnection() {
        BillingClient billingClient = this.billingClient;
        if (billingClient != null) {
            billingClient.endConnection();
        }
    }

    public void init(Context context, PurchasesUpdatedListener listener) {
        // Each call builds a new client and overwrites the field, and purchase updates from that
        // client go to the given listener.
        this.billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(listener).build();
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams acknowledgePurchaseParams, AcknowledgePurchaseResponseListener listener) {
        BillingClient billingClient = this.billingClient;
        if (billingClient != null) {
            billingClient.acknowledgePurchase(acknowledgePurchaseParams, listener);
        }
    }

    public void startConnection(BillingClientStateListener listener) {
        BillingClient billingClient = this.billingClient;
        if (billingClient != null) {
            billingClient.startConnection(listener);
        }
    }

    public void querySubscriptions(PurchasesResponseListener listener) {
        BillingClient billingClient = this.billingClient;
        if (billingClient != null) {
            // "subs" is the library's product type for subscriptions, so this query does not
            // return one-time purchases.
            billingClient.queryPurchasesAsync("subs", listener);
        }
    }

    public void querySkuDetails(SkuDetailsParams skuDetailsParams, SkuDetailsResponseListener listener) {
        BillingClient billingClient = this.billingClient;
        if (billingClient != null) {
            billingClient.querySkuDetailsAsync(skuDetailsParams, listener);
        }
    }

    public boolean isReady() {
        BillingClient billingClient = this.billingClient;
        if (billingClient != null) {
            return billingClient.isReady();
        }
        // Before init there is no client, so this reports not ready.
        return false;
    }
}
