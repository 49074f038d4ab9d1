package us.zoom.proguard;

import java.util.List;

/**
 * Receives the meeting's user and chat events; each call returns whether it handled them.
 */
public interface BaseFeatureGate {
    boolean onChatMessagesReceived(int instType, boolean isLargeGroup, List<ChatMessage> messages);

    boolean onUserEvents(int instType, boolean isLargeGroup, int eventType, List<UserEventInfo> userList);

    /**
     * The single-user status form; onUsersStatusChanged carries one command for several user IDs.
     */
    boolean onUserStatusChanged(int instType, int cmd, long userId, int userAction);

    boolean onUsersStatusChanged(int instType, boolean isLargeGroup, int userCmd, List<Long> userIds);
}
