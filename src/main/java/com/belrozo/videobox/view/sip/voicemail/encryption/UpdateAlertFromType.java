package com.belrozo.videobox.view.sip.voicemail.encryption;

/** Why the encrypted-data update alert shows: a device's access was revoked. */
public enum UpdateAlertFromType {
    /**
     * The only value, so every update alert of this type comes from a revoke.
     */
    REVOKE
}
