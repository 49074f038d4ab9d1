/*
 * Records reminder sessions process-wide in one set keyed by session id and server timestamp, so
 * the same id with another timestamp is a separate entry.
 */
package us.zoom.proguard

object SessionRegistry {
    private val sessionKeys = HashSet<ReminderNotificationIdentifier>()

    fun containsSession(sessionId: String, serverTs: Long): Boolean =
        sessionKeys.contains(ReminderNotificationIdentifier(sessionId, serverTs))

    /**
     * Returns a new array, so later changes to the set don't alter it.
     */
    fun getSessions() = sessionKeys.toTypedArray()

    fun addSession(sessionId: String, serverTs: Long) {
        sessionKeys.add(ReminderNotificationIdentifier(sessionId, serverTs))
    }

    fun removeSession(sessionId: String, serverTs: Long) {
        sessionKeys.remove(ReminderNotificationIdentifier(sessionId, serverTs))
    }
}
