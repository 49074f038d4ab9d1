package us.zoom.proguard;

/**
 * An adapter whose list has section headers: they are the positions it reports as selectable.
 */
public interface SessionAdapterCallback {
    /**
     * True only at a section header position.
     */
    boolean isSelectableAt(int position);

    /** Lets go of what the adapter holds; nothing by default. */
    default void release() {
    }
}
