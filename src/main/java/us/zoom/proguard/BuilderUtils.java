/*
 * Appends a number and a suffix to a caller's builder and returns all the builder's text.
 */
package us.zoom.proguard;

public final class BuilderUtils {
    public static String appendAndGet(StringBuilder builder, long value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
