package com.belrozo.videobox.confapp.premeeting;

import androidx.annotation.NonNull;

import us.zoom.proguard.ZmConfNativeMsg;

/** A meeting message held back while the meeting screen was in the background. */
public abstract class ZmConfirmMeetingParm {
    /**
     * Set once. Every subclass puts it into the message type info.
     */
    protected final int instType;

    protected ZmConfirmMeetingParm(int instType) {
        this.instType = instType;
    }

    /** The message as it is sent again once the meeting screen is back. */
    @NonNull
    public abstract ZmConfNativeMsg<?> toNativeMsg();
}
