/*
 * Wraps a native conference app handle and forwards each call, with that handle, to a native
 * method: joining by ID or URL, starting meetings or group calls, call-out, invitations, the
 * active call and meeting, alternative hosts and device settings. Most methods return the native
 * value unchanged. getAltHostAt parses a protobuf byte array into an AlterHost, and
 * getMeetingHelper turns a handle into a MeetingHelper; both return null on failure. The join and
 * start methods return native int codes without interpreting them.
 */
package com.belrozo.videobox.conference.jni;

import com.belrozo.videobox.ptapp.MeetingHelper;
import com.belrozo.videobox.ptapp.MeetingInfoProtos;

public class ZmConfApp {
    private native int joinByIdImpl(long nativeHandle, long meetingNo, String userName, String screenName, String password, String vanityId, String webinarToken, String joinToken, boolean noAudio, boolean noVideo);
    private native int joinByUrlImpl(long nativeHandle, String userName, String url, String screenName, String webinarToken, String joinToken);
    private native int startGroupCallImpl(long nativeHandle, String[] buddyJids, int callType, String localFile);
    private native int startMeetingImpl(long nativeHandle, long meetingNo, String meetingId);
    private native boolean cancelCallOutImpl(long nativeHandle);
    private native void doTransferMeetingImpl(long nativeHandle, String jid, String itemMeetingId);
    private native void forceSyncLeaveCurrentCallImpl(long nativeHandle);
    private native String getActiveCallIdImpl(long nativeHandle);
    private native long getActiveMeetingNoImpl(long nativeHandle);
    private native byte[] getAltHostAtImpl(long nativeHandle, int i);
    private native int getAltHostCountImpl(long nativeHandle);
    private native String getCallOutCallerIDImpl(long nativeHandle);
    private native int getCallOutStatusImpl(long nativeHandle);
    private native String getDeviceUserNameImpl(long nativeHandle);
    private native String getH323GatewayImpl(long nativeHandle);
    private native String getH323PasswordImpl(long nativeHandle);
    private native long getMeetingHelperImpl(long nativeHandle);
    private native String getUrlActionImpl(long nativeHandle);
    private native boolean hasActiveCallImpl(long nativeHandle);
    private native boolean inviteBuddiesToConfImpl(long nativeHandle, String[] buddyJids, long meetingNo);
    private native boolean inviteCallOutUserImpl(long nativeHandle, String type, String phoneNumber, String text);
    private native boolean isCNMeetingONImpl(long nativeHandle);
    private native boolean isCallOutInProgressImpl(long nativeHandle, Object object);
    private native void nos_NotificationReceivedImpl(long nativeHandle, String nosData, String nosTag);
    private native boolean presentToRoomImpl(long nativeHandle, int value, String text, long meetingNumber, boolean enable);
    private native void setDeviceUserNameImpl(long nativeHandle, String deviceName);
    private native void setNeedToReturnToMeetingOnResumeImpl(long nativeHandle, boolean returnToConf);
    private native void startMeetingBySpecialModeImpl(long nativeHandle, int value);
    private native void updateCmrBannerOverusedDateImpl(long nativeHandle, long id);

    /**
     * Only the constructor assigns it; it is passed first to each native call.
     */
    private long mNativeHandle;

    public ZmConfApp(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public boolean cancelCallOut() {
        return cancelCallOutImpl(mNativeHandle);
    }

    public void doTransferMeeting(String jid, String itemMeetingId) {
        doTransferMeetingImpl(mNativeHandle, jid, itemMeetingId);
    }

    public void forceSyncLeaveCurrentCall() {
        forceSyncLeaveCurrentCallImpl(mNativeHandle);
    }

    public String getActiveCallId() {
        return getActiveCallIdImpl(mNativeHandle);
    }

    public long getActiveMeetingNo() {
        return getActiveMeetingNoImpl(mNativeHandle);
    }

    /**
     * Reads host i as serialized AlterHost bytes; missing or empty data and any parse failure all
     * reach the caller as null.
     */
    public MeetingInfoProtos.AlterHost getAltHostAt(int i) {
        byte[] data = getAltHostAtImpl(mNativeHandle, i);
        // Checked before parsing because protobuf parseFrom on a zero-length array returns a
        // default AlterHost instead of failing, so empty data is turned into null here.
        if (data == null || data.length == 0) {
            return null;
        }
        try {
            return MeetingInfoProtos.AlterHost.parseFrom(data);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Pairs with getAltHostAt for iteration from 0 to count-1, null-checking each entry.
     */
    public int getAltHostCount() {
        return getAltHostCountImpl(mNativeHandle);
    }

    public String getCallOutCallerID() {
        return getCallOutCallerIDImpl(mNativeHandle);
    }

    public int getCallOutStatus() {
        return getCallOutStatusImpl(mNativeHandle);
    }

    public String getDeviceUserName() {
        return getDeviceUserNameImpl(mNativeHandle);
    }

    public String getH323Gateway() {
        return getH323GatewayImpl(mNativeHandle);
    }

    public String getH323Password() {
        return getH323PasswordImpl(mNativeHandle);
    }

    /**
     * Returns a new MeetingHelper on each call, or null when native gives 0.
     */
    public MeetingHelper getMeetingHelper() {
        long handle = getMeetingHelperImpl(mNativeHandle);
        return handle == 0 ? null : new MeetingHelper(handle);
    }

    public String getUrlAction() {
        return getUrlActionImpl(mNativeHandle);
    }

    public boolean hasActiveCall() {
        return hasActiveCallImpl(mNativeHandle);
    }

    public boolean inviteBuddiesToConf(String[] buddyJids, long meetingNo) {
        return inviteBuddiesToConfImpl(mNativeHandle, buddyJids, meetingNo);
    }

    public boolean inviteCallOutUser(String type, String phoneNumber, String text) {
        return inviteCallOutUserImpl(mNativeHandle, type, phoneNumber, text);
    }

    public boolean isCNMeetingON() {
        return isCNMeetingONImpl(mNativeHandle);
    }

    /**
     * The Object argument is passed on untyped; native code decides what it expects.
     */
    public boolean isCallOutInProgress(Object object) {
        return isCallOutInProgressImpl(mNativeHandle, object);
    }

    public void nos_NotificationReceived(String nosData, String nosTag) {
        nos_NotificationReceivedImpl(mNativeHandle, nosData, nosTag);
    }

    public boolean presentToRoom(int value, String text, long meetingNumber, boolean enable) {
        return presentToRoomImpl(mNativeHandle, value, text, meetingNumber, enable);
    }

    public void setDeviceUserName(String deviceName) {
        setDeviceUserNameImpl(mNativeHandle, deviceName);
    }

    /**
     * Sets a native flag only; nothing in this class reads it back.
     */
    public void setNeedToReturnToMeetingOnResume(boolean returnToConf) {
        setNeedToReturnToMeetingOnResumeImpl(mNativeHandle, returnToConf);
    }

    /**
     * The int mode is passed straight through; this class defines no constants for it.
     */
    public void startMeetingBySpecialMode(int value) {
        startMeetingBySpecialModeImpl(mNativeHandle, value);
    }

    public void updateCmrBannerOverusedDate(long id) {
        updateCmrBannerOverusedDateImpl(mNativeHandle, id);
    }

    /**
     * All nine arguments go to native code unchanged, null strings included; the int result is a
     * native status code that is not interpreted here.
     */
    public int joinById(long meetingNo, String userName, String screenName, String password, String vanityId, String webinarToken, String joinToken, boolean noAudio, boolean noVideo) {
        return joinByIdImpl(mNativeHandle, meetingNo, userName, screenName, password, vanityId, webinarToken, joinToken, noAudio, noVideo);
    }

    /**
     * A URL join takes no meeting number or password, only names, the URL and tokens; the result
     * is returned raw.
     */
    public int joinByUrl(String userName, String url, String screenName, String webinarToken, String joinToken) {
        return joinByUrlImpl(mNativeHandle, userName, url, screenName, webinarToken, joinToken);
    }

    /**
     * The buddyJids array goes to native code as it is, and callType and localFile are not checked
     * here.
     */
    public int startGroupCall(String[] buddyJids, int callType, String localFile) {
        return startGroupCallImpl(mNativeHandle, buddyJids, callType, localFile);
    }

    public int startMeeting(long meetingNo, String meetingId) {
        return startMeetingImpl(mNativeHandle, meetingNo, meetingId);
    }
}
