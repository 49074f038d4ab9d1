/*
 * Defines four int constants whose values equal their suffixes, 1 to 4.
 */
package us.zoom.proguard;

public interface IntConstants {
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;

}
