package com.belrozo.videobox.view.sip.voicemail.encryption;

/** What a finish event of the encrypted-data screens closes: all of them, the review, or the activity list. */
public enum GlobalFinishEventType {
    /**
     * Ordinals follow this order: FINISH_ALL 0, FINISH_REVIEW 1, FINISH_ACTIVITY 2.
     */
    FINISH_ALL,
    FINISH_REVIEW,
    FINISH_ACTIVITY
}
