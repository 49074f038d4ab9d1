package us.zoom.sdk;

import us.zoom.core.interfaces.IListener;

/**
 * Proxy and certificate prompts of the network layer.
 */
public interface NetworkConnectionListener extends IListener {
    /**
     * Each prompt comes with a handler through which it is answered.
     */
    void onProxySettingNotification(ProxySettingHandler handler);

    void onSSLCertVerifyNotification(SSLCertVerificationHandler handler);
}
