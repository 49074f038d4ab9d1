package us.zoom.proguard;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;

import java.util.List;

/**
 * The engine's message reminders, behind MessageReminderSource.
 */
public class ReminderManager implements MessageReminderSource {
    private native boolean hasReminderImpl(String key, long msgSendTs);
    private native int getReminderStatusImpl(String key, long msgSendTs);
    private native int updateReminderStateImpl(String key, long msgSendTs, int status, String sessionId);
    private native IMProtos.ReminderInfo getReminderInfoImpl(String key, long msgSendTs);
    private native int getReminderLevelImpl(String key, long msgSendTs);
    private native int getPendingCountImpl();
    private native Long getLastReminderTimeImpl();
    private native Long getLastSyncTimeImpl();
    private native int getMaxReminderCountImpl();
    private native int getCurrentUnreadCountImpl();
    private native int getUnreadCountImpl();
    private native boolean isReminderMessageImpl(ZoomMessage msg);
    private native boolean isReminderEnabledForChatImpl();
    private native boolean isReminderEnabledForSessionImpl();
    private native List<IMProtos.ReminderInfo> getReminderInfoListImpl();
    private native boolean isReminderSyncingImpl();
    private native int getSessionReminderSyncVersionImpl();
    private native int getSessionVersionImpl();
    private native Integer getReminderUnreadCountImpl(String sessionId, long msgSendTime);
    private native List<String> getReminderKeysImpl(ZoomMessage msg);
    private native IMProtos.SyncReminderMsgRsp getSyncRemindersRspInfoImpl();

    @Override
    public boolean hasReminder(String key, long msgSendTs) {
        return hasReminderImpl(key, msgSendTs);
    }

    @Override
    public int getReminderStatus(String key, long msgSendTs) {
        return getReminderStatusImpl(key, msgSendTs);
    }

    @Override
    public int updateReminderState(String key, long msgSendTs, int status, String sessionId) {
        return updateReminderStateImpl(key, msgSendTs, status, sessionId);
    }

    @Override
    public IMProtos.ReminderInfo getReminderInfo(String key, long msgSendTs) {
        return getReminderInfoImpl(key, msgSendTs);
    }

    @Override
    public int getReminderLevel(String key, long msgSendTs) {
        return getReminderLevelImpl(key, msgSendTs);
    }

    @Override
    public int getPendingCount() {
        return getPendingCountImpl();
    }

    @Override
    public Long getLastReminderTime() {
        return getLastReminderTimeImpl();
    }

    @Override
    public Long getLastSyncTime() {
        return getLastSyncTimeImpl();
    }

    @Override
    public int getMaxReminderCount() {
        return getMaxReminderCountImpl();
    }

    @Override
    public int getCurrentUnreadCount() {
        return getCurrentUnreadCountImpl();
    }

    @Override
    public int getUnreadCount() {
        return getUnreadCountImpl();
    }

    @Override
    public boolean isReminderMessage(ZoomMessage msg) {
        return isReminderMessageImpl(msg);
    }

    @Override
    public boolean isReminderEnabledForChat() {
        return isReminderEnabledForChatImpl();
    }

    @Override
    public boolean isReminderEnabledForSession() {
        return isReminderEnabledForSessionImpl();
    }

    @Override
    public List<IMProtos.ReminderInfo> getReminderInfoList() {
        return getReminderInfoListImpl();
    }

    @Override
    public boolean isReminderSyncing() {
        return isReminderSyncingImpl();
    }

    @Override
    public int getSessionReminderSyncVersion() {
        return getSessionReminderSyncVersionImpl();
    }

    @Override
    public int getSessionVersion() {
        return getSessionVersionImpl();
    }

    @Override
    public Integer getReminderUnreadCount(String sessionId, long msgSendTime) {
        return getReminderUnreadCountImpl(sessionId, msgSendTime);
    }

    @Override
    public List<String> getReminderKeys(ZoomMessage msg) {
        return getReminderKeysImpl(msg);
    }

    @Override
    public IMProtos.SyncReminderMsgRsp getSyncRemindersRspInfo() {
        return getSyncRemindersRspInfoImpl();
    }
}
