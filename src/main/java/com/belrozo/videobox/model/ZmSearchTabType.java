package com.belrozo.videobox.model;

/** The tabs of the chat search; the messages and files tabs come last, in that order. */
public enum ZmSearchTabType {
    /**
     * ordinal() follows this order, so inserting a tab shifts the later ones.
     */
    ALL,
    CONTACTS,
    CHANNELS,
    MESSAGES,
    FILES
}
