package us.zoom.internal.jni.bean;

public class ZMSDKConfMgrContextHandle {
    public int cmm_conf_context_handle;
    public int cmm_conf_status_handle;
    public int cmm_conf_user_list_handle;
}
