/*
 * Buffers chat messages between ticks of a PeriodicTask and hands them over in batches. start
 * stores the listener, addMessage appends only while the task is running, and stop discards both
 * the listener and the queue. On each tick, onTick adjusts the period to whether the main meeting
 * UI is showing, then compares queue growth with the period to decide whether to flush.
 */
package us.zoom.proguard;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.helper.ZMLog;

/**
 * Collects in-meeting chat messages and delivers them to the listener in batches.
 */
public class UserMsgPolicy extends PeriodicTask {
    private static final String TAG = "ZmUserMsgPolicy";

    /**
     * Divisor of periodMs that sets the queue size above which an idle flush is marked full.
     */
    private static final long FLUSH_FACTOR = 5L;

    /**
     * A queue of this size is flushed on a tick even while messages are still arriving quickly.
     */
    private static final int MAX_BATCH_SIZE = 400;

    private List<ChatMessage> pendingMessages = new ArrayList<>();

    private ChatMessageListener listener;

    /**
     * Queue size at the end of the previous tick, used to measure how many messages arrived since
     * then.
     */
    private long lastPendingCount = 0;

    public interface ChatMessageListener {
        void onChatMessagesReceived(int mode, boolean full, List<ChatMessage> messages);
    }

    public UserMsgPolicy() {
    }

    public UserMsgPolicy(int mode) {
        super(mode);
    }

    public UserMsgPolicy(int mode, long periodMs) {
        super(mode, periodMs);
    }

    @Override
    public void stop() {
        // Calling stop when not running is ignored, so it is safe to call twice.
        ZMLog.d(TAG, "end mStarted =%b", running);
        if (!running) {
            return;
        }
        super.stop();
        // Queued messages are dropped without a final delivery.
        pendingMessages.clear();
        listener = null;
    }

    public void start(ChatMessageListener listener) {
        ZMLog.d(TAG, "start mStarted =%b", running);
        // A second start while running is ignored and keeps the first listener.
        if (running) {
            return;
        }
        super.start();

        this.listener = listener;
    }

    /**
     * Adds a message to the cache queue.
     *
     * @return false if the policy is not started.
     */
    public boolean addMessage(
            boolean sender,
            String messageID,
            long dstSessionID, String dstScreenName,
            long selfSessionID, String selfScreenName,
            String body, long datetime) {
        // Messages added while stopped are refused rather than queued.
        if (!running) {
            return false;
        }
        ChatMessage message = new ChatMessage(sender, messageID, dstSessionID, dstScreenName,
                selfSessionID, selfScreenName, body, datetime);
        pendingMessages.add(message);
        return true;
    }

    @Override
    protected void onTick() {
        int pendingCount = pendingMessages.size();
        if (pendingCount == 0) {
            return;
        }
        boolean isConfMainActivityResumed = MeetingUIProxyMgr.isInMainMeetingUI();
        if (isConfMainActivityResumed) {
            // When the main meeting UI is showing, the first tick swaps in
            // TipDefaults.DEFAULT_PERIOD_MS and returns without flushing. Leaving that UI restores
            // the initial period.
            if (periodMs == initialPeriodMs) {
                periodMs = TipDefaults.DEFAULT_PERIOD_MS;
                return;
            }
        } else if (periodMs != initialPeriodMs) {
            periodMs = initialPeriodMs;
        }
        // This uses integer division. For example, with periodMs=1000, fewer than 100 new messages
        // since the last tick counts as idle, and an idle queue above 200 gets a full flush. 400
        // or more always flushes as full, and a busy queue below 400 keeps growing.
        boolean idle = pendingCount - lastPendingCount < periodMs / 10;
        if ((idle && pendingCount > periodMs / FLUSH_FACTOR)
                || pendingCount >= MAX_BATCH_SIZE) {
            if (listener != null) {
                // The listener receives the live list, and it is cleared right after the call, so
                // a listener that keeps the messages must copy them.
                listener.onChatMessagesReceived(mode, true, pendingMessages);
            }
            pendingMessages.clear();
        } else if (idle) {
            if (listener != null) {
                listener.onChatMessagesReceived(mode, false, pendingMessages);
            }
            pendingMessages.clear();
        }
        // This becomes 0 after any flush, so the next tick measures growth from empty.
        lastPendingCount = pendingMessages.size();
    }

    /**
     * Clear all cached messages.
     */
    public void clearCachedMessages() {
        ZMLog.d(TAG, "clearCachedChatMessages: ");
        pendingMessages.clear();
        // Resetting the count too keeps the next idle check from comparing against the cleared
        // queue's old size.
        lastPendingCount = 0;
    }
}
