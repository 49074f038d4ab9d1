package us.zoom.proguard;

import android.util.LruCache;

/**
 * Memory cache of the list's drawables, by key.
 */
public class DrawableCache<K, V> extends LruCache<K, V> {
    public DrawableCache(int maxSize) {
        // maxSize counts entries, because sizeOf is not overridden and so each entry counts as 1.
        super(maxSize);
    }
}
