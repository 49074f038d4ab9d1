/*
 * Gives Java a view of one engine object. Each public method passes the stored handle to a
 * matching native method and returns the result unchanged, except where the engine hands back
 * another object. Such objects arrive in one of three forms: a raw handle, wrapped in a new Java
 * object or turned into null when zero; a Java object built by native code; or protocol-buffer
 * bytes that parseURLActionData decodes. No state is kept beyond the handle, so every getter asks
 * the engine afresh.
 */
package com.belrozo.videobox.common.jni;

import androidx.annotation.Nullable;

import com.belrozo.videobox.common.ZMRingtoneMgr;
import com.belrozo.videobox.common.user.PTSettingHelper;
import com.belrozo.videobox.ptapp.PTAppProtos;

import us.belrozo.mdm.ZoomMdmPolicyProvider;

/**
 * The engine's common app: what the pre-meeting side shares (messenger presence, update package,
 * data-loss-prevention flags, whiteboard token, proxy credentials, one-time codes, QR actions,
 * crash dumps, device token) and its settings and policy objects. The engine creates it.
 */
public class ZmCommonApp {
    /**
     * Address of the engine object, fixed at construction. Every native call takes it as its first
     * argument, and nothing here checks that it is nonzero.
     */
    private final long mNativeHandle;

    public ZmCommonApp(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    @Nullable
    public String getOpenSourceUrl(int languageCode, String vendor) {
        return getOpenSourceUrlImpl(mNativeHandle, languageCode, vendor);
    }

    /** The engine's key backup service (encrypted voicemail keys), or null when it has none. */
    @Nullable
    public com.belrozo.videobox.sip.server.IZmKbServiceAPI getZmKbServiceAPI() {
        // A zero handle means the engine has no such service. Otherwise a new wrapper is made on
        // every call, so two calls give distinct Java objects over the same handle.
        long handle = getZmKbServiceAPIImpl(mNativeHandle);
        return handle == 0 ? null : new com.belrozo.videobox.sip.server.IZmKbServiceAPI(handle);
    }

    /** The engine's product helper, or null when the engine has none. */
    public ZoomProductHelper getZoomProductHelper() {
        long handle = getZoomProductHelperImpl(mNativeHandle);
        return handle == 0 ? null : new ZoomProductHelper(handle);
    }

    public boolean hasMessenger() {
        return hasMessengerImpl(mNativeHandle);
    }

    /**
     * The update-package getters each ask the engine separately, so the URL, the name and the
     * checksums are read at the time of each call, not as one snapshot.
     */
    @Nullable
    public String getPackageDownloadUrl() {
        return getPackageDownloadUrlImpl(mNativeHandle);
    }

    @Nullable
    public String getPackageName() {
        return getPackageNameImpl(mNativeHandle);
    }

    @Nullable
    public String getPackageCheckSum() {
        return getPackageCheckSumImpl(mNativeHandle);
    }

    @Nullable
    public String getPackageCheckSumSha256() {
        return getPackageCheckSumSha256Impl(mNativeHandle);
    }

    /**
     * The four data-loss-prevention flags are separate engine queries, and none is derived from
     * another here.
     */
    public boolean isDlpAppEnabled() {
        return isDlpAppEnabledImpl(mNativeHandle);
    }

    public boolean isDlpAppNewEnabled() {
        return isDlpAppNewEnabledImpl(mNativeHandle);
    }

    public boolean isDlpAppChatEnabled() {
        return isDlpAppChatEnabledImpl(mNativeHandle);
    }

    public boolean isDlpAppMeetEnabled() {
        return isDlpAppMeetEnabledImpl(mNativeHandle);
    }

    /**
     * Marks the chat "new enable" state as notified in the engine. No value comes back, and the
     * meeting flag has its own call below.
     */
    public void setDlpAppChatNewEnableNotified() {
        setDlpAppChatNewEnableNotifiedImpl(mNativeHandle);
    }

    public void setDlpAppMeetNewEnableNotified() {
        setDlpAppMeetNewEnableNotifiedImpl(mNativeHandle);
    }

    @Nullable
    public String getWhiteBoardDashboardUrl() {
        return getWhiteBoardDashboardUrlImpl(mNativeHandle);
    }

    public boolean isWhiteboardTokenValid() {
        return isWhiteboardTokenValidImpl(mNativeHandle);
    }

    @Nullable
    public String getWhiteboardToken() {
        return getWhiteboardTokenImpl(mNativeHandle);
    }

    /**
     * Both token calls return nothing, and force and on are passed through as they are. The
     * outcome is read later through isWhiteboardTokenValid and getWhiteboardToken.
     */
    public void refreshWhiteboardToken(boolean force) {
        refreshWhiteboardTokenImpl(mNativeHandle, force);
    }

    public void turnWhiteboardTokenRefreshmentOnOff(boolean on) {
        turnWhiteboardTokenRefreshmentOnOffImpl(mNativeHandle, on);
    }

    public boolean isEnableMailFeature() {
        return isEnableMailFeatureImpl(mNativeHandle);
    }

    public void userInputUsernamePasswordForProxy(String host, int port, String userName, String password,
            boolean cancel) {
        // cancel travels in the same native call as the credentials, so a cancelled prompt still
        // sends the host and port along with it.
        userInputUsernamePasswordForProxyImpl(mNativeHandle, host, port, userName, password,
                cancel);
    }

    public void trackingHomeTabInteract(int tab) {
        // The one-argument overload goes to its own native entry point, not to the eight-argument
        // one with defaults. The suffixes 1 and 8 count the Java arguments each one forwards after
        // the handle.
        trackingHomeTabInteractImpl1(mNativeHandle, tab);
    }

    public void trackingHomeTabInteract(int tab, int source, int action, boolean flag1, boolean flag2,
            boolean flag3, boolean flag4, boolean flag5) {
        trackingHomeTabInteractImpl8(mNativeHandle, tab, source, action, flag1, flag2, flag3, flag4, flag5);
    }

    public void verifyOTPWithCode(String code, String token) {
        // Starts the check and returns nothing, so the outcome is not reported through this
        // method. The same holds for the resend request below.
        verifyOTPWithCodeImpl(mNativeHandle, code, token);
    }

    public void requestResendOTPCode(String token) {
        requestResendOTPCodeImpl(mNativeHandle, token);
    }

    public boolean isDeviceSupportHDVideo() {
        return isDeviceSupportHDVideoImpl(mNativeHandle);
    }

    public void uploadCrashDumpFile(boolean upload, int type, String extra) {
        uploadCrashDumpFileImpl(mNativeHandle, upload, type, extra);
    }

    @Nullable
    public String getRegionCodeForNameFormating() {
        return getRegionCodeForNameFormatingImpl(mNativeHandle);
    }

    public void getIPLocation(boolean refresh) {
        getIPLocationImpl(mNativeHandle, refresh);
    }

    public void nos_SetDeviceToken(String token, String deviceId) {
        nos_SetDeviceTokenImpl(mNativeHandle, token, deviceId);
    }

    public void decQrSharingKeyForWBSave(String encryptInfo) {
        decQrSharingKeyForWBSaveImpl(mNativeHandle, encryptInfo);
    }

    public int getQrData(String actionType, String encryptInfo) {
        // getQrData and doQrAction both return the engine's int result unchanged, and its codes
        // are defined on the native side.
        return getQrDataImpl(mNativeHandle, actionType, encryptInfo);
    }

    public int doQrAction(String actionType, String encryptInfo) {
        return doQrActionImpl(mNativeHandle, actionType, encryptInfo);
    }

    /** The settings helper of the signed-in account. */
    @Nullable
    public PTSettingHelper getSettingHelper() {
        long handle = getSettingHelperImpl(mNativeHandle);
        // Uses the same zero-means-null wrapping as the other handle getters, building a new
        // PTSettingHelper on each call.
        return handle == 0 ? null : new PTSettingHelper(handle);
    }

    @Nullable
    public ZMRingtoneMgr getZMRingtoneMgr() {
        long handle = getZMRingtoneMgrImpl(mNativeHandle);
        return handle == 0 ? null : new ZMRingtoneMgr(handle);
    }

    @Nullable
    public ZoomMdmPolicyProvider getZoomMdmPolicyProvider() {
        // Unlike the handle getters, the native side builds and returns the Java object itself, so
        // no wrapping or zero check happens here.
        return getZoomMdmPolicyProviderImpl(mNativeHandle);
    }

    /** The action a zoom URL asks for, or null when it is not one. */
    @Nullable
    public PTAppProtos.UrlActionData parseURLActionData(String url) {
        byte[] data = parseURLActionDataImpl(mNativeHandle, url);
        // Null bytes, empty bytes and bytes that fail to parse all give null, so callers see one
        // result both for a URL with no action and for bad data.
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return PTAppProtos.UrlActionData.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Each native method takes the handle first, followed by the public method's own arguments in
     * the same order.
     */
    private native String getOpenSourceUrlImpl(long handle, int languageCode, String vendor);
    private native boolean hasMessengerImpl(long handle);
    private native long getZoomProductHelperImpl(long handle);
    private native long getZmKbServiceAPIImpl(long handle);
    private native String getPackageDownloadUrlImpl(long handle);
    private native String getPackageNameImpl(long handle);
    private native String getPackageCheckSumImpl(long handle);
    private native String getPackageCheckSumSha256Impl(long handle);
    private native boolean isDlpAppEnabledImpl(long handle);
    private native boolean isDlpAppNewEnabledImpl(long handle);
    private native boolean isDlpAppChatEnabledImpl(long handle);
    private native boolean isDlpAppMeetEnabledImpl(long handle);
    private native void setDlpAppChatNewEnableNotifiedImpl(long handle);
    private native void setDlpAppMeetNewEnableNotifiedImpl(long handle);
    private native String getWhiteBoardDashboardUrlImpl(long handle);
    private native boolean isWhiteboardTokenValidImpl(long handle);
    private native String getWhiteboardTokenImpl(long handle);
    private native void refreshWhiteboardTokenImpl(long handle, boolean force);
    private native void turnWhiteboardTokenRefreshmentOnOffImpl(long handle, boolean on);
    private native boolean isEnableMailFeatureImpl(long handle);
    private native void userInputUsernamePasswordForProxyImpl(long handle, String host, int port,
            String userName, String password, boolean cancel);
    private native void trackingHomeTabInteractImpl1(long handle, int tab);
    private native void trackingHomeTabInteractImpl8(long handle, int tab, int source, int action,
            boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean flag5);
    private native void verifyOTPWithCodeImpl(long handle, String code, String token);
    private native void requestResendOTPCodeImpl(long handle, String token);
    private native boolean isDeviceSupportHDVideoImpl(long handle);
    private native void uploadCrashDumpFileImpl(long handle, boolean upload, int type,
            String extra);
    private native String getRegionCodeForNameFormatingImpl(long handle);
    private native void getIPLocationImpl(long handle, boolean refresh);
    private native void nos_SetDeviceTokenImpl(long handle, String token, String deviceId);
    private native void decQrSharingKeyForWBSaveImpl(long handle, String encryptInfo);
    private native int getQrDataImpl(long handle, String actionType, String encryptInfo);
    private native int doQrActionImpl(long handle, String actionType, String encryptInfo);
    private native long getSettingHelperImpl(long handle);
    private native long getZMRingtoneMgrImpl(long handle);
    @Nullable
    private native ZoomMdmPolicyProvider getZoomMdmPolicyProviderImpl(long handle);
    @Nullable
    private native byte[] parseURLActionDataImpl(long handle, String url);

    private native String getGuidImpl(long handle);

    /** A fresh GUID from the engine. */
    public String getGuid() {
        return getGuidImpl(mNativeHandle);
    }

    private native void trackingPTSearchInteractImpl(long handle, android.os.Bundle bundle, java.util.List<Integer> idListA,
            java.util.List<Integer> idListB, java.util.List<String> stringList);

    public void trackingPTSearchInteract(android.os.Bundle bundle, java.util.List<Integer> idListA,
            java.util.List<Integer> idListB, java.util.List<String> stringList) {
        // The bundle and the three lists are handed to native code as they are, with no copy or
        // check in this method.
        trackingPTSearchInteractImpl(mNativeHandle, bundle, idListA, idListB, stringList);
    }

    private native boolean isCloudWhiteboardEnabledImpl(long handle);

    public boolean isCloudWhiteboardEnabled() {
        // Asked of the engine on every call like the other flags, with nothing cached.
        return isCloudWhiteboardEnabledImpl(mNativeHandle);
    }
}
