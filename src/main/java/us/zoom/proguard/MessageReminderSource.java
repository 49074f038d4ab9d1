/*
 * Declares read and update access to message reminders: per-message queries, counts and limits,
 * enablement checks, sync state and the last sync response.
 */
package us.zoom.proguard;

import com.belrozo.videobox.ptapp.IMProtos;
import com.belrozo.videobox.ptapp.mm.ZoomMessage;

import java.util.List;

public interface MessageReminderSource {

    /**
     * The per-message methods take the same pair, a key and the message send timestamp, to pick
     * out one reminder.
     */
    boolean hasReminder(String key, long msgSendTs);

    int getReminderStatus(String key, long msgSendTs);

    int updateReminderState(String key, long msgSendTs, int status, String sessionId);

    IMProtos.ReminderInfo getReminderInfo(String key, long msgSendTs);

    int getReminderLevel(String key, long msgSendTs);

    int getPendingCount();

    Long getLastReminderTime();

    Long getLastSyncTime();

    int getReminderNoteMaxLength();

    int getReminderCountLimit();

    int getUnreadCount();

    boolean isReminderMessage(ZoomMessage msg);

    boolean isReminderEnabledForChat();

    boolean isReminderEnabled();

    List<IMProtos.ReminderInfo> getReminderInfoList();

    boolean isReminderSyncing();

    int getSyncVersion();

    int getReminderFlags();

    Integer getReminderCount(String sessionId, long msgSendTime);

    List<String> getReminderKeys(ZoomMessage msg);

    IMProtos.SyncReminderMsgRsp getSyncReminderResponse();
}
