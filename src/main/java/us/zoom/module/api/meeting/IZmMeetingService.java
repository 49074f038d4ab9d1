/*
 * Interface other modules use to reach the meeting activity: its classes and view models,
 * connection and UI state, navigation back to the meeting, meeting properties, toolbar sizes and
 * visibility, gallery and immersive layout, share scenes and flags, present-to-room listeners and
 * breakout room notices. Most toolbar, view-mode and share methods take the main view model rather
 * than the activity, so callers first get it through getMainConfViewModel.
 */
package us.zoom.module.api.meeting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import com.belrozo.videobox.ptapp.IPresentToRoomStatusListener;
import java.util.HashMap;

/**
 * The meeting service: the meeting activity's state, toolbar and scenes as other modules reach
 * them. The view-model arguments are the meeting activity's main view model
 * ({@link #getMainConfViewModel}).
 */
public interface IZmMeetingService {
    // meeting activity and its view models
    void initConfActivityViewModel(HashMap<Class<? extends FragmentActivity>, Class<? extends ViewModel>> confActivityViewModels);
    /**
     * Given an activity, these return the activity class used for SDK view models and the main
     * view model that the view-model methods below take.
     */
    Class<? extends FragmentActivity> getViewModelConfActivityForSDK(FragmentActivity activity);
    ViewModel getMainConfViewModel(FragmentActivity activity);
    Class<?> getConfActivityImplClass();
    Class<?> getIntegrationActivityClass();
    void checkReleaseConfResource();
    void cleanConfUIStatusMgrEventTaskManager();
    void sendConfReadyToPt();
    boolean isMainBoardInitialize();
    boolean isConfConnected();
    boolean isInMainMeetingUI();
    void leaveMeeting(Activity activity);
    void returnToConf(Activity activity);
    void returnToConfByIntegrationActivity(Activity activity);
    /**
     * Overload for callers that have only a Context, adding an int action.
     */
    void returnToConfByIntegrationActivity(Context context, int action);
    void returnToConfShare(Activity activity, String shareData);
    /**
     * The last argument is a bare Object, so its type is not checked at compile time.
     */
    void startActivityWithNotification(Context context, Intent intent, String title, Object object);
    void updateInMeetingSettingsActivity();
    void resetRequestPermissionTime(Activity activity);
    int getContainerHeight(Activity activity);
    Rect getPaddingInfo(Activity activity);
    boolean isPip(Activity activity);
    String getCurrentScreenOrientation();
    String getRecordPath();
    /**
     * Keyed by a node id rather than by an activity.
     */
    int getWritingDirection(long nodeId);

    // meeting properties
    boolean isDisableDeviceAudio();
    boolean isEnterWebinarByDebrief();
    boolean isViewOnlyMeeting();
    boolean isPairedZR();
    boolean canControlZRMeeting();
    boolean canUseSignInterpretation();
    boolean shouldShowDriverMode();
    boolean isSDKCustomizeUIMode();
    boolean isSDKEnableJavaScript();
    boolean showBookMark();

    // toolbar
    void showToolbar(ViewModel viewModel, boolean show);
    void switchToolbar(ViewModel viewModel);
    boolean isToolbarShowing(ViewModel viewModel);
    /**
     * Unlike the view-model toolbar methods around it, this one takes a Context and an int delay.
     */
    void hideToolbarDelayed(Context context, int delay);
    int getToolbarHeight(ViewModel viewModel);
    int getToolbarVisibleHeight(ViewModel viewModel);
    int getConfToolbarHeight(ViewModel viewModel);
    int getTopBarHeight(ViewModel viewModel);
    void setNotifySpaceVisible(Context context, int visibility);

    // gallery and immersive view
    boolean canSwitchToGalleryView(int layout);
    /**
     * Both gallery queries take the layout as an int.
     */
    int getPageCountInGalleryView(int layout);
    int getUserCountInOnePage();
    boolean useScrollableGallery();
    boolean immersiveLayoutReady();
    boolean isImmersiveViewApplied();
    boolean isInImmersiveShareFragment();
    void switchConfViewMode(ViewModel viewModel, int mode);

    // sharing
    long getShareActiveUserId();
    /**
     * Takes the conference instance type as an int, while getShareActiveUserId takes no argument.
     */
    long getActiveUserIdInDefaultConf(int confInstType);
    void beforeNotifyScenesShareActiveUser(ViewModel viewModel, long userId);
    boolean isViewShareUI(ViewModel viewModel);
    boolean isPresenterShareUI(ViewModel viewModel);
    boolean isInSharePresenterView(ViewModel viewModel);
    boolean isInShareVideoScene(ViewModel viewModel);
    boolean switchToPresenterShareUI(ViewModel viewModel);
    void switchToDefaultMainSceneAndBigShareView(ViewModel viewModel);
    void switchToDefaultSceneAndTryRestoreLastShow(ViewModel viewModel, boolean restore);
    void switchToCloudDocumentScene(ViewModel viewModel);
    void onPresenterCloudDocUIShowed(ViewModel viewModel);
    void onCloseShareView(ViewModel viewModel);
    void sinkInMuteVideo(ViewModel viewModel, boolean mute);
    void setSharePauseStateChange(ViewModel viewModel, boolean paused);
    /**
     * isInEdit/setInEdit and ismInRemoteControlMode/setmInRemoteControlMode are getter and setter
     * pairs on the view model passed in.
     */
    boolean isInEdit(ViewModel viewModel);
    void setInEdit(ViewModel viewModel, boolean inEdit);
    boolean ismInRemoteControlMode(ViewModel viewModel);
    void setmInRemoteControlMode(ViewModel viewModel, boolean inRemoteControlMode);
    boolean isPSProducerPublishing();
    void setShowShareTip(boolean hasShowShareTip);
    /**
     * The shared file comes as a Uri.
     */
    void setShareFleFromPT(Uri data);
    void showNewShareSheet(Activity activity);
    void dismissZmNewShareActionSheet(FragmentActivity activity);
    void checkShowSelfShareMsgUnderShareFocusMode(FragmentManager fragmentManager);
    void checkShowOtherShareMsgUnderShareFocusMode(FragmentManager fragmentManager);

    // present to room
    void addPresentToRoomStatusListener(IPresentToRoomStatusListener listener);
    /**
     * Pass the same listener instance that was added.
     */
    void removePresentToRoomStatusListener(IPresentToRoomStatusListener listener);
    void stopPresentToRoom(boolean stopShare);

    // breakout rooms
    void showBOActDisclaimerDialog(FragmentManager fragmentManager);
    /**
     * Takes the sender name, the message and its id as strings, then the activity that shows it.
     */
    void showNewBOBroadMessage(String name, String message, String messageId, Activity activity);
    void showWaitingNewBOAssignTip(Activity activity);
}
