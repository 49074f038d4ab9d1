package us.zoom.proguard;

public final class TextAppender {
    /**
     * Appends first, divider and second in order, e.g. "a", ':', "b" gives "a:b". Returns the same
     * builder.
     */
    public static StringBuilder appendSeparated(StringBuilder stringBuilder, String first, char divider, String second) {
        stringBuilder.append(first);
        stringBuilder.append(divider);
        stringBuilder.append(second);
        return stringBuilder;
    }

    public static StringBuilder append(StringBuilder stringBuilder, String first, char divider, String second) {
        return appendSeparated(stringBuilder, first, divider, second);
    }
}
