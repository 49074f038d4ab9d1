/*
 * Joins its arguments with the + operator, so a null String appears as the text null and the long
 * is written in decimal.
 */
package us.zoom.proguard;

public final class StringConcatUtil {
    public static String concat(String prefix, String shareLinkPrefix, String shareStringPrefix, String myMeetingJid) {
        return prefix + shareLinkPrefix + shareStringPrefix + myMeetingJid;
    }

    public static String concat(String prefix, long number, String suffix) {
        return prefix + number + suffix;
    }
}
