package us.zoom.proguard;

/**
 * Plain + concatenation: a null argument shows up as the text "null".
 */
public final class StringConcatUtil {
    public static String concat(String prefix, String shareLinkPrefix, String shareStringPrefix, String myMeetingJid) {
        return prefix + shareLinkPrefix + shareStringPrefix + myMeetingJid;
    }
}
