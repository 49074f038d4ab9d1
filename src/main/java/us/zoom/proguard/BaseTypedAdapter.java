package us.zoom.proguard;

/**
 * Adds no members. It only joins WeakTargetPairHolder with RenderUnitCallback.
 */
public abstract class BaseTypedAdapter<M, VH> extends WeakTargetPairHolder<M, VH>
        implements RenderUnitCallback {

}
