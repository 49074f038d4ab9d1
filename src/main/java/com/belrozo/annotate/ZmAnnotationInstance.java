package com.belrozo.annotate;

public class ZmAnnotationInstance {
    private native long getAnnoDataMgrImpl(long nativeHandle);
    private native long getAnnoUIControllerMgrImpl(long nativeHandle);
    private native AnnoWindow getAnnoWindowImpl(long nativeHandle);
    private native com.belrozo.annotate.viewmodel.ZmAnnoViewModel getViewModelImpl(long nativeHandle);
    private native boolean isHadShowMobileTipImpl(long nativeHandle);
    private native void setAnnoViewMgrImpl(long nativeHandle, AnnoViewMgr annoViewMgr);
    private native void setFunctionCallbackImpl(long nativeHandle, ZmAnnoterFunctionImpl zmAnnoterFunctionImpl);
    private native void setHadShowMobileTipImpl(long nativeHandle, boolean enable);

    private ZmAnnoListener mZmAnnoListener;

    private long mNativeHandle;

    public ZmAnnotationInstance(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    public AnnoDataMgr getAnnoDataMgr() {
        long handle = getAnnoDataMgrImpl(mNativeHandle);
        return handle == 0 ? null : new AnnoDataMgr(handle);
    }

    public AnnoUIControllerMgr getAnnoUIControllerMgr() {
        long handle = getAnnoUIControllerMgrImpl(mNativeHandle);
        return handle == 0 ? null : new AnnoUIControllerMgr(handle);
    }

    public AnnoWindow getAnnoWindow() {
        return getAnnoWindowImpl(mNativeHandle);
    }

    public com.belrozo.annotate.viewmodel.ZmAnnoViewModel getViewModel() {
        return getViewModelImpl(mNativeHandle);
    }

    public boolean isHadShowMobileTip() {
        return isHadShowMobileTipImpl(mNativeHandle);
    }

    public void setAnnoViewMgr(AnnoViewMgr annoViewMgr) {
        setAnnoViewMgrImpl(mNativeHandle, annoViewMgr);
    }

    public void setFunctionCallback(ZmAnnoterFunctionImpl zmAnnoterFunctionImpl) {
        setFunctionCallbackImpl(mNativeHandle, zmAnnoterFunctionImpl);
    }

    public void setHadShowMobileTip(boolean enable) {
        setHadShowMobileTipImpl(mNativeHandle, enable);
    }

    public void setZmAnnoListener(ZmAnnoListener listener) {
        mZmAnnoListener = listener;
    }

    public interface IAnnoModule {
        void release();
    }
}
