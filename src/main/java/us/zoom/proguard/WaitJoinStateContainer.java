/*
 * Fills the waiting-to-join screen and handles its leave and login buttons. attachToContainer
 * first sets up the base container and the leave container, then caches child views and fills them
 * once. onRefresh repeats that fill through updateMeetingInfo, which reads a WaitJoinInfo built by
 * the conference state model. uninit deactivates the leave container before the base teardown, and
 * onPaddingChanged pads the top bar while the container is initialized.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.belrozo.videobox.conference.ui.container.leave.ZmLeaveContainer;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.view.panel.LeaveMeetingType;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class WaitJoinStateContainer extends LeaveAwareFragment implements View.OnClickListener {
    private Button leaveButton = null;
    private TextView centerText = null;
    private TextView meetingIdText = null;
    private TextView dateText = null;
    private TextView timeText = null;
    private View schedulerPanel = null;
    private Button loginButton = null;
    private View dateRow = null;
    private View rowTime;
    private View topBar;
    private TextView waitingText = null;

    /**
     * Reads the view model for this activity, takes the conference state model from it and copies
     * the topic, ID, date, time, waiting text and scheduler panel state into the cached views.
     * Requires attachToContainer to have run so the view fields are set.
     */
    private void updateMeetingInfo(ZMActivity activity) {
        ZmBaseConfViewModel viewModel = ConfViewModelMgr.getInstance().getViewModel(activity);
        if (viewModel == null) {
            ErrorReporter.reportNullPointer("updateData mConfMainViewModel is null");
            return;
        }
        // The model is fetched under ConfStateModel's class name and used only if it is a
        // ConfStateModel. Anything else is reported and the refresh stops.
        ConfStatePipModel redundantConfStateModel =
                (ConfStatePipModel) viewModel.getConfModel(ConfStateModel.class.getName());
        ConfStateModel confStateModel = redundantConfStateModel instanceof ConfStateModel
                ? (ConfStateModel) redundantConfStateModel : null;
        if (confStateModel == null) {
            ErrorReporter.reportNullPointer("updateData confStateModel=" + redundantConfStateModel);
            return;
        }
        WaitJoinInfo data = confStateModel.buildWaitJoinInfo();

        centerText.setText(data.getTopic());
        meetingIdText.setText(data.getMeetingId());

        // With no date shown, the date row is hidden. The time row then shows the recurring-time
        // label if time is still wanted, otherwise it is hidden too.
        if (!data.isShowPanelDate()) {
            dateRow.setVisibility(View.GONE);
            if (data.isShowPanelTime()) {
                timeText.setText(R.string.zm_lbl_time_recurring);
            } else {
                if(rowTime != null) {
                    rowTime.setVisibility(View.GONE);
                }
            }
        } else {
            // The start time is multiplied by the long literal 1000L, so the product stays in long
            // arithmetic; a start of 1,500 becomes 1,500,000 before formatting.
            dateText.setText(TimeFormatUtils
                    .formatDateSelective(activity, data.getStartTime() * 1000L, false));
            timeText.setText(TimeFormatUtils
                    .formatTimeOnlyShort(activity, data.getStartTime() * 1000L));
        }
        // -1 marks that there is no waiting message resource, and the existing text is kept in
        // that case.
        if (data.getTxtWaitingMessageId() != -1) {
            waitingText.setText(data.getTxtWaitingMessageId());
        }
        // The scheduler panel is only ever hidden here, never made visible again by a later
        // refresh.
        if (!data.isShowPanelForScheduler()) {
            schedulerPanel.setVisibility(View.GONE);
        }
    }

    /**
     * The login request is sent before the activity check, so it goes out even if the activity is
     * already gone; finishing then closes the screen.
     */
    private void startLoginAndExit() {
        ConfInstMgr.getInstance().getDefaultConfInst().notifyPTStartLogin("Login to start meeting");
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        activity.finish();
    }

    @Override
    public void attachToContainer(ViewGroup container) {
        // Base attach must come first: it stores the container and activity reference that
        // getActivity and mIsInit depend on.
        super.attachToContainer(container);
        // The leave container is bound to the tip layer for waiting on the host, with high
        // priority, and made active until uninit.
        leaveContainer.attach(container, LeaveMeetingType.NORMAL_MEETING_LEAVE, ZmLeaveContainer.Priority.HIGH, getLogTag(), R.id.tipLayerForWaitingHost);
        leaveContainer.setActive(true);
        this.leaveButton = container.findViewById(R.id.btnLeave);
        this.centerText = container.findViewById(R.id.center);
        this.meetingIdText = container.findViewById(R.id.txtMeetingId);
        this.dateText = container.findViewById(R.id.txtDate);
        this.timeText = container.findViewById(R.id.txtTime);
        this.loginButton = container.findViewById(R.id.btnLogin);
        this.schedulerPanel = container.findViewById(R.id.panelForScheduler);
        this.dateRow = container.findViewById(R.id.tableRowDate);
        this.rowTime = container.findViewById(R.id.tableRowTime);
        this.topBar = container.findViewById(R.id.topbar);
        this.waitingText = container.findViewById(R.id.txtWaiting);

        leaveButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);

        // The views are wired even without an activity, but the content is filled only when one is
        // still reachable.
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        updateMeetingInfo(activity);
    }

    @Override
    protected String getLogTag() {
        return "ZmWaitJoinStateContainer";
    }

    @Override
    public void uninit() {
        // uninit can run twice, for example from the base detach listener and an explicit call.
        // The second call only logs.
        if (!mIsInit) {
            ZMLog.e(getLogTag(), "uninit again");
            return;
        }
        // Deactivates the leave container while state is still intact; super.uninit then clears
        // the activity reference and resets mIsInit.
        leaveContainer.setActive(false);
        super.uninit();
    }

    @Override
    public void onRefresh() {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        updateMeetingInfo(activity);
    }

    @Override
    public void onClick(View v) {
        // The buttons are told apart by identity against the cached fields, since this one
        // listener serves both.
        if (v == leaveButton) {
            leaveContainer.onLeaveClicked();
        } else if (v == loginButton) {
            startLoginAndExit();
        }
    }

    @Override
    public void onPaddingChanged(PaddingInfo paddingInfo) {
        super.onPaddingChanged(paddingInfo);
        // Padding is applied only after init and only when the top bar exists. The padding from
        // paddingInfo replaces the top bar's whole padding on every change.
        if (!mIsInit) {
            return;
        }
        if(topBar == null) {
            return;
        }
        topBar.setPadding(paddingInfo.getLeft(), paddingInfo.getTop(), paddingInfo.getRight(), paddingInfo.getBottom());
    }
}
