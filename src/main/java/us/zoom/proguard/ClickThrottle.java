package us.zoom.proguard;

import android.os.SystemClock;
import android.util.SparseLongArray;

/**
 * Guards buttons against repeated taps: a second tap on the same view id within 500 ms is blocked.
 */
public class ClickThrottle {
    private static final long MIN_INTERVAL_MS = 500;
    private static final ClickThrottle INSTANCE = new ClickThrottle();

    private final SparseLongArray lastClickTimes = new SparseLongArray();

    public static ClickThrottle getInstance() {
        return INSTANCE;
    }

    public boolean isBlocked(int viewId) {
        long now = SystemClock.elapsedRealtime();
        // An unseen id defaults to -500, so now - last is at least 500 and the first tap always
        // passes.
        long last = lastClickTimes.get(viewId, -MIN_INTERVAL_MS);
        if (now - last < MIN_INTERVAL_MS) {
            return true;
        }
        // Only taps that pass are recorded, so blocked taps do not push the window on. Taps at 0,
        // 300 and 600 ms: the one at 600 passes.
        lastClickTimes.put(viewId, now);
        return false;
    }
}
