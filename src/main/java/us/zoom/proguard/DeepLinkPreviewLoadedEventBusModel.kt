package us.zoom.proguard

/**
 * A EventBus Model.
 */
data class DeepLinkPreviewLoadedEventBusModel(
    val messageId: String,
)
