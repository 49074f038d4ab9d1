/*
 * Fills the preparing panel when it is attached. It finds the connecting text and the leave button
 * in the container, relabels the button and shows the connecting message; onRefresh shows the
 * message again.
 */
package us.zoom.proguard;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * The panel while the meeting is being prepared (its information verified): it says that it
 * connects, and its leave button leaves the meeting.
 */
public class PreparingStateContainer extends ZmBaseContainer {
    private TextView connectingView;

    @Override
    public void attachToContainer(@NonNull ViewGroup container) {
        super.attachToContainer(container);
        connectingView = container.findViewById(R.id.txtConnecting);
        Button leave = container.findViewById(R.id.btnCancelLeaveMeeting);
        // A missing view is skipped, so a layout without the button still attaches.
        if (leave != null) {
            leave.setText(R.string.zm_bo_btn_leave_meeting);
            leave.setOnClickListener(v -> {
                ZMActivity activity = getActivity();
                // The click does nothing unless the hosting activity is a ClosableMeetingActivity,
                // which leaveCall requires.
                if (activity instanceof ClosableMeetingActivity) {
                    ZmMeetingHelper.leaveCall((ClosableMeetingActivity) activity);
                }
            });
        }
        refreshPanel();
    }

    @Override
    protected String getLogTag() {
        return "ZmPreparingStateContainer";
    }

    @Override
    public void onRefresh() {
        refreshPanel();
    }

    public void refreshPanel() {
        // connectingView stays null until attachToContainer finds it, so a refresh before that
        // does nothing.
        if (connectingView != null) {
            connectingView.setText(R.string.zm_msg_connecting);
        }
    }
}
