/*
 * Drives screen and content sharing in a meeting. It starts share sessions for camera, image, PDF,
 * web, whiteboard and camera-picture content, and it reacts when the conference reports a new
 * active sharer. Each change becomes a LiveData event that the share views observe. Content picked
 * before a session starts is parked in pendingShareContent and shown later by onMyShareStarted or
 * refreshShareView(true). onShareActiveUser compares the new visible share status with the
 * previous one kept in ZmContextManager to decide which share starts, stops or stays.
 * shareSessionData, shareViewVisible and shareContentViewType are the shared state that
 * changeShareViewVisibility2 reads to show or hide the share view.
 */
package us.zoom.proguard;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.annotate.AnnoToolType;
import com.belrozo.nydus.VideoCapturer;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.confapp.meeting.share.ZmShareMultiInstHelper;
import com.belrozo.videobox.conference.jni.annotation.AnnotationSession;
import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import com.belrozo.videobox.conference.model.ZmPresentShareStatus;
import com.belrozo.videobox.conference.model.data.ShareOptionType;
import com.belrozo.videobox.conference.model.data.ZmConfViewMode;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmAnnotationLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfDialogLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmConfLiveDataType;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmShareLiveDataType;
import com.belrozo.videobox.share.model.ShareContentViewType;

import us.zoom.core.helper.ZMLog;
import us.zoom.core.model.ZMAsyncTask;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * The base class runs first in the overridden handleUICommand and onUserStatusChanged. The class
 * also listens for view-mode changes so that entering silent view ends my own share. viewModel2
 * comes from the base class, and most methods return early or do nothing when it is null.
 */
public class ShareConfPipModel extends BaseConfUiController implements ConfViewModeListener {
    /**
     * Per-session state. getState holds the session type set through setShareSessionType: 3 for
     * whiteboard, 5 for camera, and 6 for image, PDF, web and camera-picture content. flagC is set
     * when my share starts without annotation, flagB mirrors the edit status, and isFinished
     * blocks both showing and closing the share view.
     */
    protected ShareState shareSessionData = new ShareState();
    /**
     * Content chosen by a start*Share call and held until the share really starts. showShareView
     * consumes it in onMyShareStarted or refreshShareView(true), and the field is set back to null
     * once it has been handed over.
     */
    @Nullable
    private ShareTypedValue<?> pendingShareContent;
    /**
     * Cancelled and dropped by cancelLoadLocalFileTask whenever my share status or another user's
     * share status changes.
     */
    @Nullable
    private ZMAsyncTask<Void, Void, String> loadLocalFileTask;
    /**
     * Type of content the share view renders. showShareView and onCameraPictureReady set it,
     * closeShareView resets it to UnKnown, and refreshShareUI receives it after each change.
     */
    private ShareContentViewType shareContentViewType = ShareContentViewType.UnKnown;
    /**
     * changeShareViewVisibility2 hides the view while this is false. It is set true when my share
     * starts or a receiving status arrives, and false when a share stops.
     */
    protected boolean shareViewVisible = false;
    /**
     * Instance type of the share in progress. It is reset to the current instance type whenever a
     * share starts or stops, and onMyShareStopped uses it to hide the view on that instance.
     */
    private int shareConfInstType = ConfInstTypeKt.getConfInstType();
    /**
     * Bound to the looper of the thread that builds this object. It is used only to post
     * resetShareStateTask and is emptied in clear().
     */
    private final Handler handler = new Handler();
    /**
     * Lifts the temporary PIP block that scheduleShareStateReset sets. It runs 3000 ms after the
     * latest schedule.
     */
    private final Runnable resetShareStateTask = new Runnable() {
        @Override
        public void run() {
            ZmContextManager.getInstance().setTempDisablePip(false);
        }
    };

    public ShareConfPipModel(@NonNull ZmBaseConfViewModel viewModel) {
        super(viewModel);
    }

    @Override
    protected String getLogTag() {
        return "ZmShareConfPipModel";
    }

    /**
     * Registers ten share and annotation UI command types with the view model under the
     * ZmShareConfModel class name. A null viewModel2 is reported and nothing is registered.
     * PT_COMMON_EVENT has no branch in handleUICommand below, while the line-width, tool-selection
     * and save-annotation types handled there are not in this list.
     */
    public void initConfUICmdToConfModel() {
        if (viewModel2 == null) {
            ErrorReporter.reportNullPointer("initConfUICmdToConfModel");
            return;
        }
        ZMLog.d(getLogTag(), "initConfUICmdToConfModel: ");
        viewModel2.registerConfUICmd(ZmConfUICmdType.CONF_CMD_STATUS_CHANGED, ZmShareConfModel.class.getName());
        viewModel2.registerConfUICmd(ZmConfUICmdType.PT_COMMON_EVENT, ZmShareConfModel.class.getName());
        viewModel2.registerConfUICmd(ZmConfUICmdType.ANNOTATE_STARTED_UP, ZmShareConfModel.class.getName());
        viewModel2.registerConfUICmd(ZmConfUICmdType.ANNOTATE_SHUTDOWN, ZmShareConfModel.class.getName());
        viewModel2.registerConfUICmd(ZmConfUICmdType.ANNOTATE_ON_ATTENDEE_START_DRAW, ZmShareConfModel.class.getName());
        viewModel2.registerConfUICmd(ZmConfUICmdType.ANNOTATE_WB_PAGE_CHANGED, ZmShareConfModel.class.getName());
        viewModel2.registerConfUICmd(ZmConfUICmdType.SHARE_ACTIVE_USER_CHANGED, ZmShareConfModel.class.getName());
        viewModel2.registerConfUICmd(ZmConfUICmdType.DIRECTSHARE_ON_GREENROOM, ZmShareConfModel.class.getName());
        viewModel2.registerConfUICmd(ZmConfUICmdType.UPDATE_SAVE_ANNOTATIONS_DIALOG, ZmShareConfModel.class.getName());
        viewModel2.registerConfUICmd(ZmConfUICmdType.DISMISS_SAVE_ANNOTATIONS_DIALOG, ZmShareConfModel.class.getName());
    }

    /**
     * Only logs here; a subclass can override it. onMyShareStarted calls it with true and
     * onMyShareStopped with false.
     */
    protected void showToolbar(boolean status) {
        ZMLog.d(getLogTag(), "showToolbar: show=" + status);
    }

    /**
     * Reports flagB, which setShareEditStatus writes and onOtherShareStatusChanged(false) clears.
     */
    public boolean isShareSessionActive() {
        return shareSessionData.isFlagB();
    }

    public void resetShareSession() {
        shareSessionData.reset();
    }

    /**
     * Acts only on camera content. With the live camera it takes a still picture; with a camera
     * picture already shown it goes back to the live camera through switchShareToCamera. Any other
     * type is ignored.
     */
    public void capturePicture() {
        if (shareContentViewType == ShareContentViewType.Camera) {
            VideoCapturer.getInstance().takePicture();
            return;
        }
        if (shareContentViewType != ShareContentViewType.CameraPic) {
            return;
        }
        switchShareToCamera();
    }

    /**
     * Posts true to the ask-share-file LiveData; nothing happens when that LiveData is absent.
     */
    public void requestShareFile() {
        ZmMutableLiveData shareFileLiveData = getShareLiveData(ZmShareLiveDataType.PT_ASK_SHAREFILE);
        if (shareFileLiveData != null) {
            shareFileLiveData.setValue(true);
        }
    }

    /**
     * Publishes the sharer through the same SHARE_ACTIVE_USER_CHANGED UI-command LiveData that
     * handleUICommand fills for incoming commands.
     */
    private void notifyShareActiveUserChanged(int confInstType, long userId) {
        ZmMutableLiveData rightControlButtonVisibilityLiveData = getUICmdLiveData(ZmConfUICmdType.SHARE_ACTIVE_USER_CHANGED);
        if (rightControlButtonVisibilityLiveData != null) {
            rightControlButtonVisibilityLiveData.setValue(new ShareSourceInfo(confInstType, userId));
        }
    }

    /**
     * Starts from the default share instance and user 0, and replaces both with the active share
     * info when there is one. It then reads the visible share status for that instance, and a null
     * status ends the call. The previous status, stored under key 2 when the view model is ready
     * and under 1 otherwise, decides the transition.
     */
    public void onShareActiveUser() {
        if (viewModel2 == null) {
            return;
        }
        int confInstType = ZmCommonShareUtils.getDefaultShareConfInstType();
        long userID = 0;
        ConfAppProtos.ShareSourceInfo shareUserInfo = ZmCommonShareUtils.getActiveShareUserInfo();
        if (shareUserInfo != null) {
            confInstType = shareUserInfo.getConfInstType();
            userID = shareUserInfo.getActiveUserID();
        }
        Integer shareSessionType = ZmShareMultiInstHelper.getInstance().getSettingsByInstType().getVisibleShareStatus(confInstType);
        if (shareSessionType == null)  return;

        boolean myShare = isShareUserMyself(confInstType, userID);
        int typeForBackward = ZmContextManager.getInstance().getValueForKey(isViewModelReady() ? 2 : 1);
        ShareSourceInfo shareSrc = ShareUiNotifier.getInstance().getState(isViewModelReady());
        ZMLog.i(getLogTag(), "onShareActiveUser, current: isMySelf=%b, type=%d, userId=%d, status=%d",
                isShareUserMyself(shareSrc.getConfInstType(), shareSrc.getUserId()), shareSrc.getConfInstType(), shareSrc.getUserId(),
                typeForBackward);
        ZMLog.i(getLogTag(), "onShareActiveUser,    dest: isMySelf=%b, type=%d, userId=%d, status=%d, shareSessionType=%d",
                myShare, confInstType, userID, shareSessionType, shareSessionType);
        // Save-annotation state is kept only when the sharer is on instance type 2, the type that
        // isShareUserMyself never treats as mine.
        if (confInstType != 2) {
            ZmNewSaveAnnotationsDialog.resetSaveState();
        }
        ZMActivity activity = ZMActivity.getFrontActivity();
        if (activity != null) {
            ZmCommonShareUtils.changeShareViewSize(activity, true);
        }
        // Same status and same sharer: normally only the green-room event fires and the call ends.
        // When a forced resubscription is pending, the render is refreshed instead and the call
        // falls through to the full handling below.
        if (typeForBackward == shareSessionType
                && ZmCommonShareUtils.isSharerMatch(confInstType, userID, isViewModelReady())) {
            ZMLog.i(getLogTag(), "onShareActiveUser, sameShareActiveUser and same status");
            if (!ZmContextManager.getInstance().isForceResub()) {
                notifyShareStateChangedInGreenRoom();
                return;
            } else {
                ZMLog.i(getLogTag(), "onShareActiveUser, need force re-subscription");
                restartSubShare();
            }
        }
        // Cleared on every path that reaches here, so a forced resubscription happens once per
        // request.
        ZmContextManager.getInstance().setForceResub(false);
        // Status 2 from someone who is not me is only logged. The status is not stored, so the
        // next event still compares against the old one, and only the green-room event at the end
        // fires.
        if (shareSessionType == 2 && !myShare) {
            ZMLog.e(getLogTag(), "onShareActiveUser: only happen when sharescreen grap other's view");
        } else {
            notifyShareActiveUserChanged(confInstType, userID);
            // Before any branch, the share view model drops its big-view and receiving state and
            // redraws, so each transition starts from a clean view.
            ShareViewModel shareViewModel = (ShareViewModel) viewModel2.getConfModel(ShareViewModel.class.getName());
            if (shareViewModel != null) {
                shareViewModel.resetBigShareView();
                shareViewModel.clearReceivingStatus();
                shareViewModel.updateShareView();
            }
            // Status 2 is my own share. If the previous status was 3, the other person's share is
            // closed and the share-state panel is shown first, then my share starts and the source
            // is set to myself (user 0 on the current instance).
            if (shareSessionType == 2) {
                if (typeForBackward == 3) {
                    onOtherShareStatusChanged(false);
                    showShareStatePanel();
                }
                onMyShareStarted();
                ZmCommonShareUtils.updateShareSource(ConfInstTypeKt.getConfInstType(), 0L, isViewModelReady());
            } else if (shareSessionType == 3) {
                if (!myShare) {
                    if (typeForBackward == 2) {
                        if (ZmCommonShareUtils.isDirectShareClient()) {
                            notifyStopByDirectShare(false);
                            return;
                        }
                        if (ZmNewSaveAnnotationsDialog.showIfNeeded(activity)) {
                            return;
                        }
                        onMyShareStopped();
                        ZmCommonShareUtils.stopShareSession();
                    }
                    ZmCommonShareUtils.updateShareSource(confInstType, userID, isViewModelReady());
                    notifyScenesShareActiveUser(userID);
                    notifyShareActiveUserChanged(confInstType, userID);
                    onOtherShareStatusChanged(true);
                }
            } else if (shareSessionType != 1) {
                if (shareSessionType == 0) {
                    if (typeForBackward == 2) {
                        if (ZmCommonShareUtils.isDirectShareClient()) {
                            notifyStopByDirectShare(false);
                            return;
                        } else {
                            onMyShareStopped();
                        }
                    } else if (typeForBackward == 3) {
                        onOtherShareStatusChanged(false);
                    }
                    ZmCommonShareUtils.updateShareSource(confInstType, userID, isViewModelReady());
                    changeShareViewVisibility2(confInstType, true);
                } else {
                    ZmCommonShareUtils.updateShareSource(confInstType, userID, isViewModelReady());
                }
                showShareStatePanel();
            }
            // Runs for every handled status, reporting the current sharer to the remote-control
            // privilege LiveData.
            onRemoteControlPrivilegeGranted(confInstType, userID);
            // The value stored here is what the next call compares against. The early returns
            // above skip it.
            ZmContextManager.getInstance().setValueForKey(isViewModelReady() ? 2 : 1, shareSessionType);
        }
        // Posted on every path that does not return early, including the logged-only status 2
        // case.
        notifyShareStateChangedInGreenRoom();
    }

    /**
     * Announces user 0 on the current instance as the sharer, both to the UI and to the scenes. It
     * then switches the dynamic container to the share-state panel layout when the factory exists.
     */
    private void showShareStatePanel() {
        if (viewModel2 == null) {
            return;
        }
        notifyShareActiveUserChanged(ConfInstTypeKt.getConfInstType(), 0L);
        notifyScenesShareActiveUser(0L);
        QaItemFactory dynamicViewHost = (QaItemFactory) ZmCommonShareUtils.getZmBaseDynamicContainerFactory();
        if (dynamicViewHost != null) {
            dynamicViewHost.setViewType(R.layout.zm_dynamic_view_share_state_panel);
        }
    }

    /**
     * Repeats the resize step from onShareActiveUser; it does nothing without a front activity.
     */
    public void returnToFrontActivity() {
        ZMActivity activity = ZMActivity.getFrontActivity();
        if (activity != null) {
            ZmCommonShareUtils.changeShareViewSize(activity, true);
        }
    }

    /**
     * Does nothing outside the green room.
     */
    private void notifyShareStateChangedInGreenRoom() {
        if (!GRMgr.getInstance().isInGR()) {
            return;
        }
        ZMLog.i(getLogTag(), "onShareStateChange");
        ZmMutableLiveData liveData = getShareLiveData(ZmShareLiveDataType.SHARE_EVENT_SHARE_STATE_CHANGE_IN_GREENROOM);
        if (liveData != null) {
            liveData.setValue(Boolean.TRUE);
        }
    }

    /**
     * Asks the share render unit to refresh its subscription and stops silently if the view model,
     * share view model or render unit is missing. Only the forced-resubscription path of
     * onShareActiveUser calls it.
     */
    private void restartSubShare() {
        ZMLog.i(getLogTag(), "restartSubShare");
        if (viewModel2 == null) {
            return;
        }
        ShareViewModel shareViewModel = (ShareViewModel) viewModel2.getConfModel(ShareViewModel.class.getName());
        if (shareViewModel == null) {
            return;
        }
        RenderUnitCallback listener = shareViewModel.getShareUnitHolder().getRenderUnit();
        if (listener != null) {
            listener.refreshShare();
        }
    }

    /**
     * Stores status 0 under the current key, so the next onShareActiveUser treats the previous
     * state as no share.
     */
    public void resetShareState() {
        ZmContextManager.getInstance().setValueForKey(isViewModelReady() ? 2 : 1, 0);
    }

    /**
     * true announces another user's share opening and false its closing. Closing also resets the
     * instance type, clears flagB and shareViewVisible, closes the view and redraws without
     * consuming pending content, so content queued for my own share is kept.
     */
    private void onOtherShareStatusChanged(boolean isOtherSharing) {
        cancelLoadLocalFileTask();
        ZmMutableLiveData shareOpenStateLiveData = getShareLiveData(ZmShareLiveDataType.SHARE_EVENT_OTHER_SHARE_STATUS_CHANGED);
        if (shareOpenStateLiveData != null) {
            shareOpenStateLiveData.setValue(isOtherSharing);
        }
        if (!isOtherSharing) {
            this.shareConfInstType = ConfInstTypeKt.getConfInstType();
            this.shareSessionData.setFlagB(false);
            this.shareViewVisible = false;
            closeShareView();
            refreshShareView(false);
        }
    }

    /**
     * With showPendingContent, pending content is handed to showShareView once and cleared even if
     * showing fails. The UI refresh then uses shareContentViewType, which showShareView may just
     * have changed.
     */
    private void refreshShareView(boolean showPendingContent) {
        if (showPendingContent) {
            ShareTypedValue<?> pendingShareContent = this.pendingShareContent;
            if (pendingShareContent != null) {
                showShareView(pendingShareContent);
                this.pendingShareContent = null;
            }
        }
        refreshShareUI(shareContentViewType);
    }

    /**
     * Needs a front activity. Because of the short-circuit &&, the share session starts only when
     * the permission check with request code 2004 returns true. The camera id goes through
     * safeString before it is queued.
     */
    public void startCameraShare() {
        ZMActivity activity = ZMActivity.getFrontActivity();
        if (activity == null) {
            return;
        }
        IZmMeetingService meetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (meetingService != null) {
            meetingService.resetRequestPermissionTime(activity);
        }
        if (PermissionUIUtils.checkAndRequestPermission(activity, Manifest.permission.CAMERA, 2004) && startShareSession(5)) {
            this.pendingShareContent = new ShareTypedValue<>(ShareContentViewType.Camera, StringUtils.safeString(MeetingCommonUtils.getCameraId(true)));
        }
    }

    /**
     * On failure it shows the start-failed dialog and returns false without touching
     * shareSessionData. On success the type is stored and visibility re-evaluated before the
     * caller queues its content, so that content is not shown by this visibility pass.
     */
    private boolean startShareSession(int shareType) {
        if (!ZmCommonShareUtils.startShareSession()) {
            ZMLog.i(getLogTag(), "startShare is failed");
            ZmMutableLiveData showStartShareFailedLiveData = getDialogLiveData(ZmConfDialogLiveDataType.SHOW_SHARE_START_FAILED);
            if (showStartShareFailedLiveData != null) {
                showStartShareFailedLiveData.setValue(R.string.zm_alert_start_share_fail);
            }
            return false;
        }
        setShareSessionType(shareType);
        return true;
    }

    /**
     * The network check can veto any type. File, cloud, URL, image and screen types go to the
     * confirm LiveData for the UI to handle, while camera and whiteboard shares start here. Camera
     * also disables share annotation first. Other types are recorded and then dropped.
     */
    public void selectShareType(ShareOptionType type) {
        ZMLog.d(getLogTag(), "selectShareType: type " + type);
        if (!ShareUiHelper.checkShareNetwork(type)) {
            return;
        }
        ShareTypeTracker.recordShareType(type);
        ZmMutableLiveData startShareLiveData = getShareLiveData(ZmShareLiveDataType.PRESENTER_SELECT_SHARE_CONFIRM);
        switch (type) {
            case SHARE_IMAGE:
            case SHARE_URL:
            case SHARE_BOOKMARK:
            case SHARE_BOX:
            case SHARE_DROPBOX:
            case SHARE_ONE_DRIVE:
            case SHARE_GOOGLE_DRIVE:
            case SHARE_NATIVE_FILE:
            case SHARE_SCREEN:
            case SHARE_CUSTOM_SCREEN:
            case SHARE_MS_SHAREPOINT:
                if (startShareLiveData != null) {
                    startShareLiveData.setValue(type);
                    break;
                }
                break;
            case SHARE_CAMERA:
                AnnotationManager.getInstance().setShareAnnotationEnabled(false);
                startCameraShare();
                break;
            case SHARE_WHITEBOARD:
                startWhiteBoardShare();
                break;
            default:
                break;
        }
    }

    /**
     * The base class gets the event first. Otherwise this only logs and reports the event as
     * unhandled.
     */
    @Override
    public boolean onUserStatusChanged(int confInstType, int cmd, long userId, int userAction) {
        if (super.onUserStatusChanged(confInstType, cmd, userId, userAction)) {
            return true;
        }
        ZMLog.d(getLogTag(), "onUserStatusChanged instType=%d cmd=%d userId=%d userAction=%d", Integer.valueOf(confInstType),
                Integer.valueOf(cmd), Long.valueOf(userId), Integer.valueOf(userAction));
        return false;
    }

    /**
     * Two routes lead to the same activity-request LiveData. Presenter request codes use it while
     * a share is visible and the presenter share UI is up; otherwise only share request codes are
     * accepted. Returns true only when a result was posted. A missing view model, meeting service
     * or LiveData, or an unmatched code, returns false.
     */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        ZMLog.d(getLogTag(), "onActivityResult() called with: requestCode = [" + requestCode + "], resultCode = [" + resultCode + "], data = [" + data + "]");
        if (viewModel2 == null) {
            return false;
        }
        IZmMeetingService service = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (service == null) {
            return false;
        }
        ZmMutableLiveData activityRequestLiveData = getShareLiveData(ZmShareLiveDataType.PRESENTER_SHARE_ACTIVITY_REQUEST);
        ActivityResultHolder activityResult;
        if (ZmCommonShareUtils.isCurrentShareVisible() && service.isPresenterShareUI(viewModel2) && ZmCommonShareUtils.isPresenterRequestCode(requestCode)) {
            if (activityRequestLiveData == null) {
                return false;
            }
            activityResult = new ActivityResultHolder(resultCode, requestCode, data);
        } else {
            if (!ZmCommonShareUtils.isShareRequestCode(requestCode) || activityRequestLiveData == null) {
                return false;
            }
            activityResult = new ActivityResultHolder(resultCode, requestCode, data);
        }
        activityRequestLiveData.setValue(activityResult);
        return true;
    }

    /**
     * While remote control is possible, every key is consumed even though only Enter and Delete
     * are forwarded. Otherwise keys are left to the caller.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (viewModel2 == null) {
            return false;
        }
        ShareViewModel shareViewModel = (ShareViewModel) viewModel2.getConfModel(ShareViewModel.class.getName());
        if (shareViewModel == null) {
            ErrorReporter.reportNullPointer("onKeyDown");
            return false;
        }
        if (shareViewModel.canRemoteControl()) {
            // enter sends 1, delete sends 0
            if (keyCode != KeyEvent.KEYCODE_ENTER) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    shareViewModel.onRemoteControlKeyInput(0);
                }
            } else {
                shareViewModel.onRemoteControlKeyInput(1);
            }
            return true;
        }
        return false;
    }

    /**
     * Returns true for every matched annotation or share command, even when param has the wrong
     * type. The conference-status case returns what onConfStatusChanged reports, and unmatched
     * types return false.
     */
    @Override
    public <T> boolean handleUICommand(@NonNull ConfUICmd<T> cmd, T param) {
        if (super.handleUICommand(cmd, param)) {
            return true;
        }
        ZMLog.d(getLogTag(), "handleUICommand type=%s", cmd.toString());
        ZmConfUICmdType uiCmdType = cmd.getTypeInfo().getType();
        if (uiCmdType == ZmConfUICmdType.CONF_CMD_STATUS_CHANGED) {
            if ((param instanceof ConfStatusEvent)) {
                return onConfStatusChanged((ConfStatusEvent) param);
            }
        } else if (uiCmdType == ZmConfUICmdType.ANNOTATE_STARTED_UP) {
            if (param instanceof AnnotateStartedUpEvent) {
                onAnnotateStarted((AnnotateStartedUpEvent) param);
            }
            return true;
        } else if (uiCmdType == ZmConfUICmdType.ANNOTATE_SHUTDOWN) {
            onAnnotateShutdown();
            return true;
        } else if (uiCmdType == ZmConfUICmdType.ANNOTATE_ON_ATTENDEE_START_DRAW) {
            onAnnotateAttendeeStartDraw();
            return true;
        } else if (uiCmdType == ZmConfUICmdType.ANNOTATE_ON_ANNO_LINE_WIDTH_CHANGED) {
            if ((param instanceof Integer)) {
                ZmMutableLiveData annotateLineWidthLiveData = getUICmdLiveData(ZmConfUICmdType.ANNOTATE_ON_ANNO_LINE_WIDTH_CHANGED);
                if (annotateLineWidthLiveData != null) {
                    annotateLineWidthLiveData.setValue((Integer) param);
                }
            }
            return true;
        } else if (uiCmdType == ZmConfUICmdType.ANNOTATE_ON_TOOL_SELECTED) {
            if ((param instanceof AnnoToolType)) {
                ZmMutableLiveData selectedToolLiveData = getUICmdLiveData(ZmConfUICmdType.ANNOTATE_ON_TOOL_SELECTED);
                if (selectedToolLiveData != null) {
                    selectedToolLiveData.setValue((AnnoToolType) param);
                }
            }
            return true;
        } else if (uiCmdType == ZmConfUICmdType.ANNOTATE_SAVE_ANNOTATION) {
            // This branch has no instanceof check: param is cast straight to Boolean, so it must
            // be a Boolean or null.
            ZmMutableLiveData saveAnnotationLiveData = getUICmdLiveData(ZmConfUICmdType.ANNOTATE_SAVE_ANNOTATION);
            if (saveAnnotationLiveData != null) {
                saveAnnotationLiveData.setValue((Boolean) param);
            }
            return true;
        } else if (uiCmdType == ZmConfUICmdType.ANNOTATE_WB_PAGE_CHANGED) {
            if ((param instanceof PageChangedEvent)) {
                onWhiteBoardPageChanged((PageChangedEvent) param);
            }
            return true;
        } else if (uiCmdType == ZmConfUICmdType.SHARE_ACTIVE_USER_CHANGED) {
            if ((param instanceof ShareSourceInfo)) {
                ZmMutableLiveData rightControlButtonVisibilityLiveData = getUICmdLiveData(ZmConfUICmdType.SHARE_ACTIVE_USER_CHANGED);
                if (rightControlButtonVisibilityLiveData != null) {
                    rightControlButtonVisibilityLiveData.setValue((ShareSourceInfo) param);
                }
            }
            return true;
        } else if (uiCmdType == ZmConfUICmdType.DIRECTSHARE_ON_GREENROOM) {
            // Switches the conference view to the present-room layer when the meeting service is
            // available.
            IZmMeetingService service = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
            if (service != null) {
                service.switchConfViewMode(viewModel2, ZmConfViewMode.PRESENT_ROOM_LAYER.ordinal());
            }
            return true;
        } else if (uiCmdType == ZmConfUICmdType.DISMISS_SAVE_ANNOTATIONS_DIALOG) {
            if (param instanceof Boolean) {
                ZmMutableLiveData dismissDialogLiveData = getUICmdLiveData(ZmConfUICmdType.DISMISS_SAVE_ANNOTATIONS_DIALOG);
                if (dismissDialogLiveData != null) {
                    // Uses postValue, so this command can arrive on any thread and reaches
                    // observers later on the main thread.
                    dismissDialogLiveData.postValue((Boolean) param);
                }
            }
            return true;
        } else if (uiCmdType == ZmConfUICmdType.UPDATE_SAVE_ANNOTATIONS_DIALOG) {
            if (param instanceof Long) {
                ZmMutableLiveData dataLiveData = getUICmdLiveData(ZmConfUICmdType.UPDATE_SAVE_ANNOTATIONS_DIALOG);
                if (dataLiveData != null) {
                    dataLiveData.setValue((Long) param);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * The URI is queued as IMAGE content only after a type-6 session has started.
     */
    public void startImageShare(Uri imageFileUri) {
        if (startShareSession(6)) {
            this.pendingShareContent = new ShareTypedValue<>(ShareContentViewType.IMAGE, imageFileUri);
        }
    }

    /**
     * Status codes 20, 41 and 193 each trigger the LiveData with the same id, 193 through
     * postValue. A code whose LiveData is missing still counts as handled. Any other code returns
     * false, so handleUICommand reports the command unhandled.
     */
    private boolean onConfStatusChanged(ConfStatusEvent param) {
        ZMLog.i(getLogTag(), "onConfStatusChanged2, result=%s", param.toString());
        ZmMutableLiveData openWBLiveData;
        switch (param.getStatus()) {
            case 20:
                openWBLiveData = getLiveDataById(20);
                if (openWBLiveData == null) {
                    break;
                }
                openWBLiveData.setValue(true);
                break;
            case 41:
                openWBLiveData = getLiveDataById(41);
                if (openWBLiveData == null) {
                    break;
                }
                openWBLiveData.setValue(true);
                break;
            case 193:
                openWBLiveData = getLiveDataById(193);
                if (openWBLiveData == null) {
                    break;
                }
                openWBLiveData.postValue(true);
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Hands shareSessionData to the settings of the active share instance as its capture object.
     * onMyShareStarted ignores the returned boolean.
     */
    private boolean application() {
        return ZmShareMultiInstHelper.getInstance().getSettingsByInstType().setCaptureObject(ZmCommonShareUtils.getActiveShareConfInstType(), shareSessionData);
    }

    /**
     * Runs when my share becomes active, or directly from onCameraPictureReady. Pending content is
     * shown only while annotation is inactive. If showing fails, my share is stopped and nothing
     * else in this method runs.
     */
    protected void onMyShareStarted() {
        ZMLog.i(getLogTag(), "onMyShareStarted");
        if (viewModel2 == null) {
            return;
        }
        setMyShareStatus(true);
        if (pendingShareContent != null && !AnnotationManager.getInstance().isAnnotationActive()) {
            if (!showShareView(pendingShareContent)) {
                stopMyShare();
                return;
            }
            pendingShareContent = null;
        }
        shareConfInstType = ConfInstTypeKt.getConfInstType();
        ShareContentViewType type = getShareContentViewType();
        // On a fresh start, not a switch between share types, the video-was-on flag is reset so
        // the check below records it anew. During a switch the earlier value is kept.
        if (!ConfDataHelper.getInstance().isSwitchSharing()) {
            ConfDataHelper.getInstance().setIsVideoOnBeforeShare(false);
        }
        IZmMeetingService service = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        // Example: my video is on, the preference is false and the content is IMAGE, so video is
        // muted, the flag becomes true and the pause event fires. With camera content or the
        // preference set, video stays on but the flag and event still apply.
        if (ZmVideoMultiInstHelper.isMyVideoStarted() || ConfDataHelper.getInstance().isVideoStoppedByMoveToBackground()) {
            if (!PreferenceUtil.readBooleanValue("sdk_enable_video_on_when_my_share", false)
                    && type != ShareContentViewType.Camera && service != null) {
                service.sinkInMuteVideo(viewModel2, true);
            }
            ConfDataHelper.getInstance().setIsVideoOnBeforeShare(true);
            ZmMutableLiveData pauseStateChangedLiveData = getShareLiveData(ZmShareLiveDataType.SHARE_PAUSE_STATUS_CHANGED);
            if (pauseStateChangedLiveData != null) {
                pauseStateChangedLiveData.setValue(true);
            }
        }
        application();
        // Camera content with video on before the share always mutes video, regardless of the
        // preference checked above.
        if (type == ShareContentViewType.Camera
                && ConfDataHelper.getInstance().getIsVideoOnBeforeShare()) {
            if (service != null) {
                service.sinkInMuteVideo(viewModel2, true);
            } else {
                ErrorReporter.reportNullPointer("onMyShareStarted");
            }
            ConfDataHelper.getInstance().setIsVideoOnBeforeShare(true);
        }
        // Active annotation is restored instead of sending START. Only the non-annotation path
        // sets flagC, which changeShareViewVisibility2 needs to keep the view shown outside
        // share-video and immersive modes.
        if (AnnotationManager.getInstance().isAnnotationActive()) {
            AnnotationManager.getInstance().restoreAnnotation();
        } else {
            ZmMutableLiveData updateSharePresentStatusLiveData = getShareLiveData(ZmShareLiveDataType.PRESENTER_SHARE_STATUS);
            if (updateSharePresentStatusLiveData != null) {
                updateSharePresentStatusLiveData.setValue(ZmPresentShareStatus.START);
            }
            this.shareSessionData.setFlagC(true);
        }
        ZmMutableLiveData sharedStateChangedLiveData = getShareLiveData(ZmShareLiveDataType.SHARE_EVENT_MY_SHARE_STATUS_CHANGED);
        if (sharedStateChangedLiveData != null) {
            sharedStateChangedLiveData.setValue(true);
        }
        refreshShareUI(type);
        showToolbar(true);
        this.shareViewVisible = true;
        checkShareViewIsCanVisible(this.shareConfInstType);
        // The switch flag is cleared only after the whole start has run.
        ConfDataHelper.getInstance().setSwitchSharing(false);
    }

    /**
     * Refreshes annotation support first, then re-evaluates visibility without the stop flag.
     */
    protected void checkShareViewIsCanVisible(int confInstType) {
        checkAnnotateSupport(confInstType);
        ZMLog.w(getLogTag(), "checkShareViewIsCanVisible mbPresenter:%b", Boolean.valueOf(this.shareSessionData.isFlagC()));
        changeShareViewVisibility2(confInstType, false);
    }

    /**
     * Cancels any local file load, then uses postValue, so calls from other threads reach
     * observers later on the main thread.
     */
    public void setMyShareStatus(boolean isMyShare) {
        cancelLoadLocalFileTask();
        ZmMutableLiveData myShareStatueChangedLiveData = getShareLiveData(ZmShareLiveDataType.PRESENTER_MY_SHARE_STATUE_CHANGED);
        if (myShareStatueChangedLiveData != null) {
            myShareStatueChangedLiveData.postValue(isMyShare);
        }
    }

    /**
     * An empty path is ignored; otherwise the PDF is queued after a type-6 session starts.
     */
    public void startPdfShare(String path) {
        if (StringUtils.isEmpty(path)) {
            return;
        }
        if (startShareSession(6)) {
            this.pendingShareContent = new ShareTypedValue<>(ShareContentViewType.PDF, path);
        }
    }

    /**
     * Removes every pending callback on the handler, including a scheduled resetShareStateTask.
     */
    @Override
    public void clear() {
        super.clear();
        handler.removeCallbacksAndMessages(null);
    }

    private void onRemoteControlStarted(long userId) {
        ZMLog.d(getLogTag(), "remoteControlStarted: ");
        ZmMutableLiveData myShareStatueStartedLiveData = getShareLiveData(ZmShareLiveDataType.REMOTE_CONTROL_STARTED);
        if (myShareStatueStartedLiveData != null) {
            myShareStatueStartedLiveData.setValue(userId);
        }
    }

    public void onStartShareScreen(Intent data) {
        ZMLog.d(getLogTag(), "startShareScreen: ");
        ZmMutableLiveData startShareScreenLiveData = getShareLiveData(ZmShareLiveDataType.PRESENTER_START_SHARE_SCREEN);
        if (startShareScreenLiveData != null) {
            startShareScreenLiveData.setValue(data);
        }
    }

    public ShareContentViewType getShareContentViewType() {
        return shareContentViewType;
    }

    public void setShareContentViewType(ShareContentViewType type) {
        shareContentViewType = type;
    }

    /**
     * Undoes onMyShareStarted. The annotation state is read before shareSessionData is reset. With
     * annotation active, the view is not hidden here and annotation is stopped after the
     * notifications. Video muted at the start is unmuted when the video-was-on flag is set.
     */
    public void onMyShareStopped() {
        ZMLog.i(getLogTag(), "onMyShareStopped");
        if (viewModel2 == null) {
            return;
        }
        setMyShareStatus(false);
        boolean isAnnotateActive = AnnotationManager.getInstance().isAnnotationActive();
        this.shareSessionData.reset();
        if (!isAnnotateActive) {
            changeShareViewVisibility2(this.shareConfInstType, true);
        }
        ZmMutableLiveData sharedStateChangedLiveData = getShareLiveData(ZmShareLiveDataType.SHARE_EVENT_MY_SHARE_STATUS_CHANGED);
        if (sharedStateChangedLiveData != null) {
            sharedStateChangedLiveData.setValue(false);
        }
        showToolbar(false);
        refreshShareUI(shareContentViewType);
        if (ConfDataHelper.getInstance().getIsVideoOnBeforeShare()) {
            if (viewModel2 != null) {
                IZmMeetingService service = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
                if (service != null) {
                    service.sinkInMuteVideo(viewModel2, false);
                } else {
                    ErrorReporter.reportNullPointer("onMyShareStopped");
                }
            } else {
                ErrorReporter.reportNullPointer("onMyShareStopped");
            }
        }
        if (isAnnotateActive) {
            AnnotationManager.getInstance().stopAnnotation();
        }
        this.shareConfInstType = ConfInstTypeKt.getConfInstType();
        this.shareViewVisible = false;
    }

    /**
     * Fails without a view model, on a finished session, when switching to the presenter share UI
     * fails, or without the select-share-start LiveData. A missing meeting service does not block
     * it. The content type is set and the UI refreshed before the LiveData check, so a false
     * return can still leave the type changed.
     */
    private boolean showShareView(ShareTypedValue<?> shareTypedValue) {
        ZMLog.d(getLogTag(), "showShareView: ");
        if (viewModel2 == null || this.shareSessionData.isFinished()) {
            return false;
        }
        if (!isInPresenterShareView()) {
            IZmMeetingService service = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
            if (service != null && !service.switchToPresenterShareUI(viewModel2)) {
                return false;
            }
        }
        shareContentViewType = shareTypedValue.getViewType();
        refreshShareUI(shareContentViewType);
        ZmMutableLiveData sharedStateChangedLiveData = getShareLiveData(ZmShareLiveDataType.PRESENTER_SELECT_SHARE_START);
        if (sharedStateChangedLiveData == null) {
            return false;
        }
        sharedStateChangedLiveData.setValue(shareTypedValue);
        return true;
    }

    /**
     * Annotation is enabled for a type-3 session (whiteboard) or when the sender supports
     * annotation. The result goes to the annotation-enable LiveData and is also returned.
     */
    public boolean checkAnnotateSupport(int confInstType) {
        if (viewModel2 == null) {
            return false;
        }
        boolean supportAnnotate = this.shareSessionData.getState() == 3 || ZmCommonShareUtils.isSenderAnnotationSupported();
        ZMLog.w(getLogTag(), "checkConfSupportOrEnableAnnotate bSupportAnnotate:%b, mShareSessionData.getShareSessionType()=%d", Boolean.valueOf(supportAnnotate), Integer.valueOf(this.shareSessionData.getState()));
        ZmMutableLiveData enableAnnotateLiveData = getAnnotationData(ZmAnnotationLiveDataType.SHAREVIEW_ANNOTATIONENABLE);
        if (enableAnnotateLiveData != null) {
            enableAnnotateLiveData.setValue(supportAnnotate);
        }
        return supportAnnotate;
    }

    /**
     * Hides and closes the view when stopping, when it is not marked visible or the session is
     * finished, or when none of these hold: flagC, big view in the share-video scene, immersive
     * share. Example: visible, not finished, flagC false, share-video scene with big view, so the
     * view is shown, pending content appears and annotation is rechecked.
     */
    public void changeShareViewVisibility2(int confInstType, boolean isStopShare) {
        ZMLog.d(getLogTag(), "changeShareViewVisibility() called with: confinsttyp = [" + confInstType + "], stopShare = [" + isStopShare + "]");
        if (isStopShare || !this.shareViewVisible || this.shareSessionData.isFinished() || (!this.shareSessionData.isFlagC() && !isShareVideoEnabled() && !MeetingCommonUtils.isInImmersiveShareFragment())) {
            notifyShareViewVisibleChanged(false);
            closeShareView();
            return;
        }
        refreshShareView(true);
        notifyShareViewVisibleChanged(true);
        checkAnnotateSupport(confInstType);
    }

    private void notifyShareViewVisibleChanged(boolean visible) {
        ZmMutableLiveData pauseStateChangedLiveData = getShareLiveData(ZmShareLiveDataType.SHAREVIEW_VISIBLE_CHANGED);
        if (pauseStateChangedLiveData != null) {
            pauseStateChangedLiveData.setValue(visible);
        }
    }

    /**
     * No-op without a view model or after the session finished. Otherwise it clears the waiting
     * indicator, sends STOP and resets the content type to UnKnown with a redraw. It then signals
     * switch-out and tells the meeting service the view closed.
     */
    private void closeShareView() {
        if (viewModel2 == null || this.shareSessionData.isFinished()) {
            return;
        }
        AppUtils.logCallStack("closeShareView");
        dismissWaitingDialog();
        ZmMutableLiveData sharePresentStatusLiveData = getShareLiveData(ZmShareLiveDataType.PRESENTER_SHARE_STATUS);
        if (sharePresentStatusLiveData != null) {
            sharePresentStatusLiveData.setValue(ZmPresentShareStatus.STOP);
        }
        shareContentViewType = ShareContentViewType.UnKnown;
        refreshShareUI(shareContentViewType);
        ZmMutableLiveData switchOutFromShareLiveData = getShareLiveData(ZmShareLiveDataType.SWITCHOUT_FROM_SHARE);
        if (switchOutFromShareLiveData != null) {
            switchOutFromShareLiveData.setValue(true);
        }
        IZmMeetingService service = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (service != null) {
            service.onCloseShareView(viewModel2);
        }
    }

    /**
     * A missing share view model is reported rather than skipped silently.
     */
    private void dismissWaitingDialog() {
        if (viewModel2 != null) {
            ShareViewModel shareViewModel = (ShareViewModel) viewModel2.getConfModel(ShareViewModel.class.getName());
            if (shareViewModel != null) {
                shareViewModel.showShareWait(false);
            } else {
                ErrorReporter.reportNullPointer("dismissWaiting");
            }
        }
    }

    /**
     * Sends the requesting sharer to the LiveData at index 68.
     */
    public void onRemoteControlRequested(int confInstType, long userId) {
        ZmMutableLiveData liveData = getLiveDataByIndex(68);
        if (liveData != null) {
            liveData.setValue(new ShareSourceInfo(confInstType, userId));
        }
    }

    /**
     * Silent mode ignores the request. When buildSharePermission reports a blocker, the option
     * goes to the permission LiveData with index 3 and the file path as its label. Otherwise the
     * file is shared as web view content.
     */
    public void processShareFileRequest(String filePath) {
        if (ConfHelper.isInSilentModeNow()) {
            ZMLog.d(getLogTag(), "processShareFileIntegrationRequest share isInSilentMode ");
            return;
        }
        SelectionOption missedOption = buildSharePermission();
        if (missedOption != null) {
            missedOption.setIndex(3);
            missedOption.setLabel(filePath);
            ZmMutableLiveData optionsLiveData = getShareLiveData(ZmShareLiveDataType.PRESENTER_SHOW_SHARE_PERMISSION);
            if (optionsLiveData != null) {
                optionsLiveData.setValue(missedOption);
                return;
            }
            return;
        }
        startWebViewShare(filePath);
    }

    /**
     * The path and the wrap-or-raw flag travel together as one TextFlag.
     */
    public void shareByPathExtension(String filePath, boolean isWrapOrRawShare) {
        ZmMutableLiveData liveData = getShareLiveData(ZmShareLiveDataType.SHARE_BYPATHEXTENSION);
        if (liveData != null) {
            liveData.setValue(new TextFlag(filePath, isWrapOrRawShare));
        }
    }

    /**
     * Instance type 2 is never mine, and user id 0 on any other type means me. Otherwise the
     * conference status of that instance decides, and a missing status means not me.
     */
    private boolean isShareUserMyself(int confInstType, long userId) {
        if (confInstType == 2) {
            return false;
        }
        if (userId == 0) {
            return true;
        }
        IConfStatus confStatusObj = ConfInstMgr.getInstance().getConfStatus(confInstType);
        if (confStatusObj == null) {
            return false;
        }
        return confStatusObj.isMyself(userId);
    }

    /**
     * Chooses key 2 or 1 for the stored share status, and which ShareUiNotifier state is read.
     */
    private boolean isViewModelReady() {
        return viewModel2 != null && viewModel2.isReady();
    }

    private boolean isInPresenterShareView() {
        IZmMeetingService service = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (service == null) {
            return false;
        }
        return service.isInSharePresenterView(viewModel2);
    }

    private boolean isInShareVideoScene() {
        IZmMeetingService service = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (service == null) {
            return false;
        }
        return service.isInShareVideoScene(viewModel2);
    }

    /**
     * Returns null, meaning sharing is allowed, when myself or the share setting is unknown or no
     * rule blocks. Otherwise it returns an option with an error code. Limit reached gives 6 and
     * webinar limit gives 8. Then by role: host, co-host or moderator, or unlocked with setting 2
     * or 3, gets 3 when a share is active or pure computer audio is viewed. Locked gives 1. Others
     * get 2 for those same checks or 4 for the info barrier.
     */
    private SelectionOption buildSharePermission() {
        CmmUser myself = ConfInstMgr.getInstance().getCurrentUserList().getMyself();
        if (myself == null) {
            return null;
        }
        Integer permissionType = ZmShareMultiInstHelper.getInstance().getDefaultSettings().getShareSettingType();
        if (permissionType == null) {
            return null;
        }
        boolean isSelectionOnly = permissionType.intValue() == 2;
        boolean isSelectionContainsViewOnly = permissionType.intValue() == 3;
        boolean isLock = ConfInstMgr.getInstance().getDefaultConfInst().isShareLocked();
        boolean isHost = myself.isHost() || myself.isCoHost() || myself.isBOModerator();
        boolean isInPureVideoInterpretationMode = ZmShareMultiInstHelper.getInstance().getCurrentSettings().isViewingPureComputerAudio();
        boolean isShareDisabledByInfoBarrier = false;
        IConfStatus confStatusObj = ConfInstMgr.getInstance().getConfStatus(1);
        if (confStatusObj != null) {
            isShareDisabledByInfoBarrier = confStatusObj.isShareDisabledByInfoBarrier();
        }
        boolean isSelectionContainCoHost = isSelectionOnly || isSelectionContainsViewOnly;
        boolean isShareLimitReach = ShareUiNotifier.getInstance().getStateType(isViewModelReady()) == 2;
        boolean hasError = false;
        int errorCode = -1;
        if (isShareLimitReach) {
            errorCode = 6;
            hasError = true;
        } else if (!ZmCommonShareUtils.isWebinarShareLimitReached()) {
            // Example: a non-host in a locked meeting with setting 2 fails this test because of
            // the lock, so errorCode becomes 1.
            if (isHost || (!isLock && isSelectionContainCoHost)) {
                if (ZmCommonShareUtils.isShareActiveWhenNotOwner(isSelectionContainsViewOnly) || ZmCommonShareUtils.isViewingPureComputerAudio2()) {
                    hasError = true;
                    errorCode = 3;
                }
            } else if (isLock) {
                hasError = true;
                errorCode = 1;
            } else if (ZmCommonShareUtils.isShareActiveWhenNotOwner(false) || ZmCommonShareUtils.isViewingPureComputerAudio2()) {
                hasError = true;
                errorCode = 2;
            } else if (isShareDisabledByInfoBarrier) {
                hasError = true;
                errorCode = 4;
            }
        } else {
            errorCode = 8;
            hasError = true;
        }
        // Code 5, the share-file tip, applies only when no other rule produced an error.
        if (!hasError && ConfDataHelper.getInstance().isShowShareFileTip()) {
            hasError = true;
            errorCode = 5;
        }
        if (hasError) {
            return new SelectionOption(isInPureVideoInterpretationMode, errorCode);
        }
        return null;
    }

    /**
     * Logs, then delegates to handleShareUserReceivingStatus.
     */
    public void sinkShareUserReceivingStatus(int confInstType, long userId) {
        ZMLog.i(getLogTag(), "sinkShareUserReceivingStatus, userId=%s", Long.valueOf(userId));
        handleShareUserReceivingStatus(confInstType, userId);
    }

    /**
     * 处理有关共享用户接收状态的事件
     * 该方法主要响应共享用户接收状态变化的事件，通过更新视图模型中的共享状态，
     * 来确保界面能够正确反映共享的最新状态
     *
     * @param confInstType 会议实例类型，用于区分不同的会议环境
     * @param userId 共享用户的ID
     */
    private void handleShareUserReceivingStatus(int confInstType, long userId) {
        // 记录日志，表明正在处理共享用户的接收状态
        ZMLog.i(getLogTag(), "onShareUserReceivingStatus");

        // 检查视图模型是否已初始化，如果未初始化则直接返回，避免空指针异常
        if (viewModel2 == null) {
            return;
        }

        // 获取共享视图模型实例，用于处理具体的共享视图变化
        ShareViewModel shareViewModel = (ShareViewModel) viewModel2.getConfModel(ShareViewModel.class.getName());
        // 如果共享视图模型已初始化，则调用其接收状态变化的处理方法
        if (shareViewModel != null) {
            shareViewModel.onShareUserReceivingStatus(confInstType, userId);
        }

        // 再次检查视图模型是否初始化，确保后续操作的安全性
        if (viewModel2 == null) {
            return;
        }

        // 标记共享视图为可见状态
        shareViewVisible = true;

        // 根据不同的场景，改变共享视图的可见性，以确保用户界面的正确展示
        if (isInShareVideoScene() || MeetingCommonUtils.isInImmersiveShareFragment()) {
            changeShareViewVisibility2(confInstType, false);
        }
    }

    /**
     * True only with a view model, inside the share-video scene, and with the share view model
     * showing the big share view.
     */
    private boolean isShareVideoEnabled() {
        if (viewModel2 == null) {
            return false;
        }
        if (!isInShareVideoScene()) {
            return false;
        }
        ShareViewModel shareViewModel = (ShareViewModel) viewModel2.getConfModel(ShareViewModel.class.getName());
        if (shareViewModel != null) {
            return shareViewModel.isBigShareView();
        }
        return false;
    }

    private void notifyStopByDirectShare(boolean isStopShare) {
        MeetingCommonUtils.stopPresentToRoom(isStopShare);
    }

    /**
     * Calls cancel(true) when the task is not cancelled yet. The reference is dropped in both
     * cases.
     */
    private void cancelLoadLocalFileTask() {
        if (loadLocalFileTask == null) {
            return;
        }
        if (!loadLocalFileTask.isCancelled()) {
            ZMLog.d(getLogTag(), "cancleLoadLocalFileTask");
            loadLocalFileTask.cancel(true);
            loadLocalFileTask = null;
            return;
        }
        loadLocalFileTask = null;
    }

    /**
     * A visible share is stopped first and the stored status reset to 0, so the next active-user
     * event sees no previous share. Then a type-6 session starts and the path is queued as WebView
     * content.
     */
    public void startWebViewShare(String path) {
        if (ZmCommonShareUtils.isCurrentShareVisible()) {
            ZMLog.i(getLogTag(), "startShareWebview: you are sharing now, close that sharing!");
            onStopScreenShareClick();
            ZmContextManager.getInstance().setValueForKey(isViewModelReady() ? 2 : 1, 0);
        }
        if (startShareSession(6)) {
            this.pendingShareContent = new ShareTypedValue<>(ShareContentViewType.WebView, new WebViewUrl(path));
        }
    }

    /**
     * For a direct-share client with active annotation, stopMyShare ends the room presentation and
     * the stop-click event is not posted.
     */
    private void onStopScreenShareClick() {
        if (AnnotationManager.getInstance().isAnnotationActive() && ZmCommonShareUtils.isDirectShareClient()) {
            stopMyShare();
            return;
        }
        stopMyShare();
        ZmMutableLiveData stopScreenShareLiveData = getShareLiveData(ZmShareLiveDataType.SHARE_CLICK_STOP_SCREEN_SHARE);
        if (stopScreenShareLiveData != null) {
            stopScreenShareLiveData.setValue(Boolean.TRUE);
        }
    }

    /**
     * My own annotation on a finished session goes straight to the annotation manager. Everything
     * else is relayed to the view.
     */
    private void onAnnotateStarted(AnnotateStartedUpEvent param) {
        ZMLog.d(getLogTag(), "onAnnotateStartedUp: ");
        if (shareSessionData.isFinished() && param.isMySelfAnnotation()) {
            AnnotationManager.getInstance().onAnnotateStartedUp(param);
            return;
        }
        ZmMutableLiveData annotationStartedLiveData = getAnnotationData(ZmAnnotationLiveDataType.SHAREVIEW_ONANNOTATESTARTEDUP);
        if (annotationStartedLiveData != null) {
            annotationStartedLiveData.setValue(param);
        }
    }

    private void onAnnotateAttendeeStartDraw() {
        ZMLog.d(getLogTag(), "onAnnotateAttendeeStartDraw: ");
        ZmMutableLiveData attendeeStartDrawLiveData = getAnnotationData(ZmAnnotationLiveDataType.SHAREVIEW_ONANNOTATEONATTENDEESTARTDRAW);
        if (attendeeStartDrawLiveData != null) {
            attendeeStartDrawLiveData.setValue(true);
        }
    }

    /**
     * On a finished session, the annotation session is stopped directly instead of notifying the
     * view.
     */
    private void onAnnotateShutdown() {
        ZMLog.d(getLogTag(), "onAnnotateShutDown: ");
        if (shareSessionData.isFinished()) {
            AnnotationManager.getInstance().stopAnnotationSession();
            return;
        }
        ZmMutableLiveData annotationShutdownLiveData = getAnnotationData(ZmAnnotationLiveDataType.SHAREVIEW_ONANNOTATESHUTDOWN);
        if (annotationShutdownLiveData != null) {
            annotationShutdownLiveData.setValue(true);
        }
    }

    /**
     * Acts only when needed. Each call resets the 3000 ms timer, so repeated calls keep the PIP
     * block until 3000 ms after the latest one.
     */
    private void scheduleShareStateReset() {
        if (ZmCommonShareUtils.needTempDisablePip()) {
            ZmContextManager.getInstance().setTempDisablePip(true);
            handler.removeCallbacks(resetShareStateTask);
            handler.postDelayed(resetShareStateTask, 3000);
        }
    }

    /**
     * A direct-share client with active annotation only ends the room presentation. Otherwise the
     * view is hidden first and annotation is disabled before the session stops. After stopping,
     * active annotation is stopped and its attendee-annotate-disable flag is copied to the active
     * instance's settings.
     */
    public void stopMyShare() {
        if (AnnotationManager.getInstance().isAnnotationActive() && ZmCommonShareUtils.isDirectShareClient()) {
            notifyStopByDirectShare(true);
            return;
        }
        changeShareViewVisibility2(ConfInstMgr.getInstance().getCurrentConfInst().getConfinstType(), true);
        if (AnnotationManager.getInstance().isAnnotationActive()) {
            ZmCommonShareUtils.setAnnotateDisableWhenStopShare2();
        }
        ZmCommonShareUtils.stopShareSession();
        if (AnnotationManager.getInstance().isAnnotationActive()) {
            AnnotationManager.getInstance().stopAnnotation();
            AnnotationSession annotateSession = ZmCommonShareUtils.getAnnotationSession();
            if (annotateSession == null) {
                return;
            }
            boolean isAnnotateDisable = annotateSession.getAttendeeAnnotateDisable();
            ZmShareMultiInstHelper.getInstance().getSettingsByInstType().DisableAttendeeAnnotationForMySharedContent(ZmCommonShareUtils.getActiveShareConfInstType(), isAnnotateDisable);
        }
        this.shareViewVisible = false;
    }

    public void closeAnnotationView() {
        if (viewModel2 == null) {
            return;
        }
        ZmMutableLiveData enableAnnotateLiveData = getAnnotationData(ZmAnnotationLiveDataType.CLOSE_ANNOTATION_VIEW);
        if (enableAnnotateLiveData != null) {
            enableAnnotateLiveData.setValue(true);
        }
    }

    /**
     * The switch and flash-light flags are set before stopping, so the onMyShareStarted of the new
     * camera share keeps the earlier video-was-on flag. The stored status is reset to 0 before
     * camera is reselected, and the flash-light flag is cleared afterwards.
     */
    public void switchShareToCamera() {
        ConfDataHelper.getInstance().setSwitchSharing(true);
        ConfDataHelper.getInstance().setKeepFlashLightStatus(true);
        ZmCommonShareUtils.stopShareSession();
        onMyShareStopped();
        ZmContextManager.getInstance().setValueForKey(isViewModelReady() ? 2 : 1, 0);
        selectShareType(ShareOptionType.SHARE_CAMERA);
        ConfDataHelper.getInstance().setKeepFlashLightStatus(false);
    }

    /**
     * Request code, permission and result travel together as one AnnotationPermissionResult.
     */
    public void onAnnotationPermissionResult(int requestCode, String permission, int result) {
        ZMLog.d(getLogTag(), "processAnnotationPermisionReuqest() called with: requestCode = [" + requestCode + "], permission = [" + permission + "], grantResult = [" + result + "]");
        ZmMutableLiveData annotationPermissionResultLiveData = getShareLiveData(ZmShareLiveDataType.SHAREVIEW_HANDLE_REQUESTPERMISSIONRESULT);
        if (annotationPermissionResultLiveData != null) {
            annotationPermissionResultLiveData.setValue(new AnnotationPermissionResult(requestCode, permission, result));
        }
    }

    /**
     * 标注激活状态下处理共享活跃用户的变化
     *
     * @return 始终返回false
     */
    private boolean handleActiveUserForScreenShare() {
        ZMActivity frontActivity = ZMActivity.getFrontActivity();
        if (frontActivity == null) {
            return false;
        }

        // Everything below applies only while annotation is active and a front activity exists.
        if (!AnnotationManager.getInstance().isAnnotationActive()) {
            return false;
        }

        int confInstType = ZmCommonShareUtils.getDefaultShareConfInstType();
        long activeUserId = 0;

        ConfAppProtos.ShareSourceInfo activeShareUserInfo = ZmCommonShareUtils.getActiveShareUserInfo();
        if (activeShareUserInfo != null) {
            confInstType = activeShareUserInfo.getConfInstType();
            activeUserId = activeShareUserInfo.getActiveUserID();
        }
        ZmShareMultiInstHelper shareHelper = ZmShareMultiInstHelper.getInstance();
        Integer shareSessionType =
            shareHelper.getSettingsByInstType().getVisibleShareStatus(confInstType);
        if (shareSessionType == null) {
            return false;
        }
        boolean myShare = isShareUserMyself(confInstType, activeUserId);
        int typeForBackward =
            ZmContextManager.getInstance().getValueForKey(isViewModelReady() ? 2 : 1);
        ShareSourceInfo shareSrc = ShareUiNotifier.getInstance().getState(isViewModelReady());
        ZMLog.i(getLogTag(),
            "handleActiveUserForScreenShare, current: isMySelf=%b, type=%d, userId=%d, status=%d",
            isShareUserMyself(shareSrc.getConfInstType(), shareSrc.getUserId()), shareSrc.getConfInstType(),
            shareSrc.getUserId(), typeForBackward);
        ZMLog.i(getLogTag(),
            "handleActiveUserForScreenShare,    dest: isMySelf=%b, type=%d, userId=%d, status=%d",
            myShare, confInstType, activeUserId, shareSessionType);
        if (typeForBackward == shareSessionType && ZmCommonShareUtils.isSharerMatch(confInstType, activeUserId, isViewModelReady())) {
            ZMLog.i(getLogTag(), "handleActiveUserForScreenShare, sameShareActiveUser and same status");
            return false;
        }
        IZmMeetingService service =
            MainThreadFacade.getInstance().getService(IZmMeetingService.class);

        // Three transitions return to the conference: status 2 from a sharer on instance type 2,
        // status 3 from another user after my share (previous 2), and status 0 after my share.
        // Each schedules the temporary PIP block first, and a missing meeting service ends the
        // call before returnToConf.
        if (shareSessionType == 2) {
            if (myShare) {
                return false;
            }
            if (confInstType != 2) {
                return false;
            }
            scheduleShareStateReset();
            if (service == null) {
                return false;
            }
        } else if (shareSessionType == 3) {
            if (myShare) {
                return false;
            }
            if (typeForBackward != 2) {
                return false;
            }
            scheduleShareStateReset();
            if (service == null) {
                return false;
            }
        } else if (shareSessionType == 0) {
            if (typeForBackward != 2) {
                return false;
            }
            scheduleShareStateReset();
            if (service == null) {
                return false;
            }
        } else {
            return false;
        }
        service.returnToConf(frontActivity);
        // Every path returns false, so sinkShareActiveUser always goes on to post
        // ON_SHARE_ACTIVE_USER.
        return false;
    }

    /**
     * Needs both the meeting service and the view model.
     */
    private void notifyScenesShareActiveUser(long userId) {
        IZmMeetingService meetingService = MainThreadFacade.getInstance().getService(IZmMeetingService.class);
        if (meetingService == null) {
            return;
        }
        if (viewModel2 == null) {
            return;
        }
        meetingService.beforeNotifyScenesShareActiveUser(viewModel2, userId);
    }

    private void onWhiteBoardPageChanged(PageChangedEvent param) {
        ZMLog.d(getLogTag(), "onWBPageChanged: ");
        ZmMutableLiveData whiteBoardPageChangedLiveData = getShareLiveData(ZmShareLiveDataType.SHAREVIEW_ONWBPAGECHANGED);
        if (whiteBoardPageChangedLiveData != null) {
            whiteBoardPageChangedLiveData.setValue(param);
        }
    }

    /**
     * Hides the waiting indicator before handing over the new bitmap.
     */
    public void onSwitchToCameraPicture(Bitmap newBitmap) {
        dismissWaitingDialog();
        ZmMutableLiveData switchCameraPictureLiveData = getShareLiveData(ZmShareLiveDataType.SWITCH_TO_SHARE_CAMERA_PICTURE);
        if (switchCameraPictureLiveData != null) {
            switchCameraPictureLiveData.setValue(newBitmap);
        }
    }

    /**
     * Session type 3 always counts as annotatable in checkAnnotateSupport. The pending whiteboard
     * content carries no value.
     */
    private void startWhiteBoardShare() {
        if (startShareSession(3)) {
            pendingShareContent = new ShareTypedValue<>(ShareContentViewType.WhiteBoard, null);
        }
    }

    public void onRemoteControlPrivilegeGranted(int confInstType, long userId) {
        ZMLog.d(getLogTag(), "onUserGetRemoteControlPrivilege: ");
        ZmMutableLiveData remoteControlPrivilegeGrantedLiveData = getShareLiveData(ZmShareLiveDataType.ON_USER_GET_REMOTE_CONTROL_PRIVILEGE);
        if (remoteControlPrivilegeGrantedLiveData != null) {
            remoteControlPrivilegeGrantedLiveData.setValue(new ShareSourceInfo(confInstType, userId));
        }
    }

    public void onEnabledRc(boolean enabled) {
        ZmMutableLiveData enableRemoteControlLiveData = getConfLiveData(ZmConfLiveDataType.ON_ENABLED_RC);
        if (enableRemoteControlLiveData != null) {
            enableRemoteControlLiveData.setValue(enabled);
        }
    }

    /**
     * Lets the share utilities react to the status change first, then uses postValue, so the event
     * reaches observers later on the main thread.
     */
    public void sinkShareActiveUser(long userId) {
        ZMLog.i(getLogTag(), "sinkShareActiveUser, userId=%d", Long.valueOf(userId));
        ZmCommonShareUtils.onShareStatusChanged();
        if (handleActiveUserForScreenShare()) {
            return;
        }
        ZmMutableLiveData shareActiveUserLiveData = getShareLiveData(ZmShareLiveDataType.ON_SHARE_ACTIVE_USER);
        if (shareActiveUserLiveData != null) {
            shareActiveUserLiveData.postValue(true);
        }
    }

    public void refreshShareUI(ShareContentViewType shareContentViewType) {
        ZmMutableLiveData refreshShareUILiveData = getShareLiveData(ZmShareLiveDataType.SHAREVIEW_REFRESHUI);
        if (refreshShareUILiveData != null) {
            refreshShareUILiveData.setValue(shareContentViewType);
        }
    }

    /**
     * On success the bitmap goes to the select-share-start LiveData, and my share starts at once
     * as type-6 camera-picture content with the switch flag set. Without that LiveData the bitmap
     * is recycled and the invalid-image dialog is shown.
     */
    public void onCameraPictureReady(Bitmap bitmap) {
        ZmMutableLiveData sharedStateChangedLiveData = getShareLiveData(ZmShareLiveDataType.PRESENTER_SELECT_SHARE_START);
        if (sharedStateChangedLiveData != null) {
            ShareContentViewType type = ShareContentViewType.CameraPic;
            sharedStateChangedLiveData.setValue(new ShareTypedValue<>(type, bitmap));
            shareContentViewType = type;
            ConfDataHelper.getInstance().setSwitchSharing(true);
            setShareSessionType(6);
            onMyShareStarted();
            return;
        }
        bitmap.recycle();
        ZmMutableLiveData startFailedLiveData = getDialogLiveData(ZmConfDialogLiveDataType.SHOW_SHARE_START_FAILED);
        if (startFailedLiveData != null) {
            startFailedLiveData.setValue(R.string.zm_alert_invalid_image);
        }
    }

    /**
     * The state is stored before the visibility pass because that pass runs checkAnnotateSupport,
     * which reads it.
     */
    private void setShareSessionType(int type) {
        this.shareSessionData.setState(type);
        changeShareViewVisibility2(ConfInstMgr.getInstance().getCurrentConfInst().getConfinstType(), false);
    }

    @Override
    public void onViewModeChanged(@NonNull ZmConfViewMode mode) {
        // Only entering silent view with an active share acts: my share is stopped, the session
        // ends and the stored status is reset to 0.
        if (mode == ZmConfViewMode.SILENT_VIEW && ZmCommonShareUtils.isShareTypeActive(isViewModelReady())) {
            onMyShareStopped();
            ZmCommonShareUtils.stopShareSession();
            ZmContextManager.getInstance().setValueForKey(isViewModelReady() ? 2 : 1, 0);
        }
    }

    public void onRemoteControlPrivilegeEvent(int confInstType, long userId) {
        onRemoteControlPrivilegeGranted(confInstType, userId);
    }

    /**
     * The instance type is not used; only the user id is forwarded.
     */
    public void onRemoteControlStartedEvent(int confInstType, long userId) {
        onRemoteControlStarted(userId);
    }

    public void checkShareViewOnResume(int confInstType) {
        checkShareViewIsCanVisible(confInstType);
    }

    /**
     * flagB also backs isShareSessionActive.
     */
    public void setShareEditStatus(boolean shareEditStatus) {
        this.shareSessionData.setFlagB(shareEditStatus);
        ZmMutableLiveData pauseStateChangedLiveData = getShareLiveData(ZmShareLiveDataType.SHAREVIEW_UPDATE_SHARE_EDIT_STATUS);
        if (pauseStateChangedLiveData != null) {
            pauseStateChangedLiveData.setValue(shareEditStatus);
        }
    }
}
