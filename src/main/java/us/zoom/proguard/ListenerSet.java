/*
 * Keeps activity lifecycle listeners in a HashSet, so adding one twice keeps a single entry, and
 * getListeners returns that same live set.
 */
package us.zoom.proguard;

import java.util.HashSet;

public class ListenerSet implements ConfViewLifeCycleNode {
    private HashSet<ActivityLifecycleListener> listeners = new HashSet<>();

    public HashSet<ActivityLifecycleListener> getListeners() {
        return this.listeners;
    }

    @Override
    public void addListener(ActivityLifecycleListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public void removeListener(ActivityLifecycleListener listener) {
        this.listeners.remove(listener);
    }
}
