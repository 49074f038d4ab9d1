/*
 * Bridges meeting state, room devices, meeting transfer and Zpns service setup to native code
 * through a lazily created shared instance. getConfContext, getConfStatus and getUserList share
 * one guard sequence: isConfAppCreated must hold, then getZMSDKConfMgrContextHandleImpl must
 * return a handle object whose relevant field is non-zero, and only then is a Java wrapper built,
 * with null for any failed step. getCurrentUser and getSelfNodeId build on getUserList, so their
 * null or 0 results trace back to that guard. Other methods forward to native code directly or
 * after a null or zero check.
 */
package us.zoom.internal.jni.helper;

import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.mainboard.Mainboard;
import com.belrozo.videobox.ptapp.RoomDevice;

import java.util.List;

import us.zoom.confapp.SDKCmmConfStatus;
import us.zoom.confapp.SDKCmmUserList;
import us.zoom.internal.jni.bean.ZMSDKConfMgrContextHandle;
import us.zoom.proguard.ConfInstMgr;

public class ZoomMeetingSDKBridgeHelper {
  private static volatile ZoomMeetingSDKBridgeHelper instance;

  /**
   * Double-checked locking: volatile publishes the finished instance, and the inner check keeps
   * racing threads from each constructing one.
   */
  public static ZoomMeetingSDKBridgeHelper getInstance() {
    if (instance == null) {
      synchronized (ZoomMeetingSDKBridgeHelper.class) {
        if (instance == null) {
          instance = new ZoomMeetingSDKBridgeHelper();
        }
      }
    }
    return instance;
  }

  private native boolean cancelRoomDeviceImpl();

  private native boolean sendMeetingParingCodeImpl(long videoObject, String data);

  private native boolean callOutRoomSystemImpl(String name, int id, int type);

  private native boolean getRoomDevicesImpl(List<RoomDevice> devices);

  private native boolean joinMeetingWithLcpForTransferMeetingImpl(String joinUrlSuffix);

  private native int transferMeetingImpl(String newMeetingId);

  private native ZMSDKConfMgrContextHandle getZMSDKConfMgrContextHandleImpl();

  private native boolean isInternalMeetingImpl(long confContextHandle);

  private native boolean isExternalMeetingImpl(long confContextHandle);

  private native boolean initZpnsServiceWithLoginImpl();

  private native boolean unInitZpnsServiceImpl();

  private native int initTransferMeetingServiceImpl(String transferMeetingData);

  private native boolean isTransferMeetingEnabledImpl();

  private native void updateMeetingInfoToZpnsImpl(int pageType);

  public int initTransferMeetingService(String transferMeetingData) {
    return initTransferMeetingServiceImpl(transferMeetingData);
  }

  public void updateMeetingInfoToZpns(int pageType) {
    updateMeetingInfoToZpnsImpl(pageType);
  }

  public boolean cancelRoomDevice() {
    return cancelRoomDeviceImpl();
  }

  public boolean sendMeetingParingCode(long videoObject, String data) {
    // The && short-circuits, so null data yields false without entering native code;
    // callOutRoomSystem and getRoomDevices guard name and devices the same way.
    return data != null && sendMeetingParingCodeImpl(videoObject, data);
  }

  public boolean callOutRoomSystem(String name, int id, int type) {
    return name != null && callOutRoomSystemImpl(name, id, type);
  }

  public boolean getRoomDevices(List<RoomDevice> devices) {
    return devices != null && getRoomDevicesImpl(devices);
  }

  /**
   * Only checks that the context handle field is non-zero; the wrapper itself is built from the
   * default conference instance's type via ConfInstMgr, not from that handle value.
   */
  public CmmConfContext getConfContext() {
    if (!isConfAppCreated()) {
      return null;
    }
    ZMSDKConfMgrContextHandle zmsdkConfMgrContextHandle = getZMSDKConfMgrContextHandleImpl();
    if (zmsdkConfMgrContextHandle == null || zmsdkConfMgrContextHandle.cmm_conf_context_handle == 0) {
      return null;
    }
    return new CmmConfContext(ConfInstMgr.getInstance().getDefaultConfInst().getConfinstType());
  }

  public boolean joinMeetingWithLcpForTransferMeeting(String joinUrlSuffix) {
    return joinMeetingWithLcpForTransferMeetingImpl(joinUrlSuffix);
  }

  public int transferMeeting(String newMeetingId) {
    return transferMeetingImpl(newMeetingId);
  }

  /**
   * Unlike getConfContext, the status handle value itself goes into SDKCmmConfStatus, so the
   * wrapper is tied to that non-zero field.
   */
  public SDKCmmConfStatus getConfStatus() {
    if (!isConfAppCreated()) {
      return null;
    }
    ZMSDKConfMgrContextHandle zmsdkConfMgrContextHandle = getZMSDKConfMgrContextHandleImpl();
    return (zmsdkConfMgrContextHandle == null || zmsdkConfMgrContextHandle.cmm_conf_status_handle == 0)
        ? null
        : new SDKCmmConfStatus(zmsdkConfMgrContextHandle.cmm_conf_status_handle);
  }

  /**
   * Returns 0 whenever no user is found; for example, before the conference app exists
   * isConfAppCreated is false, getUserList returns null, getCurrentUser returns null and this
   * returns 0.
   */
  public long getSelfNodeId() {
    CmmUser cmmUser = getCurrentUser();
    return cmmUser == null ? 0 : cmmUser.getNodeId();
  }

  public CmmUser getCurrentUser() {
    SDKCmmUserList sdkCmmUserList = getUserList();
    return sdkCmmUserList == null ? null : sdkCmmUserList.getMyself();
  }

  public SDKCmmUserList getUserList() {
    if (!isConfAppCreated()) {
      return null;
    }
    ZMSDKConfMgrContextHandle zmsdkConfMgrContextHandle = getZMSDKConfMgrContextHandleImpl();
    return (zmsdkConfMgrContextHandle == null
                || zmsdkConfMgrContextHandle.cmm_conf_user_list_handle == 0
            ? null
            : new SDKCmmUserList(zmsdkConfMgrContextHandle.cmm_conf_user_list_handle));
  }

  public boolean initZpnsServiceWithLogin() {
    return initZpnsServiceWithLoginImpl();
  }

  /**
   * This skips the isConfAppCreated check used by getConfContext; a null handle object or zero
   * context field returns false, and only a non-zero context handle is handed to the native check.
   */
  public boolean isExternalMeeting() {
    ZMSDKConfMgrContextHandle zmsdkConfMgrContextHandle = getZMSDKConfMgrContextHandleImpl();
    return zmsdkConfMgrContextHandle != null
        && zmsdkConfMgrContextHandle.cmm_conf_context_handle != 0
        && isExternalMeetingImpl(zmsdkConfMgrContextHandle.cmm_conf_context_handle);
  }

  /**
   * Each && stops at the first failing condition, so getSdkMainBoard is only called on a non-null,
   * initialized mainboard.
   */
  public boolean isConfAppCreated() {
    Mainboard mainboard = Mainboard.getMainboard();
    return mainboard != null
        && mainboard.isInitialized()
        && mainboard.getSdkMainBoard().isSDKConfAppCreated();
  }

  public boolean isInternalMeeting() {
    ZMSDKConfMgrContextHandle zmsdkConfMgrContextHandle = getZMSDKConfMgrContextHandleImpl();
    return zmsdkConfMgrContextHandle != null
        && zmsdkConfMgrContextHandle.cmm_conf_context_handle != 0
        && isInternalMeetingImpl(zmsdkConfMgrContextHandle.cmm_conf_context_handle);
  }

  public boolean isTransferMeetingEnabled() {
    return isTransferMeetingEnabledImpl();
  }

  public boolean unInitZpnsService() {
    return unInitZpnsServiceImpl();
  }

  private native long getRecordingUserIdImpl();

  public long getRecordingUserId() {
    return getRecordingUserIdImpl();
  }
}
