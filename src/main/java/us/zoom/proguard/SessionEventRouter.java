/*
 * Owns three policy objects, each built with the same maxActive limit. tryAcquire, tryReserve and
 * tryReport feed user status, user events and chat messages into them. The policies' listener
 * callbacks are relayed to the session listener obtained from ConfStateManager. start registers
 * this router with each policy, stop stops each one, and onSelected clears the cached chat
 * messages.
 */
package us.zoom.proguard;

import java.util.List;

public class SessionEventRouter implements 
    UserCmdCachePolicy.OnUsersStatusChangedListener , 
    UserEventCachePolicy.UserEventListener,
    UserMsgPolicy.ChatMessageListener,
    SelectListener{
    
    
    private final UserCmdCachePolicy sessionTimer;

    private final UserEventCachePolicy networkMonitor;

    private final UserMsgPolicy mediaCounter;

    public SessionEventRouter(int maxActive) {
        this.sessionTimer = new UserCmdCachePolicy(maxActive);
        this.networkMonitor = new UserEventCachePolicy(maxActive);
        this.mediaCounter = new UserMsgPolicy(maxActive, 1000L);
    }

    public void start() {
        // Each policy receives this router as its listener, which is what routes its callbacks to
        // the methods below.
        this.networkMonitor.startCaching(this);
        this.sessionTimer.start(this);
        this.mediaCounter.start(this);
    }

    @Override
    public void onSelected(int id) {
        // The selected id is ignored; any selection clears all cached messages.
        mediaCounter.clearCachedMessages();
    }

    public boolean tryAcquire(int userId,long statusFlags) {
        // Returns whatever the status policy reports for this user and flag mask.
        return sessionTimer.recordUserStatus(userId, statusFlags);
    }

    public boolean tryReserve(int userId, long cid, long timestamp, int delay) {
        return networkMonitor.addUserEvent(userId, cid, timestamp, delay);
    }

    public boolean tryReport(boolean fromPc, String fromMid, long fromUid, String toMid,
        long toUid, String msgId, String nGroupId, long timestamp) {
        return mediaCounter.addMessage(fromPc, fromMid, fromUid, toMid, toUid, msgId, nGroupId, timestamp);
    }

    
    public void stop() {
        this.networkMonitor.stop();
        this.sessionTimer.stop();
        this.mediaCounter.stop();
    }

    @Override
    public void onChatMessagesReceived(int token, boolean isResend, List<ChatMessage> msgList) {
        // The session listener is looked up on every callback rather than cached, so it follows
        // whatever ConfStateManager currently holds.
        ConfStateManager.getInstance().getSessionListener()
            .onChatMessagesReceived(token, isResend, msgList);
    }

	@Override
	public void onUserEvents(int id, boolean bFull, int replacedOldEventId,
			List<UserEventInfo> cmdList) {
		ConfStateManager.getInstance().getSessionListener()
		.onUserEvents(id, bFull, replacedOldEventId, cmdList);
	}

	@Override
	public void onUsersStatusChanged(int serial, boolean bFull, int replacedOldSerial, List<Long> userList) {
		ConfStateManager.getInstance().getSessionListener()
		.onUsersStatusChanged(serial, bFull, replacedOldSerial, userList);
	}
}
