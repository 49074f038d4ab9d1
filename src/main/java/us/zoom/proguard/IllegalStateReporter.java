/*
 * Wraps a message in an IllegalStateException and passes it to ErrorReporter.
 */
package us.zoom.proguard;

public final class IllegalStateReporter {
    public static void report(String m) {
        ErrorReporter.reportRuntimeException(new IllegalStateException(m));
    }
}
