package us.zoom.proguard;

/**
 * Adds refresh and state access to the events of RenderUnitCallback.
 */
public interface ReviewableComponent extends RenderUnitCallback {
    void refresh();

    ShareSourceInfo getState();

    default void applyLayout() {
        refresh();
    }

    default void updateVisibility() {
        refresh();
    }
}
