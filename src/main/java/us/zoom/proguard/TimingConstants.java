/*
 * Declares two long timing constants and three int type codes numbered 1 to 3, all compile-time
 * constants.
 */
package us.zoom.proguard;

public final class TimingConstants {
    public static final long DELAY_MS = 200L;

    public static final long TIMEOUT_MS = 15000L;

    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_SECONDARY = 2;
    public static final int TYPE_TERTIARY = 3;
}
