/*
 * Keeps two targets of separate types through weak references. setTarget and setSecondTarget each
 * replace one slot, subclasses read the slots through the protected getters, and clear empties
 * both at once.
 */
package us.zoom.proguard;

import java.lang.ref.WeakReference;

/**
 * Holds two independent weak references; neither keeps its target alive, so getters can return
 * null after collection.
 */
public class WeakTargetPairHolder<T, V> {

    /**
     * Null until the first non-null setTarget.
     */
    private WeakReference<T> firstRef;

    private WeakReference<V> secondRef;

    /**
     * A null target is reported and ignored, leaving the previous reference in place.
     */
    public void setTarget(T t) {
        if (t == null) {
            ErrorReporter.reportNullPointer("setTarget");
            return;
        }
        if (this.firstRef == null) {
            this.firstRef = new WeakReference<>(t);
        } else {
            // The old reference is cleared before replacement, so anyone still holding it sees
            // null.
            WeakReference<T> weakReference = this.firstRef;
            weakReference.clear();
            this.firstRef = new WeakReference<>(t);
        }
    }

    /**
     * Works the same way as setTarget for the second slot; a null argument is reported under the
     * label setTargetV.
     */
    public void setSecondTarget(V v) {
        if (v == null) {
            ErrorReporter.reportNullPointer("setTargetV");
            return;
        }
        if (this.secondRef == null) {
            this.secondRef = new WeakReference<>(v);
        } else {
            WeakReference<V> weakReference = this.secondRef;
            weakReference.clear();
            this.secondRef = new WeakReference<>(v);
        }
    }

    /**
     * Returns null both when never set and when the target was collected or cleared.
     */
    protected V getSecondTarget() {
        if (this.secondRef == null) {
            return null;
        }
        return this.secondRef.get();
    }

    /**
     * Returns null when the slot was never set, was cleared or was collected, just like
     * getSecondTarget.
     */
    protected T getFirstTarget() {
        if (this.firstRef == null) {
            return null;
        }
        return this.firstRef.get();
    }

    /**
     * Clears the referents but keeps the reference objects, so later getters return null rather
     * than a stale target.
     */
    public void clear() {
        // After clear, a later set call replaces the cleared reference with a new one, so the
        // holder can be used again.
        WeakReference<T> weakReference = this.firstRef;
        if (weakReference != null) {
            weakReference.clear();
        }
        WeakReference<V> weakReference2 = this.secondRef;
        if (weakReference2 != null) {
            weakReference2.clear();
        }
    }
}
