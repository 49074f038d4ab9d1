package us.zoom.proguard;

public final class StringConcatUtils {

    /**
     * Appends the boolean as "true" or "false" between prefix and suffix.
     */
    public static String join(String prefix, boolean value,
                              String suffix) {
        return prefix + value + suffix;
    }

}
