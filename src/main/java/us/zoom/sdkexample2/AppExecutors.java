/*
 * Holds one process-wide pair of executors: a single background thread for blocking work, and one
 * that posts tasks to the main thread's message queue.
 */
package us.zoom.sdkexample2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class AppExecutors {
    private static AppExecutors instance;

    /**
     * A single thread, so tasks submitted here run one at a time in submission order.
     */
    private final Executor networkIO = Executors.newSingleThreadExecutor();
    private final Executor mainThread = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    /**
     * Synchronized so that concurrent first calls still create just one instance.
     */
    public static synchronized AppExecutors getInstance() {
        if (instance == null) {
            instance = new AppExecutors();
        }
        return instance;
    }

    public Executor networkIO() {
        return networkIO;
    }

    public Executor mainThread() {
        return mainThread;
    }
}
