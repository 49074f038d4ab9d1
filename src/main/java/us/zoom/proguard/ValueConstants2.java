/*
 * Names the integers 1, 2 and 3 as shared interface constants.
 */
package us.zoom.proguard;

public interface ValueConstants2 {
    int VALUE_ONE = 1;
    int VALUE_TWO = 2;
    int VALUE_THREE = 3;
}
