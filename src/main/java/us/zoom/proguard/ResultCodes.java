/*
 * Three int state constants: unset is -1, none 0, set 1.
 */
package us.zoom.proguard;

public interface ResultCodes {
    int STATE_UNSET = -1;
    int STATE_NONE = 0;
    int STATE_SET = 1;
}
