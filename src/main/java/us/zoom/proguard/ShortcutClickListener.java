package us.zoom.proguard;

/**
 * Called when a shortcut option is tapped.
 */
public interface ShortcutClickListener {
    /**
     * Gets no argument, so each listener serves one shortcut option.
     */
    void onClick();
}
