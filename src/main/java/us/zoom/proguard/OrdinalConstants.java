/*
 * Names the zero-based positions 0 to 3 as constants.
 */
package us.zoom.proguard;

public interface OrdinalConstants {
    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOURTH = 3;
}
