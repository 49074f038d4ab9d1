/*
 * Joins a prefix and an object's string form using plain Java string concatenation.
 */
package us.zoom.proguard;

public final class ActivityStringUtil {
    /**
     * Appends the activity's toString to prefix. A null activity appends "null".
     */
    public static String concatWithActivity(String prefix, Object activity) {
        return prefix + activity;
    }
}
