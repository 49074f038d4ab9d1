/*
 * Plain holder of a request's id, URL and the requesting user's id and name.
 */
package us.zoom.internal.jni.bean;

public class ReqRawLiveStreamPrivilegeParam {
    public String reqId;
    public String reqURL;
    public long userId;
    public String userName;
}
