/*
 * Wraps a native annotation instance handle and reaches its data manager, UI controller, window
 * and view model through it. The data manager and UI controller arrive as raw handles and are
 * wrapped anew on each call, or returned as null for 0. Two fields live only in Java: a view model
 * that overrides the native one, and a listener. The creating constructor takes a data manager's
 * handle, so an AnnoDataMgr is built first and then handed in.
 */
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

    private static native long createImpl(long dataMgrHandle);

    private ZmAnnoListener mZmAnnoListener;
    private com.belrozo.annotate.viewmodel.ZmAnnoViewModel mAnnoViewModel;

    private long mNativeHandle;

    public ZmAnnotationInstance(long nativeHandle) {
        mNativeHandle = nativeHandle;
    }

    /** An instance made by the engine around the given data manager (the context may be null). */
    public ZmAnnotationInstance(android.content.Context context, AnnoDataMgr dataMgr) {
        // A null dataMgr sends 0 to createImpl instead of throwing a NullPointerException.
        mNativeHandle = createImpl(dataMgr == null ? 0 : dataMgr.getNativeHandle());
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
        // The view model handed in by setAnnoViewModel, else the engine's.
        return mAnnoViewModel != null ? mAnnoViewModel : getViewModelImpl(mNativeHandle);
    }

    /**
     * Passing null clears the override, so getViewModel falls back to the native view model again.
     */
    public void setAnnoViewModel(com.belrozo.annotate.viewmodel.ZmAnnoViewModel viewModel) {
        mAnnoViewModel = viewModel;
    }

    public boolean isHadShowMobileTip() {
        return isHadShowMobileTipImpl(mNativeHandle);
    }

    /**
     * The wrapper object itself goes to native code, not its handle. The creating constructor, by
     * contrast, passes only dataMgr's handle.
     */
    public void setAnnoViewMgr(AnnoViewMgr annoViewMgr) {
        setAnnoViewMgrImpl(mNativeHandle, annoViewMgr);
    }

    public void setFunctionCallback(ZmAnnoterFunctionImpl zmAnnoterFunctionImpl) {
        setFunctionCallbackImpl(mNativeHandle, zmAnnoterFunctionImpl);
    }

    public void setHadShowMobileTip(boolean enable) {
        setHadShowMobileTipImpl(mNativeHandle, enable);
    }

    /**
     * Stored in this Java object only; setting it makes no native call.
     */
    public void setZmAnnoListener(ZmAnnoListener listener) {
        mZmAnnoListener = listener;
    }

    public interface IAnnoModule {
        void release();
    }
}
