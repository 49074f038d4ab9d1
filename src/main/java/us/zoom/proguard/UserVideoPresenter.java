/*
 * Keeps one single-user render view and its rendering unit in step with conference events.
 * observeData wires four groups of LiveData observers through liveDataHelper: conference live
 * data, UI commands, user commands keyed by int, and conference commands keyed by int. It also
 * registers videoFocusListener, which pauseRunning and release remove again. Each observer reports
 * and drops a null payload, except one that throws, and otherwise calls a dispatch or on* method.
 * Those methods forward to getRenderingUnit() only when it is non-null or of the required type.
 * Batches of more than 100 user ids take a call without the id list instead of matching users one
 * by one.
 */
package us.zoom.proguard;

import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.meeting.scene.uservideo.ZmUserVideoRenderUnit;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.view.video.ZmBaseThumbnailRenderView;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import us.zoom.common.meeting.render.views.ZmSingleUserSubscribingView;
import us.zoom.core.helper.ZMLog;

public class UserVideoPresenter<T extends ZmSingleUserSubscribingView> extends AbstractSingleRenderPresenter<T> implements UserVideoEventSink, ViewCallback {

    /**
     * Ignores the focused flag and always re-sends the whitelist change to the rendering unit. It
     * is attached between observeData and pauseRunning or release.
     */
    private NewMeetingUiController.StateListener videoFocusListener = new NewMeetingUiController.StateListener() {
        @Override
        public void onStateChanged(boolean focused) {
            onVideoFocusModeWhitelistChanged();
        }
    };

    public UserVideoPresenter(String tag) {
        super(tag);
    }

    /**
     * Notifies the rendering unit of an audio change only when the unit shows the given local
     * user. The unit's id is first replaced by a node id when the unit's conference instance knows
     * that user; otherwise the raw id is kept. An id of 0 never matches. isSameUser compares the
     * two users across both instance types.
     */
    private void updateUserAudioStatus(int confInstType, long curMeInUserNodeId) {
        IConfStatus confStatus = ConfInstMgr.getInstance().getConfStatus(confInstType);
        if (confStatus == null) {
            ZMLog.e(getTag(), "updateUserAudioStatus: cannot get confStatus.");
            return;
        }
        ConfRenderUnit unit = getRenderingUnit();
        if (unit instanceof ZmUserVideoRenderUnit) {
            ZmUserVideoRenderUnit videoRenderUnit = (ZmUserVideoRenderUnit) unit;
            long userNodeId = videoRenderUnit.getUserId();
            CmmUser user = ConfInstMgr.getInstance().getConfInst(videoRenderUnit.getConfInstType()).getUserById(userNodeId);
            if (user != null) {
                userNodeId = user.getNodeId();
            }
            if (userNodeId != 0L && confStatus.isSameUser(confInstType, curMeInUserNodeId, videoRenderUnit.getConfInstType(), userNodeId)) {
                videoRenderUnit.onAudioStatusChanged();
            }
        }
    }

    private void observeVideoCommands(@NonNull androidx.fragment.app.FragmentActivity activity,
                                      @NonNull androidx.lifecycle.LifecycleOwner owner) {
        // Keys are int command ids. Each observer reports a null payload and returns; otherwise it
        // calls its handler.
        SparseArray<Observer> commands = new SparseArray<>();
        commands.put(213, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean param) {
                if (param == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_VIDEO_FOCUS_WHITELIST_CHANGED");
                    return;
                }
                onVideoFocusModeWhitelistChanged();
            }
        });

        commands.put(193, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean param) {
                if (param == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_WATERMARK_STATUS_CHANGED");
                    return;
                }
                dispatchWatermarkStatus();
            }
        });

        liveDataHelper.addConfCmdLiveDatas(activity, owner, commands);
    }

    private void observeLiveData(@NonNull androidx.fragment.app.FragmentActivity activity,
                                 @NonNull androidx.lifecycle.LifecycleOwner owner) {
        // Keyed by live data type. Apart from the null check, the payloads serve only as triggers,
        // except the camera-switch flag, which is passed on.
        HashMap<ZmConfLiveDataType, Observer> liveDataMap = new HashMap<>();
        liveDataMap.put(ZmConfLiveDataType.UPDATE_ACTIVE_SCENE_AVATAR, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean param) {
                if (param == null) {
                    ErrorReporter.reportNullPointer("UPDATE_ACTIVE_SCENE_AVATAR");
                    return;
                }
                dispatchAvatarPermission();
            }
        });

        liveDataMap.put(ZmConfLiveDataType.ON_NETWORK_RESTRICTION_MODE_CHANGED, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean param) {
                if (param == null) {
                    ErrorReporter.reportNullPointer("ON_NETWORK_RESTRICTION_MODE_CHANGED");
                    return;
                }
                dispatchNetworkRestriction();
            }
        });

        liveDataMap.put(ZmConfLiveDataType.IN_SCENE_BEFORE_SWITCH_CAMERA, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean param) {
                if (param == null) {
                    ErrorReporter.reportNullPointer("IN_SCENE_BEFORE_SWITCH_CAMERA");
                    return;
                }
                // The Boolean unboxes to isBefore: true calls the before-switch hook and false
                // calls the after-switch hook.
                dispatchSwitchCamera(param);
            }
        });

        liveDataMap.put(ZmConfLiveDataType.ACTIVE_VIDEO_CHANGED, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(@Nullable ShareSourceInfo event) {
                if (event == null) {
                    ErrorReporter.reportNullPointer("ACTIVE_VIDEO_CHANGED");
                    return;
                }
                dispatchActiveVideo();
            }
        });

        liveDataHelper.addConfLiveDatas(activity, owner, liveDataMap);
    }

    private void observeUiCommands(@NonNull androidx.fragment.app.FragmentActivity activity,
                                   @NonNull androidx.lifecycle.LifecycleOwner owner) {
        HashMap<ZmConfUICmdType, Observer> commands = new HashMap<>();
        commands.put(ZmConfUICmdType.PT_COMMON_EVENT, new Observer<CommonEventParam>() {
            @Override
            public void onChanged(@Nullable CommonEventParam param) {
                if (param == null) {
                    ErrorReporter.reportNullPointer("PT_COMMON_EVENT");
                    return;
                }
                // Only event 3 updates the aspect mode; every other common event is ignored.
                if (param.getEvent() == 3) {
                    updateAspectMode();
                }
            }
        });
        commands.put(ZmConfUICmdType.MY_AUDIO_TYPE_CHANGED, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long param) {
                if (param == null) {
                    ErrorReporter.reportNullPointer("MY_AUDIO_TYPE_CHANGED");
                    return;
                }
                // The Long payload is not used, because onMyAudioTypeChanged looks up the local
                // user itself.
                onMyAudioTypeChanged();
            }
        });

        liveDataHelper.addConfUICmdLiveDatas(activity, owner, commands);
    }

    private void observeUserCommands(@NonNull androidx.fragment.app.FragmentActivity activity,
                                     @NonNull androidx.lifecycle.LifecycleOwner owner) {
        SparseArray<Observer> commands = new SparseArray<>();
        // Payloads are either UserInstTypeInfos, an instance type plus a list of user ids, or
        // ShareSourceInfo, a single conference instance type and user id.
        commands.put(17, new Observer<UserInstTypeInfos>() {
            @Override
            public void onChanged(@Nullable UserInstTypeInfos param) {
                if (param == null) {
                    ErrorReporter.reportNullPointer("CMD_VIDEO_QUALITY_CHANGED");
                    return;
                }
                dispatchVideoQuality(param);
            }
        });

        // Keys 93 and 46 both route to dispatchNameChanged.
        commands.put(93, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(@Nullable ShareSourceInfo param) {
                if (param == null) {
                    ErrorReporter.reportNullPointer("CMD_USER_PRONOUNS_STATUS_CHANGED");
                    return;
                }
                dispatchNameChanged(param);
            }
        });

        commands.put(60, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(@Nullable ShareSourceInfo param) {
                // Unlike the other observers, a null payload here throws NullPointerException
                // instead of being reported and skipped. The payload is not otherwise used.
                Objects.requireNonNull(param, "CMD_GROUP_LAYOUT_UPDATE");
                onSpotlightStatusChanged();
            }
        });

        commands.put(10, new Observer<UserInstTypeInfos>() {
            @Override
            public void onChanged(@Nullable UserInstTypeInfos param) {
                if (param == null) {
                    ErrorReporter.reportNullPointer("CMD_AUDIO_STATUS");
                    return;
                }
                onUserAudioStatus(param);
            }
        });

        commands.put(16, new Observer<UserInstTypeInfos>() {
            @Override
            public void onChanged(@Nullable UserInstTypeInfos param) {
                if (param == null) {
                    ErrorReporter.reportNullPointer("CMD_PIC_READY");
                    return;
                }
                dispatchPictureReady(param);
            }
        });

        commands.put(46, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(@Nullable ShareSourceInfo param) {
                if (param == null) {
                    ErrorReporter.reportNullPointer("CMD_USER_NAME_CHANGED");
                    return;
                }
                dispatchNameChanged(param);
            }
        });

        commands.put(99, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(@Nullable ShareSourceInfo param) {
                if (param == null) {
                    ErrorReporter.reportNullPointer("CMD_USER_NAMETAG_CHANGED");
                    return;
                }
                dispatchNameTagChanged(param);
            }
        });

        commands.put(5, new Observer<UserInstTypeInfos>() {
            @Override
            public void onChanged(@Nullable UserInstTypeInfos param) {
                if (param == null) {
                    ErrorReporter.reportNullPointer("CMD_VIDEO_STATUS");
                    return;
                }
                // Video status reaches the rendering unit first and then the view refresh check,
                // so one batch feeds both paths. Key 18 reaches only the refresh check.
                dispatchVideoStatus(param);
                handleVideoDataSize(param);
            }
        });

        commands.put(88, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(@Nullable ShareSourceInfo param) {
                if (param == null) {
                    ErrorReporter.reportNullPointer("CMD_SKIN_TONE_UPDATE");
                    return;
                }
                dispatchSkintoneChanged(param);
            }
        });

        commands.put(18, new Observer<UserInstTypeInfos>() {
            @Override
            public void onChanged(@Nullable UserInstTypeInfos param) {
                if (param == null) {
                    ErrorReporter.reportNullPointer("CMD_VIDEO_DATASIZECHANGED");
                    return;
                }
                handleVideoDataSize(param);
            }
        });

        liveDataHelper.addUserCmdLiveDatas(activity, owner, commands);
    }

    /**
     * Acts only on views that implement Refreshable. For example, a batch of 101 ids refreshes at
     * once, while a batch of 3 ids refreshes only if the view's instance type and user id are in
     * the list.
     */
    private void handleVideoDataSize(@NonNull UserInstTypeInfos userInstTypeInfos) {
        T renderView = getRenderView();
        if (renderView instanceof Refreshable) {
            Refreshable refreshable = (Refreshable) renderView;

            // Large batches refresh unconditionally instead of matching each user.
            if (userInstTypeInfos.getUserIds().size() > 100) {
                refreshable.refresh();
                return;
            }

            if (ConfHelper.isUserInList(renderView.getConfInstType(), renderView.getUserId(), userInstTypeInfos)) {
                refreshable.refresh();
            }
        }
    }

    /**
     * Restarts the view on the same conference instance type and user id. Here the view is stopped
     * with false, whereas onEvent stops it with true when the user changes.
     */
    @Override
    public void onDismiss() {
        T renderView = getRenderView();
        if (renderView != null) {
            renderView.stopRunning(false);
            renderView.startRunning(renderView.getConfInstType(), renderView.getUserId());
        }
    }

    /**
     * Attaches all observers to the given owner and registers the focus listener, which
     * pauseRunning and release take off again.
     */
    @Override
    public void observeData(@NonNull androidx.fragment.app.FragmentActivity activity,
                            @NonNull androidx.lifecycle.LifecycleOwner owner) {
        observeLiveData(activity, owner);
        observeUiCommands(activity, owner);
        observeUserCommands(activity, owner);
        observeVideoCommands(activity, owner);
        InstanceHolder.getInstance().addListener(videoFocusListener);
    }

    @Override
    public void pauseRunning() {
        super.pauseRunning();
        InstanceHolder.getInstance().removeListener(videoFocusListener);
    }

    @Override
    public void release() {
        super.release();
        InstanceHolder.getInstance().removeListener(videoFocusListener);
    }

    @Override
    public void onContactsSelected(@NonNull List<RenderPayload> unit) {
        // An empty list is ignored; otherwise the whole list goes to the rendering unit, if there
        // is one.
        if (unit.isEmpty()) {
            return;
        }

        RenderViewUnit renderUnit = getRenderingUnit();
        if (renderUnit != null) {
            renderUnit.doRenderOperations(unit);
        }
    }

    /**
     * Switches the view when isSameUser reports a different user. The old subscription is stopped
     * with true, the new user is started, and views that are not thumbnails get the default device
     * id as backsplash. For the same user, only a log line is written and the view keeps running.
     */
    @Override
    public void onEvent(@NonNull ShareSourceInfo shareSourceInfo) {

        T renderView = getRenderView();
        if (renderView != null) {
            if (!ConfHelper.isSameUser(shareSourceInfo.getConfInstType(), shareSourceInfo.getUserId(),
                    renderView.getConfInstType(), renderView.getUserId())) {
                ZMLog.e(getTag(), "setUserId is not the same with last user");
                renderView.stopRunning(true);
                renderView.startRunning(shareSourceInfo.getConfInstType(), shareSourceInfo.getUserId());
                if (!(renderView instanceof ZmBaseThumbnailRenderView)) {
                    renderView.setBacksplash(VideoUtils.getDefaultDeviceId());
                }
            } else {
                ZMLog.e(getTag(), "setUserId is the same user");
            }
        }
    }

    /**
     * Only MainVideoState units receive picture-ready events. More than 100 ids calls the
     * no-argument form; otherwise the id list is passed through.
     */
    @Override
    public void dispatchPictureReady(@NonNull UserInstTypeInfos instTypeInfos) {
        ZMLog.i(getTag(), "sinkPictureReady");
        ConfRenderUnit unit = getRenderingUnit();
        if (unit instanceof MainVideoState) {

            MainVideoState mainRState = (MainVideoState) unit;
            if (instTypeInfos.getUserIds().size() > 100) {
                mainRState.onPictureReady();
                return;
            }

            mainRState.onPictureReady(instTypeInfos);
        }
    }

    @Override
    public void onConfirmed(boolean viewOnly) {
        T renderView = getRenderView();
        if (renderView != null) {
            renderView.stopRunning(viewOnly);
        }
    }

    @Override
    public void onRefresh() {
        RenderViewUnit renderingUnit = getRenderingUnit();
        if (renderingUnit != null) {
            renderingUnit.updateUnit();
        }
    }

    /**
     * Both name and pronoun changes arrive here, and the unit receives the single user from
     * shareSourceInfo.
     */
    @Override
    public void dispatchNameChanged(@NonNull ShareSourceInfo shareSourceInfo) {
        ZMLog.i(getTag(), "sinkUserNameChanged");
        UserStatusListener listener = getRenderingUnit();
        if (listener != null) {
            listener.onNameChanged(shareSourceInfo);
        }
    }

    /**
     * Same batch split for network status: above 100 ids the no-argument call is used, otherwise
     * the list is passed.
     */
    @Override
    public void dispatchVideoQuality(@NonNull UserInstTypeInfos userInstTypeInfos) {
        ZMLog.i(getTag(), "onUserVideoQualityChanged: userInstTypeInfos=%s", userInstTypeInfos.toString());
        UserStatusListener listener = getRenderingUnit();
        if (listener != null) {

            if (userInstTypeInfos.getUserIds().size() > 100) {
                listener.onNetworkStatusChanged();
                return;
            }

            listener.onNetworkStatusChanged(userInstTypeInfos);
        }
    }

    @Override
    public void dispatchSwitchCamera(boolean isBefore) {
        ZMLog.i(getTag(), StringConcatHelper.concat("sinkSwitchCamera isBefore=", isBefore));
        ConfRenderUnit unit = getRenderingUnit();
        if (unit instanceof MainVideoState) {
            MainVideoState mainRenderState = (MainVideoState) unit;
            if (isBefore) {
                mainRenderState.onBeforeSwitchCamera();
            } else {
                mainRenderState.onAfterSwitchCamera();
            }
        }
    }

    @Override
    public void dispatchNameTagChanged(@NonNull ShareSourceInfo shareSourceInfo) {
        ZMLog.i(getTag(), "sinkUserNameTagChanged");
        UserStatusListener unit = getRenderingUnit();
        if (unit != null) {
            unit.onNameTagChanged(shareSourceInfo);
        }
    }

    /**
     * Only ZmUserVideoRenderUnit units react to audio status.
     */
    @Override
    public void onUserAudioStatus(@NonNull UserInstTypeInfos userInstTypeInfos) {

        ConfRenderUnit unit = getRenderingUnit();
        if (!(unit instanceof ZmUserVideoRenderUnit)) {
            return;
        }

        ZmUserVideoRenderUnit userVideoRenderUnit = (ZmUserVideoRenderUnit) unit;

        // confInst is looked up with the event's instance type and is used only on the large-batch
        // path.
        IConfInst confInst = ConfInstMgr.getInstance().getConfInst(userInstTypeInfos.getInstType());

        List<Long> ids = userInstTypeInfos.getUserIds();
        // Above 100 ids, no id is matched: the unit is notified once if its user id is found in
        // that instance, whether or not the user is in the list.
        if (ids.size() > 100) {
            if (confInst.getUserById(userVideoRenderUnit.getUserId()) != null) {
                userVideoRenderUnit.onAudioStatusChanged();
            }
            return;
        }

        IConfStatus confStatus = ConfInstMgr.getInstance().getConfStatus(userInstTypeInfos.getInstType());
        if (confStatus == null) {
            ZMLog.e(getTag(), "onUserAudioStatus: cannot get confStatus.");
            return;
        }
        // Small batches resolve the unit's id to a node id through the unit's own instance type.
        // The unit is then notified once for each listed id that isSameUser matches; a resolved id
        // of 0 notifies nothing.
        long userId = userVideoRenderUnit.getUserId();
        int confInstType = userVideoRenderUnit.getConfInstType();
        CmmUser user = ConfInstMgr.getInstance().getConfInst(confInstType).getUserById(userId);
        if (user != null) {
            userId = user.getNodeId();
        }
        for (long id : ids) {
            if (userId != 0 && confStatus.isSameUser(userInstTypeInfos.getInstType(), id, confInstType, userId)) {
                userVideoRenderUnit.onAudioStatusChanged();
            }
        }
    }

    @Override
    public void onMyAudioTypeChanged() {
        // Uses the current conference instance and its own user; when there is no local user,
        // nothing is updated.
        IConfInst confInst = ConfInstMgr.getInstance().getCurrentConfInst();
        CmmUser me = confInst.getMyself();
        if (me != null) {
            updateUserAudioStatus(confInst.getConfinstType(), me.getNodeId());
        }

    }

    @Override
    public void dispatchSkintoneChanged(@NonNull ShareSourceInfo shareSourceInfo) {
        ZMLog.i(getTag(), "sinkSkintoneChanged");
        UserStatusListener listener = getRenderingUnit();
        if (listener != null) {
            listener.onSkintoneChanged(shareSourceInfo);

        }
    }

    @Override
    public void dispatchVideoStatus(@NonNull UserInstTypeInfos userInstTypeInfos) {
        ZMLog.i(getTag(), "onUserVideoStatusChanged");
        ConfRenderUnit unit = getRenderingUnit();
        // Same split as dispatchPictureReady: only MainVideoState units are handled, with the
        // no-argument call above 100 ids.
        if (unit instanceof MainVideoState) {
            MainVideoState mainRenderState = (MainVideoState) unit;
            if (userInstTypeInfos.getUserIds().size() > 100) {
                mainRenderState.onVideoStatusChanged();
                return;
            }

            mainRenderState.onVideoStatusChanged(userInstTypeInfos);
        }
    }

    @Override
    public void dispatchAvatarPermission() {
        ZMLog.i(getTag(), "sinkAvatarPermissionChanged");
        UserStatusListener unit = getRenderingUnit();
        if (unit != null) {
            unit.onAvatarPermissionChanged();
        }
    }

    @Override
    public void dispatchActiveVideo() {
        ZMLog.i(getTag(), "sinkActiveVideoChanged");
        UserStatusListener unit = getRenderingUnit();
        if (unit != null) {
            unit.onActiveVideoChanged();
        }
    }

    /**
     * Watermark changes are forwarded without a log line, unlike the other dispatchers.
     */
    @Override
    public void dispatchWatermarkStatus() {
        UserStatusListener unit = getRenderingUnit();
        if (unit == null) {
            return;
        }
        unit.onWatermarkStatusChanged();
    }

    @Override
    public void dispatchNetworkRestriction() {
        ZMLog.i(getTag(), "sinkNetworkRestrictionChanged");
        UserStatusListener listener = getRenderingUnit();
        if (listener != null) {
            listener.onNetworkRestrictionModeChanged();
        }
    }

    /**
     * Only ZmUserVideoRenderUnit units get their aspect mode set, using the unit's instance type,
     * its render info and the policy from VideoRenderUnitHelper.
     */
    @Override
    public void updateAspectMode() {
        ZMLog.i(getTag(), "updateAspectMode");
        ConfRenderUnit unit = getRenderingUnit();
        if (unit != null) {
            if (unit instanceof ZmUserVideoRenderUnit) {
                MeetingUtils.setAspectMode(unit.getConfInstType(), unit.getRenderInfo(), VideoRenderUnitHelper.getUnitRenderPolicy());
            }
        }
    }

    /**
     * Reached from the observer under key 60.
     */
    @Override
    public void onSpotlightStatusChanged() {
        ZMLog.i(getTag(), "onSpotlightStatusChanged");
        UserStatusListener listener = getRenderingUnit();
        if (listener != null) {
            listener.onSpotlightStatusChanged();
        }
    }

    /**
     * Reached from videoFocusListener and from the observer under key 213, and forwarded to the
     * unit as onAttentionWhitelistChanged.
     */
    @Override
    public void onVideoFocusModeWhitelistChanged() {
        ZMLog.i(getTag(), "onVideoFocusModeWhitelistChanged");
        UserStatusListener listener = getRenderingUnit();
        if (listener != null) {
            listener.onAttentionWhitelistChanged();
        }
    }
}
