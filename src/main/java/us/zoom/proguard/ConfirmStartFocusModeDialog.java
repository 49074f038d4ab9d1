/*
 * Confirmation dialog for turning on meeting focus mode, shown only when the share-focus feature
 * is enabled and ZMDialogFragment.shouldShow allows TAG. Confirming first tries to spotlight the
 * host's video and then turns focus mode on for the default conference instance; cancelling does
 * nothing more. The spotlight attempt runs a chain of checks on the host and the meeting, and the
 * first failing check logs its reason and ends the attempt.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.ZmNativeUIMgr;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class ConfirmStartFocusModeDialog extends ZMDialogFragment {
    private static final String TAG = "ConfirmStartFocusModeDialog";

    /**
     * A missing user list, host, host video status or video session manager ends the attempt
     * silently; after that, the do/while(false) lets each check break out with a log line instead
     * of nesting.
     */
    private void checkAutoSpotlightHost() {
        CmmUserList userList = UserListHelper.getUserList();
        if (userList == null) {
            return;
        }
        final CmmUser hostUser = userList.getHostUser();
        if (hostUser == null) {
            return;
        }
        ConfAppProtos.CmmVideoStatus hostVideoStatus = hostUser.getVideoStatusObj();
        if (hostVideoStatus == null) {
            return;
        }
        final VideoSessionMgr videoSessionMgr = ZmVideoMultiInstHelper.getVideoSessionMgr();
        if (videoSessionMgr == null) {
            return;
        }
        do {
            if (hostUser.isPureCallInUser()) {
                ZMLog.d(TAG, "checkAutoSpotlightHost() called, host is pure callin user");
                break;
            }
            if (hostUser.isInBOMeeting()) {
                ZMLog.d(TAG, "checkAutoSpotlightHost() called, host is in BO meeting");
                break;
            }
            if (hostUser.inSilentMode()) {
                ZMLog.d(TAG, "checkAutoSpotlightHost() called, host is in silent mode");
                break;
            }
            if (!hostVideoStatus.getIsSending()) {
                ZMLog.d(TAG, "checkAutoSpotlightHost() called, host isn't sending video");
                break;
            }
            if (ZmNativeUIMgr.getInstance().getOrderedUsersForSpolightedView().size() > 0) {
                ZMLog.d(TAG, "checkAutoSpotlightHost() called, already have spotlight user");
                break;
            }
            // With exactly 3 counted users the spotlight proceeds, and with 2 it stops; the true
            // argument is passed as given.
            if (ConfInstMgr.getInstance().getBaseDefaultConfInst().getClientWithoutOnHoldUserCount(true) < 3) {
                ZMLog.d(TAG, "checkAutoSpotlightHost() called, in-meeting user count is smaller than 3");
                break;
            }
            // Manual mode is turned off first, then leadership mode is set to the host's node id.
            if (videoSessionMgr.isManualMode()) {
                videoSessionMgr.setManualMode(false, 1L);
            }
            videoSessionMgr.setLeadShipMode(true, MeetingUtils.getHostNodeId(0));
        } while (false);
    }

    public static void dismissDialog(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            return;
        }

        // Dismisses whichever instance was shown under TAG; a null manager or no such fragment
        // leaves nothing to do.
        ZMDialogFragment dialog = (ConfirmStartFocusModeDialog) fragmentManager.findFragmentByTag(TAG);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static void showDialog(FragmentManager fragmentManager) {
        if (!MeetingUtils.isShareFocusFeatureEnabled()) {
            return;
        }
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            ConfirmStartFocusModeDialog dlg = new ConfirmStartFocusModeDialog();
            // showNow commits at once, so a following findFragmentByTag(TAG) in dismissDialog can
            // see it.
            dlg.showNow(fragmentManager, TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            // Without an activity there is nothing to build against, so an empty dialog is
            // returned.
            return createEmptyDialog();
        }

        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(activity).setTitle(R.string.zm_alert_focus_mode_confirm_start_title_271449).setMessage(R.string.zm_alert_focus_mode_confirm_start_msg_271449).setPositiveButton(R.string.zm_btn_start, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The spotlight check runs before focus mode is switched on.
                checkAutoSpotlightHost();
                ConfInstMgr.getInstance().getDefaultConfInst().turnMeetingFocusModeOnOff(true);
            }
        }).setNegativeButton(R.string.zm_btn_cancel, null);

        return builder.create();
    }
}
