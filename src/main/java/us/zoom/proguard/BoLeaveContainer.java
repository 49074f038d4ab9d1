package us.zoom.proguard;

import android.view.View;
import android.view.ViewGroup;

import com.belrozo.videobox.view.panel.LeaveBtnAction;

import us.zoom.videomeetings.R;

/**
 * Holder for the leave buttons shown in a breakout room: back to the main session, leave the
 * meeting, and, for the host, end the meeting.
 */
public class BoLeaveContainer extends BaseViewHolderFragment implements View.OnClickListener {
    private View leaveBoButton;
    private View leaveMeetingButton;
    private View endMeetingButton;

    @Override
    public void attachToContainer(ViewGroup containerView) {
        super.attachToContainer(containerView);
        this.view = containerView.findViewById(R.id.leaveBoContainer);
        this.leaveBoButton = containerView.findViewById(R.id.btnLeaveBO);
        this.leaveMeetingButton = containerView.findViewById(R.id.btnLeaveMeeting);
        this.endMeetingButton = containerView.findViewById(R.id.btnEndMeeting);
        // A button missing from the layout is skipped, so the buttons that are present still get
        // the listener.
        for (View button : new View[]{leaveBoButton, leaveMeetingButton, endMeetingButton}) {
            if (button != null) {
                button.setOnClickListener(this);
            }
        }
        // Refreshing here makes the end button's visibility match the current host state instead
        // of the layout's default.
        onRefresh();
    }

    @Override
    protected String getLogTag() {
        return "ZmBoLeaveContainer";
    }

    @Override
    public void onRefresh() {
        if (endMeetingButton != null) {
            endMeetingButton.setVisibility(ConfHelper.isMySelfDisplayAsHost2() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        LeaveConfModel leaveConfModel = getSessionController();
        // Without a controller the click does nothing.
        if (leaveConfModel == null) {
            return;
        }
        // Views are compared by identity, and a view that is not one of the three buttons gets no
        // action.
        if (view == leaveBoButton) {
            leaveConfModel.leaveWithAction(LeaveBtnAction.BO_LEAVE_BO_BTN);
        } else if (view == leaveMeetingButton) {
            leaveConfModel.leaveWithAction(LeaveBtnAction.BO_LEAVE_MEETING_BTN);
        } else if (view == endMeetingButton) {
            leaveConfModel.leaveWithAction(LeaveBtnAction.BO_END_MEETING_BTN);
        }
    }
}
