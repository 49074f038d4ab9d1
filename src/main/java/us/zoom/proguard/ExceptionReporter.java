package us.zoom.proguard;

/** Receives throwables raised on a thread. */
public interface ExceptionReporter {

    /** Reports a throwable raised on the given thread, with a message and extra parameters. */
    void report(Thread thread, Throwable throwable, String message, Object... parameters);
}
