/*
 * Value holder that pairs a required session id with optional thread and message ids.
 */
package us.zoom.proguard

data class ChatAppContextBO(
    val sessionId: String,
    val threadId: String?,
    val messageId: String?,
)
