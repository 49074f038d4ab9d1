/*
 * Declares two integer constants, PAGE_0 and PAGE_1, valued zero and one.
 */
package us.zoom.proguard;

public interface StateConstants5 {
    int PAGE_0 = 0;
    int PAGE_1 = 1;
}
