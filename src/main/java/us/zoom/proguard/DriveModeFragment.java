/*
 * Shows a simplified in-meeting screen where a tap on the root view toggles audio mute, with texts
 * for audio and video status, a speaking-user banner and a leave button. Conference state arrives
 * through live data. Three observers bound in onViewCreated stay bound until onDestroyView, while
 * the video-mute, audio-command and user-command observers are bound on each real resume and
 * released on each real pause. Every change flows into the update methods. These read the current
 * audio state and the drive-mode view model, restyle the views, and send accessibility focus only
 * when the spoken text changes. Video mute and unmute requests that arrive at the wrong lifecycle
 * moment wait in two flags and are applied later.
 */
package us.zoom.proguard;

import android.Manifest;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.meeting.audio.ZmAudioMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.conference.jni.confinst.IConfContext;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.ui.ZmBaseConfPermissionActivity;
import com.belrozo.videobox.conference.ui.container.leave.ZmLeaveContainer;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmSceneLiveDataType;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;
import com.belrozo.videobox.view.panel.LeaveMeetingType;

import java.util.HashMap;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

/**
 * Acts as the click listener for the leave button and the audio-source icon; the root view gets
 * its own listener in onViewCreated.
 */
public class DriveModeFragment extends ResumeStateFragment implements View.OnClickListener {
    private static final String TAG = "ZmDriveModeFragment";
    private Button leaveButton;
    private ImageView audioSourceIcon;
    private TextView speakerMsgText;
    private TextView audioStatusText;
    private TextView videoStatusText;
    /**
     * Name currently shown in the speaking banner; cleared when the banner hides or when the
     * talker name comes back empty.
     */
    private String speakingUserName;
    private ZMTextButton speakerTabButton;

    // video mute requested while not resumed, applied on the next resume
    private boolean pendingMuteVideo = false;

    // video unmute requested while resumed, applied on the next pause
    private boolean pendingUnmuteVideo = false;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment; all its queued tasks are dropped on real pause and in onDestroyView.
     */
    private Handler uiHandler = new Handler();

    /**
     * Holds observers bound on each real resume; onRealPause releases them, so the next resume
     * registers fresh ones instead of stacking them up.
     */
    private LiveDataBinder liveDataBinder = new LiveDataBinder();
    /**
     * Holds the observers bound in onViewCreated and is released only in onDestroyView, so these
     * keep firing while the fragment is paused; that is why their callbacks check isResumed or
     * isAdded.
     */
    private LiveDataBinder viewLiveDataBinder = new LiveDataBinder();
    /**
     * Runs after a 2000 ms delay posted by showSpeakingUser, and runs directly on real pause.
     */
    private Runnable hideSpeakerMsgTask = new Runnable() {
        @Override
        public void run() {
            if (speakerMsgText != null) {
                speakerMsgText.setVisibility(View.GONE);
            }
            speakingUserName = null;
        }
    };

    private Observer<Boolean> sceneChangingObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            if (aBoolean == null) {
                ErrorReporter.reportNullPointer("ON_SCENE_CHANGING");
                return;
            }
            onSceneChanging();
        }};

    /**
     * While the screen is resumed the unmute is held for onPause; in any other state it goes
     * straight to the view model.
     */
    private Observer<Boolean> leaveUnmuteObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            if (aBoolean == null) {
                ErrorReporter.reportNullPointer("mLeaveDriveModeUnmuteVideoObserver");
                return;
            }
            ZMLog.d(getTAG(), "mLeaveDriveModeUnmuteVideoObserver");
            if (isResumed()) {
                pendingUnmuteVideo = true;
            } else {
                checkAndMuteVideo(false);
            }
        }};

    private Observer<FlagHolder> hostChangeObserver = new Observer<FlagHolder>() {
        @Override
        public void onChanged(FlagHolder s) {
            if (s == null) {
                ErrorReporter.reportNullPointer("HOST_CHANGE");
                return;
            }
            // Skips the update once the fragment is detached, because this observer stays
            // registered until onDestroyView.
            if (isAdded()) {
                updateLeaveButton();
            }
        }};

    private void observeMutedVideo() {
        HashMap<ZmConfLiveDataType, Observer> liveDataType2ObserverMap = new HashMap<>();
        liveDataType2ObserverMap.put(ZmConfLiveDataType.MutedOrUnMutedVideo, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                updateVideoStatus();
            }
        });
        // Tied to the view lifecycle owner and also released in onRealPause, so each resume
        // rebinds it.
        liveDataBinder.addConfLiveDatas(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), liveDataType2ObserverMap);
    }

    @Override
    protected String getTAG() {
        return TAG;
    }

    /**
     * Initialised with the root view in onViewCreated; active only between real resume and real
     * pause, and switched off again in onDestroyView.
     */
    private ZmLeaveContainer leaveContainer = new ZmLeaveContainer();

    public static DriveModeFragment newInstance() {
        return new DriveModeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.zm_fragment_drive_mode, container, false);
    }

    @Override
    public void onDestroyView() {
        // Deactivates the leave container and cancels any pending banner hide before the views go
        // away, so no delayed task touches a destroyed view.
        leaveContainer.setActive(false);
        uiHandler.removeCallbacksAndMessages(null);
        viewLiveDataBinder.release();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Applies an unmute that leaveUnmuteObserver parked while the screen was resumed.
        if (pendingUnmuteVideo) {
            checkAndMuteVideo(false);
        }
    }

    @Override
    protected void onRealPause() {
        super.onRealPause();
        FragmentActivity activity = getActivity();
        // Closes an open leave tip so it does not stay over a screen that is no longer active.
        if (activity != null && LeaveMeetingTip.isShown(activity.getSupportFragmentManager())) {
            LeaveMeetingTip.dismiss(activity.getSupportFragmentManager());
        }
        leaveContainer.setActive(false);
        liveDataBinder.release();
        // Hides the banner at once; the next line then drops the delayed copy of the same task.
        hideSpeakerMsgTask.run();
        uiHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onRealResume() {
        super.onRealResume();
        leaveContainer.setActive(true);
        // Rebinds the three per-resume observer groups that onRealPause released.
        observeMutedVideo();
        initConfUICmdLiveData();
        observeActiveAudio();

        SceneConfModel sceneController2 = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), SceneConfModel.class.getName());
        if (sceneController2 != null) {
            // Notifies the scene model that this scene's UI is now showing.
            sceneController2.onSceneUIShowed(new ZmSceneUIInfo(1, null));
        }
        // Applies a mute that onSceneChanging deferred while the fragment was not resumed.
        if (pendingMuteVideo) {
            checkAndMuteVideo(true);
        }
        // Full refresh, because the per-resume observers were unbound while paused and may have
        // missed changes.
        refreshAllViews();
        updateContentDescription();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // Needs the views from bindViews; the container is activated later, in onRealResume.
        leaveContainer.init((ViewGroup) view, LeaveMeetingType.NORMAL_MEETING_LEAVE, ZmLeaveContainer.Priority.NORMAL, "ZmDriveModeFragment");

        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FragmentActivity activity = getActivity();
                        // A tap first dismisses an open leave tip; only a tap with no tip showing
                        // toggles mute.
                        if (activity != null && LeaveMeetingTip.isShown(activity.getSupportFragmentManager())) {
                            LeaveMeetingTip.dismiss(activity.getSupportFragmentManager());
                        } else {
                            toggleMute();
                        }
                    }
        });

        // Each view-scoped observer is bound only if its live data exists; a missing view model or
        // live data is reported and that observer is skipped.
        ZmBaseConfViewModel confViewModel = ConfViewModelMgr.getInstance().getViewModel(getActivity());
        if (confViewModel != null) {
            ZmMutableLiveData leaveUnmuteVideoData = confViewModel.getLiveDataHolder().getConfLiveData(ZmConfLiveDataType.LEAVE_DRIVE_MODE_UNMUTE_VIDEO);
            if (leaveUnmuteVideoData != null) {
                viewLiveDataBinder.addBinding(leaveUnmuteVideoData, leaveUnmuteVideoData.observeForeverWrapped(leaveUnmuteObserver));
            } else {
                ErrorReporter.reportNullPointer("onViewCreated");
            }
            ZmMutableLiveData sceneChangingData = confViewModel.getLiveDataHolder().getSceneLiveData(ZmSceneLiveDataType.ON_SCENE_CHANGING);
            if (sceneChangingData != null) {
                viewLiveDataBinder.addBinding(sceneChangingData, sceneChangingData.observeForeverWrapped(sceneChangingObserver));
            } else {
                ErrorReporter.reportNullPointer("onViewCreated");
            }
            ZmMutableLiveData hostChangeData = confViewModel.getLiveDataHolder().getConfLiveData(ZmConfLiveDataType.HOST_CHANGE);
            if (hostChangeData != null) {
                viewLiveDataBinder.addBinding(hostChangeData, hostChangeData.observeForeverWrapped(hostChangeObserver));
            } else {
                ErrorReporter.reportNullPointer("onViewCreated");
            }
        } else {
            ErrorReporter.reportNullPointer("onViewCreated");
        }
    }

    private void bindViews(View view) {
        leaveButton = view.findViewById(R.id.btnLeave);
        // The null checks allow layouts without these views, and each update method checks its own
        // view for null too.
        if (leaveButton != null) { leaveButton.setOnClickListener(this); }
        audioSourceIcon = view.findViewById(R.id.imgAudioSource);
        if (audioSourceIcon != null) { audioSourceIcon.setOnClickListener(this); }
        audioStatusText = view.findViewById(R.id.txtAudioStatus);
        videoStatusText = view.findViewById(R.id.txtVideoStatus);
        speakerTabButton = view.findViewById(R.id.btnTabSpeaker);
        speakerMsgText = view.findViewById(R.id.txtSpeakerMsg);
        // Sets the leave or end text as soon as the button is found.
        updateLeaveButton();
    }

    /**
     * Looks up the talker name for the given conference instance and shows it in the banner for
     * 2000 ms, restarting the timer on each call. An empty name only clears the stored name and
     * leaves a visible banner until its timer fires. The banner is skipped when the talker name
     * contains the screen name of the user returned for that instance and that instance's audio is
     * not unmuted.
     */
    private void showSpeakingUser(int instType) {
        String showUserName = ConfInstMgr.getInstance().getConfInst(instType).getTalkingUserName();
        if (StringUtils.isEmptyOrNull(showUserName)) {
            speakingUserName = null;
            return;
        }
        CmmUser user = ConfUserUtil.getUserAt(instType);
        if (user == null) {
            return;
        }
        if (showUserName.contains(StringUtils.safeString(user.getScreenName())) && !AudioStatusMgr.getInstance().isAudioUnMuted(instType)) {
            return;
        }
        if (!StringUtils.isSameString(showUserName, speakingUserName)) {
            speakingUserName = showUserName;
        }
        if (speakerMsgText == null) {
            return;
        }
        speakerMsgText.setVisibility(View.VISIBLE);
        speakerMsgText.setText(getString(R.string.zm_msg_xxx_is_speaking, speakingUserName));
        // Removing before posting keeps only one hide pending, so the banner stays up 2000 ms
        // after the latest talker update.
        uiHandler.removeCallbacks(hideSpeakerMsgTask);
        uiHandler.postDelayed(hideSpeakerMsgTask, 2000);
    }

    /**
     * Sends video mute (true) or unmute (false) to the drive-mode view model through
     * setVideoState. The matching pending flag is cleared first, so a deferred request is dropped
     * even when the view model is missing; that case is only reported.
     */
    private void checkAndMuteVideo(boolean mute) {
        DriveModeViewModel driveModeViewModel = (DriveModeViewModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(),
                DriveModeViewModel.class.getName());
        String reportInfo;
        if (mute) {
            pendingMuteVideo = false;
            if (driveModeViewModel != null) {
                driveModeViewModel.setVideoState(true);
                return;
            } else {
                reportInfo = "checkAndMuteVide mute=true";
            }
        } else {
            pendingUnmuteVideo = false;
            if (driveModeViewModel != null) {
                driveModeViewModel.setVideoState(false);
                return;
            } else {
                reportInfo = "checkAndMuteVide mute=false";
            }
        }
        ErrorReporter.reportNullPointer(reportInfo);
    }

    @Override
    public void onClick(View v) {
        // Ignores rapid repeated taps on the same view.
        if (ZmUiUtils.isRapidClick(v)) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btnLeave) {
            leaveContainer.onLeaveClicked();
        } else if (id == R.id.imgAudioSource) {
            FragmentActivity act = getActivity();
            if (act instanceof ZMActivity) {
                // The audio-source icon is handled only when the host is a ZMActivity.
                MeetingUiHelper.handleHeadsetAudio((ZMActivity) act);
            }
        }
    }

    @Override
    public void onStop() {
        ZMLog.d(TAG, "onStop");
        // Hides the banner on stop without clearing the stored name.
        if (speakerMsgText != null) {
            speakerMsgText.setVisibility(View.GONE);
        }
        super.onStop();
    }

    private void observeActiveAudio() {
        SparseArray<Observer> liveDataType2ObserverMap = new SparseArray<>();
        // Registered under user-command key 13; the observer passes the instance type it carries
        // to showSpeakingUser.
        liveDataType2ObserverMap.put(13, new Observer<UserInstTypeInfos>() {
            @Override
            public void onChanged(UserInstTypeInfos userInstTypeInfos) {
                if (userInstTypeInfos == null) {
                    ErrorReporter.reportNullPointer("CMD_ACTIVE_AUDIO");
                    return;
                }
                int instType = userInstTypeInfos.getInstType();
                showSpeakingUser(instType);
            }
        });
        // Released together with the other per-resume bindings in onRealPause.
        liveDataBinder.addUserCmdLiveDatas(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), liveDataType2ObserverMap);
    }

    /**
     * Toggles audio mute through the drive-mode view model. It returns silently unless the host is
     * a ZmBaseConfPermissionActivity, the conference is connected, and both the current user and
     * its audio status exist.
     */
    private void toggleMute() {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof ZmBaseConfPermissionActivity)) {
            return;
        }
        ZmBaseConfPermissionActivity act = (ZmBaseConfPermissionActivity) activity;
        if (!ConfConnectionHelper.isConnected()) {
            return;
        }
        CmmUser myself = CurrentUserHelper.getCurrentUser();
        if (myself == null) {
            return;
        }
        ConfAppProtos.CmmAudioStatus audioStatus = myself.getAudioStatusObj();
        if (audioStatus == null) {
            return;
        }
        // When the audio type is 0 and RECORD_AUDIO is not granted, it requests the permission
        // with request code 1016 instead of toggling, and the tap does nothing else.
        if (audioStatus.getAudiotype() == 0L && !PermissionHelper.hasPermission(act, Manifest.permission.RECORD_AUDIO)) {
            act.requestPermission(Manifest.permission.RECORD_AUDIO, 1016, 0L);
            return;
        }
        DriveModeViewModel driveModeViewModel = (DriveModeViewModel) ConfViewModelMgr.getInstance().getViewModel(activity,
                DriveModeViewModel.class.getName());
        if (driveModeViewModel != null) {
            driveModeViewModel.handleMuteUnmute();
        } else {
            ErrorReporter.reportNullPointer("onClickBtnMuteUnmute");
        }
    }

    private void updateLeaveButton() {
        Button button = leaveButton;
        ZMLog.d("ZmDriveModeFragment", StringBuilderHelper.createStringBuilder("updateLeaveButton: ZmConfHelper.isHost() ").append(ConfHelper.isMySelfDisplayAsHost2()).toString());
        if (button != null) {
            // Shows the end text when the user is displayed as host and the leave text otherwise;
            // it runs again on every host change.
            button.setText(ConfHelper.isMySelfDisplayAsHost2() ? R.string.zm_btn_end_meeting : R.string.zm_btn_leave_meeting);
        }
    }

    /**
     * Handles audio status changes; audio type changes go through onAudioTypeChanged, which also
     * notifies the view model first.
     */
    private void refreshAudioState() {
        updateAudioStatus();
        updateAudioSourceIcon();
    }

    private void onAudioTypeChanged() {
        DriveModeViewModel driveModeViewModel = (DriveModeViewModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(),
                DriveModeViewModel.class.getName());
        if (driveModeViewModel != null) {
            // The view model is notified before the status text and icon are refreshed.
            driveModeViewModel.onMyAudioTypeChanged();
        } else {
            ErrorReporter.reportNullPointer("onMyAudioTypeChanged");
        }
        updateAudioStatus();
        updateAudioSourceIcon();
    }

    private void onSceneChanging() {
        ZMLog.d(getTAG(), "onSceneChanging");
        SceneConfModel sceneController2 = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), SceneConfModel.class.getName());
        if (sceneController2 == null) {
            ErrorReporter.reportNullPointer("onSceneChanging");
            return;
        }
        // Acts only when the scene manager asks for video to be muted; when not resumed, the
        // request waits in pendingMuteVideo for onRealResume.
        if (sceneController2.getSceneManager().needMuteVideo()) {
            if (!isResumed()) {
                pendingMuteVideo = true;
            } else {
                checkAndMuteVideo(true);
            }
        }
    }

    /**
     * Builds the root view's spoken description from three parts in order: the driving-scene text,
     * a video string when the conference context reports video on, and the tap-to-speak or
     * done-speaking hint chosen by the view model's muted flag. Without a view model it returns
     * before setting anything, so the previous description stays.
     */
    private void updateContentDescription(){
        String cd = getString(R.string.zm_description_scene_driving);
        DriveModeViewModel driveModeViewModel = (DriveModeViewModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(),
                DriveModeViewModel.class.getName());
        IConfContext confContext = ConfInstMgr.getInstance().getConfContext2();
        if (confContext != null && confContext.isVideoOn()) {
            cd = StringBuilderHelper.createStringBuilder(cd).append(getString(R.string.zm_description_video_stopped)).toString();
        }
        if (driveModeViewModel == null) {
            ErrorReporter.reportNullPointer("updateMyAudioStatus");
            return;
        }
        cd = StringBuilderHelper.createStringBuilder(cd)
                .append(driveModeViewModel.isMuted() ? getString(R.string.zm_description_tap_speak) : getString(R.string.zm_description_done_speaking)).toString();

        View rootView = getView();
        if (rootView != null) {
            rootView.setContentDescription(cd);
        }
    }


    /**
     * Binds observers for audio type, audio source and audio status commands. Null payloads for
     * type and status are reported and ignored, while the source observer does not read its value.
     */
    private void initConfUICmdLiveData() {
        HashMap<ZmConfUICmdType, Observer> liveDataType2ObserverMap = new HashMap<>();
        liveDataType2ObserverMap.put(ZmConfUICmdType.MY_AUDIO_TYPE_CHANGED, new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                if (aLong == null) {
                    ErrorReporter.reportNullPointer("MY_AUDIO_TYPE_CHANGED");
                    return;
                }
                onAudioTypeChanged();
            }
        });

        liveDataType2ObserverMap.put(ZmConfUICmdType.MY_AUDIO_SOURCE_TYPE_CHANGED, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                updateAudioSourceIcon();
            }
        });

        liveDataType2ObserverMap.put(ZmConfUICmdType.MY_AUDIO_STATUS_CHANGED, new Observer<Integer>() {
            @Override
            public void onChanged(Integer audioStatus) {
                if (audioStatus == null) {
                    ErrorReporter.reportNullPointer("MY_AUDIO_STATUS_CHANGED");
                    return;
                }
                refreshAudioState();
            }
        });

        liveDataBinder.addConfUICmdLiveDatas(getActivity(), ZmUiUtils.getViewLifecycleOwner(this), liveDataType2ObserverMap);
    }
    /**
     * Styles the speaker button as done-speaking when the current instance's audio is unmuted and
     * as tap-to-speak otherwise, then passes tracker code 530 or 170 respectively together with
     * 31. Focus is sent only when the content description really changed, so repeated refreshes do
     * not announce it again.
     */
    private void updateSpeakerTab() {
        ZMTextButton speakerTabButton = this.speakerTabButton;
        if (speakerTabButton != null) {
            CharSequence oldCd = speakerTabButton.getContentDescription();
            int code = 170;
            if (AudioStatusMgr.getInstance().isAudioUnMuted(ZmAudioMultiInstHelper.getInstance().getCurrentConfInstType())) {
                code = 530;
                speakerTabButton.setBackground(getResources().getDrawable(R.drawable.zm_blue_circle_white_stroke_done_speaker));
                speakerTabButton.setText(R.string.zm_btn_done_speak);
                speakerTabButton.setTextColor(getResources().getColor(R.color.zm_v2_txt_primary_ondark));
                speakerTabButton.setContentDescription(getResources().getString(R.string.zm_description_done_speaking));
            } else {
                speakerTabButton.setBackground(getResources().getDrawable(R.drawable.zm_circle_white_stroke_tab_speaker));
                speakerTabButton.setText(R.string.zm_btn_tap_speak);
                speakerTabButton.setTextColor(getResources().getColor(R.color.zm_drivermode_text_color_highlight));
                speakerTabButton.setContentDescription(getResources().getString(R.string.zm_description_tap_speak));
            }
            AnnotationSettingsTracker.trackEvent(code, 31);
            CharSequence newCd = speakerTabButton.getContentDescription();
            String oldCdStr = oldCd == null ? null : oldCd.toString();
            String newCdStr = newCd == null ? null : newCd.toString();
            if (!StringUtils.isSameString(oldCdStr, newCdStr)) {
                AccessibilityUtils.sendFocusEvent(speakerTabButton);
            }
        }
    }

    /**
     * Reads the live mute state for the current instance and does nothing unless it differs from
     * the view model's cached isMuted. Example: cached muted and live unmuted leads to
     * setMuted(false), the unmuted message in the highlight colour, and updates to video status,
     * speaker tab and banner. A second call with no change returns without touching any view.
     */
    private void updateAudioStatus() {
        if (audioStatusText == null) {
            return;
        }

        DriveModeViewModel driveModeViewModel = (DriveModeViewModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(),
                DriveModeViewModel.class.getName());
        if (driveModeViewModel == null) {
            ErrorReporter.reportNullPointer("updateMyAudioStatus");
            return;
        }
        boolean isMuted = !AudioStatusMgr.getInstance().isAudioUnMuted(ZmAudioMultiInstHelper.getInstance().getCurrentConfInstType());

        if (isMuted != driveModeViewModel.isMuted()) {
            driveModeViewModel.setMuted(isMuted);
            CharSequence old = audioStatusText.getText();
            Resources r = getResources();
            int audioTextColor;
            String audioStatus;
            if (isMuted) {
                audioStatus = r.getString(R.string.zm_msg_driving_mode_message_muted);
                audioTextColor = r.getColor(R.color.zm_v2_txt_primary_ondark);
            } else {
                audioStatus = r.getString(R.string.zm_msg_driving_mode_message_unmuted);
                audioTextColor = r.getColor(R.color.zm_drivermode_text_color_highlight);
            }
            audioStatusText.setText(audioStatus);
            String oldStr = old == null ? null : old.toString();
            audioStatusText.setTextColor(audioTextColor);
            // Announces the status text only when it differs from what was displayed before.
            if (!StringUtils.isSameString(oldStr, audioStatus)) {
                AccessibilityUtils.sendFocusEvent(audioStatusText);
            }
            updateVideoStatus();
            updateSpeakerTab();
            showSpeakingUser(ZmAudioMultiInstHelper.getInstance().getCurrentConfInstType());
        }
    }

    /**
     * Shows the text only when the view model has a saved video state; the text then reads stopped
     * or started depending on whether the user's own video is started. Without a view model the
     * visibility stays as it was and no text is set.
     */
    private void updateVideoStatus() {
        if (videoStatusText == null) {
            return;
        }
        DriveModeViewModel driveModeViewModel = (DriveModeViewModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(),
                DriveModeViewModel.class.getName());
        boolean shouldSetTxt = false;
        if (driveModeViewModel != null) {
            shouldSetTxt = driveModeViewModel.hasSavedVideoState();
            videoStatusText.setVisibility(shouldSetTxt ? View.VISIBLE : View.GONE);
        } else {
            ErrorReporter.reportNullPointer("updateMyVIdeoStatus");
        }

        if (shouldSetTxt) {
            boolean isStopVideo = !ConfDataHelper.getInstance().isMyVideoStarted();
            CharSequence old = videoStatusText.getText();
            Resources r = getResources();
            int videoTextColor;
            String videoStatus;
            if (isStopVideo) {
                videoStatus = r.getString(R.string.zm_msg_driving_mode_message_video_stopped);
                videoTextColor = r.getColor(R.color.zm_v2_txt_primary_ondark);
            } else {
                videoStatus = r.getString(R.string.zm_msg_driving_mode_message_video_started_301125);
                videoTextColor = r.getColor(R.color.zm_drivermode_text_color_highlight);
            }
            videoStatusText.setText(videoStatus);
            String oldStr = old == null ? null : old.toString();
            videoStatusText.setTextColor(videoTextColor);
            if (!StringUtils.isSameString(oldStr, videoStatus)) {
                AccessibilityUtils.sendFocusEvent(videoStatusText);
            }
        }
    }
    /**
     * Lets MeetingUiHelper redraw the icon, then compares content descriptions from before and
     * after, so accessibility focus is sent only on a real change.
     */
    private void updateAudioSourceIcon(){
        if (audioSourceIcon != null) {
            CharSequence oldCd = audioSourceIcon.getContentDescription();
            MeetingUiHelper.refreshAudioSourceButton(getActivity(), audioSourceIcon);
            CharSequence newCd = audioSourceIcon.getContentDescription();
            String oldCdStr = oldCd == null ? null : oldCd.toString();
            String newCdStr = newCd == null ? null : newCd.toString();
            if (!StringUtils.isSameString(oldCdStr, newCdStr)) {
                AccessibilityUtils.sendFocusEvent(audioSourceIcon);
            }
        }
    }

    /**
     * updateAudioStatus updates video, tab and banner only when the mute state changed, so those
     * are refreshed again here to be correct in either case.
     */
    private void refreshAllViews() {
        updateAudioSourceIcon();
        updateLeaveButton();
        updateAudioStatus();
        updateVideoStatus();
        updateSpeakerTab();
        showSpeakingUser(ZmAudioMultiInstHelper.getInstance().getCurrentConfInstType());
    }
}
