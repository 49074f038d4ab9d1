package us.zoom.proguard;

/**
 * Combines the base type and interface with no members of its own.
 */
public abstract class AbstractGenericAdapter<T, V> extends WeakTargetHolder2<T, V> implements ZmVirtualBackgroundView {
}
