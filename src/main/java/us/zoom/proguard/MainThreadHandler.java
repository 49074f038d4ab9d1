/*
 * Lazily creates one process-wide Handler bound to the main looper, so anything posted through it
 * runs on the main thread; getHandler simply returns the same instance.
 */
package us.zoom.proguard;

import android.os.Handler;
import android.os.Looper;

public class MainThreadHandler extends Handler {
    private static volatile MainThreadHandler instance;

    private MainThreadHandler() {
        super(Looper.getMainLooper());
    }

    public static MainThreadHandler getInstance() {
        // Double-checked locking; the volatile field lets other threads see the fully built
        // instance.
        if (instance == null) {
            synchronized (MainThreadHandler.class) {
                if (instance == null) {
                    instance = new MainThreadHandler();
                }
            }
        }
        return instance;
    }

    public static MainThreadHandler getHandler() {
        return getInstance();
    }
}
