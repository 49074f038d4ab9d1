package us.zoom.proguard;

/**
 * Told when a dialog has been dismissed.
 */
public interface DismissCallback {
    /**
     * This takes no arguments, so the implementer must know which dialog it was registered on.
     */
    void onDismiss();
}
