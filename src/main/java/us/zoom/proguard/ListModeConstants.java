/*
 * Two integer list modes: primary is zero, secondary is one.
 */
package us.zoom.proguard;

public interface ListModeConstants {
    public static final int MODE_PRIMARY = 0;
    public static final int MODE_SECONDARY = 1;
}
