package us.zoom.proguard;

/**
 * A session or event sink of one meeting instance (user list, share, live transcription ...):
 * set up with the engine when the instance starts and taken down when it ends.
 */
public abstract class BaseUserList {
    /**
     * The meeting instance type fixed at construction, for the subclass to use.
     */
    protected final int mConfinstType;

    public BaseUserList(int confinstType) {
        mConfinstType = confinstType;
    }

    public abstract void initialize();

    public abstract void unInitialize();
}
