/*
 * Buffers user events in three lists, for kinds 0, 1 and 2, and hands each list to a listener on
 * periodic ticks once its growth has settled or it has grown too large. startCaching starts the
 * task, creates empty lists and stores the listener. addUserEvent appends only while the task is
 * running. onTick runs flushEvents for each kind, comparing the current size with the size
 * recorded at the previous tick. stop clears the lists, sizes and listener but keeps the per-kind
 * thresholds.
 */
package us.zoom.proguard;

import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;

public class UserEventCachePolicy extends PeriodicTask {
    private static final String LOG_TAG = "ZmUserEventCachePolicy";
    /**
     * Size of each kind's list at the end of the previous tick. It is 0 after a flush, or the
     * unflushed size when events were held back.
     */
    private SparseIntArray lastSizes = new SparseIntArray();
    private SparseArray<List<UserEventInfo>> eventLists = new SparseArray<>();
    /**
     * Per-kind divisor applied to periodMs: periodMs / (interval * 2) is the largest growth per
     * tick still treated as stable, and periodMs / interval is the size that marks a stable batch
     * as large.
     */
    private SparseIntArray intervals = new SparseIntArray();
    private SparseIntArray limits = new SparseIntArray();
    private UserEventListener listener;

    public UserEventCachePolicy() {
        setDefaultThresholds();
    }

    public UserEventCachePolicy(int period) {
        super(period);
        setDefaultThresholds();
    }

    public UserEventCachePolicy(int period, long delay) {
        super(period, delay);
        setDefaultThresholds();
    }
    
    /**
     * Example with periodMs 1000 for kind 0 (interval 10): the stable growth bound is 50 and the
     * large size is 100. Growth of 60 is held back and 60 is recorded. If the next tick sees 80,
     * growth is 20, so the list is sent with false. At 120 with growth 20, it is sent with true.
     * Reaching the limit of 1000 sends it with true whatever the growth. The same list object is
     * cleared right after the callback, so a listener must copy anything it keeps.
     */
    private void flushEvents(int kind) {
        List<UserEventInfo> events = eventLists.get(kind);
        int eventSize = events == null ? 0 : events.size();
        // An empty or missing list returns before lastSizes is updated, which is harmless because
        // a flush already recorded 0.
        if (eventSize == 0) return;
        int interval = intervals.get(kind);
        boolean isStable = eventSize - lastSizes.get(kind, 0) < periodMs / (interval * 2);
        if ((isStable && eventSize > periodMs / interval) || eventSize >= limits.get(kind, 0)) {
            if (listener != null) {
                listener.onUserEvents(mode, true, kind, events);
            }
            events.clear();
        } else if (isStable) {
            if (listener != null) {
                listener.onUserEvents(mode, false, kind, events);
            }
            events.clear();
        }
        // Records 0 after a flush, or the held-back size, so the next tick measures growth only
        // since this one.
        lastSizes.put(kind, events.size());
    }

    private void setDefaultThresholds() {
        // Kind 2 gets a smaller divisor and a higher limit than kinds 0 and 1, which means larger
        // stable bounds and a later forced flush.
        intervals.put(0, 10);
        intervals.put(2, 5);
        intervals.put(1, 10);
        limits.put(0, 1000);
        limits.put(2, 1500);
        limits.put(1, 1000);
    }

    @Override
    protected void onTick() {
        flushEvents(0);
        flushEvents(1);
        flushEvents(2);
    }
    
    @Override
    public void stop() {
        ZMLog.d(LOG_TAG,"end running =%b", running);
        // Returns early when not running, so a second stop leaves the state untouched.
        if (!running) return;
        super.stop();
        lastSizes.clear();
        // Dropping the lists makes any later addUserEvent fail the null check until startCaching
        // recreates them.
        eventLists.clear();
        listener = null;
    }
    
    public void startCaching(UserEventListener listener) {
        ZMLog.d(LOG_TAG,"start running =%b", running);
        // Returns early when already running, so the first listener is kept and the lists are not
        // replaced.
        if (running) return;
        super.start();
        eventLists.put(0, new ArrayList<UserEventInfo>());
        eventLists.put(2, new ArrayList<UserEventInfo>());
        eventLists.put(1, new ArrayList<UserEventInfo>());

        this.listener = listener;
    }
    
    public boolean addUserEvent(int kind, long userId, long opt, int serialNo) {
        // Events are refused while not running. A kind other than 0, 1 or 2 has no list, so it is
        // reported as a null pointer and also rejected.
        if (!running) return false;
        List<UserEventInfo> events = eventLists.get(kind);
        if (events != null) {
            events.add(new UserEventInfo(userId, opt, serialNo));
            return true;
        } else {
            ErrorReporter.reportNullPointer("onReceiveUserEvent");
            return false;
        }
    }
    
    /**
     * Receives the task's mode as id, whether the batch was sent as large and settled or forced by
     * the limit (true) or only settled (false), the kind, and the live list that is cleared right
     * after the call returns.
     */
    public interface UserEventListener {
        void onUserEvents(int id, boolean isStable, int kind, List<UserEventInfo> events);
    }
}
