/*
 * Runs at most one pending timeout per SIP call id and reports the call id to a callback when the
 * delay passes. start skips empty ids, ids that already have a task, and calls that are already
 * connected. It then stores a CallTimeoutTask in the map and schedules a delayed Handler message.
 * stop cancels one task and removes it from the map, and stopAll cancels them all. A task that has
 * fired stays in the map, so start is ignored for that id until stop is called.
 */
package us.zoom.proguard;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.belrozo.videobox.sip.server.CmmSIPCallItem;
import com.belrozo.videobox.sip.server.CmmSIPCallManager;

import java.util.HashMap;

import us.zoom.core.helper.ZMLog;

public class SipCallTimeoutHelper {

    /**
     * Used by startWithDefaultTimeout. SHORT_TIMEOUT_MS is exposed for callers that pass their own
     * delay to start.
     */
    private static final long DEFAULT_TIMEOUT_MS = 60000;
    public static final long SHORT_TIMEOUT_MS = 15000;

    private static final String TAG = "SipCallTimeoutHelper";

    /**
     * Keyed by call id. Entries are removed only by stop or stopAll, not when their timeout fires.
     */
    private HashMap<String, CallTimeoutTask> timeoutTasks = new HashMap<>(4);

    /**
     * A call id that the manager does not know counts as not connected.
     */
    private boolean isCallConnected(String sipCallId) {
        CmmSIPCallItem callItem = CmmSIPCallManager.getInstance().getCallItem(sipCallId);
        return callItem != null && callItem.isConnected();
    }

    public void stopAll() {
        ZMLog.i(TAG, "[stopAll]");
        if (!timeoutTasks.isEmpty()) {
            for (String key : timeoutTasks.keySet()) {
                if (TextUtils.isEmpty(key)) {
                    return;
                }
                CallTimeoutTask task = timeoutTasks.get(key);
                if (task != null) {
                    task.cancel();
                }
            }
            timeoutTasks.clear();
        }
    }

    /**
     * Start the timer for a call
     * @param sipCallId the call id
     * @param timeoutMillis the timer to wait
     */
    public void start(String sipCallId, long timeoutMillis, TimeoutCallback callback) {
        ZMLog.i(TAG, "[start], callId:%s", sipCallId);
        if (TextUtils.isEmpty(sipCallId)) {
            return;
        }
        //task exists already;
        if (timeoutTasks.containsKey(sipCallId)) {
            // The existing task keeps its original delay and callback, and the new callback is
            // dropped.
            return;
        }

        //call already established
        if (isCallConnected(sipCallId)) {
            return;
        }

        CallTimeoutTask task = new CallTimeoutTask(sipCallId, callback);
        timeoutTasks.put(sipCallId, task);
        task.schedule(timeoutMillis);
    }

    /**
     * Start the timer with default timeout for a call
     * @param sipCallId the call id
     */
    public void startWithDefaultTimeout(String sipCallId, TimeoutCallback callback) {
        start(sipCallId, DEFAULT_TIMEOUT_MS, callback);
    }

    /**
     * Stop the timer for a call
     * @param sipCallId the call id
     */
    public void stop(String sipCallId) {
        ZMLog.i(TAG, "[stop], callId:%s", sipCallId);
        if (TextUtils.isEmpty(sipCallId)) {
            return;
        }

        CallTimeoutTask task = timeoutTasks.get(sipCallId);
        if (task != null) {
            task.cancel();
        }
        // The remove runs even when no task was found, and it is what allows start to work again
        // for this id.
        timeoutTasks.remove(sipCallId);
    }

    public interface TimeoutCallback {

       void onTimeout(String callId);
    }

    /**
     * Each task owns its own Handler, so cancelling one task's MSG_TIMEOUT does not touch other
     * calls' messages.
     */
    public static class CallTimeoutTask {
        public static final int MSG_TIMEOUT = 0;


        private String callId;

        private TimeoutCallback callback;

        public CallTimeoutTask(String callId, TimeoutCallback callback) {
            this.callId = callId;
            this.callback = callback;
        }

        /**
         * The no-argument Handler binds to the current thread's Looper, so tasks must be created
         * on a Looper thread, and the callback runs on that thread.
         */
        private Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                ZMLog.i(TAG, "msg.what:%d", msg.what);
                if (msg.what == MSG_TIMEOUT){
                    // Clears any extra pending timeout queued by repeated schedule calls, so the
                    // callback fires once.
                    handler.removeMessages(MSG_TIMEOUT);
                    if (callback != null) {
                        callback.onTimeout(callId);
                    }
                }
            }
        };

        public void cancel() {
            handler.removeMessages(MSG_TIMEOUT);
        }

        public void schedule(long timeoutMillis) {
            handler.sendEmptyMessageDelayed(MSG_TIMEOUT, timeoutMillis);
        }

    }
}
