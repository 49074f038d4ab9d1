/*
 * Wraps a native renderer handle and forwards show, stop and layout calls to it. It remembers the
 * current share user and whether it is destroyed: after onDestroy stops the share, setShareUser
 * still records the user but sends nothing to the engine. onCreate clears that flag but does not
 * show the remembered user again.
 */
package us.zoom.proguard;

import us.zoom.core.helper.ZMLog;

/**
 * The engine's renderer of shared content in one rectangle of an SDK video view. It shows the
 * share of one user; user 0 shows nothing.
 */
public class ShareRenderer {
    private static final String TAG = "ShareRenderer";
    private final long rendererHandle;
    private RenderRect rect;
    private long shareUser;
    private boolean destroyed;

    public ShareRenderer(long rendererHandle, RenderRect rect) {
        this.rendererHandle = rendererHandle;
        this.rect = rect;
    }

    public void onCreate() {
        ZMLog.i(TAG, "onCreate");
        destroyed = false;
    }

    public void onDestroy() {
        ZMLog.i(TAG, "onDestroy, shareUser=%d", shareUser);
        // The share is stopped before the flag is set, so this stop call reaches the engine even
        // if no user was shown.
        stopShareImpl(rendererHandle);
        destroyed = true;
    }

    public long getRendererInfo() {
        return rendererHandle;
    }

    public long getShareUser() {
        return shareUser;
    }

    /**
     * Shows the given user's share; setting the same user again restarts it.
     */
    public void setShareUser(long userId) {
        // The user is stored even when destroyed, so getShareUser reports the last request.
        shareUser = userId;
        if (destroyed) {
            return;
        }
        if (userId == 0) {
            stopShareImpl(rendererHandle);
        } else {
            showShareImpl(rendererHandle, userId);
        }
    }

    public void updateUnitInfo(RenderRect rect, int viewWidth, int viewHeight) {
        this.rect = rect;
        // The new rect is kept and its left, top, width and height are sent with the view size;
        // the two update methods below keep no state.
        updateUnitInfoImpl(rendererHandle, viewWidth, viewHeight, rect.left, rect.top, rect.width, rect.height);
    }

    public void updateRenderArea(int left, int top, int right, int bottom) {
        updateRenderAreaImpl(rendererHandle, left, top, right, bottom);
    }

    public void onGLViewSizeChanged(int width, int height) {
        glViewSizeChangedImpl(rendererHandle, width, height);
    }

    private native void showShareImpl(long rendererHandle, long userId);

    private native void stopShareImpl(long rendererHandle);

    private native void updateUnitInfoImpl(long rendererHandle, int viewWidth, int viewHeight, int left, int top, int width, int height);

    private native void updateRenderAreaImpl(long rendererHandle, int left, int top, int right, int bottom);

    private native void glViewSizeChangedImpl(long rendererHandle, int width, int height);
}
