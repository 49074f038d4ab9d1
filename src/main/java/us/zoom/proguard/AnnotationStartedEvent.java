package us.zoom.proguard;

/**
 * Annotation started on a shared view: whether the user annotates their own share, and the
 * native handle of the annotated view.
 */
public class AnnotationStartedEvent {
    private final boolean selfAnnotation;
    private final long viewHandle;

    public AnnotationStartedEvent(boolean selfAnnotation, long viewHandle) {
        this.selfAnnotation = selfAnnotation;
        this.viewHandle = viewHandle;
    }

    public boolean isSelfAnnotation() {
        return selfAnnotation;
    }

    public long getViewHandle() {
        return viewHandle;
    }

    @Override
    public String toString() {
        return "AnnotationStartedEvent{selfAnnotation=" + selfAnnotation + ", viewHandle=" + viewHandle + '}';
    }
}
