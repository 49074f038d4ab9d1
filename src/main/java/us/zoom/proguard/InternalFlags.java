package us.zoom.proguard;

/**
 * Whether this is an internal build with internal-only features on; release builds keep it off.
 */
public class InternalFlags {
    /**
     * Off by default; internal-only features appear only after code sets it true.
     */
    public static boolean enabled = false;
}
