/*
 * Runs the status strip at the top of the meeting screen: a backstage hint, a banner naming who
 * shares computer-only audio, a hint shown while a sign-language interpreter is awaited, and a
 * panel reporting a participant's audio connecting, connected or failed. attachToContainer binds
 * the views and registers live-data observers through mPrimaryState; each observer re-runs one
 * refresh path, and onRefresh re-evaluates them all. The audio banner and connect panel share the
 * screen: showing the banner hides the panel and sets audioConnectHidden, and hiding it clears the
 * flag and asks the audio PiP model to recheck. Pending delayed hides on handler are dropped in
 * uninit.
 */
package us.zoom.proguard;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.SignInterpretationMgr;
import com.belrozo.videobox.confapp.ZmNativeUIMgr;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.confapp.meeting.share.ZmShareMultiInstHelper;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmSceneLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmShareLiveDataType;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;

import java.util.HashMap;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class TopMeetingStatusContainer extends ZmBaseContainer {

    private TextView inBackstageHint;

    private TextView audioShareInfoView;

    private TextView videoBroadcastingHint;

    private TextView audioConnectText;

    private ImageView audioConnectImage;

    private View audioConnectPanel;

    /**
     * Set when the connect panel was hidden to make room for the audio-sharing banner.
     * onAudioSharingChanged(false) reads it to decide whether the connect status must be requested
     * again.
     */
    private boolean audioConnectHidden = false;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the container, so
     * posted hides run on that thread.
     */
    private Handler handler = new Handler();

    /**
     * Hides the connect panel. It is posted with a delay after a connected or failed status, and
     * it is also run directly when the status type is none of 1, 2 or 3.
     */
    private Runnable hideAudioConnectStatusRunnable = new Runnable() {
        @Override
        public void run() {
            if (audioConnectPanel != null) {
                audioConnectPanel.setVisibility(View.GONE);
            }
            ZMLog.d(getLogTag(),
                    "mPanelAudioConnecting.setVisibility View.GONE mHideAudioConnectStatusRunnable");
        }
    };

    @Override
    public void attachToContainer(ViewGroup parenContainer) {
        // Views are looked up in the given container; any may be null if absent, which is why
        // every refresh method checks its view first.
        super.attachToContainer(parenContainer);

        inBackstageHint = parenContainer.findViewById(R.id.txtInBackstageHint);
        audioShareInfoView = parenContainer.findViewById(R.id.txtAudioShareInfo);
        videoBroadcastingHint = parenContainer.findViewById(R.id.txtVideoBroadcastingHint);
        audioConnectText = parenContainer.findViewById(R.id.txtAudioConnect);
        audioConnectImage = parenContainer.findViewById(R.id.imgAudioConnect);
        audioConnectPanel = parenContainer.findViewById(R.id.panelAudioConnecting);

        // Views are bound before this check, so without an activity the fields are set but no
        // observer is registered and nothing refreshes from events.
        ZMActivity activity = getActivity();
        if (activity == null) {
            ErrorReporter.reportNullPointer("initData");
            return;
        }

        observeConfLiveData(activity);
        observeConfUICmdLiveData(activity);
        observeShareLiveData(activity);
        observeSceneLiveData(activity);
        observeVideoStatusLiveData(activity);
    }

    @Override
    protected String getLogTag() {
        return "ZmTopMeetingStatusContainer";
    }

    @Override
    public void uninit() {
        // Makes uninit a no-op when not initialised, including a second call.
        if (!mIsInit) {
            return;
        }
        // Passing null removes every pending callback, including a delayed
        // hideAudioConnectStatusRunnable, so it cannot touch the panel after teardown.
        handler.removeCallbacksAndMessages(null);
        super.uninit();
    }

    private void observeConfLiveData(ZMActivity activity) {

        HashMap<ZmConfLiveDataType, Observer> liveDataHashMap = new HashMap<>();

        liveDataHashMap.put(ZmConfLiveDataType.SHOW_AUDIO_CONNECT_STATUS,
                new Observer<AudioConnectInfo>() {
                    @Override
                    public void onChanged(AudioConnectInfo audioConnectInfo) {
                        if (audioConnectInfo == null) {
                            ErrorReporter.reportNullPointer("SHOW_AUDIO_CONNECT_STATUS");
                            return;
                        }

                        onAudioConnectStatusChange(audioConnectInfo);
                    }

                });

        liveDataHashMap.put(ZmConfLiveDataType.REFRESH_SIGN_LANGUAGE_INTERPRETATION, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isNeedShowToast) {
                // Only a null value is ignored; the boolean itself is not read, and any change
                // re-evaluates the interpreter hint.
                if (isNeedShowToast == null) {
                    return;
                }
                refreshVideoBroadcastingHint();
            }
        });

        liveDataHashMap.put(ZmConfLiveDataType.ON_USER_UI_EVENTS, new Observer<ConfViewPageState>() {
            @Override
            public void onChanged(ConfViewPageState viewState) {
                if (viewState == null) {
                    ErrorReporter.reportNullPointer("ON_USER_UI_EVENTS");
                    return;
                }

                // The hint is re-evaluated only when getTotal() is exactly 1; other values are
                // ignored.
                if (viewState.getTotal() == 1) {
                    refreshVideoBroadcastingHint();
                }
            }
        });

        mPrimaryState.addConfLiveDatas(activity, activity, liveDataHashMap);
    }

    private void observeConfUICmdLiveData(ZMActivity activity) {
        HashMap<ZmConfUICmdType, Observer> liveDataHashMap = new HashMap<>();

        liveDataHashMap.put(ZmConfUICmdType.ON_UI_JOIN_LEAVE_BACKSTAGE_RESULT,
                new Observer<MoveGrResultInfo>() {

                    @Override
                    public void onChanged(MoveGrResultInfo moveGrResultInfo) {
                        // This observer only reports a null result; a non-null result causes no UI
                        // change here.
                        if (moveGrResultInfo == null) {
                            ErrorReporter.reportNullPointer("initConfUICmdLiveData");
                        }
                    }
                });

        mPrimaryState.addConfUICmdLiveDatas(activity, activity, liveDataHashMap);
    }

    private void observeShareLiveData(ZMActivity activity) {
        HashMap<ZmShareLiveDataType, Observer> liveDataHashMap = new HashMap<>();

        liveDataHashMap.put(ZmShareLiveDataType.START_VIEW_PURE_COMPUTER_AUDIO,
                new Observer<Long>() {
                    @Override
                    public void onChanged(Long userId) {
                        ZMActivity activity = getActivity();
                        if (userId != null && activity != null) {
                            // Start and stop both call the same refresh, because it reads the
                            // current share settings itself rather than relying on which event
                            // fired. Passing true lets a visibility change animate.
                            refreshPureComputerAudioSharing(true);
                        } else {
                            ErrorReporter.reportNullPointer("SHARE_SETTING_TYPE_CHANGED");
                        }
                    }
                });

        liveDataHashMap.put(ZmShareLiveDataType.STOP_VIEW_PURE_COMPUTER_AUDIO,
                new Observer<Long>() {
                    @Override
                    public void onChanged(Long userId) {
                        ZMActivity activity = getActivity();
                        if (userId != null && activity != null) {
                            refreshPureComputerAudioSharing(true);
                        } else {
                            ErrorReporter.reportNullPointer("SHARE_SETTING_TYPE_CHANGED");
                        }
                    }
                });

        mPrimaryState.addShareLiveDatas(activity, activity, liveDataHashMap);
    }

    private void observeSceneLiveData(ZMActivity activity) {
        HashMap<ZmSceneLiveDataType, Observer> liveDataHashMap = new HashMap<>();

        liveDataHashMap.put(ZmSceneLiveDataType.ON_SCENE_CHANGED, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isPiP) {
                if (isPiP == null) {
                    ErrorReporter.reportNullPointer("ON_SCENE_CHANGING");
                    return;
                }

                // The scene model is looked up by class name for the current activity; without it
                // nothing on the strip changes.
                SceneConfModel sceneConfModel = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), SceneConfModel.class.getName());
                if (sceneConfModel == null) {
                    ErrorReporter.reportNullPointer("ON_SCENE_CHANGING");
                    return;
                }
                ZMLog.d(getLogTag(), "ON_SCENE_CHANGING start");

                ZmSceneUIInfo sceneUIInfo = sceneConfModel.getSceneManager().getCurrentShowScene();
                // Only the main scene gets a full onRefresh. Any other scene, or no current scene,
                // hides the audio banner and connect panel directly. Doing it directly bypasses
                // showAudioSharingPrompt, so audioConnectHidden is left unchanged.
                if (sceneUIInfo != null && sceneUIInfo.isMainScene()) {
                    onRefresh();
                } else {
                    ZMLog.d(getLogTag(), "ON_SCENE_CHANGING sceneUIInfo=" + sceneUIInfo);
                    if (audioShareInfoView != null) {
                        audioShareInfoView.setVisibility(View.GONE);
                    }

                    if (audioConnectPanel != null) {
                        audioConnectPanel.setVisibility(View.GONE);
                    }
                    ZMLog.d(getLogTag(),
                            "mPanelAudioConnecting.setVisibility  View.GONE ON_SCENE_CHANGING");
                }
                // Runs in both branches; on the main scene it runs a second time after onRefresh.
                refreshVideoBroadcastingHint();
            }
        });


        mPrimaryState.addSceneLiveDatas(activity, activity, liveDataHashMap);
    }

    private void observeVideoStatusLiveData(ZMActivity activity) {
        // A SparseArray is used because this registration is keyed by an int command rather than
        // an enum.
        SparseArray<Observer> liveDataHashMap = new SparseArray<>();
        // 5: video status command
        liveDataHashMap.put(5,
                new Observer<UserInstTypeInfos>() {
                    @Override
                    public void onChanged(UserInstTypeInfos userInstTypeInfos) {
                        if (userInstTypeInfos == null) {
                            ErrorReporter.reportNullPointer("CMD_VIDEO_STATUS");
                            return;
                        }
                        refreshVideoBroadcastingHint();
                    }
                });
        mPrimaryState.addConfCmdLiveDatas(activity, activity, liveDataHashMap);

    }

    @Override
    public void onRefresh() {
        refreshInBackstageHint();
        refreshPureComputerAudioSharing(false);
        refreshMainVideoAudioStatus();
        refreshVideoBroadcastingHint();
        AudioConfPipModel audioConfPipModel =
                (AudioConfPipModel) ConfViewModelMgr.getInstance()
                        .getViewModel(getActivity(), AudioConfViewModel.class.getName());
        if (audioConfPipModel != null) {
            audioConfPipModel.checkAudioConnectStatus();
        }
    }

    private void refreshInBackstageHint() {
        if (inBackstageHint == null) {
            ErrorReporter.reportNullPointer("refreshInBackstageHint");
            return;
        }
        ConfTopTitleModel confTopTitleModel = (ConfTopTitleModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), ConfTopTitleModel.class.getName());
        // Visible only while GRMgr reports being in GR, the top title model exists and it is not
        // half open; a missing model hides the hint.
        if (GRMgr.getInstance().isInGR() && confTopTitleModel != null && !confTopTitleModel.isHalfOpen()) {
            inBackstageHint.setVisibility(View.VISIBLE);
        } else {
            inBackstageHint.setVisibility(View.GONE);
        }
    }

    private void refreshMainVideoAudioStatus() {
        if (audioConnectPanel == null) {
            ErrorReporter.reportNullPointer("refreshMainVideoAudioStatus");
            return;
        }

        ConfTopTitleModel confTopTitleModel =
                (ConfTopTitleModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), ConfTopTitleModel.class.getName());
        // This path only ever hides the panel when half open; showing it is left to
        // onAudioConnectStatusChange. With no model, visibility is left as it was.
        if (confTopTitleModel != null) {
            if (confTopTitleModel.isHalfOpen()) {
                audioConnectPanel.setVisibility(View.GONE);
                ZMLog.d(getLogTag(),
                        "mPanelAudioConnecting.setVisibility  View.GONE refreshMainVideoAudioStatus");
            }
        }
    }

    private void refreshVideoBroadcastingHint() {
        if (videoBroadcastingHint == null) {
            ErrorReporter.reportNullPointer("refreshInBackstageHint");
            return;
        }

        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Hidden first, so every early return below leaves the hint hidden; only reaching the
        // sign-language scene check can show it.
        videoBroadcastingHint.setVisibility(View.GONE);
        final SignInterpretationMgr signMgr = ConfInstMgr.getInstance().getDefaultConfInst().getSignInterpretationObj();
        // Each guard stops the hint: interpretation not started, no chosen sign-language id, no
        // manager, or hosted interpretation.
        if (!MeetingUtils.isSignInterpretationStarted(signMgr)) {
            return;
        }
        final String interpreterLanguageId = ConfDataHelper.getInstance().getSignlanguageId();
        if (StringUtils.isEmptyOrNull(interpreterLanguageId)) {
            return;
        }
        if (signMgr == null) {
            return;
        }
        if (MeetingUtils.isHostedSignLanguageInterpretation()) {
            return;
        }
        int iType = ConfInstTypeKt.getConfInstType();
        List<CmmUser> interpreters = ZmNativeUIMgr.getInstance().getSLInterpreters(iType, !MeetingUtils.isVideoStopped());
        // If any listed interpreter already serves the chosen language id, no waiting hint is
        // needed, so the method returns with it hidden.
        for (CmmUser interpreter : interpreters) {
            String interpreterLanguage = interpreter.getSignLanguageInterpreterLanguage();
            if (interpreterLanguageId.equals(interpreterLanguage)) {
                return;
            }
        }

        SceneConfModel sceneConfModel = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), SceneConfModel.class.getName());
        if (sceneConfModel == null) {
            return;
        }
        ZmSceneUIInfo sceneUIInfo = sceneConfModel.getSceneManager().getExpectScene();
        if (sceneUIInfo == null) {
            return;
        }
        // Shown only when the expected scene (not the current one) is the sign-language scene; the
        // text is announced when accessibility is active.
        if (sceneUIInfo.isSignLanguageScene()) {
            String waitingText = getActivity().getResources().getString(R.string.zm_language_interpretation_interpreter_waiting_to_join_330759);
            videoBroadcastingHint.setVisibility(View.VISIBLE);
            if (AccessibilityUtils.isAccessibilityActive(activity)) {
                AccessibilityUtils.announceText(videoBroadcastingHint, waitingText);
            }
        }
    }

    private void refreshPureComputerAudioSharing(boolean isSaveState) {
        // Early exits differ. A missing sharer id, an unknown user, or not viewing pure computer
        // audio all hide the banner without animation. A missing view, activity or model returns
        // without touching visibility.
        Long userId = ZmShareMultiInstHelper.getInstance().getCurrentSettings().getPureComputerAudioSharingUserID();
        if (userId == null) {
            showAudioSharingPrompt(false, false);
            return;
        }
        CmmUser user = ConfInstMgr.getInstance().getConfInst(ConfInstMgr.getInstance().getCurrentConfInst().getConfinstType()).getUserById(userId);
        if (user == null) {
            showAudioSharingPrompt(false, false);
            return;
        }

        if (audioShareInfoView == null) {
            return;
        }
        if (!ZmShareMultiInstHelper.getInstance().getCurrentSettings().isViewingPureComputerAudio()) {
            showAudioSharingPrompt(false, false);
            return;
        }

        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        ConfTopTitleModel confTopTitleModel = (ConfTopTitleModel) ConfViewModelMgr.getInstance().getViewModel(activity, ConfTopTitleModel.class.getName());
        if (confTopTitleModel == null) {
            return;
        }
        SceneConfModel sceneConfModel = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(activity, SceneConfModel.class.getName());
        if (sceneConfModel == null) {
            return;
        }
        ZmSceneUIInfo sceneUIInfo = sceneConfModel.getSceneManager().getCurrentShowScene();
        // The banner needs every condition: a main or secondary scene,
        // ZmCommonShareUtils.isViewingPureComputerAudio2, and the top title not half open.
        // Otherwise it is hidden, using the caller's animation choice.
        if (sceneUIInfo != null
                && (sceneUIInfo.isMainScene() || sceneUIInfo.isSecondaryScene())
                && ZmCommonShareUtils.isViewingPureComputerAudio2()
                && !confTopTitleModel.isHalfOpen()) {
            showAudioSharingPrompt(true, isSaveState);
            String name = user.getScreenName();
            // With no screen name, the email is shown as is; otherwise it goes into the localized
            // sharing sentence.
            if (StringUtils.isEmptyOrNull(name)) {
                audioShareInfoView.setText(user.getEmail());
            } else {
                audioShareInfoView.setText(activity.getString(R.string.zm_lbl_someone_is_sharing_audio_41468, name));
            }
            // Clears any compound drawables so the banner shows text only.
            audioShareInfoView.setCompoundDrawables(null, null, null, null);
        } else {
            showAudioSharingPrompt(false, isSaveState);
        }
    }

    private void showAudioSharingPrompt(boolean isShown, boolean isSaveState) {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (audioShareInfoView == null) {
            ErrorReporter.reportNullPointer("showAudioSharingPrompt");
            return;
        }

        // Acts only on a real change of visibility, so repeated calls with the same isShown do
        // nothing and onAudioSharingChanged fires once per transition. isSaveState only decides
        // whether a fade animation plays.
        if (isShown && audioShareInfoView.getVisibility() != View.VISIBLE) {
            audioShareInfoView.setVisibility(View.VISIBLE);
            if (isSaveState) {
                Animation animation = AnimationUtils.loadAnimation(
                        activity, R.anim.zm_fade_in);
                audioShareInfoView.startAnimation(animation);
            }
            onAudioSharingChanged(true);
        } else if (!isShown && audioShareInfoView.getVisibility() == View.VISIBLE) {
            audioShareInfoView.setVisibility(View.GONE);
            if (isSaveState) {
                Animation animation = AnimationUtils.loadAnimation(
                        activity, R.anim.zm_fade_out);
                audioShareInfoView.startAnimation(animation);
            }
            onAudioSharingChanged(false);
        }
    }

    /**
     * Ignored while the top title is half open or no scene model exists, and in any scene other
     * than main. If the audio banner is visible, the panel is hidden and audioConnectHidden set,
     * so the banner's later hiding requests a fresh status.
     */
    private void onAudioConnectStatusChange(final AudioConnectInfo curAudioConnectStatus) {
        ZMLog.d(getLogTag(),
                "onAudioConnectStatusChange curAudioConnectStatus=%s",
                curAudioConnectStatus.toString());
        ZMActivity activity = getActivity();
        if (activity == null || audioConnectPanel == null || audioConnectText == null
                || audioConnectImage == null) {
            ErrorReporter.reportNullPointer("onAudioConnectStatusChange");
            return;
        }

        ConfTopTitleModel confTopTitleModel =
                (ConfTopTitleModel) ConfViewModelMgr.getInstance().getViewModel(activity, ConfTopTitleModel.class.getName());
        if (confTopTitleModel != null) {
            if (confTopTitleModel.isHalfOpen()) {
                return;
            }
        }

        SceneConfModel sceneConfModel = (SceneConfModel) ConfViewModelMgr.getInstance().getViewModel(getActivity(), SceneConfModel.class.getName());
        if (sceneConfModel == null) {
            return;
        }

        ZmSceneUIInfo sceneUIInfo = sceneConfModel.getSceneManager().getCurrentShowScene();
        ZMLog.d(getLogTag(),
                "onAudioConnectStatusChange sceneUIInfo=%s",
                sceneUIInfo == null ? "" : sceneUIInfo.toString());

        if (sceneUIInfo != null && sceneUIInfo.isMainScene()) {
            if (audioShareInfoView != null) {
                if (audioShareInfoView.getVisibility() == View.VISIBLE) {
                    audioConnectPanel.setVisibility(View.GONE);
                    ZMLog.d(getLogTag(),
                            "mPanelAudioConnecting.setVisibility  View.GONE onAudioConnectStatusChange");
                    audioConnectHidden = true;
                    return;
                }
            }
            ZMLog.d(getLogTag(),
                    "onAudioConnectStatusChange mTxtAudioSharing=%s" + audioShareInfoView);
            CharSequence oldAudioConnectText = audioConnectText.getText();
            String oldAudioConnectTextStr =
                    oldAudioConnectText == null ? null : oldAudioConnectText.toString();
            // The participant name is passed through StringUtils.truncate with a limit of 32
            // before being placed in the message.
            String name = StringUtils.truncate(curAudioConnectStatus.getName(), 32);
            // connect type: 1 connecting, 2 connected, 3 failed, anything else hides the panel
            if (curAudioConnectStatus.getConnectType() == 1) {
                audioConnectPanel.setVisibility(View.VISIBLE);
                ZMLog.d(getLogTag(),
                        "mPanelAudioConnecting.setVisibility  View.VISIBLE onAudioConnectStatusChange");
                audioConnectText.setText(activity.getResources().getString(R.string.zm_lbl_someone_is_connecting_audio_and_not_hear_123338,
                        name));
                Drawable drawableAudioConnect = audioConnectImage.getDrawable();
                boolean isConnecting = false;
                // The connecting animation is started only if not already running, so repeated
                // connecting updates do not restart it.
                if (drawableAudioConnect instanceof AnimationDrawable) {
                    isConnecting = ((AnimationDrawable) drawableAudioConnect).isRunning();
                }
                if (!isConnecting) {
                    audioConnectImage.setImageResource(R.drawable.zm_audio_connecting);
                    drawableAudioConnect = audioConnectImage.getDrawable();
                    if (drawableAudioConnect instanceof AnimationDrawable) {
                        ((AnimationDrawable) drawableAudioConnect).start();
                    }
                }
            } else if (curAudioConnectStatus.getConnectType() == 2) {
                audioConnectText.setText(activity.getResources().getString(R.string.zm_lbl_someone_connected_audio_123338, name));
                audioConnectImage.setImageResource(R.drawable.ic_audio_connect_status_success);
                if (audioConnectPanel.getVisibility() == View.VISIBLE) {
                    // Any earlier pending hide is removed first, so at most one is queued, and
                    // each new connected or failed status restarts the 1000 ms delay.
                    handler.removeCallbacks(hideAudioConnectStatusRunnable);
                    handler.postDelayed(hideAudioConnectStatusRunnable, 1000);
                }
            } else if (curAudioConnectStatus.getConnectType() == 3) {
                audioConnectText.setText(activity.getResources().getString(R.string.zm_lbl_someone_did_not_connect_audio_123338, name));
                audioConnectImage.setImageResource(R.drawable.ic_audio_connect_status_fail);
                if (audioConnectPanel.getVisibility() == View.VISIBLE) {
                    handler.removeCallbacks(hideAudioConnectStatusRunnable);
                    handler.postDelayed(hideAudioConnectStatusRunnable, 1000);
                }
            } else {
                // Any other type hides the panel at once, synchronously on this thread; an already
                // posted hide stays queued.
                hideAudioConnectStatusRunnable.run();
            }
            CharSequence newAudioConnectTextBuffer = audioConnectText.getText();
            String newAudioConnectText =
                    newAudioConnectTextBuffer != null ? newAudioConnectTextBuffer.toString() : null;
            // The announcement is made only when the text actually changed. For example, two
            // connecting updates for the same name give the same text, so the second is not
            // announced.
            if (AccessibilityUtils.isAccessibilityActive(activity) && !StringUtils.isSameString(
                    oldAudioConnectTextStr, newAudioConnectText)) {
                AccessibilityUtils.announceText(audioConnectPanel, audioConnectText.getText());
            }
        }
    }

    /**
     * When the banner appears, only a panel that is visible is hidden and remembered. A panel
     * already hidden sets no flag, so the banner's later removal triggers no recheck.
     */
    private void onAudioSharingChanged(boolean onOff) {
        if (onOff) {
            if (audioConnectPanel != null) {
                if (audioConnectPanel.getVisibility() == View.VISIBLE) {
                    audioConnectHidden = true;
                    audioConnectPanel.setVisibility(View.GONE);
                    ZMLog.d(getLogTag(),
                            "mPanelAudioConnecting.setVisibility  View.GONE onAudioSharing");
                }
            }
        } else {
            // The flag is cleared before the recheck, so one hide of the panel leads to at most
            // one recheck.
            if (audioConnectHidden) {
                audioConnectHidden = false;
                AudioConfPipModel audioConfPipModel =
                        (AudioConfPipModel) ConfViewModelMgr.getInstance()
                                             .getViewModel(getActivity(), AudioConfViewModel.class.getName());
                if (audioConfPipModel != null) {
                    audioConfPipModel.checkAudioConnectStatus();
                }
            }
        }
    }
}
