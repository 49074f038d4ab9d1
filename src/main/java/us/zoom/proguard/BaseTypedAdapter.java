package us.zoom.proguard;

/**
 * Adds no members. It only joins WeakTargetPairHolder with MeetingEventListener3.
 */
public abstract class BaseTypedAdapter<M, VH> extends WeakTargetPairHolder<M, VH>
        implements MeetingEventListener3 {

}
