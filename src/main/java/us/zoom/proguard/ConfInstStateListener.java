package us.zoom.proguard;

/**
 * Told when the session or the event sink of a conference instance is set up or torn down.
 */
public interface ConfInstStateListener {
    /**
     * The calls come in pairs: init and unInit of the session, and init and unInit of the sink.
     */
    void initConfInstSession(int confInstType, int confInstSessionType);

    void initConfInstSink(int confInstType, int confInstSessionType);

    void unInitConfInstSession(int confInstType, int confInstSessionType);

    void unInitConfInstSink(int confInstType, int confInstSessionType);
}
