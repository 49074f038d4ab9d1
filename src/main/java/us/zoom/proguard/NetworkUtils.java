/*
 * Every public method gets the active network through getActiveInfo and the deprecated NetworkInfo
 * API. A null context or a missing connectivity service gives null, which reads as not connected,
 * type 0 and an empty name.
 */
package us.zoom.proguard;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * The device's data connection: whether there is one, its kind (0 none, 1 Wi-Fi, 2 2G, 3 3G,
 * 4 4G or faster and wired) and its name.
 */
public class NetworkUtils {
    @SuppressWarnings("deprecation")
    private static NetworkInfo getActiveInfo(Context context) {
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    @SuppressWarnings("deprecation")
    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveInfo(context);
        return info != null && info.isConnected();
    }

    @SuppressWarnings("deprecation")
    public static int getNetworkType(Context context) {
        NetworkInfo info = getActiveInfo(context);
        if (info == null || !info.isConnected()) {
            return 0;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 1;
        }
        // Any connected type other than Wi-Fi and mobile, such as Ethernet, counts as 4.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return 4;
        }
        // The listed 2G radios give 2, and LTE, NR and IWLAN give 4. Every other subtype, unknown
        // included, falls to 3; for example, NETWORK_TYPE_HSPA returns 3.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return 2;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_NR:
            case TelephonyManager.NETWORK_TYPE_IWLAN:
                return 4;
            default:
                return 3;
        }
    }

    @SuppressWarnings("deprecation")
    public static String getNetworkName(Context context) {
        NetworkInfo info = getActiveInfo(context);
        // Unlike the other methods, this one still names a network that is present but not
        // connected.
        if (info == null) {
            return "";
        }
        String extra = info.getExtraInfo();
        // When the extra info is null, the type name, for example "WIFI" or "MOBILE", is returned
        // instead.
        return extra != null ? extra : info.getTypeName();
    }
}
