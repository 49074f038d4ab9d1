package us.zoom.proguard;

/**
 * The GL view a renderer draws into, a GLSurfaceView or a GLTextureView: its GL thread and its
 * render mode.
 */
public interface GLRenderSurface {
    void setRenderMode(int renderMode);

    void requestRender();

    /**
     * The runnable runs on the view's GL thread, not on the caller's thread.
     */
    void queueEvent(Runnable runnable);

    void onPause();

    void onResume();
}
