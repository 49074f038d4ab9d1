/*
 * Read-only record of a nullable payload, a title, description text, three id strings and named
 * field pairs, with an optional delete flag and listener.
 */
package us.zoom.proguard

data class HyperLinkItemEntry(
    val payloadValue: String?,
    val titleValue: String,
    val desText: String,
    val zoomappIdValue: String,
    val previewIdValue: String,
    val channelIdValue: String,
    val fieldList: List<HyperLinkItemEntryField>,
    val isShowDelImgValue: Boolean = false,
    val listenerValue: ChatMessageListener? = null,
) : TargetClassProvider {

    /**
     * Reports this class itself as the target class.
     */
    override fun getTargetClass(): Class<*> = HyperLinkItemEntry::class.java

    data class HyperLinkItemEntryField(val fieldName: String, val valueText: String)

}
