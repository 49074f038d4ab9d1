package us.zoom.proguard;

/**
 * Adds no members. It only joins WeakTargetHolder2 with MeetingEventListener3.
 */
public abstract class BaseTypedAdapter<M, VH> extends WeakTargetHolder2<M, VH>
        implements MeetingEventListener3 {

}
