/*
 * Shows a confirmation dialog whose message includes the host name from
 * MeetingUtils.getHostName(). The positive button asks the SDK participant helper to reclaim host
 * and records a tracking event. The negative button carries a label that matches the user's
 * current role and has no listener.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import us.zoom.internal.jni.helper.ZoomMeetingSDKParticipantHelper;
import us.zoom.videomeetings.R;

public class ReclaimHostDialog extends ZMDialogFragment {
    /**
     * Passed together with the scene code to AnnotationSettingsTracker.trackEvent after
     * reclaimHost is called.
     */
    private static final int REQUEST_CODE_ZM_DIALOG = 392;
    private static final int SCENE_CODE_RECLAIM_HOST_WHEN_HOST_ARRIVED = 92;

    public static void showDialog(FragmentManager manager) {
        // A null manager shows nothing. showNow adds the fragment synchronously, using the class
        // name as its tag.
        if (manager == null) {
            return;
        }
        ReclaimHostDialog dialog = new ReclaimHostDialog();
        dialog.setArguments(new Bundle());
        dialog.showNow(manager, ReclaimHostDialog.class.getName());
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Context context = getActivity();
        // Without an attached activity, no strings can be loaded, so an empty dialog is returned
        // instead.
        if (context == null) {
            return createEmptyDialog();
        }

        String message = context.getString(R.string.zm_alert_reclaim_host_294520, MeetingUtils.getHostName());

        String stayButtonText = null;
        // Checked in order: co-host first, then panelist, with participant as the fallback, so a
        // user who is both co-host and panelist gets the co-host label.
        if (ConfHelper.isCoHost()) {
            stayButtonText = context.getString(R.string.zm_btn_stay_cohost_294520);
        } else if (ConfHelper.isPanelist()) {
            stayButtonText = context.getString(R.string.zm_btn_stay_panelist_294520);
        } else {
            stayButtonText = context.getString(R.string.zm_btn_stay_participant_294520);
        }
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButtonRes(R.string.zm_btn_reclaim_host_294520, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ZoomMeetingSDKParticipantHelper.getInstance().reclaimHost();

                AnnotationSettingsTracker.trackEvent(REQUEST_CODE_ZM_DIALOG,
                        SCENE_CODE_RECLAIM_HOST_WHEN_HOST_ARRIVED);
            }
        });
        builder.setNegativeButton(stayButtonText, null);

        builder.setWindowFlag(true);

        return builder.create();
    }

}
