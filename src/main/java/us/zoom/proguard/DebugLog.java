package us.zoom.proguard;

import java.util.Locale;

import us.zoom.core.helper.ZMLog;

/**
 * Debug trace: the message with the call stack that led to it.
 */
public class DebugLog {
    private static final String TAG = "DebugLog";

    public static void trace(String msg) {
        ZMLog.d(TAG, new Throwable(msg), msg);
    }

    /** Display name of a two-letter country code; any other text is shown as it is. */
    public static String getCountryName(String country) {
        return country != null && country.length() == 2 ? new Locale("", country).getDisplayCountry() : country;
    }
}
