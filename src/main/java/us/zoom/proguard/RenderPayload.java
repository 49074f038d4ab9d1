/*
 * Pairs a render operation type with a value of any type; both are set once at construction and
 * only read afterwards.
 */
package us.zoom.proguard;

import us.zoom.common.render.ZmRenderOperationType;

public class RenderPayload<T> {
    private final ZmRenderOperationType type;
    private final T value;

    public RenderPayload(ZmRenderOperationType type, T value) {
        this.type = type;
        this.value = value;
    }

    public ZmRenderOperationType getType() {
        return type;
    }

    public T getValue() {
        return value;
    }
}
