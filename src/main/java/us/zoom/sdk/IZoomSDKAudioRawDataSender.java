package us.zoom.sdk;

import java.nio.ByteBuffer;

public interface IZoomSDKAudioRawDataSender {
    MobileRTCRawDataError send(ByteBuffer byteBuffer, int dataLength, int sampleRate);
}

