/*
 * Holds three native handle values as longs: context, status and user list.
 */
package us.zoom.internal.jni.bean;

public class ZMSDKConfMgrContextHandle {
    public long cmm_conf_context_handle;
    public long cmm_conf_status_handle;
    public long cmm_conf_user_list_handle;
}
