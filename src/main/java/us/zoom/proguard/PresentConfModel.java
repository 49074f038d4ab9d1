/*
 * Tracks the present-to-room share state as one of three int constants. State changes become
 * PresentRoomUiState flags posted on the conference PRESENT_ROOM_UICHANGED live data. Flags come
 * from setShareStatus and from a listener that onCreated registers on the meeting service and
 * clear removes. buildStatusInfo reads the same state to decide whether to report enabled.
 */
package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.model.data.ShareOptionType;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.ptapp.IPresentToRoomStatusListener;

import us.zoom.core.helper.ZMLog;
import us.zoom.module.api.meeting.IZmMeetingService;

public class PresentConfModel extends BaseConfUiController {

    public static final int STATE_STOPPED = 0;
    public static final int STATE_SHARING = 1;
    public static final int STATE_PAUSED = 2;

    /**
     * Starts stopped. setShareStatus stores any int, but only the three constants produce a UI
     * update or satisfy the is* checks.
     */
    private int shareStatus = STATE_STOPPED;

    /**
     * Held in a field so clear removes the same instance that onCreated added.
     */
    private IPresentToRoomStatusListener presentToRoomListener = new IPresentToRoomStatusListener() {
        @Override
        public void presentToRoomStatusUpdate(int status) {
            PresentRoomUiState uiState;
            // Status 20 marks both the share view and the toolbar as changed, status 21 only the
            // share view. Any other code posts nothing.
            switch (status) {
                case 20:
                    uiState = new PresentRoomUiState();
                    uiState.setShareViewChanged(true);
                    uiState.setToolbarChanged(true);
                    updateRoomUiState(uiState);
                    break;
                case 21:
                    uiState = new PresentRoomUiState();
                    uiState.setShareViewChanged(true);
                    updateRoomUiState(uiState);
                    break;
            }

        }
    };

    private void updateRoomUiState(@NonNull PresentRoomUiState uiState) {
        ZmMutableLiveData data = getConfLiveData(
                ZmConfLiveDataType.PRESENT_ROOM_UICHANGED);
        if (data != null) {
            data.setValue(uiState);
        }
    }


    @Override
    protected String getLogTag() {
        return "ZmPresentConfModel";
    }

    public PresentConfModel(ZmBaseConfViewModel viewModel2) {
        super(viewModel2);
    }

    @Override
    public void onCreated() {
        super.onCreated();
        IZmMeetingService meetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (null != meetingService) {
            meetingService.addPresentToRoomStatusListener(presentToRoomListener);
        }

    }

    @Override
    public void clear() {
        IZmMeetingService meetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (null != meetingService) {
            meetingService.removePresentToRoomStatusListener(presentToRoomListener);
        }
        super.clear();
    }

    public void setShareStatus(int status) {
        ZMLog.d(getLogTag(), "setShareStatus status=" + status);
        this.shareStatus = status;
        boolean needUpdate = false;
        PresentRoomUiState uiState = new PresentRoomUiState();
        // Sharing first selects screen share on the view model, then flags the share view and
        // toolbar. With no view model, the selection is skipped and reported, but the UI update is
        // still posted.
        if (shareStatus == STATE_SHARING) {
            if (viewModel2 != null) {
                ZmCommonShareUtils.selectShareType(viewModel2, ShareOptionType.SHARE_SCREEN.ordinal());
            } else {
                ErrorReporter.reportNullPointer("setShareStatus");
            }
            needUpdate = true;
            uiState.setShareViewChanged(true);
            uiState.setToolbarChanged(true);
        } else if (shareStatus == STATE_PAUSED) {
            needUpdate = true;
            uiState.setPausedStateChanged(true);
            uiState.setPausedViewChanged(true);
        } else if (shareStatus == STATE_STOPPED) {
            needUpdate = true;
            uiState.setToolbarChanged(true);
        }
        // needUpdate stays false only for a status outside the three constants.
        if (needUpdate) {
            updateRoomUiState(uiState);
        }
    }

    public EnabledState buildStatusInfo() {
        EnabledState outData = new EnabledState();

        int confStatus = ConfInstMgr.getInstance().getDefaultConfInst().getConfStatus();
        // Enabled is set only when the conference status is 13 or 15, this model is stopped, and
        // no share sender is visible. For example, status 13 while sharing returns outData
        // unchanged.
        if (!((confStatus == 13 || confStatus == 15) && isStopped())
                || ZmCommonShareUtils.isVisibleShareSender()) {
            return outData;
        }
        outData.setEnabled(true);
        return outData;
    }

    public boolean isStopped() {
        return shareStatus == STATE_STOPPED;
    }

    public boolean isPaused() {
        return shareStatus == STATE_PAUSED;
    }

    public boolean isInShare() {
        return shareStatus == STATE_SHARING;
    }

}
