package us.zoom.proguard;

import java.util.HashMap;

/**
 * A utility class that throttles repeated calls identified by a key.
 */
public class CallThrottle {

    /**
     * Static and shared by all callers, so keys must be unique across the whole process; entries
     * are never removed and the map is not synchronized.
     */
    private static HashMap<String, Long> lastCallTimes = new HashMap<>();

    /**
     * Checks if the specified interval has elapsed since the last accepted call for the given key.
     * If so, the current time is recorded for the key.
     *
     * @param key      A unique identifier for the interval to be checked.
     * @param interval The minimum interval in milliseconds that must elapse between successive calls.
     * @return true if the interval has elapsed, false otherwise.
     */
    public static boolean isIntervalElapsed(String key, long interval) {
        Long lastCallTime = lastCallTimes.get(key);
        // The comparison is strictly greater, so a call exactly interval milliseconds after the
        // last accepted one is still rejected. For example, with the last call at 1000 and an
        // interval of 500, calls are accepted only from 1501.
        if (lastCallTime == null || System.currentTimeMillis() > lastCallTime + interval) {
            // Only accepted calls update the time, so rejected calls do not push the window
            // forward.
            lastCallTimes.put(key, System.currentTimeMillis());
            return true;
        } else {
            return false;
        }
    }
}
