/*
 * Implements the meeting service that other modules call. Most methods take a ViewModel, fetch a
 * named model from it, such as scene, top title, video or share, and do nothing or return a
 * default when the view model is of the wrong kind or lacks that model. Scene queries and switches
 * compare against the main scene type of the scene currently shown. Meeting-wide questions go to
 * singletons such as ConfInstMgr, the meeting SDK helper and VideoUtils. Many features return
 * false or 0 or have empty bodies here.
 */
package com.belrozo.videobox.conference;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.ConfActivityNormal;
import com.belrozo.videobox.InMeetingSettingsActivity;
import com.belrozo.videobox.IntegrationActivity;
import com.belrozo.videobox.ZoomUiModeHelper;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.ProductionStudioMgr;
import com.belrozo.videobox.confapp.SignInterpretationMgr;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.confapp.meeting.confhelper.ZmConfMultiInstHelper;
import com.belrozo.videobox.conference.ui.ZmBaseConfPermissionActivity;
import com.belrozo.videobox.conference.ui.ZmConfPipActivity;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.conference.viewmodel.ZmConfMainViewModel;
import com.belrozo.videobox.conference.viewmodel.ZmConfPipViewModel;
import com.belrozo.videobox.conference.viewmodel.livedata.ZmShareLiveDataType;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmMainSceneUIInfo;
import com.belrozo.videobox.conference.viewmodel.model.scene.ZmSceneUIInfo;
import com.belrozo.videobox.mainboard.Mainboard;
import com.belrozo.videobox.ptapp.IPresentToRoomStatusListener;
import com.belrozo.videobox.ptapp.PTUI;
import com.belrozo.videobox.ptapp.delegate.PTAppDelegation;

import java.util.HashMap;

import us.zoom.internal.jni.helper.ZoomMeetingSDKMeetingHelper;
import us.zoom.model.ZmRouterType;
import us.zoom.module.api.meeting.IZmMeetingService;
import us.zoom.proguard.ClosableMeetingActivity;
import us.zoom.proguard.ActivityLifecycleMgr;
import us.zoom.proguard.ConfInstMgr;
import us.zoom.proguard.ConfStatusMgr;
import us.zoom.proguard.ConfTopTitleModel;
import us.zoom.proguard.ConfUIStatusMgr;
import us.zoom.proguard.ConfViewModelMgr;
import us.zoom.proguard.EventTaskManager;
import us.zoom.proguard.FoldableConfHelper;
import us.zoom.proguard.InMeetingSettingDialog;
import us.zoom.proguard.InstanceHolder;
import us.zoom.proguard.LeaveMeetingUtils;
import us.zoom.proguard.MainThreadFacade;
import us.zoom.proguard.MeetingUIProxyMgr;
import us.zoom.proguard.MeetingUiHelper;
import us.zoom.proguard.MeetingUtils;
import us.zoom.proguard.PTIPCHelper;
import us.zoom.proguard.RouterTarget;
import us.zoom.proguard.SceneConfModel;
import us.zoom.proguard.SceneState;
import us.zoom.proguard.ZmNewShareActionSheet;
import us.zoom.proguard.ShareConfPipModel;
import us.zoom.proguard.VideoConfModel;
import us.zoom.proguard.VideoConfPipModel;
import us.zoom.proguard.VideoUtils;
import us.zoom.proguard.ZmCommonShareUtils;
import us.zoom.proguard.ZmControlBarUIInfo;
import us.zoom.proguard.ZmMutableLiveData;
import us.zoom.proguard.ZmShareConfModel;
import us.zoom.proguard.ZmVideoStatusMgr;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * The meeting module's service: the meeting screen's view models, scenes and toolbar, and the
 * meeting's state, as other modules reach them. Registered in ServiceBus when the SDK starts.
 */
public class ZmMeetingServiceImpl implements IZmMeetingService {
    // scenes of the main scene type (ZmMainSceneUIInfo)
    private static final int SCENE_VIEW_SHARE = 2;
    /**
     * These values are compared with getMainSceneType of the scene shown and are passed to
     * switchToMainScene.
     */
    private static final int SCENE_PRESENTER_SHARE = 3;
    private static final int SCENE_CLOUD_DOCUMENT = 8;

    /** Registers this service in ServiceBus under its interface's name, made on first use. */
    public static void register() {
        // The interface's name serves as both the map key and the route target's name, so a lookup
        // by IZmMeetingService finds this class.
        String name = IZmMeetingService.class.getName();
        MainThreadFacade.getInstance().registerListener(targets ->
                targets.put(name, RouterTarget.create(ZmRouterType.SERVICE, ZmMeetingServiceImpl.class, name, name)));
    }

    /**
     * Returns null for any view model that is not a ZmBaseConfViewModel, so every caller must
     * check for null.
     */
    private static <T> T model(ViewModel viewModel, Class<T> cls) {
        return viewModel instanceof ZmBaseConfViewModel ? ((ZmBaseConfViewModel) viewModel).<T>getConfModel(cls.getName()) : null;
    }

    /**
     * Returns null when either the scene model or its manager is missing.
     */
    private static SceneState scenes(ViewModel viewModel) {
        SceneConfModel scene = model(viewModel, SceneConfModel.class);
        return scene == null ? null : scene.getSceneManager();
    }

    /**
     * Any missing link gives 0, which matches none of the scene constants, so every is...UI check
     * returns false.
     */
    private static int mainSceneType(ViewModel viewModel) {
        SceneState scenes = scenes(viewModel);
        ZmSceneUIInfo shown = scenes == null ? null : scenes.getCurrentShowScene();
        ZmMainSceneUIInfo<?> main = shown == null ? null : shown.getMainSceneUIInfo();
        return main == null ? 0 : main.getMainSceneType();
    }

    /**
     * The new scene carries only the main type and no extra data; without a scene model, nothing
     * changes.
     */
    private static void switchToMainScene(ViewModel viewModel, int mainSceneType) {
        SceneConfModel scene = model(viewModel, SceneConfModel.class);
        if (scene != null) {
            scene.switchToScene(new ZmSceneUIInfo(2, new ZmMainSceneUIInfo<>(mainSceneType, null)));
        }
    }

    /**
     * Falls back to an empty info object, so the toolbar getters never work on null.
     */
    private static ZmControlBarUIInfo bars(ViewModel viewModel) {
        ConfTopTitleModel title = model(viewModel, ConfTopTitleModel.class);
        return title == null ? new ZmControlBarUIInfo() : title.getControlBarInfo();
    }

    // meeting activity and its view models

    /** Every meeting screen of the full UI shares the main view model; the pip screen its own. */
    @Override
    public void initConfActivityViewModel(HashMap<Class<? extends FragmentActivity>, Class<? extends ViewModel>> confActivityViewModels) {
        confActivityViewModels.put(ConfActivityNormal.class, ZmConfMainViewModel.class);
        confActivityViewModels.put(ZmConfPipActivity.class, ZmConfPipViewModel.class);
    }

    @Override
    public Class<? extends FragmentActivity> getViewModelConfActivityForSDK(FragmentActivity activity) {
        // The pip activity is tested first, so it keeps its own key. Every ConfActivity then maps
        // to ConfActivityNormal, which matches the key registered in initConfActivityViewModel.
        if (activity instanceof ZmConfPipActivity) {
            return ZmConfPipActivity.class;
        }
        return activity instanceof ConfActivity ? ConfActivityNormal.class : activity.getClass();
    }

    @Override
    public ViewModel getMainConfViewModel(FragmentActivity activity) {
        return ConfViewModelMgr.getInstance().getViewModel(activity);
    }

    @Override
    public Class<?> getConfActivityImplClass() {
        return InstanceHolder.getInstance().getConfActivityImplClass();
    }

    @Override
    public Class<?> getIntegrationActivityClass() {
        return IntegrationActivity.class;
    }

    @Override
    public void checkReleaseConfResource() {
        ConfStatusMgr.getInstance().checkReleaseConfResource();
    }

    @Override
    public void cleanConfUIStatusMgrEventTaskManager() {
        // Only clears the queued tasks when the manager has a task list.
        EventTaskManager tasks = ConfUIStatusMgr.getInstance().getEventTasks();
        if (tasks != null) {
            tasks.clear();
        }
    }

    /** The meeting runs in the SDK's own process: there is no separate PT process to tell. */
    @Override
    public void sendConfReadyToPt() {
    }

    @Override
    public boolean isMainBoardInitialize() {
        Mainboard mainboard = Mainboard.getMainboard();
        // False when no mainboard exists yet, not only when it exists but is not initialized.
        return mainboard != null && mainboard.isInitialized();
    }

    @Override
    public boolean isConfConnected() {
        return ZmConfMultiInstHelper.getInstance().isConfConnected();
    }

    @Override
    public boolean isInMainMeetingUI() {
        return MeetingUIProxyMgr.isInMainMeetingUI();
    }

    @Override
    public void leaveMeeting(Activity activity) {
        // Activities that cannot close a meeting are ignored, so nothing leaves.
        if (activity instanceof ClosableMeetingActivity) {
            LeaveMeetingUtils.leaveWithPresentCheck((ClosableMeetingActivity) activity);
        }
    }

    @Override
    public void returnToConf(Activity activity) {
        MeetingUiHelper.returnToConf(activity);
    }

    /**
     * Behaves exactly like returnToConf; the integration path adds nothing here.
     */
    @Override
    public void returnToConfByIntegrationActivity(Activity activity) {
        MeetingUiHelper.returnToConf(activity);
    }

    @Override
    public void returnToConfByIntegrationActivity(Context context, int action) {
        MeetingUiHelper.returnToConfByIntegration(context, action);
    }

    @Override
    public void returnToConfShare(Activity activity, String shareData) {
        MeetingUiHelper.returnToConfWithShare(activity, shareData);
    }

    @Override
    public void startActivityWithNotification(Context context, Intent intent, String title, Object object) {
        // The title and object are ignored; the intent is started without any notification.
        context.startActivity(intent);
    }

    @Override
    public void updateInMeetingSettingsActivity() {
        // Looks up the activity by class name and then the dialog by its class name as tag. If
        // either is missing, nothing is updated.
        Activity settings = ActivityLifecycleMgr.getInstance().findActivityByClassName(InMeetingSettingsActivity.class.getName());
        Fragment dialog = settings instanceof FragmentActivity
                ? ((FragmentActivity) settings).getSupportFragmentManager().findFragmentByTag(InMeetingSettingDialog.class.getName()) : null;
        if (dialog instanceof InMeetingSettingDialog) {
            ((InMeetingSettingDialog) dialog).updateContentSharePanel();
        }
    }

    @Override
    public void resetRequestPermissionTime(Activity activity) {
        if (activity instanceof ZmBaseConfPermissionActivity) {
            ((ZmBaseConfPermissionActivity) activity).resetRequestPermissionTime();
        }
    }

    @Override
    public int getContainerHeight(Activity activity) {
        // This is the decor view's height, which is 0 until the window has been laid out.
        return activity.getWindow().getDecorView().getHeight();
    }

    @Override
    public Rect getPaddingInfo(Activity activity) {
        // Always returns an empty rect, so all four paddings are 0.
        return new Rect();
    }

    @Override
    public boolean isPip(Activity activity) {
        return activity.isInPictureInPictureMode();
    }

    @Override
    public String getCurrentScreenOrientation() {
        Context context = com.belrozo.videobox.VideoBoxApplication.getGlobalContext();
        // A missing context, or any orientation other than landscape, reports portrait.
        return context != null && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? "landscape" : "portrait";
    }

    @Override
    public String getRecordPath() {
        return MeetingUtils.getCurrentRecordingFolderName();
    }

    @Override
    public int getWritingDirection(long nodeId) {
        return 0;
    }

    // meeting properties

    @Override
    public boolean isDisableDeviceAudio() {
        return false;
    }

    @Override
    public boolean isEnterWebinarByDebrief() {
        return false;
    }

    @Override
    public boolean isViewOnlyMeeting() {
        return ZoomMeetingSDKMeetingHelper.getInstance().isViewOnlyMeeting();
    }

    @Override
    public boolean isPairedZR() {
        return PTAppDelegation.getInstance().isPairedZR();
    }

    @Override
    public boolean canControlZRMeeting() {
        // Any exception from the call returns false, so a failed check counts as no control.
        try {
            return PTIPCHelper.getInstance().canControlZRMeeting();
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public boolean canUseSignInterpretation() {
        // True only while sign interpretation runs and is not the hosted kind.
        SignInterpretationMgr sign = ConfInstMgr.getInstance().getDefaultConfInst().getSignInterpretationObj();
        return MeetingUtils.isSignInterpretationStarted(sign) && !MeetingUtils.isHostedSignLanguageInterpretation();
    }

    @Override
    public boolean shouldShowDriverMode() {
        return false;
    }

    @Override
    public boolean isSDKCustomizeUIMode() {
        return ZoomUiModeHelper.isSDKCustomizeUIMode();
    }

    @Override
    public boolean isSDKEnableJavaScript() {
        return FoldableConfHelper.getInstance().isJavaScriptForShareWebViewEnabled();
    }

    @Override
    public boolean showBookMark() {
        return false;
    }

    // toolbar

    @Override
    public void showToolbar(ViewModel viewModel, boolean show) {
        ConfTopTitleModel title = model(viewModel, ConfTopTitleModel.class);
        if (title != null) {
            title.showToolbar(show);
        }
    }

    @Override
    public void switchToolbar(ViewModel viewModel) {
        ConfTopTitleModel title = model(viewModel, ConfTopTitleModel.class);
        if (title != null) {
            title.switchToolbar();
        }
    }

    @Override
    public boolean isToolbarShowing(ViewModel viewModel) {
        // Uses the visible height, so a toolbar that exists but is scrolled fully out of view
        // counts as not showing.
        return bars(viewModel).getToolbarVisibleHeightOrZero() > 0;
    }

    @Override
    public void hideToolbarDelayed(Context context, int delay) {
        // Only a ConfActivity context hides its toolbar; other contexts are ignored.
        if (context instanceof ConfActivity) {
            ((ConfActivity) context).hideToolbarDelayed(delay);
        }
    }

    @Override
    public int getToolbarHeight(ViewModel viewModel) {
        return bars(viewModel).getToolbarHeightOrZero();
    }

    @Override
    public int getToolbarVisibleHeight(ViewModel viewModel) {
        return bars(viewModel).getToolbarVisibleHeightOrZero();
    }

    @Override
    public int getConfToolbarHeight(ViewModel viewModel) {
        // Reads the height from the title model itself rather than from the control-bar info, and
        // returns 0 without that model.
        ConfTopTitleModel title = model(viewModel, ConfTopTitleModel.class);
        return title == null ? 0 : title.getToolbarHeight();
    }

    @Override
    public int getTopBarHeight(ViewModel viewModel) {
        return bars(viewModel).getTopBarHeightOrZero();
    }

    @Override
    public void setNotifySpaceVisible(Context context, int visibility) {
        // Non-activity contexts, and layouts without the notify space view, are left unchanged.
        View space = context instanceof Activity ? ((Activity) context).findViewById(R.id.notifySpace) : null;
        if (space != null) {
            space.setVisibility(visibility);
        }
    }

    // gallery and immersive view

    @Override
    public boolean canSwitchToGalleryView(int layout) {
        return VideoUtils.canSwitchToGalleryView(layout);
    }

    @Override
    public int getPageCountInGalleryView(int layout) {
        return VideoUtils.getPageCountForMode(layout);
    }

    @Override
    public int getUserCountInOnePage() {
        return VideoUtils.getGalleryCellCount();
    }

    @Override
    public boolean useScrollableGallery() {
        return false;
    }

    @Override
    public boolean immersiveLayoutReady() {
        return false;
    }

    @Override
    public boolean isImmersiveViewApplied() {
        return ConfInstMgr.getInstance().getDefaultConfInst().isImmerseModeOn();
    }

    @Override
    public boolean isInImmersiveShareFragment() {
        return false;
    }

    @Override
    public void switchConfViewMode(ViewModel viewModel, int mode) {
        // The view model is ignored; the mode is set on the instance controller for the whole
        // meeting.
        ConfInstMgr.getInstance().getInstanceCtrl().setViewMode(mode);
    }

    // sharing

    @Override
    public long getShareActiveUserId() {
        // Returns 0 when no share is active, which is the same value
        // beforeNotifyScenesShareActiveUser treats as no user.
        ConfAppProtos.ShareSourceInfo info = ZmCommonShareUtils.getActiveShareUserInfo();
        return info == null ? 0 : info.getActiveUserID();
    }

    @Override
    public long getActiveUserIdInDefaultConf(int confInstType) {
        return ZmVideoStatusMgr.getInstance().getVideoHelper().getActiveUser(confInstType);
    }

    /** The scenes follow the share's active user: another user's share shows in the view-share scene. */
    @Override
    public void beforeNotifyScenesShareActiveUser(ViewModel viewModel, long userId) {
        // User id 0 means no sharer, so the scene stays as it is. Another id switches to
        // view-share only if that scene is not already shown. For example, user 7 while
        // presenter-share (3) shows switches to 2.
        if (userId != 0 && !isViewShareUI(viewModel)) {
            switchToMainScene(viewModel, SCENE_VIEW_SHARE);
        }
    }

    @Override
    public boolean isViewShareUI(ViewModel viewModel) {
        return mainSceneType(viewModel) == SCENE_VIEW_SHARE;
    }

    @Override
    public boolean isPresenterShareUI(ViewModel viewModel) {
        return mainSceneType(viewModel) == SCENE_PRESENTER_SHARE;
    }

    @Override
    public boolean isInSharePresenterView(ViewModel viewModel) {
        return isPresenterShareUI(viewModel);
    }

    @Override
    public boolean isInShareVideoScene(ViewModel viewModel) {
        SceneState scenes = scenes(viewModel);
        return scenes != null && scenes.hasSharingScene();
    }

    @Override
    public boolean switchToPresenterShareUI(ViewModel viewModel) {
        // The result reports the scene after switching, so it is false when the view model has no
        // scene model.
        switchToMainScene(viewModel, SCENE_PRESENTER_SHARE);
        return isPresenterShareUI(viewModel);
    }

    @Override
    public void switchToDefaultMainSceneAndBigShareView(ViewModel viewModel) {
        SceneConfModel scene = model(viewModel, SceneConfModel.class);
        if (scene != null) {
            // The false argument is passed unchanged to the scene model.
            scene.switchToDefaultMainScene(false);
        }
    }

    @Override
    public void switchToDefaultSceneAndTryRestoreLastShow(ViewModel viewModel, boolean restore) {
        SceneConfModel scene = model(viewModel, SceneConfModel.class);
        if (scene != null) {
            scene.switchToDefaultSceneAndRestore(restore);
        }
    }

    @Override
    public void switchToCloudDocumentScene(ViewModel viewModel) {
        switchToMainScene(viewModel, SCENE_CLOUD_DOCUMENT);
    }

    @Override
    public void onPresenterCloudDocUIShowed(ViewModel viewModel) {
    }

    @Override
    public void onCloseShareView(ViewModel viewModel) {
        // Closing the share view returns to the default scene without restoring the last one
        // shown.
        switchToDefaultSceneAndTryRestoreLastShow(viewModel, false);
    }

    @Override
    public void sinkInMuteVideo(ViewModel viewModel, boolean mute) {
        // The model is fetched under the VideoConfModel name but held as a VideoConfPipModel;
        // nothing happens without it.
        VideoConfPipModel video = viewModel instanceof ZmBaseConfViewModel
                ? ((ZmBaseConfViewModel) viewModel).getConfModel(VideoConfModel.class.getName()) : null;
        if (video != null) {
            video.muteVideo(mute);
        }
    }

    @Override
    public void setSharePauseStateChange(ViewModel viewModel, boolean paused) {
        ShareConfPipModel share = viewModel instanceof ZmBaseConfViewModel
                ? ((ZmBaseConfViewModel) viewModel).getConfModel(ZmShareConfModel.class.getName()) : null;
        // The pause state is posted to the share model's live data, so observers of that type get
        // the new value.
        ZmMutableLiveData pauseState = share == null ? null : share.getShareLiveData(ZmShareLiveDataType.SHARE_PAUSE_STATUS_CHANGED);
        if (pauseState != null) {
            pauseState.setValue(paused);
        }
    }

    @Override
    public boolean isInEdit(ViewModel viewModel) {
        SceneState scenes = scenes(viewModel);
        // False when no scene manager exists; the edit flag lives in the share's extra state.
        return scenes != null && scenes.getShareExtraState().isInEdit();
    }

    @Override
    public void setInEdit(ViewModel viewModel, boolean inEdit) {
        SceneState scenes = scenes(viewModel);
        if (scenes != null) {
            scenes.getShareExtraState().setInEdit(inEdit);
        }
    }

    @Override
    public boolean ismInRemoteControlMode(ViewModel viewModel) {
        SceneState scenes = scenes(viewModel);
        return scenes != null && scenes.getShareExtraState().isInRemoteControlMode();
    }

    @Override
    public void setmInRemoteControlMode(ViewModel viewModel, boolean inRemoteControlMode) {
        SceneState scenes = scenes(viewModel);
        if (scenes != null) {
            scenes.getShareExtraState().setInRemoteControlMode(inRemoteControlMode);
        }
    }

    @Override
    public boolean isPSProducerPublishing() {
        // False when the meeting has no production studio object.
        ProductionStudioMgr studio = ConfInstMgr.getInstance().getDefaultConfInst().getPSObj();
        return studio != null && studio.isCurrentProducerPublishing();
    }

    @Override
    public void setShowShareTip(boolean hasShowShareTip) {
        ConfDataHelper.getInstance().setShowShareFileTip(hasShowShareTip);
    }

    @Override
    public void setShareFleFromPT(Uri data) {
        ConfDataHelper.getInstance().setShareFleFromPT(data);
    }

    @Override
    public void showNewShareSheet(Activity activity) {
        // Only a ZMActivity can show the share dialog; any other activity is ignored.
        if (activity instanceof ZMActivity) {
            MeetingUtils.showShareDialog((ZMActivity) activity);
        }
    }

    @Override
    public void dismissZmNewShareActionSheet(FragmentActivity activity) {
        // Dismisses through the given activity's own fragment manager.
        ZmNewShareActionSheet.dismiss(activity.getSupportFragmentManager());
    }

    @Override
    public void checkShowSelfShareMsgUnderShareFocusMode(FragmentManager fragmentManager) {
        MeetingUtils.checkShowSelfShareMsgUnderShareFocusMode(fragmentManager);
    }

    @Override
    public void checkShowOtherShareMsgUnderShareFocusMode(FragmentManager fragmentManager) {
        MeetingUtils.checkShowOtherShareMsgUnderShareFocusMode(fragmentManager);
    }

    // present to room

    @Override
    public void addPresentToRoomStatusListener(IPresentToRoomStatusListener listener) {
        PTUI.getInstance().addPresentToRoomStatusListener(listener);
    }

    @Override
    public void removePresentToRoomStatusListener(IPresentToRoomStatusListener listener) {
        PTUI.getInstance().removePresentToRoomStatusListener(listener);
    }

    @Override
    public void stopPresentToRoom(boolean stopShare) {
        // The stopShare flag is passed through unchanged.
        PTAppDelegation.getInstance().stopPresentToRoom(stopShare);
    }

    // breakout rooms

    @Override
    public void showBOActDisclaimerDialog(FragmentManager fragmentManager) {
    }

    /**
     * Does nothing: the arguments are ignored and no message is shown.
     */
    @Override
    public void showNewBOBroadMessage(String name, String message, String messageId, Activity activity) {
    }

    @Override
    public void showWaitingNewBOAssignTip(Activity activity) {
    }
}
