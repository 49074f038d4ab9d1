/*
 * Defines four integer breakout status codes, IDLE through STOPPING, numbered 0 to 3.
 */
package us.zoom.proguard;

public interface BoStatus {
    public static final int IDLE = 0;
    public static final int STARTING = 1;
    public static final int IN_PROGRESS = 2;
    public static final int STOPPING = 3;
}
