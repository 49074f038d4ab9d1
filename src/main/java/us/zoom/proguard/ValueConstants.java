/*
 * Declares two int constants, 1 and 2, for implementing classes to share.
 */
package us.zoom.proguard;

public interface ValueConstants {
    public static final int VALUE_FIRST = 1;
    public static final int VALUE_SECOND = 2;
}
