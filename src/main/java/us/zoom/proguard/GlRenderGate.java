package us.zoom.proguard;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Counts the GL renderers asked to stop whose last GL run has not happened yet; the meeting's
 * resources are released only once none is left.
 */
public class GlRenderGate {
    /**
     * One count shared by all renderers; it is atomic so calls from different threads don't lose
     * updates.
     */
    private static final AtomicInteger pendingRuns = new AtomicInteger();

    /** A renderer was asked to stop after its next GL run. */
    public static void onStopRequested() {
        pendingRuns.incrementAndGet();
    }

    /** A renderer asked to stop made its last GL run. */
    public static void onStopReset() {
        pendingRuns.decrementAndGet();
    }

    public static int getPendingCount() {
        return pendingRuns.get();
    }

    /** Stops waiting for the pending runs. */
    public static void cancelRunTasks() {
        // Drops every pending run at once; a later onStopReset can then take the count below zero.
        pendingRuns.set(0);
    }
}
