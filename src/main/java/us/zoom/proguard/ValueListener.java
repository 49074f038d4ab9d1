package us.zoom.proguard;

/**
 * A generic callback for reporting the result of a selection.
 */
public interface ValueListener {

    /**
     * Called when a value is selected.
     *
     * @param result - The selected value.
     */
    void onSelected(int result);

    /**
     * Called when the dialog/sheet is dismissed.
     *
     * @param result - The reported value.
     */
    void onDismissed(int result);
}
