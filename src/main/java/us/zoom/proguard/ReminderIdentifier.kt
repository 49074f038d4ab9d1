/*
 * Holds a session id and a message id as one value with data-class equality.
 */
package us.zoom.proguard

data class ReminderIdentifier(val sessionId: String, val messageId: String)
