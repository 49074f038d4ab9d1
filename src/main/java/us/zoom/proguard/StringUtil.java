/*
 * Each method returns a new StringBuilder holding its first argument followed by its second, ready
 * for more appends; all of them go through concat.
 */
package us.zoom.proguard;

/**
 * Starts string builders for labels.
 */
public class StringUtil {
    public static StringBuilder concat(String text, String suffix) {
        // A null text makes the StringBuilder constructor throw NullPointerException, while a null
        // suffix is appended as "null".
        return new StringBuilder(text).append(suffix);
    }

    public static StringBuilder newBuilder(String text, String suffix) {
        return concat(text, suffix);
    }

    public static StringBuilder withSeparator(String text, String separator) {
        return concat(text, separator);
    }

    public static StringBuilder concatWithSeparator(String text, String separator) {
        return concat(text, separator);
    }

    public static StringBuilder buildPrefixedBuilder(String prefix, String separator) {
        return concat(prefix, separator);
    }
}
