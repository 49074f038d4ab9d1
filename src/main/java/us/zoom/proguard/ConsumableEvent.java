/*
 * Wraps a value so that the first consume() call returns it and every later call returns null,
 * while peek() returns it regardless.
 */
package us.zoom.proguard;

public class ConsumableEvent<T> {
    private final T value;
    private boolean consumed;

    public ConsumableEvent(T value) {
        this.value = value;
    }

    public final T consume() {
        if (!consumed) {
            consumed = true;
            return value;
        }
        return null;
    }

    public final boolean isConsumed() {
        return consumed;
    }

    public final T peek() {
        return value;
    }
}
