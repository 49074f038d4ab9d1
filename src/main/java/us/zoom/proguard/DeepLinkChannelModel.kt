/*
 * Holds a nullable channel name and flags describing a deep-linked channel.
 */
package us.zoom.proguard

data class DeepLinkChannelModel(
    val channelName: String?,
    val isChannel: Boolean?,
    val isPrivate: Boolean?,
    val isPublicChannel: Boolean?,
    val isSameOrg: Boolean?
)
