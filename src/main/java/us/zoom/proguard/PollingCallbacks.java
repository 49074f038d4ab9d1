package us.zoom.proguard;

/**
 * Told which entry of a poll's more-actions sheet the user picked.
 */
public interface PollingCallbacks {
    /**
     * Called with the entry the user chose from the sheet.
     */
    void onActionSelected(MoreAction action);
}
