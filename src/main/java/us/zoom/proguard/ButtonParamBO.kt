/*
 * Immutable data holder grouping session, message and event IDs with a text, a value and an index.
 */
package us.zoom.proguard

data class ButtonParamBO(
    val sessionID: String?, val messageID: String?,
    val eventID: String?, val text: String?, val value: String?, val index: Int,
)
