/*
 * Declares two integer state constants, one and two, for shared use.
 */
package us.zoom.proguard;

public interface ViewStateConstants {

    public final static int STATE_ONE = 1;

    public final static int STATE_TWO = 2;

}
