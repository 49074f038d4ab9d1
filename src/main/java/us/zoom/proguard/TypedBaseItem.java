package us.zoom.proguard;

/**
 * This type adds no members. It joins the WeakTargetHolder2<T, V> base with ReviewableComponent.
 */
public abstract class TypedBaseItem<T, V> extends WeakTargetHolder2<T, V> implements ReviewableComponent {
}
