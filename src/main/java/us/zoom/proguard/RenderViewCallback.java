package us.zoom.proguard;

/**
 * A video rotation and preview callback that holds its view and its host weakly.
 */
public abstract class RenderViewCallback<T, V> extends WeakTargetPairHolder<T, V> implements VideoRotationListener {
}
