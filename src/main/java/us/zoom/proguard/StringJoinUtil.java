package us.zoom.proguard;

public final class StringJoinUtil {

    /**
     * Concatenates the three strings in order.
     */
    public static String concat(String s1, String first, String second) {
        // A null argument is appended as the text "null" by Java string concatenation.
        return s1 + first + second;
    }
}
