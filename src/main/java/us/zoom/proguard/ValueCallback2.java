/*
 * Callback that delivers values of type T through onResult and signals the end through onComplete;
 * the interface itself sets no order or count for these calls.
 */
package us.zoom.proguard;

public interface ValueCallback2<T> {
    void onResult(T t);

    void onComplete();
}
