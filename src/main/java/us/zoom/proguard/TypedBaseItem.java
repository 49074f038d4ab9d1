package us.zoom.proguard;

/**
 * This type adds no members. It joins the AbstractItemBase<T, V> base with ReviewableComponent.
 */
public abstract class TypedBaseItem<T, V> extends AbstractItemBase<T, V> implements ReviewableComponent {
}
