package us.zoom.proguard;

/**
 * Appends both strings to the caller's builder and returns its whole contents. Text already in sb
 * is kept at the front.
 */
public final class StringConcatUtils {
    public static String concat(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }
}
