package us.zoom.core.event;

/**
 * A task queued for a UI element; run once the element can take it. The name identifies the
 * task for unique or keyed queuing.
 */
public abstract class EventAction {
    private final String name;

    /**
     * Passes null, so getName() may return null.
     */
    public EventAction() {
        this(null);
    }

    public EventAction(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public abstract void run(IUIElement element);
}
