/*
 * Carries a camera frame's metadata to ZoomSDKPreProcessor, all set in the constructor. Only
 * width, height, rotation and timestamp have getters.
 */
package us.zoom.sdk;

/**
 * A camera frame before it is sent.
 */
public class ZoomSDKPreProcessRawData {
    /**
     * These four fields have no getter and are only held here.
     */
    private final boolean validateSenderExists;
    private final int groupIndex;
    private final int width;
    private final int height;
    private final int length;
    private final int rawDataType;
    private final int rotation;
    private final long timeStampNs;

    public ZoomSDKPreProcessRawData(boolean validateSenderExists, int groupIndex, int width, int height,
            int length, int rawDataType, int rotation, long timeStampNs) {
        this.validateSenderExists = validateSenderExists;
        this.groupIndex = groupIndex;
        this.width = width;
        this.height = height;
        this.length = length;
        this.rawDataType = rawDataType;
        this.rotation = rotation;
        this.timeStampNs = timeStampNs;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRotation() {
        return rotation;
    }

    /**
     * Returns timeStampNs unchanged; no unit conversion happens, even though the getter's name is
     * shorter.
     */
    public long getTimeStamp() {
        return timeStampNs;
    }
}
