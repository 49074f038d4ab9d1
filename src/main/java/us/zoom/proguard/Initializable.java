package us.zoom.proguard;

/** Something that is set up and torn down explicitly. */
public interface Initializable {
    /**
     * Counterpart of initialize(); releases what that call set up.
     */
    void initialize();

    void unInitialize();
}
