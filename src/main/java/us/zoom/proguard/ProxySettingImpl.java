/*
 * Holds a proxy's host, port and description for ProxySettingHandler and forwards the user's
 * credentials to the common app. The host and port setters must run before cancel or
 * inputUsernamePassword, because both calls pass those fields along.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.ZmPTApp;

import us.zoom.sdk.ProxySettingHandler;

public class ProxySettingImpl implements ProxySettingHandler {
    private String proxyDescription;
    private String proxyHost;
    private int proxyPort;

    @Override
    public void cancel() {
        // Cancel sends empty credentials with the last argument true; inputUsernamePassword sends
        // the real ones with false.
        ZmPTApp.getInstance().getCommonApp().userInputUsernamePasswordForProxy(proxyHost, proxyPort, "", "", true);
    }

    @Override
    public String getProxyDescription() {
        return proxyDescription;
    }

    @Override
    public String getProxyHost() {
        return proxyHost;
    }

    @Override
    public int getProxyPort() {
        return proxyPort;
    }

    @Override
    public void inputUsernamePassword(String userName, String password) {
        ZmPTApp.getInstance().getCommonApp().userInputUsernamePasswordForProxy(proxyHost, proxyPort, userName, password, false);
    }

    public void setProxyDescription(String description) {
        this.proxyDescription = description;
    }

    public void setProxyHost(String host) {
        this.proxyHost = host;
    }

    public void setProxyPort(int port) {
        this.proxyPort = port;
    }
}
