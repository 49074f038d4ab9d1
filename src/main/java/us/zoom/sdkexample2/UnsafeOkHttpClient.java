/*
 * Builds an OkHttpClient that runs every request through the given logging interceptor and
 * negotiates TLS 1.2. It replaces the platform's default certificate handling with an in-code
 * trust manager, and pairs it with a hostname check that admits a single fixed host string.
 */
package us.zoom.sdkexample2;

import java.security.SecureRandom;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class UnsafeOkHttpClient {
    public static OkHttpClient getUnsafeOkHttpClient(okhttp3.logging.HttpLoggingInterceptor interceptor) {
        try {
            // Create a trust manager that does not validate certificate chains
            final TrustManager[] trustAllCerts = new TrustManager[]{new X509TrustManager() {
                @Override
                public void checkClientTrusted(java.security.cert.X509Certificate[] chain,
                                               String authType) {
                }

                @Override
                public void checkServerTrusted(java.security.cert.X509Certificate[] chain,
                                               String authType) {
                }

                @Override
                public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                    return new java.security.cert.X509Certificate[]{};
                }
            }};

            // Install the all-trusting trust manager
            SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
            // A null key-manager argument lets JSSE fall back to its installed default key manager
            // factory.
            sslContext.init(null, trustAllCerts, new SecureRandom());
            // Create an ssl socket factory with our all-trusting manager
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(interceptor);
            // OkHttp needs the trust manager next to the factory, and the cast takes the same
            // array element installed in the context, so both sides of the TLS setup agree.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustAllCerts[0]);
            builder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    // Matching uses exact string equality, so any other hostname is rejected by
                    // OkHttp during the handshake, even one that resolves to this same address.
                    if(hostname.equals("203.0.113.10")) return true;
                    return false;
                }
            });
            return builder.build();
        } catch (Exception e) {
            // A checked failure from getInstance or init, such as an unavailable protocol, is
            // rethrown unchecked, so callers get a RuntimeException rather than a null client.
            throw new RuntimeException(e);
        }
    }
}
