/*
 * Small string helpers: join writes the boolean as "true" or "false" between prefix and suffix,
 * and concat appends two strings to the caller's builder, returning its whole content including
 * anything already there.
 */
package us.zoom.proguard;

public final class StringConcatUtils {

    public static String join(String prefix, boolean value,
                              String suffix) {
        return prefix + value + suffix;
    }

    public static String concat(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }

    public static String concatWithLong(String prefix, long value) {
        return prefix + value;
    }
}
