/*
 * Fans each conference event out to the ConfViewModelMgr and ContextGroupSessionManager
 * singletons, and native messages going through process also to ConfUICommandMgr. Every receiver
 * is called first and the results are combined afterwards, so one receiver handling an event never
 * stops the others from seeing it. The class keeps no state. process is the entry point for native
 * messages, and the interface methods serve callers that already know the event's kind.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Hands conference events to the UI: the view models (ConfViewModelMgr), the context group
 * sessions and the UI command sinks. Each event goes to every receiver; it counts as handled when
 * any of them handled it.
 */
public class ConfMsgProcessor implements ConfUICmdHandler {

    public <T> boolean process(@NonNull ZmConfNativeMsg<T> msg) {
        // The first result is stored before the next call, so ConfUICommandMgr still gets the
        // message even when the view models or sessions already handled it.
        boolean handled = isAvailableFor(msg);
        // The dispatch call stands on the left of ||, so it always runs. Swapping the operands
        // would let a true handled short-circuit it.
        return ConfUICommandMgr.getInstance().dispatchConfNativeMsg(msg) || handled;
    }

    @Override
    public <T> boolean isAvailableFor(@NonNull ConfUICmd<T> cmd) {
        boolean handled = ConfViewModelMgr.getInstance().isAvailableFor(cmd);
        // The same call-then-or pattern: the session manager is on the left, so it is called
        // whatever the view models returned.
        return ContextGroupSessionManager.getInstance().isAvailableFor(cmd) || handled;
    }

    @Override
    public <T> boolean isAvailableFor(@NonNull ZmConfNativeMsg<T> msg) {
        boolean handled = ConfViewModelMgr.getInstance().isAvailableFor(msg);
        return ContextGroupSessionManager.getInstance().isAvailableFor(msg) || handled;
    }

    @Override
    public boolean isEnabled() {
        // Unlike the event methods, this uses a plain ||, so the session manager is not asked when
        // the view models already report enabled.
        return ConfViewModelMgr.getInstance().isEnabled() || ContextGroupSessionManager.getInstance().isEnabled();
    }

    @Override
    public boolean onChatMessagesReceived(int instType, boolean isLargeGroup, List<ChatMessage> messages) {
        boolean handled = ConfViewModelMgr.getInstance().onChatMessagesReceived(instType, isLargeGroup, messages);
        // The session manager is always called, and the event counts as handled if either receiver
        // handled it.
        return ContextGroupSessionManager.getInstance().onChatMessagesReceived(instType, isLargeGroup, messages)
                || handled;
    }

    @Override
    public boolean onUserEvents(int instType, boolean isLargeGroup, int eventType, List<UserEventInfo> userList) {
        boolean handled = ConfViewModelMgr.getInstance().onUserEvents(instType, isLargeGroup, eventType, userList);
        return ContextGroupSessionManager.getInstance().onUserEvents(instType, isLargeGroup, eventType, userList)
                || handled;
    }

    @Override
    public boolean onUserStatusChanged(int instType, int cmd, long userId, int userAction) {
        boolean handled = ConfViewModelMgr.getInstance().onUserStatusChanged(instType, cmd, userId, userAction);
        return ContextGroupSessionManager.getInstance().onUserStatusChanged(instType, cmd, userId, userAction)
                || handled;
    }

    @Override
    public boolean onUsersStatusChanged(int instType, boolean isLargeGroup, int userCmd, List<Long> userIds) {
        boolean handled = ConfViewModelMgr.getInstance().onUsersStatusChanged(instType, isLargeGroup, userCmd, userIds);
        return ContextGroupSessionManager.getInstance().onUsersStatusChanged(instType, isLargeGroup, userCmd, userIds)
                || handled;
    }
}
