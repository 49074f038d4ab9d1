package us.zoom.proguard;

public final class ErrorReporter {
    /**
     * Wraps the message in a RuntimeException so it goes through the same reporting path as thrown
     * exceptions.
     */
    public static void reportError(String errorMessage) {
        ErrorReporter2.reportRuntimeException(new RuntimeException(errorMessage));
    }
}
