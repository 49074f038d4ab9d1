/*
 * Callback for the start and end of share editing and for a share error.
 */
package us.zoom.proguard;

public interface ShareEditListener {
    void onStartEdit();

    void onStopEdit();

    void onShareError();
}
