/*
 * Shows a dialog for an incoming meeting invitation, dismisses it for a given meeting number, and
 * handles acceptance. show serializes the invitation into the fragment arguments and tags the
 * fragment with this class's name, which is the tag dismissForMeeting looks up. On accept, the
 * host must be a conference activity; the code either hands off to the leave flow or accepts the
 * invitation and then leaves the current call.
 */
package us.zoom.proguard;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.IntegrationActivity;
import com.belrozo.videobox.ptapp.PTAppProtos;
import com.belrozo.videobox.conference.ui.ZmBaseConfActivity;

import us.zoom.uicommon.activity.ZMActivity;

public class InvitationDialog extends InvitationDialogFragment {
    public static void dismissForMeeting(@NonNull ZMActivity zMActivity, long meetingNumber) {
        FragmentManager fm = zMActivity.getSupportFragmentManager();
        if (fm == null) return;

        InvitationDialog dialog = (InvitationDialog) fm.findFragmentByTag(InvitationDialog.class.getName());
        if (dialog == null) return;

        // Dismisses only when the shown dialog's invitation matches meetingNumber, so a dialog for
        // a different meeting stays up.
        if (dialog.invitationItem != null) {
            if (dialog.invitationItem.getMeetingNumber() == meetingNumber) {
                dialog.dismiss();
            }
        }
    }

    public static void show(@NonNull ZMActivity zMActivity, PTAppProtos.InvitationItem invitationItem) {
        try {
            final Bundle bundle = new Bundle();
            // The invitation is stored as its serialized byte array under the "invitation" key.
            bundle.putSerializable("invitation", invitationItem.toByteArray());

            InvitationDialog dialog = new InvitationDialog();
            dialog.setArguments(bundle);
            dialog.show(zMActivity.getSupportFragmentManager(), InvitationDialog.class.getName());
        } catch (Exception e) {
        }
    }

    @Override
    protected void onAccept(PTAppProtos.InvitationItem invitationItem) {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof ZmBaseConfActivity)) {
            return;
        }

        // When leaving requires assigning a host first, acceptance is routed through
        // LeaveConfModel instead of leaving at once.
        if (LeaveMeetingUtils.isLeaveAssignHostRequired()) {
            LeaveConfModel leaveConfModel = (LeaveConfModel)ConfViewModelMgr.getInstance().getViewModel(activity, LeaveConfModel.class.getName());
            if (leaveConfModel == null) {
                ErrorReporter.reportNullPointer("acceptNewIncomingCall");
                return;
            }
            leaveConfModel.showLeaveForIncomingCall(invitationItem);
        } else {
            IntegrationActivity.acceptInvitation(activity, invitationItem);
            ZmMeetingHelper.leaveCall((ZmBaseConfActivity) activity);
        }
    }
}
