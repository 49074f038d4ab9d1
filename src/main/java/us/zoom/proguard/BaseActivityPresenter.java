/*
 * Keeps a weak reference to one activity alongside two trackers. attach stores the reference, and
 * detach releases both trackers and drops it, so getActivity returns null until the next attach.
 */
package us.zoom.proguard;

import java.lang.ref.WeakReference;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * A basic presenter, to handle the common logic of UI.
 */
public abstract class BaseActivityPresenter {
  protected LiveDataBinder taskTracker = new LiveDataBinder();
  protected ConfLiveDataRegistry eventTracker = new ConfLiveDataRegistry();

  private WeakReference<ZMActivity> activityRef;

  protected abstract String getScreenName();

  public void detach() {
    taskTracker.release();
    eventTracker.release();
    if (activityRef != null) {
      activityRef.clear();
    }
    activityRef = null;
  }

  public void attach(@NonNull ZMActivity activity) {
    this.activityRef = new WeakReference<>(activity);
  }

  @Nullable
  protected ZMActivity getActivity() {
    if (activityRef == null) {
      return null;
    }

    // Null here as well when the activity has already been garbage-collected, even after attach.
    return activityRef.get();
  }
}
