/*
 * Names seven dialog fragment kinds; reordering them changes their ordinal values.
 */
package com.belrozo.videobox.conference.model;

public enum ZmDialogFragmentType {
    ACR_REMINDER,
    ARCHIVE_REMINDER,
    LanguageInterpretationDialog,
    LiveStreamDialog,
    NDI_BROADCAST_STATUS_CHANGED,
    RECORDING_REMINDER_DIALOG,
    RecordControl
}
