package us.zoom.proguard;

/**
 * An adapter whose list has section headers: they are the positions it reports as selectable.
 */
public interface SessionAdapterCallback {
    boolean isSelectableAt(int position);
}
