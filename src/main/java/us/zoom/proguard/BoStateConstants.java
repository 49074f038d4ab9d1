/*
 * Declares three int constants, 0, 1 and 2, for classes that use or implement it.
 */
package us.zoom.proguard;

public interface BoStateConstants {

    int STATE_0 = 0;
    int STATE_1 = 1;
    int STATE_2 = 2;

}
