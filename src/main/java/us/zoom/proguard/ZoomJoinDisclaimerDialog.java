/*
 * Modal disclaimer shown while joining a meeting: its title and text come from the default
 * conference context, and the user must either agree, which reports acceptance to the default
 * conference instance, or leave the meeting. Both the fragment and the built alert are set
 * non-cancelable, so back presses and outside taps are not meant to dismiss it without a choice.
 * show adds it only when ZMDialogFragment.shouldShow allows TAG.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

import us.zoom.videomeetings.R;

public class ZoomJoinDisclaimerDialog extends ZMDialogFragment {

    /**
     * The fully qualified class name, used both as the fragment tag and for the shouldShow check.
     */
    private static String TAG = ZoomJoinDisclaimerDialog.class.getName();

    public ZoomJoinDisclaimerDialog() {
        setCancelable(false);
    }

    public static void show(FragmentManager fragmentManager) {
        if (!ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            return;
        }
        ZoomJoinDisclaimerDialog dialog = new ZoomJoinDisclaimerDialog();
        Bundle bundle = new Bundle();
        dialog.setArguments(bundle);
        dialog.showNow(fragmentManager, TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        final Activity activity = getActivity();
        // Missing activity, context or disclaimer info each lead to an empty dialog instead of the
        // alert.
        if (activity != null && defaultConfContext != null) {
            ConfAppProtos.RecordingReminderInfo recordingReminderInfo = defaultConfContext.getOnZoomJoinDisclaimerInfo();
            if (recordingReminderInfo == null) {
                return createEmptyDialog();
            }

            String title = StringUtils.safeString(recordingReminderInfo.getTitle());
            String msg = StringUtils.safeString(recordingReminderInfo.getDescription());

            return new CustomAlertDialog.Builder(activity).setMessage((CharSequence) msg).setTitle((CharSequence) title).setCancelable(false).setNegativeButton(R.string.zm_btn_leave_meeting, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Leaving happens only from a ClosableMeetingActivity: the leave reason "1" is
                    // reported first, then the call is left.
                    if (activity instanceof ClosableMeetingActivity) {
                        ConfInstMgr.getInstance().getDefaultConfInst().notifyConfLeaveReason(String.valueOf(1), true);
                        ZmMeetingHelper.leaveCall((ClosableMeetingActivity)activity);
                    }
                }
            }).setPositiveButton(R.string.zm_btn_agree_and_join_307959, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Agreement is passed on to the default conference instance; joining continues
                    // from there.
                    ConfInstMgr.getInstance().getDefaultConfInst().agreeOnZoomJoinDisclaimer();
                }
            }).create();
        }
        return createEmptyDialog();
    }
}
