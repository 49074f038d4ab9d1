/*
 * Listener with one method, called when some operation has finished.
 */
package us.zoom.proguard;

public interface Callback {
    void onFinished();
}
