/*
 * Shows a yes/no confirmation and, on yes, leaves the current call and then joins a scheduled
 * meeting. newInstance stores the ScheduledMeetingItem in the fragment arguments, and
 * joinScheduledMeeting reads it back when the positive button is clicked. After the current call
 * is forced to leave, it polls on the activity's decor view every 100 ms and starts the join only
 * once no call is reported active.
 */
package us.zoom.proguard;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ptapp.ZmPTApp;
import com.belrozo.videobox.ptapp.ZmZRMgr;
import com.belrozo.videobox.view.ScheduledMeetingItem;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * 加入会议确认弹窗
 */
public class JoinScheduledMeetingDialog extends ZMDialogFragment {

    private static final String ARG_SCHEDULED_MEETING_ITEM = "ScheduledMeetingItem";

    public JoinScheduledMeetingDialog() {
        setCancelable(true);
    }

    public static JoinScheduledMeetingDialog newInstance(@NonNull ScheduledMeetingItem item) {
        JoinScheduledMeetingDialog fragment = new JoinScheduledMeetingDialog();
        Bundle bundle = new Bundle();
        // The item travels through the arguments bundle, so it must be Serializable, and it is
        // restored from there if the fragment is recreated.
        bundle.putSerializable(ARG_SCHEDULED_MEETING_ITEM, item);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new CustomAlertDialog.Builder(getActivity())
                .setTitleRes(R.string.zm_alert_switch_call_direct_share_97592)
                .setCancelable(true)
                .setNegativeButtonRes(
                        R.string.zm_btn_no,
                        new DialogInterface.OnClickListener() {
                            // Choosing No starts nothing: no call is left and nothing is joined.
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // ignore
                            }
                        })
                .setPositiveButtonRes(
                        R.string.zm_btn_yes,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                joinScheduledMeeting();
                            }
                        })
                .create();
    }

    private void joinScheduledMeeting() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }

        ScheduledMeetingItem item = (ScheduledMeetingItem) arguments.getSerializable(ARG_SCHEDULED_MEETING_ITEM);
        if (item == null) {
            return;
        }

        long meetingNo = item.getMeetingNo();
        String id = item.getId();
        // Returns only when both identifiers are missing, since one is enough; for example,
        // meetingNo 0 with a non-empty id still proceeds.
        if (meetingNo == 0L && StringUtils.isEmptyOrNull(id)) {
            return;
        }

        // The current call is left before the activity checks below, so it ends even when the join
        // cannot be started.
        ZmPTApp.getInstance().getConfApp().forceSyncLeaveCurrentCall();
        BusinessModuleManager.getInstance().getPtApp().dispatchIdleMessage();

        if (getActivity() == null) {
            return;
        }

        if (!(getActivity() instanceof ZMActivity)) {
            // A host that is not a ZMActivity is reported instead of cast, because joinFromRoom is
            // given a ZMActivity.
            ErrorReporter
                    .reportRuntimeException(
                            new ClassCastException(StringBuilderHelper.createStringBuilder("ZMDialogFragment-> onClickYes: ")
                                    .append(getActivity())
                                    .toString())
                    );
            return;
        }

        ZMActivity activity = (ZMActivity) getActivity();

        // The runnable reposts itself for as long as a call is reported active. For example, if
        // the call ends 250 ms after this point, the checks at about 100 and 200 ms repost and the
        // check at about 300 ms joins.
        Runnable r = new Runnable() {
            @Override
            public void run() {
                // While the current call is still active, check again after a short delay,
                // then join once it has ended
                if (CallStateUtil.hasActiveCall2()) {
                    activity.getWindow().getDecorView().postDelayed(this, 100);
                } else {
                    ZmZRMgr.getInstance().joinFromRoom(activity, item);
                }
            }
        };
        activity.getWindow().getDecorView().postDelayed(r, 100);
    }
}
