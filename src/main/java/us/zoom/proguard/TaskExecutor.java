package us.zoom.proguard;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs short background jobs one after another on a shared worker thread.
 */
public final class TaskExecutor {
    /**
     * One thread for the whole process: jobs run in submission order, and a slow job delays every
     * later one.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
