/*
 * Most methods turn their rootView (or innerObj, view or viewModel) argument into the meeting's
 * ZmBaseConfViewModel, take one of two conf models from it, and pass the call on. When any step
 * finds nothing, void calls do nothing, boolean calls give false, int calls give 0 and object
 * calls give null. Methods that reach a model without such an argument pass null, so they act on
 * the front activity's screen. The static panel holder is the only state, shared by every
 * instance. Many interface methods are empty or return a fixed value.
 */
package com.belrozo.videobox.share;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

import com.belrozo.videobox.conference.model.data.ShareOptionType;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;

import java.util.HashMap;
import java.util.HashSet;

import us.zoom.model.ZmRouterType;
import us.zoom.module.api.share.IZmShareService;
import us.zoom.proguard.AbstractDynamicViewContainer;
import us.zoom.proguard.AnnotationManager;
import us.zoom.proguard.ConfShareUiProxy;
import us.zoom.proguard.ConfViewModelMgr;
import us.zoom.proguard.DynamicRcMouseContainer;
import us.zoom.proguard.MainThreadFacade;
import us.zoom.proguard.QaItemFactory;
import us.zoom.proguard.RcFloatContainer;
import us.zoom.proguard.RouterTarget;
import us.zoom.proguard.ShareAlertDialogHelper;
import us.zoom.proguard.ShareConfPipModel;
import us.zoom.proguard.SharePermissionAlertDialog;
import us.zoom.proguard.ShareViewModel;
import us.zoom.proguard.SharingViewContainer;
import us.zoom.proguard.ZmShareConfModel;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

/**
 * The share module's service: the meeting screen's share view, its share model (ZmShareConfModel)
 * and share scene handler (ShareViewModel), and the floating share panels, as other modules reach
 * them through ZmCommonShareUtils. A "rootView" argument is the meeting screen's view model (or
 * the screen itself). Registered in ServiceBus when the SDK starts.
 */
public class ZmShareServiceImpl implements IZmShareService {
    /** The meeting screen's holder of floating panels while it is attached. */
    private static Object dynamicContainerFactory;

    /** Registers this service in ServiceBus under its interface's name, made on first use. */
    public static void register() {
        // The interface's name serves both as the map key and as both names of the route target.
        String name = IZmShareService.class.getName();
        // register only adds a listener; the route entry is put into the targets map when that
        // listener is called back.
        MainThreadFacade.getInstance().registerListener(targets ->
                targets.put(name, RouterTarget.create(ZmRouterType.SERVICE, ZmShareServiceImpl.class, name, name)));
    }

    private static ZmBaseConfViewModel viewModel(Object rootView) {
        // A view model passed in is used as it is, and no activity lookup happens.
        if (rootView instanceof ZmBaseConfViewModel) {
            return (ZmBaseConfViewModel) rootView;
        }
        // Anything else, null included, falls back to the front activity unless it is itself a
        // FragmentActivity; with no front activity the result is null.
        FragmentActivity activity = rootView instanceof FragmentActivity ? (FragmentActivity) rootView : ZMActivity.getFrontActivity();
        return activity == null ? null : ConfViewModelMgr.getInstance().getViewModel(activity);
    }

    private static ShareConfPipModel share(Object rootView) {
        ZmBaseConfViewModel viewModel = viewModel(rootView);
        // The share model is looked up by ZmShareConfModel's class name.
        return viewModel == null ? null : viewModel.getConfModel(ZmShareConfModel.class.getName());
    }

    private static ShareViewModel shareView(Object rootView) {
        ZmBaseConfViewModel viewModel = viewModel(rootView);
        // The scene handler is looked up by ShareViewModel's class name.
        return viewModel == null ? null : viewModel.getConfModel(ShareViewModel.class.getName());
    }

    // share views and their containers

    @Override
    public View addZmNewShareView(Context context) {
        // Each call makes a new view and keeps no reference to it.
        return new ShareView(context);
    }

    @Override
    public View getShareView(View rootView) {
        // Only the given view itself is checked; its children are not searched.
        return rootView instanceof ShareView ? rootView : null;
    }

    @Override
    public Object addNewZmConfSharePipUIProxy() {
        return new ConfShareUiProxy();
    }

    /** The room presenting state has no panel of its own in this program. */
    @Override
    public Object addNewZmPresentRoomStateContainer() {
        return null;
    }

    @Override
    public Object createDynamicContainer(int dynamicViewId, Object argument) {
        // The cast comes before the id check, so argument must be a QaItemFactory or null for
        // every id, including unknown ones.
        QaItemFactory host = (QaItemFactory) argument;
        // Three layout ids map to containers and any other id gives null; canHandleDynamicId and
        // initDynamicViews list the same three and must stay in step with this.
        if (dynamicViewId == R.layout.zm_dynamic_rc_float_panel) {
            return new RcFloatContainer(host);
        } else if (dynamicViewId == R.layout.zm_dynamic_rc_mouse) {
            return new DynamicRcMouseContainer(host);
        } else if (dynamicViewId == R.layout.zm_dynamic_view_share_state_panel) {
            return new SharingViewContainer(host);
        }
        return null;
    }

    @Override
    public boolean canHandleDynamicId(int dynamicViewId) {
        return dynamicViewId == R.layout.zm_dynamic_rc_float_panel || dynamicViewId == R.layout.zm_dynamic_rc_mouse
                || dynamicViewId == R.layout.zm_dynamic_view_share_state_panel;
    }

    @Override
    public void initDynamicViews(SparseIntArray dynamicMap) {
        // Each layout id maps to the view id it is placed in; SparseIntArray.put replaces any
        // value already held under those keys.
        dynamicMap.put(R.layout.zm_dynamic_rc_float_panel, R.id.dynamicRcfloat);
        dynamicMap.put(R.layout.zm_dynamic_rc_mouse, R.id.dynamicRcMouse);
        dynamicMap.put(R.layout.zm_dynamic_view_share_state_panel, R.id.dynamicShareState);
    }

    @Override
    public Object getZmBaseDynamicContainerFactory() {
        // Static, so every instance sees one holder; it is null before
        // setDynamicControlContainerFactory and after the reset.
        return dynamicContainerFactory;
    }

    @Override
    public void setDynamicControlContainerFactory(Object factory) {
        dynamicContainerFactory = factory;
    }

    @Override
    public void resetDynamicControlContainerFactory() {
        dynamicContainerFactory = null;
    }

    /** Presenting my own share keeps the meeting's scene; there is no separate presenter screen. */
    @Override
    public Fragment getNewZmSharePresenterFragment() {
        return null;
    }

    @Override
    public boolean isZmSharePresenterFragment(Fragment fragment) {
        // Since no presenter fragment is ever made, no fragment is one.
        return false;
    }

    @Override
    public Object getUserShareUIProxy(Object rootView) {
        ShareViewModel shareView = shareView(rootView);
        // Gives the scene handler's share unit holder, or null when no scene handler is found.
        return shareView == null ? null : shareView.getShareUnitHolder();
    }

    @Override
    public void startListener(View rootView, boolean isNavigationBarVisible, FragmentActivity activity, LifecycleOwner lifecycleOwner) {
    }

    /** The share models are the meeting view model's own (ZmConfMainViewModel makes them). */
    @Override
    public void loadShareModule(Object rootView, HashMap moduleMap) {
    }

    @Override
    public void initUserStatusChangedModel(Object rootView, HashSet userStatusChangedModelSet) {
    }

    @Override
    public void initConfUICmdToModel(Object rootView) {
        ShareConfPipModel share = share(rootView);
        if (share != null) {
            // Does nothing when no share model is found for the root.
            share.initConfUICmdToConfModel();
        }
    }

    @Override
    public void resume(View rootView) {
        ShareViewModel shareView = shareView(rootView);
        if (shareView != null) {
            // Only resume reaches the scene handler; pause and stop below leave share state as it
            // is.
            shareView.onResume();
        }
    }

    @Override
    public void pause(View rootView) {
    }

    @Override
    public void stop(View rootView) {
    }

    @Override
    public void cleanCachedData(Object rootView) {
        ShareViewModel shareView = shareView(rootView);
        if (shareView != null) {
            // Only the receiving status is cleared; the share model is not touched.
            shareView.clearReceivingStatus();
        }
    }

    @Override
    public void onPictureInPictureModeChanged(View rootView) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onOrientationChanged() {
    }

    @Override
    public void showWaiting(ViewModel viewModel, boolean show) {
        // A ViewModel that is a ZmBaseConfViewModel is used directly; any other one falls back to
        // the front activity.
        ShareViewModel shareView = shareView(viewModel);
        if (shareView != null) {
            shareView.showShareWait(show);
        }
    }

    // share state

    @Override
    public boolean isScreenSharing() {
        // Read from AnnotationManager rather than a share model, so the answer does not depend on
        // which screen is in front.
        return AnnotationManager.getInstance().isSharingScreen();
    }

    @Override
    public int getShareContentViewType() {
        // With null, the front activity's share model decides; 0 stands both for no model or type
        // and for the first constant's ordinal.
        ShareConfPipModel share = share(null);
        return share == null || share.getShareContentViewType() == null ? 0 : share.getShareContentViewType().ordinal();
    }

    @Override
    public int getShareType(Object rootView) {
        ShareConfPipModel share = share(rootView);
        return share == null || share.getShareContentViewType() == null ? 0 : share.getShareContentViewType().ordinal();
    }

    @Override
    public void selectShareType(Object rootView, int shareType) {
        ShareConfPipModel share = share(rootView);
        if (share != null) {
            // shareType is a ShareOptionType ordinal; a value outside 0 to the constant count
            // minus one throws ArrayIndexOutOfBoundsException, and the throw happens only after a
            // share model is found.
            share.selectShareType(ShareOptionType.values()[shareType]);
        }
    }

    @Override
    public boolean isShowThumnail(Object rootView) {
        return false;
    }

    @Override
    public boolean isMbEditStatus(Object rootView) {
        ShareConfPipModel share = share(rootView);
        // The edit status is reported as whether the share session is active.
        return share != null && share.isShareSessionActive();
    }

    @Override
    public void returnToConfWhenScreenSharing() {
        ShareConfPipModel share = share(null);
        // Returns to the meeting only while the screen is being shared, unlike
        // onStartViewPureComputerAudio, which returns without that check.
        if (share != null && isScreenSharing()) {
            share.returnToFrontActivity();
        }
    }

    @Override
    public void onClickStopShare() {
        // Passing null makes stopShare act on the front activity's meeting.
        stopShare(null);
    }

    @Override
    public void stopShare(Object rootView) {
        ShareConfPipModel share = share(rootView);
        if (share != null) {
            share.stopMyShare();
        }
    }

    @Override
    public void onMyShareStopped(Object rootView) {
        ShareConfPipModel share = share(rootView);
        if (share != null) {
            share.onMyShareStopped();
        }
    }

    @Override
    public void onShareActiveUser(Object rootView) {
        ShareConfPipModel share = share(rootView);
        if (share != null) {
            share.onShareActiveUser();
        }
    }

    @Override
    public void onPTAskShareFile(Object rootView) {
        ShareConfPipModel share = share(rootView);
        if (share != null) {
            share.requestShareFile();
        }
    }

    /** A shared screen carries no original sound here, so there is nothing to turn back on. */
    @Override
    public void setNeedEnableOriginalSoundAfterShare(boolean needEnable) {
    }

    // scenes, layout and video

    @Override
    public void checkResetBigShareView(Object view) {
        ShareViewModel shareView = shareView(view);
        if (shareView != null) {
            shareView.resetBigShareView();
        }
    }

    @Override
    public void changeShareViewSize(Object rootView, boolean isFullScreen) {
        ShareViewModel shareView = shareView(rootView);
        if (shareView != null) {
            // true asks the scene handler for the big share view, and false asks it to leave it.
            shareView.setBigShareView(isFullScreen);
        }
    }

    @Override
    public void checkShowVideo(Object rootView) {
        ShareViewModel shareView = shareView(rootView);
        if (shareView != null) {
            shareView.updateMainUnit();
        }
    }

    @Override
    public void updateScene(Object rootView) {
        ShareViewModel shareView = shareView(rootView);
        if (shareView != null) {
            shareView.refreshScene();
        }
    }

    @Override
    public void updateVisibleScenes(Object rootView) {
        // Refreshes every scene the same way as updateScene; no narrower update exists here.
        updateScene(rootView);
    }

    @Override
    public void updateSharingTitle(Object rootView) {
        ShareViewModel shareView = shareView(rootView);
        if (shareView != null) {
            shareView.updateShareTitle();
        }
    }

    @Override
    public void updateContentSubscription(Object rootView) {
        ShareViewModel shareView = shareView(rootView);
        if (shareView != null) {
            // A change of content subscription is answered by rebuilding the share view.
            shareView.updateShareView();
        }
    }

    @Override
    public void hideToolbarDefaultDelayed(Object rootView) {
        ShareViewModel shareView = shareView(rootView);
        if (shareView != null) {
            shareView.hideToolbarDelayed();
        }
    }

    @Override
    public void setAnnoToolbarVisible(boolean visible) {
    }

    @Override
    public void onConfViewModeChanged(Object rootView, int mode) {
    }

    @Override
    public void onGroupUserEventsReceive(Object rootView, int rosterEventType) {
    }

    @Override
    public void onConfVideoSendingStatusChanged(Object rootView) {
        // Sending-status and both receive-privilege events all end in checkShowVideo, which
        // updates the main unit.
        checkShowVideo(rootView);
    }

    @Override
    public void onReceiveVideoPrivilegeChanged(Object rootView) {
        checkShowVideo(rootView);
    }

    @Override
    public void sinkReceiveVideoPrivilegeChanged(Object rootView) {
        checkShowVideo(rootView);
    }

    @Override
    public void onStartViewPureComputerAudio(Object rootView) {
        ShareConfPipModel share = share(rootView);
        if (share != null) {
            // Returns to the front activity whether or not the screen is being shared.
            share.returnToFrontActivity();
        }
    }

    // camera share

    @Override
    public void onClickShareCamera(Object rootView) {
        // Clicking the camera share does the same as startShareCamera.
        startShareCamera(rootView);
    }

    @Override
    public void startShareCamera(Object rootView) {
        ShareConfPipModel share = share(rootView);
        if (share != null) {
            share.startCameraShare();
        }
    }

    @Override
    public void switchToShareCamera(Object rootView) {
        ShareConfPipModel share = share(rootView);
        if (share != null) {
            share.switchShareToCamera();
        }
    }

    @Override
    public void sinkSwitchToShareCameraPicture(Object innerObj, Bitmap bitmap) {
        ShareConfPipModel share = share(innerObj);
        if (share != null) {
            // innerObj is resolved like a rootView; the bitmap goes to the share model as it is.
            share.onSwitchToCameraPicture(bitmap);
        }
    }

    // input and remote control

    @Override
    public boolean onActivityResult(Object rootView, int requestCode, int resultCode, Intent data) {
        ShareConfPipModel share = share(rootView);
        // false when no share model is found, so the caller goes on with its own handling of the
        // result.
        return share != null && share.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(Object rootView, int keyCode, KeyEvent event) {
        ShareConfPipModel share = share(rootView);
        return share != null && share.onKeyDown(keyCode, event);
    }

    @Override
    public boolean canScroll(Object rootView, float x, float y) {
        // Share content is never reported as scrollable from here.
        return false;
    }

    @Override
    public boolean onDoubleDragging(Object rootView, float startX, float startY, float stopX, float stopY) {
        ShareViewModel shareView = shareView(rootView);
        // The start and stop points of a two-finger drag become a remote-control scroll.
        return shareView != null && shareView.onRemoteControlScroll(startX, startY, stopX, stopY);
    }

    @Override
    public boolean remoteControlSingleTap(Object rootView, float x, float y) {
        ShareViewModel shareView = shareView(rootView);
        return shareView != null && shareView.onRemoteControlSingleTap(x, y);
    }

    @Override
    public boolean remoteControlDoubleTap(Object rootView, float x, float y) {
        ShareViewModel shareView = shareView(rootView);
        return shareView != null && shareView.onRemoteControlDoubleTap(x, y);
    }

    @Override
    public boolean remoteControlLongPress(Object rootView, float x, float y) {
        ShareViewModel shareView = shareView(rootView);
        return shareView != null && shareView.onRemoteControlLongPress(x, y);
    }

    @Override
    public void moveMouse(float x, float y) {
        // With no root argument, the front activity's scene handler gets the move.
        ShareViewModel shareView = shareView(null);
        if (shareView != null) {
            shareView.onRemoteControlSingleMove(x, y);
        }
    }

    // dialogs

    @Override
    public void showShareAlertDialog(Context context, FragmentManager fragmentManager, int dialogType, boolean isCustomDialog) {
        ShareAlertDialogHelper.showDialog(context, fragmentManager, dialogType, isCustomDialog);
    }

    @Override
    public boolean showZmNewSharePermissionAlertDialog(FragmentManager fragmentManager) {
        // No dialog is shown, and false is returned every time.
        return false;
    }

    @Override
    public void dismissZmNewSharePermissionAlertDialog(FragmentManager fragmentManager) {
        // The new and the old permission dialog are dismissed through the same helper.
        SharePermissionAlertDialog.dismissSharePermissionDialog(fragmentManager);
    }

    @Override
    public void dismissSharePermissionAlertDialog(FragmentManager fragmentManager) {
        SharePermissionAlertDialog.dismissSharePermissionDialog(fragmentManager);
    }

    @Override
    public void dismissTempTips(FragmentManager fragmentManager) {
    }

    @Override
    public void saveZmNewSaveAnnotationsDialog(Object rootView) {
    }

    @Override
    public void processAnnotationPermisionReuqest(Object innerObj, int requestCode, String permission, int result) {
        ShareConfPipModel share = share(innerObj);
        if (share != null) {
            // innerObj is resolved like a rootView; the request code, permission and result are
            // passed on unchanged.
            share.onAnnotationPermissionResult(requestCode, permission, result);
        }
    }
}
