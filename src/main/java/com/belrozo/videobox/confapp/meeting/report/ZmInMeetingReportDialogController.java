package com.belrozo.videobox.confapp.meeting.report;

/** Which dialog follows a sent report: reporting removes nobody from the meeting. */
public class ZmInMeetingReportDialogController {
    public enum DialogType {
        removeNone
    }

    /**
     * Takes no input, so every report gets the same answer.
     */
    public DialogType parseDialogType() {
        return DialogType.removeNone;
    }
}
