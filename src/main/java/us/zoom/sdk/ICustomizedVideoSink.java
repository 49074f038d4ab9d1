package us.zoom.sdk;

/**
 * Told when subscribing to a user's video failed.
 */
public interface ICustomizedVideoSink {
    /**
     * failReason and errorCode are raw ints. userId is a long, as elsewhere in the SDK.
     */
    void onSubscribeUserFail(int failReason, int errorCode, long userId);
}
