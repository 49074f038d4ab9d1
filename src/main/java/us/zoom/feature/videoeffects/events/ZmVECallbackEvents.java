package us.zoom.feature.videoeffects.events;

/**
 * Keys of the video effects' callback event channels.
 */
public enum ZmVECallbackEvents {
    /**
     * Key of the channel that announces downloaded face makeup data.
     */
    FACE_MAKEUP_DATA_DOWNLOADED
}
