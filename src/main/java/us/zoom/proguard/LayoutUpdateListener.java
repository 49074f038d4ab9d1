package us.zoom.proguard;

/*
 * Used to let others listener Layout changed event.
 */
public interface LayoutUpdateListener {
    /**
     * Gives left, top and width only. No height is passed.
     */
    void onLayoutChanged(int left, int top, int width);
}
