/*
 * Plain holder of one request's identifier string, with no other state.
 */
package us.zoom.internal.jni.bean;

public class ReqLocalLiveStreamParam {
    public String reqId;
}
