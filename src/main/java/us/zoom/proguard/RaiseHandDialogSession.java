package us.zoom.proguard;

import androidx.annotation.NonNull;

/** The raised-hands list's dialog session: the dialogs that the meeting's events open over the list. */
public class RaiseHandDialogSession extends ConfEventHandler {
    /**
     * Passes both nodes on unchanged; this class adds no behaviour of its own.
     */
    public RaiseHandDialogSession(@NonNull ConfUiEventsNode uiEventsNode, @NonNull ConfInnerMsgNode innerMsgNode) {
        super(uiEventsNode, innerMsgNode);
    }
}
