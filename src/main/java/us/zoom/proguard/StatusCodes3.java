/*
 * Sixteen int constants named after their own values, such as VALUE_97 being 97; nothing here says
 * what they mean.
 */
package us.zoom.proguard;

public interface StatusCodes3 {
    public static final int VALUE_0 = 0;
    public static final int VALUE_2 = 2;
    public static final int VALUE_11 = 11;
    public static final int VALUE_21 = 21;
    public static final int VALUE_22 = 22;
    public static final int VALUE_23 = 23;
    public static final int VALUE_24 = 24;
    public static final int VALUE_26 = 26;
    public static final int VALUE_27 = 27;
    public static final int VALUE_28 = 28;
    public static final int VALUE_97 = 97;
    public static final int VALUE_98 = 98;
    public static final int VALUE_99 = 99;
    public static final int VALUE_100 = 100;
    public static final int VALUE_101 = 101;
    public static final int VALUE_102 = 102;
}
