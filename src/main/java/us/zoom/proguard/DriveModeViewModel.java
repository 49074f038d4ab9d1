/*
 * Reacts to scene changes by entering and leaving drive mode. Entering sets drivingMode in the
 * default conference's app context params and mutes the local mic. It also saves the video and
 * mute state from before entry in valueMap, and stores that map there as JSON under
 * PRE_SWITCH_MODE_VALUES_KEY so loadPreSwitchModeValues can read it back. Leaving works from those
 * saved values: it may unmute and post a tip, request video through live data, then empty valueMap
 * and remove the stored key. handleMuteUnmute toggles the mic from the drive mode screen, and
 * onMyAudioTypeChanged completes any unmute it deferred.
 */
package us.zoom.proguard;

import com.google.gson.Gson;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.TipMessageType;
import com.belrozo.videobox.confapp.meeting.userhelper.ZmCmmUserMultiHelper;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfDialogLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;

import java.util.HashMap;

import us.zoom.core.data.ParamsList;
import us.zoom.videomeetings.R;

public class DriveModeViewModel extends ZmSceneUIHandler {
    /**
     * Key in the app context params that holds the JSON form of valueMap from entering drive mode
     * until leaving it.
     */
    public static final String PRE_SWITCH_MODE_VALUES_KEY = "PreSwitchModeValues";
    /**
     * valueMap key for whether video was on at entry; written only when the user has a camera.
     */
    private static final String VIDEO_VALUE_KEY = "KEY_VIDEO_VALUE";
    /**
     * valueMap key for whether the mic was muted at entry; written only when the audio type is not
     * 2.
     */
    private static final String MIC_VALUE_KEY = "KEY_MIC_VALUE";
    /**
     * State saved before entry, keyed by VIDEO_VALUE_KEY and MIC_VALUE_KEY. A missing key means
     * that value was not saved, so leaving drive mode does not restore it. loadPreSwitchModeValues
     * replaces the whole map, and leaving empties it.
     */
    @Nullable
    private HashMap<String, Boolean> valueMap = new HashMap<>();
    /**
     * Set by requestMicValueReset. Leaving drive mode then drops the saved mic value, so the mic
     * is not unmuted, and clears the flag again.
     */
    private boolean micResetPending = false;
    /**
     * Set when handleMuteUnmute runs while audio is not connected. onMyAudioTypeChanged consumes
     * it and unmutes if the audio is then type 0 and muted.
     */
    private boolean unmutePending = false;
    /**
     * Mute state as last passed to setMuted. handleMuteUnmute toggles from this value, not from
     * the live audio status, so the caller must keep it current.
     */
    private boolean muted = true;
    /** The scene the meeting screen shows, as onSceneChanged last reported it; main until then. */
    private ZmSceneUIInfo sceneState = ZmSceneUIInfo.createDefaultSceneInfo(null, true);

    public DriveModeViewModel(@NonNull ZmBaseConfViewModel viewModel) {
        super(viewModel);
    }

    /**
     * Leaving takes priority: if the old scene was drive mode, drive mode is disabled even when
     * the new scene is drive mode too. Enabling runs only when moving into drive mode from a scene
     * that was not. A null curScene leaves sceneState unchanged.
     */
    @Override
    public void onSceneChanged(@Nullable ZmSceneUIInfo oldScene, @Nullable ZmSceneUIInfo curScene) {
        if (curScene != null) {
            sceneState = curScene;
        }
        if (oldScene != null && oldScene.isDriveMode() == true) {
            disableDriveMode();
        } else if (curScene != null && curScene.isDriveMode() == true) {
            enableDriveMode();
        }
    }

    @Override
    public void refreshScene() {
    }

    /**
     * Returns the latest non-null scene from onSceneChanged, or the default scene created at
     * construction.
     */
    public ZmSceneUIInfo getSceneState() {
        return sceneState;
    }

    /**
     * True once a video value has been saved at entry or loaded from the app context, until
     * leaving drive mode empties valueMap.
     */
    public boolean hasSavedVideoState() {
        return valueMap.containsKey(VIDEO_VALUE_KEY);
    }

    /**
     * Switches video only when the requested state differs from the current one; for example, true
     * while video is stopped turns it on, and equal states do nothing. A missing view model
     * returns silently, while a missing VideoConfModel is reported.
     */
    public void setVideoState(boolean videoState) {
        boolean videoNow = !ZmVideoMultiInstHelper.isVideoStopped();
        if (videoState == true && videoNow == false) {
            ZmBaseConfViewModel viewModel = this.viewModel2;
            if (viewModel == null) {
                return;
            }
            VideoConfModel pipModel = (VideoConfModel) viewModel.getConfModel(VideoConfModel.class.getName());
            if (pipModel != null) {
                pipModel.switchVideo(true);
            } else {
                ErrorReporter.reportNullPointer("enter");
            }
        } else if (videoState == false && videoNow == true) {
            ZmBaseConfViewModel viewModel = this.viewModel2;
            if (viewModel == null) {
                return;
            }
            VideoConfModel pipModel = (VideoConfModel) viewModel.getConfModel(VideoConfModel.class.getName());
            if (pipModel != null) {
                pipModel.switchVideo(false);
            } else {
                ErrorReporter.reportNullPointer("enter");
            }
        }
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    /**
     * Writes drivingMode as 1 or 0 into the default conference's app context params and sets the
     * list back; without a default conference context nothing is written.
     */
    private void setDrivingMode(boolean isInDrivingMode) {
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (defaultConfContext == null) {
            return;
        }
        ParamsList paramsList = defaultConfContext.getAppContextParams();
        paramsList.putInt("drivingMode", isInDrivingMode ? 1 : 0);
        defaultConfContext.setAppContextParams(paramsList);
    }

    /**
     * Runs when a scene becomes drive mode. The early returns for a missing context, user or audio
     * status all come before anything is saved, so a later exit finds no values and restores
     * nothing.
     */
    private void enableDriveMode() {
        setDrivingMode(true);

        AnnotationSettingsTracker.trackEvent(75);
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (defaultConfContext == null) {
            return;
        }

        CmmUser zoomMyself = ZmCmmUserMultiHelper.getInstance().getCurrentInstUserSetting().getMyself();
        if (zoomMyself == null) {
            return;
        }

        ConfAppProtos.CmmAudioStatus audioStatus = zoomMyself.getAudioStatusObj();
        if (audioStatus == null) {
            return;
        }

        // Read before the mute below, so MIC_VALUE_KEY records the state before entry; a user who
        // was unmuted is saved as false and is unmuted again on leaving.
        boolean isMuted = audioStatus.getIsMuted();
        if (!isMuted) {
            ZmBaseConfViewModel viewModel = this.viewModel2;
            if (viewModel != null) {
                AudioConfViewModel audioPipModel = (AudioConfViewModel) viewModel.getConfModel(AudioConfViewModel.class.getName());
                if (audioPipModel != null) {
                    audioPipModel.muteAudio(true);
                } else {
                    ErrorReporter.reportNullPointer("enter");
                }
            }
        }

        boolean isVideoOn = !ZmVideoMultiInstHelper.isVideoStopped();
        // Video state is saved only for users with a camera; otherwise hasSavedVideoState stays
        // false.
        if (zoomMyself.hasCamera()) {
            valueMap.put(VIDEO_VALUE_KEY, isVideoOn);
        }
        if (audioStatus.getAudiotype() != 2L) {
            valueMap.put(MIC_VALUE_KEY, isMuted);
        }

        // Stores the map as JSON, such as {"KEY_VIDEO_VALUE":true,"KEY_MIC_VALUE":false} when
        // video was on and the mic unmuted, so loadPreSwitchModeValues can rebuild it.
        ParamsList paramsList = defaultConfContext.getAppContextParams();
        Gson gsonParser = new Gson();
        paramsList.putString(PRE_SWITCH_MODE_VALUES_KEY, gsonParser.toJson(valueMap));
        defaultConfContext.setAppContextParams(paramsList);
    }

    /**
     * Runs when the previous scene was drive mode, and undoes enableDriveMode using what valueMap
     * holds.
     */
    private void disableDriveMode() {
        setDrivingMode(false);

        IConfInst confInstType = ConfInstMgr.getInstance().getDefaultConfInst();

        // A pending mic reset removes the saved mic value first, which makes preSwitchMuted null
        // below and suppresses the unmute.
        if (micResetPending) {
            valueMap.remove(MIC_VALUE_KEY);
            micResetPending = false;
        }
        Boolean preSwitchMuted = valueMap.get(MIC_VALUE_KEY);
        // Only a saved false, meaning unmuted before entry, asks for an unmute; true or a missing
        // value does not.
        boolean unmuteWhenLeavingDriveMode = preSwitchMuted != null && !preSwitchMuted;

        // Unmutes and shows the unmuted tip only when unmuting is also allowed. Otherwise, if the
        // user is still muted on an audio type other than 2, the muted tip is shown instead.
        if (confInstType.canUnmuteMyself() && unmuteWhenLeavingDriveMode) {
            ZmBaseConfViewModel viewModel = this.viewModel2;
            if (viewModel != null) {
                AudioConfViewModel audioPipModel = (AudioConfViewModel) viewModel.getConfModel(AudioConfViewModel.class.getName());
                if (audioPipModel != null) {
                    audioPipModel.muteAudio(false);
                } else {
                    ErrorReporter.reportNullPointer("leave");
                }
            }

            PollingMessageArgs args = new PollingMessageArgs.Builder(TipMessageType.TIP_AUDIO_UNMUTED.name())
                    .setMessage(VideoBoxApplication.getNonNullInstance().getString(R.string.zm_msg_driving_mode_message_unmuted))
                    .build();
            ZmMutableLiveData<PollingMessageArgs> showNormalTipLiveData = getDialogLiveData(ZmConfDialogLiveDataType.SHOW_NORMAL_MESSAGE_TIP);
            if (showNormalTipLiveData != null) {
                showNormalTipLiveData.setValue(args);
            }
        } else {
            CmmUser zoomMyself = confInstType.getMyself();
            if (zoomMyself != null ) {
                ConfAppProtos.CmmAudioStatus audioStatus = zoomMyself.getAudioStatusObj();
                if (audioStatus != null
                        && audioStatus.getAudiotype() != 2L
                        && audioStatus.getIsMuted()) {
                    PollingMessageArgs args = new PollingMessageArgs.Builder(TipMessageType.TIP_AUDIO_MUTED.name())
                            .setMessage(VideoBoxApplication.getNonNullInstance().getString(R.string.zm_msg_driving_mode_message_muted))
                            .build();
                    ZmMutableLiveData<PollingMessageArgs> showNormalTipLiveData = getDialogLiveData(ZmConfDialogLiveDataType.SHOW_NORMAL_MESSAGE_TIP);
                    if (showNormalTipLiveData != null) {
                        showNormalTipLiveData.setValue(args);
                    }
                }
            }
        }

        Boolean preSwitchVideoOn = valueMap.get(VIDEO_VALUE_KEY);
        boolean unmuteVideoWhenLeavingDriveMode = preSwitchVideoOn != null && preSwitchVideoOn;
        // Video is not switched on here; the request goes out through live data, and only when
        // video was on before entering.
        if (unmuteVideoWhenLeavingDriveMode) {
            ZmMutableLiveData<Boolean> videoMuteLiveData = getConfLiveData(ZmConfLiveDataType.LEAVE_DRIVE_MODE_UNMUTE_VIDEO);
            if (videoMuteLiveData != null) {
                videoMuteLiveData.setValue(true);
            }
        }

        // Emptied before the context check, so saved values never outlive drive mode even without
        // a default conference context; the stored JSON is removed only when that context exists.
        valueMap.clear();

        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (defaultConfContext == null) {
            return;
        }
        ParamsList paramsList = defaultConfContext.getAppContextParams();
        paramsList.remove(PRE_SWITCH_MODE_VALUES_KEY);
        defaultConfContext.setAppContextParams(paramsList);
    }

    /**
     * Toggles the mic from the drive mode screen. With audio connected it flips the muted field:
     * muted true leads to muteAudio(false). Without connected audio it marks unmutePending and
     * calls toggleAudioState(false), leaving the unmute to onMyAudioTypeChanged.
     */
    public void handleMuteUnmute() {
        ZmBaseConfViewModel viewModel = this.viewModel2;
        if (viewModel == null) {
            ErrorReporter.reportNullPointer("handleMuteUnmute");
            return;
        }
        AudioConfViewModel audioPipModel = (AudioConfViewModel) viewModel.getConfModel(AudioConfViewModel.class.getName());
        if (audioPipModel == null) {
            ErrorReporter.reportNullPointer("handleMuteUnmute");
            return;
        }
        if (AudioStatusMgr.getInstance().isAudioConnected()) {
            // toggle the current mute state
            AnnotationSettingsTracker.trackMuteState(muted);
            // The tracked action id depends on the state being left, so it is chosen before the
            // toggle.
            int action = muted ? 311 : 561;
            AnnotationSettingsTracker.trackEvent(action, 31);

            audioPipModel.muteAudio(!muted);
        } else {
            unmutePending = true;
            audioPipModel.toggleAudioState(false);
        }
    }

    public boolean isMuted() {
        return muted;
    }

    /**
     * Completes a deferred unmute only when one is pending and the user's audio is type 0 and
     * muted. The flag is cleared once the user lookup succeeds, whatever the outcome; the early
     * returns for a missing view model, model or user leave it set for a later call.
     */
    public void onMyAudioTypeChanged() {
        ZmBaseConfViewModel viewModel = this.viewModel2;
        if (viewModel == null) {
            ErrorReporter.reportNullPointer("onMyAudioTypeChanged");
            return;
        }
        AudioConfViewModel audioPipModel = (AudioConfViewModel) viewModel.getConfModel(AudioConfViewModel.class.getName());
        if (audioPipModel == null) {
            ErrorReporter.reportNullPointer("onMyAudioTypeChanged");
            return;
        }
        CmmUser user = CmmUserProvider.getMyself2();
        if (user == null) {
            return;
        }
        ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();

        if (audioStatus != null && audioStatus.getAudiotype() == 0L && audioStatus.getIsMuted() && unmutePending) {
            audioPipModel.muteAudio(false);
        }
        unmutePending = false;
    }

    /**
     * Replaces valueMap with the JSON stored by enableDriveMode, if present. With no stored entry
     * or no default context, the current map is kept. Gson reads JSON booleans back as Boolean
     * values, which matches the map's declared type.
     */
    public void loadPreSwitchModeValues() {
        IDefaultConfContext defaultConfContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (defaultConfContext == null) {
            return;
        }
        ParamsList paramsList = defaultConfContext.getAppContextParams();
        String json = paramsList.getString(PRE_SWITCH_MODE_VALUES_KEY, null);
        if (json != null) {
            Gson gsonParser = new Gson();
            valueMap = (HashMap<String, Boolean>) gsonParser.fromJson(json, HashMap.class);
        }
    }

    /**
     * Marks the saved mic value to be dropped on leaving drive mode; does nothing when there is no
     * default conference context.
     */
    public void requestMicValueReset() {
        if (ConfInstMgr.getInstance().getDefaultConfContext() == null) {
            return;
        }
        micResetPending = true;
    }

    @Override
    protected String getLogTag() {
        return "ZmDriveModeViewModel";
    }

}
