/*
 * Appends an int and then a string to a given builder and returns its full text, or starts a new
 * builder holding the given text.
 */
package us.zoom.proguard;

public final class StringBuilderHelper {

    public static String appendIntAndString(final StringBuilder builder, final int intValue,
        final String stringValue) {
        builder.append(intValue);
        builder.append(stringValue);
        return builder.toString();
    }

                public static StringBuilder createStringBuilder(String text) {
        StringBuilder sb = new StringBuilder();
        // A null text is appended as the four characters "null".
        sb.append(text);
        return sb;
    }
}
