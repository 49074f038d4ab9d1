package us.zoom.proguard;

import android.graphics.Point;

/** The camera preview's settings that PreviewFrameCallback reads: the preview size in pixels. */
final class CameraPreviewConfig {
    private final Point previewSize;

    /**
     * The Point is held as given, so later changes to it show through.
     */
    CameraPreviewConfig(Point previewSize) {
        this.previewSize = previewSize;
    }

    Point getPreviewSize() {
        return previewSize;
    }
}
