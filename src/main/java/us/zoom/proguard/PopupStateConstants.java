/*
 * Four integer mode constants, numbered 0 to 3, with no behavior attached.
 */
package us.zoom.proguard;

public interface PopupStateConstants {
    public static final int MODE_0 = 0;
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
}
