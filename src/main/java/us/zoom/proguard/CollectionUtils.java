package us.zoom.proguard;

import java.util.Collection;
import java.util.Map;

import us.zoom.core.helper.ZMLog;

/**
 * Null-safe collection checks.
 */
public class CollectionUtils {
    public static boolean isEmpty(Collection<?> collection) {
        // Null counts as empty, so callers need no separate null check.
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }

    /** Logs the size and items of a list under the given label. */
    public static void logList(String label, Collection<?> items) {
        // A null list logs as size 0 followed by "null".
        ZMLog.d("CollectionUtils", label + " size=" + (items == null ? 0 : items.size()) + " " + items);
    }
}
