package com.belrozo.videobox.view.sip.livetranscript;

/** Where the live transcript screen is asked to go. */
public enum PBXLiveTranscriptNavigationEvent {
    /**
     * The only value, so every navigation event of this type means FINISH.
     */
    FINISH
}
