package us.zoom.proguard

/**
 * The messenger's deep link features, as the chat views ask for them.
 */
interface DeepLinkService {
    val isSupportDeepLinkPreview: Boolean
}
