package us.zoom.proguard;

public final class StringConcatUtil2 {
    /**
     * The number is formatted in decimal between the two strings, e.g. ("a", 12, "b") gives
     * "a12b".
     */
    public static String concat(String prefix, long number, String suffix) {
        return prefix + number + suffix;
    }
}
