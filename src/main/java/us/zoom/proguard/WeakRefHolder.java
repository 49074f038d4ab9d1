/*
 * Keeps a value only through a weak reference; setReference clears the old reference before
 * wrapping the new value, and the lifecycle callbacks do nothing unless overridden.
 */
package us.zoom.proguard;

import java.lang.ref.WeakReference;

public class WeakRefHolder<V> implements ActivityLifecycleListener {

    protected WeakReference<V> ref;

    public WeakRefHolder(V ref) {
        this.ref = new WeakReference<V>(ref);
    }

    public void setReference(V ref) {
        if (this.ref != null) {
            this.ref.clear();
        }
        this.ref = new WeakReference<V>(ref);
    }

    @Override
    public void onActivityResume() {}

    @Override
    public void release() {}

    @Override
    public void onActivityDestroy() {}
}
