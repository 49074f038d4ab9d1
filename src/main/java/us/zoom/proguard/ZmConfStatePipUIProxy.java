/*
 * Presenter that, once attached, subscribes its activity to two conference event streams and
 * reacts to them. A silent-mode change is forwarded to a view model looked up in ConfViewModelMgr
 * for the current activity. A leave-call event first settles any pending incoming invitation and
 * leave tip, then runs at most one meeting action or passes a leave-button action to BoConfModel.
 * Both observer maps are registered through taskTracker during attach, passing the activity twice,
 * so events are handled only after attach has run.
 */
package us.zoom.proguard;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.IntegrationActivity;
import com.belrozo.videobox.conference.viewmodel.livedata.LeaveLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;

import java.util.HashMap;

import us.zoom.uicommon.activity.ZMActivity;

public class ZmConfStatePipUIProxy extends BaseActivityPresenter {

    private static final String TAG = "ZmConfStatePipUIProxy";

    /**
     * 会议内事件通知，事件捕捉
     */
    private void registerConfObservers(ZMActivity zmActivity) {
        // One observer per live-data type; putting a second observer under the same key would
        // replace the first.
        HashMap<ZmConfLiveDataType, Observer> map = new HashMap<>();

        map.put(ZmConfLiveDataType.CONF_SILENT_MODE_CHANGED, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean turnOn) {
                // The lookup can yield null when no model is held for this activity, and then the
                // change is dropped.
                ConfStatePipModel confModel = (ConfStatePipModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), ConfStateModel.class.getName());
                if (confModel != null) {
                    confModel.handleSilentModeChanged();
                }
            }
        });

        taskTracker.addConfLiveDataObservers(zmActivity, zmActivity, map);
    }

    @Override
    public void attach(ZMActivity zmActivity) {
        super.attach(zmActivity);
        // Conference observers are registered before leave observers, both after the base attach.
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
        taskTracker.addLeaveLiveDatas(zmActivity, zmActivity, map);
    }

    private void handleLeaveCallEvent(LeaveCallInfo leaveCallInfo) {
        FragmentActivity activity = getActivity();
        // Leave events are ignored unless the host is a ConfActivity, since the ZmMeetingHelper
        // calls below need that type.
        if (!(activity instanceof ConfActivity)) return;
        
        ConfActivity confActivity2 = (ConfActivity)activity;
        // The new call's invitation is accepted or declined before the end/leave/exit/close branch,
        // at most one of the two, so the integration hears of it before the meeting is torn down.
        if (leaveCallInfo.isAcceptNewIncomingCall()) {
            IntegrationActivity.acceptInvitation(activity, leaveCallInfo.getInvitationItem());
        } else if (leaveCallInfo.isDeclineNewIncomingCall()) {
            IntegrationActivity.onInvitationCanceled(activity, leaveCallInfo.getInvitationItem());
        }

        // Tip dismissal is independent of the invitation and meeting branches and can run
        // alongside any of them.
        if (leaveCallInfo.isDissmissLeaveTip()) {
            LeaveMeetingTip.dismiss(activity.getSupportFragmentManager());
        }

        // Checks run in priority order: with both isEndCall and isLeaveCall true, only endCall
        // runs.
        if (leaveCallInfo.isEndCall()) {
            ZmMeetingHelper.endCall(confActivity2);
        } else if (leaveCallInfo.isLeaveCallWithNotify()) {
            ZmMeetingHelper.leaveMeetingWithStatus(confActivity2);
        } else if (leaveCallInfo.isLeaveCall()) {
            ZmMeetingHelper.leaveCall(confActivity2);
        } else if (leaveCallInfo.isLeaveTipVisible()) {
            // Ending a webinar for its attendees keeps me in the meeting: no meeting action.
            return;
        } else {
            // With no leave-button action there is nothing left to do.
            if (leaveCallInfo.getLeaveBtnAction() == null) {
                return;
            }
            BoConfModel confModel = (BoConfModel) ConfViewModelMgr.getInstance().getViewModel(activity, BoConfModel.class.getName());
            if (confModel != null) {
                confModel.handleLeaveAction(leaveCallInfo.getLeaveBtnAction());
            }
        }
    }
    
    @Override
    public String getScreenName() {
        // The log tag doubles as the screen name.
        return TAG;
    }
}
