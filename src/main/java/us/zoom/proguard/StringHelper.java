package us.zoom.proguard;

public final class StringHelper extends StringUtils {
    /**
     * Appends the decimal form of number; for example concat("a", -5) gives "a-5". A null s yields
     * "null" followed by the digits.
     */
    public static String concat(String s, int number) {
        return s + String.valueOf(number);
    }

    public static boolean isEqualIgnoreCase(String a, String b) {
        return isSameText(a, b, false);
    }

    /** The format type from the resources picks no other grouping yet. */
    public static String formatMeetingNumber(long number, int formatType) {
        return formatMeetingNumber(number);
    }
}
