/*
 * Keeps one process-wide set of scene listeners and fans two events out to them.
 * notifyCleanRenders calls onSceneHidden on each subscriber, and notifyGpuInfoObtained calls
 * onSceneShown. subscribe and unsubscribe ignore null and log each change. No locking guards the
 * set.
 */
package us.zoom.proguard;

import java.util.HashSet;
import java.util.Iterator;

import us.zoom.core.helper.ZMLog;

public class CustomEventNotifier {
    private static CustomEventNotifier instance = new CustomEventNotifier();
    private static final String TAG = "ZmCustomEventNotifier";
    /**
     * Being a HashSet, a listener subscribed twice is held once and called once per event, and the
     * calling order is unspecified.
     */
    private HashSet<SceneListener> listeners = new HashSet<>();

    private CustomEventNotifier() {
    }

    public static CustomEventNotifier getInstance() {
        return instance;
    }

    public void subscribe(SceneListener sceneListener) {
        if (sceneListener != null) {
            ZMLog.i(TAG, "subscribeCustomEvent: " + sceneListener, new Object[0]);
            this.listeners.add(sceneListener);
        }
    }

    public void notifyCleanRenders() {
        ZMLog.i(TAG, "notifyCleanRenders: listener number = " + this.listeners.size(), new Object[0]);
        Iterator<SceneListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            SceneListener next = it.next();
            if (next != null) {
                next.onSceneHidden();
            }
        }
    }

    public void unsubscribe(SceneListener sceneListener) {
        if (sceneListener != null) {
            ZMLog.i(TAG, "unsubscribeCustomEvent: " + sceneListener, new Object[0]);
            this.listeners.remove(sceneListener);
        }
    }

    public void notifyGpuInfoObtained() {
        ZMLog.i(TAG, "notifyGPUInfoObtained: listener number = " + this.listeners.size(), new Object[0]);
        Iterator<SceneListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            SceneListener next = it.next();
            if (next != null) {
                next.onSceneShown();
            }
        }
    }

    /**
     * Implements both callbacks with empty bodies.
     */
    public static class NoOpCustomEventListener implements SceneListener {
        @Override
        public void onSceneShown() {
        }

        @Override
        public void onSceneHidden() {
        }
    }
}
