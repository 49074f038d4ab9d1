/*
 * Drives a leave panel with two buttons: one joins through GRMgr and one leaves the meeting.
 * attachToContainer finds the panel and both buttons in the given container, routes their clicks
 * here and runs onRefresh. onRefresh shows the backstage button only when GRMgr reports that
 * joining via the entrance is allowed. Each click on either button also sets the leave-tip-dismiss
 * live data to true whenever the view model provides it.
 */
package us.zoom.proguard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.LeaveLiveDataType;
import com.belrozo.videobox.view.panel.LeaveBtnAction;

import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class GRLeaveContainerFragment extends BaseViewHolderFragment implements View.OnClickListener {
    @Nullable
    private Button leaveButton;

    @Nullable
    private Button backStageButton;


    @Override
    public void attachToContainer(@Nullable ViewGroup containerView) {
        super.attachToContainer(containerView);
        // Must run before any click or refresh, since onRefresh and onClick read the button fields
        // assigned here.
        this.view = containerView.findViewById(R.id.leaveGrContainer);
        this.leaveButton = (Button) containerView.findViewById(R.id.btnGRLeaveMeeting);
        this.backStageButton = (Button) containerView.findViewById(R.id.btnBackStage);
        this.backStageButton.setOnClickListener(this);
        this.leaveButton.setOnClickListener(this);
        onRefresh();
    }


    @Override
    protected String getLogTag() {
        return "ZmGRLeaveContainer";
    }

    @Override
    public void onRefresh() {
        this.backStageButton.setVisibility(GRMgr.getInstance().canIJoinViaEntrance() ? View.VISIBLE : View.GONE);
    }


    @Override
    public void onClick(@Nullable View view) {
        LeaveConfModel mLeaveConfModel;
        if (view == this.backStageButton) {
            GRMgr.getInstance().joinGR();
        } else if (view == this.leaveButton && (mLeaveConfModel = getSessionController()) != null) {
            mLeaveConfModel.leaveWithAction(LeaveBtnAction.NORMAL_LEAVE_MEETING_BTN);
        }
        // Runs for either button, so the leave tip is dismissed whichever action was taken.
        ZMActivity mZMActivity = getActivity();
        if (mZMActivity != null) {
            ZmBaseConfViewModel viewModel = ConfViewModelMgr.getInstance().getViewModel(mZMActivity);
            ZmMutableLiveData<Boolean> needShowLeaveTip = null;
            if (viewModel != null) {
                needShowLeaveTip = viewModel.getLiveDataCenter().getLeaveLiveData(LeaveLiveDataType.LEAVE_TIP_DISMISS);
            }
            if (needShowLeaveTip != null) {
                needShowLeaveTip.setValue(true);
            }
        }
    }
}
