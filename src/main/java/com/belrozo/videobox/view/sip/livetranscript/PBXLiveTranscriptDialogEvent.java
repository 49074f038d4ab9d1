package com.belrozo.videobox.view.sip.livetranscript;

/** A dialog that the live transcript screen is asked to show. */
public enum PBXLiveTranscriptDialogEvent {
    /**
     * The only value, so every dialog event of this type means TRY_AGAIN.
     */
    TRY_AGAIN
}
