/*
 * Filters LiveData-delivered CallbackEventData so that the subclass's onEvent only receives events
 * fired at or after the time set through setObserveTime.
 */
package us.zoom.proguard;

import androidx.lifecycle.Observer;

import us.zoom.core.helper.ZMLog;

public abstract class CallbackEventObserver<T> implements Observer<CallbackEventData<T>> {

  private static final String TAG = "ZmCallbackEventObserver";

  private long mObserveTime;

  protected abstract void onEvent(T t);

  public long getObserveTime() {
    return mObserveTime;
  }

  public void setObserveTime(long observeTime) {
    mObserveTime = observeTime;
  }

  @Override
  public void onChanged(CallbackEventData<T> event) {
    ZMLog.d(TAG, StringBuilderHelper.createStringBuilder("onChanged(), fireTime=[").append(event.getFireTime()).append("], mObserveTime=[").append(mObserveTime).append("]").toString());
    // The check is inclusive: with mObserveTime 100, fire time 99 is dropped and 100 is delivered.
    // Unset, the field is 0.
    if (event.getFireTime() >= mObserveTime) {
      ZMLog.d(TAG, "onReceiveEvent() called");
      onEvent(event.getData());
    }
  }
}
