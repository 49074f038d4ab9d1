/*
 * Optional thread and message ids with their server times, defaulting to null or 0.
 */
package us.zoom.proguard

data class DeepLinkMessageModel(
    val threadId: String? = null,
    val messageId: String? = null,
    val threadServerTime : Long = 0,
    val messageServerTime : Long = 0
)
