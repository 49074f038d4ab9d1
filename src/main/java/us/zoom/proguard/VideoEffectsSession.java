package us.zoom.proguard;

/** The video effects screen's session: its nodes pass the meeting's events on. */
public class VideoEffectsSession extends InConfActivityHandler {
    public VideoEffectsSession(ConfUiEventsNode uiEventsNode, ConfInnerMsgNode innerMsgNode) {
        // Both nodes go straight to the base handler; nothing else is set up here.
        super(uiEventsNode, innerMsgNode);
    }
}
