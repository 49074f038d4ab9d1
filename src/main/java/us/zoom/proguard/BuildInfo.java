/*
 * Constant flags for a release build: debug off, application ID and build type.
 */
package us.zoom.proguard;

public final class BuildInfo {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "us.zoom.videomeetings";
  public static final String BUILD_TYPE = "release";
}
