/*
 * Carries a callback payload fixed at construction together with an event id that stays zero until
 * setEventId is called.
 */
package us.zoom.proguard;

public class CallbackEventParam<T> {
  private static final String TAG = "ZmCallbackEventParam";
  private T param;
  private long eventId;

  public CallbackEventParam(T t) {
    this.param = t;
  }

  public T getParam() {
    return this.param;
  }

  public void setEventId(long eventId) {
    this.eventId = eventId;
  }

  public long getEventId() {
    return this.eventId;
  }
}
