/*
 * Immutable holder of a changed contact request: the constructor fixes the request item and both
 * flags, and the getters only read them back.
 */
package us.zoom.proguard;

import com.belrozo.videobox.view.ZoomSubscribeRequestItem;

/** A contact request changed: still pending, accepted or declined. */
public class SubscribeRequestEvent {
    private final ZoomSubscribeRequestItem requestItem;
    private final boolean accepted;
    private final boolean declined;

    /**
     * The item and flags are stored exactly as passed, with no check that at most one flag is set.
     */
    public SubscribeRequestEvent(ZoomSubscribeRequestItem requestItem, boolean accepted, boolean declined) {
        this.requestItem = requestItem;
        this.accepted = accepted;
        this.declined = declined;
    }

    public ZoomSubscribeRequestItem getRequestItem() {
        return requestItem;
    }

    public boolean isAccepted() {
        return accepted;
    }

    public boolean isDeclined() {
        return declined;
    }
}
