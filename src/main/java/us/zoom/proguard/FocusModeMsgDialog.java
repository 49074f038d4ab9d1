/*
 * Dialog fragment that shows a one-button alert about share focus mode. show stores the requested
 * mode in DialogParams under the "dialog_fragment_parameters" argument key and adds the fragment
 * under TAG. onCreateDialog reads that key back and maps the mode to a message string, and dismiss
 * finds the fragment through the same TAG. Changing either the tag or the key on one side breaks
 * dismissal or leaves an empty dialog.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.meeting.share.ZmShareMultiInstHelper;
import com.belrozo.videobox.conference.ui.ZmConfPipActivity;

import us.zoom.videomeetings.R;

public class FocusModeMsgDialog extends ZMDialogFragment {

    private static final String TAG = "FocusModeMsgDialog";

    public static final int MODE_STARTED = 1;
    public static final int MODE_SHARE_SETTING = 2;
    public static final int MODE_MY_SHARE_VISIBLE = 3;
    public static final int MODE_ENDING = 4;

    /**
     * Picks one of four messages from two flags: whether the local user is host or co-host, and
     * whether the active share instance's focus mode equals 2. For example, a non-host with mode 2
     * gets the nonhost_all string.
     */
    private int getFocusModeMessageResId() {
        boolean isHost = ConfHelper.isMyselfHostCoHostInstance();
        int shareMode = ZmShareMultiInstHelper.getInstance().getSettingsByInstType().getShareFocusMode(ZmCommonShareUtils.getActiveShareConfInstType());
        boolean isFocusModeAll = shareMode == 2;
        if (isHost) {
            if (isFocusModeAll) {
                return R.string.zm_alert_focus_mode_click_icon_msg_host_all_303038;
            } else {
                return R.string.zm_alert_focus_mode_click_icon_msg_host_host_303038;
            }
        } else {
            if (isFocusModeAll) {
                return R.string.zm_alert_focus_mode_click_icon_msg_nonhost_all_303038;
            } else {
                return R.string.zm_alert_focus_mode_click_icon_msg_nonhost_host_303038;
            }
        }
    }

    public static void dismiss(FragmentManager fragmentManager) {
        // A null manager, or no fragment found under TAG, makes this a no-op.
        if (fragmentManager == null) {
            return;
        }
        FocusModeMsgDialog dialog = (FocusModeMsgDialog) fragmentManager.findFragmentByTag(TAG);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static void show(FragmentManager fragmentManager, int mode) {
        // While the feature is disabled, no fragment is created at all.
        if (!MeetingUtils.isShareFocusFeatureEnabled()) {
            return;
        }
        DialogParams dialogParams = new DialogParams(mode);

        // shouldShow decides from the manager, tag and params whether a new instance is added.
        // showNow commits the transaction immediately rather than scheduling it.
        if (shouldShow(fragmentManager, TAG, dialogParams)){
            Bundle args = new Bundle();
            args.putParcelable("dialog_fragment_parameters", dialogParams);
            FocusModeMsgDialog dialog = new FocusModeMsgDialog();
            dialog.setArguments(args);
            dialog.showNow(fragmentManager, TAG);
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Missing arguments, missing params, no activity or a ZmConfPipActivity host each produce
        // an empty dialog instead of the alert.
        if (args == null) {
            return createEmptyDialog();
        }
        DialogParams sinkAttendeeAskMeetingPwdDialogParams = (DialogParams) args.getParcelable("dialog_fragment_parameters");
        if (sinkAttendeeAskMeetingPwdDialogParams == null) {
            return createEmptyDialog();
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return createEmptyDialog();
        }
        if (activity instanceof ZmConfPipActivity) {
            return createEmptyDialog();
        }
        // This default also covers any mode value outside 1 to 4, so an unknown mode shows the
        // started message.
        int msgResId = R.string.zm_alert_focus_mode_started_msg_271149;
        switch (sinkAttendeeAskMeetingPwdDialogParams.intValue) {
            case MODE_STARTED:
                msgResId = R.string.zm_alert_focus_mode_started_msg_271149;
                break;
            case MODE_MY_SHARE_VISIBLE:
                msgResId = R.string.zm_alert_focus_mode_my_share_can_be_seen_by_hosts_msg_271149;
                break;
            case MODE_SHARE_SETTING:
                msgResId = getFocusModeMessageResId();
                break;
            case MODE_ENDING:
                msgResId = R.string.zm_tip_focus_mode_is_ending_293661;
                break;
        }

        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(activity)
                .setMessageRes(msgResId)
                .setPositiveButtonRes(R.string.zm_btn_got_it, null);
        return builder.create();
    }
}
