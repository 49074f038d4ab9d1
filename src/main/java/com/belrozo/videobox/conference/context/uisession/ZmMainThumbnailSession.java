package com.belrozo.videobox.conference.context.uisession;

import us.zoom.proguard.ConfInnerMsgNode;
import us.zoom.proguard.ConfUiEventsNode;
import us.zoom.proguard.InConfActivityHandler;

/** The main meeting screen's small video window session: its nodes pass the meeting's events on. */
public class ZmMainThumbnailSession extends InConfActivityHandler {
    /** The kind of main thumbnail that MainThumbnailController.startThumbnail asks to run. */
    public enum Type {
    }

    /**
     * Both nodes go straight to InConfActivityHandler. This class adds no state or behaviour of
     * its own.
     */
    public ZmMainThumbnailSession(ConfUiEventsNode uiEventsNode, ConfInnerMsgNode innerMsgNode) {
        super(uiEventsNode, innerMsgNode);
    }
}
