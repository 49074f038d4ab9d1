package us.zoom.proguard;

/**
 * Adds Refreshable2 to WeakTargetPairHolder with no members of its own.
 */
public abstract class AbstractListItem<T, V> extends WeakTargetPairHolder<T, V> implements Refreshable2 {
}
