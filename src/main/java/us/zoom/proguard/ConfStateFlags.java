/*
 * Integer conference state constants: 0 for none, 1 for active.
 */
package us.zoom.proguard;

public interface ConfStateFlags {

    public static final int STATE_NONE = 0;
    public static final int STATE_ACTIVE = 1;
}
