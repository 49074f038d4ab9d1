package us.zoom.proguard;

import androidx.annotation.NonNull;

/** The participant list's dialog session: the dialogs that the meeting's events open over the list. */
public class ParticipantListDialogSession extends ConfEventHandler {
    /**
     * Passes both event nodes to ConfEventHandler unchanged.
     */
    public ParticipantListDialogSession(@NonNull ConfUiEventsNode uiEventsNode, @NonNull ConfInnerMsgNode innerMsgNode) {
        super(uiEventsNode, innerMsgNode);
    }
}
