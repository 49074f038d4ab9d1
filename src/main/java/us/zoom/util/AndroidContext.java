/*
 * Passes the app's package name to native code. The static block loads the shared C++ runtime and
 * then the native library when the class initializes, before any native call.
 */
package us.zoom.util;

import android.content.Context;

import java.util.Objects;

public class AndroidContext {

  public static void initFromContext(Context context) {
    Objects.requireNonNull(context, "context cannot be null");
    String packageName = context.getPackageName();
    if (packageName != null) {
      initAppPackageName(packageName);
    }
  }
  /**
   * 初始化App包名
   */
  private static native void initAppPackageName(String appPackageName);
  static {
    System.loadLibrary("c++_shared");
    System.loadLibrary("zoom_util");
  }
}
