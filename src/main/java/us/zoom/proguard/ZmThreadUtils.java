/*
 * Runs work off the calling thread, either on a shared scheduled pool for immediate or delayed
 * tasks, or on a dedicated thread that the caller waits on for a bounded time.
 */
package us.zoom.proguard;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import us.zoom.core.helper.ZMLog;

public class ZmThreadUtils {
    private static final String TAG = "ZmThreadUtils";

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Example: 4 processors give 9 threads; 1 processor gives max(3, 4) = 4.
     */
    private static final int POOL_SIZE = Math.max(CPU_COUNT * 2 + 1, 4);

    private static ScheduledExecutorService scheduledExecutor = Executors
            .newScheduledThreadPool(POOL_SIZE);

    public static ScheduledFuture<?> schedule(Runnable runnable) {
        return scheduledExecutor.schedule(runnable, 0L, TimeUnit.MILLISECONDS);
    }

    public static ScheduledFuture<?> scheduleDelayed(Runnable runnable, long delay) {
        return scheduledExecutor.schedule(runnable, delay, TimeUnit.MILLISECONDS);
    }

    public static void runWithTimeout(Runnable runnable, long timeOut,
            String name) {
        final long startTime = System.currentTimeMillis();

        ZMLog.d(TAG, StringJoinUtil.concat("call ", name, ", started"));

        Thread thread = new Thread(runnable, StringUtils.concat(name, " calling thread"));
        thread.start();
        try {
            // Waits at most timeOut milliseconds. A timeOut of 0 makes join wait until the thread
            // ends, and a negative one throws IllegalArgumentException, which the generic catch
            // logs.
            thread.join(timeOut);
        } catch (InterruptedException e) {
            ZMLog.d(TAG, name + " called, InterruptedException happens");
        } catch (Exception e) {
            ZMLog.d(TAG, name + " called, Exception happens");
        } finally {
            // Interrupt only sets the thread's flag, so a runnable that ignores interrupts keeps
            // running after this method returns.
            thread.interrupt();
            ZMLog.d(TAG, "call " + name + ", ended, time=" + (
                    System.currentTimeMillis() - startTime));
        }
    }
}
