package us.zoom.proguard;

public final class TextAppender {
    /**
     * Appends str, divider and str2 in order, e.g. "a", ':', "b" gives "a:b". Returns the same
     * builder.
     */
    public static StringBuilder appendSeparated(StringBuilder stringBuilder, String str, char divider, String str2) {
        stringBuilder.append(str);
        stringBuilder.append(divider);
        stringBuilder.append(str2);
        return stringBuilder;
    }

    public static StringBuilder append(StringBuilder stringBuilder, String str, char divider, String str2) {
        return appendSeparated(stringBuilder, str, divider, str2);
    }
}
