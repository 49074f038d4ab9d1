package us.zoom.proguard;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.IntegrationActivity;
import com.belrozo.videobox.conference.viewmodel.livedata.LeaveLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;

import java.util.HashMap;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * Registers the picture-in-picture screen's conference and leave observers when attached.
 */
public class ZmConfStatePipUIProxy extends BaseActivityPresenter {

    private static final String TAG = "ZmConfStatePipUIProxy";

    /**
     * 会议内事件通知，事件捕捉
     */
    private void registerConfObservers(ZMActivity zmActivity) {
        HashMap<ZmConfLiveDataType, Observer> map = new HashMap<>();

        map.put(ZmConfLiveDataType.CONF_SILENT_MODE_CHANGED, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean turnOn) {
                // The model is looked up by ConfStateModel's class name but cast to
                // ConfStatePipModel, so the registered instance under that key must be a
                // ConfStatePipModel or the cast throws.
                ConfStatePipModel confModel = (ConfStatePipModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), ConfStateModel.class.getName());
                if (confModel != null) {
                    confModel.handleSilentModeChanged();
                }
            }
        });

        // Observers are bound with the activity as lifecycle owner, so they stop with it.
        LiveDataBinder.addConfLiveDataObservers(zmActivity, zmActivity, map);
    }

    @Override
    public void attach(ZMActivity zmActivity) {
        super.attach(zmActivity);
        registerConfObservers(zmActivity);
        registerLeaveObservers(zmActivity);
    }
    
    protected void registerLeaveObservers(ZMActivity zmActivity) {
        HashMap<LeaveLiveDataType, Observer> map = new HashMap<>();
        map.put(LeaveLiveDataType.LEAVE_CALL_WITH_INFO, new Observer<LeaveCallInfo>() {
            @Override
            public void onChanged(LeaveCallInfo leaveCallInfo) {
                handleLeaveCallEvent(leaveCallInfo);
            }
        });
        LiveDataBinder.addLeaveLiveDataObservers(zmActivity, zmActivity, map);
    }

    private void handleLeaveCallEvent(LeaveCallInfo leaveCallInfo) {
        FragmentActivity activity = getActivity();
        // Leave events are ignored unless the host is a ConfActivity2, since the MeetingHelper2
        // calls below need that type.
        if (!(activity instanceof ConfActivity2)) return;
        
        ConfActivity2 confActivity2 = (ConfActivity2)activity;
        // Integration notification runs before the end/leave/exit/close branch, at most one of end
        // or leave, so the integration hears of it before the meeting is torn down.
        if (leaveCallInfo.shouldNotifyIntegrationEnd()) {
            IntegrationActivity.notifyIntegrationEnd(activity, leaveCallInfo.getIntegrationData());
        } else if (leaveCallInfo.shouldNotifyIntegrationLeave()) {
            IntegrationActivity.notifyIntegrationLeave(activity, leaveCallInfo.getIntegrationData());
        }

        // The leave tip is dismissed before any meeting action, independent of which action
        // follows.
        if (leaveCallInfo.shouldDismissLeaveTip()) {
            LeaveMeetingTip.dismiss(activity.getSupportFragmentManager());
        }

        // The checks are exclusive and ordered: end wins over leave, leave over exit, exit over
        // close.
        if (leaveCallInfo.isEndMeeting()) {
            MeetingHelper2.endMeeting(confActivity2);
        } else if (leaveCallInfo.isLeaveMeeting()) {
            MeetingHelper2.leaveMeeting(confActivity2);
        } else if (leaveCallInfo.isExitMeeting()) {
            MeetingHelper2.exitMeeting(confActivity2);
        } else if (leaveCallInfo.isCloseMeeting()) {
            MeetingHelper2.closeMeeting(confActivity2);
        } else {
            // With no meeting action and no breakout leave info there is nothing left to do.
            if (leaveCallInfo.getBoLeaveInfo() == null) {
                return;
            }
            BoConfModel confModel = (BoConfModel) ConfViewModelMgr.getInstance().getViewModel(activity, BoConfModel.class.getName());
            if (confModel != null) {
                confModel.handleBoLeave(leaveCallInfo.getBoLeaveInfo());
            }
        }
    }
    
    @Override
    public String getScreenName() {
        return TAG;
    }
}
