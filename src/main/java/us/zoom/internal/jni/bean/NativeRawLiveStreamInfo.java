/*
 * Plain holder pairing a user id with a broadcast URL string.
 */
package us.zoom.internal.jni.bean;

public class NativeRawLiveStreamInfo {
    public String broadcastUrl;
    public long userId;
}
