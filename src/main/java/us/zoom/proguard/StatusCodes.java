package us.zoom.proguard;

/**
 * Integer status constants: off 0, on 1, auto 2, none -1.
 */
public interface StatusCodes {
    public static final int AUTO = 2;
    public static final int NONE = -1;
    public static final int OFF = 0;
    public static final int ON = 1;
}
