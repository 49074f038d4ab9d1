package com.belrozo.videobox.listener;

/** How an asynchronous request ended. */
public enum CallbackResult {
    /**
     * A request ends in exactly one of these.
     */
    SUCCESS,
    ERROR
}
