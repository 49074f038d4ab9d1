/*
 * Declares a single release() method for objects that free what they hold.
 */
package us.zoom.proguard;

public interface Releasable {
    public abstract void release();
}
