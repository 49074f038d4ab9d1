package us.zoom.rawdatarender;

import java.nio.ByteBuffer;

/**
 * Draws raw video frames: clears the image (to black, or to a colour) and draws an I420 frame
 * from its Y, U and V planes.
 */
public interface IVideoRawDataDrawer {
    void clearImage();

    void clearImage(float red, float green, float blue, float alpha);

    /**
     * In I420 the U and V planes are each half width and half height: a 640x480 frame has 307200 Y
     * bytes and 76800 bytes each of U and V.
     */
    void drawI420YUV(ByteBuffer yBuffer, ByteBuffer uBuffer, ByteBuffer vBuffer, int width, int height, int rotation, long timestamp);
}
