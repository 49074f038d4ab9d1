/*
 * Coordinates thread-context syncing and unread-count clearing for chat sessions through a single
 * shared instance. syncedThreads records thread ids already requested so that the same thread is
 * not synced twice. onConnectionCheck clears it, together with the ready flag, when the messenger
 * is missing or the connection is not good. Unread clears requested before onReady are queued in
 * pendingSessionIds and applied when onReady runs. syncCommentThread decides whether a comment's
 * parent thread needs syncing, and parks the thread time in pendingThreadTimes when the thread is
 * still loading from the local database. syncPendingThread later consumes that entry, and both it
 * and onThreadContextSynced notify the registered ThreadContextListeners.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.ThreadDataProvider;
import com.belrozo.videobox.ptapp.mm.ZoomChatSession;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;
import com.belrozo.videobox.ptapp.mm.ZoomMessenger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import us.zoom.core.data.ListenerList;
import us.zoom.core.helper.ZMLog;
import us.zoom.core.interfaces.IListener;
import us.zoom.module.api.IMainService;

public class MessageSyncer {
    private static final String TAG = "MessageSyncer";
    private static MessageSyncer INSTANCE = new MessageSyncer();
    private ListenerList listeners = new ListenerList();
    /**
     * Maps thread id to thread time for threads found in the local database while still loading.
     * syncPendingThread consumes these entries because it needs the stored time to start the sync.
     */
    private Map<String, Long> pendingThreadTimes = new HashMap<>();
    /**
     * Keyed by thread id only, not by session plus thread.
     */
    private Set<String> syncedThreads = new HashSet<>();
    private Set<String> pendingSessionIds = new HashSet<>();
    /**
     * False until onReady, and false again after a failed connection check. While it is false,
     * cleanUnreadCount defers instead of acting.
     */
    private boolean ready = false;

    public interface ThreadContextListener extends IListener {
        void onThreadContextSynced(String sessionId, String threadId);
    }

    public static MessageSyncer getInstance() {
        return INSTANCE;
    }

    public String syncThreadContext(String sessionId, String threadId, long threadTime) {
        // A zero thread time, an empty session or thread id, or a thread already synced since the
        // last reset skips the request and returns null.
        if (threadTime == 0 || StringUtils.isEmptyOrNull(sessionId) || StringUtils.isEmptyOrNull(threadId) || this.syncedThreads.contains(threadId)) {
            return null;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return null;
        }
        ThreadDataProvider threadDataProvider = zoomMessenger.getThreadDataProvider();
        if (threadDataProvider == null) {
            return null;
        }
        String syncSingleThreadContext = threadDataProvider.syncSingleThreadContext(sessionId, threadId, threadTime);
        // The thread is marked as synced once the request is issued, whatever the provider
        // returns.
        this.syncedThreads.add(threadId);
        return syncSingleThreadContext;
    }

    public void cleanUnreadCount(String sessionId) {
        if (StringUtils.isEmptyOrNull(sessionId)) {
            return;
        }
        // Before onReady the id is only remembered. Duplicates collapse in the set, so each
        // session is cleared once when the queue is flushed.
        if (!this.ready) {
            this.pendingSessionIds.add(sessionId);
            return;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }
        ZoomChatSession sessionById = zoomMessenger.findSessionById(sessionId);
        if (sessionById == null) {
            return;
        }
        sessionById.cleanUnreadMessageCount();
    }

    public void syncCommentThread(String sessionId, String msgId) {
        if (StringUtils.isEmptyOrNull(sessionId) || StringUtils.isEmptyOrNull(msgId)) {
            return;
        }
        IMainService iMainService = MainThreadFacade.getInstance().getService(IMainService.class);
        if (iMainService != null) {
            // The session is unhidden before any message checks, so this happens even when no
            // thread sync follows.
            iMainService.hideSession(sessionId, false);
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }
        ThreadDataProvider threadDataProvider = zoomMessenger.getThreadDataProvider();
        if (threadDataProvider == null) {
            return;
        }
        ZoomMessage messagePtr = threadDataProvider.getMessagePtr(sessionId, msgId);
        // Only comment messages go on. A missing message is logged, and a message that is not a
        // comment is ignored silently.
        if (messagePtr == null || !messagePtr.isComment()) {
            if (messagePtr == null) {
                ZMLog.e(TAG, "can not find reply messageId:%s", new Object[]{msgId});
                return;
            }
            return;
        } else if (messagePtr.isOfflineMessage() && messagePtr.commentThreadCloudStoreState() == 1) {
            ZMLog.e(TAG, "offline comment in STORE_STATE_STORED thread messageId:%s", new Object[]{msgId});
            return;
        } else {
            String threadID = messagePtr.getThreadID();
            long threadTime = messagePtr.getThreadTime();
            // Both a thread id and a nonzero thread time are required, because the sync call takes
            // the time.
            if (StringUtils.isEmptyOrNull(threadID) || threadTime == 0) {
                ZMLog.e(TAG, "thread info error ThreadTime:%d, threadId:%s", new Object[]{Long.valueOf(threadTime), threadID});
                return;
            }
            ZoomMessage threadMessage = threadDataProvider.getMessagePtr(sessionId, threadID);
            // When the thread message is not in memory and the database has no record, control
            // falls through to sync now. If the database has a record that is loading, the time is
            // stored for syncPendingThread. A record in the database stops here either way.
            if (threadMessage == null) {
                IMProtos.DBExistResult isMessageExistInDB = threadDataProvider.isMessageExistInDB(sessionId, threadID);
                if (isMessageExistInDB == null || !isMessageExistInDB.getExist()) {
                    ZMLog.i(TAG, "thread not in local sessionId:%s, threadId:%s", new Object[]{sessionId, threadID});
                } else {
                    if (isMessageExistInDB.getLoading()) {
                        this.pendingThreadTimes.put(threadID, Long.valueOf(threadTime));
                    }
                    return;
                }
            } else if (threadDataProvider.isThreadDirty(sessionId, threadID) && threadDataProvider.threadHasCommentsOdds(threadMessage) == 1 && !this.syncedThreads.contains(threadID)) {
                ZMLog.i(TAG, "thread in cache , but dirty sessionId:%s, threadId:%s", new Object[]{sessionId, threadID});
            } else {
                return;
            }
            threadDataProvider.syncSingleThreadContext(sessionId, threadID, threadTime);
            this.syncedThreads.add(threadID);
        }
    }

    public void onThreadContextSynced(String sessionId, String threadId, String xms_req_id) {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }
        ThreadDataProvider threadDataProvider = zoomMessenger.getThreadDataProvider();
        if (threadDataProvider == null) {
            return;
        }
        ZoomMessage messagePtr = threadDataProvider.getMessagePtr(sessionId, threadId);
        if (messagePtr == null) {
            // A missing thread message is only logged; listeners are still notified.
            ZMLog.e(TAG, "OnThreadContextSynced failed threadId:%s xms_req_id:%s", new Object[]{threadId, xms_req_id});
        }
        IListener[] all = this.listeners.getAll();
        if (all != null) {
            for (IListener iListener : all) {
                ((ThreadContextListener) iListener).onThreadContextSynced(sessionId, threadId);
            }
        }
    }

    public void syncPendingThread(String reqId, String sessionId, String threadId, boolean isThreadFound) {
        if (StringUtils.isEmptyOrNull(reqId) || StringUtils.isEmptyOrNull(sessionId) || StringUtils.isEmptyOrNull(threadId)) {
            return;
        }
        // The pending entry is removed on every call that passes the checks above, so a stored
        // time is used at most once.
        Long remove = this.pendingThreadTimes.remove(threadId);
        if (isThreadFound) {
            IListener[] all = this.listeners.getAll();
            if (all != null) {
                for (IListener iListener : all) {
                    ((ThreadContextListener) iListener).onThreadContextSynced(sessionId, threadId);
                }
            }
        }
        // No stored time means syncCommentThread never parked this thread, so there is nothing to
        // sync.
        if (remove == null || this.syncedThreads.contains(threadId)) {
            return;
        }
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        if (zoomMessenger == null) {
            return;
        }
        ThreadDataProvider threadDataProvider = zoomMessenger.getThreadDataProvider();
        if (threadDataProvider == null) {
            return;
        }
        // A found thread is synced only if it is dirty and its message reports comment odds of 1.
        // A thread that was not found is synced with the stored time without those checks.
        if (isThreadFound) {
            if (!threadDataProvider.isThreadDirty(sessionId, threadId)) {
                return;
            }
            ZoomMessage messagePtr = threadDataProvider.getMessagePtr(sessionId, threadId);
            if (messagePtr == null || threadDataProvider.threadHasCommentsOdds(messagePtr) != 1) {
                return;
            }
        }
        ZMLog.i(TAG, "thread in local DB, but dirty sessionId:%s, threadId:%s", new Object[]{sessionId, threadId});
        threadDataProvider.syncSingleThreadContext(sessionId, threadId, remove.longValue());
        this.syncedThreads.add(threadId);
    }

    public void addListener(ThreadContextListener threadContextListener) {
        if (threadContextListener == null) {
            return;
        }
        IListener[] all = this.listeners.getAll();
        // Removing the same instance first means repeated calls leave it registered once.
        for (int i = 0; i < all.length; i++) {
            if (all[i] == threadContextListener) {
                removeListener((ThreadContextListener) all[i]);
            }
        }
        this.listeners.add(threadContextListener);
    }

    public void onReady() {
        this.ready = true;
        // If the messenger is unavailable, the method returns before clearing, so the queued ids
        // stay in the set even though ready is now true.
        if (!this.pendingSessionIds.isEmpty()) {
            ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
            if (zoomMessenger == null) {
                return;
            }
            for (String sessionId : this.pendingSessionIds) {
                ZoomChatSession sessionById = zoomMessenger.findSessionById(sessionId);
                if (sessionById != null) {
                    sessionById.cleanUnreadMessageCount();
                }
            }
        }
        this.pendingSessionIds.clear();
    }

    public void removeListener(ThreadContextListener threadContextListener) {
        this.listeners.remove(threadContextListener);
    }

    public void onConnectionCheck() {
        ZoomMessenger zoomMessenger = ZoomMessengerProvider.getZoomMessenger2();
        // Resetting both fields makes unread clears queue until the next onReady, and lets every
        // thread be synced again after reconnecting.
        if (zoomMessenger == null || !zoomMessenger.isConnectionGood()) {
            this.ready = false;
            this.syncedThreads.clear();
        }
    }
}
