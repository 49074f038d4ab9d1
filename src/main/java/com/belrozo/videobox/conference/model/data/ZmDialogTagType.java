package com.belrozo.videobox.conference.model.data;

/** The tags under which the meeting's waiting dialogs are shown and hidden. */
public enum ZmDialogTagType {
    /**
     * This is the only tag, so a switch over this enum needs just one case.
     */
    APPS_SIGNALING_TAG
}
