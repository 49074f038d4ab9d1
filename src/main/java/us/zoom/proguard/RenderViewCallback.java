package us.zoom.proguard;

/**
 * A video rotation and preview callback that holds its view and its host weakly.
 */
public abstract class RenderViewCallback<T, V> extends WeakTargetHolder2<T, V> implements VideoRotationListener {
}
