/*
 * Four int state constants, valued zero to three, for implementing classes.
 */
package us.zoom.proguard;

public interface ViewStateConstants2 {
   int STATE_NONE = 0;
   int STATE_ONE = 1;
   int STATE_TWO = 2;
   int STATE_THREE = 3;
}
