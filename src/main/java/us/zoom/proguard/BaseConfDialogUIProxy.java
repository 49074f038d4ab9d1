/*
 * Presenter attached to a meeting activity that turns conference events into scene, video and tip
 * updates. attach registers four groups of observers, keyed by command codes, live-data types or
 * UI command types, and hands each group to taskTracker with the activity. It also adds an
 * orientation listener that follows the activity's visibility. detach unregisters the status
 * listeners and empties the shared handler. Observers look up view models through ConfViewModelMgr
 * at event time and stop quietly when one is missing. Tip display is left to empty protected
 * hooks, so this class decides when a tip applies and subclasses decide how it looks.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.os.Handler;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ProductionStudioMgr;
import com.belrozo.videobox.confapp.TipMessageType;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.share.ZmShareMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.userhelper.ZmCmmUserMultiHelper;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;
import com.belrozo.videobox.conference.ui.ZmConfPipActivity;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmMainSceneUIInfo;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;

import java.util.HashMap;

import us.zoom.core.helper.ZMLog;
import us.zoom.internal.jni.helper.ZoomMeetingSDKVideoHelper;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class BaseConfDialogUIProxy extends BaseActivityPresenter {

    /**
     * The no-argument Handler binds to the looper of the thread that creates the presenter. It
     * carries the delayed scene check and the video auto-start work that detach later clears.
     */
    protected Handler handler = new Handler();
    
    /**
     * Each callback looks up the camera view model at call time instead of holding one. A missing
     * model, for example after the activity is gone, turns the event into a no-op.
     */
    private CommonStatusMgr.OrientationListener displayListener = new CommonStatusMgr.OrientationListener() {
        @Override
        public void onDisplayChanged() {
            CameraControlModel cameraControlModel = (CameraControlModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), CameraControlModel.class.getName());
            if (cameraControlModel != null) {
                cameraControlModel.refreshMyVideoRotation();
            }
        }

        @Override
        public void onOrientationChanged(int orientation) {
            CameraControlModel cameraControlModel = (CameraControlModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), CameraControlModel.class.getName());
            if (cameraControlModel != null) {
                cameraControlModel.onSensorRotationChanged(orientation);
            }
        }
    };

    /**
     * vidId selects which video session manager is asked. A missing activity or manager drops the
     * event without any report.
     */
    private void onVideoFocusModeChanged(int vidId) {
        ZMActivity r = getActivity();
        if (r == null) {
            return;
        }

        VideoSessionMgr vsMgr = ZmVideoMultiInstHelper.getVideoSessionMgr(vidId);
        if (vsMgr == null) {
            return;
        }
        // Entering focus mode shows the host/co-host tip only to host or co-host. Everyone else
        // gets the generic focus tip. Leaving focus mode hides that tip and makes an accessibility
        // announcement.
        boolean inFocusMode = vsMgr.isInVideoFocusMode();
        if (inFocusMode) {
            if (ConfHelper.isMyselfHostCoHostInstance()) {
                PollingMessageArgs params = new PollingMessageArgs.Builder(TipMessageType.TIP_FOCUS_MODE_ENABLED_FOR_HOST_COHOST.name())
                        .setMessage(r.getString(R.string.zm_tip_focus_mode_host_cohost_start_success_271449))
                        .build();
                // The host tip is built with a fixed message and shown through InviteTipDisplay
                // directly, not through the showTipMessage hook.
                InviteTipDisplay.show(r.getSupportFragmentManager(), params);
                
                // Only the host/co-host branch calls CameraIdHelper.update, with vidId and two
                // zeros.
                CameraIdHelper.update(vidId, 0, 0);
            } else {
                // The generic tip hook receives the constant 1 rather than the event's vidId.
                showFocusModeTip(r.getSupportFragmentManager(), 1);
            }
        } else {
            // Leaving focus mode does not check the role, so hiding the tip and the announcement
            // apply to every user.
            hideFocusModeTip(r.getSupportFragmentManager());
            
            announceAccessibility(r, R.string.zm_acc_focus_mode_stop_271149);
        }
    }

    private void onVideoMutedByHost(@NonNull ShareSourceInfo item) {
        ZMActivity r = getActivity();
        if (r == null) {
            // A missing activity is reported under this event's name instead of being ignored
            // silently.
            ErrorReporter.reportNullPointer("sinkUserVideoMutedByHost");
            return;
        }
        VideoConfPipModel videoModel = (VideoConfPipModel) ConfViewModelMgr.getInstance().getViewModel(r, VideoConfModel.class.getName());
        if (videoModel == null) {
            ErrorReporter.reportNullPointer("sinkUserVideoMutedByHost");
            return;
        }
        // The mute state is refreshed before the tip is chosen, so the UI shows video muted even
        // if the tip cannot be shown.
        videoModel.refreshVideoMuteState(true);
        
        String text = r.getString(R.string.zm_msg_video_muted_by_host);
        // The user is looked up in the instance named by the event, not the current instance. The
        // co-host wording is used only when that user exists and is a co-host; otherwise the host
        // wording stays.
        CmmUser user = ConfInstMgr.getInstance().getConfInst(item.getConfInstType()).getUserById(item.getUserId());
        if (user != null && user.isCoHost()) {
            text = r.getString(R.string.zm_msg_video_muted_by_cohost);
        }
        // The muted tip hides after 3000 ms.
        showTipMessage(r.getSupportFragmentManager(), TipMessageType.TIP_VIDEO_MUTED_BY_HOST.name(),
                null, text, 3000l);
    }

    /**
     * Returns without any tip while in GR. It also returns when data equals 4.
     */
    private void onLeadershipModeChanged(int data) {
        if (GRMgr.getInstance().isInGR()) {
            return;
        }

        if (data == 4) {
            return;
        }

        ZMActivity r = getActivity();
        if (r == null) {
            return;
        }

        // My user comes from the current instance settings. Without it, no tip is shown or hidden.
        CmmUser myselfUser = ZmCmmUserMultiHelper.getInstance().getCurrentInstUserSetting().getMyself();
        if (myselfUser == null) {
            return;
        }

        if (ZmVideoMultiInstHelper.isSpotlighted(myselfUser.getNodeId())) {
            ZMLog.i(getScreenName(), "onVideoLeaderShipModeOnOff myself is in spotlight");
            // The raw data value from the leadership event is passed through unchanged. Only
            // AudioStatusMgr interprets it.
            if (AudioStatusMgr.getInstance().isAudioUnMuted(data)) {
                // TipDefaults.DURATION decides how long this unmuted tip stays on screen.
                showTipMessage(r.getSupportFragmentManager(), TipMessageType.TIP_UNMUTED_FOR_LEADERSHIP_MODE_ON.name(),
                        null, r.getString(R.string.zm_msg_unmuted_for_leadership_on_98431), TipDefaults.DURATION);
            } else {
                // When the event leaves me muted, the tip is hidden and the subclass hook gets a
                // chance to react.
                hideLeadershipTip(r.getSupportFragmentManager());
                onLeadershipTipHook(r);
            }
        } else if (ZmVideoMultiInstHelper.isInSpotlightMode()) {
            ZMLog.i(getScreenName(), "onVideoLeaderShipModeOnOff other is in spotlight");
            // Both remaining branches call showTip with the unmuted tip type and then
            // hideLeadershipTip. Each hook's effect is defined by the subclass.
            showTip(r.getSupportFragmentManager(), TipMessageType.TIP_UNMUTED_FOR_LEADERSHIP_MODE_ON.name());
            hideLeadershipTip(r.getSupportFragmentManager());
        } else {
            showTip(r.getSupportFragmentManager(), TipMessageType.TIP_UNMUTED_FOR_LEADERSHIP_MODE_ON.name());
            hideLeadershipTip(r.getSupportFragmentManager());
            ZMLog.i(getScreenName(), "onVideoLeaderShipModeOnOff no one is in spotlight");
        }
    }

    /**
     * Nothing happens without a scene controller or a production studio object. When the current
     * producer is publishing, the scene switch happens before joining the producer audio channel.
     * When not publishing, the producer scene is left before leaving the channel.
     */
    private void updateProducerAudioChannel() {
        SceneConfModel confSceneController = 
            (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), SceneConfModel.class.getName());
        if (confSceneController == null) {
            return;
        }

        // The production studio object comes from the current conference instance, while the scene
        // controller belongs to this activity.
        ProductionStudioMgr psMgr = ConfInstMgr.getInstance().getCurrentConfInst().getPSObj();
        if (psMgr != null) {
            if (psMgr.isCurrentProducerPublishing()) {
                confSceneController.switchToScene(new ZmSceneUIInfo(2, new ZmMainSceneUIInfo<>(9, null)));
                
                psMgr.joinProducerAudioChannel();
            } else {
                confSceneController.switchToDefaultSceneAndRestore(false);

                psMgr.leaveProducerAudioChannel();
            }
        }
    }

    private void onShareFocusModeChanged() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        ZmCommonShareUtils.updateShareFocusMode(ConfInstTypeKt.getConfInstType());
        // The share focus mode is always updated. The tip is shown only to users who are neither
        // host nor co-host.
        if (!ConfHelper.isMyselfHostCoHostInstance()) {
            onShareFocusModeTip(activity.getSupportFragmentManager());
        }
    }

    private void onSharingAudioChanged() {
        ZMActivity r = getActivity();
        if (r == null) {
            return;
        }

        // The tip depends on whether the presenter is sharing audio now, not on the event's
        // Boolean value. Either tip hides after 3000 ms.
        if (ZmShareMultiInstHelper.getInstance().getSettingsByInstType().presenterIsSharingAudio(ZmCommonShareUtils.getPresenterUserId())) {
            showTipMessage(r.getSupportFragmentManager(), TipMessageType.TIP_MUTED_FOR_SHARING_AUDIO_STARTED.name(),
                    null, r.getString(R.string.zm_msg_muted_for_sharing_audio_started), 3000l);
        } else {
            showTipMessage(r.getSupportFragmentManager(), TipMessageType.TIP_UNMUTED_FOR_SHARING_AUDIO_STOPPED.name(),
                    null, r.getString(R.string.zm_msg_unmuted_for_sharing_audio_stopped), 3000l);
        }
    }

    private void showLeadershipModeStarted() {
        ZMActivity r = getActivity();
        if (r == null) {
            return;
        }

        // The name comes from the current instance's user for the leader node id. No tip is shown
        // if that user is missing.
        long idToMute = ZmVideoMultiInstHelper.getLeaderNodeId();
        CmmUser userToMute = ZmCmmUserMultiHelper.getInstance().getCurrentInstUserSetting().getUserById(idToMute);
        if (userToMute == null) {
            return;
        }

        String strNameToMute = userToMute.getScreenName();
        
        // A null screen name is passed through safeString before it is formatted into the message.
        String muteUserName = StringUtils.safeString(strNameToMute);
        String msg = r.getString(R.string.zm_msg_muted_for_leadership_mode_started, muteUserName);
        showTipMessage(r.getSupportFragmentManager(), TipMessageType.TIP_MUTED_FOR_LEADERSHIP_MODE_STARTED.name(),
                null, msg, TipDefaults.DURATION);
    }

    private void onLeadershipModeStatusChanged() {
        ZMActivity r = getActivity();
        if (r == null) {
            return;
        }

        // Spotlight mode decides between the started and stopped tips. The event's Boolean is
        // checked only for null.
        if (ZmVideoMultiInstHelper.isInSpotlightMode()) {
            // If the leader's user cannot be found, showLeadershipModeStarted returns and no tip
            // appears at all, not even the stopped one.
            showLeadershipModeStarted();
        } else {
            showTipMessage(r.getSupportFragmentManager(), TipMessageType.TIP_UNMUTED_FOR_LEADERSHIP_MODE_STOPPED.name(),
                    null, r.getString(R.string.zm_msg_unmuted_for_leadership_mode_stopped), TipDefaults.DURATION);
        }
    }

    /**
     * Receiving is possible while no reason disables it. The video is unmuted only when sending is not
     * disabled, unmuting is allowed and receiving is possible. It is muted only when sending is
     * disabled and receiving is not possible. In any other case the mute state is left as it is.
     */
    private void updateVideoPrivilege() {
        // Reason 0 matches only while no reason disables receiving video.
        boolean isReceiveVideo = MeetingUtils.isReceiveVideoDisabledFor(0);

        VideoConfPipModel videoConfPipModel =
                (VideoConfPipModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), VideoConfModel.class.getName());
        if (videoConfPipModel == null) {
            return;
        }

        // For example, reason 0 with unmute allowed and receiving possible unmutes the video. A
        // nonzero reason such as 3 with receiving not possible mutes it. Reason 3 with receiving
        // possible reaches neither branch and changes nothing.
        if (MeetingUtils.getDisableSendVideoReason() == 0 && ZoomMeetingSDKVideoHelper.getInstance().canUnmuteMyVideo() && isReceiveVideo) {
            videoConfPipModel.refreshVideoMuteState(false);
            return;
        }

        if (MeetingUtils.getDisableSendVideoReason() != 0 && !isReceiveVideo) {
            videoConfPipModel.refreshVideoMuteState(true);
        }
    }

    private void refreshVideoLayout() {
        // Asks the scene controller to re-apply the user video order. Without a controller,
        // nothing happens.
        SceneConfModel sceneCtrl = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), SceneConfModel.class.getName());
        if (sceneCtrl != null) {
            sceneCtrl.onUserVideoOrderChanged();
        }
    }

    @Override
    public void detach() {
        // Listeners are removed before the handler is cleared and before the base class detaches.
        // This keeps getActivity() available for the checks inside removeUIListeners2.
        removeUIListeners2();

        // This clears every pending runnable on the handler, including the delayed active-video
        // check and anything autoStartVideo queued on it. Neither can then run against a detached
        // activity. It runs after removeUIListeners2 and before super.detach, while getActivity()
        // can still be in use.
        handler.removeCallbacksAndMessages(null);

        super.detach();
    }

    /**
     * These hooks are empty here; subclasses provide the actual tips and announcements.
     */
    protected void onShareFocusModeTip(FragmentManager fragmentManager) {}
    protected void showFocusModeTip(FragmentManager fragmentManager, int vidId) {}
    protected void showTip(FragmentManager fragmentManager, @NonNull String tipType) {}
    protected void showTipMessage(@NonNull FragmentManager fragmentManager, @NonNull String tipType, String msgId, @NonNull String msg, long timeToHide) {}

    @Override
    public void attach(@NonNull ZMActivity activity) {
        // The base attach runs first so getActivity() returns this activity for every registration
        // below. addUIListeners reports and does nothing when it is null.
        super.attach(activity);
        
        // Runs before any observer is registered, so video status tracking starts before the first
        // command is handled.
        addUIListeners();

        // Each group below builds its own map and hands it to taskTracker together with the
        // activity. The registration order follows the call order here.
        registerConfListeners(activity);

        registerUserEventListeners(activity);

        registerHostListeners(activity);

        registerUICmdListeners(activity);

        // The display/orientation listener follows visibility rather than attach/detach. It is
        // added when the activity is shown and removed when it is hidden, so camera orientation
        // updates reach the view model only while visible.
        MeetingUiHelper.listenLiveDataLifecycle(activity, new LiveDataLifecycleListener() {
            @Override
            public void onInactive() {
                removeDisplayListener();
            }

            @Override
            public void onActive() {
                addDisplayListener();
            }
        });
    }

    /**
     * Empty here; onVideoFocusModeChanged calls it when focus mode ends.
     */
    protected void announceAccessibility(ZMActivity zmActivity, int messageId) {}
    protected void hideFocusModeTip(FragmentManager fragmentManager) {}

    /**
     * Each observer is keyed by a command code, and the helper binds them all to the activity's
     * lifecycle. Null payloads are reported under the command name and ignored. Several handlers
     * never read the value itself.
     */
    protected void registerUserEventListeners(ZMActivity activity) {
        SparseArray<androidx.lifecycle.Observer> subscriptions = new SparseArray<>();

        subscriptions.put(154, new androidx.lifecycle.Observer<Long>() {
            @Override
            public void onChanged(Long data) {
                // Unlike the handlers below, this one does not check for a null activity; a
                // missing scene controller just ends it.
                if (data == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_ATTENDEE_VIDEO_CONTROL_MODE_CHANGED");
                    return;
                }

                SceneConfModel sceneCtrl = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(
                    getActivity(), SceneConfModel.class.getName());
                if (sceneCtrl == null) {
                    return;
                }

                sceneCtrl.checkCurrentScene();
            }
        });

        // Keys 152 and 153 run the same scene check as 154, but they also require a live activity.
        subscriptions.put(152, new androidx.lifecycle.Observer<Long>() {
            @Override
            public void onChanged(Long data) {
                ZMActivity r = getActivity();
                if (data == null || r == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_ATTENDEE_VIDEO_LAYOUT_MODE_CHANGED");
                    return;
                }

                SceneConfModel sceneCtrl = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(
                    getActivity(), SceneConfModel.class.getName());
                if (sceneCtrl == null) {
                    return;
                }

                sceneCtrl.checkCurrentScene();
            }
        });

        // Keys 248 and 249 refresh the producer audio channel in the same way. Publishing state is
        // read at event time, and the Boolean is only checked for null.
        subscriptions.put(248, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean data) {
                ZMActivity r = getActivity();
                if (data == null || r == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_PS_CURRENT_PRODUCER_CHANGED");
                    return;
                }
                updateProducerAudioChannel();
            }
        });

        subscriptions.put(249, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean data) {
                ZMActivity r = getActivity();
                if (data == null || r == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_PS_CURRENT_PRODUCER_LIVING");
                    return;
                }
                updateProducerAudioChannel();
            }
        });

        subscriptions.put(153, new androidx.lifecycle.Observer<Long>() {
            @Override
            public void onChanged(Long data) {
                ZMActivity r = getActivity();
                if (data == null || r == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_ATTENDEE_VIDEO_LAYOUT_FLAG_CHANGED");
                    return;
                }

                SceneConfModel sceneCtrl = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(
                    getActivity(), SceneConfModel.class.getName());
                if (sceneCtrl == null) {
                    return;
                }

                sceneCtrl.checkCurrentScene();
            }
        });

        // A missing payload, activity or video model is reported under the same command name.
        subscriptions.put(7, new androidx.lifecycle.Observer<Long>() {
            @Override
            public void onChanged(Long data) {
                ZMActivity r = getActivity();
                if (data == null || r == null) {
                    ErrorReporter.reportNullPointer("CMD_VIDEO_AUTOSTART");
                    return;
                }

                VideoConfPipModel videoModel = (VideoConfPipModel) ConfViewModelMgr.getInstance().getViewModel(r, VideoConfModel.class.getName());
                if (videoModel == null) {
                    ErrorReporter.reportNullPointer("CMD_VIDEO_AUTOSTART");
                    return;
                }
                videoModel.autoStartVideo(handler);
            }
        });

        subscriptions.put(21, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isStarted) {
                if (isStarted == null) {
                    ErrorReporter.reportNullPointer("CMD_VIDEO_LEADERSHIPMODE_STATUS_CHANGED");
                    return;
                }

                onLeadershipModeStatusChanged();
            }
        });

        subscriptions.put(22, new androidx.lifecycle.Observer<Integer>() {
            @Override
            public void onChanged(Integer data) {
                if (data == null) {
                    ErrorReporter.reportNullPointer("CMD_VIDEO_LEADERSHIPMODE_ONOFF");
                    return;
                }

                // Leadership tips are handled first, and then the video order is refreshed on
                // every non-null event, including GR and the early-return cases.
                onLeadershipModeChanged(data);

                refreshVideoLayout();
            }
        });

        // The Boolean is not passed on. updateVideoPrivilege reads the current send and receive
        // state itself.
        subscriptions.put(179, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isOn) {
                if (isOn == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_SEND_VIDEO_PRIVILEGE_CHANGED");
                    return;
                }

                updateVideoPrivilege();
            }
        });

        // The receive privilege event only re-applies the scene layout and never touches the mute
        // state.
        subscriptions.put(180, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isReceive) {
                if (isReceive == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_RECV_VIDEO_PRIVILEGE_CHANGED");
                    return;
                }

                SceneConfModel fragment = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), SceneConfModel.class.getName());
                if (fragment != null) {
                    fragment.applySceneLayout();
                }
            }
        });

        subscriptions.put(181, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isReceive) {
                if (isReceive == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_SEND_RECV_VIDEO_PRIVILEGE_CHANGED");
                    return;
                }

                // This combined event updates the privilege state first and then notifies the
                // scene controller, doing the work of both single events.
                updateVideoPrivilege();

                SceneConfModel fragment = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), SceneConfModel.class.getName());
                if (fragment != null) {
                    fragment.applySceneLayout();
                }
            }
        });

        // Re-applies the video order through the same path the leadership on/off event uses.
        subscriptions.put(155, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isReceive) {
                if (isReceive == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_FOLLOW_HOST_VIDEO_ORDER");
                    return;
                }

                refreshVideoLayout();

            }
        });

        subscriptions.put(20, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isSharing) {
                if (isSharing == null) {
                    ErrorReporter.reportNullPointer("CMD_AUDIO_SHAREING_STATUS_CHANGED");
                    return;
                }

                onSharingAudioChanged();
            }
        });

        // The value is the video session id, passed on to pick the session manager.
        subscriptions.put(212, new androidx.lifecycle.Observer<Integer>() {
            @Override
            public void onChanged(Integer vidId) {
                if (vidId == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_VIDEO_FOCUS_MODE_CHANGED");
                    return;
                }

                onVideoFocusModeChanged(vidId);
            }
        });

        // Keys 224 and 225 share the share-focus path, and each value only has to be non-null.
        subscriptions.put(224, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isStarted) {
                if (isStarted == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_SHARE_FOCUS_MODE_CHANGED");
                    return;
                }
                
                onShareFocusModeChanged();
            }
        });

        subscriptions.put(225, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isChanged) {
                if (isChanged == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_SHARE_FOCUS_WHITELIST_CHANGED");
                    return;
                }
                
                onShareFocusModeChanged();
            }
        });

        // Whiteboard permission changes go to CloudDocUtil with the live activity and true.
        subscriptions.put(244, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isChanged) {
                ZMActivity activity = getActivity();
                if (isChanged == null || activity == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_SHARE_WHITEBOARD_PERMISSION_CHANGED");
                    return;
                }
                CloudDocUtil.onWhiteboardPermissionChanged(activity, true);
            }
        });

        // Key 7 here is registered through addConfCmdObservers. The key 7 in registerConfListeners
        // goes through addUserCmdObservers, so the two do not collide.
        taskTracker.addConfCmdObservers(activity, activity, subscriptions);
    }

    @Override
    protected String getScreenName() {
        // Used as the log tag in the leadership and listener-removal logs.
        return "ZmConfDialogUIProxy";
    }

    protected void hideLeadershipTip(FragmentManager fragmentManager) {}

    /**
     * Observers are keyed by live-data type. HOST_CHANGE acts only when the holder's flag is set.
     */
    protected void registerHostListeners(ZMActivity activity) {
        HashMap<ZmConfLiveDataType, androidx.lifecycle.Observer> subscriptions = new HashMap<>();

        // Every user UI event lets the scene controller run checkAndSwitchDefaultScene. The page
        // state itself is never read.
        subscriptions.put(ZmConfLiveDataType.ON_USER_UI_EVENTS, new androidx.lifecycle.Observer<ConfViewPageState>() {
            @Override
            public void onChanged(ConfViewPageState viewState) {
                SceneConfModel sceneCtrl = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), SceneConfModel.class.getName());
                if (sceneCtrl != null) {
                    sceneCtrl.checkAndSwitchDefaultScene();
                }
            }
        });

        subscriptions.put(ZmConfLiveDataType.HOST_CHANGE, new androidx.lifecycle.Observer<FlagHolder>() {
            @Override
            public void onChanged(FlagHolder holder) {
                if (holder == null) {
                    ErrorReporter.reportNullPointer("HOST_CHANGE");
                    return;
                }
                if (holder.isSet()) {
                    SceneConfModel sceneCtrl = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), SceneConfModel.class.getName());
                    if (sceneCtrl != null) {
                        sceneCtrl.updateHostLayoutMode();
                    }
                }
            }
        });

        taskTracker.addConfLiveDataObservers(activity, activity, subscriptions);
    }

    /**
     * Pairs with removeUIListeners2, which unregisters this app status listener only when neither
     * the conference activity nor the PiP activity remains.
     */
    protected void addUIListeners() {
        ZMActivity r = getActivity();
        if (r == null) {
            ErrorReporter.reportNullPointer("addUIListeners");
            return;
        }

        ZmVideoStatusMgr.getInstance().registerAppStatusListener();
    }

    protected void registerUICmdListeners(ZMActivity activity) {
        HashMap<ZmConfUICmdType, androidx.lifecycle.Observer> subscriptions = new HashMap<>();

        // A change of my audio source is forwarded to the scene controller as a network state
        // change, and the Boolean is not read.
        subscriptions.put(ZmConfUICmdType.MY_AUDIO_SOURCE_TYPE_CHANGED, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isChanged) {
                SceneConfModel sceneCtrl = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), SceneConfModel.class.getName());
                if (sceneCtrl != null) {
                    sceneCtrl.onNetworkStateChanged();
                }
            }
        });

        // This has the same effect as the conference command auto-start observer. Both pass the
        // presenter's handler, so detach() clears any work queued on it.
        subscriptions.put(ZmConfUICmdType.VIDEO_AUTOSTART, new androidx.lifecycle.Observer<Boolean>() {
            @Override
            public void onChanged(Boolean autoStart) {
                ZMActivity r = getActivity();
                if (autoStart == null || r == null) {
                    ErrorReporter.reportNullPointer("CMD_VIDEO_AUTOSTART");
                    return;
                }

                VideoConfPipModel videoModel = (VideoConfPipModel) ConfViewModelMgr.getInstance().getViewModel(r, VideoConfModel.class.getName());
                if (videoModel == null) {
                    ErrorReporter.reportNullPointer("CMD_VIDEO_AUTOSTART");
                    return;
                }
                videoModel.autoStartVideo(handler);
            }
        });

        taskTracker.addConfUICmdObservers(activity, activity, subscriptions);
    }

    /**
     * Host and co-host changes that concern myself re-evaluate share focus mode, because the tip
     * depends on being host or co-host.
     */
    protected void registerConfListeners(ZMActivity activity) {
        SparseArray<androidx.lifecycle.Observer> subscriptions = new SparseArray<>();

        // Key 1 re-evaluates share focus for any user's host change, while keys 50 and 51 act only
        // on events about myself.
        subscriptions.put(1, new androidx.lifecycle.Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo item) {
                if (item == null) {
                    ErrorReporter.reportNullPointer("CMD_HOST_CHANGED");
                    return;
                }
                onShareFocusModeChanged();
            }
        });

        subscriptions.put(51, new androidx.lifecycle.Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo item) {
                if (item == null) {
                    ErrorReporter.reportNullPointer("CMD_USER_REVOKECOHOST");
                    return;
                }
                // Only an event about myself changes which share focus tip applies.
                if (ConfHelper.isMyself(item)) {
                    onShareFocusModeChanged();
                }
            }
        });

        subscriptions.put(50, new androidx.lifecycle.Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo item) {
                if (item == null) {
                    ErrorReporter.reportNullPointer("CMD_USER_ASSIGNCOHOST");
                    return;
                }
                if (ConfHelper.isMyself(item)) {
                    onShareFocusModeChanged();
                }
            }
        });

        // The event payload is handed to onVideoMutedByHost, which uses its instance type and user
        // id for the co-host wording.
        subscriptions.put(25, new androidx.lifecycle.Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo item) {
                if (item == null) {
                    ErrorReporter.reportNullPointer("CMD_VIDEO_MUTEBYHOST");
                    return;
                }

                onVideoMutedByHost(item);
            }
        });

        subscriptions.put(19, new androidx.lifecycle.Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo binder) {
                if (binder == null) {
                    ErrorReporter.reportNullPointer("CMD_TALKING_VIDEO");
                    return;
                }
                VideoConfPipModel videoConfPipModel = (VideoConfPipModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), VideoConfModel.class.getName());
                if (videoConfPipModel != null) {
                    videoConfPipModel.onActiveVideoChanged(binder);
                }
            }
        });

        subscriptions.put(7, new androidx.lifecycle.Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo binder) {
                if (binder == null) {
                    ErrorReporter.reportNullPointer("CMD_ACTIVE_VIDEO_FOR_DECK");
                    return;
                }

                VideoConfPipModel videoConfPipModel = (VideoConfPipModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), VideoConfModel.class.getName());
                // onActiveVideoForDeck returns false when the video model did not take the event.
                // Only then is a delayed scene check queued, so a handled event never schedules
                // one.
                if (videoConfPipModel != null && !videoConfPipModel.sinkUserActiveVideoForDeck(binder)) {
                    // Not handled by the video model: check the scene again after a second.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            SceneConfModel controller = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(
                                    getActivity(), SceneConfModel.class.getName());
                            if (controller != null) {
                                // This runs a second after the event, so it reads the scene state
                                // as it is then. The captured activity decides whether the PiP
                                // variant of the active-video check is used.
                                boolean has = controller.getSceneManager().isShowingActiveVideo(activity instanceof ZmConfPipActivity);
                                if (!has) {
                                    controller.switchToDefaultMainScene(false);
                                }
                            }
                        }
                    }, 1000);
                }
            }
        });

        // Active video events go straight to the model, without the delayed scene check that key 7
        // can queue.
        subscriptions.put(11, new androidx.lifecycle.Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(ShareSourceInfo binder) {
                if (binder == null) {
                    ErrorReporter.reportNullPointer("CMD_ACTIVE_VIDEO");
                    return;
                }
                
                VideoConfPipModel videoConfPipModel = (VideoConfPipModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), VideoConfModel.class.getName());
                if (videoConfPipModel != null) {
                    videoConfPipModel.onUserActiveVideo(binder);
                }
            }
        });

        taskTracker.addUserCmdObservers(activity, activity, subscriptions);
    }

    protected void onLeadershipTipHook(ZMActivity r) {}

    protected void addDisplayListener() {
        ZMActivity r = getActivity();
        SceneConfModel sceneCtrl = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(r, SceneConfModel.class.getName());
        if (sceneCtrl != null) {
            // The scene controller is resumed each time the activity becomes visible, before
            // orientation updates start.
            sceneCtrl.onResume();
        }
        // The listener is added after the scene controller is told it is visible. A repeated
        // onShown adds the same displayListener instance again, and whether that duplicates
        // depends on CommonStatusMgr.
        CommonStatusMgr.getInstance().startOrientationListening(displayListener);
    }

    protected void removeDisplayListener() {
        // The same listener instance is passed as in addDisplayListener, so the manager can match
        // the one it holds.
        CommonStatusMgr.getInstance().stopOrientationListening(displayListener);
    }

    /**
     * Without an activity nothing is removed, not even the shared video status listener.
     */
    protected void removeUIListeners2() {
        ZMActivity r = getActivity();
        if (r == null) {
            ErrorReporter.reportNullPointer("removeUIListeners");
            return;
        }
        
        // Common and audio status are reset and unbound only while the main conference instance is
        // connected. Otherwise these managers are left untouched.
        if (ConfInstMgr.getInstance().getDefaultConfInst().isConfConnected()) {
            CommonStatusMgr.getInstance().stopWifiSignalPolling();
            
            CommonStatusMgr.getInstance().stopNetworkStateListening(r);

            AudioStatusMgr.getInstance().unbindActivity(r);
        }

        // Video status listeners stay registered while the paired conference or PiP activity is still alive.
        Class<?> zmMainActivityClass;
        // Each of the PiP and conference activities looks for the other. A PiP activity looks for
        // the conference activity class, and any other activity looks for the PiP class.
        if (r instanceof ZmConfPipActivity) {
            zmMainActivityClass = MeetingCommonUtils.getConfActivityClass();
        } else {
            zmMainActivityClass = ZmConfPipActivity.class;
        }
        // For example, detaching the PiP activity while the conference activity still exists
        // leaves the video listener registered. Detaching it after the conference activity is gone
        // unregisters it.
        Activity activity1 = ActivityLifecycleMgr.getInstance().findActivityByClassName(zmMainActivityClass.getName());
        ZMLog.d(getScreenName(), ActivityStringUtil.concatWithActivity("removeUIListeners() called activity 1", activity1));
        // Video status listeners are shared between the two activities. They are unregistered only
        // when no paired activity is found, so detaching one side does not cut off the other.
        if (activity1 == null) {
            ZmVideoStatusMgr.getInstance().unregisterAppStatusListener();
        }
    }
}
