/*
 * Names the integers 0, 1 and 2 as shared constants.
 */
package us.zoom.proguard;

public interface SmallIntConstants {
    public static final int FIRST= 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
}
