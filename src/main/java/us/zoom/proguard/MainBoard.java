package us.zoom.proguard;

/**
 * The main board BusinessModuleManager holds: its native ABI and whether it is initialized.
 */
public interface MainBoard {
    /**
     * The name of the native ABI this process runs, as a string.
     */
    String getRunningABI();

    boolean isMainBoardInitialized();
}
