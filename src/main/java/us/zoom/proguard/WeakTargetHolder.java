/*
 * Keeps its target through a weak reference, so holding it does not keep the target alive. It
 * handles no inner messages: handleInnerMsg always returns false.
 */
package us.zoom.proguard;

import java.lang.ref.WeakReference;

public class WeakTargetHolder<V> implements InnerMsgHandler {
  protected WeakReference<V> mRef;

  public WeakTargetHolder(V v) { mRef = new WeakReference<>(v); }

  public void setTarget(V v) {
    if (mRef != null) {
      mRef.clear();
    }
    mRef = new WeakReference<>(v);
  }

  @Override
  public <T> boolean handleInnerMsg(ConfInnerMsg<T> msg) {
    return false;
  }

}
