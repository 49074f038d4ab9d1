/*
 * Handed to onProxySettingNotification so the app can read or set the proxy host, port and
 * description, give credentials, or cancel.
 */
package us.zoom.sdk;

public interface ProxySettingHandler {
    void cancel();
    String getProxyDescription();
    String getProxyHost();
    int getProxyPort();
    void inputUsernamePassword(String userName, String password);
    void setProxyDescription(String description);
    void setProxyHost(String host);
    void setProxyPort(int port);
}

