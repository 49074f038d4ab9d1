/*
 * Exposes 3D avatar queries and actions through one lazily created shared instance, and each
 * public method forwards its arguments to a matching private native method and returns that result
 * unchanged. The class keeps no state of its own beyond the instance, so it enforces no call
 * order.
 */
package us.zoom.internal.jni.helper;

import java.util.List;

import us.zoom.internal.jni.bean.I3DAvatarImageInfoImpl;

public class ZoomMeetingSDK3DAvatarHelper {
  private static volatile ZoomMeetingSDK3DAvatarHelper instance;

  /**
   * Double-checked locking: the volatile field publishes a fully built instance, and the second
   * null check inside the lock stops two racing threads from each creating one.
   */
  public static ZoomMeetingSDK3DAvatarHelper getInstance() {
    if (instance == null) {
      synchronized (ZoomMeetingSDK3DAvatarHelper.class) {
        if (instance == null) {
          instance = new ZoomMeetingSDK3DAvatarHelper();
        }
      }
    }
    return instance;
  }

  private native List<I3DAvatarImageInfoImpl> get3DAvatarImageListImpl();
  private native boolean download3DAvatarDataImpl(int index, int type);
  private native boolean is3DAvatarDataReadyImpl(int index, int type);
  private native int use3DAvatarImageImpl(int imageId, int hideBackground);
  private native boolean is3DAvatarEnabledImpl();
  private native boolean isDeviceSupport3DAvatarEffectImpl();

  public List<I3DAvatarImageInfoImpl> getAvatarImageList() {
    return get3DAvatarImageListImpl();
  }

  public boolean downloadAvatarData(int imageId, int taskType) {
    return download3DAvatarDataImpl(imageId, taskType);
  }

  public boolean isAvatarDataReady(int imageId, int taskType) {
    return is3DAvatarDataReadyImpl(imageId, taskType);
  }

  public int useAvatarImage(int imageId, int hideBackground) {
    return use3DAvatarImageImpl(imageId, hideBackground);
  }

  public boolean isAvatarEnabled() {
    return is3DAvatarEnabledImpl();
  }

  public boolean isDeviceSupportAvatarEffect() {
    return isDeviceSupport3DAvatarEffectImpl();
  }
}
