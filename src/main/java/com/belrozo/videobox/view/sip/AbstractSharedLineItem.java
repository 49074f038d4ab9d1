package com.belrozo.videobox.view.sip;

/** One item of the shared lines list (a line, a call on it, or a group of them), known by its id. */
public abstract class AbstractSharedLineItem {
    /**
     * Subclasses supply the id; the base class holds no state.
     */
    public abstract String getId();
}
