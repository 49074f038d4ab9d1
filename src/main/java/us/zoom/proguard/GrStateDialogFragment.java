/*
 * Shows a dialog about entering or leaving GR, built from GRMgr's state at the moment the dialog
 * is created. onCreateDialog reads whether the user is in GR and whether joining or leaving via
 * the entrance is allowed. It then shows either a barred message with OK and message-host buttons,
 * or a confirmation whose positive button calls joinGR or leaveGR. It records which of the two
 * forms it showed in expectedGrState. dismissIfGrStateChanged, called from outside after a state
 * change, re-reads the same flags and closes the dialog once the shown form no longer matches.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;

import us.zoom.core.helper.ZMLog;
import us.zoom.videomeetings.R;

public class GrStateDialogFragment extends ZMDialogFragment {
    /**
     * True when the barred form was shown and false when the join or leave confirmation was shown;
     * it is set only in onCreateDialog, so it keeps its false default until the dialog is built.
     */
    private boolean expectedGrState = false;

    /**
     * Returns true when the permission that matters now equals expectedGrState, meaning it has
     * flipped since the dialog was built. Example: the barred leave text was shown
     * (expectedGrState true) and leaving is now allowed (canLeave true), so true == true and the
     * dialog should close. The in-GR check is re-read, so the permission compared follows the
     * current GR state.
     */
    private boolean shouldDismissForGrState() {
        boolean isInGR = GRMgr.getInstance().isInGR();
        boolean canJoin = false;
        boolean canLeave = false;
        // Without a current user both permissions stay false, so the state counts as barred.
        if (CurrentUserHelper.getCurrentUser() != null) {
            canJoin = GRMgr.getInstance().canIJoinViaEntrance();
            canLeave = GRMgr.getInstance().canILeaveViaEntrance();
        }
        if (isInGR) {
            return this.expectedGrState == canLeave;
        }
        return this.expectedGrState == canJoin;
    }

    public void dismissIfGrStateChanged() {
        if (shouldDismissForGrState()) {
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        Context activity = getActivity();
        // With no activity there is no context for strings or the builder, so an empty dialog is
        // returned and expectedGrState is left unchanged.
        if (activity == null) {
            return createEmptyDialog();
        }
        final boolean isInGR = GRMgr.getInstance().isInGR();
        boolean canJoin;
        boolean canLeave;
        if (CurrentUserHelper.getCurrentUser() != null) {
            canJoin = GRMgr.getInstance().canIJoinViaEntrance();
            canLeave = GRMgr.getInstance().canILeaveViaEntrance();
        } else {
            canLeave = false;
            canJoin = false;
        }
        // Read once here and captured by both message-host listeners.
        final long chatTargetId = MeetingUtils.getHostNodeId(1);
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(activity);
        builder.setWindowFlag(true);
        if (isInGR) {
            this.expectedGrState = !canLeave;
            if (!canLeave) {
                builder.setTitleText((CharSequence) activity.getString(R.string.zm_gr_leave_gr_barred_txt_267913));
                builder.setPositiveButtonRes(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        GrStateDialogFragment.this.dismiss();
                    }
                });
                builder.setNegativeButtonRes(R.string.zm_gr_message_host_267913, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        MeetingUtils.openChatInMeeting(GrStateDialogFragment.this.getActivity(), 0, chatTargetId);
                        GrStateDialogFragment.this.dismiss();
                    }
                });
            } else {
                String string = activity.getString(AudioStatusMgr.getInstance().isAudioUnMuted(4) ? R.string.zm_msg_audio_be_unmuted_267913 : R.string.zm_msg_audio_be_muted_267913);
                String string2 = activity.getString(ConfDataHelper.getInstance().isMyVideoStarted() ? R.string.zm_msg_video_be_shown_267913 : R.string.zm_msg_video_not_be_shown_267913);
                String string3 = activity.getString(R.string.zm_gr_leave_gr_txt_267913, new Object[]{string, string2});
                String string4 = activity.getString(R.string.zm_gr_leave_gr_no_audio_txt_267913, new Object[]{string2});
                // When isNotTelephonyAudio is false the title mentions only the video state;
                // otherwise it mentions both audio and video.
                builder.setTitleText(!AudioPolicyHelper.isNotTelephonyAudio() ? (CharSequence) string4 : (CharSequence) string3);
                builder.setPositiveButtonRes(R.string.zm_gr_menu_enter_mainstage_267913, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        GRMgr.getInstance().leaveGR();
                    }
                });
            }
        } else {
            this.expectedGrState = !canJoin;
            if (!canJoin) {
                builder.setTitleText((CharSequence) activity.getString(R.string.zm_gr_enter_gr_barred_txt_267913));
                builder.setPositiveButtonRes(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        GrStateDialogFragment.this.dismiss();
                    }
                });
                builder.setNegativeButtonRes(R.string.zm_gr_message_host_267913, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        MeetingUtils.openChatInMeeting(GrStateDialogFragment.this.getActivity(), 0, chatTargetId);
                        GrStateDialogFragment.this.dismiss();
                    }
                });
            } else {
                builder.setTitle(R.string.zm_gr_enter_gr_txt_267913);
                builder.setPositiveButtonRes(R.string.zm_gr_menu_enter_backstage_267913, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        GRMgr.getInstance().joinGR();
                    }
                });
            }
        }
        return builder.create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ZMLog.i("ZMDialogFragment", "onDestroyView");
    }
}
