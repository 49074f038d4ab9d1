package com.belrozo.videobox.view.sip.voicemail.encryption;

/** Where the encrypted-data loss warning was reached from: the device review or the activity list. */
public enum DataLostFromType {
    /**
     * Declaration order fixes ordinal(): REVIEW is 0, ACTIVITY is 1.
     */
    REVIEW,
    ACTIVITY
}
