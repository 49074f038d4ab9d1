package us.zoom.proguard;

/**
 * Callbacks asking a listener whether it is ready and can handle a size, and telling it the size
 * changed.
 */
public interface RenderSurfaceListener {
    boolean isReady();

    boolean canHandleSize(final int width, final int height);

    void onSizeChanged(int width, int height);
}
