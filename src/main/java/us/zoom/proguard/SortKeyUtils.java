package us.zoom.proguard;

import java.util.Locale;

/**
 * The key a display name sorts under: the name in lower case for the given locale, "" for none.
 */
public class SortKeyUtils {

    public static String getSortKey(String name, Locale locale) {
        if (name == null) {
            return "";
        }
        // A null locale falls back to the device default. Lower-casing depends on the locale, as
        // with Turkish dotted and dotless i.
        return name.toLowerCase(locale != null ? locale : Locale.getDefault());
    }
}
