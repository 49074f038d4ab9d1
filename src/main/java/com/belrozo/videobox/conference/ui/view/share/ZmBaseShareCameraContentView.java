package com.belrozo.videobox.conference.ui.view.share;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base of the views that show the camera being shared: the camera to show, the screen's lifecycle
 * (start, resume, pause, stop), and changes of the toolbar and of the device's rotation.
 */
public abstract class ZmBaseShareCameraContentView extends FrameLayout {
    public ZmBaseShareCameraContentView(Context context) {
        super(context);
    }

    public ZmBaseShareCameraContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Set this before start or resume. ZmNewShareCameraContentView reads the held id only then.
     */
    public abstract void setCameraId(String cameraId);

    public abstract void start();

    public abstract void resume();

    public abstract void pause();

    public abstract void stop();

    public abstract void onToolbarVisibilityChanged(boolean visible);

    public abstract void onMyVideoRotationChanged(int rotation);
}
