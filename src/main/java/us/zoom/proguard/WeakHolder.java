/*
 * Holds its target only through a WeakReference, so the holder does not keep the target alive. The
 * VideoViewListener callbacks here do nothing.
 */
package us.zoom.proguard;

import java.lang.ref.WeakReference;

/**
 * WeakReference holder object
 *
 */
public class WeakHolder<V> implements VideoViewListener {

  protected WeakReference<V> reference;

  public WeakHolder(V v){
    this.reference = new WeakReference<>(v);
  }

  @Override
  public void setMode(int mode) {

  }

  @Override
  public void setItem(PollStateInfo item) {

  }

  @Override
  public void removeItem(PollStateInfo item) {

  }

  public void setTarget(V target) {
    if (reference != null) {
      // Clearing the old reference first means any code still holding that WeakReference object
      // sees null rather than the replaced target.
      reference.clear();
    }
    reference = new WeakReference<>(target);
  }
}
