/*
 * Groups integer status constants, each named after its own numeric value, in an interface with no
 * methods.
 */
package us.zoom.proguard;

public interface ConfConstants {
    public static final int STATUS_FIFTY = 50;
    public static final int STATUS_FIVE = 5;
    public static final int STATUS_FOUR = 4;
    public static final int STATUS_NONE = 0;
    public static final int STATUS_SEVEN = 7;
    public static final int STATUS_SIX = 6;
    public static final int STATUS_TEN = 10;
    public static final int STATUS_TWENTY = 20;
}
