package us.zoom.core.data;

import java.util.ArrayList;

import us.zoom.core.interfaces.IListener;

/**
 * Listeners in the order they were added, each once; getAll() gives a copy, so a listener may
 * remove itself while the list is walked.
 */
public class ListenerList {
    private final ArrayList<IListener> listeners = new ArrayList<>();

    public synchronized void add(IListener listener) {
        // Null is ignored, and contains() compares with equals, so adding the same listener twice
        // keeps one entry.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void remove(IListener listener) {
        listeners.remove(listener);
    }

    public synchronized void clear() {
        listeners.clear();
    }

    public synchronized int size() {
        return listeners.size();
    }

    /**
     * The copy is made under the lock; callers walk it without holding the lock.
     */
    public synchronized IListener[] getAll() {
        return listeners.toArray(new IListener[0]);
    }
}
