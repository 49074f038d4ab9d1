/*
 * Relays question-and-answer and attendee events to every registered ISDKQAUIListener, and keeps a
 * list of attendee node IDs that it reports to SDKConfUIEventHandler as joining or leaving. Each
 * protected event method wraps a matching private Impl method in a try/catch that hands any
 * Throwable to the default uncaught exception handler. Most Impl methods only fan the call out to
 * the listeners. The user-added, user-removed, user-list-initialized and connect-result paths also
 * update mQABuddyList and call SDKConfUIEventHandler before notifying listeners. The single
 * instance comes from getInstance. initialize obtains a native handle, clear releases it, and
 * clearInstance empties the tracked ID list.
 */
package us.zoom.internal.event;

import com.belrozo.videobox.confapp.qa.ZoomQABuddy;
import com.belrozo.videobox.confapp.qa.ZoomQAComponent;

import java.util.ArrayList;
import java.util.List;

import us.zoom.core.data.ListenerList;
import us.zoom.core.interfaces.IListener;
import us.zoom.proguard.ZoomQAComponentProvider;

/**
 * A process-wide singleton: the constructor is private, so getInstance is the only way to obtain
 * it, and all listeners and tracked IDs live in this one object.
 */
public class SDKQAUIEventHandler {
    private static final String TAG = "SDKQAUIEventHandler";

    /**
     * Zero means no native counterpart exists. It becomes non-zero only when nativeInit succeeds
     * inside init, and nativeUninit sets it back to zero after release so the native side is never
     * released twice.
     */
    private long mNativeHandle = 0;

    /**
     * volatile is needed for the double-checked locking in getInstance, so a thread that sees a
     * non-null reference also sees a fully constructed object.
     */
    private static volatile SDKQAUIEventHandler instance;

    /**
     * Only addListener puts entries here, and it accepts only ISDKQAUIListener, so the casts in
     * the Impl methods hold for every entry.
     */
    private ListenerList mListenerList = new ListenerList();
    /**
     * Node IDs of attendees whose buddy role is 0 and that were reported to SDKConfUIEventHandler
     * as joined. onUserRemovedImpl reports a leave only for IDs found here, and a disconnect
     * reports all of them at once.
     */
    private List<Long> mQABuddyList = new ArrayList<>();

    /**
     * Double-checked locking: the unsynchronized first check skips the lock once the instance
     * exists, and the second check inside the lock stops two racing threads from each creating an
     * instance.
     */
    public static SDKQAUIEventHandler getInstance() {
        if (instance == null) {
            synchronized (SDKQAUIEventHandler.class) {
                if (instance == null) {
                    instance = new SDKQAUIEventHandler();
                }
            }
        }
        return instance;
    }

    private void init() {
        // Any Throwable from the native call is swallowed, so mNativeHandle stays 0, initialized()
        // stays false, and a later initialize() call tries again.
        try {
            mNativeHandle = nativeInit();
        } catch (Throwable e) {
        }
    }

    private native long nativeInit();

    /**
     * Used by initialize to skip init when a native handle is already held.
     */
    private boolean initialized() {
        return mNativeHandle != 0;
    }

    private native void nativeUninit(long nativeHandle);

    /**
     * The zero check makes this a no-op before init, after a failed init, or after an earlier
     * release, so clear() followed by finalize() releases the native side only once.
     */
    private void nativeUninit() {
        if (mNativeHandle != 0) {
            nativeUninit(mNativeHandle);
            mNativeHandle = 0;
        }
    }

    /**
     * On a disconnect, every tracked ID is reported as left in one call and the list is emptied
     * before listeners hear of it, so listeners already see the cleared state. When connected, the
     * list is left as it is.
     */
    private void notifyConnectResultImpl(boolean isConnected) {
        if (!isConnected) {
            SDKConfUIEventHandler.getInstance().handleUserLeftEvent(mQABuddyList, false);
            mQABuddyList.clear();
        }

        // The null check keeps an empty result from failing the loop. If a listener throws, the
        // listeners after it in this loop are not called for this event.
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISDKQAUIListener) listener).notifyConnectResult(isConnected);
            }
        }
    }

    /**
     * From here on, each Impl method without its own comment only passes its arguments unchanged
     * to the same-named callback on every listener, with the same null check and cast.
     */
    private void notifyConnectStartImpl() {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISDKQAUIListener) listener).notifyConnectStart();
            }
        }
    }

    /**
     * The initDone flag is forwarded as received. This class does not read it.
     */
    private void onAddAnswerImpl(String questionJID, boolean initDone) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISDKQAUIListener) listener).onAddAnswer(questionJID, initDone);
            }
        }
    }

    private void onAddQuestionImpl(String jid, boolean initDone) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISDKQAUIListener) listener).onAddQuestion(jid, initDone);
            }
        }
    }

    private void onAnswerSenderNameChangedImpl(String questionJID, String answerJID) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISDKQAUIListener) listener).onAnswerSenderNameChanged(questionJID, answerJID);
            }
        }
    }

    private void onAttendeeAudioUnencryptedStatusChangedImpl(long node_id, boolean audioUnencrypted) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISDKQAUIListener) listener).onAttendeeAudioUnencryptedStatusChanged(node_id, audioUnencrypted);
            }
        }
    }

    private void onChattedAttendeeUpdatedImpl(long node_id) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISDKQAUIListener) listener).onChattedAttendeeUpdated(node_id);
            }
        }
    }

    private void onQuestionMarkedAsAnsweredImpl(String questionJID) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISDKQAUIListener) listener).onQuestionMarkedAsAnswered(questionJID);
            }
        }
    }

    private void onQuestionMarkedAsDismissedImpl(String questionJID) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISDKQAUIListener) listener).onQuestionMarkedAsDismissed(questionJID);
            }
        }
    }

    private void onReceiveAnswerImpl(String jid) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISDKQAUIListener) listener).onReceiveAnswer(jid);
            }
        }
    }

    private void onReceiveQuestionImpl(String jid) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISDKQAUIListener) listener).onReceiveQuestion(jid);
            }
        }
    }

    private void onRefreshQAUIImpl() {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISDKQAUIListener) listener).onRefreshQAUI();
            }
        }
    }


    /**
     * Forwards the question ID unchanged. No tracked state changes.
     */
    private void onReopenQuestionImpl(String questionJID) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISDKQAUIListener) listener).onReopenQuestion(questionJID);
            }
        }
    }

    /**
     * The boolean reaches listeners in the parameter the interface names self.
     */
    private void onRevokeUpvoteQuestionImpl(String questionJID, boolean initDone) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISDKQAUIListener) listener).onRevokeUpvoteQuestion(questionJID, initDone);
            }
        }
    }

    private void onUpvoteQuestionImpl(String questionJID, boolean initDone) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISDKQAUIListener) listener).onUpvoteQuestion(questionJID, initDone);
            }
        }
    }

    /**
     * Only buddies whose getRole() returns 0 are handled. If getQAComponent2 returns null, the
     * buddy is not found, or the role is non-zero, the method returns early, and listeners are not
     * told of this user either.
     */
    private void onUserAddedImpl(String jid) {
        ZoomQAComponent complatible = ZoomQAComponentProvider.getQAComponent2();
        if (complatible == null) {
            return;
        }
        ZoomQABuddy buddy = complatible.getBuddyByID(jid);
        if (buddy == null || buddy.getRole() != 0) {
            return;
        }

        // Example: a role-0 user with node ID 42 added twice. Both calls send [42] to
        // handleUserJoinEvent, but the contains check keeps a single 42 in mQABuddyList.
        long userNodeID = complatible.getUserNodeIDByJID(jid);
        ArrayList<Long> array = new ArrayList<>(1);
        array.add(userNodeID);
        SDKConfUIEventHandler.getInstance().handleUserJoinEvent(array);

        // The join is reported before the ID is recorded. contains and add box the long, and Long
        // equality compares values, so the duplicate check works by value.
        if (!mQABuddyList.contains(userNodeID)) {
            mQABuddyList.add(userNodeID);
        }

        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISDKQAUIListener) listener).onUserAdded(jid);
            }
        }
    }

    private void onUserComposingImpl(String questionJID) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISDKQAUIListener) listener).onUserComposing(questionJID);
            }
        }
    }

    private void onUserDeleteAnswersImpl(List<String> answersJID) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISDKQAUIListener) listener).onUserDeleteAnswers(answersJID);
            }
        }
    }

    private void onUserDeleteQuestionsImpl(List<String> questionsJID) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISDKQAUIListener) listener).onUserDeleteQuestions(questionsJID);
            }
        }
    }

    private void onUserEndComposingImpl(String questionJID) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISDKQAUIListener) listener).onUserEndComposing(questionJID);
            }
        }
    }

    private void onUserEndLivingImpl(String questionJID) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISDKQAUIListener) listener).onUserEndLiving(questionJID);
            }
        }
    }

    /**
     * Rebuilds the tracked list from the full buddy list. Without a component the method returns
     * before touching the list or notifying listeners.
     */
    private void onUserListInitializedImpl() {
        ZoomQAComponent complatible = ZoomQAComponentProvider.getQAComponent2();
        if (complatible == null) {
            return;
        }
        int count = complatible.getBuddyCount();

        ArrayList<Long> array = new ArrayList<>();
        // Example: three buddies with roles 0, 1 and 0 yield their node IDs at indexes 0 and 2. A
        // null buddy is skipped.
        for (int i = 0; i < count; i++) {
            ZoomQABuddy buddy = complatible.getBuddyAt(i);
            if (buddy != null && buddy.getRole() == 0) {
                array.add(buddy.getNodeID());
            }
        }
        // All role-0 IDs go to SDKConfUIEventHandler in one join call, even when the list is
        // empty.
        SDKConfUIEventHandler.getInstance().handleUserJoinEvent(array);

        // The list is replaced, not merged. IDs tracked before this call are dropped without a
        // leave report, and the new list matches the join report just sent.
        mQABuddyList.clear();
        mQABuddyList.addAll(array);

        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISDKQAUIListener) listener).onUserListInitialized();
            }
        }
    }

    /**
     * Unlike onUserListInitializedImpl, this leaves mQABuddyList unchanged and only notifies
     * listeners.
     */
    private void onUserListUpdatedImpl() {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISDKQAUIListener) listener).onUserListUpdated();
            }
        }
    }

    private void onUserLivingReplyImpl(String questionJID) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISDKQAUIListener) listener).onUserLivingReply(questionJID);
            }
        }
    }

    /**
     * The node ID is looked up by JID without fetching the buddy or checking its role. Membership
     * in mQABuddyList decides instead whether this user was reported as joined.
     */
    private void onUserRemovedImpl(String jid) {
        ZoomQAComponent complatible = ZoomQAComponentProvider.getQAComponent2();
        if (complatible == null) {
            return;
        }
        long userNodeID = complatible.getUserNodeIDByJID(jid);
        // A user never tracked, such as one whose role was non-zero, gets no leave report and no
        // listener call. The method returns here.
        if (!mQABuddyList.contains(userNodeID)) {
            return;
        }

        ArrayList<Long> array = new ArrayList<>(1);
        array.add(userNodeID);
        SDKConfUIEventHandler.getInstance().handleUserLeftEvent(array, false);

        // Explicit boxing selects List.remove(Object), which removes the element equal to the ID
        // rather than treating the value as an index.
        mQABuddyList.remove(Long.valueOf(userNodeID));

        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISDKQAUIListener) listener).onUserRemoved(jid);
            }
        }
    }

    private void onWebinarAttendeeGuestStatusChangedImpl(long node_id, boolean guestStatus) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISDKQAUIListener) listener).onWebinarAttendeeGuestStatusChanged(node_id, guestStatus);
            }
        }
    }

    private void onWebinarAttendeeLowerHandImpl(long nodeId) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISDKQAUIListener) listener).onWebinarAttendeeLowerHand(nodeId);
            }
        }
    }

    private void onWebinarAttendeeRaisedHandImpl(long nodeId) {
        IListener[] listeners = mListenerList.getAll();
        if (listeners != null) {
            for (IListener listener : listeners) {
                ((ISDKQAUIListener) listener).onWebinarAttendeeRaisedHand(nodeId);
            }
        }
    }

    /**
     * Each protected wrapper from here on has this shape: the Impl method runs inside a try, and
     * any Throwable, including one thrown by a listener, goes to the current default uncaught
     * exception handler instead of propagating to the caller.
     */
    protected void notifyConnectResult(boolean isConnected) {
        try {
            notifyConnectResultImpl(isConnected);
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            ueh.uncaughtException(Thread.currentThread(), e);
        }
    }

    protected void notifyConnectStart() {
        try {
            notifyConnectStartImpl();
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            ueh.uncaughtException(Thread.currentThread(), e);
        }
    }

    /**
     * Same wrapper shape, forwarding the question ID and initDone flag.
     */
    protected void onAddAnswer(String questionJID, boolean initDone) {
        try {
            onAddAnswerImpl(questionJID, initDone);
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            ueh.uncaughtException(Thread.currentThread(), e);
        }
    }


    protected void onAddQuestion(String jid, boolean initDone) {
        try {
            onAddQuestionImpl(jid, initDone);
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            ueh.uncaughtException(Thread.currentThread(), e);
        }
    }

    protected void onAnswerSenderNameChanged(String questionJID, String answerJID) {
        try {
            onAnswerSenderNameChangedImpl(questionJID, answerJID);
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            ueh.uncaughtException(Thread.currentThread(), e);
        }
    }

    protected void onAttendeeAudioUnencryptedStatusChanged(long node_id, boolean audioUnencrypted) {
        try {
            onAttendeeAudioUnencryptedStatusChangedImpl(node_id, audioUnencrypted);
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            ueh.uncaughtException(Thread.currentThread(), e);
        }
    }

    protected void onChattedAttendeeUpdated(long node_id) {
        try {
            onChattedAttendeeUpdatedImpl(node_id);
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            ueh.uncaughtException(Thread.currentThread(), e);
        }
    }

    /**
     * The parameter is named jid here and questionJID in the Impl method, but the same string is
     * passed straight through.
     */
    protected void onQuestionMarkedAsAnswered(String jid) {
        try {
            onQuestionMarkedAsAnsweredImpl(jid);
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            ueh.uncaughtException(Thread.currentThread(), e);
        }
    }

    protected void onQuestionMarkedAsDismissed(String jid) {
        try {
            onQuestionMarkedAsDismissedImpl(jid);
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            ueh.uncaughtException(Thread.currentThread(), e);
        }
    }

    protected void onReceiveAnswer(String jid) {
        try {
            onReceiveAnswerImpl(jid);
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            ueh.uncaughtException(Thread.currentThread(), e);
        }
    }

    protected void onReceiveQuestion(String jid) {
        try {
            onReceiveQuestionImpl(jid);
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            ueh.uncaughtException(Thread.currentThread(), e);
        }
    }

    /**
     * Takes no arguments, so listeners receive only the signal.
     */
    protected void onRefreshQAUI() {
        try {
            onRefreshQAUIImpl();
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            ueh.uncaughtException(Thread.currentThread(), e);
        }
    }


    protected void onReopenQuestion(String questionJID) {
        try {
            onReopenQuestionImpl(questionJID);
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            ueh.uncaughtException(Thread.currentThread(), e);
        }
    }

    protected void onRevokeUpvoteQuestion(String questionJID, boolean initDone) {
        try {
            onRevokeUpvoteQuestionImpl(questionJID, initDone);
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            ueh.uncaughtException(Thread.currentThread(), e);
        }
    }

    protected void onUpvoteQuestion(String questionJID, boolean initDone) {
        try {
            onUpvoteQuestionImpl(questionJID, initDone);
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            ueh.uncaughtException(Thread.currentThread(), e);
        }
    }

    /**
     * Routes through onUserAddedImpl, which can update mQABuddyList and report a join before
     * listeners run.
     */
    protected void onUserAdded(String jid) {
        try {
            onUserAddedImpl(jid);
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            ueh.uncaughtException(Thread.currentThread(), e);
        }
    }

    protected void onUserComposing(String questionJID) {
        try {
            onUserComposingImpl(questionJID);
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            ueh.uncaughtException(Thread.currentThread(), e);
        }
    }

    protected void onUserDeleteAnswers(List<String> answersJID) {
        try {
            onUserDeleteAnswersImpl(answersJID);
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            ueh.uncaughtException(Thread.currentThread(), e);
        }
    }

    protected void onUserDeleteQuestions(List<String> questionsJID) {
        try {
            onUserDeleteQuestionsImpl(questionsJID);
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            ueh.uncaughtException(Thread.currentThread(), e);
        }
    }

    protected void onUserEndComposing(String questionJID) {
        try {
            onUserEndComposingImpl(questionJID);
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            ueh.uncaughtException(Thread.currentThread(), e);
        }
    }

    protected void onUserEndLiving(String questionJID) {
        try {
            onUserEndLivingImpl(questionJID);
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            ueh.uncaughtException(Thread.currentThread(), e);
        }
    }

    /**
     * Routes through onUserListInitializedImpl, which replaces mQABuddyList before listeners run.
     */
    protected void onUserListInitialized() {
        try {
            onUserListInitializedImpl();
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            ueh.uncaughtException(Thread.currentThread(), e);
        }
    }

    protected void onUserListUpdated() {
        try {
            onUserListUpdatedImpl();
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            ueh.uncaughtException(Thread.currentThread(), e);
        }
    }

    protected void onUserLivingReply(String questionJID) {
        try {
            onUserLivingReplyImpl(questionJID);
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            ueh.uncaughtException(Thread.currentThread(), e);
        }
    }

    /**
     * Routes through onUserRemovedImpl, which may return before notifying listeners if the user is
     * not tracked.
     */
    protected void onUserRemoved(String jid) {
        try {
            onUserRemovedImpl(jid);
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            ueh.uncaughtException(Thread.currentThread(), e);
        }
    }

    protected void onWebinarAttendeeGuestStatusChanged(long node_id, boolean guestStatus) {
        try {
            onWebinarAttendeeGuestStatusChangedImpl(node_id, guestStatus);
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            ueh.uncaughtException(Thread.currentThread(), e);
        }
    }

    protected void onWebinarAttendeeLowerHand(long nodeId) {
        try {
            onWebinarAttendeeLowerHandImpl(nodeId);
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            ueh.uncaughtException(Thread.currentThread(), e);
        }
    }

    protected void onWebinarAttendeeRaisedHand(long nodeId) {
        try {
            onWebinarAttendeeRaisedHandImpl(nodeId);
        } catch (Throwable e) {
            Thread.UncaughtExceptionHandler ueh = Thread.getDefaultUncaughtExceptionHandler();
            ueh.uncaughtException(Thread.currentThread(), e);
        }
    }

    /**
     * The callback contract for every event this class relays. Each method matches one Impl
     * method, which passes its arguments in the same order.
     */
    public interface ISDKQAUIListener extends IListener {
        void onUserAdded(String jid);

        void onUserRemoved(String jid);

        void onWebinarAttendeeRaisedHand(long nodeId);

        void onWebinarAttendeeLowerHand(long nodeId);

        void onUserComposing(String questionJID);

        void onUserEndComposing(String questionJID);

        void onUserDeleteAnswers(List<String> answersJID);

        void onUserDeleteQuestions(List<String> questionsJID);


        void onAddQuestion(String jid, boolean initDone);

        void onAddAnswer(String questionJID, boolean initDone);

        void onReopenQuestion(String questionJID);

        void onAnswerSenderNameChanged(String questionJID, String answerJID);

        void onReceiveQuestion(String jid);

        void onReceiveAnswer(String jid);

        /**
         * Receives the initDone value from onUpvoteQuestionImpl in the self position.
         */
        void onUpvoteQuestion(String questionJID, boolean self);

        void onRevokeUpvoteQuestion(String questionJID, boolean self);

        void onQuestionMarkedAsDismissed(String questionJID);

        void onQuestionMarkedAsAnswered(String questionJID);

        void onUserLivingReply(String questionJID);

        void onUserEndLiving(String questionJID);

        void onWebinarAttendeeGuestStatusChanged(long node_id, boolean guestStatus);

        void onAttendeeAudioUnencryptedStatusChanged(long node_id, boolean audioUnencrypted);

        /**
         * Called only after mQABuddyList has been rebuilt from the buddy list.
         */
        void onUserListInitialized();

        void onUserListUpdated();

        /**
         * By the time a false value arrives here, the tracked IDs have already been reported as
         * left and cleared.
         */
        void notifyConnectResult(boolean isConnected);

        void notifyConnectStart();

        void onChattedAttendeeUpdated(long node_id);

        void onRefreshQAUI();
    }

    /**
     * A no-op implementation of every callback, so a subclass can override only the events it
     * needs and still be passed to addListener.
     */
    public static class SimpleSDKQAUIListener implements ISDKQAUIListener {


        /**
         * Empty on purpose: this class never reads or changes listener state.
         */
        @Override
        public void onUserAdded(String jid) {

        }

        @Override
        public void onUserRemoved(String jid) {

        }

        @Override
        public void onWebinarAttendeeRaisedHand(long nodeId) {

        }

        @Override
        public void onWebinarAttendeeLowerHand(long nodeId) {

        }

        @Override
        public void onUserComposing(String questionJID) {

        }

        @Override
        public void onUserEndComposing(String questionJID) {

        }

        @Override
        public void onUserDeleteAnswers(List<String> answersJID) {

        }

        @Override
        public void onUserDeleteQuestions(List<String> questionsJID) {

        }

        @Override
        public void onAddQuestion(String jid, boolean initDone) {

        }

        @Override
        public void onAddAnswer(String questionJID, boolean initDone) {

        }

        @Override
        public void onReopenQuestion(String questionJID) {

        }

        @Override
        public void onAnswerSenderNameChanged(String questionJID, String answerJID) {

        }

        @Override
        public void onReceiveQuestion(String jid) {

        }

        @Override
        public void onReceiveAnswer(String jid) {

        }

        @Override
        public void onUpvoteQuestion(String questionJID, boolean self) {

        }

        @Override
        public void onRevokeUpvoteQuestion(String questionJID, boolean self) {

        }

        @Override
        public void onQuestionMarkedAsDismissed(String questionJID) {

        }

        @Override
        public void onQuestionMarkedAsAnswered(String questionJID) {

        }

        @Override
        public void onUserLivingReply(String questionJID) {

        }

        @Override
        public void onUserEndLiving(String questionJID) {

        }

        @Override
        public void onWebinarAttendeeGuestStatusChanged(long node_id, boolean guestStatus) {

        }

        @Override
        public void onAttendeeAudioUnencryptedStatusChanged(long node_id, boolean audioUnencrypted) {

        }

        /**
         * Empty. Subclasses that mirror the attendee list would override this.
         */
        @Override
        public void onUserListInitialized() {

        }

        @Override
        public void onUserListUpdated() {

        }

        /**
         * Empty. The disconnect bookkeeping is done by the handler before this call.
         */
        @Override
        public void notifyConnectResult(boolean isConnected) {

        }

        @Override
        public void notifyConnectStart() {

        }

        @Override
        public void onChattedAttendeeUpdated(long node_id) {

        }

        @Override
        public void onRefreshQAUI() {

        }
    }

    /**
     * this function is to initialize the SDKQAUIEventHandler instance
     */
    public void initialize() {
        // Calling this more than once is harmless: init runs only while the handle is 0. That
        // covers both the first call and a retry after a failed native init.
        if (!initialized()) {
            init();
        }
    }

    /**
     * Private so that getInstance is the only way to get the handler.
     */
    private SDKQAUIEventHandler() {

    }

    /**
     * Releases only the native handle. Listeners and tracked IDs are kept, and initialize can
     * create a new handle later.
     */
    public void clear() {
        nativeUninit();
    }

    /**
     * Empties the tracked IDs without sending leave events to SDKConfUIEventHandler. The instance,
     * its listeners and the native handle are unchanged.
     */
    public void clearInstance() {
        mQABuddyList.clear();
    }


    @Override
    protected void finalize() throws Throwable {
        // Releases the native handle if clear was never called. The zero check in nativeUninit
        // makes this a no-op after clear.
        nativeUninit();
        super.finalize();
    }

    /**
     * Returns 0 before initialize, after a failed native init, or after clear.
     */
    public long getNativeHandle() {
        return mNativeHandle;
    }

    /**
     * A null listener is ignored. The same instance is removed before being added again, so
     * repeated calls leave it registered once.
     */
    public void addListener(ISDKQAUIListener listener) {
        if (listener == null) {
            return;
        }

        IListener[] listeners = mListenerList.getAll();
        // Comparison is by identity, so a distinct listener that is equal by equals() is still
        // added as a separate entry.
        for (int i = 0; i < listeners.length; ++i) {
            if (listeners[i] == listener) {
                removeListener((ISDKQAUIListener) listeners[i]);
            }
        }
        mListenerList.add(listener);
    }

    /**
     * Delegates straight to the list. Callbacks already running for the current event may still
     * reach this listener, since each Impl method fetches the listener array before its loop.
     */
    public void removeListener(ISDKQAUIListener listener) {
        mListenerList.remove(listener);
    }
}
