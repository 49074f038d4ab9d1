/*
 * Shared integer constants: a limit of 10 and modes zero through three.
 */
package us.zoom.proguard;

public interface PListStateConsts {

    int LIMIT = 10;
    int MODE_NONE = 0;
    int MODE_FIRST = 1;
    int MODE_SECOND = 2;
    int MODE_THIRD = 3;


}
