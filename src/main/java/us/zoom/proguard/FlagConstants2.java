package us.zoom.proguard;

/**
 * Single int constant 0.
 */
public interface FlagConstants2 {

    int VALUE_0 = 0;

}
