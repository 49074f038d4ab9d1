package us.zoom.internal.jni.bean;

/**
 * Outcome of a request: granted or timed out, plus its parameters.
 */
public class ReqLocalLiveStreamResult {
    public boolean isGrant;
    public boolean isTimeOut;
    public ReqLocalLiveStreamParam param;
}
