/*
 * Three ascending level codes, from low (0) to high (2).
 */
package us.zoom.proguard;

public interface ZmConstants {
    int LEVEL_LOW = 0;
    int LEVEL_MEDIUM = 1;
    int LEVEL_HIGH = 2;

}
