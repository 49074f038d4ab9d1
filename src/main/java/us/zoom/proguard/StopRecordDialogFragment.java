/*
 * Shows a cancelable confirmation dialog for stopping a meeting recording. show adds a new
 * instance under its class name as tag, and findDialog looks up that same tag. onCreateDialog
 * builds the dialog: its positive button calls MeetingUtils.stopRecording(false) and logs an
 * event, while its negative button only logs an event.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class StopRecordDialogFragment extends ZMDialogFragment {

    public StopRecordDialogFragment() {
        // Being cancelable lets the user dismiss the dialog with back or an outside touch, and
        // neither button listener runs in that case.
        setCancelable(true);
    }

    /**
     * Returns null when no fragment with this class's name as tag is attached to manager.
     */
    private static StopRecordDialogFragment findDialog(FragmentManager manager) {
        return (StopRecordDialogFragment) manager.findFragmentByTag(StopRecordDialogFragment.class.getName());
    }

    /**
     * Creates a fresh instance on each call and shows it under the class name, the same tag
     * findDialog looks for.
     */
    public static void show(ZMActivity act) {
        StopRecordDialogFragment fragment = new StopRecordDialogFragment();
        fragment.show(act.getSupportFragmentManager(), StopRecordDialogFragment.class.getName());
    }
    
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without an attached activity there is no context for the builder, so an empty dialog is
        // returned; onCreateDialog must not return null.
        if (getActivity() == null) {
            return createEmptyDialog();
        }
        return new CustomAlertDialog.Builder(getActivity())
                .setTitleRes(R.string.zm_record_btn_stop_record)
                .setMessageRes(R.string.zm_title_confim_stop_record_159402)
                .setPositiveButtonRes(R.string.zm_record_btn_stop, new DialogInterface.OnClickListener() {                    
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MeetingUtils.stopRecording(false);

                        // Logged after stopRecording returns, with a different first argument than
                        // the cancel path.
                        AnnotationSettingsTracker.trackEvent(517, 144, 27);
                    }
                })
                .setNegativeButtonRes(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AnnotationSettingsTracker.trackEvent(88, 144, 27);
                    }
                })
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
