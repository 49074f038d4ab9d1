package us.zoom.proguard;

/**
 * Adds Refreshable2 to WeakTargetHolder2 with no members of its own.
 */
public abstract class AbstractListItem<T, V> extends WeakTargetHolder2<T, V> implements Refreshable2 {
}
