/*
 * Builds a non-cancelable alert that reports the user's choice about the ongoing recording to
 * RecordMgr. The leave button also exits the meeting through the default conference instance.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.RecordMgr;

import us.zoom.videomeetings.R;

/**
 * Reminds me that the meeting is recorded: Got it agrees to stay while it is recorded, Leave
 * meeting disagrees and leaves.
 */
public class RecordingReminderDialog extends ZMDialogFragment {
    @NonNull
    public static RecordingReminderDialog createDialog() {
        RecordingReminderDialog dlg = new RecordingReminderDialog();
        // Non-cancelable, so the back key or an outside tap cannot close the dialog without one of
        // the two answers.
        dlg.setCancelable(false);
        return dlg;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new CustomAlertDialog.Builder(requireActivity())
                .setTitle(R.string.zm_alert_remind_recording_title_meeting_305894)
                .setMessage(R.string.zm_alert_remind_recording_content_meeting_2_267230)
                .setNegativeButton(R.string.zm_bo_btn_leave_meeting, (dialog, which) -> {
                    // The disagreement is reported first. The meeting is left even when no
                    // RecordMgr is available.
                    RecordMgr recordMgr = RecordMgrHelper.getRecordMgr2();
                    if (recordMgr != null) {
                        recordMgr.disagreeContinueRecording();
                    }
                    ConfInstMgr.getInstance().getDefaultConfInst().leaveConference();
                })
                .setPositiveButton(R.string.zm_btn_got_it, (dialog, which) -> {
                    // With no RecordMgr, nothing is reported and the user simply stays.
                    RecordMgr recordMgr = RecordMgrHelper.getRecordMgr2();
                    if (recordMgr != null) {
                        recordMgr.agreeContinueRecording();
                    }
                })
                .create();
    }
}
