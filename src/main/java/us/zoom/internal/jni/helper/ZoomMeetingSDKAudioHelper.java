/*
 * Routes audio controls, such as muting and unmuting users, stopping incoming audio,
 * mute-on-entry, entry and exit chimes, voice level and the audio session, to native methods
 * through a lazily created shared instance. canUnmuteBySelf is the one method that checks its
 * argument, logging and returning 3 for a null array; the others hand arguments straight to the
 * native call and return whatever it gives back. User-targeted calls take a long user id and pass
 * it untouched.
 */
package us.zoom.internal.jni.helper;

import us.zoom.core.helper.ZMLog;

public class ZoomMeetingSDKAudioHelper {
  private static final String TAG = "ZoomMeetingSDKAudioHelper";

  private static volatile ZoomMeetingSDKAudioHelper instance;

  /**
   * Double-checked locking on the class object; volatile is what lets a thread that skips the lock
   * still see a fully constructed instance.
   */
  public static ZoomMeetingSDKAudioHelper getInstance() {
    if (instance == null) {
      synchronized (ZoomMeetingSDKAudioHelper.class) {
        if (instance == null) {
          instance = new ZoomMeetingSDKAudioHelper();
        }
      }
    }
    return instance;
  }

  private native int askAllToUnmuteAudioImpl();

  private native int canUnmuteBySelfImpl(boolean[] ret);

  private native int enableMuteOnEntryImpl(boolean enable);

  private native int enablePlayChimeWhenEnterOrExitImpl(boolean enabled);

  private native int getSelfAudioVoiceLevelImpl(long[] voicelevel);

  private native int muteAllAudioImpl(boolean mute);

  private native int muteAudioImpl(long userId);

  private native int stopUserIncomingAudioImpl(long userId);

  private native int unMuteAudioImpl(long userId);

  private native boolean isMuteOnEntryOnImpl();

  private native boolean isPlayChimeOnImpl();

  private native boolean isIncomingAudioStopedImpl();

  private native int stopIncomingAudioImpl(boolean stop);

  private native int turnOffAudioSessionImpl();

  private native boolean isSupportVoipImpl();

  private native int turnOnAudioSessionImpl();

  public int askAllToUnmuteAudio() {
    return askAllToUnmuteAudioImpl();
  }

  public int muteAudio(long userId) {
    return muteAudioImpl(userId);
  }

  public int enableMuteOnEntry(boolean enable) {
    return enableMuteOnEntryImpl(enable);
  }

  public int getSelfAudioVoiceLevel(long[] voicelevel) {
    return getSelfAudioVoiceLevelImpl(voicelevel);
  }

  /**
   * A null ret is caught here so native code never receives it.
   */
  public int canUnmuteBySelf(boolean[] ret) {
    if (ret == null) {
      ZMLog.e(TAG, "canUnmuteBySelf fail for null");
      // error code returned for a null argument
      return 3;
    }
    return canUnmuteBySelfImpl(ret);
  }

  public int stopUserIncomingAudio(long userId) {
    return stopUserIncomingAudioImpl(userId);
  }

  public int enablePlayChimeWhenEnterOrExit(boolean enabled) {
    return enablePlayChimeWhenEnterOrExitImpl(enabled);
  }

  public int unMuteAudio(long userId) {
    return unMuteAudioImpl(userId);
  }

  public int muteAllAudio(boolean mute) {
    return muteAllAudioImpl(mute);
  }

  public boolean isIncomingAudioStopped() {
    return isIncomingAudioStopedImpl();
  }

  /**
   * The class caches nothing, so isIncomingAudioStopped asks native code each time rather than
   * echoing the value passed here.
   */
  public int stopIncomingAudio(boolean stop) {
    return stopIncomingAudioImpl(stop);
  }

  public boolean isMuteOnEntryOn() {
    return isMuteOnEntryOnImpl();
  }

  public boolean isPlayChimeOn() {
    return isPlayChimeOnImpl();
  }

  public boolean isSupportVoip() {
    return isSupportVoipImpl();
  }

  public int turnOffAudioSession() {
    return turnOffAudioSessionImpl();
  }

  public int turnOnAudioSession() {
    return turnOnAudioSessionImpl();
  }

  private native boolean shouldRefreshUserAudioImpl();

  private native void refreshUserAudioImpl(long userId);

  /**
   * Nothing in this class ties this check to refreshUserAudio; whether to consult it first is left
   * to the caller.
   */
  public boolean shouldRefreshUserAudio() {
    return shouldRefreshUserAudioImpl();
  }

  public void refreshUserAudio(long userId) {
    refreshUserAudioImpl(userId);
  }
}
