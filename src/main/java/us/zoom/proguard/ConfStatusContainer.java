/*
 * Drives the row of meeting status indicators and shortcut buttons on the conference screen:
 * recording, live stream, lobby, archive, bandwidth limit, NDI, focus mode, interpretation, polls,
 * shared-source switching and backstage prompts. initContainer looks up the views, wires their
 * clicks to this class, and then calls initData. initData registers observers on mPrimaryState, so
 * each conference, command, scene, share or audio event calls a narrow update method. onRefresh
 * and onSessionReady re-run most of those updates in one pass; they differ in whether
 * announcements, toasts and alerts may fire. Most updates end in adjustTopLeftPadding, which pads
 * the top-left flow's parent only while one of its items is visible, and every click goes through
 * the single onClick.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.belrozo.videobox.confapp.meeting.actionsheet.SharedScreensActionSheet;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.ZmPairRoomActivity;
import com.belrozo.videobox.common.conf.MyBandwidthLimitInfo;
import com.belrozo.videobox.confapp.AudioSessionMgr;
import com.belrozo.videobox.confapp.CmmConfAppMgr;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.InterpretationMgr;
import com.belrozo.videobox.confapp.RecordMgr;
import com.belrozo.videobox.confapp.SignInterpretationMgr;
import com.belrozo.videobox.confapp.TipMessageType;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.audio.ZmAudioMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.conference.jni.ltt.multiHelper.ZmLTTMultiInstHelper;
import com.belrozo.videobox.conference.model.ZmDialogFragmentType;
import com.belrozo.videobox.conference.model.data.ZmDialogTagType;
import com.belrozo.videobox.conference.model.message.ZmAlertDialogType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfDialogLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmSceneLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmShareLiveDataType;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmMainSceneUIInfo;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;
import com.belrozo.videobox.ptapp.delegate.PTAppDelegation;
import com.belrozo.videobox.view.AvatarView;

import java.util.HashMap;
import java.util.Objects;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.videomeetings.R;

public class ConfStatusContainer extends BaseConfContainer implements View.OnClickListener {

    /**
     * Receives initContainer, onDestroyContainer and a trailing onRefresh call from this container, so its views
     * track the same lifecycle.
     */
    private TopMeetingStatusContainer viewLifecycleHelper = new TopMeetingStatusContainer();

    /**
     * Shown and hidden as a whole by showCenterLayout and hideCenterLayout; no other method in
     * this class reads it.
     */
    @Nullable
    private View centerLayout;

    /**
     * adjustTopLeftPadding inspects this flow's referenced ids and its ConstraintLayout parent;
     * while it is null, padding is never adjusted.
     */
    @Nullable
    private Flow topLeftFlow;

    /**
     * Filled with the starting-record text by onStartingRecord. Every record status update sets it
     * INVISIBLE rather than GONE, so its layout space stays reserved.
     */
    @Nullable
    private TextView startingRecordText;
    /**
     * Clickable only while recording has started and is not preparing; updateRecordButton is the
     * one place that attaches or removes this class as its listener.
     */
    @Nullable
    private View    recordButton;
    /**
     * Runs the recordAnimRes animation while recording is live, and is cleared when recording is
     * paused or not started.
     */
    @Nullable
    private ImageView recordAnimView;
    /**
     * Visibility follows isNDIBroadcasting from the default conf status, set in
     * updateNdiIndicator.
     */
    @Nullable
    private AppCompatImageView ndiIndicator;
    @Nullable
    private AppCompatImageView govImage;
    @Nullable
    private View focusModeView;
    @Nullable
    private AppCompatImageView viewAppsImage;
    @Nullable
    private View liveStreamPanel;
    @Nullable
    private TextView lobbyText;
    /**
     * Visible only when the permission state allows the lobby and the lobby has started;
     * refreshLobbyView owns it.
     */
    @Nullable
    private View    lobbyPanel;
    /**
     * Set once in initContainer from hasActivePhoneCall, then toggled by sipCallObserver on each
     * SIP_CALL_EVENT value.
     */
    @Nullable
    private Button backToCallButton;
    @Nullable
    private AppCompatImageView bandwidthLimitImage;
    @Nullable
    private AppCompatImageView audioWatermarkImage;
    @Nullable
    private AppCompatImageView unmuteImage;
    @Nullable
    private ZMTextButton controlCameraButton;
    @Nullable
    private View switchToShareButton;
    @Nullable
    private TextView shareInfoText;
    @Nullable
    private AvatarView shareUserAvatar;
    @Nullable
    private View shareCameraView;
    @Nullable
    private View switchShareSourcePanel;
    @Nullable
    private View archiveView;
    @Nullable
    private View pairedPanel;
    /**
     * At most one instance is kept. showLobbyToast reuses it to change the message, and
     * hideLobbyToast dismisses it and drops the reference so the next show builds a fresh one.
     */
    @Nullable
    private LivestreamPreparingDialog lobbyToastView;
    @Nullable
    private View audioBroadcastingView;
    @Nullable
    private View pollIndicator;

    @Nullable
    private TextView signLanguageText;

    @Nullable
    private TextView languageName;

    @Nullable
    private TextView languageImage;

    @Nullable
    private View interpretationLanguagePanel;
    @Nullable
    private View broadcastingVideoPanel;
    @Nullable
    private TextView signLanguageLabel;
    /**
     * Animation resource loaded again on each live-recording update in updateRecordButton and
     * started on recordAnimView.
     */
    private int recordAnimRes = R.anim.zm_red_dot_shark_anim;
    @Nullable
    private TextView backstagePromptText;
    @Nullable
    private View backstageOnAirView;
    @Nullable
    private LinearLayout presentingPromptLayout;
    @Nullable
    private AvatarView presentingAvatar;
    @Nullable
    private TextView backstageWatchWebinarText;

    /**
     * Set on the first refreshStatus call, so the archive state refresh there happens once per
     * container instance.
     */
    private boolean initialized = false;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the container. The delayed record and invitation callbacks share it, and onDestroyContainer
     * clears all of them at once.
     */
    private Handler handler = new Handler();

    /**
     * Observes the toolbar visibility.
     */
    private Observer<Boolean> toolbarVisibilityObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean visible) {
            // A null visibility carries no state, so it is dropped silently instead of being
            // reported like the other observers' nulls.
            if (visible == null) {
                return;
            }
            onToolbarVisibilityChanged(visible);
        }
    };

    private Observer<Boolean> sipCallObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean onActive) {
            // A null activity flag is reported and ignored, leaving the back-to-call button as it
            // was.
            if (onActive == null) {
                ErrorReporter.reportNullPointer("SIP_CALL_EVENT");
                return;
            }
            if (backToCallButton != null) {
                backToCallButton.setVisibility(onActive ? View.VISIBLE : View.GONE);
            }
        }
    };

    @Override
    protected String getLogTag() {
        return "ZmStatusContainer";
    }

    @Override
    public void onConfStatusChanged(Context ctx, ZmUIStatusInfo uiSttInfo, boolean immediateRun) {
        // Ignores the context, the status info and immediateRun: every status change runs the full
        // onRefresh pass.
        onRefresh();
    }

    @Override
    public void initContainer(ViewGroup viewGroup) {
        super.initContainer(viewGroup);

        // lifecycle helper
        viewLifecycleHelper.attachToContainer(viewGroup);

        // layout root
        centerLayout = viewGroup.findViewById(R.id.constraintLayoutCenter);

        startingRecordText = viewGroup.findViewById(R.id.txtStartingRecord);

        topLeftFlow = viewGroup.findViewById(R.id.flowtopleft);

        ndiIndicator = viewGroup.findViewById(R.id.imgNDI);
        govImage = viewGroup.findViewById(R.id.imgGov);

        recordButton = viewGroup.findViewById(R.id.panelRecordBtn);
        recordAnimView = viewGroup.findViewById(R.id.imgRecordAnim);
        focusModeView = viewGroup.findViewById(R.id.panelFocusMode);
        viewAppsImage = viewGroup.findViewById(R.id.imgViewApps);
        // Views whose listener is set here without a null check (apps icon, live stream panel,
        // interpretation panels, archive icon, poll indicator, camera-share, switch-to-share and
        // back-to-call buttons) must exist in every layout that hosts this container. The other
        // views are optional and are null-checked.
        viewAppsImage.setOnClickListener(this);

        liveStreamPanel = viewGroup.findViewById(R.id.panelLiveStream);
        liveStreamPanel.setOnClickListener(this);

        lobbyPanel = viewGroup.findViewById(R.id.panelLobby);
        lobbyText = viewGroup.findViewById(R.id.textLobby);
        if (lobbyPanel != null) {
            lobbyPanel.setOnClickListener(this);
        }
        bandwidthLimitImage = viewGroup.findViewById(R.id.imgBandwidthLimit);
        audioWatermarkImage = viewGroup.findViewById(R.id.imgAudioWatermark);
        unmuteImage = viewGroup.findViewById(R.id.imgUnmuteBtn);
        interpretationLanguagePanel = viewGroup.findViewById(R.id.showInterpretationLanguage);
        languageImage = viewGroup.findViewById(R.id.showLanguageImg);
        interpretationLanguagePanel.setOnClickListener(this);

        signLanguageText = viewGroup.findViewById(R.id.showSignInterpretationLanguage);
        languageName = viewGroup.findViewById(R.id.showLanguageName);
        signLanguageText.setOnClickListener(this);
        broadcastingVideoPanel = viewGroup.findViewById(R.id.panelBroadcastingVideo);
        signLanguageLabel = viewGroup.findViewById(R.id.broadcastingVideo_sign_language_label);
        if (broadcastingVideoPanel != null) {
            broadcastingVideoPanel.setOnClickListener(this);
        }

        pollIndicator = viewGroup.findViewById(R.id.pollIndicator);

        pairedPanel = viewGroup.findViewById(R.id.panelPaired);
        if (pairedPanel != null) {
            pairedPanel.setOnClickListener(this);
        }

        audioBroadcastingView = viewGroup.findViewById(R.id.imgAudioBroadcasting);
        if (audioBroadcastingView != null) {
            audioBroadcastingView.setOnClickListener(this);
        }

        archiveView = viewGroup.findViewById(R.id.imgArchive);
        archiveView.setOnClickListener(this);

        switchShareSourcePanel = viewGroup.findViewById(R.id.panelSwitchShareSource);
        shareUserAvatar = viewGroup.findViewById(R.id.shareUserAvatar);
        shareInfoText = viewGroup.findViewById(R.id.shareInfo);
        if (switchShareSourcePanel != null) {
            switchShareSourcePanel.setOnClickListener(this);
        }

        backstagePromptText = viewGroup.findViewById(R.id.backstagePropmt);
        if (backstagePromptText != null) {
            backstagePromptText.setOnClickListener(this);
        }
        backstageOnAirView = viewGroup.findViewById(R.id.backstageOnAir);

        ZMActivity activity = getActivity();
        // The gradient is applied only when both the activity and the prompt exist; the prompt is
        // still clickable without it.
        if (activity != null && backstagePromptText != null) {
            ZmViewUtil.applyGradientText(activity, backstagePromptText);
        }

        presentingPromptLayout = viewGroup.findViewById(R.id.presentingPropmt);
        if (presentingPromptLayout != null) {
            presentingPromptLayout.setOnClickListener(this);
        }
        presentingAvatar = viewGroup.findViewById(R.id.presentingAvatar);
        if (presentingAvatar != null) {
            presentingAvatar.setOnClickListener(this);
        }

        backstageWatchWebinarText = viewGroup.findViewById(R.id.backstageWatchWebinar);
        if (backstageWatchWebinarText != null) {
            backstageWatchWebinarText.setOnClickListener(this);
        }

        pollIndicator.setOnClickListener(this);

        shareCameraView = viewGroup.findViewById(R.id.btnShareCamera);
        shareCameraView.setOnClickListener(this);

        controlCameraButton = viewGroup.findViewById(R.id.btnControlCamera);

        // click view
        switchToShareButton = viewGroup.findViewById(R.id.btnSwitchToShare);
        // Clicks on this button are routed to SceneConfModel.switchToShare by onClick.
        switchToShareButton.setOnClickListener(this);

        if (ConfDataHelper.getInstance().isDeviceTestMode()) {
            // Hide the switch-to-share button in device test mode
            switchToShareButton.setVisibility(View.GONE);
        }

        // button to back to call
        backToCallButton = viewGroup.findViewById(R.id.btn_back_to_call);
        // Sets the initial state so the button is correct before the first SIP_CALL_EVENT value
        // reaches sipCallObserver.
        backToCallButton.setVisibility(PTAppDelegation.getInstance().hasActivePhoneCall() ? View.VISIBLE : View.GONE);
        backToCallButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PTAppDelegation.getInstance().backToPhoneCall();
            }
        });
        // The fade-on-touch effect is applied only when the camera control button exists; a
        // missing one is reported, not fatal.
        if (controlCameraButton != null) {
            ViewHelper.setFadeOnTouch(controlCameraButton);
        } else {
            ErrorReporter.reportNullPointer("btnControlCamera");
        }

        // initData runs last because the observers it registers call update methods that read the
        // view fields assigned above.
        initData();
    }

    @Override
    public boolean handleTouchEvent(View view, MotionEvent event) {
        // Returning false leaves every touch to other handlers; this container reacts only through
        // click listeners.
        return false;
    }

    @Override
    public void onDestroyContainer() {
        // When the base class reports no completed init, teardown is skipped, so neither uninit
        // nor the base teardown runs on a container that was never set up.
        if (!mIsInit) {
            return;
        }

        viewLifecycleHelper.uninit();

        // Dropping all callbacks and messages cancels a pending onRecordStartDelayFinished or
        // delayed showInvitationsSent, so neither touches views after teardown.
        handler.removeCallbacksAndMessages(null);
        super.onDestroyContainer();
    }

    @Override
    public void onRefresh() {
        // Passes true where a method takes a flag (becauseOfOrientationChanged or
        // disableLobbyNotice). A plain refresh therefore redraws indicators without repeating
        // accessibility announcements, lobby toasts or bandwidth alerts; onSessionReady passes
        // false instead.
        updateFocusMode();
        updateLiveStream(true);
        updateGovIndicator();
        updateNdiIndicator();
        updateLobbyView(true);
        updateBackstageWatch();
        updateBackstageOnAir();
        updateRecordStatusView();
        updateBandwidthLimit(true);
        setPollIndicatorVisible(MeetingUtils.hasActivePoll());
        updateSignLanguageInterpretation();
        onSpeechToBoChanged();
        updateZrPaired();
    }

    public void hideLobbyToast() {
        // The start/stop flag is set back to true even when no toast is showing, so every hide
        // request re-enables lobby actions.
        ConfDataHelper.getInstance().setmCanLobbyStartStop(true);
        if (lobbyToastView == null) {
            return;
        }
        lobbyToastView.dismiss();
        lobbyToastView = null;
    }

    public void showCenterLayout() {
        if (centerLayout != null) {
            centerLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hideCenterLayout() {
        if (centerLayout != null) {
            centerLayout.setVisibility(View.GONE);
        }
    }

    public void refreshStatus() {
        // The switch-to-share button, audio watermark and unmute indicator refresh on every call;
        // only the archive refresh is limited to the first call.
        updateSwitchToShareButton();
        if (!initialized) {
            initialized = true;
            ArchiveController archiveController = (ArchiveController) ConfViewModelMgr.getInstance()
                    .getViewModel(getActivity(), ArchiveController.class.getName());
            if (archiveController != null) {
                // refreshArchiveState is called with both flags false, once, when the first status
                // refresh arrives.
                archiveController.refreshArchiveState(false, false);
            }
        }
        updateAudioWatermark();
        updateAudioUnmute();
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class gets first claim on every result. After that, only RESULT_OK with request
        // code 1011 (vote-submitted tip) or 3001 (invitation result) is handled and returns true;
        // everything else returns false.
        if (super.onActivityResult(requestCode, resultCode, data)) {
            return true;
        }

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1011) {
                ZMActivity parentActivity = getActivity();
                // Without an activity the matched result is reported as unhandled by returning
                // false.
                if (parentActivity == null) {
                    return false;
                }
                String submited = parentActivity.getString(R.string.zm_msg_polling_submit_233656);
                PollingMessageArgs tipParams = new PollingMessageArgs.Builder(TipMessageType.TIP_VOTE_SUBMITTED.name())
                        .setTitle(submited).setIcon(R.drawable.zm_ic_tick).build();
                InviteTipDisplay.show(parentActivity.getSupportFragmentManager(), tipParams);

                return true;
            } else if (requestCode == 3001) {
                // handle result from invitation activity
                handleInvitationResult(data);
                return true;
            }
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        // Each branch compares the clicked view by identity with the stored fields, so a field
        // that stayed null matches no branch. The title model is looked up once up front, but only
        // some branches use it.
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        ConfTopTitleModel topTitleModel = (ConfTopTitleModel) ConfViewModelMgr.getInstance()
                .getViewModel(activity, ConfTopTitleModel.class.getName());
        if (v == recordButton) {
            RecordMgr recordMgr = RecordMgrHelper.getRecordMgr2();
            if (recordMgr == null) {
                return;
            }
            IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
            // && binds before ||, so the dialog is blocked when there is no context, or when
            // automatic recording forbids manual stop while recording is not paused. For example,
            // forbid-manual-stop true with paused true still opens the record-control dialog.
            if (confContext == null || confContext.isAutoCMRForbidManualStop() && !recordMgr.isCMRPaused()) {
                return;
            }
            if (topTitleModel == null) {
                return;
            }
            topTitleModel.showDialogFragment(ZmDialogFragmentType.RecordControl);
        } else if (v == liveStreamPanel) {
            ConfInstMgr.getInstance().getDefaultConfStatus();
            // The live stream bottom sheet opens only while ConfHelper reports live stream on; at
            // other times the click does nothing.
            if (ConfHelper.isLiveStreamOn()) {
                LiveStreamBottomSheetDialog2.show(activity.getSupportFragmentManager());
            }
        } else if (v == ndiIndicator) {
            // The message string takes the privacy-policy title as its format argument, and the
            // alert has a single OK button.
            DialogFactory.showAlertDialog(activity, activity.getResources().getString(R.string.zm_msg_ndi_join_meeting_privacy_title_273356),
                    activity.getResources().getString(R.string.zm_msg_ndi_join_meeting_privacy_273356,
                            activity.getResources().getString(R.string.zm_title_privacy_policy)),
                    activity.getResources().getString(R.string.zm_btn_ok));
        } else if (v == shareCameraView) {
            // Clicks that ZmUiUtils.isFastClick flags for this view with the 1500 ms argument are
            // ignored.
            if (ZmUiUtils.isFastClick(v, 1500L)) {
                return;
            }
            ZmCommonShareUtils.onClickShareCamera(MeetingUiHelper.getConfViewModel((Activity) activity));
        } else if (v == switchToShareButton) {
            SceneConfModel confScneController2 = (SceneConfModel) ConfViewModelMgr.getInstance()
                    .getViewModel(activity, SceneConfModel.class.getName());
            if (confScneController2 != null) {
                confScneController2.switchToShare();
            }
        } else if (v == interpretationLanguagePanel) {
            if (topTitleModel == null) {
                return;
            }
            topTitleModel.showDialogFragment(ZmDialogFragmentType.LanguageInterpretationDialog);
        } else if (v == signLanguageText) {
            if (topTitleModel == null) {
                return;
            }
            topTitleModel.showDialogFragment(ZmDialogFragmentType.LanguageInterpretationDialog);
        } else if (v == pollIndicator) {
            showPollingDialog();
        } else if (v == pairedPanel) {
            openPairRoom();
        } else if (v == audioBroadcastingView) {
            showAudioBroadcastDialog();
        } else if (v == archiveView) {
            showArchiveTip();
        } else if (v == switchShareSourcePanel) {
            showShareSourceDialog();
        } else if (v == viewAppsImage) {
            requestConfAppsList();
        } else if (v == lobbyPanel) {
            showLobbyStopDialog();
        } else if (v == focusModeView) {
            // focusModeView reaches this branch only while focus mode is on, because
            // updateFocusMode adds and removes this listener together with its visibility.
            FocusModeMsgDialog.show(activity.getSupportFragmentManager(), 2);
        } else if (v == presentingPromptLayout || v == presentingAvatar) {
            onPresentingClicked();
        } else if (v == backstageWatchWebinarText) {
            onBackstageWatchClicked();
        } else if (v == backstagePromptText) {
            // Tapping the backstage prompt shows its tip again through updateBackstageTip.
            updateBackstageTip();
        }

    }

    public void showLobbyToast(String lobbyStart) {
        // With a toast already up, only its message changes, so repeated preparing or stopping
        // events reuse one view. The activity, foreground and window checks apply only when a new
        // toast is built.
        if (null != lobbyToastView) {
            lobbyToastView.setMessage(lobbyStart);
            return;
        }
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (!MeetingUiHelper.isConfActivityFront()) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        int dpShift = 0;
        ConfTopTitleModel model = (ConfTopTitleModel) ConfViewModelMgr.getInstance()
                .getViewModel(activity, ConfTopTitleModel.class.getName());
        if (null != model) {
            // Offset passed to the dialog is the top bar height plus the toolbar height, for
            // example 40 + 56 = 96; it stays 0 when the title model is missing.
            dpShift = model.getControlBarInfo().getTopBarHeightOrZero() + model.getControlBarInfo().getToolbarHeightOrZero();
        }
        lobbyToastView = new LivestreamPreparingDialog(activity, dpShift);
        lobbyToastView.setMessage(lobbyStart);
        // The toast is anchored to the window's decor view, not to any view of this container.
        lobbyToastView.showAtView(window.getDecorView());
    }

    private void onBackstageWatchClicked() {
        // The presenting flag is cleared before the share view model is told about the active
        // user; onPresentingClicked follows the same path with the flag set to true.
        GRMgr.getInstance().setPresenting(false);
        ZmCommonShareUtils.onShareActiveUser(MeetingUiHelper.getConfViewModel((Activity) getActivity()));
        // The scene switch and the presenting/watch tip refresh happen only when
        // isVisibleShareStatusOf(1) returns false.
        if (!ZmCommonShareUtils.isVisibleShareStatusOf(1)) {
            SceneConfModel ctrl = (SceneConfModel) ConfViewModelMgr.getInstance()
                    .getViewModel(getActivity(), SceneConfModel.class.getName());
            if (ctrl != null) {
                ctrl.switchToScene(new ZmSceneUIInfo(2, new ZmMainSceneUIInfo<>(1, null)));
            }
            MeetingUiHelper.refreshPresentingOrWatchTip(getActivity(), presentingPromptLayout, presentingAvatar, backstageWatchWebinarText);
        }
    }

    private void updateBackstageTip() {
        // The tip is suppressed in silent mode, on a direct-share client and in video-companion mode,
        // the same gates as showArchiveTip.
        if (backstagePromptText == null || ConfHelper.isInSilentModeNow() || ZmCommonShareUtils.isDirectShareClient() || MeetingUtils.isInVideoCompanionMode()) {
            return;
        }
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The tip is anchored to R.id.backstagePropmt, so it is shown only while that prompt is
        // visible; a tap on a hidden prompt does nothing.
        if (backstagePromptText.getVisibility() == View.VISIBLE) {
            FragmentManager manager = activity.getSupportFragmentManager();
            TipDialogHelper.hasTip(manager, TipMessageType.TIP_ARCHIVE_DES.name());
            String string = activity.getString(R.string.zm_gr_icon_message_344378, MeetingUtils.getMeetingTopicDisplay());
            PollingMessageArgs tipParams = new PollingMessageArgs.Builder(TipMessageType.TIP_BACKSTAGE.name(), 0L).setAnchor(R.id.backstagePropmt).setMessage(string).setArrowDirection(1).build();
            InviteTipDisplay.show(manager, tipParams);
        }
    }

    private void updateBackstageWatch() {
        // When GR is not enabled or a new BO meeting is active, this returns without touching the
        // prompt, so its previous visibility stays.
        if (!GRMgr.getInstance().isGREnable() || BoServiceHelper.isInNewBoMeeting()) {
            return;
        }
        if (backstagePromptText == null) {
            return;
        }

        SceneConfModel confSceneController2 = (SceneConfModel) ConfViewModelMgr.getInstance()
                .getViewModel(getActivity(), SceneConfModel.class.getName());

        // Reads as (model present and in drive scene) or not in GR. The prompt is hidden in the
        // drive scene or outside GR, and outside GR it is hidden even when the scene model is
        // missing.
        if (confSceneController2 != null && confSceneController2.getSceneManager().isInDriveScene() || !GRMgr.getInstance().isInGR()) {
            backstagePromptText.setVisibility(View.GONE);
        } else {
            backstagePromptText.setVisibility(View.VISIBLE);
        }
    }

    private void updateBackstageOnAir() {
        // Same GR and BO guard as updateBackstageWatch: when it applies, the on-air view keeps its
        // previous visibility.
        if (!GRMgr.getInstance().isGREnable() || BoServiceHelper.isInNewBoMeeting()) {
            return;
        }
        if (backstageOnAirView == null) {
            return;
        }
        if (MeetingUtils.isBackstageOnAir()) {
            backstageOnAirView.setVisibility(View.VISIBLE);
        } else {
            backstageOnAirView.setVisibility(View.GONE);
        }
    }

    private void onPresentingClicked() {
        // Sets the presenting flag, updates the active share user, and redraws the presenting and
        // watch prompts with the same helper as onBackstageWatchClicked.
        GRMgr.getInstance().setPresenting(true);
        ZmCommonShareUtils.onShareActiveUser(MeetingUiHelper.getConfViewModel((Activity) getActivity()));
        MeetingUiHelper.refreshPresentingOrWatchTip(getActivity(), presentingPromptLayout, presentingAvatar, backstageWatchWebinarText);
    }

    private void handleLobbyTimeout(int cmd, long time) {
        // refreshLobbyStatus(false) reaches hideLobbyToast, so the preparing toast is removed
        // before the conference dialog for this command id and timestamp is shown.
        refreshLobbyStatus(false);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        MeetingUiHelper.showConfDialog(cmd, time, activity.getSupportFragmentManager());
    }

    private void updateFocusMode() {
        if (focusModeView == null) {
            return;
        }
        // The click listener is attached only while the indicator is visible and removed when it
        // is hidden, so focus-mode clicks exist only while focus mode is on.
        boolean stillMayShow = ZmVideoMultiInstHelper.isFocusModeOn();
        if (stillMayShow) {
            focusModeView.setVisibility(View.VISIBLE);
            focusModeView.setOnClickListener(this);
        } else {
            focusModeView.setVisibility(View.GONE);
            focusModeView.setOnClickListener(null);
        }

        adjustTopLeftPadding();
    }

    private void updateGovIndicator() {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (govImage == null || confContext == null) {
            return;
        }

        // Only a missing view or missing conf context leaves the gov icon unchanged; otherwise it
        // mirrors isGovEnvironment.
        boolean isGov = confContext.isGovEnvironment();
        govImage.setVisibility(isGov ? View.VISIBLE : View.GONE);

        adjustTopLeftPadding();
    }

    private void handleInvitationResult(Intent data) {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        if (data == null) {
            return;
        }

        // A missing extra counts as 0 invitations, which still shows the sent message.
        final int invitationsCount = data.getIntExtra("invitations_count", 0);

        // With accessibility active, the message is posted 1000 ms later on the shared handler, so
        // onDestroyContainer can cancel it; otherwise it is shown at once.
        if (AccessibilityUtils.isAccessibilityActive(activity)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showInvitationsSent(invitationsCount);
                }
            }, 1000);
        } else {
            showInvitationsSent(invitationsCount);
        }
    }

    private void updateRecordStatusView() {
        // The view model is looked up by the AudioConfViewModel name; nothing changes when it or
        // its recording state is missing.
        AudioConfPipModel audioViewModel = (AudioConfPipModel) ConfViewModelMgr.getInstance()
                .getViewModel(getActivity(), AudioConfViewModel.class.getName());
        if (audioViewModel == null) {
            return;
        }
        RecordStatus status = audioViewModel.getRecordingState();
        if (status == null) {
            return;
        }
        updateRecordButton(status);
        // Whenever recording is not in progress, AudioStatusMgr's mute state is set to false.
        if (!status.isInProgress()) {
            AudioStatusMgr.getInstance().setMuteState(false);
        }
        // The starting-record text is hidden on every status update, so it stays visible only from
        // onStartingRecord until the next update.
        if (startingRecordText != null) {
            startingRecordText.setVisibility(View.INVISIBLE);
        }
    }

    private void updateRecordButton(@NonNull RecordStatus status) {
        if (recordButton == null) {
            return;
        }
        SceneConfModel confSceneController2 = (SceneConfModel) ConfViewModelMgr.getInstance()
                .getViewModel(getActivity(), SceneConfModel.class.getName());

        if (confSceneController2 == null) {
            return;
        }

        // The record button is hidden in the drive scene or when the status says it is not
        // visible. Its enabled state and description are still updated, so they are correct when
        // it becomes visible.
        if (confSceneController2.getSceneManager().isInDriveScene() || !status.isVisible()) {
            recordButton.setVisibility(View.GONE);
        } else {
            recordButton.setVisibility(View.VISIBLE);
        }

        String desc;
        ContextWrapper context = VideoBoxApplication.getNonNullInstance();
        // Started and preparing gives disabled with the preparing label; started and paused gives
        // enabled, animation cleared and the paused label; started and running gives enabled,
        // animation started and the recording label; not started gives disabled with the animation
        // cleared.
        if (status.isRecordingStarted()) {
            if (status.isPreparing()) {
                recordButton.setEnabled(false);
                recordButton.setOnClickListener(null);
                desc = context.getString(R.string.zm_record_status_preparing) + context.getString(R.string.zm_lbl_recording);
            } else {
                recordButton.setEnabled(true);
                recordButton.setOnClickListener(this);
                if (status.isPaused()) {
                    if (recordAnimView != null) {
                        recordAnimView.clearAnimation();
                    }
                    desc = context.getString(R.string.zm_record_status_paused);
                } else {
                    Animation anim = AnimationUtils.loadAnimation(context, recordAnimRes);
                    if (recordAnimView != null) {
                        recordAnimView.startAnimation(anim);
                    }
                    desc = context.getString(R.string.zm_record_status_recording);
                }
            }
        } else {
            if (recordAnimView != null) {
                recordAnimView.clearAnimation();
            }
            recordButton.setEnabled(false);
            recordButton.setOnClickListener(null);
            // Not started still uses the recording label as its content description, while the
            // button stays disabled.
            desc = context.getString(R.string.zm_record_status_recording);
        }
        recordButton.setContentDescription(desc);
        // Record button visibility can change above, so the flow padding is recomputed.
        adjustTopLeftPadding();
    }

    private void onSessionReady() {
        // Runs the same updates as onRefresh but with false flags, so announcements, lobby notices
        // and bandwidth alerts may fire. It also refreshes NDI archive state, the archive with
        // both flags true, and the presenting/watch prompts.
        updateFocusMode();
        updateLiveStream(false);
        updateGovIndicator();
        updateNdiIndicator();
        updateLobbyView(false);
        updateBackstageWatch();
        updateBackstageOnAir();
        updateRecordStatusView();
        updateBandwidthLimit(false);
        onNdiStatusChanged();

        ArchiveController archiveController = (ArchiveController) ConfViewModelMgr.getInstance()
                .getViewModel(getActivity(), ArchiveController.class.getName());
        if (archiveController != null) {
            archiveController.refreshArchive(new ArchiveRefreshInfo(true, true));
        }
        MeetingUiHelper.refreshPresentingOrWatchTip(getActivity(), presentingPromptLayout, presentingAvatar, backstageWatchWebinarText);
    }

    private void updateLobbyView(boolean disableLobbyNotice) {
        // Never asks for the streaming-stopped toast; only the lobby status command observer
        // passes true for that.
        refreshLobbyView(disableLobbyNotice, false);
    }

    private void registerCmdObservers(ZMActivity activity) {
        // Maps conference command ids to observers and hands the map to mPrimaryState at the end.
        // Null values are reported and dropped, except in the observers keyed 54, 29, 39 and 150,
        // which throw NullPointerException when the value or the activity is null.
        SparseArray<Observer> liveDataSet = new SparseArray<>();

        // CMD_CONF_LOBBY_STATUS_CHANGED
        liveDataSet.put(59, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                if (value == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_LOBBY_STATUS_CHANGED");
                    return;
                }
                // Status is refreshed first, which hides any preparing toast, and then the panel
                // is redrawn with the streaming-stopped toast allowed.
                refreshLobbyStatus(false);
                refreshLobbyView(false, true);
            }
        });

        // CMD_CONF_LOBBY_START_TIMEOUT
        liveDataSet.put(60, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long value) {
                if (value == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_LOBBY_START_TIMEOUT");
                    return;
                }
                // Start timeout (60), start fail (62) and stop fail (63) go through
                // handleLobbyTimeout, which also opens a dialog; stop timeout (61) only refreshes
                // status.
                handleLobbyTimeout(60, value);
            }
        });

        // CMD_CONF_LOBBY_STOP_TIMEOUT
        liveDataSet.put(61, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long value) {
                if (value == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_LOBBY_STOP_TIMEOUT");
                    return;
                }
                refreshLobbyStatus(false);
            }
        });

        // CMD_CONF_LOBBY_START_FAIL
        liveDataSet.put(62, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long value) {
                if (value == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_LOBBY_START_FAIL");
                    return;
                }
                handleLobbyTimeout(62, value);
            }
        });

        // CMD_CONF_LOBBY_STOP_FAIL
        liveDataSet.put(63, new Observer<Long>() {
            @Override
            public void onChanged(@Nullable Long value) {
                if (value == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_LOBBY_STOP_FAIL");
                    return;
                }
                handleLobbyTimeout(63, value);
            }
        });

        liveDataSet.put(212, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer layoutType) {
                if (layoutType == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_VIDEO_FOCUS_MODE_CHANGED");
                    return;
                }
                // updateFocusMode reads the focus state from ZmVideoMultiInstHelper rather than
                // from the posted layout type.
                updateFocusMode();
            }
        });

        liveDataSet.put(178, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                if (value == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_BANDWIDTH_LIMIT_STATUS_CHANGED");
                    return;
                }
                // Passes false so a real bandwidth change can raise the one-time alert in
                // updateBandwidthLimit.
                updateBandwidthLimit(false);
            }
        });
        liveDataSet.put(176, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                if (value == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_NDI_BROADCAST_STATUS_CHANGED");
                    return;
                }
                // Redraws the NDI icon and also refreshes the archive controller.
                onNdiStatusChanged();
            }
        });
        liveDataSet.put(54, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                ZMActivity parentActivity = getActivity();
                if (value == null || parentActivity == null) {
                    throw new NullPointerException("CMD_CONF_LIVESTREAM_STATUS_CHANGED");
                }
                updateLiveStream(false);
            }
        });

        liveDataSet.put(29, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                ZMActivity parentActivity = getActivity();
                if (value == null || parentActivity == null) {
                    throw new NullPointerException("CMD_SHOW_PARCTICESESSION_STATUS_CHANGED");
                }
                updateBackstageOnAir();
            }
        });

        liveDataSet.put(39, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                ZMActivity parentActivity = getActivity();
                if (value == null || parentActivity == null) {
                    throw new NullPointerException("CMD_CONF_PARCTICE_SESSION_CHANGED_FOR_ATTENDEE");
                }
                updateBackstageOnAir();
            }
        });
        liveDataSet.put(150, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                ZMActivity parentActivity = getActivity();
                if (value == null || parentActivity == null) {
                    throw new NullPointerException("CMD_CONF_AVATAR_PERMISSION_CHANGED");
                }
                // Avatar permission changes only redraw the presenting and watch prompts, whose
                // avatar may change.
                MeetingUiHelper.refreshPresentingOrWatchTip(getActivity(), presentingPromptLayout, presentingAvatar, backstageWatchWebinarText);
            }
        });

        liveDataSet.put(26, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean visible) {
                if (visible == null) {
                    ErrorReporter.reportNullPointer("CMD_USER_SPEECH_TO_BO_STATUS_CHANGED");
                    return;
                }
                onSpeechToBoChanged();
            }
        });

        liveDataSet.put(249, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                if (value == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_PS_CURRENT_PRODUCER_LIVING");
                    return;
                }
                // Both producer commands (249 and 248) rebuild the share source panel through
                // updateShareUserPanel.
                updateShareUserPanel();
            }
        });

        liveDataSet.put(248, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                if (value == null) {
                    ErrorReporter.reportNullPointer("CMD_CONF_PS_CURRENT_PRODUCER_CHANGED");
                    return;
                }
                updateShareUserPanel();
            }
        });

        // Registration goes through mPrimaryState with the activity passed twice, the same as for
        // the other observer groups.
        mPrimaryState.addConfCmdLiveDatas(activity, activity, liveDataSet);
    }

    private void onToolbarVisibilityChanged(boolean visible) {
        ZMActivity activity = getActivity();

        // The apps icon is hidden outright when there is no conf app manager. Otherwise it is
        // visible only when the toolbar is visible and the ConfAppSignalModel reports the feature
        // enabled.
        if (viewAppsImage != null) {
            CmmConfAppMgr appsMgr = ConfAppUtil.getConfAppMgr2();
            if (appsMgr == null) {
                viewAppsImage.setVisibility(View.GONE);
            } else {
                // leave `TIP_ACCESS_APPS_DES`
                if (!visible && activity != null) {
                    // When the toolbar hides, dismissAppsTip runs first, because the apps icon
                    // disappears with it.
                    dismissAppsTip(activity);
                }

                ConfAppSignalModel appSignalModel = (ConfAppSignalModel) ConfViewModelMgr.getInstance()
                        .getViewModel(activity, ConfAppSignalModel.class.getName());
                boolean appsEnabled = appSignalModel != null && appSignalModel.isFeatureEnabled();

                viewAppsImage.setVisibility(visible && appsEnabled ? View.VISIBLE : View.GONE);
            }
        } else {
            ErrorReporter.reportNullPointer("onToolbarVisibilityChanged");
        }

        // Order matters: the share panel follows the toolbar first, then the switch-to-share
        // button reads the control container's toolbar state, and the helper refreshes last.
        updateShareSourceVisibility(visible);

        // show "switch to share" button
        updateSwitchToShareButton();

        viewLifecycleHelper.onRefresh();
    }

    private void registerSceneObserver(ZMActivity activity) {
        HashMap<ZmSceneLiveDataType, Observer> liveDataSet = new HashMap<>();

        liveDataSet.put(ZmSceneLiveDataType.ON_SCENE_CHANGED, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean visible) {
                if (visible == null) {
                    ErrorReporter.reportNullPointer("ON_SCENE_CHANGED");
                    return;
                }
                // Scene changes redraw only the sign-language label, whose visibility depends on
                // being in the interpretation scene.
                updateSignLanguageInterpretation();
            }
        });

        mPrimaryState.addSceneLiveDatas(activity, activity, liveDataSet);
    }

    private void registerShareObserver(ZMActivity activity) {
        HashMap<ZmShareLiveDataType, Observer> liveData = new HashMap<>();
        liveData.put(ZmShareLiveDataType.SHARE_EVENT_SHARE_STATE_CHANGE_IN_GREENROOM, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean onShare) {
                // The prompts are redrawn only when the current conf instance type equals 4; other
                // share state changes are ignored here.
                if (ConfInstMgr.getInstance().getCurrentConfInstType() == 4) {
                    MeetingUiHelper.refreshPresentingOrWatchTip(getActivity(), presentingPromptLayout, presentingAvatar, backstageWatchWebinarText);
                }

            }
        });

        mPrimaryState.addShareLiveDatas(activity, activity, liveData);
    }


    private void initData() {
        ZMActivity activity = getActivity();
        if (activity == null) {
            // Without an activity nothing is registered, so the container gets no event-driven
            // updates at all.
            ErrorReporter.reportNullPointer("initData");
            return;
        }

        ConfAppSignalModel appSignalModel = (ConfAppSignalModel) ConfViewModelMgr.getInstance()
                .getViewModel(activity, ConfAppSignalModel.class.getName());
        if (appSignalModel != null) {
            // notifyAppListUpdated is called before any observer is registered.
            appSignalModel.notifyAppListUpdated();
        } else {
            ErrorReporter.reportNullPointer("initData");
        }
        // Each register method builds its own map and hands it to mPrimaryState; together they
        // cover dialog, conf, UI command, command, user command, share and scene events.
        registerArchiveObserver(activity);
        registerConfLiveData(activity);
        registerConfUiCmds(activity);

        registerCmdObservers(activity);
        registerAudioObserver(activity);
        registerShareObserver(activity);
        registerSceneObserver(activity);

        // `SIP_CALL_EVENT`
        ZmBaseConfViewModel confEventObservable = ConfViewModelMgr.getInstance().getViewModel(activity);
        if (confEventObservable != null) {
            ZmMutableLiveData sipCallLiveData = confEventObservable.getConfLiveDataMgr().getUICmdLiveData(ZmConfUICmdType.SIP_CALL_EVENT);
            if (sipCallLiveData != null) {
                // Both bindings use observeForeverWrapped on the base view model's live data, and
                // each live data with its wrapper goes to mPrimaryState.addBinding. When the base
                // view model is null, neither is bound and nothing is reported.
                mPrimaryState.addBinding(sipCallLiveData, sipCallLiveData.observeForeverWrapped(sipCallObserver));
            } else {
                ErrorReporter.reportNullPointer("initData");
            }
            ZmMutableLiveData toolbarVisibilityLiveData = confEventObservable.getConfLiveDataMgr().getConfLiveData(ZmConfLiveDataType.ON_TOOLBAR_VISIBILITY);
            if (toolbarVisibilityLiveData != null) {
                mPrimaryState.addBinding(toolbarVisibilityLiveData, toolbarVisibilityLiveData.observeForeverWrapped(toolbarVisibilityObserver));
            } else {
                ErrorReporter.reportNullPointer("initData");
            }
        }
    }

    private void registerArchiveObserver(ZMActivity activity) {
        HashMap<ZmConfDialogLiveDataType, Observer> liveDataSet = new HashMap<>();

        liveDataSet.put(ZmConfDialogLiveDataType.SHOW_ARCHIVE_ERROR_DIALOG, new Observer<TimestampedFlag>() {
            @Override
            public void onChanged(@Nullable TimestampedFlag unused) {
                // requireNonNull throws with the tag on a null value; any non-null archive error
                // event hides the archive icon.
                Objects.requireNonNull(unused, "SHOW_ARCHIVE_ERROR_DIALOG");
                if (archiveView != null) {
                    archiveView.setVisibility(View.GONE);
                }
            }
        });


        mPrimaryState.addConfDialogLiveDatas(activity, activity, liveDataSet);
    }

    private void updateLiveStream(boolean becauseOfOrientationChanged) {
        if (liveStreamPanel == null) {
            return;
        }

        SceneConfModel confScneController2 = (SceneConfModel) ConfViewModelMgr.getInstance()
                .getViewModel(getActivity(), SceneConfModel.class.getName());

        // Reads as (scene model present and in drive scene) or a new BO meeting; either hides the
        // panel without touching the flow padding.
        if (confScneController2 != null && confScneController2.getSceneManager().isInDriveScene() ||
                BoServiceHelper.isInNewBoMeeting()) {
            liveStreamPanel.setVisibility(View.GONE);
            return;
        }

        if (ZmCommonShareUtils.isDirectShareClient()) {
            liveStreamPanel.setVisibility(View.GONE);
            return;
        }

        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confStatus == null) {
            return;
        }
        boolean isLocalDeviceStreaming = false;
        ContextWrapper context = VideoBoxApplication.getNonNullInstance();
        CmmUserList userList = UserListHelper.getUserList();
        if (userList != null) {
            // A missing user list counts as not streaming locally; any positive local live stream
            // user count counts as streaming.
            isLocalDeviceStreaming = userList.getLocalLiveStreamUserCount() > 0;
        }
        String url;
        // Example: live off, local count 2 and not in GR reaches the last branch, which shows the
        // panel with the live-on URL string. Live off with count 0 shows the panel only while a
        // connection is in progress.
        if (confStatus.isLiveOn()) {
            liveStreamPanel.setVisibility(View.VISIBLE);
            String liveChannel = MeetingUtils.getLiveStreamName();
            liveStreamPanel.setContentDescription(context.getString(R.string.zm_live_btn_159402) + " " + context.getString(R.string.zm_lbl_live_stream_info, liveChannel));
            // Accessibility announcements are skipped when becauseOfOrientationChanged is true, so
            // a plain refresh does not announce the same state again.
            if (!becauseOfOrientationChanged) {
                MeetingUiHelper.announceLiveStream(true, liveStreamPanel, liveChannel);
            }
        } else if (!isLocalDeviceStreaming || GRMgr.getInstance().isInGR()) {
            if (confStatus.isLiveConnecting()) {
                liveStreamPanel.setVisibility(View.VISIBLE);
            } else {
                liveStreamPanel.setVisibility(View.GONE);
                if (!becauseOfOrientationChanged) {
                    MeetingUiHelper.announceLiveStream(false, liveStreamPanel, "");
                }
            }
        } else {
            liveStreamPanel.setVisibility(View.VISIBLE);
            url = context.getString(R.string.zm_livestream_privilege_bottom_sheet_item_live_on_url_426839);
            liveStreamPanel.setContentDescription(context.getString(R.string.zm_live_btn_159402) + " " + context.getString(R.string.zm_lbl_live_stream_info, url));
            if (!becauseOfOrientationChanged) {
                MeetingUiHelper.announceLiveStream(true, liveStreamPanel, url);
            }
        }

        adjustTopLeftPadding();
    }

    private void registerConfLiveData(ZMActivity activity) {
        HashMap<ZmConfLiveDataType, Observer> liveDataSet = new HashMap<>();

        liveDataSet.put(ZmConfLiveDataType.ON_POLLING_STATUS_CHANGED, new Observer<PollStateInfo>() {
            @Override
            public void onChanged(PollStateInfo pollStateInfo) {
                if (pollStateInfo == null) {
                    ErrorReporter.reportNullPointer("ON_POLLING_STATUS_CHANGED");
                    return;
                }
                // The posted poll state is only null-checked; visibility comes from
                // MeetingUtils.hasActivePoll.
                boolean hasActivePoll = MeetingUtils.hasActivePoll();
                setPollIndicatorVisible(hasActivePoll);
            }
        });

        liveDataSet.put(ZmConfLiveDataType.CENTER_HIDE_RECORD_STATUS_VIEW, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean hide) {
                // Runs on any value, including null, because the record view reads its state from
                // the audio view model.
                updateRecordStatusView();
            }
        });

        liveDataSet.put(ZmConfLiveDataType.CENTER_STARTING_RECORD, new Observer<StartRecordInfo>() {
            @Override
            public void onChanged(@Nullable StartRecordInfo info) {
                onStartingRecord(info);
            }
        });

        liveDataSet.put(ZmConfLiveDataType.CONF_APP_LIST_UPDATED, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean visible) {
                if (visible == null) {
                    ErrorReporter.reportNullPointer("initConfUICmdLiveData");
                    return;
                }
                updateApps();
            }
        });

        liveDataSet.put(ZmConfLiveDataType.MEETING_STATUS_REFRESH_ARCHIVE, new Observer<ArchiveRefreshInfo>() {
            @Override
            public void onChanged(@Nullable ArchiveRefreshInfo info) {
                if (info == null) {
                    ErrorReporter.reportNullPointer("MEETING_STATUS_REFRESH_ARCHIVE");
                    return;
                }
                ArchiveController archiveController = (ArchiveController) ConfViewModelMgr.getInstance()
                        .getViewModel(getActivity(), ArchiveController.class.getName());
                if (archiveController != null) {
                    archiveController.refreshArchive(info);
                }
            }
        });

        liveDataSet.put(ZmConfLiveDataType.UPDATE_UI_WHEN_SESSION_READY, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                // Runs the full session-ready pass whatever value is posted, including null.
                onSessionReady();
            }
        });

        liveDataSet.put(ZmConfLiveDataType.INTERPRETATION_CHANGE, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                // updateSignLanguageBroadcast calls updateSignLanguageInterpretation itself, so
                // one interpretation change refreshes all three labels.
                updateInterpretationLanguage();
                updateSignLanguageBroadcast();
            }
        });

        liveDataSet.put(ZmConfLiveDataType.REFRESH_SIGN_LANGUAGE_INTERPRETATION, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                updateSignLanguageInterpretation();
            }
        });


        liveDataSet.put(ZmConfLiveDataType.MEETING_STATUS_HANDLE_ARCHIVE, new Observer<StatusInfo>() {
            @Override
            public void onChanged(@Nullable StatusInfo info) {
                if (info == null) {
                    ErrorReporter.reportNullPointer("MEETING_STATUS_HANDLE_ARCHIVE");
                    return;
                }
                // Archive and ACR events share updateArchiveStatus; ACR additionally closes its
                // disclaimer dialog once no prompt is needed.
                updateArchiveStatus(info);
            }
        });

        liveDataSet.put(ZmConfLiveDataType.MEETING_STATUS_HANDLE_ACR, new Observer<StatusInfo>() {
            @Override
            public void onChanged(@Nullable StatusInfo info) {
                if (info == null) {
                    ErrorReporter.reportNullPointer("MEETING_STATUS_HANDLE_ACR");
                    return;
                }
                updateArchiveStatus(info);
                if (!ConfInstMgr.getInstance().getDefaultConfInst().needPromptZoomPhoneACRDisclaimer()) {
                    ArchiveDisclaimerDialog.dismissArchiveDialog(activity, TipMessageType.TIP_ZOOM_PHONE_ACR_DES.name());
                }
            }
        });

        liveDataSet.put(ZmConfLiveDataType.AUDIO_STATUS_CHANGED, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean flag) {
                if (flag == null) {
                    ErrorReporter.reportNullPointer("MEETING_STATUS_HANDLE_ARCHIVE");
                    return;
                }
                updateAudioUnmute();
            }
        });

        liveDataSet.put(ZmConfLiveDataType.ON_USER_UI_EVENTS, new Observer<ConfViewPageState>() {
            @Override
            public void onChanged(@Nullable ConfViewPageState pageState) {
                if (pageState == null) {
                    ErrorReporter.reportNullPointer("ON_USER_UI_EVENTS");
                    return;
                }
                // Only user UI events whose page state position is 1 refresh the live stream
                // panel.
                if (pageState.getPosition() == 1) {
                    updateLiveStream(false);
                }
            }
        });

        mPrimaryState.addConfLiveDatas(activity, activity, liveDataSet);
    }

    private void registerConfUiCmds(ZMActivity activity) {
        HashMap<ZmConfUICmdType, Observer> liveDataSet = new HashMap<>();

        liveDataSet.put(ZmConfUICmdType.MY_VIEW_ONLY_TALK_CHANGED, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer value) {
                // A talk-permission change redraws the record status and the lobby panel, with
                // lobby notices allowed.
                updateRecordStatusView();
                updateLobbyView(false);
            }
        });

        liveDataSet.put(ZmConfUICmdType.ON_REQUEST_CONF_APP_LIST, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean success) {
                if (success == null) {
                    ErrorReporter.reportNullPointer("initConfUICmdLiveData");
                    return;
                }
                // The success flag decides between the app list and the load-failed alert inside
                // showConfAppList, which also hides the waiting dialog that requestConfAppsList
                // showed.
                showConfAppList(success);
            }
        });

        liveDataSet.put(ZmConfUICmdType.ON_UI_JOIN_LEAVE_BACKSTAGE_RESULT, new Observer<MoveGrResultInfo>() {
            @Override
            public void onChanged(@Nullable MoveGrResultInfo result) {
                if (result == null) {
                    ErrorReporter.reportNullPointer("initConfUICmdLiveData");
                    return;
                }
                updateBackstageWatch();
                updateBackstageOnAir();
                MeetingUiHelper.refreshPresentingOrWatchTip(getActivity(), presentingPromptLayout, presentingAvatar, backstageWatchWebinarText);
                ArchiveController archiveController = (ArchiveController) ConfViewModelMgr.getInstance()
                        .getViewModel(getActivity(), ArchiveController.class.getName());
                IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
                if (archiveController != null && confContext != null) {
                    // The second flag is true only when an ACR or archive disclaimer is pending
                    // and the result is a successful join; for example, a successful leave passes
                    // false.
                    archiveController.refreshArchive(new ArchiveRefreshInfo(true,
                            (ConfInstMgr.getInstance().getDefaultConfInst().needPromptZoomPhoneACRDisclaimer() || confContext.needPromptArchiveDisclaimer())
                                    && result.isJoin() && result.isSuccess()));
                }
            }
        });

        liveDataSet.put(ZmConfUICmdType.SHARE_ACTIVE_USER_CHANGED, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(@Nullable ShareSourceInfo info) {
                if (info == null) {
                    ErrorReporter.reportNullPointer("SHARE_ACTIVE_USER_CHANGED");
                    return;
                }
                updateBackstageWatch();
                MeetingUiHelper.refreshPresentingOrWatchTip(getActivity(), presentingPromptLayout, presentingAvatar, backstageWatchWebinarText);
            }
        });

        liveDataSet.put(ZmConfUICmdType.ON_ZOOM_EVENT_LOBBY_PREPARING, new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer actionType) {
                if (actionType == null) {
                    ErrorReporter.reportNullPointer("ON_ZOOM_EVENT_LOBBY_PREPARING");
                    return;
                }
                // Always passes show=true, so the toast appears for action type 1 or 0 and is left
                // alone for other types.
                showLobbyPreparing(true, actionType);
            }
        });

        liveDataSet.put(ZmConfUICmdType.SHARE_SOURCE_CHANGE, new Observer<ShareSourceInfo>() {
            @Override
            public void onChanged(@Nullable ShareSourceInfo sharing) {
                // onShareSourceChanged dereferences the posted info, so nothing guards a null
                // value apart from the activity check.
                if (getActivity() == null) {
                    return;
                }
                onShareSourceChanged(sharing);
            }
        });

        liveDataSet.put(ZmConfUICmdType.ON_ZR_STATE_CHANGE, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean value) {
                if (value == null) {
                    ErrorReporter.reportNullPointer("ON_ZR_STATE_CHANGE");
                    return;
                }
                updateZrPaired();
            }
        });

        mPrimaryState.addConfUICmdLiveDatas(activity, activity, liveDataSet);
    }

    private void updateArchiveStatus(@NonNull StatusInfo info) {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // In GR or a new BO meeting the icon is hidden and no tip or reminder follows.
        if (GRMgr.getInstance().isInGR() || BoServiceHelper.isInNewBoMeeting()) {
            if (archiveView != null) {
                archiveView.setVisibility(View.GONE);
            }
            return;
        }

        ConfTopTitleModel model = (ConfTopTitleModel) ConfViewModelMgr.getInstance()
                .getViewModel(activity, ConfTopTitleModel.class.getName());
        boolean needShowIcon = info.isEnabled();
        long status = info.getTimestamp();
        // A disabled status hides the icon only when its timestamp is 0; a non-zero timestamp
        // leaves the icon as it was.
        if (!needShowIcon) {
            if (status == 0) {
                TipDialogHelper.hasTip(activity.getSupportFragmentManager(), TipMessageType.TIP_ARCHIVE_DES.name());
                if (archiveView != null) {
                    archiveView.setVisibility(View.GONE);
                }
            }
            return;
        }
        // Timestamp 0 outside the ACR state uses the fixed archive tip text. The tip is shown
        // again when it is already up or the status is pinned, and no reminder dialog follows.
        if (status == 0 && !ConfInstMgr.getInstance().getDefaultConfInst().isInZoomPhoneACRState()) {
            String recording = activity.getString(R.string.zm_archive_tip_185482);
            if (model != null) {
                model.setArchiveTipText(recording);
            }
            if (archiveView != null) {
                archiveView.setVisibility(View.VISIBLE);
            } else {
                ErrorReporter.reportNullPointer("refreshArchive");
            }

            if (TipDialogHelper.isTipShowing(activity.getSupportFragmentManager(), TipMessageType.TIP_ARCHIVE_DES.name())) {
                showArchiveTip();
            }

            if (info.isPinned()) {
                showArchiveTip();
            }
            return;
        }
        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confStatus == null || archiveView == null) {
            return;
        }
        // For other cases the description comes from MeetingUtils; an empty result hides the icon,
        // and a non-empty one sets the tip text and shows the icon.
        String tipString = MeetingUtils.getArchiveDescription(activity, confStatus, info.getTimestamp(), true);
        if (!StringUtils.isEmptyOrNull(tipString)) {
            CharSequence statusStr = MeetingUiHelper.buildArchiveTipText(activity, confStatus, info.getTimestamp(), tipString);
            ConfTopTitleModel model2 = (ConfTopTitleModel) ConfViewModelMgr.getInstance()
                    .getViewModel(activity, ConfTopTitleModel.class.getName());
            if (model2 != null) {
                model2.setArchiveTipText(statusStr);
            }
            archiveView.setVisibility(View.VISIBLE);


            if (TipDialogHelper.isTipShowing(activity.getSupportFragmentManager(), TipMessageType.TIP_ARCHIVE_DES.name())) {
                showArchiveTip();
            }
        } else {
            archiveView.setVisibility(View.GONE);
        }

        // The pinned path stops in silent mode or with no description. Otherwise it shows the tip
        // and stops if a webinar toast was shown or the reminder should be skipped, and only then
        // opens a reminder dialog.
        if (info.isPinned()) {
            if (ConfHelper.isInSilentModeNow()) {
                return;
            }
            if (StringUtils.isEmptyOrNull(tipString)) {
                return;
            }
            showArchiveTip();
            ConfAppSignalModel appSignalModel = (ConfAppSignalModel) ConfViewModelMgr.getInstance()
                    .getViewModel(activity, ConfAppSignalModel.class.getName());
            if (appSignalModel != null && appSignalModel.showWebinarToast(R.string.zm_alert_remind_archived_title_webinar_267230, (int) TipDefaults.DEFAULT_TIMEOUT)) {
                return;
            }
            if (MeetingUtils.shouldSkipArchiveReminder(confStatus, info.getTimestamp())) {
                return;
            }
            if (model != null) {
                // The dialog type is chosen by comparing info.getText with the tip enum names;
                // text matching neither opens no dialog.
                if (StringUtils.isSameString(info.getText(), TipMessageType.TIP_NORMAL_ARCHIVE_DES.name())) {
                    String reminder = MeetingUtils.getArchiveDescription(activity, confStatus, info.getTimestamp(), false);
                    if (StringUtils.isEmptyOrNull(reminder)) {
                        return;
                    }
                    model.showDialogFragmentInfo(new DialogRequest(ZmDialogFragmentType.ARCHIVE_REMINDER, reminder));
                } else if (StringUtils.isSameString(info.getText(), TipMessageType.TIP_ZOOM_PHONE_ACR_DES.name())) {
                    model.showDialogFragmentInfo(new DialogRequest(ZmDialogFragmentType.ACR_REMINDER,
                            activity.getString(R.string.zm_archive_audio_236360)));
                }
            }
        }
    }

    private void showArchiveTip() {
        // No tip is shown in silent mode, on a direct-share client or in video-companion mode.
        if (archiveView == null || ConfHelper.isInSilentModeNow() || ZmCommonShareUtils.isDirectShareClient() || MeetingUtils.isInVideoCompanionMode()) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        ConfTopTitleModel model = (ConfTopTitleModel) ConfViewModelMgr.getInstance()
                .getViewModel(activity, ConfTopTitleModel.class.getName());
        if (model == null) {
            return;
        }
        // The tip is anchored to R.id.imgArchive and shown only while the icon is visible; a
        // missing tip text is replaced by an empty string.
        if (archiveView.getVisibility() == View.VISIBLE) {
            FragmentManager manager = activity.getSupportFragmentManager();
            TipMessageType type = TipMessageType.TIP_ARCHIVE_DES;
            TipDialogHelper.hasTip(manager, type.name());
            PollingMessageArgs tipParams = new PollingMessageArgs.Builder(type.name(), 0L).setAnchor(R.id.imgArchive)
                    .setMovementMethod(true, model.getArchiveTipText() == null ? "" : model.getArchiveTipText())
                    .setArrowDirection(1).build();
            InviteTipDisplay.show(activity.getSupportFragmentManager(), tipParams);
        }
    }

    private void onStartingRecord(StartRecordInfo info) {
        // A null user name becomes safe text through StringUtils.safeString before formatting the
        // starting-record label.
        if (info.isShow()) {
            if (startingRecordText != null) {
                startingRecordText.setText(VideoBoxApplication.getNonNullInstance().getString(R.string.zm_lbl_starting_record, StringUtils.safeString(info.getUserName())));
                startingRecordText.setVisibility(View.VISIBLE);
            }
        } else {
            if (startingRecordText != null) {
                startingRecordText.setVisibility(View.INVISIBLE);
            }
        }
        // A follow-up is scheduled on every call, whether the text was shown or hidden; each call
        // queues its own onRecordStartDelayFinished after DEFAULT_TIMEOUT.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onRecordStartDelayFinished();
            }
        }, TipDefaults.DEFAULT_TIMEOUT);
    }

    private void onRecordStartDelayFinished() {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The follow-up does nothing unless the activity reports itself active.
        if (activity.isActive()) {
            updateRecordStatusView();
            // isShown requires the button and all its ancestors to be visible; only then is the
            // toolbar hidden with no delay.
            if (recordButton != null && recordButton.isShown()) {
                BaseMeetingControlContainer meetingControlContainer = getMeetingControlContainer();
                if (meetingControlContainer != null) {
                    meetingControlContainer.hideToolbarDelayed(0L);
                }
            }
        }
    }

    private void registerAudioObserver(ZMActivity activity) {
        SparseArray<Observer> dataSet = new SparseArray<>();
        // User command 10 has the audio view model re-check its connection status; the posted
        // instance infos are only null-checked.
        dataSet.put(10, new Observer<UserInstTypeInfos>() {
            @Override
            public void onChanged(@Nullable UserInstTypeInfos status) {
                if (status == null) {
                    ErrorReporter.reportNullPointer("CMD_AUDIO_STATUS");
                    return;
                }
                ZMLog.d(getLogTag(), "CMD_AUDIO_STATUS start");
                AudioConfPipModel audioConfViewModel = (AudioConfPipModel) ConfViewModelMgr.getInstance()
                        .getViewModel(getActivity(), AudioConfViewModel.class.getName());
                if (audioConfViewModel != null) {
                    audioConfViewModel.checkAudioConnectStatus();
                }

            }
        });


        dataSet.put(106, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean hasLocalStreamChange) {
                if (hasLocalStreamChange == null) {
                    ErrorReporter.reportNullPointer("CMD_AUDIO_STATUS");
                    return;
                }
                ZMLog.d(getLogTag(), "CMD_USER_LOCAL_LIVE_STREAM_STATUS_CHANGED start");
                // A local live stream change (user command 106) redraws the live stream panel with
                // announcements allowed.
                updateLiveStream(false);
            }
        });

        mPrimaryState.addUserCmdLiveDatas(activity, activity, dataSet);
    }

    private void hideShareSourcePanel() {
        if (switchShareSourcePanel != null) {
            switchShareSourcePanel.setVisibility(View.GONE);
        }

        ZMActivity activity = getActivity();
        if (activity != null) {
            // The multi-share tip is dismissed together with the panel whenever an activity is
            // available.
            dismissMultiShareTip(activity);
        }
    }

    /**
     * Shows or hides the share source panel together with the toolbar.
     */
    private void updateShareSourceVisibility(boolean visible) {
        if (switchShareSourcePanel == null) {
            return;
        }
        if (!visible) {
            hideShareSourcePanel();
            return;
        }
        switchShareSourcePanel.setVisibility(View.VISIBLE);
        // The panel is made visible first, and updateShareUserPanel may hide it again when fewer
        // than two sources exist or no active share user is found.
        updateShareUserPanel();
    }

    private void updateSignLanguageInterpretation() {
        if (signLanguageText == null) {
            return;
        }
        // Hidden first, so any failed check below leaves the label hidden rather than showing
        // stale text.
        signLanguageText.setVisibility(View.GONE);
        String langId = ConfDataHelper.getInstance().getSignlanguageId();
        if (StringUtils.isEmptyOrNull(langId)) {
            return;
        }
        SceneConfModel confScneController2 = (SceneConfModel) ConfViewModelMgr.getInstance()
                .getViewModel(getActivity(), SceneConfModel.class.getName());

        // The label appears only in the interpretation scene, which is why scene changes also call
        // this method.
        if (confScneController2 == null || !confScneController2.getSceneManager().isInInterpretation()) {
            return;
        }
        SignInterpretationMgr interpretationMgr = ConfInstMgr.getInstance().getDefaultConfInst().getSignInterpretationObj();
        if (interpretationMgr == null || !MeetingUtils.isSignInterpretationStarted(interpretationMgr)) {
            return;
        }

        ConfAppProtos.SignInterpretationLanguageDetail details = interpretationMgr.getSignLanguageDetail(langId);
        if (details == null) {
            return;
        }
        String displayName = details.getDisplayName();
        if (StringUtils.isEmptyOrNull(displayName)) {
            return;
        }

        if (getActivity() != null) {
            signLanguageText.setText(displayName);
            // The content description wraps the display name in the accessibility button string.
            signLanguageText.setContentDescription(VideoBoxApplication.getNonNullInstance().getString(R.string.zm_accessibility_button_99142, displayName));
            signLanguageText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the unmute indicator when the host or co-host can unmute me directly.
     */
    private void updateAudioUnmute() {
        if (unmuteImage == null) {
            return;
        }
        AudioSessionMgr audioMgr = ZmAudioMultiInstHelper.getInstance().getCurrentAudioObj();
        if (audioMgr != null) {
            // When there is no current audio object, the indicator and the padding stay as they
            // were.
            boolean hostCoHost = audioMgr.canHostCohostUnmuteMeDirectly();
            unmuteImage.setVisibility(hostCoHost ? View.VISIBLE : View.GONE);

            adjustTopLeftPadding();
        }
    }

    private void updateZrPaired() {
        if (pairedPanel == null) {
            return;
        }
        if (MeetingUtils.isPairedWithZr()) {
            pairedPanel.setVisibility(View.VISIBLE);
            // The content description is formatted with the paired room name from PTAppDelegation.
            String pairText = pairedPanel.getResources().getString(R.string.zm_wb_zr_save_paired_btn_ax_400226, PTAppDelegation.getInstance().getZRName());
            pairedPanel.setContentDescription(pairText);
        } else {
            pairedPanel.setVisibility(View.GONE);
        }
    }

    private void updateApps() {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Apps are not updated while disconnected, in GR or in a new BO meeting, and the icon
        // keeps its state.
        if (!ConfConnectionHelper.isConnected()) {
            return;
        }
        if (GRMgr.getInstance().isInGR() || BoServiceHelper.isInNewBoMeeting()) {
            return;
        }
        if (viewAppsImage == null) {
            ErrorReporter.reportNullPointer("refreshImgViewAppsUI");
        }

        CmmConfAppMgr appsMgr = ConfAppUtil.getConfAppMgr2();
        // With no manager or an app list not yet updated, the apps tip is dismissed and the icon
        // hidden.
        if (appsMgr == null || !ConfHelper.isConfAppListUpdated()) {
            dismissAppsTip(activity);
            viewAppsImage.setVisibility(View.GONE);
            return;
        }

        // The toolbar bump and the tip happen only when the icon goes from hidden to visible; an
        // icon that is already visible is left alone.
        if (viewAppsImage.getVisibility() != View.VISIBLE) {
            BaseMeetingControlContainer meetingControlContainer = getMeetingControlContainer();
            if (meetingControlContainer == null) {
                return;
            }
            meetingControlContainer.showToolbar(true);
            // The toolbar is shown and then scheduled to hide after 5000 ms, so the new icon is
            // briefly in view.
            meetingControlContainer.hideToolbarDelayed(5000L);
            viewAppsImage.setVisibility(View.VISIBLE);

            if (appsMgr.canShow() && !ConfHelper.isInSilentModeNow() && !ZmCommonShareUtils.isDirectShareClient() && !MeetingUtils.isInVideoCompanionMode()) {
                // show tip for app list
                dismissAppsTip(activity);
                PollingMessageArgs tipParams = new PollingMessageArgs.Builder(TipMessageType.TIP_ACCESS_APPS_DES.name(), 0L)
                        .setAnchor(R.id.imgViewApps)
                        .setMessage(activity.getString(R.string.zm_third_app_notice_tip_285462)).setArrowDirection(1).build();
                InviteTipDisplay.show(activity.getSupportFragmentManager(), tipParams);
                // The manager is told the tip was shown, and the tip appears only when
                // appsMgr.canShow() allows it outside silent, direct-share and video-companion
                // modes.
                appsMgr.setTipShowed(true);
            }
        }
    }

    private void updateAudioWatermark() {
        if (audioWatermarkImage == null) {
            return;
        }
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext != null) {
            // The watermark icon mirrors isAudioWatermarkEnabled whenever a conf context exists.
            boolean needShow = confContext.isAudioWatermarkEnabled();
            audioWatermarkImage.setVisibility(needShow ? View.VISIBLE : View.GONE);

            adjustTopLeftPadding();
        }
    }

    private void updateInterpretationLanguage() {
        if (interpretationLanguagePanel == null || languageName == null || languageImage == null) {
            return;
        }
        // Hidden first, so any failed check below leaves the panel hidden.
        interpretationLanguagePanel.setVisibility(View.GONE);
        AudioStatusMgr audioStatus = AudioStatusMgr.getInstance();
        if (!audioStatus.isComputerAudioConnected()) {
            return;
        }
        InterpretationMgr interpretationMgr = ConfInstMgr.getInstance().getDefaultConfInst().getInterpretationObj();
        if (interpretationMgr == null) {
            return;
        }
        // The panel is for listeners: it shows only when interpretation has started and the user
        // is not an active interpreter.
        if (MeetingUtils.isInterpretationStarted(interpretationMgr) && !MeetingUtils.isInterpreterActive(interpretationMgr)) {
            int langIntID = interpretationMgr.getParticipantActiveLan();

            // An active language id of -1 leaves the panel hidden.
            if (langIntID != -1) {
                ConfAppProtos.CustomInterpreteLanInfo detail = interpretationMgr.getInterpreteLanDetailByIntID(langIntID);
                if (detail == null) {
                    return;
                }
                ZmLTTMultiInstHelper.setLanguageIcon(languageImage, detail.getIconContent());
                String languageNameStr = detail.getDisplayName();
                if (!StringUtils.isEmptyOrNull(languageNameStr)) {
                    // Names longer than 8 characters keep their first 5 and gain "...": for
                    // example "Portuguese" (10) becomes "Portu...", while "Japanese" (8) stays
                    // whole.
                    if (languageNameStr.length() > 8) {
                        languageNameStr = languageNameStr.substring(0, 5) + "...";
                    }
                    if (languageName != null) {
                        languageName.setText(languageNameStr);
                    }

                }
                Activity activity = getActivity();
                if (activity != null) {
                    // The content description uses the possibly shortened name, and the panel
                    // becomes visible only when an activity exists.
                    interpretationLanguagePanel.setContentDescription(activity.getResources().getString(R.string.zm_accessibility_language_interpretation_88102, languageNameStr));
                    interpretationLanguagePanel.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void updateSignLanguageBroadcast() {
        updateSignLanguageInterpretation();

        if (broadcastingVideoPanel == null || signLanguageLabel == null) {
            return;
        }

        // Hidden first; it is shown only when sign interpretation has started and the current user
        // is a sign-language interpreter with a named language.
        broadcastingVideoPanel.setVisibility(View.GONE);
        SignInterpretationMgr signInterpretationMgr = ConfInstMgr.getInstance().getDefaultConfInst().getSignInterpretationObj();
        CmmUser me = ConfUserUtil.getMyself(1);
        if (signInterpretationMgr != null && MeetingUtils.isSignInterpretationStarted(signInterpretationMgr)) {
            if (me != null && me.isSignLanguageInterpreter()) {
                ConfAppProtos.SignInterpretationLanguageDetail details = signInterpretationMgr.getSignLanguageDetail(me.getSignLanguageInterpreterLanguage());
                if (details == null) {
                    return;
                }
                String name = details.getDisplayName();
                if (StringUtils.isEmptyOrNull(name)) {
                    return;
                }

                if (getActivity() != null) {
                    // The label is disabled but still shows the language name, and the panel's
                    // description joins the broadcasting string and the name with a comma.
                    signLanguageLabel.setEnabled(false);
                    signLanguageLabel.setText(name);
                    broadcastingVideoPanel.setVisibility(View.VISIBLE);
                    broadcastingVideoPanel.setContentDescription(VideoBoxApplication.getNonNullInstance().getString(R.string.zm_language_interpretation_sign_label_broadcasting_330759) + "," + name);
                }


            }
        }
    }

    private void onNdiStatusChanged() {
        updateNdiIndicator();

        ArchiveController archiveController = (ArchiveController) ConfViewModelMgr.getInstance()
                .getViewModel(getActivity(), ArchiveController.class.getName());
        if (archiveController != null) {
            // After the icon update, the archive controller is refreshed; a missing controller is
            // reported.
            archiveController.refresh();
        } else {
            ErrorReporter.reportNullPointer("onNDIBroadCastStatusChanged");
        }
    }

    private void updateNdiIndicator() {
        if (ndiIndicator == null) {
            return;
        }

        IDefaultConfStatus confstatus = ConfInstMgr.getInstance().getDefaultConfStatus();

        if (confstatus == null) {
            return;
        }

        ZMLog.d(getLogTag(), "updateNDIIndicator: confStatus.isNDIBroadcasting()" + confstatus.isNDIBroadcasting());

        boolean isNDIBroadcasting = confstatus.isNDIBroadcasting();
        // Visibility follows isNDIBroadcasting whenever a conf status exists, and the flow padding
        // is recomputed.
        ndiIndicator.setVisibility(isNDIBroadcasting ? View.VISIBLE : View.GONE);

        adjustTopLeftPadding();
    }

    private void onSpeechToBoChanged() {
        boolean isInParties = AudioBroadcastState.isSpeechToBoActive();
        if (audioBroadcastingView != null) {
            audioBroadcastingView.setVisibility(isInParties ? View.VISIBLE : View.GONE);
        }

        FragmentActivity activity = getActivity();
        if (activity != null && !isInParties) {
            // When speech-to-BO ends, any open audio broadcast dialog is dismissed along with the
            // icon.
            AudioBroadcastDialog.dismiss(activity.getSupportFragmentManager());
        }
    }

    private void updateBandwidthLimit(boolean becauseOfOrientationChanged) {
        if (bandwidthLimitImage == null) {
            return;
        }
        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confStatus != null) {
            if (confStatus.isBandwidthLimitEnabled()) {
                bandwidthLimitImage.setVisibility(View.VISIBLE);
                if (!becauseOfOrientationChanged) {
                    MyBandwidthLimitInfo info = confStatus.getMyBandwidthLimitInfo();
                    // Each alert clears the show-again flag, so later refreshes do not repeat it.
                    // When neither send nor receive is disabled, no alert is shown and the flag
                    // stays set.
                    if (confStatus.getShowBandwidthLimitAgain()) {
                        if (info.isDisableSendVideo() && info.isDisableReceiveVideo()) {
                            // Not allow send/receive
                            showAlertDialog(R.string.zm_alert_bandwidth_send_receive_video_disabled_title_82445, R.string.zm_alert_bandwidth_send_receive_video_disabled_msg_82445);
                            confStatus.setShowBandwidthLimitAgain(false);
                        } else if (info.isDisableSendVideo()) {
                            // Not allow send
                            showAlertDialog(R.string.zm_alert_bandwidth_send_video_disabled_title_82445, R.string.zm_alert_bandwidth_send_video_disabled_msg_82445);
                            confStatus.setShowBandwidthLimitAgain(false);
                        } else if (info.isDisableReceiveVideo()) {
                            // Not allow recv
                            showAlertDialog(R.string.zm_alert_bandwidth_receive_video_disabled_title_82445, R.string.zm_alert_bandwidth_receive_video_disabled_msg_82445);
                            confStatus.setShowBandwidthLimitAgain(false);
                        }
                    }
                }
            } else {
                bandwidthLimitImage.setVisibility(View.GONE);
            }
        } else {
            ZMLog.w(getLogTag(), "handleBandwidthLimit: confStatus == null");
        }

        adjustTopLeftPadding();
    }

    private void showAlertDialog(int titleId, int msgId) {
        // Bandwidth alerts are suppressed in silent mode and on a direct-share client.
        if (ConfHelper.isInSilentModeNow() || ZmCommonShareUtils.isDirectShareClient()) {
            return;
        }
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The alert cannot be cancelled and has only an OK button; it is shown through the title
        // model, so nothing appears when that model is missing.
        CustomAlertDialog.Builder builder = new CustomAlertDialog.Builder(activity)
                .setMessage(msgId).setTitle(titleId).setCancelable(false).setPositiveButton(R.string.zm_btn_ok, null);

        ConfTopTitleModel model = (ConfTopTitleModel) ConfViewModelMgr.getInstance()
                .getViewModel(getActivity(), ConfTopTitleModel.class.getName());
        if (model != null) {
            AlertDialogData alertDialogData = new AlertDialogData(builder, ZmAlertDialogType.BANDWIDTH_LIMIT_DISABLE_VIDEO);
            model.showAlertDialog(alertDialogData);
        }
    }

    private void showLobbyPreparing(boolean show, Integer actionType) {
        ZMLog.i("showLobbyPrepareOrStoping", "show/actionType:" + show + "/" + actionType);
        if (getActivity() == null) {
            return;
        }
        if (!show) {
            hideLobbyToast();
            return;
        }
        if (actionType == null) {
            return;
        }
        int msgId;
        // Action type 1 selects the preparing message and 0 the stopping message; any other type
        // returns without a toast.
        if (actionType.intValue() == 1) {
            msgId = R.string.zm_lobby_preparing_livesteam_335919;
        } else {
            if (actionType.intValue() != 0) {
                return;
            }
            msgId = R.string.zm_lobby_stoping_livesteam_335919;
        }
        showLobbyToast(getActivity().getString(msgId));
    }

    private void showWaitingDialog(boolean show, String tag) {
        ZmBaseConfViewModel model = ConfViewModelMgr.getInstance().getViewModel(getActivity());
        if (model == null) {
            ErrorReporter.reportNullPointer("");
            return;
        }
        // The tag is posted to the show or hide waiting-dialog live data; matching show and hide
        // calls use the same tag.
        ZmMutableLiveData liveData = model.getDialogLiveDataMgr()
                .getDialogLiveData(show ? ZmConfDialogLiveDataType.SHOW_WAITING_DIALOG : ZmConfDialogLiveDataType.HIDE_WAITING_DIALOG);
        if (liveData == null) {
            return;
        }
        liveData.setValue(tag);
    }

    private void adjustTopLeftPadding() {
        if (topLeftFlow == null) {
            return;
        }

        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        ViewParent viewParent = topLeftFlow.getParent();
        if (!(viewParent instanceof ConstraintLayout)) {
            return;
        }
        int[] referencedIds = topLeftFlow.getReferencedIds();
        if (referencedIds == null || referencedIds.length == 0) {
            return;
        }
        // Set as soon as any referenced child is visible, not only the first. For example, with
        // only the gov icon visible the padding is still applied.
        boolean firstVisible = false;
        ConstraintLayout constraintLayout = (ConstraintLayout) viewParent;
        for (int viewId : referencedIds) {
            View child = constraintLayout.findViewById(viewId);
            if (child != null && child.getVisibility() == View.VISIBLE) {
                firstVisible = true;
                break;
            }
        }
        Resources res = activity.getResources();
        if (firstVisible) {
            int h = res.getDimensionPixelSize(R.dimen.zm_margin_smaller_size);
            // Equal left and right padding with no vertical padding; with nothing visible, all
            // padding is removed.
            constraintLayout.setPadding(h, 0, h, 0);
        } else {
            constraintLayout.setPadding(0, 0, 0, 0);
        }
    }

    private void setPollIndicatorVisible(boolean b) {
        if (pollIndicator != null) {
            pollIndicator.setVisibility(b ? View.VISIBLE : View.GONE);
        }
    }

    private void updateSwitchToShareButton() {
        SceneConfModel confScneController2 = (SceneConfModel) ConfViewModelMgr.getInstance()
                .getViewModel(getActivity(), SceneConfModel.class.getName());
        if (confScneController2 == null) {
            return;
        }
        BaseMeetingControlContainer meetingControlContainer = getMeetingControlContainer();
        if (switchToShareButton == null || meetingControlContainer == null) {
            ErrorReporter.reportNullPointer("updateSwitchToShareButton");
            return;
        }
        // All four conditions must hold: main video scene, share visible in this session, toolbar
        // visible and not in picture-in-picture.
        if (confScneController2.getSceneManager().isInMainVideoScene() &&
                ZmCommonShareUtils.isShareVisibleInCurrentSession() &&
                meetingControlContainer.isToolbarVisible() && !MeetingUiHelper.isInPipMode(getActivity())) {
            switchToShareButton.setVisibility(View.VISIBLE);
        } else {
            switchToShareButton.setVisibility(View.GONE);
        }
    }

    private void showInvitationsSent(int invitationsCount) {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The count picks the plural form and fills it; for example 1 selects the singular form
        // and 3 the plural with "3".
        String msg = activity.getResources().getQuantityString(R.plurals.zm_msg_invitations_sent_439129, invitationsCount, invitationsCount);

        TipDialogHelper.showInvitationsSent(activity.getSupportFragmentManager(), msg);
    }

    /**
     * Refresh lobby view and notify
     */
    private void refreshLobbyView(boolean disableLobbyNotice, boolean needShowStreamingStopped) {
        ZMActivity activity = getActivity();
        if (lobbyPanel == null || activity == null) {
            return;
        }

        CommonConfViewModel commonModel = (CommonConfViewModel) ConfViewModelMgr.getInstance()
                .getViewModel(activity, CommonConfViewModel.class.getName());
        if (commonModel == null) {
            ErrorReporter.reportNullPointer("refreshLobbyView");
            return;
        }
        // The permission state decides whether the lobby panel can appear at all; when not
        // allowed, the panel is hidden.
        LobbyUiInfo lobbyUiInfo = commonModel.buildPermissionState();

        boolean showLobby = lobbyUiInfo.getShowLobby();
        if (showLobby) {
            boolean isLobbyStarted = MeetingUtils.isLobbyStarted();
            String label = MeetingUtils.getZoomEventsLivestreamLabelText();

            // The panel is visible only while the lobby has started, and its label is refreshed
            // either way.
            lobbyPanel.setVisibility(isLobbyStarted ? View.VISIBLE : View.GONE);
            if (lobbyText != null) {
                lobbyText.setText(label);
            }

            if (!disableLobbyNotice) {
                if (isLobbyStarted) {
                    // The started toast appears once, until ConfDataHelper's tip-shown flag is
                    // cleared elsewhere; webinar and meeting use different strings and both last
                    // 4000 ms.
                    if (!ConfDataHelper.getInstance().ismIsLobbyTipHasShown()) {
                        // show toast
                        String start_str = lobbyUiInfo.getWebinar() ?
                                activity.getString(R.string.zm_lobby_tips_webniar_livestream_started_377018, label) :
                                activity.getString(R.string.zm_lobby_tips_meeting_livestream_started_377018, label);
                        TipDialogHelper.showToast(activity.getSupportFragmentManager(), false, start_str, true,
                                4000L);
                        ConfDataHelper.getInstance().setmIsLobbyTipHasShown(true);
                    }
                } else if (needShowStreamingStopped && !lobbyUiInfo.getWebinar()) {
                    // Need to show live stream stopped toast
                    String stop_str = activity.getString(R.string.zm_lobby_tips_stream_stoped_335919);
                    TipDialogHelper.showToast(activity.getSupportFragmentManager(), false, stop_str, true,
                            4000L);
                }
            }
        } else {
            lobbyPanel.setVisibility(View.GONE);
        }
        adjustTopLeftPadding();
    }

    private void refreshLobbyStatus(boolean disableLobbyNotice) {
        // Every caller in this class passes false, so this always takes showLobbyPreparing's hide
        // path, and the -1000 action type is never examined.
        showLobbyPreparing(disableLobbyNotice, -1000);
    }

    private void dismissAppsTip(@NonNull ZMActivity activity) {
        TipDialogHelper.hasTip(activity.getSupportFragmentManager(), TipMessageType.TIP_ACCESS_APPS_DES.name());
    }

    private boolean updateShareUserPanel() {
        if (switchShareSourcePanel == null || shareUserAvatar == null || shareInfoText == null) {
            return false;
        }
        ZMActivity activity = getActivity();
        if (activity == null) {
            return false;
        }
        // Returns true only when the panel is filled: annotation is allowed, an active share user
        // exists, there are at least two sources, and the user is found.
        boolean isInMainMultiShare = ZmCommonShareUtils.canShowAnnotation();
        if (!isInMainMultiShare) {
            hideShareSourcePanel();
            return false;
        }
        ConfAppProtos.ShareSourceInfo wrapped = ZmCommonShareUtils.getActiveShareUserInfo();
        if (wrapped == null) {
            hideShareSourcePanel();
            return false;
        }
        // For example, 3 sources fill the label with 3; 1 source hides the panel and returns
        // false.
        int sourceCount = ZmCommonShareUtils.getShareSourceList().size();
        if (sourceCount <= 1) {
            hideShareSourcePanel();
            return false;
        }
        ShareSourceInfo userInfo = new ShareSourceInfo(wrapped.getConfInstType(), wrapped.getActiveUserID());
        shareInfoText.setText(activity.getResources().getString(R.string.zm_multi_share_btn_315033, sourceCount));
        // The user is looked up in the conf instance named by the active share info; a missing
        // user leaves the count text set but returns false.
        CmmUser user = ConfInstMgr.getInstance().getConfInst(userInfo.getConfInstType()).getUserById(userInfo.getUserId());
        if (user == null) {
            return false;
        }
        String name = user.getScreenName();
        AvatarView.AvatarParams params = new AvatarView.AvatarParams(0, true);
        params.setName(name, name);
        IConfStatus confStatus = ConfInstMgr.getInstance().getCurrentConfStatus();
        // Phone-only users get the green phone drawable, H323 users the H323 avatar, and others
        // their small picture. The picture path is empty when the conf status forbids avatars.
        if (user.isPureCallInUser()) {
            int resId = R.drawable.avatar_phone_green;
            params.setResource(resId, null);
        } else if (user.isH323User()) {
            int resId = R.drawable.zm_h323_avatar;
            params.setResource(resId, null);
        } else {
            boolean canShow = confStatus == null || confStatus.isAvatarAllowed();
            String avatarPath = canShow ? user.getSmallPicPath() : "";
            params.setPath(avatarPath);
        }
        shareUserAvatar.show(params);
        String desc = activity.getResources().getString(R.string.zm_multi_share_btn_ax_315033, name, sourceCount);
        switchShareSourcePanel.setContentDescription(desc);
        return true;
    }

    private void showShareSourceDialog() {
        if (switchShareSourcePanel == null) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The panel field is checked only as a guard; the action sheet is opened on the activity's
        // fragment manager.
        SharedScreensActionSheet.show(activity.getSupportFragmentManager());
    }

    private void openPairRoom() {
        if (pairedPanel == null) {
            return;
        }
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // Opens the pair room screen only while the paired panel exists and an activity is
        // available.
        ZmPairRoomActivity.show(activity);
    }

    private void showAudioBroadcastDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        AudioBroadcastDialog.show(activity.getSupportFragmentManager());
    }

    private void showPollingDialog() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The poll indicator opens the top indicator bottom sheet, not a poll screen directly.
        TopIndicatorBottomSheet.show(activity.getSupportFragmentManager());
    }

    private void requestConfAppsList() {
        CmmConfAppMgr appsMgr = ConfAppUtil.getConfAppMgr2();
        if (appsMgr == null) {
            return;
        }
        // When the request is not sent, the cached list is shown at once; otherwise a waiting
        // dialog is shown until ON_REQUEST_CONF_APP_LIST delivers the result.
        if (!appsMgr.requestConfAppList()) {
            showConfAppList(true);
        } else {
            showWaitingDialog(true, ZmDialogTagType.APPS_SIGNALING_TAG.name());
        }

    }

    private void showConfAppList(boolean needShowConfAppList) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (needShowConfAppList) {
            CmmConfAppMgr appsMgr = ConfAppUtil.getConfAppMgr2();
            if (appsMgr == null) {
                needShowConfAppList = false;
            } else {
                // A success result still shows the failure alert when ConfAppUiHelper finds no app
                // items.
                needShowConfAppList = ConfAppUiHelper.hasConfAppItems(false);
            }

            ZMLog.i(getLogTag(), "Performance, data parse");
        }
        ZmDialogTagType type = ZmDialogTagType.APPS_SIGNALING_TAG;
        // The waiting dialog is hidden before either outcome, using the same tag that
        // requestConfAppsList showed it with.
        showWaitingDialog(false, type.name());

        if (needShowConfAppList) {
            NewAppsRealTimeAccessBottomSheet.show(activity.getSupportFragmentManager());
        } else {
            showWaitingDialog(false, type.name());
            new CustomAlertDialog.Builder(activity).setMessage(R.string.zm_third_app_notice_load_failed_133459).setPositiveButton(R.string.zm_btn_ok, null).show();
        }
    }

    private void showLobbyStopDialog() {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        IDefaultConfContext context = ConfInstMgr.getInstance().getDefaultConfContext();
        if (context == null) {
            return;
        }
        ConfDialogFactory dialog;
        // Webinars get a title-only dialog. Meetings get either a stop-streaming choice, when the
        // lobby feature is supported, or a message-and-title dialog.
        if (context.isWebinar()) {
            dialog = ConfDialogFactory.newInstance(R.string.zm_lobby_webinar_alert_title_335919);
        } else {
            if (MeetingUtils.isZoomEventsLobbySupported()) {
                // pop up options - "Stop Streaming" and "Cancel"
                CustomAlertDialog alertDialog = new CustomAlertDialog.Builder(activity)
                        .setCancelable(true)
                        .setTitle((CharSequence) activity.getString(R.string.zm_lobby_meeting_stop_alert_title_377018, MeetingUtils.getZoomEventsLivestreamLabelText()))
                        .setVerticalOptionStyle(true)
                        .setPositiveButton(R.string.zm_btn_stop_streaming, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Stop Streaming calls MeetingUtils.switchLobby(0); Cancel only
                                // closes the dialog.
                                MeetingUtils.switchLobby(0);
                            }
                        }).setNegativeButton(R.string.zm_btn_cancel, null).create();
                // A touch outside does not close the dialog, but the back button still does.
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(true);
                alertDialog.show();
                return;
            }
            dialog = ConfDialogFactory.newInstance(R.string.zm_lobby_alert_msg_297019, R.string.zm_lobby_meeting_alert_title_297019);
        }
        dialog.show(activity.getSupportFragmentManager(), ConfDialogFactory.class.getName());
    }

    private void dismissMultiShareTip(@NonNull ZMActivity activity) {
        TipDialogHelper.hasTip(activity.getSupportFragmentManager(), TipMessageType.TIP_MUlTI_SHARE_DES.name());
    }

    private void onShareSourceChanged(ShareSourceInfo sharing) {
        if (switchShareSourcePanel == null) {
            return;
        }
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        // The panel must be filled first; when updateShareUserPanel returns false, no tip is shown
        // for this change.
        if (!updateShareUserPanel()) {
            return;
        }
        CmmUser user = ConfInstMgr.getInstance().getConfInst(sharing.getConfInstType()).getUserById(sharing.getUserId());
        if (user == null) {
            return;
        }
        // Sources that are not in the current share list are ignored, as is the preferred share
        // user itself.
        if (!ZmCommonShareUtils.isShareSourceInList(sharing.getConfInstType(), sharing.getUserId())) {
            ZMLog.d(getLogTag(), "not visible");
            return;
        }
        ShareSourceInfo current = ZmContextManager.getInstance().getPreferredShareUser();
        boolean isSameWithActiveOne = ConfHelper.isSameUser(sharing.getConfInstType(), sharing.getUserId(), current.getConfInstType(), current.getUserId());
        if (isSameWithActiveOne) {
            ZMLog.d(getLogTag(), "same with current");
            return;
        }

        switchShareSourcePanel.setVisibility(View.VISIBLE);

        ZMLog.i(getLogTag(), "onActiveUserChanged, name=" + user.getScreenName());

        dismissMultiShareTip(activity);

        final String tip = activity.getString(R.string.zm_multi_share_btn_tip_315033, user.getScreenName());
        // The tip is anchored to the share source panel and uses the multi-share timeout; any
        // earlier multi-share tip is dismissed just before.
        PollingMessageArgs tipParams = new PollingMessageArgs.Builder(TipMessageType.TIP_MUlTI_SHARE_DES.name(), TipDefaults.MULTI_SHARE_TIP_TIMEOUT)
                .setAnchor(R.id.panelSwitchShareSource).setArrowDirection(1).setMessage(tip).build();
        InviteTipDisplay.show(activity.getSupportFragmentManager(), tipParams);
    }

}
