package us.zoom.proguard;

/**
 * Something that binds the meeting's live data to a screen; ConfViewModelMgr tells it to drop its
 * cached values or to detach.
 */
public interface ConfUIListener {
    /**
     * Drops cached values but keeps the bindings.
     */
    void clearCache();

    /** Detaches every binding; with release set, the live data is also marked released. */
    void unInitLiveData(boolean release);
}
