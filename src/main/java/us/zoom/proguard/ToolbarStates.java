/*
 * Two integer toolbar-state constants, with values one and two.
 */
package us.zoom.proguard;

public interface ToolbarStates {
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
}
