/*
 * Drives the meeting control chrome: a top toolbar, one of two bottom control panels picked by
 * ContextUtil.useRecycleToolbar, a Flow of center buttons, and the tips anchored to them.
 * initContainer looks up the views, caches the bar heights and calls initData, which registers
 * observers on conference, scene, breakout, dialog, user and command live data through
 * mPrimaryState. Those observers feed a few central methods, mainly refreshToolbar, showToolbar
 * and hideToolbarDelayed. showToolbar works out the final visibility from ConfTopTitleModel and
 * the scene state, writes it to the views, reports bar heights back to the model and refreshes the
 * buttons when the toolbar is visible. Auto-hide goes through one static Runnable on a static
 * Handler, so all instances share a single pending hide, while the meeting clock ticks on a
 * per-instance handler.
 */
package us.zoom.proguard;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Handler;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import com.belrozo.nydus.camera.ZMCameraCharacteristic;
import com.belrozo.videobox.JoinByURLActivity;
import com.belrozo.videobox.PListActivity;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.TipMessageType;
import com.belrozo.videobox.confapp.ZmNativeUIMgr;
import com.belrozo.videobox.confapp.gr.CmmGREventSink;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.ConfParams;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.confapp.meeting.confhelper.ZmConfMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.userhelper.ZmCmmUserMultiHelper;
import com.belrozo.videobox.confapp.qa.ZoomQAComponent;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.conference.jni.ltt.multiHelper.ZmLTTMultiInstHelper;
import us.zoom.internal.BOController;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;
import com.belrozo.videobox.conference.model.data.ZmConfViewMode;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.ui.ZmBaseConfPermissionActivity;
import com.belrozo.videobox.conference.ui.container.leave.LeaveContainerManager;
import com.belrozo.videobox.conference.ui.container.leave.ZmLeaveContainer;
import com.belrozo.videobox.conference.ui.view.ZmBaseMeetingBottomControlLayout;
import com.belrozo.videobox.conference.ui.view.bottomui.ZmRecycleMeetingBottomControlLayout;
import com.belrozo.videobox.conference.ui.view.bottomui.ZmRecycleMobileMeetingBottomControlLayout;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.BOLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.LeaveLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfDialogLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmSceneLiveDataType;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;
import com.belrozo.videobox.share.model.ShareContentViewType;
import com.belrozo.videobox.util.NotificationMgr;
import com.belrozo.videobox.view.tips.TipType;

import java.util.HashMap;
import java.util.Objects;

import us.zoom.common.model.ZmBaseJoinOrLeaveState;
import us.zoom.core.helper.ZMLog;
import us.zoom.feature.bo.model.ZmNewBOBeginJoinOrLeaveInfo;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.uicommon.widget.view.ZMTextButton;
import us.zoom.uicommon.widget.view.ZMTipLayer;
import us.zoom.videomeetings.R;

/**
 * Subclasses supply updateTopUi and updateSpecificUi, which run after the shared state has been
 * written by refreshToolbar, onConfStatusChanged and the video-mute observer. The class is also
 * the click listener for the buttons wired in initContainer, and onClick dispatches by view
 * identity. Device test mode, set by enterDeviceTestMode, makes refreshToolbar, showToolbar,
 * onToolbarVisibilityChanged and showNewAudioTip return early, and reduces onConfStatusChanged to
 * a top-UI update.
 */
public abstract class BaseMeetingControlContainer extends BaseConfContainer implements View.OnClickListener {
    /**
     * Holds the one scheduled auto-hide. Because it is static, every instance shares it: a
     * hideToolbarDelayed call from any instance removes and replaces the hide another instance
     * scheduled, and cancelHideToolbar or onDestroyContainer on any instance cancels it. The
     * runnable sets it back to null only after it has actually hidden the toolbar; in every other
     * case it keeps pointing at the last runnable, and removing that runnable again is harmless.
     */
    private static Runnable pendingHideRunnable;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that initializes this
     * class, so that thread must have a Looper. Every delayed hide from every instance runs there.
     */
    private static final Handler hideHandler = new Handler();
    /**
     * Flow that lays out the center buttons (kubi, breakout, breakout help, sign language). Their
     * visibility goes through FlowViewHelper rather than View.setVisibility, and
     * setTopToolbarVisibility sets the visibility of the whole Flow together with the top toolbar.
     */
    protected Flow centerControlPanel;
    private ViewGroup meetingTitleContainer;
    private ImageView minimizeButton;
    private ImageView audioSourceIcon;
    private View qaView;
    private TextView qaOpenNumberText;
    private Button leaveButton;
    /**
     * Elapsed-meeting clock, updated by clockTickRunnable. countdownText sits in the same top
     * toolbar and takes its place during a breakout countdown: showBoCountdown hides this text and
     * stops the tick.
     */
    private TextView timerText;
    private TextView countdownText;
    protected ImageView toolbarExpandIcon;
    private View kubiButton;
    private ImageView kubiIcon;
    private TextView kubiStatusText;
    private View breakoutButton;
    private View boHelpButton;
    /**
     * Created lazily by getBoHelper. All sidecar call-to-action paths use that getter rather than
     * this field, so the field can still be null before the first call.
     */
    private ZappSidecarService boHelper;
    protected View signLanguageButton;
    private AppCompatImageView interpretationIcon;
    private TextView interpretationText;
    private ZMTipLayer tipLayer;
    private View topToolbar;
    /**
     * Only one of the two bottom panels is in use, chosen on each call by
     * ContextUtil.useRecycleToolbar; initContainer hides the other when both exist. Nearly every
     * method repeats that check and null-guards the chosen panel, so code that adds a panel
     * operation must handle both branches.
     */
    protected ZmBaseMeetingBottomControlLayout bottomControlPanel;
    protected ZmRecycleMobileMeetingBottomControlLayout recycleBottomControlPanel;
    /**
     * Shown only while the local user is in far-end camera control. setStopCameraControlVisibility
     * turns a VISIBLE request into GONE when CameraControlModel reports no active control.
     */
    private ZMTextButton stopCameraControlButton = null;
    /**
     * Renders the meeting title area inside meetingTitleContainer. updateMeetingInfo(true, false)
     * is called after many state changes (host change, breakout title, unencrypted or mesh badge
     * changes, each refreshToolbar), and uninit runs in onDestroyContainer.
     */
    private final MeetingTitleContainer toolbarHelper = new MeetingTitleContainer();
    /**
     * Registered with LOW priority in initContainer. While it is showing, setTopToolbarVisibility
     * and the title-bar-disabled branch of showToolbar keep the top toolbar VISIBLE whatever was
     * requested. handleTouchEvent handles touches only when this container is the one
     * LeaveContainerManager reports as active.
     */
    private final ZmLeaveContainer leaveContainer = new ZmLeaveContainer();
    /**
     * Per-instance handler for clock ticks and deferred UI work, bound to the Looper of the thread
     * that constructs this object. Unlike hideHandler it is not shared between instances.
     */
    private final Handler mainHandler = new Handler();
    /**
     * Last non-zero heights recorded by measureToolbarHeights; zero means no height has been
     * obtained yet. onToolbarVisibilityChanged declares locals with the same names, so it neither
     * reads nor updates these fields.
     */
    private int bottomPanelHeight = 0;
    private int topToolbarHeight = 0;
    /**
     * leave observer for normal leave.
     */
    private final Observer<Boolean> leaveObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            // Acts on whichever leave container LeaveContainerManager reports as active, which
            // need not be this instance's leaveContainer. The Boolean value is ignored, so any
            // emission triggers the leave flow. With no active container it only asserts and
            // returns.
            LeaveContainerManager managerNew = LeaveContainerManager.getInstance();
            ZmLeaveContainer zmLeaveContainer = managerNew.getActiveContainer();
            if (zmLeaveContainer == null) {
                DebugAssert.fail("mConfLeaveObserver");
                return;
            }
            MeetingUiHelper.onLeaveClicked(getActivity(), zmLeaveContainer);
        }
    };
    /**
     * Switch call observer.
     */
    private final Observer<SwitchPhoneEntity> switchCallObserver = new Observer<SwitchPhoneEntity>() {
        @Override
        public void onChanged(SwitchPhoneEntity switchPhoneEntity) {
            // A null entity or a missing activity only asserts. The current call is ended only
            // when the activity is a ClosableMeetingActivity. JoinByURLActivity is then opened in
            // every case, with the entity's key and label, through the application context rather
            // than the activity.
            Activity activity = getActivity();
            if (switchPhoneEntity == null || activity == null) {
                DebugAssert.fail("mConfSwitchCallObserver");
                return;
            }
            if (activity instanceof ClosableMeetingActivity) {
                ZmMeetingHelper.leaveCall((ClosableMeetingActivity) activity);
            }
            JoinByURLActivity.show(activity.getApplicationContext(), switchPhoneEntity.getKey(),
                    switchPhoneEntity.getLabel(), null);
        }

    };
    /**
     * Refreshes the meeting timer every second.
     */
    private final Runnable clockTickRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs on mainHandler and re-posts itself every 1000 ms until it is removed;
            // updateShowTimer, showBoCountdown and the inactive lifecycle callback remove it.
            // Visibility is re-read from isShowClockEnable on every tick, so turning the clock
            // setting off hides the text at the next tick. The text is getMeetingElapsedTimeInSecs
            // formatted by IMUtils.formatDuration, and it stays unchanged when no conference
            // status is available.
            timerText.setVisibility(ConfInstMgr.getInstance().getDefaultConfInst().isShowClockEnable()
                    ? View.VISIBLE : View.GONE);
            IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
            if (confStatus != null) {
                timerText.setText(IMUtils.formatDuration(confStatus.getMeetingElapsedTimeInSecs()));
            }
            mainHandler.postDelayed(this, 1000L);
        }

    };


    /**
     * Handles ON_SCENE_CHANGED. It refreshes the buttons, the camera-control UI and the
     * practice-session card first, and only then applies toolbar visibility. A missing
     * CameraControlModel only asserts and the method continues. A missing SceneConfModel asserts
     * and stops before the toolbar, status and sidecar steps.
     */
    private void handleSceneChanged() {
        refreshToolbar();
        CameraControlModel cameraControlViewModel = (CameraControlModel) ConfViewModelMgr.getInstance()
                .getViewModel(getActivity(), CameraControlModel.class.getName());
        if (cameraControlViewModel != null) {
            cameraControlViewModel.refreshFeccUi();
        } else {
            DebugAssert.fail("onSceneChanged");
        }
        updatePracticeModeView();
        SceneConfModel confSceneController2 = (SceneConfModel) ConfViewModelMgr.getInstance()
                .getViewModel(getActivity(), SceneConfModel.class.getName());
        if (confSceneController2 == null) {
            DebugAssert.fail("onSceneChanged");
            return;
        }
        SceneState sceneState = confSceneController2.getSceneManager();
        ZmSceneUIInfo zmSceneUIInfo = sceneState.getCurrentShowScene();
        // A scene that disables the toolbar hides it and clears every tip. A shown scene that
        // wants the toolbar reveals it only if the show-on-scene-change preference or the
        // always-shown setting asks for that. In all other cases toolbar visibility is left as it
        // was.
        if (sceneState.isToolbarDisabled()) {
            showToolbar(false);
            dismissAllTips();
        } else if (zmSceneUIInfo != null
                && zmSceneUIInfo.needShowToolbar()
                && (MeetingPreferences.isShowToolbarOnSceneChange() || MeetingToolbarSettings.isToolbarAlwaysShown())) {
            showToolbar(true);
        }

        CommonConfViewModel commonConfViewModel = (CommonConfViewModel) ConfViewModelMgr.getInstance()
                .getViewModel(getActivity(), CommonConfViewModel.class.getName());
        if (commonConfViewModel != null) {
            commonConfViewModel.refreshStatus();
        }

        // With sidecar call-to-action enabled, a pending item forces the toolbar on. The dialog is
        // anchored to btnMore only when an item exists and both bars are visible after that, which
        // showToolbar may still have refused, for example while share content is on screen.
        FragmentActivity activity = getActivity();
        if (activity == null || !ConfHelper.isSidecarCtaEnabled()) {
            return;
        }
        boolean hasChain = getBoHelper().hasCtaItemInfo();
        if (hasChain) {
            showToolbar(true);
        }
        getBoHelper().showDialog(activity.getSupportFragmentManager(),
                hasChain && isToolbarAndPanelVisible(), R.id.btnMore);
    }

    private void refreshMeetingTitle() {
        toolbarHelper.updateMeetingInfo(true, false);
    }

    /**
     * Shows nothing when getDebriefTip returns empty text or the top toolbar is not bound.
     * Otherwise it shows a 5000 ms end-of-webinar tip anchored to the top toolbar. Triggered by
     * the debrief-status command observer.
     */
    private void showWebinarEndTip() {
        ZMActivity myActivity = getActivity();
        if (myActivity == null) {
            return;
        }
        String content = MeetingUiHelper.getDebriefTip(myActivity);
        if (StringUtils.isEmpty(content) || topToolbar == null) {
            return;
        }
        PollingMessageArgs tipParams = new PollingMessageArgs.Builder(TipMessageType.TIP_END_WEBINAR_FOR_ATTENDEES.name(), 5000L)
                .setMessage(content)
                .setAnchor(topToolbar.getId())
                .setArrowDirection(1)
                .build();
        InviteTipDisplay.show(myActivity.getSupportFragmentManager(), tipParams);
    }

    /**
     * Opens the participant list with request code 1001 and schedules the toolbar to hide 5 s
     * later. It then clears the participant-list notification and dismisses the waiting-room entry
     * dialog, because the list now covers both.
     */
    private void openParticipantList() {
        ZMActivity myActivity = getActivity();
        if (myActivity == null) {
            return;
        }
        PListActivity.show(myActivity, 1001);
        hideToolbarDelayed(5000L);
        NotificationMgr.removePListNotification(VideoBoxApplication.getNonNullInstance());
        WaitingRoomEntryDialog.dismiss(myActivity.getSupportFragmentManager());
    }

    private void showMeetingInfo() {
        ZMActivity myActivity = getActivity();
        if (myActivity == null) {
            return;
        }
        NewInMeetingInfoBottomSheet.show(myActivity.getSupportFragmentManager());
    }

    /**
     * A repeat of this event only logs once BaseTipFragment reports the tip as already shown.
     * Otherwise the toolbar is revealed before the 5000 ms dim-share tip so that the tip has
     * something on screen to sit over.
     */
    private void showDimShareVideoTip() {
        ZMActivity myActivity = getActivity();
        if (myActivity == null) {
            return;
        }
        String tipType = TipMessageType.TIP_DIM_SHARE_VIDEO.name();
        if (BaseTipFragment.isTipShown(tipType)) {
            ZMLog.i(getLogTag(), "Dim share video tip has shown.");
            return;
        }
        showToolbar(true);
        String hintTip = myActivity.getString(R.string.zm_msg_dim_share_video_435474);
        PollingMessageArgs tipParams = new PollingMessageArgs.Builder(tipType, 5000L).setMessage(hintTip).build();
        NormalMessageButtonTip.show(myActivity.getSupportFragmentManager(), tipParams);
    }

    /**
     * Shown from handleConfSessionReady when PmcHelper.needShowCoachmark is true. The toolbar is
     * revealed first. With the recycle toolbar the tip is an unanchored NormalMessageButtonTip;
     * with the classic toolbar it is an InviteTipDisplay anchored to btnPList. Both pass a
     * duration of 0L, unlike the 5000 ms tips elsewhere.
     */
    private void showPmcCoachmarkTip() {
        ZMActivity myActivity = getActivity();
        if (myActivity == null) {
            return;
        }
        showToolbar(true);
        String zm_meeting_txt_pmc_tip_title_356334 = myActivity.getString(
                R.string.zm_meeting_txt_pmc_tip_title_356334);
        String zm_meeting_txt_pmc_coachmark_tip_message_356334 = myActivity.getString(
                R.string.zm_meeting_txt_pmc_coachmark_tip_message_356334);
        if (ContextUtil.useRecycleToolbar(getActivity())) {
            PollingMessageArgs tipParams = new PollingMessageArgs.Builder(TipMessageType.TIP_PMC_COACHMARK.name(), 0L)
                    .setTitle(zm_meeting_txt_pmc_tip_title_356334)
                    .setMessage(zm_meeting_txt_pmc_coachmark_tip_message_356334)
                    .setArrowDirection(-1)
                    .build();
            NormalMessageButtonTip.show(myActivity.getSupportFragmentManager(), tipParams);
        } else {
            PollingMessageArgs tipParams = new PollingMessageArgs.Builder(TipMessageType.TIP_PMC_COACHMARK.name(), 0L)
                    .setAnchor(R.id.btnPList)
                    .setTitle(zm_meeting_txt_pmc_tip_title_356334)
                    .setMessage(zm_meeting_txt_pmc_coachmark_tip_message_356334)
                    .setArrowDirection(3)
                    .build();
            InviteTipDisplay.show(myActivity.getSupportFragmentManager(), tipParams);
        }
    }

    /**
     * Same two-form pattern as showPmcCoachmarkTip, anchored to btnMore in the classic layout.
     * Reached from handleConfSessionReady when the session label is selected but carries an empty
     * name.
     */
    private void showWaitingToInviteTip() {
        ZMActivity myActivity = getActivity();
        if (myActivity == null) {
            return;
        }
        showToolbar(true);
        String zm_msg_conf_waiting_to_invite_title = myActivity.getString(
                R.string.zm_msg_conf_waiting_to_invite_title);
        String zm_msg_conf_waiting_to_invite = myActivity.getString(R.string.zm_msg_conf_waiting_to_invite);
        if (ContextUtil.useRecycleToolbar(getActivity())) {
            PollingMessageArgs tipParams = new PollingMessageArgs.Builder(TipMessageType.TIP_WAITING_TO_INVITE.name(), 0L)
                    .setTitle(zm_msg_conf_waiting_to_invite_title)
                    .setMessage(zm_msg_conf_waiting_to_invite)
                    .setArrowDirection(-1)
                    .build();
            NormalMessageButtonTip.show(myActivity.getSupportFragmentManager(), tipParams);
        } else {
            PollingMessageArgs tipParams = new PollingMessageArgs.Builder(TipMessageType.TIP_WAITING_TO_INVITE.name(), 0L)
                    .setAnchor(R.id.btnMore)
                    .setTitle(zm_msg_conf_waiting_to_invite_title)
                    .setMessage(zm_msg_conf_waiting_to_invite)
                    .setArrowDirection(3)
                    .build();
            InviteTipDisplay.show(myActivity.getSupportFragmentManager(), tipParams);
        }
    }


    /**
     * Hides the stop button before anything else, so it disappears even when no CameraControlModel
     * exists or stopping fails. The confirmation tip appears only when stopFeccControl returns
     * true, and names the local user through the zm_qa_you string inside the
     * zm_fecc_msg_stop_245134 text.
     */
    private void stopCameraControl() {
        if (stopCameraControlButton != null) {
            stopCameraControlButton.setVisibility(View.GONE);
        }
        CameraControlModel cameraControlViewModel = (CameraControlModel) ConfViewModelMgr.getInstance()
                .getViewModel(getActivity(), CameraControlModel.class.getName());
        if (cameraControlViewModel == null) {
            return;
        }
        boolean ret = cameraControlViewModel.stopFeccControl();
        if (!ret) {
            return;
        }

        final ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        String msg = activity.getString(R.string.zm_fecc_msg_stop_245134,
                activity.getString(R.string.zm_qa_you));
        PollingMessageArgs tipParams = new PollingMessageArgs.Builder(TipMessageType.TIP_FECC_STOP.name())
                .setMessage(msg)
                .build();
        InviteTipDisplay.show(activity.getSupportFragmentManager(), tipParams);
    }

    /**
     * Toggles the toolbar after a tap on the top bar or a SWITCH_TOOLBAR event. A missing scene
     * model, a scene with the toolbar disabled, or the always-hidden setting forces it hidden.
     * When the conference is not connected or is in silent mode, the toolbar is hidden and any
     * pending hide is cancelled.
     */
    private void switchToolbar() {
        ZMLog.d(getLogTag(), "switchToolbar");
        SceneConfModel confSceneController2 = (SceneConfModel) ConfViewModelMgr.getInstance()
                .getViewModel(getActivity(), SceneConfModel.class.getName());
        if (confSceneController2 == null || confSceneController2.getSceneManager().isToolbarDisabled()) {
            showToolbar(false);
            return;
        }
        if (MeetingUtils.isToolbarAlwaysHidden()) {
            showToolbar(false);
            return;
        }
        if (ConfConnectionHelper.isConnected() && !ConfHelper.isInSilentMode()) {
            final boolean isVisible = !isToolbarVisible();
            showToolbar(isVisible);
            // Only the show direction schedules the 5 s auto-hide and moves focus to the first
            // button of whichever bottom panel is in use. A toggle to hidden leaves any earlier
            // pending hide in place, and when that runs it calls showToolbar(false) again, which
            // the unchanged-state check in showToolbar absorbs.
            if (isVisible) {
                hideToolbarDelayed(5000L);
                if (ContextUtil.useRecycleToolbar(getActivity())) {
                    if (recycleBottomControlPanel != null) {
                        recycleBottomControlPanel.focusFirstButton();
                    }
                } else if (bottomControlPanel != null) {
                    bottomControlPanel.focusFirstButton();
                }
            }
        } else {
            showToolbar(false);
            cancelHideToolbar();
        }

    }

    /**
     * Asks the user to turn Bluetooth on in one of two ways. If the package holds BLUETOOTH_ADMIN,
     * an in-app dialog lets KubiConfModel enable it and then continues with
     * requestLocationPermission(false), skipping the Bluetooth check it has just handled.
     * Otherwise it launches the system enable request with code 1017, and onActivityResult
     * continues the same flow on RESULT_OK. Cancel, or a touch outside the dialog, ends the flow.
     */
    private void requestBluetoothPermission() {
        final ZMActivity myActivity = getActivity();
        if (myActivity == null) {
            return;
        }
        PackageManager packageManager = myActivity.getPackageManager();
        if (packageManager != null
                && packageManager.checkPermission(Manifest.permission.BLUETOOTH_ADMIN, myActivity.getPackageName())
                == PackageManager.PERMISSION_GRANTED) {
            Dialog dlg = new CustomAlertDialog.Builder(myActivity)
                    .setTitle(R.string.zm_kubi_bluetooth_turn_on_request)
                    .setPositiveButtonRes(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            KubiConfModel model = (KubiConfModel) ConfViewModelMgr.getInstance()
                                    .getViewModel(myActivity, KubiConfModel.class.getName());
                            if (model != null) {
                                model.enableBluetooth();
                            }
                            requestLocationPermission(false);
                        }
                    })
                    .setNegativeButtonRes(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .create();
            dlg.setCanceledOnTouchOutside(true);
            dlg.show();
        } else {
            Intent enableIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
            ActivityStarter.startActivityForResultSafely(myActivity, enableIntent, 1017);
        }
    }

    /**
     * Recomputes the two breakout buttons in centerControlPanel. A missing activity or BoConfModel
     * asserts and skips everything, including the title update at the end. The model itself is not
     * read after its null check; visibility comes from BOController, GRMgr and BoServiceHelper.
     */
    private void updateBOButton() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            DebugAssert.fail("updateBOButton");
            return;
        }
        BoConfModel boConfModel = (BoConfModel) ConfViewModelMgr.getInstance().getViewModel(activity,
                BoConfModel.class.getName());
        if (boConfModel == null) {
            DebugAssert.fail("updateBOButton");
            return;
        }
        boolean showInviteSection = BOController.getInstance().isBOEnabled();
        if (boHelpButton != null) {
            // The help button needs all three conditions: not in GR, breakouts enabled, and
            // currently in a breakout meeting. The join button's rule depends on isNewBoEnabled,
            // which picks shouldShowNewBoJoinButton or isBoJoinButtonNeedShow.
            final boolean visible = !GRMgr.getInstance().isInGR() && showInviteSection
                    && BoServiceHelper.isInBoMeeting();
            FlowViewHelper.setChildVisibility(centerControlPanel, boHelpButton, visible ? View.VISIBLE : View.GONE);
        }

        final boolean visible;
        if (BoServiceHelper.isNewBoEnabled()) {
            visible = BoServiceHelper.shouldShowNewBoJoinButton();
        } else {
            visible = BoServiceHelper.isBoJoinButtonNeedShow();
        }
        if (breakoutButton != null) {
            FlowViewHelper.setChildVisibility(centerControlPanel, breakoutButton, visible ? View.VISIBLE : View.GONE);
        }

        FragmentManager fm = activity.getSupportFragmentManager();
        // Check To show or dismiss the BO tips

        if (TipDialogHelper.isTipShowing(fm,
                TipMessageType.TIP_BO_JOIN_BREAKOUT_SESSION.name())) {
            // If the join-breakout tip is showing and the join button stays visible, the tip layer
            // is laid out again to follow the button's new position. If the button is gone, hasTip
            // is called for that tip and the toolbar gets a 5 s auto-hide.
            if (visible) {
                if (tipLayer != null) {
                    tipLayer.requestLayout();
                }
            } else {
                TipDialogHelper.hasTip(activity.getSupportFragmentManager(),
                        TipMessageType.TIP_BO_JOIN_BREAKOUT_SESSION.name());
                hideToolbarDelayed(5000L);
            }
        }
        toolbarHelper.updateMeetingInfo(true, false);
    }

    /**
     * Keeps TIP_NEW_WEBINAR_CARD in step with practice-session state. In a view-only meeting
     * hasTip is called for the card first. A scene with the toolbar disabled calls it again and
     * stops. In a practice session the card is shown on the top toolbar unless it is already
     * showing, and the toolbar is pinned open by cancelling auto-hide; hideToolbarDelayed also
     * refuses to schedule during a practice session. Outside one, hasTip is called for the card.
     */
    private void updatePracticeModeView() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        boolean isViewOnlyMeeting = ViewOnlyMeetingUtils.isViewOnlyMeeting2();
        if (isViewOnlyMeeting) {
            TipDialogHelper.hasTip(activity.getSupportFragmentManager(),
                    TipType.TIP_NEW_WEBINAR_CARD.name());
        }
        SceneConfModel confSceneController2 = (SceneConfModel) ConfViewModelMgr.getInstance()
                .getViewModel(activity, SceneConfModel.class.getName());
        if (confSceneController2 != null && confSceneController2.getSceneManager().isToolbarDisabled()) {
            TipDialogHelper.hasTip(activity.getSupportFragmentManager(),
                    TipType.TIP_NEW_WEBINAR_CARD.name());
            return;
        }
        boolean shouldShow = MeetingCommonUtils.isWebinarPracticeSession();
        if (shouldShow) {
            if (TipDialogHelper.isTipShowing(activity.getSupportFragmentManager(),
                    TipType.TIP_NEW_WEBINAR_CARD.name())) {
                return;
            }

            if (topToolbar != null) {
                TipDialogHelper.showAudioTip(activity.getSupportFragmentManager(), topToolbar.getId(),
                        TipType.TIP_NEW_WEBINAR_CARD.name());
            } else {
                DebugAssert.fail("updatePracticeModeView");
            }
            showToolbar(true);
            cancelHideToolbar();
        } else {
            TipDialogHelper.hasTip(activity.getSupportFragmentManager(),
                    TipType.TIP_NEW_WEBINAR_CARD.name());
        }
    }

    /**
     * Decides the visibility of qaView and its badge qaOpenNumberText, and needs both views bound.
     * Order matters: Q&A turned off hides only the badge and leaves the button as it was; a
     * breakout meeting hides both; disabled meeting Q&A hides the button. refreshToolbar runs its
     * own, partly different, visibility rules for the same views.
     */
    private void updateQaButton() {
        if (qaOpenNumberText == null || qaView == null) {
            return;
        }
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return;
        }
        if (confContext.isQANDAOFF()) {
            qaOpenNumberText.setVisibility(View.GONE);
            return;
        }

        if (BoServiceHelper.isInBoMeeting()) {
            if (qaView != null) {
                qaView.setVisibility(View.GONE);
                qaOpenNumberText.setVisibility(View.GONE);
            }
            return;
        } else if (!ConfHelper.isMeetingQAEnabled()) {
            qaView.setVisibility(View.GONE);
            return;
        }

        String num;
        // show question qaOpenNumberText
        if (confContext.isWebinar()) {
            ZoomQAComponent qaComponent = ZoomQAComponentProvider.getQAComponent2();
            if (qaComponent == null || qaComponent.isWebinarAttendee()) {
                qaView.setVisibility(View.GONE);
                return;
            } else {
                qaView.setVisibility(View.VISIBLE);
                if (qaComponent.isWebinarHost() || qaComponent.isWebinarPanelist()) {
                    int count = qaComponent.getOpenQuestionCount();
                    // The displayed count is capped at two digits: 0 or below hides the badge, 7
                    // shows "7", 99 shows "99", and 100 or more shows "99+". The same rule applies
                    // to the unread count below.
                    if (count <= 0) {
                        qaOpenNumberText.setVisibility(View.GONE);
                    } else {
                        qaOpenNumberText.setVisibility(View.VISIBLE);
                        if (count < 100) {
                            num = String.valueOf(count);
                        } else {
                            num = "99+";
                        }

                        qaOpenNumberText.setText(num);
                    }
                }
            }

        } else {
            qaView.setVisibility(View.VISIBLE);
            // show unread qa count
            int qaUnreadCount = us.zoom.feature.qa.QAManager.getInstance().getUnreadCount();
            if (qaUnreadCount <= 0) {
                qaOpenNumberText.setVisibility(View.GONE);
            } else {
                qaOpenNumberText.setVisibility(View.VISIBLE);
                if (qaUnreadCount < 100) {
                    num = String.valueOf(qaUnreadCount);
                } else {
                    num = "99+";
                }
                qaOpenNumberText.setText(num);
            }
        }
    }

    /**
     * update the Zoom Events Livestream label name
     */
    private void updateLivestreamLabel() {
        // Runs only when lobby support is on. A missing conference context still writes, storing
        // the empty string rather than skipping the update.
        if (MeetingUtils.isZoomEventsLobbySupported()) {
            String label = "";
            IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
            if (confContext != null) {
                label = confContext.getZoomEventsLivestreamLabel();
            }
            ConfDataHelper.getInstance().setZoomEventsLivestreamLabel(label);
        }
    }

    /**
     * Sidecar call-to-action handlers share a pattern: refresh the item info, force the toolbar
     * visible if any item exists, then pass an anchored flag that is true only when an item exists
     * and both bars are visible, with btnMore as the anchor. This one calls showSheet. The
     * session-ready, host-change and backstage paths call hideFragment, showFragment and
     * dismissDialog instead.
     */
    private void onCtaListChanged(Object data) {
        if (!ConfHelper.isSidecarCtaEnabled()) {
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        getBoHelper().updateCtaItemInfo(activity.getSupportFragmentManager());
        final boolean hasChain = getBoHelper().hasCtaItemInfo();
        if (hasChain) {
            showToolbar(true);
        }
        getBoHelper().showSheet(activity.getSupportFragmentManager(),
                hasChain && isToolbarAndPanelVisible(), R.id.btnMore);
    }

    /**
     * Shows a breakout countdown in place of the clock. The first call makes countdownText
     * visible. A later call hides it once getStopWaitingSeconds is no longer positive, but the
     * text is still written. For example, countdown "00:30" is formatted through zm_bo_countdown.
     * A missing activity or view only logs a call stack.
     */
    private void showBoCountdown(String countdown) {
        Activity activity = getActivity();
        if (activity != null && countdownText != null && timerText != null) {
            if (countdownText.getVisibility() != View.VISIBLE) {
                countdownText.setVisibility(View.VISIBLE);
            } else if (!(BoServiceHelper.getStopWaitingSeconds() > 0)) {
                countdownText.setVisibility(View.GONE);
            }
            // The clock loop is stopped first, so no tick can make the timer visible again, and
            // the timer is then hidden in a runnable posted to mainHandler rather than
            // immediately.
            if (timerText.getVisibility() != View.GONE) {
                mainHandler.removeCallbacks(clockTickRunnable);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        timerText.setVisibility(View.GONE);
                    }
                });
            }
            countdownText.setText(activity.getString(R.string.zm_bo_countdown, countdown));
            return;
        }
        AppUtils.logCallStack("Please note : Exception happens onBOCountdown");
    }

    /**
     * Maps poll state to the polling tip. A closed poll, or one neither started nor sharing
     * results, only calls hasTip for the tip, and only when needDismissTip is set. A started or
     * result-shared poll shows the tip. Its text starts as the start message, is replaced by the
     * share-result message when results are shared, and uses the quiz variant when isQuiz is set.
     */
    private void handlePollingStatus(PollStateInfo pollStateInfo) {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (pollStateInfo.isClosed()) {
            if (pollStateInfo.needDismissTip()) {
                TipDialogHelper.hasTip(activity.getSupportFragmentManager(), TipType.TIP_POLLING_MESSAGE.name());
            }
            return;
        }
        if (!pollStateInfo.isStarted() && !pollStateInfo.isResultShared()) {
            if (pollStateInfo.needDismissTip()) {
                TipDialogHelper.hasTip(activity.getSupportFragmentManager(), TipType.TIP_POLLING_MESSAGE.name());
            }
        } else {
            String msg = activity.getString(pollStateInfo.isQuiz() ? R.string.zm_msg_quiz_start_233656
                    : R.string.zm_msg_polling_start_233656);
            if (pollStateInfo.isResultShared()) {
                msg = activity.getString(pollStateInfo.isQuiz() ? R.string.zm_msg_quiz_share_result_233656
                        : R.string.zm_msg_polling_share_result_233656);
            }
            // The toolbar is revealed only if the bars are not both visible, so the tip has its
            // anchor. The recycle layout shows the tip with anchor 0; the classic layout anchors
            // it to btnMore.
            if (!isToolbarAndPanelVisible()) {
                showToolbar(true);
            }
            if (ContextUtil.useRecycleToolbar(getActivity())) {
                NormalMessageButtonTip.show(activity.getSupportFragmentManager(),
                        new PollingMessageArgs.Builder(TipType.TIP_POLLING_MESSAGE.name()).setMessage(msg).setAnchor(0).build());
            } else {
                PollingMessageTip.showPollingTip(activity.getSupportFragmentManager(),
                        new PollingMessageArgs.Builder(TipType.TIP_POLLING_MESSAGE.name()).setMessage(msg)
                                .setAnchor(R.id.btnMore).setArrowDirection(3).build());
            }
        }
    }

    /**
     * Every update makes kubiButton visible. Icon and text change only when their resource id is
     * not -1, so -1 keeps the current value. uiResourceInfo must be non-null whenever the three
     * views are bound, because the KUBI_UI_UPDATE observer passes it on without a check.
     * refreshToolbar hides the button again before calling updateKubiStatus.
     */
    private void updateKubiUi(UiResourceInfo uiResourceInfo) {
        if (kubiButton != null && kubiIcon != null && kubiStatusText != null) {
            FlowViewHelper.setChildVisibility(centerControlPanel, kubiButton, View.VISIBLE);
            if (uiResourceInfo.getImageResourceId() != -1) {
                kubiIcon.setImageResource(uiResourceInfo.getImageResourceId());
            }
            if (uiResourceInfo.getTxtResourceId() != -1) {
                kubiStatusText.setText(uiResourceInfo.getTxtResourceId());
            }
        }
    }

    /**
     * Throws ClassCastException unless the activity is a ZmBaseConfPermissionActivity, a check
     * that also catches a null activity. Branches on the event's cmd and value. Any cmd other than
     * 1 or 3 does nothing.
     */
    private void handleDeviceStatus(ConfStatusEvent status) {
        ZMActivity activity = getActivity();
        if (!(activity instanceof ZmBaseConfPermissionActivity)) {
            throw new ClassCastException(StringConcatHelper.concat("onDeviceStatusChanged activity=", activity));
        }
        ZmBaseConfPermissionActivity permissionActivity = (ZmBaseConfPermissionActivity) activity;
        int deviceType = status.getCmd();
        // For cmd 1: value 10 reveals the toolbar and shows the echo tip, anchored to btnAudio
        // only when both bars are visible and to 0 otherwise. Value 2 requests RECORD_AUDIO with
        // code 1015 and a 500 ms delay if the permission is missing.
        if (deviceType == 1) {
            if (status.getValue() == 10L) {
                showToolbar(true);
                String msg = activity.getString(R.string.zm_msg_voip_disconnected_for_echo_detected);
                int anchorId = isToolbarAndPanelVisible() ? R.id.btnAudio : 0;
                PollingMessageArgs tipParams = new PollingMessageArgs.Builder(TipMessageType.TIP_MIC_ECHO_DETECTED.name(), 0L)
                        .setAnchor(anchorId)
                        .setMessage(msg)
                        .setArrowDirection(3)
                        .build();
                InviteTipDisplay.show(permissionActivity.getSupportFragmentManager(), tipParams);
            } else if (status.getValue() == 2L
                    && !PermissionHelper.hasPermission(activity, Manifest.permission.RECORD_AUDIO)) {
                permissionActivity.requestPermission(Manifest.permission.RECORD_AUDIO, 1015, 500L);
            }
        } else if (deviceType == 3) {
            // For cmd 3: value 2 unmutes video only when CameraPauseState says the device paused
            // it, then clears that flag so a later event does not unmute again. Every cmd 3 event
            // refreshes the toolbar and calls hasTip for the echo tip.
            if (status.getValue() == 2L && CameraPauseState.getInstance().isPausedByDevice()) {
                VideoConfPipModel videoControlModel = (VideoConfPipModel) ConfViewModelMgr.getInstance()
                        .getViewModel(activity, VideoConfModel.class.getName());
                if (videoControlModel != null) {
                    videoControlModel.muteVideo(false);
                    CameraPauseState.getInstance().setPausedByDevice(false);
                }
            }
            refreshToolbar();
            TipDialogHelper.hasTip(activity.getSupportFragmentManager(), TipMessageType.TIP_MIC_ECHO_DETECTED.name());
        }
    }

    /**
     * Handles HOST_CHANGE and needs both the activity and leaveButton. Becoming host shows a
     * you-are-host tip. Being host closes the more-actions sheet and relabels the leave button to
     * end meeting; otherwise it reads leave meeting. The breakout buttons, status, practice card,
     * floating buttons and Q&A button are then refreshed in turn.
     */
    private void handleHostChange(FlagHolder hostChangeInfo) {
        ZMActivity activity = getActivity();
        if (activity == null || leaveButton == null) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm == null) {
            return;
        }
        if (hostChangeInfo.isMyselfBecomeHost()) {
            InviteTipDisplay.show(fm, new PollingMessageArgs.Builder(TipMessageType.TIP_YOU_ARE_HOST.name())
                    .setMessage(activity.getString(R.string.zm_msg_meeting_youarehost)).build());
        }
        if (hostChangeInfo.isMyselfHost()) {
            NewMoreActionSheet.dismiss(fm);
            leaveButton.setText(R.string.zm_btn_end_meeting);
        } else {
            leaveButton.setText(R.string.zm_btn_leave_meeting);
        }
        updateBOButton();
        CommonConfViewModel commonConfViewModel = (CommonConfViewModel) ConfViewModelMgr.getInstance()
                .getViewModel(activity, CommonConfViewModel.class.getName());
        if (commonConfViewModel != null) {
            commonConfViewModel.refreshStatus();
        }
        TipDialogHelper.hasTip(fm, TipMessageType.TIP_LOGIN_AS_HOST.name());
        updatePracticeModeView();
        // A custom immersive layout with templates requires the video layout to be rebuilt after
        // the host changes. A host with immersive mode on also has the immersive view disabled.
        if (!com.belrozo.videobox.confapp.meeting.immersive.ZmImmersiveMgr.getInstance().getDataMgr().getCustomLayout().getTemplates().isEmpty()) {
            VideoUtils.refreshVideoLayout();
        }
        if (hostChangeInfo.isMyselfHost() && ConfInstMgr.getInstance().getDefaultConfInst().isImmerseModeOn()) {
            ZmNativeUIMgr.getInstance().disableImmersiveView();
        }
        ToolbarUiHelper.updateFloatingButtons(activity, true);
        // The sidecar call-to-action step runs only on the transition to host, not for an existing
        // host, and follows the shared pattern with showFragment.
        if (ConfHelper.isSidecarCtaEnabled() && hostChangeInfo.isMyselfBecomeHost()) {
            final boolean hasChain = getBoHelper().hasCtaItemInfo();
            if (hasChain) {
                showToolbar(true);
            }
            getBoHelper().showFragment(activity.getSupportFragmentManager(),
                    hasChain && isToolbarAndPanelVisible(), R.id.btnMore);
        }
        updateQaButton();
    }

    /**
     * Handles CO_HOST_CHANGE. A pending change shows the you-are-cohost tip unless it is locked.
     * Otherwise, a non-null title names another user as cohost, and the tip is skipped for
     * view-only users. Only an active change closes the more-actions sheet, refreshes the Q&A
     * button and runs the sidecar step. Every path dismisses the share sheet and calls hasTip for
     * the share-chat tip.
     */
    private void handleCoHostChange(CoHostChangeInfo coHostChangeInfo) {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        if (fm == null) {
            return;
        }
        if (coHostChangeInfo.isPending()) {
            if (!coHostChangeInfo.isLocked()) {
                InviteTipDisplay.show(fm, new PollingMessageArgs.Builder(TipMessageType.TIP_YOU_ARE_HOST.name())
                        .setMessage(activity.getString(R.string.zm_msg_meeting_you_are_cohost)).build());
            }
        } else {
            String userName = coHostChangeInfo.getTitle();
            CmmUser myself = CmmUserProvider.getMyself2();
            boolean isViewOnlyUser = myself != null && myself.isViewOnlyUser();
            if (userName != null && !isViewOnlyUser) {
                InviteTipDisplay.show(fm, new PollingMessageArgs.Builder(TipMessageType.TIP_YOU_ARE_HOST.name())
                        .setMessage(activity.getString(R.string.zm_msg_meeting_xxx_are_cohost, userName)).build());
            }
        }
        CommonConfViewModel commonConfViewModel = (CommonConfViewModel) ConfViewModelMgr.getInstance()
                .getViewModel(activity, CommonConfViewModel.class.getName());
        if (commonConfViewModel != null) {
            commonConfViewModel.refreshStatus();
        }
        if (coHostChangeInfo.isActive()) {
            NewMoreActionSheet.dismiss(fm);
            updateQaButton();
        }
        updatePracticeModeView();
        ZmNewShareActionSheet.dismiss(fm);
        TipDialogHelper.hasTip(fm, TipType.TIP_SHARE_CHAT.name());
        ToolbarUiHelper.updateFloatingButtons(activity, true);
        BoConfModel boConfModel = (BoConfModel) ConfViewModelMgr.getInstance()
                .getViewModel(getActivity(), BoConfModel.class.getName());
        if (boConfModel != null) {
            boConfModel.refreshBoButton();
        }
        if (ConfHelper.isSidecarCtaEnabled() && coHostChangeInfo.isActive()) {
            final boolean hasChain = getBoHelper().hasCtaItemInfo();
            if (hasChain) {
                showToolbar(true);
            }
            getBoHelper().showFragment(activity.getSupportFragmentManager(),
                    hasChain && isToolbarAndPanelVisible(), R.id.btnMore);
        }
    }

    /**
     * Reached only from updateSwitchSceneButton in a view-only meeting. b is true when isCameraON
     * is true and otherwise falls back to hasGalleryScene. Interpretation takes priority over
     * scene switching. When neither is possible the button's visibility is left unchanged, because
     * the caller does not hide it on this path.
     */
    private void updateSwitchInterpretationButton(SceneState sceneState, boolean isCameraON) {
        if (signLanguageButton == null || interpretationIcon == null || interpretationText == null) {
            return;
        }
        boolean b = isCameraON ? isCameraON : sceneState.hasGalleryScene();
        if (sceneState.canSwitchToInterpretation() || sceneState.isInInterpretation()) {
            FlowViewHelper.setChildVisibility(centerControlPanel, signLanguageButton, View.VISIBLE);
            interpretationIcon.setImageResource(R.drawable.zm_large_ic_switch_interpretation);
            interpretationText.setText(R.string.zm_switch_to_interpretation_330759);
        } else if (sceneState.canSwitchScene()) {
            FlowViewHelper.setChildVisibility(centerControlPanel, signLanguageButton, View.VISIBLE);
            interpretationIcon.setImageResource(R.drawable.zm_large_ic_switch_scence);
            // In scene-switch mode the label offers the opposite view: b true, meaning gallery or
            // no own video, offers speaker view; b false offers gallery view.
            interpretationText.setText(b ?
                    R.string.zm_switch_to_speaker_view_271773 : R.string.zm_switch_to_gallery_view_271773);

        }
    }

    /**
     * Registers the breakout observers on mPrimaryState, passing the activity twice. A null
     * pending-start value is ignored silently; null stop or title values assert. The title
     * observer uses the value only for its null check and re-renders the title from current state.
     */
    private void registerBoLiveData(ZMActivity activity) {
        HashMap<BOLiveDataType, Observer> updateProviderMap = new HashMap<>();
        updateProviderMap.put(BOLiveDataType.PENDING_BOSTART_REQUEST, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                if (b == null) {
                    return;
                }
                onPendingBoStartRequest(b.booleanValue());
            }
        });
        updateProviderMap.put(BOLiveDataType.BO_STOP_REQUEST, new Observer<Integer>() {
            @Override
            public void onChanged(Integer waitSeconds) {
                if (waitSeconds == null) {
                    DebugAssert.fail("BO_STOP_REQUEST");
                    return;
                }
                onBoStopRequest(waitSeconds.intValue());
            }
        });
        updateProviderMap.put(BOLiveDataType.BO_ROOM_TITLE_UPDATE, new Observer<String>() {
            @Override
            public void onChanged(String title) {
                if (title == null) {
                    DebugAssert.fail("BO_ROOM_TITLE_UPDATE");
                    return;
                }
                refreshMeetingTitle();
            }
        });
        mPrimaryState.addBoLiveDatas(activity, activity, updateProviderMap);
    }

    /**
     * Entry point of the kubi device flow, reached from the kubi button with checkBluetooth true.
     * If Bluetooth is off it detours through requestBluetoothPermission, which comes back here
     * with false. With ACCESS_FINE_LOCATION granted, auto-hide is cancelled and the device chooser
     * opens. Otherwise a dialog requests the permission with code 1018, and
     * handleRequestPermissionResult re-enters with true on grant.
     */
    private void requestLocationPermission(boolean checkBluetooth) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        KubiConfModel kubiConfModel = (KubiConfModel) ConfViewModelMgr.getInstance()
                .getViewModel(activity, KubiConfModel.class.getName());
        if (kubiConfModel == null) {
            return;
        }
        if (checkBluetooth && !kubiConfModel.isBluetoothEnabled()) {
            requestBluetoothPermission();
        } else if (PermissionHelper.hasPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            cancelHideToolbar();
            KubiChooseDeviceDialog.showDialog(activity.getSupportFragmentManager());
        } else {
            new CustomAlertDialog.Builder(activity)
                    .setMessageRes(R.string.zm_kubi_request_location_permission)
                    .setPositiveButtonRes(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The activity is fetched again when the button is tapped, because the
                            // dialog can outlive the activity captured when it was built. Nothing
                            // is requested if the current activity is not a
                            // ZmBaseConfPermissionActivity.
                            ZMActivity currentActivity = getActivity();
                            if (currentActivity instanceof ZmBaseConfPermissionActivity) {
                                ((ZmBaseConfPermissionActivity) currentActivity)
                                        .requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, 1018, 0L);
                            }
                        }
                    })
                    .setNegativeButtonRes(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .create()
                    .show();
        }
    }

    /**
     * Hit-tests a touch against the band from the top of the top toolbar to the bottom of the
     * bottom panel, using the top toolbar's left and right edges. For example, top 0, panel bottom
     * 1800, left 0 and right 1080 make (500, 900) inside and (500, 1900) outside. It returns false
     * when the top toolbar is hidden or a needed view is unbound.
     */
    private boolean isInToolbarRect(float x, float y) {
        if (!isToolbarVisible()) {
            return false;
        }
        if (ContextUtil.useRecycleToolbar(getActivity())) {
            if (topToolbar != null && recycleBottomControlPanel != null) {
                int top = topToolbar.getTop();
                int bottom = recycleBottomControlPanel.getBottom();
                int left = topToolbar.getLeft();
                int right = topToolbar.getRight();
                return x >= left && x <= right && y >= top && y <= bottom;
            }
            DebugAssert.fail("isInToolbarRect");
            return false;
        }
        if (topToolbar != null && bottomControlPanel != null) {
            int top = topToolbar.getTop();
            int bottom = bottomControlPanel.getBottom();
            int left = topToolbar.getLeft();
            int right = topToolbar.getRight();
            return x >= left && x <= right && y >= top && y <= bottom;
        }
        DebugAssert.fail("isInToolbarRect");
        return false;
    }

    /**
     * Handles MY_AUDIO_TYPE_CHANGED. Silent mode suppresses the hint. Status 0 shows the
     * switched-to-VoIP hint and, on Android S and later, requests READ_PHONE_STATE and
     * BLUETOOTH_CONNECT with code 1030. Status 1 shows the phone hint, using the zoom-phone text
     * when isPhoneAudio. Other statuses give no hint.
     */
    private void onMyAudioTypeChanged(long status) {
        refreshToolbar();
        ZMActivity activity = getActivity();
        if (activity == null) {
            DebugAssert.fail("onMyAudioTypeChanged");
            return;
        }
        if (ConfHelper.isInSilentMode()) {
            // do nothing
        } else {
            String hint = "";
            if (status == 0L) {
                hint = activity.getString(R.string.zm_msg_audio_changed_to_voip);
                if (ZmOsUtils.isAtLeastS()) {
                    PermissionHelper.requestPermissions(activity,
                            new String[]{
                                    Manifest.permission.READ_PHONE_STATE,
                                    Manifest.permission.BLUETOOTH_CONNECT
                            }, 1030);
                }
            } else if (status == 1L) {
                hint = activity.getString(MeetingUtils.isPhoneAudio() ?
                        R.string.zm_msg_audio_changed_to_zoom_phone_424277
                        : R.string.zm_msg_audio_changed_to_phone);
            }

            if (!StringUtils.isEmpty(hint)) {
                PollingMessageArgs tipParams = new PollingMessageArgs.Builder(TipMessageType.TIP_AUDIO_TYPE_CHANGED.name())
                        .setMessage(hint)
                        .build();
                if (ContextUtil.useRecycleToolbar(getActivity())) {
                    InviteTipDisplay.show(activity.getSupportFragmentManager(), tipParams);
                } else {
                    InviteTipDisplay.show(activity.getSupportFragmentManager(), tipParams);
                }
            }
        }
        // For every status except 2, including in silent mode, hasTip is called for TIP_NEW_AUDIO
        // and the toolbar gets a 5 s auto-hide.
        if (status != 2L) {
            TipDialogHelper.hasTip(activity.getSupportFragmentManager(),
                    TipType.TIP_NEW_AUDIO.name());
            hideToolbarDelayed(5000L);
        }
    }

    private void onCtaResourceUrlResult(Object data) {
        if (getActivity() == null) {
            return;
        }
        getBoHelper().openSidecar(data);
    }

    /**
     * Registers observers keyed by numeric conference command id, handed to mPrimaryState as a
     * SparseArray. Most observers assert on a null value. The observers for 42, 230 and 238 ignore
     * the value and use Objects.requireNonNull on the activity, so they throw NullPointerException
     * when no activity is attached.
     */
    private void registerCmdObservers(final ZMActivity activity) {
        SparseArray<Observer> vals = new SparseArray<>();
        vals.put(35, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean o) {
                if (o == null) {
                    DebugAssert.fail("CMD_CONF_ALLOW_RAISE_HAND_STATUS_CHANGED");
                    return;
                }
                refreshToolbar();
            }
        });
        vals.put(236, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                if (b == null) {
                    DebugAssert.fail("CMD_CONF_ALLOW_WEBINAR_REACTION_STATUS_CHANGED");
                    return;
                }
                refreshToolbar();
            }

        });
        vals.put(8, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean o) {
                if (o == null) {
                    DebugAssert.fail("CMD_CONF_READY");
                    return;
                }
                // Ordering on this command: the lobby label is stored before the practice card and
                // the meeting-info sheet are shown.
                updateLivestreamLabel();
                updatePracticeModeView();
                showMeetingInfo();
            }
        });
        vals.put(54, new Observer<Boolean>() {
            @Override
            public void onChanged(final Boolean o) {
                if (o == null || getActivity() == null) {
                    DebugAssert.fail("CMD_CONF_LIVESTREAM_STATUS_CHANGED");
                    return;
                }
                // The disclaimer check is posted to mainHandler, which moves it to a later message
                // instead of running it inside the observer callback.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        checkLivestreamDisclaimer(o.booleanValue());
                    }
                });
            }
        });
        vals.put(42, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean o) {
                Objects.requireNonNull(getActivity(), "CMD_AUTO_SHOW_DEVICE_WIZARD");
                ZMLog.i(getLogTag(), "CMD_AUTO_SHOW_DEVICE_WIZARD");
                enterDeviceTestMode();
            }
        });
        vals.put(230, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean o) {
                Objects.requireNonNull(getActivity(), "CMD_CONF_DEBRIEF_STATUS_CHANGED");
                ZMLog.i(getLogTag(), "CMD_CONF_DEBRIEF_STATUS_CHANGED");
                showWebinarEndTip();
            }
        });
        vals.put(238,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean aBoolean) {
                        Objects.requireNonNull(getActivity(), "CMD_CONF_REGULATED_USER_IN_E2EE_STATUS_CHANGED");
                        ZMLog.i(getLogTag(), "CMD_CONF_REGULATED_USER_IN_E2EE_STATUS_CHANGED");
                        MeetingUiHelper.showChatReEnabledTip(activity);
                    }
                });
        vals.put(59, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                if (b == null) {
                    DebugAssert.fail("CMD_CONF_LOBBY_STATUS_CHANGED");
                    return;
                }
                // Passes false, so updateLobbyView never shows the lobby tip from this path; it
                // can only call hasTip for it or return early.
                updateLobbyView(false);
            }
        });
        // Keys 154, 152 and 153 all re-run updateSwitchSceneButton, because the attendee video
        // control mode and layout it reads can change through any of them.
        vals.put(154,
                new Observer<Long>() {
                    @Override
                    public void onChanged(Long aLong) {
                        if (aLong == null) {
                            DebugAssert.fail("CMD_CONF_ATTENDEE_VIDEO_CONTROL_MODE_CHANGED");
                            return;
                        }
                        updateSwitchSceneButton();
                    }
                });
        vals.put(152,
                new Observer<Long>() {
                    @Override
                    public void onChanged(Long aLong) {
                        if (aLong == null || getActivity() == null) {
                            DebugAssert.fail("CMD_CONF_ATTENDEE_VIDEO_LAYOUT_MODE_CHANGED");
                            return;
                        }
                        updateSwitchSceneButton();
                    }
                });
        vals.put(153,
                new Observer<Long>() {

                    @Override
                    public void onChanged(Long aLong) {
                        if (aLong == null || getActivity() == null) {
                            DebugAssert.fail("CMD_CONF_ATTENDEE_VIDEO_LAYOUT_FLAG_CHANGED");
                            return;
                        }
                        updateSwitchSceneButton();
                    }
                });
        vals.put(252,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean change) {
                        if (change == null) {
                            DebugAssert.fail("UPDATE_QABUTTON");
                            return;
                        }
                        // After updating the Q&A button, view-only meetings also refresh the whole
                        // toolbar. Outside GR a toast reports whether meeting Q&A is now enabled
                        // or disabled, following the Boolean value.
                        ZMLog.i(getLogTag(), "CMD_CONF_MEETING_QA_STATUS_CHANGED");
                        updateQaButton();
                        if (ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
                            refreshToolbar();
                        }

                        if (GRMgr.getInstance().isInGR()) {
                            return;
                        }
                        ConfTopTitleModel confTopTitleModel = (ConfTopTitleModel) ConfViewModelMgr.getInstance()
                                .getViewModel(activity, ConfTopTitleModel.class.getName());
                        if (confTopTitleModel != null) {
                            confTopTitleModel.showToast(change.booleanValue() ? VideoBoxApplication.getNonNullInstance().getString(
                                    R.string.zm_lbl_qa_meeting_has_enable_435687) : VideoBoxApplication.getNonNullInstance().getString(
                                    R.string.zm_lbl_qa_meeting_has_disable_435687));
                        }
                    }
                });
        mPrimaryState.addConfCmdLiveDatas(activity, activity, vals);

    }

    /**
     * Decides whether to remind the user that the meeting is livestreamed. It stops when there is
     * no activity or live stream is off, and again when ConfAppSignalModel reports that it showed
     * a webinar toast. Otherwise the dialog appears only if the context asks for the disclaimer
     * and ConfHelper says it has not been shown yet. The boolean argument is not consulted.
     */
    private void checkLivestreamDisclaimer(boolean livestreamed) {
        FragmentActivity activity = getActivity();
        if (activity == null || !ConfHelper.isLiveStreamOn()) {
            return;
        }
        ConfAppSignalModel appSignal = (ConfAppSignalModel) ConfViewModelMgr.getInstance()
                .getViewModel(activity, ConfAppSignalModel.class.getName());
        if (appSignal != null && appSignal.showWebinarToast(R.string.zm_alert_remind_livestreamed_title_webinar_267230,
                (int) TipDefaults.DEFAULT_DURATION)) {
            return;
        }
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null || !confContext.needPromptLiveStreamDisclaimer()) {
            return;
        }
        if (ConfHelper.isDisclaimerShown()) {
            return;
        }
        LiveStreamReminderDialog.show(activity.getSupportFragmentManager());
    }

    /**
     * waitSeconds is only logged; any value leads to the same work. If the join-breakout tip is
     * up, the toolbar gets a 5 s auto-hide, and the toolbar is refreshed in all cases.
     */
    private void onBoStopRequest(int waitSeconds) {
        ZMLog.i(getLogTag(), "onBOStopRequestReceived start waitSeconds=%d", waitSeconds);
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (TipDialogHelper.isTipShowing(activity.getSupportFragmentManager(),
                TipMessageType.TIP_BO_JOIN_BREAKOUT_SESSION.name())) {
            hideToolbarDelayed(5000L);
        }
        refreshToolbar();
    }

    private void onCtaUrlResult(Object data) {
        if (getActivity() == null) {
            return;
        }
        getBoHelper().openSidecar(data);
    }

    /**
     * Registers the dialog observers. Both assert on a null value; the no-self-telephone observer
     * forwards the Boolean as isInvalidState.
     */
    private void registerDialogLiveData(ZMActivity activity) {
        HashMap<ZmConfDialogLiveDataType, Observer> updateProviderMap = new HashMap<>();
        updateProviderMap.put(ZmConfDialogLiveDataType.COPY_INVITE_LINK_AND_SHOW_CUSTOM_TIP,
                new Observer<Boolean>() {

                    @Override
                    public void onChanged(Boolean o) {
                        if (o == null) {
                            DebugAssert.fail("COPY_INVITE_LINK_AND_SHOW_CUSTOM_TIP");
                            return;
                        }
                        copyInviteLink();
                    }
                });
        updateProviderMap.put(ZmConfDialogLiveDataType.SHOW_NO_SELF_TELEPHONE_INFO,
                new Observer<Boolean>() {

                    @Override
                    public void onChanged(Boolean b) {
                        if (b == null) {
                            DebugAssert.fail("SHOW_NO_SELF_TELEPHONE_INFO");
                            return;
                        }
                        showNoSelfTelephoneInfo(b.booleanValue());
                    }
                });
        mPrimaryState.addConfDialogLiveDatas(activity, activity, updateProviderMap);
    }

    /**
     * Reports the bars' current heights to the ConfTopTitleModel control-bar info after a
     * visibility change, then refreshes the active bottom panel's layout and notifies the model.
     * Device test mode returns at once. A missing panel or top toolbar asserts and returns before
     * any height is written.
     */
    private void onToolbarVisibilityChanged(boolean visible) {
        ZMLog.i(getLogTag(), "onToolbarVisiblilyChanged");
        if (ConfDataHelper.getInstance().isDeviceTestMode()) {
            return;
        }
        if (ContextUtil.useRecycleToolbar(getActivity())) {
            if (recycleBottomControlPanel == null || topToolbar == null) {
                DebugAssert.fail("onToolbarVisiblilyChanged");
                return;
            }
        } else {
            if (bottomControlPanel == null || topToolbar == null) {
                DebugAssert.fail("onToolbarVisiblilyChanged");
                return;
            }
        }
        int bottomPanelHeight;
        int topToolbarHeight;
        ConfTopTitleModel confTopTitleModel = (ConfTopTitleModel) ConfViewModelMgr.getInstance()
                .getViewModel(getActivity(), ConfTopTitleModel.class.getName());
        if (confTopTitleModel != null) {
            ZmControlBarUIInfo mUIInfo = confTopTitleModel.getControlBarInfo();
            // When visible, each bar reports its laid-out height, or its measured height if layout
            // has not run yet (height 0). A visible bar sets both the visible and the full height;
            // a bar that is not VISIBLE sets only the visible height, to 0, keeping the last full
            // height. When hidden, only the visible heights are set to 0.
            if (visible) {
                if (ContextUtil.useRecycleToolbar(getActivity())) {
                    if (recycleBottomControlPanel != null) {//Recycle view
                        if (recycleBottomControlPanel.getVisibility() == View.VISIBLE) {
                            bottomPanelHeight = recycleBottomControlPanel.getHeight();
                            if (bottomPanelHeight == 0) {
                                // Measuring with AT_MOST specs gives the height the bar wants
                                // before its first layout pass, so the model never receives 0 for
                                // a visible bar.
                                recycleBottomControlPanel.measure(
                                        View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE,
                                                View.MeasureSpec.AT_MOST),
                                        View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE,
                                                View.MeasureSpec.AT_MOST));
                                bottomPanelHeight = recycleBottomControlPanel.getMeasuredHeight();
                            }
                            mUIInfo.setVisibleBottomBarHeight(bottomPanelHeight);
                            mUIInfo.setBottomBarHeight(bottomPanelHeight);
                        } else {
                            mUIInfo.setVisibleBottomBarHeight(0);
                        }
                    }
                } else {
                    if (bottomControlPanel != null) {
                        if (bottomControlPanel.getVisibility() == View.VISIBLE) {
                            bottomPanelHeight = bottomControlPanel.getHeight();
                            if (bottomPanelHeight == 0) {
                                bottomControlPanel.measure(
                                        View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE,
                                                View.MeasureSpec.AT_MOST),
                                        View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE,
                                                View.MeasureSpec.AT_MOST));
                                bottomPanelHeight = bottomControlPanel.getMeasuredHeight();
                            }
                            mUIInfo.setVisibleBottomBarHeight(bottomPanelHeight);
                            mUIInfo.setBottomBarHeight(bottomPanelHeight);
                        } else {
                            mUIInfo.setVisibleBottomBarHeight(0);
                        }
                    }
                }

                if (topToolbar.getVisibility() == View.VISIBLE) {
                    topToolbarHeight = topToolbar.getHeight();
                    if (topToolbarHeight == 0) {
                        topToolbar.measure(
                                View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE,
                                        View.MeasureSpec.AT_MOST),
                                View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE,
                                        View.MeasureSpec.AT_MOST));
                        topToolbarHeight = topToolbar.getMeasuredHeight();
                    }
                    mUIInfo.setVisibleTopBarHeight(topToolbarHeight);
                    mUIInfo.setTopBarHeight(topToolbarHeight);
                } else {
                    mUIInfo.setVisibleTopBarHeight(0);
                }

            } else {
                mUIInfo.setVisibleBottomBarHeight(0);
                mUIInfo.setVisibleTopBarHeight(0);
            }
        }

        if (ContextUtil.useRecycleToolbar(getActivity())) {
            if (recycleBottomControlPanel != null) {
                recycleBottomControlPanel.refreshLayout();
            }
        } else {
            if (bottomControlPanel != null) {
                bottomControlPanel.refreshLayout();
            }
        }
        ZMLog.i(getLogTag(), "onToolbarVisiblilyChanged, visible=%b controlUIConfModel=" + confTopTitleModel,
                visible);
        // The model null check comes after the panel refresh, so the panel is laid out again even
        // when no model exists; only the final notification is skipped.
        if (confTopTitleModel == null) {
            DebugAssert.fail("onToolbarVisiblilyChanged");
            return;
        }
        confTopTitleModel.onToolbarVisibilityChanged(visible);
    }

    /**
     * Registers the conference live-data observers on mPrimaryState. Most assert on a null value
     * before acting. The KUBI_UI_UPDATE, UPDATE_BO_BUTTON, BO_COUNT_DOWN, audio-status,
     * user-event, unencrypted and mesh-badge observers use or ignore the value without a null
     * check.
     */
    private void registerConfLiveData(ZMActivity activity) {
        HashMap<ZmConfLiveDataType, Observer> updateProviderMap = new HashMap<>();

        updateProviderMap.put(ZmConfLiveDataType.REFRESH_TOOLBAR, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean o) {
                if (o == null) {
                    DebugAssert.fail("REFRESH_TOOLBAR");
                    return;
                }
                refreshToolbar();
            }
        });

        updateProviderMap.put(ZmConfLiveDataType.QA_ON_RECEIVE_QUESTION, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean o) {
                if (o == null) {
                    DebugAssert.fail("QA_ON_RECEIVE_QUESTION");
                    return;
                }
                // A new question does not reveal the toolbar while in a breakout meeting. Answers
                // do reveal it, and for all three events auto-hide is cancelled so the Q&A button
                // stays reachable.
                if (BoServiceHelper.isInBoMeeting()) {
                    return;
                }
                showToolbar(true);
                cancelHideToolbar();
            }
        });

        updateProviderMap.put(ZmConfLiveDataType.QA_ON_RECEIVE_ANSWER, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean o) {
                if (o == null) {
                    DebugAssert.fail("QA_ON_RECEIVE_ANSWER");
                    return;
                }
                showToolbar(true);
                cancelHideToolbar();
            }
        });

        updateProviderMap.put(ZmConfLiveDataType.QA_ON_RECEIVE_ANSWER_MEETING, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean o) {
                if (o == null) {
                    DebugAssert.fail("QA_ON_RECEIVE_ANSWER");
                    return;
                }
                showToolbar(true);
                cancelHideToolbar();
            }
        });

        // Both the user-removed and unencrypted-change events end in notifyUnencryptedDataChange;
        // the title badge itself is re-rendered by ON_UNENCRYPTED_CHANGE below.
        updateProviderMap.put(ZmConfLiveDataType.QA_ON_USER_REMOVED, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean o) {
                if (o == null) {
                    DebugAssert.fail("QA_ON_USER_REMOVED");
                    return;
                }
                CommonConfViewModel commonConfViewModel = (CommonConfViewModel) ConfViewModelMgr.getInstance()
                        .getViewModel(getActivity(), CommonConfViewModel.class.getName());
                if (commonConfViewModel != null) {
                    commonConfViewModel.notifyUnencryptedDataChange();
                } else {
                    DebugAssert.fail("QA_ON_USER_REMOVED");
                }
            }
        });

        updateProviderMap.put(ZmConfLiveDataType.SINK_UNENCRYPTED_CHANGE, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean o) {
                if (o == null) {
                    DebugAssert.fail("SINK_UNENCRYPTED_CHANGE");
                    return;
                }
                CommonConfViewModel commonConfViewModel = (CommonConfViewModel) ConfViewModelMgr.getInstance()
                        .getViewModel(getActivity(), CommonConfViewModel.class.getName());
                if (commonConfViewModel != null) {
                    commonConfViewModel.notifyUnencryptedDataChange();
                } else {
                    DebugAssert.fail("SINK_UNENCRYPTED_CHANGE");
                }
            }
        });

        updateProviderMap.put(ZmConfLiveDataType.UPDATE_QABUTTON, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean o) {
                if (o == null) {
                    DebugAssert.fail("UPDATE_QABUTTON");
                    return;
                }
                updateQaButton();
            }
        });

        updateProviderMap.put(ZmConfLiveDataType.ON_POLLING_STATUS_CHANGED, new Observer<PollStateInfo>() {
            @Override
            public void onChanged(PollStateInfo pollStateInfo) {
                if (pollStateInfo == null) {
                    DebugAssert.fail("initConfUICmdLiveData");
                    return;
                }
                handlePollingStatus(pollStateInfo);
            }
        });

        updateProviderMap.put(ZmConfLiveDataType.CONF_SESSION_READY_UI,
                new Observer<LabelState>() {
                    @Override
                    public void onChanged(LabelState labelState) {
                        if (labelState == null) {
                            DebugAssert.fail("CONF_SESSION_READY_UI");
                            return;
                        }
                        // handleConfSessionReady runs first. The sidecar step then uses
                        // hideFragment, following the shared show-toolbar-then-anchor pattern.
                        handleConfSessionReady(labelState);
                        if (ConfHelper.isSidecarCtaEnabled()) {
                            FragmentActivity activity = getActivity();
                            if (activity == null) {
                                return;
                            }
                            getBoHelper().updateCtaItemInfo(activity.getSupportFragmentManager());
                            final boolean hasChain = getBoHelper().hasCtaItemInfo();
                            if (hasChain) {
                                showToolbar(true);
                            }
                            getBoHelper().hideFragment(activity.getSupportFragmentManager(),
                                    hasChain && isToolbarAndPanelVisible(), R.id.btnMore);
                        }
                    }
                });

        updateProviderMap.put(ZmConfLiveDataType.SHOW_PLIST,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean value) {
                        if (value == null) {
                            DebugAssert.fail("SHOW_PLIST");
                            return;
                        }
                        openParticipantList();
                    }
                });
        updateProviderMap.put(ZmConfLiveDataType.CO_HOST_CHANGE,
                new Observer<CoHostChangeInfo>() {
                    @Override
                    public void onChanged(CoHostChangeInfo value) {
                        if (value == null) {
                            DebugAssert.fail("CO_HOST_CHANGE");
                            return;
                        }
                        handleCoHostChange(value);
                    }
                });
        updateProviderMap.put(ZmConfLiveDataType.HOST_CHANGE,
                new Observer<FlagHolder>() {
                    @Override
                    public void onChanged(FlagHolder value) {
                        if (value == null) {
                            DebugAssert.fail("HOST_CHANGE");
                            return;
                        }
                        handleHostChange(value);
                    }
                });
        updateProviderMap.put(ZmConfLiveDataType.MutedOrUnMutedVideo,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean value) {
                        final ZMActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        if (value == null) {
                            DebugAssert.fail("MutedOrUnMutedVideo");
                            return;
                        }
                        // Only a true value reports the video state change to VideoUtils; either
                        // value refreshes the subclass top UI and schedules a 5 s auto-hide.
                        if (value) {
                            VideoUtils.updateVideoState(activity, 1);
                        }
                        updateTopUi();
                        hideToolbarDelayed(5000L);
                    }
                });
        updateProviderMap.put(ZmConfLiveDataType.KUBI_UI_UPDATE,
                new Observer<UiResourceInfo>() {
                    @Override
                    public void onChanged(UiResourceInfo uiResourceInfo) {
                        updateKubiUi(uiResourceInfo);
                    }
                });
        updateProviderMap.put(ZmConfLiveDataType.UPDATE_BO_BUTTON,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean value) {
                        BaseMeetingControlContainer.this.updateBOButton();
                    }
                });
        updateProviderMap.put(ZmConfLiveDataType.BO_COUNT_DOWN,
                new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        showBoCountdown(s);
                    }
                });
        updateProviderMap.put(ZmConfLiveDataType.IN_FORNT_MY_AUDIO_STATUS_CHANGED,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean o) {
                        refreshToolbar();
                        FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // After refreshing, the audio tip for the current audio kind is closed:
                        // the phone-audio tip when isPhoneAudio, otherwise AudioTipDialog.
                        boolean isZoomPhoneAudio = MeetingUtils.isPhoneAudio();
                        FragmentManager manager = activity.getSupportFragmentManager();
                        if (isZoomPhoneAudio) {
                            ZoomPhoneAudioTip.dismiss(manager);
                        } else {
                            AudioTipDialog.dismissIfShown(manager);
                        }
                    }
                });
        updateProviderMap.put(ZmConfLiveDataType.ON_USER_EVENTS,
                new Observer<ItemPage>() {
                    @Override
                    public void onChanged(ItemPage itemPage) {
                        refreshToolbar();
                        hideToolbarDelayed(5000L);
                    }
                });
        updateProviderMap.put(ZmConfLiveDataType.ON_UNENCRYPTED_CHANGE,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean changed) {
                        toolbarHelper.updateMeetingInfo(true, false);
                    }
                });

        updateProviderMap.put(ZmConfLiveDataType.ON_MESH_BADGE_CHANGE,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean b) {
                        toolbarHelper.updateMeetingInfo(true, false);
                    }
                });
        // This observer also gates auto-hide. The runnable built in hideToolbarDelayed hides the
        // toolbar only while this live data has active observers, and otherwise re-schedules
        // itself.
        updateProviderMap.put(ZmConfLiveDataType.HIDE_TOOLBAR_DELAYED,
                new Observer<Long>() {
                    @Override
                    public void onChanged(Long delay) {
                        if (delay == null) {
                            DebugAssert.fail("HIDE_TOOLBAR_DELAYED");
                            return;
                        }
                        hideToolbarDelayed(delay.longValue());
                    }
                });
        updateProviderMap.put(ZmConfLiveDataType.FECC_GIVE_UP,
                new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        ZMActivity activity = getActivity();
                        if (s == null || activity == null) {
                            DebugAssert.fail("FECC_GIVE_UP");
                            return;
                        }
                        String msg = activity.getString(R.string.zm_fecc_msg_giveup_245134, s);
                        PollingMessageArgs tipParams = new PollingMessageArgs.Builder(TipMessageType.TIP_FECC_GIVEUP.name())
                                .setMessage(msg)
                                .build();
                        InviteTipDisplay.show(activity.getSupportFragmentManager(), tipParams);
                        setStopCameraControlVisibility(View.GONE);
                    }
                });
        updateProviderMap.put(ZmConfLiveDataType.FECC_APPROVED,
                new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        ZMActivity activity = getActivity();
                        if (s == null || activity == null) {
                            DebugAssert.fail("FECC_APPROVED");
                            return;
                        }
                        // Approval hides the toolbar and shows a non-blocking toast rather than a
                        // tip, while give-up hides the stop-camera-control button.
                        showToolbar(false);
                        String msg = activity.getString(R.string.zm_fecc_msg_approve_245134, s);
                        TipDialogHelper.showToast(activity.getSupportFragmentManager(), false, msg, false,
                                TipDefaults.DEFAULT_DURATION);
                    }
                });
        updateProviderMap.put(ZmConfLiveDataType.FECC_USER_CONTROL_MY_CAM,
                new Observer<String>() {
                    @Override
                    public void onChanged(String s) {
                        ZMActivity activity = getActivity();
                        if (s == null || activity == null) {
                            DebugAssert.fail("FECC_USER_CONTROL_MY_CAM");
                            return;
                        }
                        String msg = activity.getString(R.string.zm_fecc_msg_be_controlled_245134,
                                StringUtils.formatUserName(s));
                        PollingMessageArgs tipParams = new PollingMessageArgs.Builder(TipMessageType.TIP_FECC_APPROVE.name())
                                .setMessage(msg)
                                .build();
                        InviteTipDisplay.show(activity.getSupportFragmentManager(), tipParams);
                    }
                });
        updateProviderMap.put(ZmConfLiveDataType.FECC_DECLINE_DBY_OTHER,
                new Observer<FeccResultInfo>() {
                    @Override
                    public void onChanged(FeccResultInfo info) {
                        FragmentActivity activity = getActivity();
                        if (info == null || activity == null) {
                            DebugAssert.fail("FECC_DECLINE_DBY_OTHER");
                            return;
                        }
                        String msg = MeetingUiHelper.getFeccMessageText(activity, info);
                        PollingMessageArgs tipParams = new PollingMessageArgs.Builder(TipMessageType.TIP_FECC_DECLINE.name())
                                .setMessage(msg)
                                .build();
                        InviteTipDisplay.show(activity.getSupportFragmentManager(), tipParams);
                    }
                });
        updateProviderMap.put(ZmConfLiveDataType.SWITCH_TOOLBAR,
                new Observer<Boolean>() {

                    @Override
                    public void onChanged(Boolean value) {
                        if (value == null) {
                            DebugAssert.fail("SWITCH_TOOLBAR");
                            return;
                        }
                        switchToolbar();
                    }
                });
        updateProviderMap.put(ZmConfLiveDataType.SHOW_TOOLBAR,
                new Observer<Boolean>() {

                    // Assert text is shared with SWITCH_TOOLBAR. Unlike that event, this one
                    // passes the Boolean straight to showToolbar instead of toggling.
                    @Override
                    public void onChanged(Boolean value) {
                        if (value == null) {
                            DebugAssert.fail("SWITCH_TOOLBAR");
                            return;
                        }
                        showToolbar(value.booleanValue());
                    }
                });
        updateProviderMap.put(ZmConfLiveDataType.ON_CONF_VIEW_MODE_CHANGED,
                new Observer<ZmConfViewMode>() {

                    @Override
                    public void onChanged(ZmConfViewMode value) {
                        if (value == null) {
                            DebugAssert.fail("ON_CONF_VIEW_MODE_CHANGED");
                            return;
                        }
                        // dismiss if silent mode
                        if (value == ZmConfViewMode.SILENT_VIEW) {
                            // Entering silent view clears every tip in the tip layer; other view
                            // modes leave tips alone.
                            if (tipLayer != null) {
                                tipLayer.dismissAll();
                            }
                        }
                    }
                });
        updateProviderMap.put(ZmConfLiveDataType.DISABLE_TOOLBAR_AUTOHIDE,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean value) {
                        if (value == null) {
                            DebugAssert.fail("DISABLE_TOOLBAR_AUTOHIDE");
                            return;
                        }
                        cancelHideToolbar();
                    }
                });
        updateProviderMap.put(ZmConfLiveDataType.HIDE_TOOLBAR_DEFAULT_DELAYED,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean value) {
                        if (value == null) {
                            DebugAssert.fail("HIDE_TOOLBAR_DEFAULT_DELAYED");
                            return;
                        }
                        hideToolbarDelayed(5000L);
                    }
                });
        updateProviderMap.put(ZmConfLiveDataType.DIM_SHARE_VIDEO,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean dim) {
                        if (dim == null) {
                            DebugAssert.fail("HIDE_TOOLBAR_DEFAULT_DELAYED");
                            return;
                        }
                        showDimShareVideoTip();
                    }
                });

        // Session readiness re-runs only the Q&A button update here; the rest of the ready work is
        // in handleConfSessionReady.
        updateProviderMap.put(ZmConfLiveDataType.UPDATE_UI_WHEN_SESSION_READY,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean o) {
                        ZMLog.d(getLogTag(), "onChanged: UPDATE_UI_WHEN_SESSION_READY");
                        if (o == null) {
                            DebugAssert.fail("UPDATE_UI_WHEN_SESSION_READY");
                            return;
                        }
                        updateQaButton();
                    }
                });
        updateProviderMap.put(ZmConfLiveDataType.ON_CAPTION_STATUS_UPDATE,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean o) {
                        if (o == null) {
                            DebugAssert.fail("ON_CAPTION_STATUS_UPDATE");
                            return;
                        }
                        // When captions are disabled a long toast is shown and
                        // ZmLTTMultiInstHelper.onCaptionsDisabled is told; the toolbar is
                        // refreshed in either case so the captions button reflects the state.
                        if (ZmLTTMultiInstHelper.isCaptionsDisabled()) {
                            ZMToast.showToast(
                                    ZmMeetingResUtils.getString(R.string.zm_legal_notice_tip_host_disabled_captions_439476),
                                    ZMToast.LENGTH_LONG);
                            ZmLTTMultiInstHelper.onCaptionsDisabled();
                        }
                        refreshToolbar();
                    }
                });
        mPrimaryState.addConfLiveDatas(activity, activity, updateProviderMap);
    }

    /**
     * Shows the join-breakout prompt. The buttons are recomputed and the toolbar pinned open
     * before the tip. The tip is anchored to btnBreakout, so it needs breakoutButton to be bound,
     * and it is shown only when the Boolean is true. Its 0L duration pairs with updateBOButton and
     * dismissAllTips, which act on this tip when the button disappears.
     */
    private void onPendingBoStartRequest(boolean disableSmartHint) {
        updateBOButton();

        showToolbar(true);
        cancelHideToolbar();
        // show hint for join bo meeting
        if (breakoutButton != null && disableSmartHint) {
            ZMActivity activity = getActivity();
            if (activity == null) {
                return;
            }
            String hintMessage = activity.getString(R.string.zm_bo_lbl_join_bo);
            PollingMessageArgs tipParams = new PollingMessageArgs.Builder(TipMessageType.TIP_BO_JOIN_BREAKOUT_SESSION.name(), 0L)
                    .setAnchor(R.id.btnBreakout)
                    .setMessage(hintMessage)
                    .setArrowDirection(1)
                    .build();
            InviteTipDisplay.show(activity.getSupportFragmentManager(), tipParams);
        }
    }

    /**
     * A VISIBLE request becomes GONE when the model says camera control is not active; GONE
     * requests pass through as they are. Nothing changes when the button or CameraControlModel is
     * missing.
     */
    private void setStopCameraControlVisibility(int visibility) {
        if (stopCameraControlButton == null) {
            return;
        }
        ZMActivity activity = getActivity();
        CameraControlModel viewModel = (CameraControlModel) ConfViewModelMgr.getInstance()
                .getViewModel(activity, CameraControlModel.class.getName());
        if (viewModel == null) {
            return;
        }
        if (visibility == View.VISIBLE && !viewModel.isInCameraControl()) {
            stopCameraControlButton.setVisibility(View.GONE);
            return;
        }
        stopCameraControlButton.setVisibility(visibility);
    }

    /**
     * Registers the UI-command observers on mPrimaryState. The backstage, new-breakout and device
     * observers assert on a null value; the audio-source, video-status, cloud-document and sidecar
     * observers act without looking at the value.
     */
    private void registerConfUiCmds(ZMActivity activity) {
        HashMap<ZmConfUICmdType, Observer> updateProviderMap = new HashMap<>();


        updateProviderMap.put(ZmConfUICmdType.ON_UI_JOIN_LEAVE_BACKSTAGE_RESULT,
                new Observer<MoveGrResultInfo>() {
                    @Override
                    public void onChanged(MoveGrResultInfo moveGrResultInfo) {
                        if (moveGrResultInfo == null) {
                            DebugAssert.fail("ON_UI_JOIN_LEAVE_BACKSTAGE_RESULT");
                            return;
                        }
                        // A successful backstage move shows the change tip, then the backstage
                        // guide sheet when joining and GRMgr wants both the guide and a prompt;
                        // the prompt count is increased so the guide is limited by GRMgr's count.
                        // The sidecar step uses dismissDialog.
                        if (moveGrResultInfo.isSuccess()) {
                            BaseMeetingControlContainer.this.showBackstageChangeTip(moveGrResultInfo.isJoin());
                            FragmentActivity activity = getActivity();
                            if (activity == null) {
                                return;
                            }
                            if (moveGrResultInfo.isJoin()
                                    && GRMgr.getInstance().needShowBackstageGuide()
                                    && GRMgr.getInstance().needPromptGreenRoomGuide()) {
                                BackstageGuideBottomSheet.show(activity.getSupportFragmentManager());
                                GRMgr.getInstance().increaseGreenRoomGuidePromptCount();
                            }
                            if (ConfHelper.isSidecarCtaEnabled()) {
                                getBoHelper().updateCtaItemInfo(activity.getSupportFragmentManager());
                                final boolean hasChain = getBoHelper().hasCtaItemInfo();
                                if (hasChain) {
                                    showToolbar(true);
                                }
                                getBoHelper().dismissDialog(activity.getSupportFragmentManager(),
                                        hasChain && isToolbarAndPanelVisible(), R.id.btnMore);
                            }
                        }
                    }

                });

        updateProviderMap.put(ZmConfUICmdType.ON_JOIN_LEAVE_BACKSTAGE_RESULT,
                new Observer<MoveGrResultInfo>() {
                    @Override
                    public void onChanged(MoveGrResultInfo moveGrResultInfo) {
                        if (moveGrResultInfo == null) {
                            DebugAssert.fail("ON_JOIN_LEAVE_BACKSTAGE_RESULT");
                            return;
                        }
                        FragmentActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // Only a failed join shows the failure dialog with the SDK error; failed
                        // leaves and successes are ignored here.
                        if (!moveGrResultInfo.isSuccess() && moveGrResultInfo.isJoin()) {
                            GrJoinFailDialog.show(activity.getSupportFragmentManager(),
                                    moveGrResultInfo.getSdkError());
                        }
                    }
                });

        updateProviderMap.put(ZmConfUICmdType.ON_BEGIN_JOIN_LEAVE_BACKSTAGE,
                new Observer<BeginJoinLeaveInfo>() {
                    @Override
                    public void onChanged(BeginJoinLeaveInfo beginJoinLeaveInfo) {
                        if (beginJoinLeaveInfo == null) {
                            DebugAssert.fail("ON_BEGIN_JOIN_LEAVE_BACKSTAGE");
                            return;
                        }
                        ZMActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        CmmGREventSink.getInstance().getJoinOrLeaveGrStateInfo().onConfUIStarted(activity);
                    }
                });

        updateProviderMap.put(ZmConfUICmdType.ON_NEW_BO_JOIN_LEAVE_RESULT,
                new Observer<ZmNewBOJoinOrLeaveResult>() {
                    @Override
                    public void onChanged(ZmNewBOJoinOrLeaveResult newBoJoinLeaveResult) {
                        if (newBoJoinLeaveResult == null) {
                            DebugAssert.fail("ON_NEW_BO_JOIN_LEAVE_RESULT");
                            return;
                        }
                        Activity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        if (!newBoJoinLeaveResult.isSuccess()) {
                            newBoJoinLeaveResult.handleFailure();
                        }
                    }
                });

        updateProviderMap.put(ZmConfUICmdType.ON_BEGIN_JOIN_LEAVE_NEW_BO,
                new Observer<ZmNewBOBeginJoinOrLeaveInfo>() {
                    @Override
                    public void onChanged(ZmNewBOBeginJoinOrLeaveInfo zmNewBOBeginJoinOrLeaveInfo) {
                        if (zmNewBOBeginJoinOrLeaveInfo == null) {
                            DebugAssert.fail("ON_BEGIN_JOIN_LEAVE_NEW_BO");
                            return;
                        }
                        ZMActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // Fetches join-or-leave state 2 from ZmBaseJoinOrLeaveState and starts its
                        // conference UI with the activity. A missing state is skipped without an
                        // assert.
                        JoinOrLeaveStateListener joinOrLeaveState = ZmBaseJoinOrLeaveState.getJoinOrLeaveState(2);
                        if (joinOrLeaveState == null) {
                            return;
                        }
                        joinOrLeaveState.onConfUIStarted(activity);
                    }
                });

        updateProviderMap.put(ZmConfUICmdType.ON_UI_JOIN_LEAVE_NEWBO_RESULT,
                new Observer<ZmNewBOBeginJoinOrLeaveInfo>() {
                    @Override
                    public void onChanged(ZmNewBOBeginJoinOrLeaveInfo zmNewBOBeginJoinOrLeaveInfo) {
                    }
                });
        updateProviderMap.put(ZmConfUICmdType.MY_VIEW_ONLY_TALK_CHANGED,
                new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer state) {
                        if (state == null) {
                            DebugAssert.fail("MY_VIEW_ONLY_TALK_CHANGED");
                            return;
                        }
                        refreshToolbar();
                    }
                });
        updateProviderMap.put(ZmConfUICmdType.MY_VIDEO_STATUS_CHANGED,
                new Observer<Boolean>() {

                    @Override
                    public void onChanged(Boolean b) {
                        refreshToolbar();
                    }
                });

        updateProviderMap.put(ZmConfUICmdType.MY_AUDIO_SOURCE_TYPE_CHANGED,
                new Observer<Boolean>() {

                    @Override
                    public void onChanged(Boolean b) {
                        announceAudioSource();
                    }
                });
        updateProviderMap.put(ZmConfUICmdType.ACTION_PREEMPTION_AUDIO,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean b) {
                        ZMActivity activity = getActivity();
                        if (activity == null) {
                            return;
                        }
                        // The toolbar is revealed in every case; phone audio then stops before the
                        // reconnect tip. The tip form follows the toolbar type: unanchored in the
                        // recycle layout, anchored to btnAudio in the classic one.
                        showToolbar(true);
                        if (MeetingUtils.isPhoneAudio()) {
                            return;
                        }
                        if (ContextUtil.useRecycleToolbar(getActivity())) {
                            PollingMessageArgs tipParams = new PollingMessageArgs.Builder(TipMessageType.TIP_RECONNECT_AUDIO.name(), 0L)
                                    .setMessage(activity.getString(R.string.zm_msg_reconnect_meeting_audio_108086))
                                    .build();
                            NormalMessageButtonTip.show(activity.getSupportFragmentManager(), tipParams);
                        } else {
                            PollingMessageArgs tipParams = new PollingMessageArgs.Builder(TipMessageType.TIP_RECONNECT_AUDIO.name(), 0L)
                                    .setAnchor(R.id.btnAudio)
                                    .setMessage(activity.getString(R.string.zm_msg_reconnect_meeting_audio_108086))
                                    .setArrowDirection(3)
                                    .build();
                            InviteTipDisplay.show(activity.getSupportFragmentManager(), tipParams);
                        }
                    }
                });
        updateProviderMap.put(ZmConfUICmdType.DEVICE_STATUS_CHANGED,
                new Observer<ConfStatusEvent>() {
                    @Override
                    public void onChanged(ConfStatusEvent status) {
                        if (status == null) {
                            DebugAssert.fail("DEVICE_STATUS_CHANGED");
                            return;
                        }
                        handleDeviceStatus(status);
                    }
                });

        updateProviderMap.put(ZmConfUICmdType.MY_AUDIO_TYPE_CHANGED,
                new Observer<Long>() {
                    @Override
                    public void onChanged(Long type) {
                        if (type == null) {
                            DebugAssert.fail("MY_AUDIO_TYPE_CHANGED");
                            return;
                        }
                        onMyAudioTypeChanged(type.longValue());
                    }
                });

        updateProviderMap.put(ZmConfUICmdType.CLOUD_DOCUMENT_REFRESH_TOOLBAR,
                new Observer<Void>() {
                    @Override
                    public void onChanged(Void aVoid) {
                        ZMLog.i("ZmCloudDocumentUtils", "refreshToolbar");
                        refreshToolbar();
                        // A delay of 0 still goes through hideToolbarDelayed, so the hide runs on
                        // a later handler turn and still respects TalkBack, practice sessions and
                        // visible tips.
                        hideToolbarDelayed(0L);
                    }
                });
        updateProviderMap.put(ZmConfUICmdType.CLOUD_DOCUMENT_REFRESH_SHARE_ICON,
                new Observer<Void>() {
                    @Override
                    public void onChanged(Void aVoid) {
                        ZMLog.i("MeetingWebWbUtils", "refreshShareIcon");
                        refreshToolbar();
                    }
                });
        updateProviderMap.put(ZmConfUICmdType.SIDECAR_CTA_LIST_CHANGED,
                new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        onCtaListChanged(o);
                    }
                });
        updateProviderMap.put(ZmConfUICmdType.SIDECAR_CTA_REQUEST_RESOURCE_URL_RESULT,
                new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        onCtaResourceUrlResult(o);
                    }
                });
        updateProviderMap.put(ZmConfUICmdType.SIDECAR_CTA_REQUEST_URL_RESULT,
                new Observer<Object>() {
                    @Override
                    public void onChanged(Object o) {
                        onCtaUrlResult(o);
                    }
                });
        updateProviderMap.put(ZmConfUICmdType.ON_ZR_STATE_CHANGE,
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean o) {
                        if (o == null) {
                            DebugAssert.fail("ON_ZR_STATE_CHANGE");
                            return;
                        }
                        refreshToolbar();
                    }
                });

        mPrimaryState.addConfUICmdLiveDatas(activity, activity, updateProviderMap);

    }

    /**
     * With isInvalidState true, the audio tip is shown without an anchor (0). Otherwise the
     * toolbar is pinned open and the tip is anchored to the audio button of the active layout, but
     * only when both bars are visible afterwards; if showToolbar declined, anchor 0 is used.
     */
    private void showNoSelfTelephoneInfo(boolean isInvalidState) {
        int anchorViewRes = 0;
        if (!isInvalidState) {
            showToolbar(true);
            cancelHideToolbar();
            if (ContextUtil.useRecycleToolbar(getActivity())) {
                if (isToolbarAndPanelVisible()) {
                    anchorViewRes = R.id.confRecycleAudioButton;
                }
            } else if (isToolbarAndPanelVisible()) {
                anchorViewRes = R.id.btnAudio;
            }
        }
        showNewAudioTip(anchorViewRes);
    }

    /**
     * Registers the single scene observer; a null value asserts, any other value runs
     * handleSceneChanged.
     */
    private void registerSceneObserver(ZMActivity activity) {
        HashMap<ZmSceneLiveDataType, Observer> updateProviderMap = new HashMap<>();

        updateProviderMap.put(ZmSceneLiveDataType.ON_SCENE_CHANGED, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean ret) {
                if (ret == null) {
                    DebugAssert.fail("ON_SCENE_CHANGED");
                    return;
                }
                handleSceneChanged();
            }
        });
        mPrimaryState.addSceneLiveDatas(activity, activity, updateProviderMap);
    }

    /**
     * Shows the backstage change tip when the matching GRMgr flag is set: needShowJoinWebinarTip
     * when moving to the webinar, needShowJoinBackstageTip when moving to backstage. The toolbar
     * is revealed before the GR view-only and interpretation-tip checks, so those cases leave it
     * visible with no tip.
     */
    private void showBackstageChangeTip(boolean isInWebinar) {
        ZMActivity myActivity = getActivity();
        if (myActivity == null) {
            return;
        }
        if (isInWebinar && GRMgr.getInstance().needShowJoinWebinarTip()
                || !isInWebinar && GRMgr.getInstance().needShowJoinBackstageTip()) {
            showToolbar(true);
            if (!isInWebinar && MeetingCommonUtils.isGRViewOnlyMode()) {
                return;
            }
            FragmentManager fragmentManager = myActivity.getSupportFragmentManager();
            if (TipDialogHelper.isTipShowing(fragmentManager, TipType.TIP_INTERPRETATION.name())) {
                return;
            }
            int messageId = isInWebinar ? R.string.zm_gr_backstage_go_to_webinar_267913 :
                    R.string.zm_gr_backstage_go_to_backstage_267913;
            String hintTip = myActivity.getString(messageId);
            if (ContextUtil.useRecycleToolbar(getActivity())) {
                PollingMessageArgs tipParams = new PollingMessageArgs.Builder(TipMessageType.TIP_BACKSTAGE_CHANGE.name(), 0L)
                        .setMessage(hintTip)
                        .build();
                NormalMessageButtonTip.show(myActivity.getSupportFragmentManager(), tipParams);
            } else {
                PollingMessageArgs tipParams = new PollingMessageArgs.Builder(TipMessageType.TIP_BACKSTAGE_CHANGE.name(), 0L)
                        .setAnchor(R.id.btnMore)
                        .setMessage(hintTip)
                        .setArrowDirection(3)
                        .build();
                InviteTipDisplay.show(myActivity.getSupportFragmentManager(), tipParams);
            }
        }
    }

    /**
     * Returns early in device test mode, in silent mode, or without an activity. The tip is
     * tracked first. With neither VoIP nor a phone option available, a plain dialog says no audio
     * type is supported; it is cancelable with back but not by touching outside. Otherwise the
     * new-audio tip is shown at anchorID, where 0 means no anchor.
     */
    private void showNewAudioTip(int anchorID) {
        if (ConfDataHelper.getInstance().isDeviceTestMode()) {
            return;
        }
        if (ConfHelper.isInSilentMode()) {
            return;
        }
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        AnnotationSettingsTracker.trackNewAudioTip();
        if (!MeetingCommonUtils.isVoIPEnabled3() && !MeetingCommonUtils.hasPhoneAudioOption()) {
            Dialog dlg = new CustomAlertDialog.Builder(activity)
                    .setMessageText(activity.getString(R.string.zm_no_audio_type_support_129757))
                    .setPositiveButtonRes(R.string.zm_btn_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })
                    .create();
            dlg.setCancelable(true);
            dlg.setCanceledOnTouchOutside(false);
            dlg.show();
        } else {
            FragmentManager fm = activity.getSupportFragmentManager();
            TipDialogHelper.showAudioTip(fm, anchorID, TipType.TIP_NEW_AUDIO.name());
        }
    }

    /**
     * One user command, key 106, re-runs the livestream disclaimer check; a null value asserts.
     */
    private void registerUserLiveData(ZMActivity activity) {
        SparseArray<Observer> vals = new SparseArray<>();
        vals.put(106, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean b) {
                if (b == null) {
                    DebugAssert.fail("CMD_AUDIO_STATUS");
                    return;
                }
                ZMLog.d(getLogTag(), "CMD_USER_LOCAL_LIVE_STREAM_STATUS_CHANGED start");
                BaseMeetingControlContainer.this.checkLivestreamDisclaimer(false);
            }
        });
        mPrimaryState.addUserCmdLiveDatas(activity, activity, vals);
    }

    /**
     * Shows the lobby tip at most once per session, and only when called with true, which
     * handleConfSessionReady does; the command observer passes false. A scene with the toolbar
     * disabled calls hasTip for the tip and stops. With true, the tip is skipped if already
     * showing, in GR, or without lobby support; otherwise it appears on the top toolbar and the
     * toolbar is pinned open.
     */
    private void updateLobbyView(boolean unmutedOrMuteAll) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        SceneConfModel confSceneController2 = (SceneConfModel) ConfViewModelMgr.getInstance()
                .getViewModel(activity, SceneConfModel.class.getName());
        if (confSceneController2 != null && confSceneController2.getSceneManager().isToolbarDisabled()) {
            TipDialogHelper.hasTip(activity.getSupportFragmentManager(),
                    TipType.TIP_NEW_LOBBY.name());
            return;
        }
        boolean shown = unmutedOrMuteAll && !ConfDataHelper.getInstance().ismIsLobbyTipHasShown();

        if (shown) {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            if (TipDialogHelper.isTipShowing(fragmentManager, TipType.TIP_NEW_LOBBY.name())) {
                return;
            }
            if (GRMgr.getInstance().isInGR()) {
                return;
            }
            if (!MeetingUtils.isZoomEventsLobbySupported()) {
                return;
            }
            if (topToolbar != null) {
                TipDialogHelper.showTip(activity.getSupportFragmentManager(), topToolbar.getId(),
                        TipType.TIP_NEW_LOBBY.name());
            } else {
                DebugAssert.fail("updateLobbyView");
            }
            showToolbar(true);
            cancelHideToolbar();
        } else {
            TipDialogHelper.hasTip(activity.getSupportFragmentManager(),
                    TipType.TIP_NEW_LOBBY.name());
        }
    }

    /**
     * Restarts the clock from the show_timer_enabled preference, which defaults to false. Any
     * running tick is removed first so that at most one loop is posted. The preference is mirrored
     * into the conference instance before the loop starts, because clockTickRunnable re-reads
     * visibility from isShowClockEnable.
     */
    private void updateShowTimer() {
        mainHandler.removeCallbacks(clockTickRunnable);
        if (countdownText == null || timerText == null) {
            DebugAssert.fail("checkShowTimer");
            AppUtils.logCallStack("Please note : Exception happens onBOCountdown");
            return;
        }
        boolean isShowTimer = PreferenceUtil.readBooleanValue("show_timer_enabled", false);
        if (isShowTimer) {
            ConfInstMgr.getInstance().getDefaultConfInst().setShowClockInMeeting(true);
            timerText.setVisibility(View.VISIBLE);
            mainHandler.post(clockTickRunnable);
        } else {
            ConfInstMgr.getInstance().getDefaultConfInst().setShowClockInMeeting(false);
            timerText.setVisibility(View.GONE);
        }
    }

    /**
     * Confirms the copied invite link with a 4000 ms toast. A missing scene model counts as
     * toolbar enabled.
     */
    private void copyInviteLink() {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        SceneConfModel confSceneController2 = (SceneConfModel) ConfViewModelMgr.getInstance()
                .getViewModel(activity, SceneConfModel.class.getName());
        boolean isToolbarDisabled = confSceneController2 != null
                ? confSceneController2.getSceneManager().isToolbarDisabled() : false;
        String msg = activity.getString(R.string.zm_lbl_turn_on_auto_copy_invite_link_topic_155922);
        TipDialogHelper.showToast(activity.getSupportFragmentManager(), isToolbarDisabled, msg, false, 4000L);
    }

    /**
     * Removes the pending hide but leaves the static reference set; that is harmless because
     * removing the same runnable again does nothing.
     */
    private void cancelHideToolbar() {
        if (pendingHideRunnable != null) {
            hideHandler.removeCallbacks(pendingHideRunnable);
        }
    }

    /**
     * Closes every dismissible overlay and reports whether anything was closed: tips, the share
     * and more-actions sheets, meeting-info and unencrypted-connection sheets, the waiting-room
     * dialog and three legal-notice dialogs. The raise-hand tip is handled only when ConfHelper
     * allows it or the scene disables the toolbar. Temporary title tips are dismissed last without
     * affecting the result.
     */
    private boolean dismissAllTips() {

        FragmentActivity activity = getActivity();
        boolean hasDismiss = false;
        if (activity == null) {
            return hasDismiss;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // A showing join-breakout tip schedules a 5 s auto-hide before the tips are cleared, so
        // the toolbar pinned open for that tip does not stay up forever.
        if (TipDialogHelper.isTipShowing(fragmentManager,
                TipMessageType.TIP_BO_JOIN_BREAKOUT_SESSION.name())) {
            hideToolbarDelayed(5000L);
        }

        if (TipDialogHelper.hasAnyTip(fragmentManager)) {
            hasDismiss = true;
        }
        if (ZmNewShareActionSheet.dismiss(fragmentManager)) {
            hasDismiss = true;
        }
        SceneConfModel confSceneController2 = (SceneConfModel) ConfViewModelMgr.getInstance()
                .getViewModel(activity, SceneConfModel.class.getName());
        if (ConfHelper.isRaiseHandTipDismissible()
                || (confSceneController2 != null && confSceneController2.getSceneManager().isToolbarDisabled())) {
            if (TipDialogHelper.hasTip(fragmentManager, TipType.TIP_NEW_RAISE_HAND.name())) {
                hasDismiss = true;
            }
        }
        if (NewMoreActionSheet.dismiss(fragmentManager)) {
            hasDismiss = true;
        }
        if (NewInMeetingInfoBottomSheet.dismiss(fragmentManager)) {
            hasDismiss = true;
        }
        if (UnencryptedConnectionsBottomSheet.dismiss(fragmentManager)) {
            hasDismiss = true;
        }
        if (WaitingRoomEntryDialog.dismiss(fragmentManager)) {
            hasDismiss = true;
        }
        if (LegalNoticeAlertDialog.dismiss(fragmentManager, 4)) {
            hasDismiss = true;
        }
        if (LegalNoticeAlertDialog.dismiss(fragmentManager, 5)) {
            hasDismiss = true;
        }
        if (LegalNoticeAlertDialog.dismiss(fragmentManager, 6)) {
            hasDismiss = true;
        }

        ConfTopTitleModel confTopTitleModel = (ConfTopTitleModel) ConfViewModelMgr.getInstance()
                .getViewModel(activity, ConfTopTitleModel.class.getName());
        if (confTopTitleModel != null) {
            confTopTitleModel.dismissTempTips();
        }
        return hasDismiss;

    }

    /**
     * Caches the bar heights for ConfTopTitleModel at init. It measures only when both the
     * laid-out height and the cache are 0, adopts a new non-zero height, and keeps the cache when
     * the bar reports 0 later. For example: first call 0 and 0, measure 120, cache 120; later
     * height 0 while hidden keeps 120; later 140 updates to 140.
     */
    private void measureToolbarHeights() {
        ConfTopTitleModel confTopTitleModel = (ConfTopTitleModel) ConfViewModelMgr.getInstance()
                .getViewModel(getActivity(), ConfTopTitleModel.class.getName());
        if (confTopTitleModel == null) {
            return;
        }
        int bottomPanelHeight;
        int topToolbarHeight;
        ZmControlBarUIInfo mUIInfo = confTopTitleModel.getControlBarInfo();

        if (ContextUtil.useRecycleToolbar(getActivity())) {
            if (recycleBottomControlPanel != null) {//Recycle view
                bottomPanelHeight = recycleBottomControlPanel.getHeight();
                if (bottomPanelHeight == 0
                        && this.bottomPanelHeight == 0) {
                    recycleBottomControlPanel.measure(View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE, View.MeasureSpec.AT_MOST),
                            View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE, View.MeasureSpec.AT_MOST));
                    bottomPanelHeight = recycleBottomControlPanel.getMeasuredHeight();
                    this.bottomPanelHeight = bottomPanelHeight;
                } else if (bottomPanelHeight != 0 && bottomPanelHeight != this.bottomPanelHeight) {
                    this.bottomPanelHeight = bottomPanelHeight;
                }
                mUIInfo.setBottomBarHeight(this.bottomPanelHeight);
            }

        } else {
            if (bottomControlPanel != null) {
                bottomPanelHeight = bottomControlPanel.getHeight();
                if (bottomPanelHeight == 0
                        && this.bottomPanelHeight == 0) {
                    bottomControlPanel.measure(View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE, View.MeasureSpec.AT_MOST),
                            View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE, View.MeasureSpec.AT_MOST));
                    bottomPanelHeight = bottomControlPanel.getMeasuredHeight();
                    this.bottomPanelHeight = bottomPanelHeight;
                } else if (bottomPanelHeight != 0 && bottomPanelHeight != this.bottomPanelHeight) {
                    this.bottomPanelHeight = bottomPanelHeight;
                }
                mUIInfo.setBottomBarHeight(this.bottomPanelHeight);
            }
        }

        if (topToolbar != null) {
            topToolbarHeight = topToolbar.getHeight();
            if (topToolbarHeight == 0
                    && this.topToolbarHeight == 0) {
                topToolbar.measure(View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE, View.MeasureSpec.AT_MOST));
                topToolbarHeight = topToolbar.getMeasuredHeight();
                this.topToolbarHeight = topToolbarHeight;
            } else if (topToolbarHeight != 0 && topToolbarHeight != this.topToolbarHeight) {
                this.topToolbarHeight = topToolbarHeight;
            }
            mUIInfo.setTopBarHeight(this.topToolbarHeight);
        }
    }

    /**
     * Wires the container to conference state. The kubi listener is registered first; a missing
     * KubiConfModel or activity stops everything else. The observer groups are then registered.
     * The two leave live datas are observed forever, with the bindings kept in mPrimaryState. A
     * missing base view model stops before the leave bindings and the lifecycle listener.
     */
    private void initData() {
        KubiConfModel confModel = (KubiConfModel) ConfViewModelMgr.getInstance()
                .getViewModel(getActivity(), KubiConfModel.class.getName());
        if (confModel == null) {
            DebugAssert.fail("initData");
            return;
        }
        confModel.registerKubiListener();
        final ZMActivity activity = getActivity();
        if (activity == null) {
            DebugAssert.fail("activity");
            return;
        }
        MeetingUiHelper.updateMeetingNumberWidth(activity, meetingTitleContainer);

        registerConfUiCmds(activity);
        registerSceneObserver(activity);
        registerConfLiveData(activity);
        registerUserLiveData(activity);
        registerCmdObservers(activity);
        registerBoLiveData(activity);
        registerDialogLiveData(activity);

        ZmBaseConfViewModel model = ConfViewModelMgr.getInstance().getViewModel(activity);
        if (model == null) {
            DebugAssert.fail("attach");
            return;
        }

        ZmMutableLiveData liveData = model.getConfInnerLiveData().getLeaveLiveData(LeaveLiveDataType.FOREVER_LEAVE_WITH_NORMAL);
        if (liveData != null) {
            mPrimaryState.addBinding(liveData, liveData.observeForeverWrapped(leaveObserver));
        } else {
            DebugAssert.fail("initData");
        }

        // switch phone call
        ZmMutableLiveData switchCallLiveData =
                model.getConfInnerLiveData().getLeaveLiveData(LeaveLiveDataType.SWITCH_CALL);
        if (switchCallLiveData != null) {
            mPrimaryState.addBinding(switchCallLiveData,
                    switchCallLiveData.observeForeverWrapped(switchCallObserver));
        } else {
            DebugAssert.fail("initData");
        }

        // Ties work to the live-data lifecycle. Becoming inactive deactivates the leave container
        // and stops the clock. Becoming active re-enables it and refreshes the toolbar, Q&A
        // button, practice card and clock, which restarts the tick if the preference is on.
        MeetingUiHelper.listenLiveDataLifecycle(activity, new LiveDataLifecycleListener() {
            @Override
            public void onInactive() {
                leaveContainer.setActive(false);
                mainHandler.removeCallbacks(clockTickRunnable);
            }

            @Override
            public void onActive() {
                leaveContainer.setActive(true);
                refreshToolbar();
                updateQaButton();
                updatePracticeModeView();
                updateShowTimer();
            }
        });

    }

    /**
     * True only when the top toolbar and the active bottom panel are both VISIBLE; an unbound view
     * gives false. Tips use this to decide whether they can anchor to a toolbar button.
     */
    private boolean isToolbarAndPanelVisible() {
        boolean isVisible = false;
        if (ContextUtil.useRecycleToolbar(getActivity())) {
            if (topToolbar != null && recycleBottomControlPanel != null) {
                isVisible = !(topToolbar.getVisibility() != View.VISIBLE
                        || recycleBottomControlPanel.getVisibility() != View.VISIBLE);
            }
        } else {
            if (topToolbar != null && bottomControlPanel != null) {
                isVisible = !(topToolbar.getVisibility() != View.VISIBLE
                        || bottomControlPanel.getVisibility() != View.VISIBLE);
            }
        }
        return isVisible;
    }

    /**
     * Asks BoServiceHelper for help. BoConfModel is only checked for existence; when it is missing
     * the request is not sent.
     */
    private void onClickBOHelp() {
        BoConfModel boConfModel = (BoConfModel) ConfViewModelMgr.getInstance()
                .getViewModel(getActivity(), BoConfModel.class.getName());
        if (boConfModel == null) {
            DebugAssert.fail("onClickBOHelp");
            return;
        }
        BoServiceHelper.requestForHelp();
    }

    /**
     * The buttons are recomputed before joining so their state matches the current breakout state
     * when the click is processed.
     */
    private void onClickBreakout() {
        updateBOButton();
        BoServiceHelper.clickJoinBo();
    }

    /**
     * Confirms before stopping camera control. The stop action runs stopCameraControl, which hides
     * the button and shows a tip only on success; cancel just dismisses the dialog.
     */
    private void onClickStopCameraControl() {
        ZMLog.i(getLogTag(), "onClickStopBtn");
        Activity activity = getActivity();
        if (activity == null) {
            AppUtils.logCallStack("Please note : Exception happens");
            return;
        }

        final String msg = activity.getString(R.string.zm_fecc_btn_stop_cam_ctrl_dialog_245134);
        Dialog dialog = new CustomAlertDialog.Builder(activity)
                .setMessageText(msg)
                .setPositiveButtonRes(R.string.zm_btn_stop_245134, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        stopCameraControl();
                    }
                })
                .setNegativeButtonRes(R.string.zm_btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface di, int which) {
                        di.dismiss();
                    }
                })
                .create();
        dialog.show();
    }

    /**
     * Handles the sign-language or scene button. When the scene cannot be switched it goes to the
     * dynamic scene. In meetings that are not view-only it returns to the default scene. In
     * view-only meetings it decides from the attendee video settings.
     */
    private void onClickSwitchInterpretation() {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        SceneConfModel helper = (SceneConfModel) ConfViewModelMgr.getInstance()
                .getViewModel(activity, SceneConfModel.class.getName());
        if (helper == null) {
            return;
        }
        SceneState sceneState = helper.getSceneManager();
        if (!sceneState.canSwitchScene()) {
            helper.switchToDynamicScene();
            return;
        }

        if (!ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
            helper.switchToDefaultSceneAndRestore(false);
            return;
        }

        IDefaultConfStatus confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (confStatus == null) {
            return;
        }
        int videoControlMode = confStatus.getAttendeeVideoControlMode();
        int videoLayoutMode = confStatus.getAttendeeVideoLayoutMode();

        boolean isVideoOff;
        // isVideoOff is false only for control mode 1, or mode 2 with layout 1; there it depends
        // on whether video 1 has started. Traced: mode 0 gives true; mode 2 with layout 0 gives
        // true; mode 3 gives true. Off video, a gallery scene or immersive mode leave the scene;
        // otherwise it switches to the dynamic scene.
        if (videoControlMode == 0 || videoControlMode != 1
                && (videoControlMode != 2 || videoLayoutMode == 0 || videoLayoutMode != 1)) {
            isVideoOff = true;
        } else {
            isVideoOff = !VideoUtils.isVideoStarted(1);
        }

        boolean exitScene = isVideoOff || sceneState.hasGalleryScene()
                || ConfInstMgr.getInstance().getDefaultConfInst().isImmerseModeOn();
        ZMLog.d(getLogTag(), "onClickSwitchInterpretation >> sceneState=" + sceneState);
        if (exitScene) {
            helper.switchToDefaultSceneAndRestore(false);
        } else {
            helper.switchToDynamicScene();
        }

    }

    /**
     * Toggles between interpretation and the default scene: inside interpretation it restores the
     * default scene, otherwise it switches to the dynamic scene.
     */
    private void switchInterpretationView() {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        SceneConfModel sceneViewModel = (SceneConfModel) ConfViewModelMgr.getInstance()
                .getViewModel(activity, SceneConfModel.class.getName());
        if (sceneViewModel == null) {
            return;
        }
        if (sceneViewModel.getSceneManager().isInInterpretation()) {
            sceneViewModel.switchToDefaultSceneAndRestore(false);
        } else {
            sceneViewModel.switchToDynamicScene();
        }
    }

    /**
     * Refreshes the audio source icon, and when accessibility is enabled sends an accessibility
     * event from the icon so the new source is announced.
     */
    private void announceAudioSource() {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        MeetingUiHelper.refreshAudioSourceButton(activity, audioSourceIcon);
        AccessibilityManager accessibilityManager = (AccessibilityManager) activity
                .getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (accessibilityManager != null && accessibilityManager.isEnabled()) {
            if (audioSourceIcon != null) {
                audioSourceIcon.sendAccessibilityEvent(32768);
            }
        }
    }

    /**
     * The flag is set first so that showToolbar, refreshToolbar and onToolbarVisibilityChanged
     * stop acting. The bars become INVISIBLE rather than GONE, so they keep their layout space
     * while the device test is on screen.
     */
    public void enterDeviceTestMode() {
        ConfDataHelper.getInstance().setDeviceTestMode(true);
        if (ContextUtil.useRecycleToolbar(getActivity())) {
            if (recycleBottomControlPanel != null) {
                recycleBottomControlPanel.setVisibility(View.INVISIBLE);
            }
        } else {
            if (bottomControlPanel != null) {
                bottomControlPanel.setVisibility(View.INVISIBLE);
            }
        }
        if (topToolbar != null) {
            topToolbar.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Subclass hook for the top-bar content. It is called at the end of refreshToolbar and
     * onConfStatusChanged, in device test mode too, and after each video mute change.
     */
    protected abstract void updateTopUi();

    /**
     * Shows the scene-switch button only while the toolbar is visible, video 1 is visible and the
     * scene allows a switch button; every other case, and an unsupported attendee video control in
     * view-only meetings, ends in GONE at the bottom. A missing scene model or conference status
     * returns with visibility unchanged.
     */
    protected void updateSwitchSceneButton() {
        if (signLanguageButton == null || interpretationIcon == null || interpretationText == null) {
            return;
        }

        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        boolean canShow = isToolbarVisible() && VideoUtils.isVideoVisible(1);
        if (canShow) {
            SceneConfModel confSceneController2 = (SceneConfModel) ConfViewModelMgr.getInstance()
                    .getViewModel(activity, SceneConfModel.class.getName());
            if (confSceneController2 == null) {
                return;
            }
            SceneState sceneState = confSceneController2.getSceneManager();
            IDefaultConfStatus confStatus;
            int layout;
            int mode;
            if (sceneState.isSwitchButtonAllowed()) {
                if (!ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
                    // Outside view-only meetings the scene switch takes precedence: when
                    // canSwitchScene holds, the scene icon and speaker-view label are used,
                    // otherwise the interpretation ones.
                    if (sceneState.canSwitchToInterpretation() || sceneState.canSwitchScene()) {
                        FlowViewHelper.setChildVisibility(centerControlPanel, signLanguageButton, View.VISIBLE);
                        interpretationIcon.setImageResource(sceneState.canSwitchScene() ?
                                R.drawable.zm_large_ic_switch_scence : R.drawable.zm_large_ic_switch_interpretation);
                        interpretationText.setText(sceneState.canSwitchScene() ?
                                R.string.zm_switch_to_speaker_view_271773 : R.string.zm_switch_to_interpretation_330759);
                    } else {
                        FlowViewHelper.setChildVisibility(centerControlPanel, signLanguageButton, View.GONE);
                    }
                    return;
                }
                if (MeetingUtils.isAttendeeVideoControlSupported()) {
                    confStatus = ConfInstMgr.getInstance().getDefaultConfStatus();
                    if (confStatus == null) {
                        return;
                    }
                    mode = confStatus.getAttendeeVideoControlMode();
                    layout = confStatus.getAttendeeVideoLayoutMode();
                    // View-only cases: mode 0 passes true; mode 1 passes the gallery flag; mode 2
                    // with layout 0 passes true and with layout 1 the flag; other modes or layouts
                    // return unchanged. The flag is true for a shown gallery scene or when video 1
                    // has not started, because && binds tighter than ||.
                    if (mode != 0) {
                        if (mode == 1) {
                            boolean isGallery = sceneState.getCurrentShowScene() != null
                                    && sceneState.getCurrentShowScene().isGalleryScene() || !VideoUtils.isVideoStarted(1);
                            updateSwitchInterpretationButton(sceneState, isGallery);
                            return;
                        }
                        if (mode != 2) {
                            return;
                        }
                        if (layout != 0) {
                            if (layout != 1) {
                                return;
                            }
                            boolean isGallery = sceneState.getCurrentShowScene() != null
                                    && sceneState.getCurrentShowScene().isGalleryScene() || !VideoUtils.isVideoStarted(1);
                            updateSwitchInterpretationButton(sceneState, isGallery);
                            return;
                        }
                    }
                    updateSwitchInterpretationButton(sceneState, true);
                    return;
                }
            }
        }
        FlowViewHelper.setChildVisibility(centerControlPanel, signLanguageButton, View.GONE);
    }

    /**
     * Subclass hook called by refreshToolbar right after updateTopUi, for controls only the
     * subclass owns.
     */
    protected abstract void updateSpecificUi();

    /**
     * Rebuilds every toolbar control from current state: bottom panel buttons, expand icon, leave
     * button, title, Q&A, audio source, subclass UI, scene button, picture-in-picture, breakouts,
     * kubi and the status container. It returns early in device test mode and asserts on missing
     * models or panel. showToolbar(true) calls it, and it can call showToolbar(false) while
     * calling out or disconnected; that recursion stops because the false path never refreshes.
     */
    public void refreshToolbar() {
        if (ConfDataHelper.getInstance().isDeviceTestMode()) {
            return;
        }
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        ConfTopTitleModel confTopTitleModel = (ConfTopTitleModel) ConfViewModelMgr.getInstance()
                .getViewModel(activity, ConfTopTitleModel.class.getName());
        if (confTopTitleModel == null) {
            DebugAssert.fail("refreshToolbar");
            return;
        }
        SceneConfModel confSceneController2 = (SceneConfModel) ConfViewModelMgr.getInstance()
                .getViewModel(getActivity(), SceneConfModel.class.getName());
        if (confSceneController2 == null) {
            DebugAssert.fail("refreshToolbar");
            return;
        }
        ConfParams params = confTopTitleModel.getConfParams();
        if (ZmConfMultiInstHelper.getInstance().getDefaultSetting().isCallingOutOrDisConnect()) {
            showToolbar(false);
        }

        if (ContextUtil.useRecycleToolbar(getActivity())) {
            if (recycleBottomControlPanel == null) {
                DebugAssert.fail("refreshToolbar");
                return;
            }
        } else {
            if (bottomControlPanel == null) {
                DebugAssert.fail("refreshToolbar");
                return;
            }
        }

        CmmUser me = ZmCmmUserMultiHelper.getInstance().getCurrentInstUserSetting().getMyself();
        final boolean isViewOnlyMeeting = ViewOnlyMeetingUtils.isViewOnlyMeeting2();

        if (ContextUtil.useRecycleToolbar(getActivity())) {
            if (recycleBottomControlPanel != null) {
                recycleBottomControlPanel.refresh(activity, me, isViewOnlyMeeting, params);
            }
        } else {
            if (bottomControlPanel != null) {
                bottomControlPanel.refresh(activity, me, isViewOnlyMeeting, params);
            }
        }
        // The expand icon shows only in the normal scene when the toolbar is not forced always-on
        // by either the model or MeetingToolbarSettings, and the expand feature is enabled.
        if (toolbarExpandIcon != null) {
            boolean isShowToolBarExpandIcon = confSceneController2.getSceneManager().isNormalScene()
                    && !confTopTitleModel.isAlwaysShowToolbar()
                    && ToolbarUiHelper.isExpandIconEnabled() && !MeetingToolbarSettings.isToolbarAlwaysShown();
            toolbarExpandIcon.setVisibility(isShowToolBarExpandIcon ? View.VISIBLE : View.GONE);
        }

        // The leave label follows host status only outside view-only meetings. Leave visibility
        // follows isLeaveButtonDisabled in every meeting.
        if (!isViewOnlyMeeting) {
            if (me != null) {
                boolean isHost = me.isHost();
                if (leaveButton != null) {
                    leaveButton.setText(isHost ? R.string.zm_btn_end_meeting : R.string.zm_btn_leave_meeting);
                } else {
                    DebugAssert.fail("refreshToolbar");
                }
            }
        }
        if (leaveButton != null) {
            if (params.isLeaveButtonDisabled()) {
                leaveButton.setVisibility(View.GONE);
            } else {
                leaveButton.setVisibility(View.VISIBLE);
            }
        } else {
            DebugAssert.fail("refreshToolbar");
        }
        toolbarHelper.updateMeetingInfo(true, false);
        if (isViewOnlyMeeting) {
            if (qaView != null) {
                qaView.setVisibility(View.GONE);
            }
            MeetingUiHelper.refreshAudioSourceButton(activity, audioSourceIcon);
        } else if (ZmConfMultiInstHelper.getInstance().isConfConnected()) {
            if ((ZmConfMultiInstHelper.getInstance().isQABtnNeedShow())) {
                if (qaView != null) {
                    qaView.setVisibility(View.VISIBLE);
                }
            } else if (qaView != null && qaOpenNumberText != null) {
                qaView.setVisibility(View.GONE);
                qaOpenNumberText.setVisibility(View.GONE);
            }

            if (!GRMgr.getInstance().isInGR() && !BoServiceHelper.isInBoMeeting()
                    && PreferenceUtil.readBooleanValue("sdk_meeting_hidden_qa", false)) {
                qaView.setVisibility(View.GONE);
            }
            MeetingUiHelper.refreshAudioSourceButton(activity, audioSourceIcon);
        }
        updateTopUi();
        updateSpecificUi();
        updateSwitchSceneButton();
        MeetingUiHelper.updatePipButtonVisibility(minimizeButton);
        updateBOButton();
        KubiConfModel kubiConfModel = (KubiConfModel) ConfViewModelMgr.getInstance()
                .getViewModel(activity, KubiConfModel.class.getName());
        // The kubi button is hidden before updateKubiStatus, so it stays hidden unless a later
        // KUBI_UI_UPDATE makes it visible through updateKubiUi.
        if (kubiConfModel != null) {
            if (kubiButton != null) {
                FlowViewHelper.setChildVisibility(centerControlPanel, kubiButton, View.GONE);
            }
            kubiConfModel.updateKubiStatus();
        }
        ConfStatusContainer mConfStatusContainer = getMeetingStatusContainer();
        if (mConfStatusContainer == null) {
            DebugAssert.fail("refreshToolbar");
            return;
        }
        mConfStatusContainer.onRefresh();
    }


    /**
     * Schedules the toolbar to hide after duration ms, replacing any pending hide from any
     * instance. Nothing is scheduled with TalkBack on or in a webinar practice session. When the
     * runnable fires, a visible dismissible tip cancels that hide without re-scheduling; with no
     * active HIDE_TOOLBAR_DELAYED observers it schedules itself again with the same duration.
     */
    public void hideToolbarDelayed(final long duration) {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (AccessibilityUtils.isTalkBackEnabled(activity)) {
            return;
        }
        if (MeetingCommonUtils.isWebinarPracticeSession()) {
            return;
        }
        if (pendingHideRunnable != null) {
            hideHandler.removeCallbacks(pendingHideRunnable);
        }
        pendingHideRunnable = new Runnable() {
            @Override
            public void run() {
                ZMActivity currentActivity = getActivity();
                if (currentActivity == null) {
                    return;
                }
                ZmBaseConfViewModel confViewModel = ConfViewModelMgr.getInstance().getViewModel(currentActivity);
                if (confViewModel == null) {
                    return;
                }
                ZmMutableLiveData mutableLiveData =
                        confViewModel.getLiveDataHolder().getConfLiveData(ZmConfLiveDataType.HIDE_TOOLBAR_DELAYED);
                if (mutableLiveData == null) {
                    return;
                }
                if (mutableLiveData.hasActiveObservers()) {
                    if (isAnyTipShown()) {
                        return;
                    }
                    // After hiding, the static reference is cleared so that cancelHideToolbar and
                    // the next schedule see no pending hide.
                    showToolbar(false);
                    if (pendingHideRunnable != null) {
                        hideHandler.removeCallbacks(pendingHideRunnable);
                    }
                    pendingHideRunnable = null;
                } else {
                    hideToolbarDelayed(duration);
                }
            }
        };
        hideHandler.postDelayed(pendingHideRunnable, duration);
    }

    @Override
    public void onConfStatusChanged(Context activity, ZmUIStatusInfo p, boolean isMainContentContainerVisible) {
        if (ConfDataHelper.getInstance().isDeviceTestMode()) {
            updateTopUi();
            return;
        }

        if (ContextUtil.useRecycleToolbar(activity)) {
            if (recycleBottomControlPanel != null) {
                recycleBottomControlPanel.updateConfStatus(activity, p);
            }
        } else {
            if (bottomControlPanel != null) {
                bottomControlPanel.updateConfStatus(activity, p);
            }
        }

        if (!isMainContentContainerVisible) {
            showToolbar(false);
        }

        updateTopUi();

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (meetingTitleContainer != null) {
            MeetingUiHelper.updateMeetingNumberWidth(activity, meetingTitleContainer);
        }
        if (ContextUtil.useRecycleToolbar(activity)) {
            refreshToolbar();
        }
    }

    /**
     * With exactly two cameras the button flips between them, and with TalkBack on it announces
     * the selected camera unless the button has accessibility focus and updates its content
     * description; then the toolbar gets a 5 s auto-hide. With more than two it shows a
     * non-cancelable camera chooser tip on btnSwitchCamera. With fewer than two it does nothing.
     */
    public void onSwitchCameraClicked(View anchor) {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        int cameraCount = ZmVideoMultiInstHelper.getCameraCount();
        if (cameraCount == 2) {
            CameraControlModel cameraControlViewModel = (CameraControlModel) ConfViewModelMgr.getInstance()
                    .getViewModel(activity, CameraControlModel.class.getName());
            if (cameraControlViewModel != null && cameraControlViewModel.switchToNextCamera(true)) {
                if (AccessibilityUtils.isTalkBackEnabled(activity)) {
                    int msgID;
                    if (MeetingCommonUtils.getCameraFacing(false) == ZMCameraCharacteristic.FACING_FRONT) {
                        AnnotationSettingsTracker.trackEvent(76);
                        if (!AccessibilityUtils.isNodeInfoFocused(anchor)) {
                            AccessibilityUtils.announceResourceText(anchor, R.string.zm_accessibility_selected_front_camera_23059);
                        }
                        msgID = R.string.zm_accessibility_current_front_camera_23059;
                    } else {
                        AnnotationSettingsTracker.trackEvent(77);
                        if (!AccessibilityUtils.isNodeInfoFocused(anchor)) {
                            AccessibilityUtils.announceResourceText(anchor, R.string.zm_accessibility_selected_back_camera_23059);
                        }
                        msgID = R.string.zm_accessibility_current_back_camera_23059;
                    }
                    anchor.setContentDescription(activity.getString(msgID));
                }
            }
            hideToolbarDelayed(5000L);
        } else if (cameraCount > 2) {
            PollingMessageArgs tipParams = new PollingMessageArgs.Builder(TipType.TIP_NEW_VIDEO.name(), 0L)
                    .setAnchor(R.id.btnSwitchCamera)
                    .setArrowDirection(1)
                    .setCancelable(false)
                    .build();
            TipDialogHelper.showNewVideoTip(activity.getSupportFragmentManager(), tipParams,
                    TipType.TIP_NEW_VIDEO.name());
        }
    }

    @Override
    public void initContainer(final ViewGroup container) {
        super.initContainer(container);
        leaveContainer.init(container, null, ZmLeaveContainer.Priority.LOW, getLogTag());
        int bottomControlPanelNewId = R.id.bottomControlPanelNew;
        recycleBottomControlPanel = (ZmRecycleMobileMeetingBottomControlLayout) container.findViewById(bottomControlPanelNewId);
        int bottomControlPanelId = R.id.bottomControlPanel;
        bottomControlPanel = (ZmBaseMeetingBottomControlLayout) container.findViewById(bottomControlPanelId);
        // The panel choice is applied only when both panels exist. The recycle panel also gets
        // callbacks so its own buttons can schedule or cancel auto-hide.
        if (bottomControlPanel != null && recycleBottomControlPanel != null) {
            if (ContextUtil.useRecycleToolbar(getActivity())) {
                bottomControlPanel.setVisibility(View.GONE);
                recycleBottomControlPanel.setVisibility(View.VISIBLE);
                recycleBottomControlPanel.setDispatchInterface(new ZmRecycleMeetingBottomControlLayout.DispatchInterface() {
                    @Override
                    public void onHideToolbarDelayed() {
                        hideToolbarDelayed(5000L);
                    }

                    @Override
                    public void onCancelHideToolbar() {
                        cancelHideToolbar();
                    }
                });
            } else {
                recycleBottomControlPanel.setVisibility(View.GONE);
                bottomControlPanel.setVisibility(View.VISIBLE);
            }
        }
        centerControlPanel = (Flow) container.findViewById(R.id.centerControlPanel);
        topToolbar = container.findViewById(R.id.topbar);
        topToolbar.setOnClickListener(this);
        audioSourceIcon = (ImageView) topToolbar.findViewById(R.id.imgAudioSource);
        ToolbarIconStyler.apply(audioSourceIcon);
        audioSourceIcon.setOnClickListener(this);
        minimizeButton = (ImageView) topToolbar.findViewById(R.id.imgMinimize);
        ToolbarIconStyler.apply(minimizeButton);
        minimizeButton.setOnClickListener(this);
        meetingTitleContainer = (ViewGroup) topToolbar.findViewById(R.id.meetingTitle);
        toolbarHelper.attachToContainer(meetingTitleContainer);
        qaView = topToolbar.findViewById(R.id.rlQa);
        qaView.setOnClickListener(this);
        qaOpenNumberText = (TextView) topToolbar.findViewById(R.id.txtQAOpenNumber);
        leaveButton = (Button) topToolbar.findViewById(R.id.btnLeave);
        leaveButton.setOnClickListener(this);
        timerText = (TextView) topToolbar.findViewById(R.id.txtTimer);
        countdownText = (TextView) topToolbar.findViewById(R.id.txtCountdown);
        stopCameraControlButton = (ZMTextButton) container.findViewById(R.id.btnStopCameraControl);
        stopCameraControlButton.setOnClickListener(this);
        kubiButton = container.findViewById(R.id.btnKubi);
        kubiIcon = (ImageView) container.findViewById(R.id.imgKubi);
        kubiStatusText = (TextView) container.findViewById(R.id.txtKubiStatus);
        kubiButton.setOnClickListener(this);
        breakoutButton = container.findViewById(R.id.btnBreakout);
        boHelpButton = container.findViewById(R.id.btnBOHelp);
        boHelpButton.setOnClickListener(this);
        breakoutButton.setOnClickListener(this);
        signLanguageButton = container.findViewById(R.id.btnSwitchSignLanguage);
        interpretationIcon = (AppCompatImageView) container.findViewById(R.id.switchWithInterpretationIcon);
        interpretationText = (TextView) container.findViewById(R.id.switchWithInterpretationText);
        signLanguageButton.setOnClickListener(this);
        tipLayer = (ZMTipLayer) rootView.findViewById(R.id.tipLayer);
        setTopToolbarVisibility(View.GONE);
        // relayout the tips when the bottom panel moves or resizes
        if (ContextUtil.useRecycleToolbar(getActivity())) {
            if (recycleBottomControlPanel != null) {
                recycleBottomControlPanel.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            int lastTop = 0;
                            int lastWidth = 0;

                            @Override
                            public void onGlobalLayout() {
                                int top = recycleBottomControlPanel.getTop();
                                int width = recycleBottomControlPanel.getWidth();
                                // Re-lays out the tip layer only when the panel's top or width
                                // actually changes, so anchored tips follow the panel without a
                                // relayout on every layout pass.
                                if (top != lastTop || width != lastWidth) {
                                    lastTop = top;
                                    lastWidth = width;
                                    if (tipLayer != null) {
                                        tipLayer.requestLayout();
                                    }
                                }
                            }
                        });
            }
        } else {
            if (bottomControlPanel != null) {
                bottomControlPanel.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            int lastTop = 0;
                            int lastWidth = 0;

                            @Override
                            public void onGlobalLayout() {
                                int top = bottomControlPanel.getTop();
                                int width = bottomControlPanel.getWidth();
                                if (top != lastTop || width != lastWidth) {
                                    lastTop = top;
                                    lastWidth = width;
                                    if (tipLayer != null) {
                                        tipLayer.requestLayout();
                                    }
                                }
                            }
                        });
            }
        }
        toolbarExpandIcon = (ImageView) container.findViewById(R.id.ivToolbarExpand);
        // The expand icon is constrained above whichever bottom panel is in use, using the ids
        // read earlier.
        if (toolbarExpandIcon.getLayoutParams() instanceof ConstraintLayout.LayoutParams) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) toolbarExpandIcon.getLayoutParams();
            if (layoutParams != null) {
                if (ContextUtil.useRecycleToolbar(getActivity())) {
                    layoutParams.bottomToTop = bottomControlPanelNewId;
                } else {
                    layoutParams.bottomToTop = bottomControlPanelId;
                }
                toolbarExpandIcon.setLayoutParams(layoutParams);
            }
        }
        toolbarExpandIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ConfTopTitleModel confTopTitleModel = (ConfTopTitleModel) ConfViewModelMgr.getInstance()
                        .getViewModel(ZmUiUtils.getFragmentActivity(container), ConfTopTitleModel.class.getName());
                if (confTopTitleModel != null) {
                    confTopTitleModel.expandToolbar();
                }
            }
        });
        measureToolbarHeights();
        initData();
    }

    /**
     * Runs when the session is ready: reveals the toolbar if the label is enabled. A selected
     * label shows a waiting-to-join toast naming the label, or the waiting-to-invite tip when the
     * name is empty; an unselected label schedules a 5 s auto-hide. It then shows the coachmark if
     * needed, refreshes, hides the countdown, restarts the clock, resets first-show if needed,
     * checks the lobby with true and reports the video state.
     */
    public void handleConfSessionReady(LabelState labelState) {
        ZMActivity activity = getActivity();
        if (activity == null) {
            return;
        }
        if (labelState.isEnabled()) {
            showToolbar(true);
        }
        if (labelState.isSelected()) {
            String waitingName = labelState.getLabel();
            if (!StringUtils.isEmpty(waitingName)) {
                SceneConfModel confSceneController2 = (SceneConfModel) ConfViewModelMgr.getInstance()
                        .getViewModel(activity, SceneConfModel.class.getName());
                boolean isToolbarDisabled = confSceneController2 != null
                        ? confSceneController2.getSceneManager().isToolbarDisabled() : false;
                TipDialogHelper.showToast(activity.getSupportFragmentManager(), isToolbarDisabled,
                        activity.getString(R.string.zm_msg_conf_waiting_to_join, waitingName), false, 0L);
            } else {
                showWaitingToInviteTip();
            }
        } else {
            hideToolbarDelayed(5000L);
        }
        if (PmcHelper.needShowCoachmark()) {
            showPmcCoachmarkTip();
        }
        refreshToolbar();
        if (countdownText != null) {
            countdownText.setVisibility(View.GONE);
        } else {
            DebugAssert.fail("handleConfSessionReady");
        }
        updateShowTimer();
        if (ZmMeetingHelper.needResetToolbar()) {
            ConfTopTitleModel confTopTitleModel = (ConfTopTitleModel) ConfViewModelMgr.getInstance()
                    .getViewModel(activity, ConfTopTitleModel.class.getName());
            if (confTopTitleModel != null) {
                confTopTitleModel.setFirstShow(false);
            } else {
                DebugAssert.fail("handleConfSessionReady");
            }
        }
        ZMLog.i(getLogTag(), StringBuilderHelper.createStringBuilder("getLaunchConfReason==")
                .append(ConfInstMgr.getInstance().getDefaultConfContext().getLaunchReason()).toString());
        updateLobbyView(true);
        VideoUtils.updateVideoState(activity, 2);
    }

    @Override
    public void onInsetsChanged(SafeInsets insets) {
        if (!isCreated) {
            return;
        }
        if (topToolbar != null) {
            topToolbar.setPadding(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
        }
        ViewGroup root = rootView;
        if (root != null) {
            View connectingPanel = root.findViewById(R.id.dynamicConnectingPanel);
            if (connectingPanel != null) {
                connectingPanel.setPadding(insets.getLeft(), insets.getTop(), insets.getRight(), insets.getBottom());
            }
        }
    }

    @Override
    public boolean handleTouchEvent(View view, MotionEvent event) {
        ZmLeaveContainer activeContainer = LeaveContainerManager.getInstance().getActiveContainer();
        if (activeContainer != leaveContainer) {
            dismissAllTips();
            return false;
        }
        if (leaveContainer.isInArea(event.getX(), event.getY())) {
            return false;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return false;
        }
        if (LeaveMeetingTip.isShown(activity.getSupportFragmentManager())) {
            LeaveMeetingTip.dismiss(activity.getSupportFragmentManager());
            return true;
        }
        boolean inToolbar = isInToolbarRect(event.getX(), event.getY());
        boolean hasDismiss = dismissAllTips();
        if (!inToolbar) {
            return hasDismiss;
        }
        return false;
    }

    /**
     * Forwards the new height to ConfTopTitleModel; nothing happens when the model is missing.
     */
    public void setControlLayoutHeight(int newHeight) {
        ConfTopTitleModel confTopTitleModel = (ConfTopTitleModel) ConfViewModelMgr.getInstance()
                .getViewModel(getActivity(), ConfTopTitleModel.class.getName());
        if (confTopTitleModel != null) {
            confTopTitleModel.setControlLayoutHeight(newHeight);
        }
    }

    @Override
    protected String getLogTag() {
        return "ZmBaseMeetingControlContainer";
    }

    /**
     * Sets the top toolbar and the center Flow together. A showing leave container keeps the top
     * toolbar VISIBLE, and the model is told the actual visibility. The Flow always receives the
     * requested value, so it can differ from the top bar. On show, WebView sharing of non-screen
     * content gets a solid black background, otherwise the standard toolbar drawable.
     */
    public void setTopToolbarVisibility(int visibility) {
        Activity activity = getActivity();
        if (activity == null) {
            DebugAssert.fail("setVisibilityForTopToolbar");
            return;
        }
        if (topToolbar != null) {
            topToolbar.setVisibility(leaveContainer.isShowing() ? View.VISIBLE : visibility);
            ConfTopTitleModel confTopTitleModel = (ConfTopTitleModel) ConfViewModelMgr.getInstance()
                    .getViewModel(getActivity(), ConfTopTitleModel.class.getName());
            if (confTopTitleModel != null) {
                boolean isVisible = topToolbar.getVisibility() == View.VISIBLE;
                confTopTitleModel.onToolbarVisibilityChanged(isVisible);
            } else {
                DebugAssert.warn("setVisibilityForTopToolbar");
            }
            if (visibility == View.VISIBLE) {
                if (ZmCommonShareUtils.getShareContentViewTypeOf(activity) == ShareContentViewType.WebView
                        && ZmCommonShareUtils.isSharingNonScreenContent()) {
                    topToolbar.setBackgroundColor(activity.getResources().getColor(R.color.zm_v1_black));
                } else {
                    topToolbar.setBackground(activity.getResources().getDrawable(R.drawable.zm_top_toolbar_bg));
                }

            }
        }

        if (centerControlPanel != null) {
            ZMLog.d(getLogTag(), StringHelper.concat("updateBOButton visibility=", visibility));
            FlowViewHelper.setFlowVisibility(centerControlPanel, visibility, true);
        }

    }

    @Override
    public void onDestroyContainer() {
        super.onDestroyContainer();
        if (pendingHideRunnable != null) {
            hideHandler.removeCallbacks(pendingHideRunnable);
        }
        toolbarHelper.uninit();
    }

    /**
     * Central visibility switch. It returns early without the needed views, in device test mode,
     * or without the scene or title model. A show request is ignored while share content is
     * displayed unless the toolbar is forced always-on. The model's shouldShowToolbar gives the
     * base value; the always-show flag can force it on, and a scene with the toolbar disabled
     * forces it off.
     */
    public void showToolbar(boolean show) {
        ZMLog.d(getLogTag(), StringConcat.concat("showToolbar 1 show", show));
        AppUtils.logCallStack("showToolbar show=" + show);
        if (ContextUtil.useRecycleToolbar(getActivity())) {
            if (recycleBottomControlPanel == null || centerControlPanel == null
                    || topToolbar == null || ConfDataHelper.getInstance().isDeviceTestMode()) {
                return;
            }
        } else {
            if (bottomControlPanel == null || centerControlPanel == null
                    || topToolbar == null || ConfDataHelper.getInstance().isDeviceTestMode()) {
                return;
            }
        }
        SceneConfModel sceneViewModel = (SceneConfModel) ConfViewModelMgr.getInstance()
                .getViewModel(getActivity(), SceneConfModel.class.getName());
        if (sceneViewModel == null) {
            return;
        }

        final ConfTopTitleModel confTopTitleModel = (ConfTopTitleModel) ConfViewModelMgr.getInstance()
                .getViewModel(getActivity(), ConfTopTitleModel.class.getName());
        if (confTopTitleModel == null) {
            DebugAssert.fail("showToolbar");
            return;
        }
        if (show) {
            boolean isShowingShare = ZmCommonShareUtils.getShareContentViewTypeOf(getActivity()) != ShareContentViewType.UnKnown;
            if (isShowingShare && !confTopTitleModel.isAlwaysShowToolbar()) {
                return;
            }
        }

        // shouldShowToolbar decides the visibility the model wants. The expand icon follows that
        // raw value, before the always-show override below, so the icon can show a collapsed state
        // even while the toolbar is forced visible.
        boolean isVisible = confTopTitleModel.shouldShowToolbar(show);
        ToolbarUiHelper.updateExpandIcon(toolbarExpandIcon, isVisible);
        isVisible = isVisible || confTopTitleModel.isAlwaysShowToolbar();
        ZMLog.d(getLogTag(), StringConcat.concat("showToolbar 3 isVisible==", isVisible));

        if (sceneViewModel.getSceneManager().isToolbarDisabled()) {
            isVisible = false;
        }

        if (ContextUtil.useRecycleToolbar(getActivity())) {
            if (recycleBottomControlPanel != null) {
                // Parsed as (panel VISIBLE == isVisible) && (top VISIBLE == isVisible). When both
                // bars already match, for example both visible with isVisible true, only the model
                // is notified and nothing is redrawn or refreshed.
                if (recycleBottomControlPanel.getVisibility() == View.VISIBLE == isVisible
                        && topToolbar.getVisibility() == View.VISIBLE == isVisible) {
                    confTopTitleModel.onToolbarVisibilityChanged(isVisible);
                    return;
                }
                recycleBottomControlPanel.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }

        } else {
            if (bottomControlPanel != null) {
                if (bottomControlPanel.getVisibility() == View.VISIBLE == isVisible
                        && topToolbar.getVisibility() == View.VISIBLE == isVisible) {
                    confTopTitleModel.onToolbarVisibilityChanged(isVisible);
                    return;
                }
                bottomControlPanel.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }

        }
        setTopToolbarVisibility(isVisible ? View.VISIBLE : View.GONE);

        // A disabled title bar hides the top toolbar again after setTopToolbarVisibility, unless
        // the leave container is showing, and the model is notified of the result.
        if (confTopTitleModel.getConfParams().isTitleBarDisabled()) {
            topToolbar.setVisibility(leaveContainer.isShowing() ? View.VISIBLE : View.GONE);
            confTopTitleModel.onToolbarVisibilityChanged(topToolbar.getVisibility() == View.VISIBLE);
        }

        setStopCameraControlVisibility(isVisible ? View.VISIBLE : View.GONE);

        // Heights are pushed to the model after the views change. The toolbar is refreshed only
        // when it becomes visible, which keeps the refreshToolbar-to-showToolbar(false) call from
        // recursing.
        onToolbarVisibilityChanged(isVisible);

        if (isVisible) {
            refreshToolbar();
        }
    }

    @Override
    public void onContainerStarted() {

    }

    @Override
    public boolean handleRequestPermissionResult(int requestCode, String permission,
                                                 int grantResult) {
        if (1018 == requestCode
                && Manifest.permission.ACCESS_FINE_LOCATION.equals(permission)
                && grantResult == PackageManager.PERMISSION_GRANTED) {
            requestLocationPermission(true);
            return true;
        }
        return false;
    }

    /**
     * Lazy getter that every sidecar path uses; the service is created on first access and reused
     * afterwards.
     */
    public ZappSidecarService getBoHelper() {
        if (boHelper == null) {
            boHelper = new ZappSidecarService();
        }
        return boHelper;
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1017
                && resultCode == Activity.RESULT_OK) {
            requestLocationPermission(false);
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (ZmUiUtils.isRapidClick(v)) {
            return;
        }
        if (v == topToolbar) {
            switchToolbar();
        } else if (v == leaveButton) {
            if (ClickThrottle.getInstance().isBlocked(R.id.btnLeave)) {
                return;
            }

            MeetingUiHelper.onLeaveClicked(getActivity(), leaveContainer);
            showToolbar(false);
        } else if (v == audioSourceIcon) {
            AudioSourceDialogFragment.showDialog(getActivity() == null ? null : getActivity().getSupportFragmentManager());
        } else if (v == minimizeButton) {
            MeetingUiHelper.minimizeMeeting2((Activity) getActivity());
        } else if (v == qaView) {
            MeetingUtils.showQA();
        } else if (v == stopCameraControlButton) {
            onClickStopCameraControl();
        } else if (v == kubiButton) {
            requestLocationPermission(true);
        } else if (v == breakoutButton) {
            onClickBreakout();
        } else if (v == boHelpButton) {
            onClickBOHelp();
        } else if (v == signLanguageButton) {
            onClickSwitchInterpretation();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (ContextUtil.useRecycleToolbar(getActivity())) {
            if (recycleBottomControlPanel == null) {
                return false;
            }
        } else {
            if (bottomControlPanel == null) {
                return false;
            }
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return false;
        }
        if (isToolbarVisible()) {
            // hide toolbar delayed
            hideToolbarDelayed(5000L);
        }

        if (keyCode != KeyEvent.KEYCODE_BACK) {
            if (keyCode != KeyEvent.KEYCODE_DPAD_UP && keyCode != KeyEvent.KEYCODE_DPAD_DOWN) {
                return super.onKeyDown(keyCode, event);
            }
            if (ContextUtil.useRecycleToolbar(getActivity())) {
                if (recycleBottomControlPanel != null) {
                    return recycleBottomControlPanel.onKeyDown(keyCode, event);
                }
            } else {
                if (bottomControlPanel != null) {
                    return bottomControlPanel.onKeyDown(keyCode, event);
                }
            }
        }
        // Back closes layers in order and consumes the key: first the leave tip, then any
        // dismissible tip, then a visible toolbar that is neither always shown nor expanded,
        // hidden through hideToolbarDelayed(0). Only when none applies does back go to super.
        if (LeaveMeetingTip.isShown(activity.getSupportFragmentManager())) {
            LeaveMeetingTip.dismiss(activity.getSupportFragmentManager());
            return true;
        }
        if (isAnyTipShown()) {
            dismissAllTips();
            return true;
        }
        if (isToolbarVisible() && !MeetingToolbarSettings.isToolbarAlwaysShown()
                && !ToolbarUiHelper.isToolbarExpanded()) {
            // hide toolbar immediately
            hideToolbarDelayed(0L);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reports dismissible tips only; the hide runnable and the back key use it, so non-dismissible
     * tips do not block auto-hide.
     */
    public boolean isAnyTipShown() {
        FragmentActivity activity = getActivity();
        return activity != null && TipDialogHelper.hasAnyDismissibleTip(activity.getSupportFragmentManager());
    }

    /**
     * Checks only the top toolbar, so a visible bottom panel under a hidden top bar counts as
     * hidden; isToolbarAndPanelVisible checks both.
     */
    public boolean isToolbarVisible() {
        return topToolbar != null && topToolbar.getVisibility() == View.VISIBLE;
    }
}
