/*
 * Runs tasks on a single named background thread, held in a process-wide singleton. startExecutor
 * must be called once to start the thread. Until its looper is prepared, handler stays null, and
 * post and postDelayed drop tasks without queuing them.
 */
package us.zoom.proguard;

import android.os.Handler;
import android.os.HandlerThread;

/**
 *   our HandlerThread
 */
public class BackgroundExecutor extends HandlerThread {
    private final static String TAG = "ZmExecutor";
    private static Handler handler;
    private static BackgroundExecutor instance = new BackgroundExecutor();

    private BackgroundExecutor() {
        super(TAG);
    }

    public static void startExecutor() {
        instance.start();
    }

    /**
     * delay is in milliseconds, as Handler.postDelayed expects.
     */
    public static void postDelayed(long delay, Runnable task) {
        Handler handler = BackgroundExecutor.handler;
        if (handler != null) {
            handler.postDelayed(task, delay);
        }
    }

    public static void post(Runnable task) {
        Handler handler = BackgroundExecutor.handler;
        if (handler != null) {
            handler.post(task);
        }
    }

    @Override
    protected void onLooperPrepared() {
        super.onLooperPrepared();
        //延迟创建handler保证Looper已准备就绪
        handler = new Handler(getLooper());
    }
}
