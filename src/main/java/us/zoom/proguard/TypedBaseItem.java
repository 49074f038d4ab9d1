package us.zoom.proguard;

/**
 * This type adds no members. It joins the WeakTargetPairHolder<T, V> base with ReviewableComponent.
 */
public abstract class TypedBaseItem<T, V> extends WeakTargetPairHolder<T, V> implements ReviewableComponent {
}
