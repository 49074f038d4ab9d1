package us.zoom.proguard

/**
 * The messenger's deep link features, as the chat views ask for them.
 */
interface DeepLinkService {
    /** Whether a deep link in a chat message shows its preview; the messenger's deep link switch decides. */
    val isSupportDeepLinkPreview: Boolean
        get() = isDeepLinkSupported() == true

    fun joinMeetingByUrl(url: String?)

    fun approveJoinRequest(sessionId: String, userJid: String, approveId: Long, callback: ResultCallback<Int>)

    /**
     * Null when the messenger can't tell; isSupportDeepLinkPreview then counts it as false.
     */
    fun isDeepLinkSupported(): Boolean?

    fun isDeepLinkReady(): Boolean?

    fun isConnectionGood(): Boolean?

    fun addChatProtListener(listener: UrlLaunchListener)

    fun removeChatProtListener(listener: UrlLaunchListener)

    fun sendJoinRequest(sessionId: String, callback: ResultCallback<Int>)
}
