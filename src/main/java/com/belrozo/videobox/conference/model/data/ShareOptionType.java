package com.belrozo.videobox.conference.model.data;

/** Declared in the order of the share menu's action numbers 0..10. */
public enum ShareOptionType {
    /**
     * Ordinals follow declaration order, so moving a constant changes its number.
     */
    SHARE_DROPBOX,
    SHARE_ONE_DRIVE,
    SHARE_GOOGLE_DRIVE,
    SHARE_BOX,
    SHARE_IMAGE,
    SHARE_NATIVE_FILE,
    SHARE_URL,
    SHARE_BOOKMARK,
    SHARE_SCREEN,
    SHARE_CAMERA,
    SHARE_WHITEBOARD,
    SHARE_ONE_DRIVE_BUSINESS,
    SHARE_MS_SHAREPOINT,
    SHARE_CUSTOM_SCREEN
}
