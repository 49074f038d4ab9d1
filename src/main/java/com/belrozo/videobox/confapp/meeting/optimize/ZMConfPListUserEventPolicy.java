/*
 * Collects user ids in per-key insertion-ordered sets, where each key packs an instance type and
 * an event type into one long. The first event after a flush posts a single delayed flush on the
 * main looper, and later events only add to the pending sets. The flush then either gives each
 * key's users to the callback, or triggers a single full refresh when too many are pending. start
 * must be called before any event counts, and end drops everything queued.
 */
package com.belrozo.videobox.confapp.meeting.optimize;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import us.zoom.proguard.UserEventInfo;

/**
 * Gathers the user events of the participant list for a short while and hands them on in
 * batches, per meeting instance and event type; too many users at once make one full refresh.
 */
public class ZMConfPListUserEventPolicy {
    /**
     * Events arriving within this window after the first one are delivered together.
     */
    private static final long BATCH_DELAY_MS = 300;
    private static final int MAX_BATCH_SIZE = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The LinkedHashMap keeps keys in first-seen order, and the LinkedHashSet drops duplicate user
     * ids within a key while keeping arrival order.
     */
    private final Map<Long, LinkedHashSet<Long>> pending = new LinkedHashMap<>();
    @Nullable
    private CallBack mCallBack;
    private boolean started;
    /**
     * Keeps at most one flush posted at a time; it is cleared in flush and in end.
     */
    private boolean flushScheduled;
    private final Runnable flushRunnable = new Runnable() {
        @Override
        public void run() {
            flush();
        }
    };

    public void setmCallBack(@Nullable CallBack callBack) {
        mCallBack = callBack;
    }

    public void start() {
        started = true;
    }

    /**
     * Removes any posted flush and the queued users, so nothing is delivered after end, even
     * events that arrived earlier.
     */
    public void end() {
        started = false;
        flushScheduled = false;
        handler.removeCallbacks(flushRunnable);
        pending.clear();
    }

    public void onReceiveUserEvent(int instType, int eventType, long userId) {
        if (!started) {
            return;
        }
        usersOf(instType, eventType).add(userId);
        scheduleFlush();
    }

    public void onReceiveUserEvent(int instType, int eventType, List<Long> userIds) {
        // A null list is ignored, and an empty list still schedules a flush that delivers an empty
        // set for its key.
        if (!started || userIds == null) {
            return;
        }
        usersOf(instType, eventType).addAll(userIds);
        scheduleFlush();
    }

    public void onReceiveUserEventForUserInfo(int instType, int eventType, List<UserEventInfo> userEvents) {
        if (!started || userEvents == null) {
            return;
        }
        LinkedHashSet<Long> users = usersOf(instType, eventType);
        for (UserEventInfo event : userEvents) {
            users.add(event.getUserId());
        }
        scheduleFlush();
    }

    private LinkedHashSet<Long> usersOf(int instType, int eventType) {
        // Instance type goes in the high 32 bits and event type in the low 32 bits; the mask stops
        // a negative event type from overwriting the high half. For example, instType 1 and
        // eventType 5 give 0x1_0000_0005.
        long key = ((long) instType << 32) | (eventType & 0xffffffffL);
        LinkedHashSet<Long> users = pending.get(key);
        if (users == null) {
            users = new LinkedHashSet<>();
            pending.put(key, users);
        }
        return users;
    }

    private void scheduleFlush() {
        if (flushScheduled) {
            return;
        }
        flushScheduled = true;
        handler.postDelayed(flushRunnable, BATCH_DELAY_MS);
    }

    /**
     * Runs on the main thread through the handler. Without a callback, the pending events are
     * dropped, not kept for later.
     */
    private void flush() {
        flushScheduled = false;
        CallBack callBack = mCallBack;
        if (callBack == null || pending.isEmpty()) {
            pending.clear();
            return;
        }
        int total = 0;
        for (LinkedHashSet<Long> users : pending.values()) {
            total += users.size();
        }
        // Counts users across all keys. For example, 60 users under one key and 50 under another
        // make 110, which exceeds 100, so nothing is sent per key and one immediate full refresh
        // is requested.
        if (total > MAX_BATCH_SIZE) {
            pending.clear();
            callBack.onRefreshAll(true);
            return;
        }
        // The copy is iterated after pending is cleared, so events a callback triggers go into
        // fresh sets and schedule a new flush without changing this loop.
        Map<Long, LinkedHashSet<Long>> batches = new LinkedHashMap<>(pending);
        pending.clear();
        for (Map.Entry<Long, LinkedHashSet<Long>> batch : batches.entrySet()) {
            // Reverses the packing: an arithmetic shift returns the instance type, and the int
            // cast keeps the low half. 0x1_0000_0005 gives 1 and 5.
            int instType = (int) (batch.getKey() >> 32);
            int eventType = (int) (long) batch.getKey();
            callBack.onSmallBatchUsers(instType, eventType, batch.getValue());
            callBack.onPerformExtraActionForUsers(instType, eventType);
        }
    }

    /** Receives the batched user events. */
    public interface CallBack {
        void onPerformExtraActionForUsers(int instType, int eventType);

        void onRefreshAll(boolean immediate);

        void onSmallBatchUsers(int instType, int eventType, Collection<Long> userIds);
    }
}
