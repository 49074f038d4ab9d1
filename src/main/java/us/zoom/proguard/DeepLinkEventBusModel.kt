/*
 * An immutable session id and guid passed together as one value.
 */
package us.zoom.proguard

data class DeepLinkEventBusModel(
    val sessionId: String,
    val guid: String,
)
