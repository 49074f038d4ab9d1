package us.zoom.proguard;

/**
 * Adds no members. It only joins WeakTargetHolder2 with RenderUnitCallback.
 */
public abstract class BaseTypedAdapter<M, VH> extends WeakTargetHolder2<M, VH>
        implements RenderUnitCallback {

}
