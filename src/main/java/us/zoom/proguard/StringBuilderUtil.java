package us.zoom.proguard;

public final class StringBuilderUtil {
    /**
     * Returns the whole builder content, not just the appended part.
     */
    public static String appendChars(StringBuilder stringBuilder, String text, char c, char c2) {
        stringBuilder.append(text);
        stringBuilder.append(c);
        stringBuilder.append(c2);
        return stringBuilder.toString();
    }
}
