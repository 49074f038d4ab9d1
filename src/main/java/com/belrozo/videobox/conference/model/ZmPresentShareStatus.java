package com.belrozo.videobox.conference.model;

/**
 * Whether the presenter's share started or stopped.
 */
public enum ZmPresentShareStatus {
    /**
     * Reordering START and STOP would swap their ordinals for any code that uses ordinal().
     */
    START,
    STOP
}
