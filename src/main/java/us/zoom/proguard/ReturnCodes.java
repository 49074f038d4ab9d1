package us.zoom.proguard;

/**
 * Defines three integer constants, NONE, DEFAULT and ENABLED, valued -1, 0, 1.
 */
public interface ReturnCodes {
    public static final int NONE = -1;
    public static final int DEFAULT = 0;
    public static final int ENABLED = 1;
}
