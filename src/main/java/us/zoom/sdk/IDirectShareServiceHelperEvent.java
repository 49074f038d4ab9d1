package us.zoom.sdk;

/**
 * Progress of sharing directly to a room.
 */
public interface IDirectShareServiceHelperEvent {
    /**
     * Use handler to answer or cancel when the status asks for an ID or code.
     */
    void onDirectShareStatusUpdate(DirectShareStatus status, IDirectShareViaMeetingIDOrPairingCodeHandler handler);
}
