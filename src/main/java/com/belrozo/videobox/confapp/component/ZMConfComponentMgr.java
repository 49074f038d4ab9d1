/*
 * Process-wide singleton through which conference UI code reaches native code. Each public method
 * except getInstance passes its argument straight to a private native counterpart and returns that
 * result unchanged. Java holds no state besides the instance. Every result and side effect, such
 * as the page adapter, the share bitmap, the leave panel or a camera switch, comes from the native
 * side.
 */
package com.belrozo.videobox.confapp.component;

import android.graphics.Bitmap;
import com.belrozo.videobox.view.panel.ZmLeaveCancelPanel;
import us.zoom.proguard.BaseZmPageAdapter;

public class ZMConfComponentMgr {
    private native void clearInstanceImpl();
    private native BaseZmPageAdapter getAbsVideoSceneMgrImpl();
    private native ZmLeaveCancelPanel getCurrentShowZmLeaveCancelPanelImpl();
    private native Bitmap getShareBitmapImpl();
    private native void hideLeaveMeetingUIImpl();
    private native void onSwitchToNextCameraImpl(boolean bSwitched);
    private native void sinkInMuteVideoImpl(boolean enable);
    private native void switchToNextCameraImpl();
    private native void switchToShareCameraPictureImpl(Bitmap bmp);

    /**
     * Built eagerly at class load. clearInstance only calls native code and leaves this reference
     * in place.
     */
    private static final ZMConfComponentMgr instance = new ZMConfComponentMgr();

    public static ZMConfComponentMgr getInstance() {
        return instance;
    }

    public void clearInstance() {
        clearInstanceImpl();
    }

    public BaseZmPageAdapter getAbsVideoSceneMgr() {
        return getAbsVideoSceneMgrImpl();
    }

    public ZmLeaveCancelPanel getCurrentShowZmLeaveCancelPanel() {
        return getCurrentShowZmLeaveCancelPanelImpl();
    }

    public Bitmap getShareBitmap() {
        return getShareBitmapImpl();
    }

    public void hideLeaveMeetingUI() {
        hideLeaveMeetingUIImpl();
    }

    public void onSwitchToNextCamera(boolean bSwitched) {
        onSwitchToNextCameraImpl(bSwitched);
    }

    public void sinkInMuteVideo(boolean enable) {
        sinkInMuteVideoImpl(enable);
    }

    public void switchToNextCamera() {
        switchToNextCameraImpl();
    }

    public void switchToShareCameraPicture(Bitmap bmp) {
        switchToShareCameraPictureImpl(bmp);
    }
}
