/*
 * Sends a buffer of raw audio and returns a raw data error code.
 */
package us.zoom.sdk;

import java.nio.ByteBuffer;

public interface IZoomSDKAudioRawDataSender {
    MobileRTCRawDataError send(ByteBuffer byteBuffer, int i, int i2);
}

