/*
 * Listeners are kept once each in a copy-on-write list. Because of this, a listener may add or
 * remove listeners while an event is being delivered without breaking the loop, and each event
 * reaches the listeners in the order they were added.
 */
package com.belrozo.videobox.sip.server;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import us.zoom.core.interfaces.IListener;

/**
 * The engine's callbacks for the phone's camera effect resources (the virtual backgrounds): the
 * engine calls the On... methods, which hand the event to every listener added.
 */
public class IPBXCameraEffectResourceSinkUI {
    public interface Listener extends IListener {
        void onResourceDownloaded(String cameraEffectId, boolean isAlreadyNoResource);
        void onResourceDownloadProgress(String cameraEffectId, int downloadingProgress);
    }

    /**
     * Does nothing for both events, so a subclass overrides only the one it needs.
     */
    public static class SimpleListener implements Listener {
        @Override
        public void onResourceDownloaded(String cameraEffectId, boolean isAlreadyNoResource) { }

        @Override
        public void onResourceDownloadProgress(String cameraEffectId, int downloadingProgress) { }
    }

    private static final IPBXCameraEffectResourceSinkUI instance = new IPBXCameraEffectResourceSinkUI();

    /**
     * Copy-on-write: each delivery loop walks a snapshot, so an add or remove during delivery
     * affects only later events.
     */
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public static IPBXCameraEffectResourceSinkUI getInstance() {
        return instance;
    }

    public void addListener(Listener listener) {
        // Null is ignored, and a listener already present is not added twice, so it is called once
        // per event.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    protected void OnResourceDownloaded(String cameraEffectId, boolean isAlreadyNoResource) {
        for (Listener listener : listeners) {
            listener.onResourceDownloaded(cameraEffectId, isAlreadyNoResource);
        }
    }

    protected void OnResourceDownloadProgress(String cameraEffectId, int downloadingProgress) {
        for (Listener listener : listeners) {
            listener.onResourceDownloadProgress(cameraEffectId, downloadingProgress);
        }
    }
}
