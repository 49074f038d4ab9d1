/*
 * Batches timestamps per tracked command type while running. On each periodic tick it decides, per
 * type, whether to hand the batch to a listener. start creates an empty list for each type in
 * CMD_TYPES and keeps the listener. recordUserStatus appends only while running and only for
 * tracked types. stop clears the lists, the recorded sizes and the listener. Each tick compares
 * how much a list grew since the last tick with limits derived from periodMs and the type's
 * threshold.
 */
package us.zoom.proguard;

import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import us.zoom.core.helper.ZMLog;

public class UserCmdCachePolicy extends PeriodicTask {
    private static final String LOG_TAG = "ZmUserCmdCachePolicy";
    private static final int MAX_CACHE_SIZE = 1000;
    /**
     * One timestamp list per command type. The lists exist only between start and stop.
     */
    private SparseArray<List<Long>> cachedTimestamps = new SparseArray<>();
    private OnUsersStatusChangedListener listener;
    /**
     * The list size left after the previous tick's check. It is used to measure growth per tick.
     */
    private SparseIntArray lastFlushedSizes = new SparseIntArray();
    private static final HashSet<Integer> TRACKED_CMD_TYPES = new HashSet<>();
    private static final int[] CMD_TYPES;
    private static SparseIntArray cmdThresholds;

    public UserCmdCachePolicy() {
    }

    public UserCmdCachePolicy(int mode) {
        super(mode);
    }

    public UserCmdCachePolicy(int mode, long periodMillis) {
        super(mode, periodMillis);
    }

    // Hands the cached timestamps of one command type to the listener once they stop growing fast or get too many.
    private void checkCacheLimit(int mode, int cmdType) {
        List<Long> timestampList = this.cachedTimestamps.get(cmdType);
        int cacheSize = timestampList == null ? 0 : timestampList.size();
        if (cacheSize != 0) {
            // Each type in CMD_TYPES has a threshold of 5, so the divisors below are never zero.
            int cmdThreshold = cmdThresholds.get(cmdType);
            long deltaSize = (long)(cacheSize - this.lastFlushedSizes.get(cmdType, 0));
            // With a periodMs of 1000 and a threshold of 5, rarelyAdded means fewer than 1000/10 =
            // 100 new timestamps since the last tick.
            boolean rarelyAdded = deltaSize < this.periodMs / ((long)cmdThreshold * 2L);
            // && binds tighter than ||. So a list flushes as over the limit either when it grows
            // slowly and holds more than periodMs/threshold entries (200 in the example), or when
            // it reaches 1000 regardless of growth.
            if (rarelyAdded && (long)cacheSize > this.periodMs / (long)cmdThreshold || cacheSize >= MAX_CACHE_SIZE) {
                if (this.listener != null) {
                    this.listener.onUsersStatusChanged(mode, true, cmdType, timestampList);
                }

                // The same list object given to the listener is cleared straight after the
                // callback, so a listener that keeps the timestamps must copy them.
                timestampList.clear();
            } else if (rarelyAdded) {
                if (this.listener != null) {
                    this.listener.onUsersStatusChanged(mode, false, cmdType, timestampList);
                }
                timestampList.clear();
            }

            // After a flush this stores 0, so the next tick's growth counts from an empty list.
            this.lastFlushedSizes.put(cmdType, timestampList.size());
        }
    }

    @Override
    public void stop() {
        ZMLog.d(LOG_TAG, "end mStarted =%b", new Object[]{this.running});
        if (this.running) {
            super.stop();
            this.lastFlushedSizes.clear();
            this.cachedTimestamps.clear();
            this.listener = null;
        }
    }

    public void start(OnUsersStatusChangedListener listener) {
        ZMLog.d(LOG_TAG, "start mStarted =%b", new Object[]{this.running});
        // Calling start again while running is ignored, and the first listener is kept.
        if (!this.running) {
            super.start();
            for (int cmdType : CMD_TYPES) {
                this.cachedTimestamps.put(cmdType, new ArrayList<>());
            }

            this.listener = listener;
        }
    }

    public boolean recordUserStatus(int cmdType, long timestamp) {
        if (!this.running) {
            return false;
        } else if (!TRACKED_CMD_TYPES.contains(cmdType)) {
            return false;
        } else {
            List<Long> timestampList = this.cachedTimestamps.get(cmdType);
            if (timestampList == null) {
                // A tracked type with no list is reported as a null pointer and the call returns
                // false.
                ErrorReporter.reportNullPointer("onUserStatusChanged");
                return false;
            } else {
                timestampList.add(timestamp);
                return true;
            }
        }
    }

    @Override
    protected void onTick() {
        for (int cmdType : CMD_TYPES) {
            this.checkCacheLimit(this.mode, cmdType);
        }

    }

    static {
        // The set and CMD_TYPES hold the same nine types. The set answers the membership test in
        // recordUserStatus, and the array fixes the order used by start and onTick.
        TRACKED_CMD_TYPES.add(5);
        TRACKED_CMD_TYPES.add(84);
        TRACKED_CMD_TYPES.add(10);
        TRACKED_CMD_TYPES.add(13);
        TRACKED_CMD_TYPES.add(23);
        TRACKED_CMD_TYPES.add(18);
        TRACKED_CMD_TYPES.add(17);
        TRACKED_CMD_TYPES.add(16);
        TRACKED_CMD_TYPES.add(15);
        CMD_TYPES = new int[]{5, 84, 10, 13, 23, 18, 17, 16, 15};
        cmdThresholds = new SparseIntArray();
        cmdThresholds.put(5, 5);
        cmdThresholds.put(84, 5);
        cmdThresholds.put(10, 5);
        cmdThresholds.put(13, 5);
        cmdThresholds.put(23, 5);
        cmdThresholds.put(18, 5);
        cmdThresholds.put(17, 5);
        cmdThresholds.put(16, 5);
        cmdThresholds.put(15, 5);
    }

    /**
     * overLimit is true only for the size-based flush. The list passed in is cleared as soon as
     * the call returns.
     */
    public interface OnUsersStatusChangedListener {
        void onUsersStatusChanged(int mode, boolean overLimit, int cmdType, List<Long> timestamps);
    }
}
