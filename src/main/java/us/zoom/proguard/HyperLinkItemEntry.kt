package us.zoom.proguard

data class HyperLinkItemEntry(
    val payload: String?,
    val title: String,
    val des: String,
    val zoomappId: String,
    val previewId: String,
    val channelId: String,
    val fields: MutableList<HyperLinkItemEntryField>,
    val isShowDelImg: Boolean = false,
    val listener: ChatMessageListener? = null,
) : TargetClassProvider {

    /**
     * The class is given explicitly, so every instance, including a subclass instance, reports
     * HyperLinkItemEntry.
     */
    override fun getTargetClass(): Class<*> = HyperLinkItemEntry::class.java

    /**
     * This pairs a field label with its value, for use in the mutable fields list.
     */
    data class HyperLinkItemEntryField(val field: String, val value: String)

}
