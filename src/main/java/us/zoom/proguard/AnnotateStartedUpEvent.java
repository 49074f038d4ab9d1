/*
 * Immutable event value carrying whether the annotation is the user's own and a long view handle;
 * both are fixed at construction and read through getters, and toString renders them as
 * ZmAnnotateStartedUpEvent{...}.
 */
package us.zoom.proguard;

public class AnnotateStartedUpEvent {
    private final boolean mySelfAnnotation;
    private final long viewHandle;

    public AnnotateStartedUpEvent(boolean mySelfAnnotation, long viewHandle) {
        this.mySelfAnnotation = mySelfAnnotation;
        this.viewHandle = viewHandle;
    }

    public long getViewHandle() {
        return this.viewHandle;
    }

    public boolean isMySelfAnnotation() {
        return this.mySelfAnnotation;
    }

    @Override
    public String toString() {
        return BuilderUtils.appendAndGet(StringBuilderHelper.createStringBuilder("ZmAnnotateStartedUpEvent{isMySelfAnnotation=").append(mySelfAnnotation).append(", viewHandle="), viewHandle, '}');
    }
}
