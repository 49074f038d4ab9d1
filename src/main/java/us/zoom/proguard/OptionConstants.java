/*
 * Four integer option codes numbered zero to three.
 */
package us.zoom.proguard;

public interface OptionConstants {
    int OPTION_NONE = 0;

    int OPTION_ONE = 1;

    int OPTION_TWO = 2;

    int OPTION_THREE = 3;
}
