/*
 * Integer state codes from zero through three, zero being the default.
 */
package us.zoom.proguard;

public interface PListTypeConsts {
    int STATE_DEFAULT = 0;
    int STATE_FIRST = 1;
    int STATE_SECOND = 2;
    int STATE_THIRD = 3;
}
