package us.zoom.proguard;

/** Joins the given values into one string, in order, for log lines and messages. */
public final class StringConcatHelper {
    private StringConcatHelper() {
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            // Null parts are appended as the text "null".
            sb.append(part);
        }
        return sb.toString();
    }
}
