package us.zoom.proguard;

/**
 * Events of the chat messenger as live data carries them.
 */
public final class MessengerEvents {
    /**
     * Only a holder of event types; it cannot be instantiated.
     */
    private MessengerEvents() {
    }

    /** A messenger "Indicate_" callback; IndicateListenerLiveData holds its listener while observed. */
    public static final class IndicateEvent {
    }
}
