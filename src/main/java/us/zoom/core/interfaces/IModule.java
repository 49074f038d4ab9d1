package us.zoom.core.interfaces;

/**
 * A business module that a module manager initializes and tears down with the app.
 */
public interface IModule {
    /**
     * True when the module is initialized on demand instead of with the others.
     */
    boolean needDynamicInit();

    /**
     * Counterpart of unInitialize; the module manager decides when each of the two runs.
     */
    void initialize();

    void unInitialize();
}
