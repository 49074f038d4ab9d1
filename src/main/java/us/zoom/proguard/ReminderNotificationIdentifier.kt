package us.zoom.proguard

/**
 * Identifies a reminder notification by its session and server time.
 */
data class ReminderNotificationIdentifier(
    val sessionId: String,
    val svrTime: Long = 0
) {

    fun generateNotificationId(): Int {
        /**
         * Falls back to a random id when there is no server time or the session id is blank.
         */
        return if (svrTime == 0L || sessionId.isBlank()) {
            (0..40000).random()
        } else {
            // toInt keeps only the low 32 bits of svrTime, and the sum wraps on overflow. For
            // example, 4294967297L becomes 1 before the hash is added.
            svrTime.toInt() + sessionId.hashCode()
        }

    }
}
