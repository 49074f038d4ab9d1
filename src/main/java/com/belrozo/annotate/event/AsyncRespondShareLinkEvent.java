package com.belrozo.annotate.event;

/** The engine's answer to a request for the whiteboard's share link. */
public class AsyncRespondShareLinkEvent {
    /**
     * All fields are final, so any thread that receives the event sees them fully set.
     */
    public final int rspCode;
    public final String shareURL;
    public final int shareScope;
    public final int shareRole;

    public AsyncRespondShareLinkEvent(int rspCode, String shareURL, int shareScope, int shareRole) {
        this.rspCode = rspCode;
        this.shareURL = shareURL;
        this.shareScope = shareScope;
        this.shareRole = shareRole;
    }
}
