package us.zoom.core.event;

/**
 * A screen element (activity, fragment, sheet) that queued EventActions run against.
 */
public interface IUIElement {
    /**
     * The element that an EventAction's run receives.
     */
    void updateUIElement();
}
