package us.zoom.proguard;

import java.util.Locale;

/**
 * Debug helpers.
 */
public class DebugLog {
    /** Display name of a two-letter country code; any other text is shown as it is. */
    public static String getCountryName(String country) {
        return country != null && country.length() == 2 ? new Locale("", country).getDisplayCountry() : country;
    }
}
