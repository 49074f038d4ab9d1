package us.zoom.sdk;

/**
 * Quality of a video stream.
 */
public enum VideoQuality {
    /**
     * VideoQuality_Unknown has ordinal 0; the rest run from Bad to Good.
     */
    VideoQuality_Unknown,
    VideoQuality_Bad,
    VideoQuality_Normal,
    VideoQuality_Good
}
