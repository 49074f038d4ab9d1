/*
 * appendParts writes the safeString of value and then the separator into first, appends suffix to
 * second, and returns second rather than first.
 */
package us.zoom.proguard;

public final class TextAppendUtil {
    public static StringBuilder appendParts(String value, StringBuilder first, String separator, StringBuilder second, String suffix) {
        first.append(StringUtils.safeString(value));
        first.append(separator);
        second.append(suffix);
        return second;
    }
}
