package us.zoom.proguard;

public final class StringBuilderUtils {

    /**
     * Append an int and a character to the same string buffer and return the final string.
     *
     * @param sb The string buffer.
     * @param in  The int to append.
     * @param ch  The character to append.
     * @return The final string.
     */
    public static String appendAndToString(StringBuilder sb, int in, char ch) {
        sb.append(in);
        sb.append(ch);
        return sb.toString();
    }

    public static String appendAndFinish(StringBuilder sb, boolean value, char ch) {
        sb.append(value);
        sb.append(ch);
        return sb.toString();
    }
}
