/*
 * Adds no members; it joins WeakTargetPairHolder with the ZmVirtualBackgroundView contract for its
 * subclasses.
 */
package us.zoom.proguard;

public abstract class AbstractGenericAdapter<T, V> extends WeakTargetPairHolder<T, V> implements ZmVirtualBackgroundView {
}
