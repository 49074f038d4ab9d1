package us.zoom.proguard;

/**
 * Log text for a caught exception: the caller's prefix followed by the exception.
 */
public final class ExceptionMessageUtils {
    public static String appendMessage(Throwable e, StringBuilder prefix) {
        // This appends to the caller's builder, so the builder itself is changed.
        return prefix.append(e).toString();
    }

    public static String format(String prefix, Throwable e) {
        return prefix + e;
    }
}
