/*
 * Drives the call-connecting screen of a meeting. attachToContainer binds the views and registers
 * observers on the primary state, and onRefresh copies the CallingModel's CallConnectInfo into
 * those views. The CallingModel is looked up each time through the activity's conference view
 * model rather than being held. The end-call button either ends or leaves the meeting, depending
 * on whether this user is the original host. uninit detaches the model's contacts listener and
 * nulls the views, which is why every view use checks for null.
 */
package us.zoom.proguard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.view.AvatarView;

import java.util.HashMap;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class CallingStateContainer extends ZmBaseContainer implements View.OnClickListener {

    private static final String TAG = "ZmCallingStateContainer";

    private View callingStateView;
    private Button endCallButton;
    private TextView screenNameView;

    private TextView callingMessageView;
    private AvatarView avatarView;


    /**
     * Returns null when the activity or its conference view model is missing, reporting the latter
     * case, so callers must handle null.
     */
    private CallingModel getCallingModel() {
        ZMActivity zMActivity = getActivity();
        if (zMActivity == null) {
            return null;
        } else {
            ZmBaseConfViewModel confMainViewModel = ConfViewModelMgr.getInstance().getViewModel(zMActivity);
            if (confMainViewModel == null) {
                ErrorReporter.reportNullPointer("getCallingModel confMainViewModel is null");
                return null;
            } else {
                return (CallingModel)confMainViewModel.getConfModel(
                        CallingModel.class.getName());
            }
        }
    }

    /**
     * Asks AudioStatusMgr to refresh the loud speaker state for the current activity. It does
     * nothing without an activity.
     */
    private void switchSpeaker() {
        ZMActivity zMActivity = getActivity();
        if (zMActivity != null) {
            AudioStatusMgr.getInstance().refreshLoudSpeakerStatus(zMActivity);
        }
    }

    /**
     * Does nothing without a default conference context or when the activity is not an
     * ClosableMeetingActivity.
     */
    private void endCall() {

        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return;
        }
        ZMActivity zMActivity = getActivity();
        // instanceof is false for a null activity, so this check also covers a missing activity.
        if (!(zMActivity instanceof ClosableMeetingActivity)) {
            return;
        }
        // The original host ends the call for everyone, others only leave it
        if (confContext.getOrginalHost()) {
            ZmMeetingHelper.endCall((ClosableMeetingActivity) zMActivity);
        } else {
            ZmMeetingHelper.leaveCall((ClosableMeetingActivity) zMActivity);
        }
    }

    @Override
    public void attachToContainer(ViewGroup viewGroup) {
        super.attachToContainer(viewGroup);
        ZMLog.i(TAG, "init");

        callingStateView = viewGroup.findViewById(R.id.confStateCallConnecting);
        endCallButton = viewGroup.findViewById(R.id.btnEndCall);
        screenNameView = viewGroup.findViewById(R.id.txtScreenName);
        callingMessageView = viewGroup.findViewById(R.id.txtMsgCalling);
        avatarView = viewGroup.findViewById(R.id.avatarView);
        // Only the end-call button is wired to this click listener here.
        endCallButton.setOnClickListener(this);
        ZMActivity zMActivity = getActivity();
        HashMap<ZmConfLiveDataType, Observer> liveDataTypeObserverMap = new HashMap<>();
        liveDataTypeObserverMap.put(ZmConfLiveDataType.SHOW_AVATAR_IN_CALL_CONNECTING, new Observer<String>() {

            @Override
            public void onChanged(String currentAvatarUserPath) {
                // Null or empty paths are ignored, leaving the avatar already shown in place.
                if (!StringUtils.isEmptyOrNull(currentAvatarUserPath) && avatarView != null) {
                     avatarView.show(new AvatarView.AvatarParams(0, true).setPath(currentAvatarUserPath));
                }
            }
        });
        mPrimaryState.addConfLiveDatas(zMActivity, zMActivity, liveDataTypeObserverMap);
        HashMap<ZmConfUICmdType, Observer> cmdTypeObserverMap = new HashMap<>();
        cmdTypeObserverMap.put(
                ZmConfUICmdType.MY_AUDIO_SOURCE_TYPE_CHANGED,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean b) {
                        // Any change to the local audio source type redraws the whole screen. The
                        // Boolean value itself is not read.
                        onRefresh();
                    }
                });
        mPrimaryState.addConfUICmdLiveDatas(zMActivity, zMActivity, cmdTypeObserverMap);
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    public void uninit() {
        // Checking mIsInit before super.uninit() makes a second uninit a logged no-op.
        if (!mIsInit) {
            ZMLog.e(getLogTag(), "uninit again");
            return;
        }
        super.uninit();
        ZMActivity currentActivity = getActivity();
        if (currentActivity != null) {
            ZmBaseConfViewModel confMainViewModel =
                    ConfViewModelMgr.getInstance().getViewModel(currentActivity);
            if (confMainViewModel == null) {
                ErrorReporter.reportNullPointer("uninit confMainViewModel is null");
                // These early returns skip nulling the view fields, so the views stay referenced
                // when the model cannot be found.
                return;
            }
            CallingModel callingModel =
                    (CallingModel)confMainViewModel.getConfModel(
                            CallingModel.class.getName());
            if (callingModel == null) {
                ErrorReporter.reportNullPointer("uninit");
                return;
            } else {
                callingModel.removeContactsListener();
            }
        }
        // Reached when there is no activity or after the contacts listener was removed. Later
        // onRefresh calls then skip every view update.
        callingStateView = null;
        endCallButton = null;
        screenNameView = null;
        callingMessageView = null;
        avatarView = null;
    }

    @Override
    public void onRefresh() {
        CallingModel callingModel = getCallingModel();
        ZMLog.i(TAG, "updateContent callingModel=" + callingModel);
        if (callingModel == null) {
            ErrorReporter.reportNullPointer("updateContent");
            return;
        }
        // With no connect info, the views keep whatever they showed before.
        CallConnectInfo uiCallConnectInfo = callingModel.getUICallConnectInfo();
        if (uiCallConnectInfo == null) {
            ZMLog.e(TAG, "updateContent uiCallConnectInfo is null");
            return;
        }
        ZMLog.e(
                TAG, "updateContent uiCallConnectInfo =%s", uiCallConnectInfo.toString());
        // A drawable id of -1 is skipped, keeping the existing background.
        if (uiCallConnectInfo.getBgDrawableId() != -1 && callingStateView != null) {
            callingStateView.setBackgroundResource(uiCallConnectInfo.getBgDrawableId());
        }
        if (screenNameView != null) {
            screenNameView.setText(uiCallConnectInfo.getScreenName());
        }
        if (avatarView != null) {
            avatarView.setVisibility(uiCallConnectInfo.isShowAvatar() ? View.VISIBLE : View.GONE);
            // The avatar path is applied even when isShowAvatar() has set the view to GONE.
            avatarView.show(new AvatarView.AvatarParams(0, true).setPath(uiCallConnectInfo.getAvatarPath()));
        }

        if(callingMessageView != null && uiCallConnectInfo.getCallingMessageId() != -1) {
            // Passing an int to setText treats it as a string resource id. As with the background,
            // -1 is skipped.
            callingMessageView.setText(uiCallConnectInfo.getCallingMessageId());
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Dispatch is by view id. Ids other than these two are ignored.
        if (id == R.id.btnEndCall) {
            endCall();
        } else if (id == R.id.btnSpeaker) {
            switchSpeaker();
        }


    }
}
