/*
 * Exposes one conference instance to Java by forwarding every call to a private native method,
 * always passing mConfinstType first so the native side knows which instance is meant. Subclasses
 * fix that number in their constructors: ZmDefaultConfInst uses 1 and ZmBoMasterConfInst uses 2.
 * Methods that return managers or users get a long handle back; zero becomes null, and any other
 * value is wrapped in a newly constructed object. Primitive, String and BaseUserList results come
 * back unchanged, and no Java-side state is kept beyond the type number.
 */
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
import us.zoom.proguard.BaseUserList;

public class ZmBaseConfInst implements IConfInst {
    /**
     * Each native takes the instance type as its first argument; long results are handles that the
     * public methods map to null when zero.
     */
    private native boolean canUnmuteMyselfImpl(int confinstType);
    private native long getAudioObjImpl(int confinstType);
    private native int getClientUserCountWithFlagsImpl(int confinstType, byte[] bytes);
    private native int getClientWithoutOnHoldUserCountImpl(int confinstType, boolean enable);
    private native long getConfContextImpl(int confinstType);
    private native BaseUserList getConfInstSessionImpl(int confinstType, int confInstSessionType);
    private native long getConfStatusObjImpl(int confinstType);
    private native int getConfinstTypeImpl(int confinstType);
    private native long getMyselfImpl(int confinstType);
    private native long getPSObjImpl(int confinstType);
    private native long getRecordMgrImpl(int confinstType);
    private native long getShareObjImpl(int confinstType);
    private native String getTalkingUserNameImpl(int confinstType);
    private native long getUserByIdImpl(int confinstType, long userId);
    private native long getUserByIdBeFilteredByEnterNewBOImpl(int confinstType, long userID);
    private native int getUserCountImpl(int confinstType, boolean enable);
    private native long getUserListImpl(int confinstType);
    private native long getVideoObjImpl(int confinstType);
    private native int getVideoUserCountImpl(int confinstType);
    private native boolean handleConfCmdImpl(int confinstType, int value);
    private native boolean handleUserCmdImpl(int confinstType, int cmd);
    private native boolean handleUserCmdImpl(int confinstType, int value, long id);
    private native boolean isShareDisabledByExternalLimitImpl(int confinstType);
    private native boolean noOneIsSendingVideoImpl(int confinstType);
    private native void notifyConfLeaveReasonImpl(int confinstType, String text, boolean enable);
    private native void releaseConfResourceImpl(int confinstType);

    /**
     * Protected so subclasses can pass it to their own natives; it is assigned in the constructor
     * and never reassigned by these classes.
     */
    protected int mConfinstType;

    /**
     * Whatever number is passed here is handed unchanged to every native call made through this
     * object.
     */
    public ZmBaseConfInst(int confinstType) {
        mConfinstType = confinstType;
    }

    public boolean canUnmuteMyself() {
        return canUnmuteMyselfImpl(mConfinstType);
    }

    public AudioSessionMgr getAudioObj() {
        // A zero handle yields null; otherwise a new AudioSessionMgr wraps it, so repeated calls
        // return distinct Java objects even for an equal handle and must not be compared with ==.
        long handle = getAudioObjImpl(mConfinstType);
        return handle == 0 ? null : new AudioSessionMgr(handle);
    }

    public int getClientUserCountWithFlags(byte[] bytes) {
        return getClientUserCountWithFlagsImpl(mConfinstType, bytes);
    }

    public int getClientWithoutOnHoldUserCount(boolean enable) {
        return getClientWithoutOnHoldUserCountImpl(mConfinstType, enable);
    }

    public CmmConfContext getConfContext() {
        long handle = getConfContextImpl(mConfinstType);
        return handle == 0 ? null : new CmmConfContext(handle);
    }

    public BaseUserList getConfInstSession(int confInstSessionType) {
        // Unlike the other object getters, the native method returns the BaseUserList itself, so
        // no zero-handle check applies here.
        return getConfInstSessionImpl(mConfinstType, confInstSessionType);
    }

    public CmmConfStatus getConfStatusObj() {
        long handle = getConfStatusObjImpl(mConfinstType);
        return handle == 0 ? null : new CmmConfStatus(handle);
    }

    public int getConfinstType() {
        // Queries native code with the stored type instead of returning mConfinstType directly.
        return getConfinstTypeImpl(mConfinstType);
    }

    public CmmUser getMyself() {
        // Callers must check for null before use, because a zero handle is never wrapped.
        long handle = getMyselfImpl(mConfinstType);
        return handle == 0 ? null : new CmmUser(handle);
    }

    public ProductionStudioMgr getPSObj() {
        long handle = getPSObjImpl(mConfinstType);
        return handle == 0 ? null : new ProductionStudioMgr(handle);
    }

    public RecordMgr getRecordMgr() {
        long handle = getRecordMgrImpl(mConfinstType);
        return handle == 0 ? null : new RecordMgr(handle);
    }

    public ShareSessionMgr getShareObj() {
        long handle = getShareObjImpl(mConfinstType);
        return handle == 0 ? null : new ShareSessionMgr(handle);
    }

    public String getTalkingUserName() {
        return getTalkingUserNameImpl(mConfinstType);
    }

    public CmmUser getUserById(long userId) {
        // The id goes to native code unchanged, and a zero handle coming back becomes null rather
        // than a CmmUser wrapping 0.
        long handle = getUserByIdImpl(mConfinstType, userId);
        return handle == 0 ? null : new CmmUser(handle);
    }

    public CmmUser getUserByIdBeFilteredByEnterNewBO(long userID) {
        // Same lookup shape as getUserById, but through a separate native method.
        long handle = getUserByIdBeFilteredByEnterNewBOImpl(mConfinstType, userID);
        return handle == 0 ? null : new CmmUser(handle);
    }

    public int getUserCount(boolean enable) {
        return getUserCountImpl(mConfinstType, enable);
    }

    public CmmUserList getUserList() {
        long handle = getUserListImpl(mConfinstType);
        return handle == 0 ? null : new CmmUserList(handle);
    }

    public VideoSessionMgr getVideoObj() {
        long handle = getVideoObjImpl(mConfinstType);
        return handle == 0 ? null : new VideoSessionMgr(handle);
    }

    public int getVideoUserCount() {
        return getVideoUserCountImpl(mConfinstType);
    }

    public boolean handleConfCmd(int value) {
        return handleConfCmdImpl(mConfinstType, value);
    }

    public boolean handleUserCmd(int cmd) {
        // The two handleUserCmd overloads map to two native overloads that differ only by the
        // extra long argument.
        return handleUserCmdImpl(mConfinstType, cmd);
    }

    public boolean handleUserCmd(int value, long id) {
        return handleUserCmdImpl(mConfinstType, value, id);
    }

    public boolean isShareDisabledByExternalLimit() {
        return isShareDisabledByExternalLimitImpl(mConfinstType);
    }

    public boolean noOneIsSendingVideo() {
        return noOneIsSendingVideoImpl(mConfinstType);
    }

    public void notifyConfLeaveReason(String text, boolean enable) {
        // ZmDefaultConfInst adds a three-argument overload with its own native; this two-argument
        // version stays available and uses the base class native.
        notifyConfLeaveReasonImpl(mConfinstType, text, enable);
    }

    /**
     * Not declared in IConfInst, so callers holding only that interface type cannot reach it
     * without a cast.
     */
    public void releaseConfResource() {
        releaseConfResourceImpl(mConfinstType);
    }
}
