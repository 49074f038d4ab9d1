/*
 * Switches a present-to-room screen between a waiting view and a sharing view. On attach it finds
 * both containers and their buttons, routes their clicks here, picks the first visible container
 * from PresentConfModel's share state, applies the current padding and registers two live-data
 * observers. UI-change events show and focus containers. Entering silent view resets the share
 * status to 0 and shows the waiting view, while onRefresh sets status 1 when the model's status
 * info is enabled. Both the close and the stop-share buttons stop presenting to the room. uninit
 * drops every view reference, so the handlers check the init flag and null views first.
 */
package us.zoom.proguard;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.belrozo.videobox.conference.model.data.ZmConfViewMode;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;

import java.util.HashMap;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class PresentRoomStateContainer extends ZmBaseContainer
        implements View.OnClickListener {

    private ViewGroup waitingContainer;
    private ViewGroup sharingContainer;
    private View closeButton;
    private View stopShareButton;


    /**
     * Each branch makes one container visible and the other gone; when neither show flag is set,
     * visibility is left as it was. The focus flags are checked on their own, and the waiting view
     * wins if both are set.
     */
    private void onPresentRoomUiChanged(PresentRoomUiState uiInfo) {
        if (!mIsInit || sharingContainer == null || waitingContainer == null) {
            return;
        }
        if (uiInfo.isShowSharingView()) {
            sharingContainer.setVisibility(View.VISIBLE);
            waitingContainer.setVisibility(View.GONE);
        } else if (uiInfo.isShowWaitingView()) {
            waitingContainer.setVisibility(View.VISIBLE);
            sharingContainer.setVisibility(View.GONE);
        }
        if (uiInfo.isFocusWaitingView()) {
            AccessibilityUtils.sendFocusEvent(waitingContainer);
        } else if (uiInfo.isFocusSharingView()) {
            AccessibilityUtils.sendFocusEvent(sharingContainer);
        }
    }

    /**
     * The share status is reset to 0 before the view check, so the model is updated even when the
     * views are already released.
     */
    private void showWaitingView() {
        ZMLog.d(getLogTag(), "finishShare");
        PresentConfModel model = getPresentConfModel();
        if (model != null) {
            model.setShareStatus(0);
        }
        if (!mIsInit || sharingContainer == null || waitingContainer == null) {
            return;
        }
        waitingContainer.setVisibility(View.VISIBLE);
        sharingContainer.setVisibility(View.GONE);
    }

    /**
     * Returns null when there is no activity or no main conference view model; only the second
     * case is reported.
     */
    private PresentConfModel getPresentConfModel() {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return null;
        }
        ZmBaseConfViewModel mConfMainViewModel = ConfViewModelMgr.getInstance().getViewModel(activity);
        if (mConfMainViewModel == null) {
            ErrorReporter.reportNullPointer("getPresentConfModel mConfMainViewModel is null");
            return null;
        }
        PresentConfModel mPresentHostAndSelfComposeVideoModel =
                (PresentConfModel) mConfMainViewModel.getConfModel(PresentConfModel.class.getName());
        return mPresentHostAndSelfComposeVideoModel;
    }

    @Override
    public void attachToContainer(ViewGroup parent) {
        super.attachToContainer(parent);
        waitingContainer = parent.findViewById(R.id.waitingView);
        closeButton = waitingContainer.findViewById(R.id.btnClose);
        // Clicks on the containers themselves also reach onClick, but their ids match neither
        // button there, so nothing happens.
        waitingContainer.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        sharingContainer = parent.findViewById(R.id.frSharingView);
        stopShareButton = sharingContainer.findViewById(R.id.btnStopShare);
        sharingContainer.setOnClickListener(this);
        stopShareButton.setOnClickListener(this);

        // Without a model the method returns here, so padding is not applied and no observers are
        // registered.
        PresentConfModel model = getPresentConfModel();
        if (model == null) {
            return;
        }
        if (model.isInShare()) {
            sharingContainer.setVisibility(View.VISIBLE);
            waitingContainer.setVisibility(View.GONE);
        } else {
            sharingContainer.setVisibility(View.GONE);
            waitingContainer.setVisibility(View.VISIBLE);
        }

        // Replays any padding already known, because onPaddingChanged may have run before the
        // close button existed.
        PaddingInfo paddingInfo = getPaddingInfo();
        if (paddingInfo != null) {
            onPaddingChanged(paddingInfo);
        }
        HashMap<ZmConfLiveDataType, Observer> liveDatas = new HashMap<>();
        liveDatas.put(ZmConfLiveDataType.PRESENT_ROOM_UICHANGED, new Observer<PresentRoomUiState>() {
            @Override
            public void onChanged(PresentRoomUiState presentRoomUiState) {
                onPresentRoomUiChanged(presentRoomUiState);
            }
        });
        liveDatas.put(ZmConfLiveDataType.ON_CONF_VIEW_MODE_CHANGED, new Observer<ZmConfViewMode>() {

            @Override
            public void onChanged(ZmConfViewMode mode) {
                // Only SILENT_VIEW reacts; every other mode change is ignored.
                if (mode == ZmConfViewMode.SILENT_VIEW) {
                    showWaitingView();
                }
            }
        });
        // The activity is passed for both leading arguments; the map supplies one observer per
        // live-data type.
        mPrimaryState.addConfLiveDatas(
                getActivity(),
                getActivity(),
                liveDatas
        );
    }

    @Override
    public void onPaddingChanged(PaddingInfo pi) {
        // Padding goes to the close button only; the stop-share button keeps its own.
        super.onPaddingChanged(pi);
        if (!mIsInit) {
            return;
        }
        if (closeButton != null) {
            closeButton.setPadding(pi.getLeft(), pi.getTop(), pi.getRight(), pi.getBottom());
        }
    }

    @Override
    protected String getLogTag() {
        return "ZmPresentRoomStateContainer";
    }

    @Override
    public void uninit() {
        // A second uninit only logs, so the base teardown is not repeated.
        if (!mIsInit) {
            ZMLog.e(getLogTag(), "uninit again");
            return;
        }
        super.uninit();
        waitingContainer = null;
        sharingContainer = null;
        closeButton = null;
        stopShareButton = null;
    }

    @Override
    public void onRefresh() {
        PresentConfModel model = getPresentConfModel();
        if (model == null) {
            return;
        }
        // Status 1 is set only when enabled; this method never sets it back to 0.
        if (model.buildStatusInfo().isEnabled()) {
            model.setShareStatus(1);
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both buttons stop presenting in the same way, with false as the argument.
        if (id == R.id.btnClose || id == R.id.btnStopShare) {
            ZMLog.d(getLogTag(), "stop share");
            MeetingCommonUtils.stopPresentToRoom(false);
        }
    }
}
