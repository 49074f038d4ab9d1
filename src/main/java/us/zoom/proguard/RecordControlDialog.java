/*
 * Shows a small dialog of cloud recording controls. When the view is built, the record manager
 * from RecordMgrHelper decides whether the pause or the resume button is shown, and stop is always
 * offered. A click pauses, resumes, or opens StopRecordDialogFragment, and the dialog then closes
 * whatever was clicked.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.RecordMgr;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class RecordControlDialog extends ZMDialogFragment implements View.OnClickListener {
    /**
     * Set in createRecordControlView, so they are null until onCreateDialog has run.
     */
    private View pauseButton;
    private View stopButton;
    private View resumeButton;

    private View createRecordControlView() {
        // Wrapping the activity in ZMDialog_Material makes the inflated view use that theme.
        Context context = new ContextThemeWrapper(getActivity(),
                R.style.ZMDialog_Material);
        View v = View.inflate(context, R.layout.zm_record_control, null);

        pauseButton = v.findViewById(R.id.btnPauseRecord);
        stopButton = v.findViewById(R.id.btnStopRecord);
        resumeButton = v.findViewById(R.id.btnResumeRecord);

        RecordMgr recordMgr = RecordMgrHelper.getRecordMgr2();
        // A null record manager counts as not paused, so pause is shown; only the visible one of
        // the pause/resume pair gets the click listener.
        if (recordMgr != null && recordMgr.isCMRPaused()) {
            pauseButton.setVisibility(View.GONE);
            resumeButton.setVisibility(View.VISIBLE);
            resumeButton.setOnClickListener(this);
        } else {
            pauseButton.setVisibility(View.VISIBLE);
            resumeButton.setVisibility(View.GONE);
            pauseButton.setOnClickListener(this);
        }

        stopButton.setOnClickListener(this);
        return v;
    }

    /**
     * Shows the record control dialog.
     * @param fm fragment manager.
     * @return dialog instance.
     */
    public static RecordControlDialog showDialog(
            FragmentManager fm) {
        RecordControlDialog dialog = new RecordControlDialog();
        dialog.setArguments(new Bundle());
        dialog.show(fm, RecordControlDialog.class.getName());
        return dialog;
    }

    @Override
    public void dismiss() {
        // Routed through finishFragment(true) instead of the default dismiss; onClick relies on
        // this to close the dialog.
        finishFragment(true);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnPauseRecord) {
            MeetingUtils.pauseCloudRecording();
        } else if (id == R.id.btnStopRecord) {
            // Stop needs a ZMActivity host; with any other host nothing is opened, but the dialog
            // still closes.
            if (getActivity() instanceof ZMActivity) {
                StopRecordDialogFragment.show((ZMActivity) getActivity());
            }
        } else if (id == R.id.btnResumeRecord) {
            MeetingUtils.resumeRecording();
        }
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new CustomAlertDialog.Builder(getActivity()).setCancelable(true).setViewWithoutGap(
                createRecordControlView()).setBackgroundRes(R.style.ZMDialog_Material_Transparent).create();
    }
}
