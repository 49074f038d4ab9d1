/*
 * Keeps one static map, shared by the whole process, from string keys to lists of Marker
 * listeners: the static add and remove methods edit it, and any instance reads it through
 * getListeners.
 */
package us.zoom.proguard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CallbackRegistry implements Marker {
    private static HashMap<String, List<Marker>> listenersByKey = new HashMap<>();

    /**
     * The list for a key is created on the first add, and a listener added twice is stored twice;
     * getListeners returns null for a key that was never added.
     */
    public static void addListener(String key, Marker listener) {
        List<Marker> listeners = listenersByKey.get(key);
        if (listeners == null) {
            listeners = new ArrayList<>();
            listenersByKey.put(key, listeners);
        }
        listeners.add(listener);
    }

    public static void removeListener(String key, Marker listener) {
        List<Marker> listeners = listenersByKey.get(key);
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    public List<Marker> getListeners(String key) {
        return listenersByKey.get(key);
    }
}
