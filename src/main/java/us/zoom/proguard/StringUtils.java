package us.zoom.proguard;

/**
 * Uses String.valueOf, so a null text yields "null" followed by the number, e.g. (null, 5) gives
 * "null5".
 */
public final class StringUtils {
    public static String concatWithLong(String text, long number) {
        return String.valueOf(text) + number;
    }
}
