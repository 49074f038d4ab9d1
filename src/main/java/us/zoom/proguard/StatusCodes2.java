/*
 * Four int status constants, numbered -1 through 2, for classes that implement or reference this
 * interface.
 */
package us.zoom.proguard;

public interface StatusCodes2 {
    public static final int STATUS_NONE = -1;
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_READY = 1;
    public static final int STATUS_ERROR = 2;
}
