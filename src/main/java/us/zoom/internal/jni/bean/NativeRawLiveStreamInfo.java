package us.zoom.internal.jni.bean;

public class NativeRawLiveStreamInfo {
    public int broadcastUrl;
    public int userId;
}
