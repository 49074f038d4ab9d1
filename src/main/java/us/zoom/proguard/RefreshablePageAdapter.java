package us.zoom.proguard;

/**
 * A page adapter that can redraw its current page in place.
 */
public interface RefreshablePageAdapter {
    /**
     * Redraws the current page in place without rebuilding the adapter.
     */
    void onPageRefresh();
}
