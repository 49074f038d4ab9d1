package us.zoom.proguard;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Least-recently-used cache. Both get and put move a key to the tail, and overflow evicts from the
 * head. Example: with maxSize 2, put A, put B, get A, then put C evicts B.
 */
public class LruCache<Key, Value> {

    /**
     * Key's order, the latest get or latest put will at the end of the list.
     */
    private LinkedList<Key> keyOrder = new LinkedList<>();

    /**
     * cached map.
     */
    private HashMap<Key, Value> map = new HashMap<>();

    /**
     * max cache size.
     */
    private int maxSize = 0;

    public LruCache(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * get cached value.
     */
    public Value get(Key key) {
        Value value = map.get(key);
        // A cached null counts as a miss and does not refresh the key's recency.
        if (value != null) {
            // only if we got value, then update order list.
            keyOrder.remove(key);
            keyOrder.add(key);
        }
        return value;
    }

    /**
     * reset.
     */
    public void clear() {
        keyOrder.clear();
        map.clear();
    }

    /**
     * Cache a value.
     */
    public void put(Key key, Value value) {
        // Removing the key first keeps it once in the list when an existing key is put again. This
        // removal is linear in the list size.
        keyOrder.remove(key);
        map.put(key, value);
        keyOrder.add(key);
        // At most one entry is evicted per put. A maxSize of 0 or less evicts the key just added.
        if (keyOrder.size() > maxSize) {
            Key keyToRemove = keyOrder.removeFirst();
            if (keyToRemove != null) {
                map.remove(keyToRemove);
            }
        }
    }

    /**
     * remove cache item.
     */
    public void remove(Key key) {
        keyOrder.remove(key);
        map.remove(key);
    }
}
