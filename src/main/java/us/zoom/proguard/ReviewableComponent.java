package us.zoom.proguard;

/**
 * Adds refresh and state access to the events of MeetingEventListener3.
 */
public interface ReviewableComponent extends MeetingEventListener3 {
    void refresh();

    ShareSourceInfo getState();

    default void applyLayout() {
        refresh();
    }

    default void updateVisibility() {
        refresh();
    }
}
