package com.belrozo.videobox.conference.jni.confinst;

import com.belrozo.videobox.confapp.AudioSessionMgr;
import com.belrozo.videobox.confapp.CmmConfContext;
import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.ProductionStudioMgr;
import com.belrozo.videobox.confapp.RecordMgr;
import com.belrozo.videobox.confapp.ShareSessionMgr;
import com.belrozo.videobox.confapp.VideoSessionMgr;

public class IConfInst {
    private native boolean canUnmuteMyselfImpl(long nativeHandle);
    private native long getAudioObjImpl(long nativeHandle);
    private native int getClientUserCountWithFlagsImpl(long nativeHandle, byte[] bytes);
    private native int getClientWithoutOnHoldUserCountImpl(long nativeHandle, boolean enable);
    private native long getConfContextImpl(long nativeHandle);
    private native BaseUserList getConfInstSessionImpl(long nativeHandle, int confInstSessionType);
    private native long getConfStatusObjImpl(long nativeHandle);
    private native int getConfinstTypeImpl(long nativeHandle);
    private native long getMyselfImpl(long nativeHandle);
    private native long getPSObjImpl(long nativeHandle);
    private native long getRecordMgrImpl(long nativeHandle);
    private native long getShareObjImpl(long nativeHandle);
    private native String getTalkingUserNameImpl(long nativeHandle);
    private native long getUserByIdImpl(long nativeHandle, Long userId);
    private native long getUserByIdBeFilteredByEnterNewBOImpl(long nativeHandle, Long userID);
    private native int getUserCountImpl(long nativeHandle, boolean enable);
    private native long getUserListImpl(long nativeHandle);
    private native long getVideoObjImpl(long nativeHandle);
    private native int getVideoUserCountImpl(long nativeHandle);
    private native boolean handleConfCmdImpl(long nativeHandle, int value);
    private native boolean handleUserCmdImpl(long nativeHandle, int value, long id);
    private native boolean isShareDisabledByExternalLimitImpl(long nativeHandle);
    private native boolean noOneIsSendingVideoImpl(long nativeHandle);
    private native void notifyConfLeaveReasonImpl(long nativeHandle, String text, boolean enable);

    private long mNativeHandle;

    public IConfInst(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public boolean canUnmuteMyself() {
        return canUnmuteMyselfImpl(mNativeHandle);
    }

    public AudioSessionMgr getAudioObj() {
        long handle = getAudioObjImpl(mNativeHandle);
        return handle == 0 ? null : new AudioSessionMgr(handle);
    }

    public int getClientUserCountWithFlags(byte[] bytes) {
        return getClientUserCountWithFlagsImpl(mNativeHandle, bytes);
    }

    public int getClientWithoutOnHoldUserCount(boolean enable) {
        return getClientWithoutOnHoldUserCountImpl(mNativeHandle, enable);
    }

    public CmmConfContext getConfContext() {
        long handle = getConfContextImpl(mNativeHandle);
        return handle == 0 ? null : new CmmConfContext(handle);
    }

    public BaseUserList getConfInstSession(int confInstSessionType) {
        return getConfInstSessionImpl(mNativeHandle, confInstSessionType);
    }

    public CmmConfStatus getConfStatusObj() {
        long handle = getConfStatusObjImpl(mNativeHandle);
        return handle == 0 ? null : new CmmConfStatus(handle);
    }

    public int getConfinstType() {
        return getConfinstTypeImpl(mNativeHandle);
    }

    public CmmUser getMyself() {
        long handle = getMyselfImpl(mNativeHandle);
        return handle == 0 ? null : new CmmUser(handle);
    }

    public ProductionStudioMgr getPSObj() {
        long handle = getPSObjImpl(mNativeHandle);
        return handle == 0 ? null : new ProductionStudioMgr(handle);
    }

    public RecordMgr getRecordMgr() {
        long handle = getRecordMgrImpl(mNativeHandle);
        return handle == 0 ? null : new RecordMgr(handle);
    }

    public ShareSessionMgr getShareObj() {
        long handle = getShareObjImpl(mNativeHandle);
        return handle == 0 ? null : new ShareSessionMgr(handle);
    }

    public String getTalkingUserName() {
        return getTalkingUserNameImpl(mNativeHandle);
    }

    public CmmUser getUserById(Long userId) {
        long handle = getUserByIdImpl(mNativeHandle, userId);
        return handle == 0 ? null : new CmmUser(handle);
    }

    public CmmUser getUserByIdBeFilteredByEnterNewBO(Long userID) {
        long handle = getUserByIdBeFilteredByEnterNewBOImpl(mNativeHandle, userID);
        return handle == 0 ? null : new CmmUser(handle);
    }

    public int getUserCount(boolean enable) {
        return getUserCountImpl(mNativeHandle, enable);
    }

    public CmmUserList getUserList() {
        long handle = getUserListImpl(mNativeHandle);
        return handle == 0 ? null : new CmmUserList(handle);
    }

    public VideoSessionMgr getVideoObj() {
        long handle = getVideoObjImpl(mNativeHandle);
        return handle == 0 ? null : new VideoSessionMgr(handle);
    }

    public int getVideoUserCount() {
        return getVideoUserCountImpl(mNativeHandle);
    }

    public boolean handleConfCmd(int value) {
        return handleConfCmdImpl(mNativeHandle, value);
    }

    public boolean handleUserCmd(int value, long id) {
        return handleUserCmdImpl(mNativeHandle, value, id);
    }

    public boolean isShareDisabledByExternalLimit() {
        return isShareDisabledByExternalLimitImpl(mNativeHandle);
    }

    public boolean noOneIsSendingVideo() {
        return noOneIsSendingVideoImpl(mNativeHandle);
    }

    public void notifyConfLeaveReason(String text, boolean enable) {
        notifyConfLeaveReasonImpl(mNativeHandle, text, enable);
    }

    public static class BaseUserList {
    }
}
