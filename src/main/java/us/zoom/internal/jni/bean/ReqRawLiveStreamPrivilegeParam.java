package us.zoom.internal.jni.bean;

public class ReqRawLiveStreamPrivilegeParam {
    public int reqId;
    public int reqURL;
    public int userId;
    public int userName;
}
