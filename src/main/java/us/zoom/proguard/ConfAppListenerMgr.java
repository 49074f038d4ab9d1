package us.zoom.proguard;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The listeners of the meeting's app list: the list loading, an app's icon downloading and its
 * learn-more link arriving. Cleared when the meeting's resources are released.
 */
public class ConfAppListenerMgr {
    private static final ConfAppListenerMgr INSTANCE = new ConfAppListenerMgr();

    /**
     * Listeners can be added or removed while events are being delivered without breaking the
     * loop; every change copies the list.
     */
    private final CopyOnWriteArrayList<ConfAppListenerHolder> listeners = new CopyOnWriteArrayList<>();

    public interface ConfAppListenerHolder {
        void onConfAppListLoaded(boolean success);

        void onConfAppIconDownloaded(boolean isPrefetch, String appId, String filepath);

        void onConfAppLearnMoreLinkReceived(boolean isPrefetch, String appId, String learnMoreUrl);
    }

    /**
     * A listener overrides only the events it handles.
     */
    public interface ConfAppListener extends ConfAppListenerHolder {
        @Override
        default void onConfAppListLoaded(boolean success) {
        }

        @Override
        default void onConfAppIconDownloaded(boolean isPrefetch, String appId, String filepath) {
        }

        @Override
        default void onConfAppLearnMoreLinkReceived(boolean isPrefetch, String appId, String learnMoreUrl) {
        }
    }

    /**
     * Ignores all three events; subclass it and override only what is needed.
     */
    public static class SimpleConfAppListener implements ConfAppListener {
    }

    public static ConfAppListenerMgr getInstance() {
        return INSTANCE;
    }

    public void addListener(ConfAppListenerHolder listener) {
        // Null and already registered listeners (by equals) are ignored, so each listener is held
        // once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ConfAppListenerHolder listener) {
        // Removing a listener that is not registered does nothing.
        listeners.remove(listener);
    }

    public void clearAll() {
        // Drops every listener, including those whose owners never removed them.
        listeners.clear();
    }
}
