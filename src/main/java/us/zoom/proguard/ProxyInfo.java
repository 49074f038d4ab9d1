package us.zoom.proguard;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Proxy.Type;

public class ProxyInfo {

    private Proxy proxy;

    public ProxyInfo(Proxy proxy) {
        this.proxy = proxy;
    }

    public String getHost() {
        if (proxy != null && proxy.type() != Type.DIRECT) {
            // A non-direct proxy's address is cast to InetSocketAddress, and getHostName may
            // perform a reverse lookup when that address was built from a literal IP.
            InetSocketAddress socketAddress = (InetSocketAddress) proxy.address();
            if (socketAddress != null) {
                return socketAddress.getHostName();
            }
        }
        return null;
    }

    public int getPort() {
        if (proxy != null && proxy.type() != Type.DIRECT) {
            InetSocketAddress socketAddress = (InetSocketAddress) proxy.address();
            if (socketAddress != null) {
                return socketAddress.getPort();
            }
        }
        // 0 stands for no port: a null or direct proxy, or one without an address.
        return 0;
    }

    public Type getType() {
        if (proxy == null) {
            return Type.DIRECT;
        }
        return proxy.type();
    }

    @Override
    public String toString() {
        Type type = getType();
        if (type == Type.DIRECT || proxy == null) {
            return "";
        }

        String protocol = null;
        if (type == Type.HTTP) {
            protocol = "http";
        } else if (type == Type.SOCKS) {
            protocol = "socks";
        }

        return protocol == null ?
                "" :
                StringUtil.concat(protocol, "://").append(getHost()).append(":").append(getPort()).toString();
    }
}
