/*
 * Implements MessageReminderSource by forwarding most queries to the messenger from
 * ZoomMessengerProvider.getZoomMessenger2, with a fallback value when the messenger is null. Badge
 * methods build a per-user key by appending the current user's jid to one of two prefixes, and
 * they read or set that key under a shared lock. Per-message info is found by scanning the list of
 * all reminder messages. Methods that close or set a reminder first remove the session and message
 * pair from SessionRegistry, then call the messenger.
 */
package us.zoom.proguard

import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.ptapp.mm.ZoomMessage

class ReminderManager : MessageReminderSource {

    companion object {
        /**
         * Lives in the companion object, so badge access from every ReminderManager instance is
         * serialised on this one lock.
         */
        private val lock = Any()

        /**
         * Each prefix is joined with the user's jid, so every account has its own badge entries.
         */
        private const val firstShowKey = "SET_REMINDER_NEW_FIRST_SHOW"

        private const val firstClickKey = "SET_REMINDER_NEW_FIRST_CLICK"
    }

    override fun getPendingCount(): Int {
        val zoomMessenger = ZoomMessengerProvider.getZoomMessenger2()
        // Falls back to 1 when no messenger is available.
        return zoomMessenger?.reminderResetUnread() ?: 1
    }

    override fun getLastReminderTime(): Long? {
        synchronized(lock) {
            val zoomMessenger = ZoomMessengerProvider.getZoomMessenger2()
            val myself = zoomMessenger?.myself
            if (zoomMessenger != null && myself != null) {
                val jid = myself.jid
                if (jid != null) {
                    val feature = firstClickKey + jid
                    val res = zoomMessenger.newBadgeGet(feature)
                    // The stored value is treated as seconds. -1 is passed through unchanged, and
                    // any other value becomes milliseconds, so 90 becomes 90000.
                    return if (res == -1) -1L else res * 1000L
                }
            }
        }
        // Returns null when the messenger, the current user or the jid is missing.
        return null
    }

    override fun getLastSyncTime(): Long? {
        synchronized(lock) {
            val zoomMessenger = ZoomMessengerProvider.getZoomMessenger2()
            val myself = zoomMessenger?.myself
            if (zoomMessenger != null && myself != null) {
                val jid = myself.jid
                if (jid != null) {
                    // Reads the first-show key, while getLastReminderTime reads the first-click
                    // key.
                    val feature = firstShowKey + jid
                    val res = zoomMessenger.newBadgeGet(feature)
                    return if (res == -1) -1L else res * 1000L
                }
            }
        }
        return null
    }

    override fun isReminderEnabled(): Boolean {
        val zoomMessenger = ZoomMessengerProvider.getZoomMessenger2()
        return zoomMessenger?.isReminderFeatureEnabled ?: false
    }

    override fun isReminderSyncing(): Boolean {
        synchronized(lock) {
            val zoomMessenger = ZoomMessengerProvider.getZoomMessenger2()
            val myself = zoomMessenger?.myself
            if (zoomMessenger != null && myself != null) {
                val jid = myself.jid
                if (jid != null) {
                    val featureKey = firstShowKey + jid
                    // Calls newBadgeSet on the first-show key and returns its result. It returns
                    // false if the messenger, user or jid is missing.
                    return zoomMessenger.newBadgeSet(featureKey)
                }
            }
        }
        return false
    }

    override fun isReminderEnabledForChat(): Boolean {
        synchronized(lock) {
            val zoomMessenger = ZoomMessengerProvider.getZoomMessenger2()
            val myself = zoomMessenger?.myself
            if (zoomMessenger != null && myself != null) {
                val jid = myself.jid
                if (jid != null) {
                    val featureKey = firstClickKey + jid
                    // Same as isReminderSyncing, but uses the first-click key.
                    return zoomMessenger.newBadgeSet(featureKey)
                }
            }
        }
        return false
    }

    override fun getReminderNoteMaxLength(): Int {
        val zoomMessenger = ZoomMessengerProvider.getZoomMessenger2()
        return zoomMessenger?.reminderNoteMaxLength ?: -1
    }

    override fun getReminderLevel(sessionID: String, messageId: Long): Int {
        val zoomMessenger = ZoomMessengerProvider.getZoomMessenger2()
        return zoomMessenger?.reminderNotificationReceived(sessionID, messageId) ?: 1
    }

    override fun getReminderCount(sessionID: String, messageId: Long): Int? {
        // Returns the timeout field of the matching reminder info. The result is null when the
        // messenger reports no reminder or when no matching entry is in the list.
        return if (hasReminder(sessionID, messageId)) {
            getReminderInfo(sessionID, messageId)?.timeout
        } else {
            null
        }
    }

    override fun getReminderKeys(zoomMessage: ZoomMessage): List<String>? {
        return zoomMessage.reminderNotificationBody()
    }

    override fun getReminderStatus(sessionID: String, messageId: Long): Int {
        val zoomMessenger = ZoomMessengerProvider.getZoomMessenger2()
            ?: return 1
        SessionRegistry.removeSession(sessionID, messageId)
        return zoomMessenger.closeReminder(sessionID, messageId)
    }

    override fun getSyncVersion(): Int {
        val zoomMessenger = ZoomMessengerProvider.getZoomMessenger2()
        // Returns the messenger's maximum reminder timeout, or -1 when there is no messenger.
        return zoomMessenger?.reminderMaxTimeout ?: -1
    }

    override fun getReminderCountLimit(): Int {
        val zoomMessenger = ZoomMessengerProvider.getZoomMessenger2()
        return zoomMessenger?.remindersCountLimit ?: -1
    }

    override fun getUnreadCount(): Int {
        val zoomMessenger = ZoomMessengerProvider.getZoomMessenger2()
        return zoomMessenger?.reminderGetUnreadCount() ?: -1
    }

    override fun getReminderFlags(): Int {
        val zoomMessenger = ZoomMessengerProvider.getZoomMessenger2()
        // Returns the messenger's minimum reminder timeout, or -1 when there is no messenger.
        return zoomMessenger?.reminderMinTimeout ?: -1
    }

    override fun isReminderMessage(message: ZoomMessage?): Boolean {
        return message?.let {
            // True only when reminders are enabled and reminderizable returns 0. A null message
            // gives false.
            isReminderEnabled() && it.reminderizable() == 0
        } ?: false
    }

    override fun hasReminder(sessionID: String, messageId: Long): Boolean {
        val zoomMessenger = ZoomMessengerProvider.getZoomMessenger2()
        return zoomMessenger?.isReminderMessage(sessionID, messageId) ?: false
    }

    override fun getReminderInfo(sessionID: String, messageId: Long): IMProtos.ReminderInfo? {
        // Scans the list in order, and the first entry whose session and server time both match is
        // returned.
        getReminderInfoList().forEach {
            if (sessionID == it.session && messageId == it.svrTime) {
                return it
            }
        }
        return null
    }

    override fun getReminderInfoList(): List<IMProtos.ReminderInfo> {
        // Without a messenger, the list is empty, so getReminderInfo finds nothing.
        val zoomMessenger = ZoomMessengerProvider.getZoomMessenger2() ?: return emptyList()
        return zoomMessenger.allReminderMessages
    }

    override fun getSyncReminderResponse(): IMProtos.SyncReminderMsgRsp? {
        return ZoomMessengerProvider.getZoomMessenger2()?.syncReminderMessages()
    }

    override fun updateReminderState(sessionId: String, messageId: Long, timeout: Int, note: String): Int {
        // Return codes: 1 for a blank session id or no messenger, 5 when the session is not found,
        // and otherwise the session's setReminder result.
        if (sessionId.isBlank()) {
            return 1
        }
        val zoomMessenger = ZoomMessengerProvider.getZoomMessenger2()
            ?: return 1

        val session = zoomMessenger.getSessionById(sessionId)
            ?: return 5
        // The registry entry is removed before the new reminder is set, as in getReminderStatus.
        SessionRegistry.removeSession(sessionId, messageId)
        return session.setReminder(messageId, timeout, note)
    }
}
