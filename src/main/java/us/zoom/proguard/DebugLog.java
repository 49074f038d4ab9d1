package us.zoom.proguard;

import android.app.Activity;

import java.util.Locale;

import us.zoom.core.helper.ZMLog;

/**
 * Debug helpers.
 */
public class DebugLog {
    /** Display name of a two-letter country code; any other text is shown as it is. */
    public static String getCountryName(String country) {
        // Uses a Locale with an empty language; "FR" shows as France in the device's language.
        // Null or other lengths come back unchanged.
        return country != null && country.length() == 2 ? new Locale("", country).getDisplayCountry() : country;
    }

    /** Logs that a screen has started (is shown). */
    public static void logActivityStarted(Activity activity) {
        ZMLog.d("DebugLog", "activity started: " + activity.getClass().getSimpleName());
    }
}
