package us.zoom.proguard;

/**
 * Told when a lifecycle owner becomes active (started) and inactive again; see
 * MeetingUiHelper.listenLiveDataLifecycle.
 */
public interface LiveDataLifecycleListener {
    void onActive();

    /**
     * Called when the owner goes from started to not active.
     */
    void onInactive();
}
