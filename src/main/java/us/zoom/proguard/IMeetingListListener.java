package us.zoom.proguard;

/**
 * Told when the conference process starts and stops (VideoBoxApplication's conf process listeners).
 */
public interface IMeetingListListener {
    /**
     * Neither callback carries arguments, so a listener has to query any process state itself.
     */
    void onConfProcessStarted();
    void onConfProcessStopped();
}
