/*
 * Shows a one-button dialog with the result of a participant report. requestShow does not show
 * anything directly: it posts a task to the foreground task manager. When that task runs with an
 * activity it calls show, which adds the dialog under TAG unless shouldShow refuses.
 * onCreateDialog asks the report manager's dialog controller for a dialog type, but every path
 * builds the same result dialog.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.InMeetingSettingsActivity;
import com.belrozo.videobox.PListActivity;
import com.belrozo.videobox.confapp.meeting.report.ZmInMeetingReportDialogController;
import com.belrozo.videobox.confapp.meeting.report.ZmInMeetingReportMgr;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class ReportParticipantsSuccessDialog extends ZMDialogFragment {
    private final static String TAG = "ReportParticipantsSuccessDialog";

    /**
     * dialog showing the result of a participant report
     */
    private Dialog createResultDialog() {
        FragmentActivity activity = getActivity();
        // Without an attached activity a placeholder from createEmptyDialog is returned, so
        // onCreateDialog still has a Dialog to give back.
        if (activity == null) return createEmptyDialog();
        return new CustomAlertDialog.Builder(activity)
                .setTitle(R.string.zm_lbl_report_participant_issue_result_dialog_title_200528)
                .setMessageRes(R.string.zm_lbl_report_participant_issue_result_dialog_description_200528)
                .setPositiveButtonRes(R.string.zm_btn_ok, (dialogInterface, i) -> dismiss())
                .create();
    }

    public static void requestShow() {
        // Showing is left to ReportSuccessDialogTask, which decides which activities may host the
        // dialog.
        ForegroundTaskManager.getInstance().postTask(new ReportSuccessDialogTask());
    }

    private static void show(FragmentManager fm) {
        // shouldShow decides from the fragment manager and TAG whether to add the dialog. showNow
        // adds it synchronously, so it is registered by the time this returns.
        if (!ReportParticipantsSuccessDialog.shouldShow(fm, TAG, null)) return;
        ReportParticipantsSuccessDialog dialog = new ReportParticipantsSuccessDialog();
        dialog.showNow(fm, TAG);
    }

    private static class ReportSuccessDialogTask extends ActivityTask {

        @Override
        public boolean isMultipleInstancesAllowed() {
            // Returns false, declaring that only one instance of this task is allowed.
            return false;
        }

        @Override
        public boolean isOtherProcessSupported() {
            return false;
        }

        @Override
        public boolean isValidActivity(String activityName) {
            // Accepts only the class returned by getConfActivityImplClass2,
            // InMeetingSettingsActivity or PListActivity, compared by fully qualified class name.
            return MeetingUiHelper.getConfActivityImplClass2().getName().equals(activityName)
                    || InMeetingSettingsActivity.class.getName().equals(activityName)
                    || PListActivity.class.getName().equals(activityName);
        }

        @Override
        public void run(ZMActivity activity) {
            // A null activity is skipped without showing anything.
            if (activity != null) {
                show(activity.getSupportFragmentManager());
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Only removeNone is named in the switch; every other parsed value falls through to the
        // same createResultDialog call.
        ZmInMeetingReportDialogController.DialogType type = ZmInMeetingReportMgr.getInstance().getDialogCtrl().parseDialogType();
        switch (type) {
            case removeNone:
                return createResultDialog();

        }
        return createResultDialog();
    }

}
