/*
 * Four int option codes, numbered zero through three, with no behavior.
 */
package us.zoom.proguard;

public interface OptionCodes {
    public static final int OPTION_0 = 0;
    public static final int OPTION_1 = 1;
    public static final int OPTION_2 = 2;
    public static final int OPTION_3 = 3;
}
