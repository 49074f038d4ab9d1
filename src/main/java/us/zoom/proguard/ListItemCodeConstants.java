/*
 * Declares five integer codes, zero through four, as interface constants for shared use.
 */
package us.zoom.proguard;

public interface ListItemCodeConstants {
    public final static int CODE_ZERO = 0;

    public final static int CODE_ONE = 1;

    public final static int CODE_TWO = 2;

    public final static int CODE_THREE = 3;

    public final static int CODE_FOUR = 4;

}
