/*
 * Wraps a native handle, a long, and turns each getter and setter into a call to a native
 * counterpart that receives that handle first. The handle either comes in from outside or is
 * produced by the static createImpl from three flags and two paths. No Java-side state exists
 * apart from it. getNativeHandle is package-private so that ZmAnnotationInstance can pass the
 * handle on to its own native create.
 */
package com.belrozo.annotate;

public class AnnoDataMgr {
    private native AnnoWindowInfo getAnnoWindowInfoImpl(long nativeHandle);
    private native AnnoToolType getCurToolTypeImpl(long nativeHandle);
    private native boolean isPresenterImpl(long nativeHandle);
    private native boolean isSharingWhiteboardImpl(long nativeHandle);
    private native void setCurToolTypeImpl(long nativeHandle, AnnoToolType annoToolType);
    private native void setIsNewWhiteboardImpl(long nativeHandle, boolean enable);
    private native void setIsPresenterImpl(long nativeHandle, boolean enable);
    private native void setScreenRectImpl(long nativeHandle, int left, int topBarHeight, int right, int bottom);
    private native void setWebinarImpl(long nativeHandle, boolean enable);

    private static native long createImpl(boolean enable, boolean enable2, boolean enable3, String dataPath, String recordPath);

    /**
     * Set once by a constructor and never reassigned here. There is no zero check, so a zero
     * handle reaches every native call.
     */
    private long mNativeHandle;

    public AnnoDataMgr(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    /** A data manager of its own, made by the engine, for a whiteboard opened from this side. */
    public AnnoDataMgr(boolean enable, boolean enable2, boolean enable3, String dataPath, String recordPath) {
        mNativeHandle = createImpl(enable, enable2, enable3, dataPath, recordPath);
    }

    /**
     * Package-private, so other classes in this package can pass the same handle to their natives
     * without it being public.
     */
    long getNativeHandle() {
        return mNativeHandle;
    }

    public AnnoWindowInfo getAnnoWindowInfo() {
        return getAnnoWindowInfoImpl(mNativeHandle);
    }

    public AnnoToolType getCurToolType() {
        return getCurToolTypeImpl(mNativeHandle);
    }

    public boolean isPresenter() {
        return isPresenterImpl(mNativeHandle);
    }

    public boolean isSharingWhiteboard() {
        return isSharingWhiteboardImpl(mNativeHandle);
    }

    public void setCurToolType(AnnoToolType annoToolType) {
        setCurToolTypeImpl(mNativeHandle, annoToolType);
    }

    public void setIsNewWhiteboard(boolean enable) {
        setIsNewWhiteboardImpl(mNativeHandle, enable);
    }

    public void setIsPresenter(boolean enable) {
        setIsPresenterImpl(mNativeHandle, enable);
    }

    /**
     * The four ints go to native code unchanged and in this order, with topBarHeight in the second
     * slot.
     */
    public void setScreenRect(int left, int topBarHeight, int right, int bottom) {
        setScreenRectImpl(mNativeHandle, left, topBarHeight, right, bottom);
    }

    public void setWebinar(boolean enable) {
        setWebinarImpl(mNativeHandle, enable);
    }
}
