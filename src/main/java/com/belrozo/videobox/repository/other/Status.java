package com.belrozo.videobox.repository.other;

/** The state of a Resource: its data arrived, loading failed, or it is still loading. */
public enum Status {
    /**
     * Declaration order sets ordinals: SUCCESS is 0, ERROR 1, LOADING 2.
     */
    SUCCESS,
    ERROR,
    LOADING
}
