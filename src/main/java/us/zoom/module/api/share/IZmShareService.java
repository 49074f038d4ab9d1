/*
 * Interface other modules use to drive the share module. They create and look up share views and
 * dynamic containers, forward lifecycle, configuration and input events, query and change share
 * state, update scenes and video, run camera share and remote control, and show or dismiss its
 * dialogs. Most members take the root view as Object, so the compiler does not check that a root
 * view is passed.
 */
package us.zoom.module.api.share;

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
import java.util.HashMap;
import java.util.HashSet;

/**
 * The share module: the share views, scenes, dialogs and remote control of the meeting. The
 * rootView arguments are the share content's root view as the module created it.
 */
public interface IZmShareService {
    // share views and their containers
    View addZmNewShareView(Context context);
    View getShareView(View rootView);
    Object addNewZmConfSharePipUIProxy();
    Object addNewZmPresentRoomStateContainer();
    /**
     * Dynamic containers are keyed by an int view id; canHandleDynamicId reports whether an id is
     * one this module handles.
     */
    Object createDynamicContainer(int dynamicViewId, Object argument);
    boolean canHandleDynamicId(int dynamicViewId);
    void initDynamicViews(SparseIntArray dynamicMap);
    Object getZmBaseDynamicContainerFactory();
    /**
     * The factory travels as Object; resetDynamicControlContainerFactory is the counterpart that
     * resets it.
     */
    void setDynamicControlContainerFactory(Object factory);
    void resetDynamicControlContainerFactory();
    Fragment getNewZmSharePresenterFragment();
    boolean isZmSharePresenterFragment(Fragment fragment);
    Object getUserShareUIProxy(Object rootView);
    /**
     * Takes both the activity and a LifecycleOwner, plus whether the navigation bar is visible.
     */
    void startListener(View rootView, boolean isNavigationBarVisible, FragmentActivity activity, LifecycleOwner lifecycleOwner);
    void loadShareModule(Object rootView, HashMap moduleMap);
    void initUserStatusChangedModel(Object rootView, HashSet userStatusChangedModelSet);
    void initConfUICmdToModel(Object rootView);
    /**
     * resume, pause and stop take the root view as View, not Object.
     */
    void resume(View rootView);
    void pause(View rootView);
    void stop(View rootView);
    void cleanCachedData(Object rootView);
    void onPictureInPictureModeChanged(View rootView);
    void onConfigurationChanged(Configuration newConfig);
    void onOrientationChanged();
    /**
     * The only member here that takes a ViewModel instead of the root view.
     */
    void showWaiting(ViewModel viewModel, boolean show);

    // share state
    boolean isScreenSharing();
    int getShareContentViewType();
    /**
     * The share type is an int in both the getter and selectShareType.
     */
    int getShareType(Object rootView);
    void selectShareType(Object rootView, int shareType);
    boolean isShowThumnail(Object rootView);
    boolean isMbEditStatus(Object rootView);
    void returnToConfWhenScreenSharing();
    void onClickStopShare();
    void stopShare(Object rootView);
    void onMyShareStopped(Object rootView);
    void onShareActiveUser(Object rootView);
    void onPTAskShareFile(Object rootView);
    void setNeedEnableOriginalSoundAfterShare(boolean needEnable);

    // scenes, layout and video
    void checkResetBigShareView(Object view);
    void changeShareViewSize(Object rootView, boolean isFullScreen);
    void checkShowVideo(Object rootView);
    void updateScene(Object rootView);
    void updateVisibleScenes(Object rootView);
    void updateSharingTitle(Object rootView);
    void updateContentSubscription(Object rootView);
    void hideToolbarDefaultDelayed(Object rootView);
    void setAnnoToolbarVisible(boolean visible);
    void onConfViewModeChanged(Object rootView, int mode);
    void onGroupUserEventsReceive(Object rootView, int rosterEventType);
    void onConfVideoSendingStatusChanged(Object rootView);
    void onReceiveVideoPrivilegeChanged(Object rootView);
    void sinkReceiveVideoPrivilegeChanged(Object rootView);
    void onStartViewPureComputerAudio(Object rootView);

    // camera share
    void onClickShareCamera(Object rootView);
    void startShareCamera(Object rootView);
    void switchToShareCamera(Object rootView);
    /**
     * Receives the camera picture as a Bitmap along with an inner object typed Object.
     */
    void sinkSwitchToShareCameraPicture(Object innerObj, Bitmap bitmap);

    // input and remote control
    boolean onActivityResult(Object rootView, int requestCode, int resultCode, Intent data);
    boolean onKeyDown(Object rootView, int keyCode, KeyEvent event);
    boolean canScroll(Object rootView, float x, float y);
    /**
     * Takes the drag's start and stop points as x and y pairs.
     */
    boolean onDoubleDragging(Object rootView, float startX, float startY, float stopX, float stopY);
    boolean remoteControlSingleTap(Object rootView, float x, float y);
    boolean remoteControlDoubleTap(Object rootView, float x, float y);
    boolean remoteControlLongPress(Object rootView, float x, float y);
    /**
     * The only input call without a root view: it takes just the pointer position.
     */
    void moveMouse(float x, float y);

    // dialogs
    void showShareAlertDialog(Context context, FragmentManager fragmentManager, int dialogType, boolean isCustomDialog);
    boolean showZmNewSharePermissionAlertDialog(FragmentManager fragmentManager);
    void dismissZmNewSharePermissionAlertDialog(FragmentManager fragmentManager);
    void dismissSharePermissionAlertDialog(FragmentManager fragmentManager);
    void dismissTempTips(FragmentManager fragmentManager);
    void saveZmNewSaveAnnotationsDialog(Object rootView);
    /**
     * userId is an int here, while the breakout room services take long user ids.
     */
    void processAnnotationPermisionReuqest(Object innerObj, int userId, String userName, int confStatus);
}
