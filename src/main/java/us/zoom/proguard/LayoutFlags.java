/*
 * Holds two int constants: FLAG_FIRST as 0 and FLAG_SECOND as 1.
 */
package us.zoom.proguard;

public interface LayoutFlags {
    public static final int FLAG_FIRST = 0;
    public static final int FLAG_SECOND = 1;
}
