/*
 * Names the integer values -1 through 3 as constants, each documented by its decimal value.
 */
package us.zoom.proguard;

public interface StatusCodes4 {

    /**
     * -1
     */
    int NEGATIVE_ONE = 0xffffffff;

    /**
     * 0
     */
    int ZERO = 0x00000000;

    /**
     * 1
     */
    int ONE = 0x00000001;

    /**
     * 2
     */
    int TWO = 0x00000002;

    /**
     * 3
     */
    int THREE = 0x00000003;
}
