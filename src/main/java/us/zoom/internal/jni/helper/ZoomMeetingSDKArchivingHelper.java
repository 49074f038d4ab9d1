/*
 * Starts or stops raw archiving through two static native calls, returning their int results
 * unchanged without any instance.
 */
package us.zoom.internal.jni.helper;

public class ZoomMeetingSDKArchivingHelper {
  private static native int startRawArchivingImpl();

  private static native int stopRawArchivingImpl();

  public static int startRawArchiving() {
    return startRawArchivingImpl();
  }

  public static int stopRawArchiving() {
    return stopRawArchivingImpl();
  }
}
