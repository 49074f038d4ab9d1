package com.belrozo.videobox.deeplink;

/** Whether the user may open the chat a deep link points at. */
public enum DeepLinkSessionAccessStatus {
    HaveAccess,
    NotInSession,
    PersonalChannel,
    /**
     * The check itself gave no answer, as opposed to a known status.
     */
    CheckError
}
