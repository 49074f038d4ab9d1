/*
 * Shows a non-cancelable alert asking a panelist to accept the join disclaimer of the current
 * webinar. Title and message come from string resources, the title filled with the meeting topic,
 * and each is replaced by the disclaimer's own title or description from the default conference
 * context when that text is non-empty. OK sends agreement to the default conference instance;
 * Leave sends refusal and may leave the call.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.CustomizeInfo;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;

import us.zoom.videomeetings.R;

public class JoinWebinarPanelistDialog extends ZMDialogFragment {
    /**
     * Fragment tag used both for the shouldShow check and for showNow.
     */
    private static final String TAG = "ZMJoinWebinearAsPanelistDialog";

    public JoinWebinarPanelistDialog() {
        // Non-cancelable so the alert closes only through one of its two buttons.
        setCancelable(false);
    }

    public static void show(FragmentManager fragmentManager) {
        ZMDialogFragment fragment = new JoinWebinarPanelistDialog();
        // The fragment is created first but shown only when shouldShow allows this tag; showNow
        // adds it synchronously.
        if (ZMDialogFragment.shouldShow(fragmentManager, TAG, null)) {
            fragment.showNow(fragmentManager, TAG);
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Activity activity = getActivity();
        if (activity == null) {
            // Without an activity there is nothing to build the alert on, so the dialog from
            // createEmptyDialog is returned instead.
            return createEmptyDialog();
        }

        String msgTitle = getResources().getString(R.string.zm_alert_remind_join_webinear_title_267230, MeetingUtils.getMeetingTopicDisplay());
        String msgDescription = getResources().getString(R.string.zm_alert_remind_join_webinear_content_2_408552);

        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (defaultConfContext != null) {
            IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
            if (context.getWebinarPanelistJoinDisclaimer() != null) {
                CustomizeInfo info = context.getWebinarPanelistJoinDisclaimer();
                // Each override is separate: a disclaimer with only a description keeps the
                // resource title and swaps just the message.
                if (info != null && !TextUtils.isEmpty(info.getTitle())) {
                    msgTitle = info.getTitle();
                }

                if (info != null && !TextUtils.isEmpty(info.getDescription())) {
                    msgDescription = info.getDescription();
                }
            }
        }


        return new CustomAlertDialog.Builder(activity)
                .setTitleText(msgTitle)
                .setMessage(msgDescription)
                .setCancelable(false)
                .setWindowFlag(false)
                .setPositiveButtonRes(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ConfInstMgr.getInstance().getDefaultConfInst().agreeJoinWebinarDisclaimer(true);
                    }
                })
                .setNegativeButtonRes(R.string.zm_btn_leave_conf, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Leave reports refusal first, then leaves the call only when the host
                        // activity implements ClosableMeetingActivity; otherwise the dialog just closes
                        // after the refusal is sent.
                        ConfInstMgr.getInstance().getDefaultConfInst().agreeJoinWebinarDisclaimer(false);
                        if (activity instanceof ClosableMeetingActivity) {
                            ConfInstMgr.getInstance().getDefaultConfInst().notifyConfLeaveReason(String.valueOf(1), true);
                            ZmMeetingHelper.leaveCall((ClosableMeetingActivity) activity);
                        }
                    }
                })
                .create();
    }
}
