/*
 * Abstract type that extends WeakTargetPairHolder and implements UserThumbnailUI, declaring no
 * members of its own.
 */
package us.zoom.proguard;

public abstract class BaseTypedItem<T, V> extends WeakTargetPairHolder<T, V> implements UserThumbnailUI {

}
