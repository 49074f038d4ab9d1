package us.zoom.proguard;

public final class StringBuilderUtils {

    /**
     * Append an int and a character to the same string buffer and return the final string.
     *
     * @param str The string buffer.
     * @param in  The int to append.
     * @param ch  The character to append.
     * @return The final string.
     */
    public static String appendAndToString(StringBuilder str, int in, char ch) {
        str.append(in);
        str.append(ch);
        return str.toString();
    }

    public static String appendAndFinish(StringBuilder str, boolean value, char ch) {
        str.append(value);
        str.append(ch);
        return str.toString();
    }
}
