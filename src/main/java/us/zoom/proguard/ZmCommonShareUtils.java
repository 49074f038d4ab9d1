/*
 * Static helpers that the meeting UI calls for screen and content sharing. Most methods fetch
 * IZmShareService from MainThreadFacade on every call and forward to it when
 * MeetingCommonUtils.checkServiceAvailable passes; otherwise they return false, null or
 * ShareContentViewType.UnKnown, so callers must accept those defaults. The remaining methods read
 * share state from ZmShareMultiInstHelper's default, current and by-instance-type settings, from
 * ZmNativeUIMgr's ordered share source lists, and from the preferred share user held by
 * ZmContextManager. getActiveShareUserInfo decides which instance type and user count as the
 * active share. getActiveShareConfInstType is built on it and chooses the instance type that many
 * visibility and audio checks query, so those checks change as the preferred user and the source
 * lists change. updateShareSource and onShareSourceClosed write the ShareUiNotifier slots and the
 * preferred user that isSharerMatch and the active-share lookups read back.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.util.SparseIntArray;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.belrozo.nydus.VideoSize;
import com.belrozo.nydus.camera.ZMCameraMgr;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.ZmNativeUIMgr;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.conference.viewmodel.ZmBaseConfViewModel;
import com.belrozo.videobox.confapp.meeting.share.ZmShareMultiInstHelper;
import com.belrozo.videobox.confapp.meeting.share.ZmShareSettingsByCurrentInst;
import com.belrozo.videobox.confapp.meeting.share.ZmShareSettingsByDefaultInst;
import com.belrozo.videobox.confapp.meeting.userhelper.ZmCmmUserMultiHelper;
import com.belrozo.annotate.ZmAnnotationMgr;
import com.belrozo.videobox.conference.jni.annotation.AnnotationSession;
import com.belrozo.videobox.conference.jni.confinst.IConfContext;
import com.belrozo.videobox.conference.jni.confinst.IConfStatus;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfStatus;
import com.belrozo.videobox.conference.model.data.ShareOptionType;
import com.belrozo.videobox.conference.model.message.ZmConfNativeMsgType;
import com.belrozo.videobox.conference.model.message.ZmConfUICmdType;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;
import com.belrozo.videobox.share.model.ShareContentViewType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.ZmBaseApplication;
import us.zoom.libtools.utils.ZmOsUtils;
import us.zoom.module.api.share.IZmShareService;

/**
 * Stateless holder of static helpers; TAG is the only field and serves only as the log tag.
 */
public class ZmCommonShareUtils {
    private static final String TAG = "ZmCommonShareUtils";

    /**
     * Resolves the share service on each call rather than caching it, so a service registered
     * later is still found; when the availability check fails the call is dropped silently.
     */
    public static void returnToConfWhenScreenSharing() {
        IZmShareService shareService = MainThreadFacade.getInstance().getService(IZmShareService.class);

        if (MeetingCommonUtils.checkServiceAvailable(shareService, "returnToConfWhenScreenSharing")) {
            shareService.returnToConfWhenScreenSharing();
        }
    }


    /**
     * Reports whether userId is among the ordered share sources of one list, with the list chosen
     * by meeting state. A new BO meeting checks list 5 alone. Otherwise, when meeting focus is
     * suppressed, list 2 is tried first. Presenting in the green room then checks list 4, and
     * every remaining case checks list 1. Each comparison passes confInstType as both instance
     * types to ConfHelper.isSameUser, so the check is made within that single instance. An empty
     * list simply yields false.
     */
    public static boolean isShareSourceInList(int confInstType, long userId) {
        if (BoServiceHelper.isInNewBoMeeting()) {
            // The new BO meeting branch takes priority: a miss returns false here and never
            // reaches the focus-suppressed or green-room checks.
            Iterator<CmmUser> iterator = ZmNativeUIMgr.getInstance().getOrderedShareSourceList(5, false).iterator();
            while (iterator.hasNext()) {
                if (ConfHelper.isSameUser(confInstType, iterator.next().getNodeId(), confInstType, userId)) {
                    return true;
                }
            }
            return false;
        }
        // A miss in list 2 does not return. The user is then looked up again in list 4 when
        // presenting in the green room, or in list 1, so a source can be found in either of two
        // lists.
        if (ConfHelper.isMeetingFocusSuppressed()) {
            Iterator<CmmUser> iterator =
                    ZmNativeUIMgr.getInstance().getOrderedShareSourceList(2, false)
                            .iterator();
            while (iterator.hasNext()) {
                if (ConfHelper.isSameUser(confInstType, iterator.next().getNodeId(), confInstType, userId)) {
                    return true;
                }
            }
        }
        // A miss here returns false at once, so list 1 is never consulted while presenting in the
        // green room.
        if (ZmCommonShareUtils.isInGRPresenting()) {
            Iterator<CmmUser> iterator = ZmNativeUIMgr.getInstance().getOrderedShareSourceList(
                    4, false)
                    .iterator();
            while (iterator.hasNext()) {
                if (ConfHelper.isSameUser(confInstType, iterator.next().getNodeId(), confInstType, userId)) {
                    return true;
                }
            }
            return false;
        }
        // Fallback for every other state, including a focus-suppressed meeting that missed list 2
        // and is not presenting in the green room.
        Iterator<CmmUser> iterator = ZmNativeUIMgr.getInstance().getOrderedShareSourceList(
                1, false)
                .iterator();
        while (iterator.hasNext()) {
            if (ConfHelper.isSameUser(confInstType, iterator.next().getNodeId(), confInstType, userId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when the non-audio ShareUiNotifier slot holds a positive user id and the current
     * instance's visible share status is not 2. For example, a slot with user 42 and a current
     * status of 3 gives true, while the same slot with status 2 gives false.
     */
    public static boolean hasRemoteShareActive() {
        return ShareUiNotifier.getInstance().getState(false).getUserId() > 0 && !isCurrentShareVisible();
    }

    public static void onClickStopShare() {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "onClickStopShare")) {
            shareService.onClickStopShare();
        }
    }

    /**
     * Returns whatever the service answers; false means either that the service declined or that
     * it was unavailable, and callers cannot tell these apart.
     */
    public static boolean showZmNewSharePermissionAlertDialog(@Nullable FragmentManager fragmentManager) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "showZmNewSharePermissionAlertDialog")) {
            return shareService.showZmNewSharePermissionAlertDialog(fragmentManager);
        }
        return false;
    }

    /**
     * Reads the default-instance settings, not the current instance, so the answer does not depend
     * on which instance is in focus.
     */
    public static boolean needPromptStopShareOnRoomSwitch() {
        return ZmShareMultiInstHelper.getInstance().getDefaultSettings().needPromptStopShareWhenSwitchRoom();
    }

    public static void saveZmNewSaveAnnotationsDialog(@Nullable Object rootView) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "saveZmNewSaveAnnotationsDialog")) {
            shareService.saveZmNewSaveAnnotationsDialog(rootView);
        }
    }

    /**
     * Because getShareSettingType2 maps a missing type to 1, an unknown setting type always gives
     * false here.
     */
    public static boolean isShareSettingTypeZero() {
        int shareSettingType = getShareSettingType2();
        if(shareSettingType != 0){
            return false;
        }
        return true;
    }

    /**
     * All three conditions must hold: in the green room, UI control in presenter role, and visible
     * share status 3 for instance type 4. isInGRAsAttendee differs only by negating the presenter
     * check.
     */
    public static boolean isInGRPresenting() {
        return GRMgr.getInstance().isInGR() && ConfInstMgr.getInstance().getUiCtrl().isPresenterRole() && isVisibleShareStatusOf(4);
    }

    /**
     * Alias with the same result as isInGRPresenting.
     */
    public static boolean isPresentingInGR() {
        return isInGRPresenting();
    }

    /**
     * Dispatches a SHARE_SOURCE_CHANGE UI command through the ConfStateManager status holder. The
     * command header carries the current instance type, while the payload carries the source's own
     * type and user, so the two types can differ.
     */
    public static void notifyShareSourceChanged(int confInstType, long userId) {
        int currentConfinstType = ConfInstTypeKt.getConfInstType();
        ConfUICmd msg = new ConfUICmd(
                new ConfUICmdData(currentConfinstType, ZmConfUICmdType.SHARE_SOURCE_CHANGE),
                new ShareSourceInfo(confInstType, userId));
        ConfStateManager.getInstance().getStatusHolder().dispatch(msg);
    }

    /** The share focus mode of the instance changed: its share source is told again, so the share views follow the mode. */
    public static void updateShareFocusMode(int confInstType) {
        // A null lookup result is sent as user 0, so listeners still receive a change for the
        // instance even when no active share user is known.
        ConfAppProtos.ShareSourceInfo info = getActiveShareUserInfoByType2(confInstType);
        notifyShareSourceChanged(confInstType, info == null ? 0 : info.getActiveUserID());
    }

    /**
     * The share session is told about the pushed bookmark list before the UI command is
     * dispatched, so listeners that react to the command see the updated session.
     */
    public static void onBookmarkListPush() {
        ZMLog.d(TAG, "onBookmarkListPush");
        ZmContextManager.getInstance().getShareSession().onBookmarkListPush();
        // The command uses instance type 0 and carries no payload; it is only a signal.
        ConfStateManager.getInstance().getStatusHolder().dispatch(
                new ConfUICmd(new ConfUICmdData(0, ZmConfUICmdType.SHARE_BOOKMARK_PUSH), null));
    }

    /**
     * Counts pure computer-audio viewing as visible share, in addition to the visual share status
     * that isShareVisible checks.
     */
    public static boolean isAnyShareVisible() {
        return isShareVisible() || isViewingPureComputerAudio2();
    }

    public static boolean isViewingPureComputerAudio2() {
        return ZmShareMultiInstHelper.getInstance().getCurrentSettings().isViewingPureComputerAudio();
    }

    /**
     * True when the current instance's visible status is 2 and the share service reports no screen
     * sharing, which includes the case where the service is unavailable.
     */
    public static boolean isSharingNonScreenContent() {
        return isCurrentShareVisible() && !isScreenSharing();
    }

    /**
     * False when the service is unavailable, so callers treat a missing service as not sharing.
     */
    public static boolean isScreenSharing() {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "isScreenSharing")) {
            return shareService.isScreenSharing();
        }
        return false;
    }

    /**
     * Reads the current-instance settings; statuses 1 and 2 count, and null or any other value
     * gives false.
     */
    public static boolean isVisibleShareSender() {
        Integer visibleStatus = ZmShareMultiInstHelper.getInstance().getCurrentSettings().getVisibleShareStatus();
        if (visibleStatus == null) {
            return false;
        }
        int status = visibleStatus.intValue();
        return status == 2 || status == 1;
    }

    /**
     * Checks run in order on the current instance's context: a null context, annotation turned off
     * in that context, and finally the sender test. The first failure returns false.
     */
    public static boolean isShareContent() {
        ZMLog.d(TAG, "isShareContent");
        IConfContext confContext = ConfInstMgr.getInstance().getCurrentConfInst().getConfContext();
        if (confContext == null) {
            return false;
        }
        if (confContext.isAnnoationOff()) {
            ZMLog.d(TAG, "isShareContent, isAnnoationOff");
            return false;
        }
        if (!isVisibleShareSender()) {
            ZMLog.d(TAG, "isShareContent, not sender");
            return false;
        }
        return true;
    }

    /**
     * Queries the status for whatever getActiveShareConfInstType picks at the moment, so the same
     * call can consult different instances as the active share moves. Statuses 2 and 3 count here,
     * whereas isShareVisibleByInstType accepts only 3.
     */
    public static boolean isShareVisible() {
        int status;
        Integer visibleStatus = ZmShareMultiInstHelper.getInstance().getSettingsByInstType().getVisibleShareStatus(getActiveShareConfInstType());
        if (visibleStatus == null || ((status = visibleStatus.intValue()) != 3 && status != 2)) {
            return false;
        }
        return true;
    }

    /**
     * A missing default conference context is treated as multi-share disabled, which makes
     * isWebinarShareLimitReached and canShowAnnotation return false early.
     */
    public static boolean isMultiShareDisabled() {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return true;
        }
        if (confContext.isMultiShareDisabled()) {
            ZMLog.d(TAG, "isMultiShareDisabled true");
            return true;
        }
        ZMLog.d(TAG, "isMultiShareDisabled false");
        return false;
    }

    /**
     * Accepts only status 3 for the active share's instance type; isShareVisibleInCurrentSession
     * and isVisibleShareStatusOf(getActiveShareConfInstType()) compute the same result.
     */
    public static boolean isShareVisibleByInstType() {
        Integer visibleStatus =
                ZmShareMultiInstHelper.getInstance().getSettingsByInstType()
                        .getVisibleShareStatus(getActiveShareConfInstType());
        if (visibleStatus == null
                || 3 != visibleStatus.intValue()) {
            return false;
        }
        return true;
    }

    /**
     * Delegates entirely to MeetingCommonUtils.isSharingCamera2 and adds no share-setting checks.
     */
    public static boolean isShareFeatureEnabled() {
        return MeetingCommonUtils.isSharingCamera2();
    }

    /**
     * Only status 2 counts for the current instance. Several other methods treat this state as
     * "this client's own share is shown", for example when building a ShareSourceInfo with user 0.
     */
    public static boolean isCurrentShareVisible() {
        Integer visibleStatus = ZmShareMultiInstHelper.getInstance().getCurrentSettings().getVisibleShareStatus();
        if (visibleStatus == null) {
            return false;
        }
        if (visibleStatus.intValue() != 2) {
            return false;
        }
        return true;
    }

    /**
     * Asks about the instance type chosen by getActiveShareConfInstType at call time.
     */
    public static boolean isVideoMergedOnShare() {
        return ZmShareMultiInstHelper.getInstance().getSettingsByInstType().isVideoMergedOnShare(getActiveShareConfInstType());
    }

    /**
     * Uses a plain null check instead of checkServiceAvailable, so a missing service is skipped
     * without going through that gate.
     */
    public static void onOrientationChangedForShare() {
        IZmShareService shareService = MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (shareService != null) {
            shareService.onOrientationChanged();
        }
    }

    /**
     * The result depends only on being in the green room and is logged on every call.
     */
    public static boolean needTempDisablePip() {
        boolean temp = GRMgr.getInstance().isInGR();
        ZMLog.d(TAG, "needTempDisablePip, result=" + temp);
        return temp;
    }

    /**
     * Runs only when an application context exists; without one, neither the audio change nor the
     * dispatch happens. Audio share is switched off when it is enabled and sharing is not blocked
     * under the Android Q rules, and then ON_SHARE_SETTING_TYPE_CHANGED is dispatched for the
     * active share's instance type.
     */
    public static void onShareSettingTypeChanged() {
        ZMLog.i(TAG, "onShareSettingTypeChanged");
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return;
        }
        // isShareBlockedOnAndroidQ is evaluated first, so isAudioShareEnabled2 and
        // disableAudioShare only run when that check is false.
        if (!isShareBlockedOnAndroidQ(context) && isAudioShareEnabled2()) {
            disableAudioShare();
        }
        ConfNativeMsgDispatcher.getInstance().dispatch(new ZmConfNativeMsg(
                new ZmConfNativeMsgTypeInfo(getActiveShareConfInstType(), ZmConfNativeMsgType.ON_SHARE_SETTING_TYPE_CHANGED), null));
    }

    /**
     * Forwards to the current instance's settings and returns their answer.
     */
    public static boolean pauseShare() {
        return ZmShareMultiInstHelper.getInstance().getCurrentSettings().pauseShare();
    }

    /**
     * Rotates by rotationDegree and scales by 1/scale in a single createBitmap call. When there is
     * no rotation and scale is at most 1.3, the same bitmap object is returned untouched. On
     * success the source is recycled, so callers must switch to the returned bitmap. On
     * OutOfMemoryError the method returns null and the source is neither recycled nor replaced.
     */
    private static Bitmap scaleAndRotateBitmap(Bitmap sourceBitmap, int rotationDegree, float scale) {
        // The 0.3 margin skips small reductions. With rotation 0, a scale of 1.25 returns the
        // original bitmap, while 1.31 produces a copy at about 76 percent of each side.
        if (rotationDegree == 0 && scale - 1 <= 0.3f) {
            return sourceBitmap;
        }
        // Passed as the filter flag of createBitmap, which applies bilinear filtering while the
        // matrix is applied.
        boolean rotationAndScale = true;
        Matrix matrix = new Matrix();
        if (rotationDegree != 0) {
            matrix.postRotate(rotationDegree);
        }
        if (scale - 1 > 0.3f) {
            // scale is a side-length ratio, so 1/scale shrinks both width and height by the same
            // factor.
            float downScale = 1.f / scale;
            matrix.postScale(downScale, downScale);
        }
        Bitmap dest;
        try {
            // Rotation and scaling happen in one pass over the full source rectangle, so there is
            // no intermediate bitmap.
            dest = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight(), matrix, rotationAndScale);
            // After this point the caller's original Bitmap reference is recycled and must not be
            // drawn or read.
            sourceBitmap.recycle();
            sourceBitmap = dest;
        } catch (OutOfMemoryError error) {
            return null;
        }
        if (sourceBitmap == null) {
            return null;
        }
        return sourceBitmap;
    }

    /**
     * Downscales and rotates a captured share bitmap so that its area fits the capture size, then
     * saves a JPEG copy and returns the result. It returns null without touching the bitmap when
     * no video session manager exists, and it returns null when scaling runs out of memory. The
     * returned object may be the same as sourceBitmap or a new one; in the second case
     * sourceBitmap has already been recycled.
     */
    public static Bitmap processShareBitmap(final Bitmap sourceBitmap, final int width, final int height) {
        ZMLog.d(TAG, "onShareBitmap start");
        if (ZmVideoMultiInstHelper.getVideoSessionMgr() == null) {
            return null;
        }
        // The rotation comes from the video session's rotation index, so the image follows the
        // device orientation used for video capture.
        int rotationIndex = ZmVideoMultiInstHelper.getRotationIndex();
        int rotationDegree = MeetingCommonUtils.getDegreesFromRotationIndex(rotationIndex);
        Point clippedCaptureSize = ZMCameraMgr.getBasePoint(width, height);
        int baseArea = clippedCaptureSize.x * clippedCaptureSize.y;
        // area is capped at (4096 / 1.3)^2
        int max = (int) Math.min(baseArea, Math.pow(4096.0, 2) / Math.pow(1.3f, 2));
        // Example: a 4000 by 3000 source has 12000000 pixels; against a max of 2073600 the ratio
        // is about 5.79.
        float ratio = sourceBitmap.getWidth() * sourceBitmap.getHeight() * 1.f / max;
        ZMLog.d(TAG, "onShareBitmap ratio=%f ratio sqrt=%f rotation =%d baseArea = %d, bitmap width=%d, height=%d", ratio, Math.sqrt(ratio), rotationDegree, max, sourceBitmap.getWidth(), sourceBitmap.getHeight());
        // The square root turns the area ratio into a side ratio. In the example, sqrt(5.79) is
        // about 2.41, which is above 1.3, so each side is multiplied by about 0.416, giving
        // roughly 1663 by 1247.
        Bitmap destBitmap = scaleAndRotateBitmap(sourceBitmap, rotationDegree, (float) Math.sqrt(ratio));
        if (destBitmap == null) {
            return null;
        }
        ZMLog.d(TAG, "onShareBitmap destBitmap width=%d, height=%d", destBitmap.getWidth(), destBitmap.getHeight());
        // A JPEG copy is written on every successful call, before the bitmap is returned.
        saveShareBitmap(destBitmap);
        return destBitmap;
    }

    /**
     * Returns null when the service is unavailable; callers must handle that before adding the
     * view to a layout.
     */
    public static View addNewShareView(Context context) {
        IZmShareService shareService = MainThreadFacade.getInstance().getService(IZmShareService.class);

        if (MeetingCommonUtils.checkServiceAvailable(shareService, "addNewShareView")) {
            return shareService.addZmNewShareView(context);
        }
        return null;
    }


    public static View getShareView(@Nullable View rootView) {
        IZmShareService shareService = MainThreadFacade.getInstance().getService(IZmShareService.class);

        if (MeetingCommonUtils.checkServiceAvailable(shareService, "getShareView")) {
            return shareService.getShareView(rootView);
        }
        return null;
    }


    public static Object addPresentRoomStateContainer() {
        IZmShareService shareService = MainThreadFacade.getInstance().getService(IZmShareService.class);

        if (MeetingCommonUtils.checkServiceAvailable(shareService, "addNewZmPresentRoomStateContainer")) {
            return shareService.addNewZmPresentRoomStateContainer();
        }
        return null;
    }

    /**
     * Returns null when the service is unavailable, just as addPresentRoomStateContainer does.
     */
    public static Object createDynamicContainer(int dynamicViewId, Object argument) {
        IZmShareService shareService = MainThreadFacade.getInstance().getService(IZmShareService.class);

        if (MeetingCommonUtils.checkServiceAvailable(shareService, "createDynamicContainer")) {
            return shareService.createDynamicContainer(dynamicViewId, argument);
        }
        return null;
    }

    /**
     * The coordinates are passed through unchanged; no conversion happens here.
     */
    public static void moveMouse(float x, float y) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);

        if (MeetingCommonUtils.checkServiceAvailable(shareService, "moveMouse")) {
            shareService.moveMouse(x, y);
        }
    }

    public static void showShareAlertDialog(Context context, @Nullable FragmentManager fragmentManager, int dialogType, boolean isCustomDialog) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);

        if (MeetingCommonUtils.checkServiceAvailable(shareService, "showShareAlertDialog")) {
            shareService.showShareAlertDialog(context, fragmentManager, dialogType, isCustomDialog);
        }
    }

    /**
     * Uses a plain null check, as onOrientationChangedForShare does, so configuration changes
     * reach the service without the availability gate.
     */
    public static void onShareConfigurationChanged(Configuration newConfig) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (shareService != null) {
            shareService.onConfigurationChanged(newConfig);
        }
    }

    /**
     * Writes the bitmap at JPEG quality 60 to a fixed file name in the app data path, so each call
     * overwrites the previous image. Nothing is written when the application context fails the
     * availability check.
     */
    private static void saveShareBitmap(Bitmap bitmap) {
        String fileName = "123.jpeg";

        Context context = ZmBaseApplication.getAppContext();
        if (MeetingCommonUtils.checkServiceAvailable(context, "saveBitmap")) {
            String path = FileUtils2.getDataPath(context);
            File destFile = new File(path, fileName);
            ZMLog.d(TAG, "processImage destFile=%s ", destFile.getAbsolutePath());
            ImageCompressUtils.saveBitmapAsJpeg(bitmap, destFile.getAbsolutePath(), 60);
        }
    }

    /**
     * The map is handed to the service as is; this method reads no entries.
     */
    public static void initDynamicViews(SparseIntArray dynamicMap) {
        IZmShareService shareService = MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "initDynamicViews")) {
            shareService.initDynamicViews(dynamicMap);
        }
    }

    /**
     * Forwards the root view, navigation-bar flag, activity and lifecycle owner so the service can
     * attach its listeners.
     */
    public static void startListener(@Nullable View rootView, boolean isNavigationBarVisible,
                                     @NonNull final FragmentActivity activity, @NonNull final androidx.lifecycle.LifecycleOwner lifeCycleOwner) {
        IZmShareService shareService = MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "startListener")) {
            shareService.startListener(rootView, isNavigationBarVisible, activity, lifeCycleOwner);
        }
    }

    public static void dismissSharePermissionAlertDialog(@Nullable final FragmentManager fragmentManager) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "dismissSharePermissionAlertDialog")) {
            shareService.dismissSharePermissionAlertDialog(fragmentManager);
        }
    }


    /**
     * A missing share setting type is reported as 1, so isShareSettingTypeOne returns true and the
     * checks for types 0, 2 and 3 return false in that case.
     */
    public static int getShareSettingType2() {
        Integer type = ZmShareMultiInstHelper.getInstance().getDefaultSettings().getShareSettingType();
        if (type == null) {
            return 1;
        }
        return type.intValue();
    }

    /**
     * Logs the activity and flag, then passes both unchanged to CloudDocUtil.
     */
    public static void onShareStatusChangedUi(final FragmentActivity act, final boolean isShareActive) {
        ZMLog.i(TAG, "onShareStatusStatusChanged, act:" + act + ", isUseNewUI:" + isShareActive);
        CloudDocUtil.notifyShareStatusChanged(act, isShareActive);
    }

    public static void checkResetBigShareView(Object view) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "checkResetBigShareView")) {
            shareService.checkResetBigShareView(view);
        }
    }

    public static void onConfViewModeChanged(@Nullable Object rootView, int mode) {
        IZmShareService shareService = MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "onConfViewModeChanged")) {
            shareService.onConfViewModeChanged(rootView, mode);
        }
    }

    /**
     * The user name may be null and is passed through; the service receives the integer user id as
     * given.
     */
    public static void processAnnotationPermissionRequest(@Nullable Object innerObj, int userId, @Nullable String userName, int confStatus) {
        IZmShareService shareService = MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "processAnnotationPermisionReuqest")) {
            shareService.processAnnotationPermisionReuqest(innerObj, userId, userName, confStatus);
        }
    }

    /**
     * Delegates to CloudDocUtil without any arguments; the activity-aware variant is
     * onShareStatusChangedUi.
     */
    public static void onShareStatusChanged() {
        ZMLog.i(TAG, "onShareStatusStatusChanged");

        CloudDocUtil.onShareStatusChanged();
    }

    public static void sinkSwitchToShareCameraPicture(@Nullable Object innerObj, final Bitmap bitmap) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "sinkSwitchToShareCameraPicture")) {
            shareService.sinkSwitchToShareCameraPicture(innerObj, bitmap);
        }
    }

    /**
     * False both when the service cannot handle the id and when the service is unavailable.
     */
    public static boolean canHandleDynamicId(int dynamicViewId) {
        IZmShareService shareService = MainThreadFacade.getInstance().getService(IZmShareService.class);

        if (MeetingCommonUtils.checkServiceAvailable(shareService, "canHandleDynamicId")) {
            return shareService.canHandleDynamicId(dynamicViewId);
        }
        return false;
    }

    /**
     * In the green room, checked through isInGR2, remote control is refused before the per-user
     * privilege is even looked up.
     */
    public static boolean canRemoteControlUser(int confInstType, long userId) {
        if (ConfInstMgr.getInstance().isInGR2()) {
            return false;
        }

        return ZmShareMultiInstHelper.getInstance().getSettingsByInstType().checkRemoteControlPrivilege(confInstType, userId);
    }

    /**
     * Compares a user against the ShareUiNotifier slot chosen by isPureComputeAudioShare, and the
     * instance types must be equal first. User id 0 stands for this client here. Both ids 0 gives
     * true; both nonzero compares the users. If exactly one is 0, the nonzero id must be this
     * client's own. For example, userId 0 against a slot holding 42 is true only when
     * status.isMyself(42) holds.
     */
    public static boolean isSharerMatch(int confInstType, long userId, boolean isPureComputeAudioShare) {
        ShareSourceInfo shareState = ShareUiNotifier.getInstance().getState(isPureComputeAudioShare);
        if (confInstType != shareState.getConfInstType()) {
            return false;
        }
        if (userId == 0 && shareState.getUserId() == 0) {
            return true;
        }
        if (userId != 0 && shareState.getUserId() != 0) {
            return ConfHelper.isSameUser(confInstType, shareState.getUserId(), confInstType, userId);
        }

        // Reached only when exactly one of the two ids is 0; without a conference status for that
        // instance type, the match fails.
        IConfStatus status = ConfInstMgr.getInstance().getConfStatus(confInstType);
        if (status == null) {
            return false;
        }
        if (userId != 0) {
            return status.isMyself(userId);
        }
        return status.isMyself(shareState.getUserId());
    }

    /**
     * Only odd session ids are checked; an even id always gives false. The current share must also
     * be visible and the current conference status must report sharing disabled by an information
     * barrier.
     */
    public static boolean isShareBlockedByInfoBarrier(long sessionId) {
        if ((sessionId & 1) ==  1) {
            if (isCurrentShareVisible()) {
                IConfStatus status = ConfInstMgr.getInstance().getCurrentConfStatus();
                if(status != null && status.isShareDisabledByInfoBarrier()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * False when the service is unavailable, so an unknown fragment is treated as not being the
     * presenter fragment.
     */
    public static boolean isZmSharePresenterFragment(Fragment fragment) {
        IZmShareService shareService = MainThreadFacade.getInstance().getService(IZmShareService.class);

        if (MeetingCommonUtils.checkServiceAvailable(shareService, "isZmSharePresenterFragment")) {
            return shareService.isZmSharePresenterFragment(fragment);
        }
        return false;
    }

    /**
     * Two steps decide availability. First, the chosen cloud type must be switched on for the
     * meeting in the default conference context: for four types this means not turned off and
     * enabled in meeting, while the last type needs only the in-meeting flag. Second, that type's
     * file URL must be non-empty. A null context, or an enum value not listed in the switch, gives
     * false; a null type makes the switch throw NullPointerException.
     */
    public static boolean isCloudShareAvailable(ShareOptionType type) {
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return false;
        }
        boolean serviceOn = false;
        switch (type) {
            case SHARE_DROPBOX:
                // Each in-meeting check is made with argument 0, independent of the current
                // instance type.
                if (!confContext.isShareDropBoxOFF() && confContext.isDropBoxInMeetingOn(0)) {
                    serviceOn = true;
                }
                break;
            case SHARE_ONE_DRIVE:
                if (!confContext.isShareOneDriveOFF() && confContext.isOneDriveInMeetingOn(0)) {
                    serviceOn = true;
                }
                break;
            case SHARE_BOX:
                if (!confContext.isShareBoxComOFF() && confContext.isBoxInMeetingOn(0)) {
                    serviceOn = true;
                }
                break;
            case SHARE_GOOGLE_DRIVE:
                if (!confContext.isShareGoogleDriveOFF() && confContext.isGoogleDriveInMeeting(0)) {
                    serviceOn = true;
                }
                break;
            case SHARE_MS_SHAREPOINT:
                // This case has no separate off-switch check; the in-meeting flag alone decides.
                serviceOn = confContext.isSharePointInMeetingOn(0);
                break;
        }

        if (!serviceOn) {
            return false;
        }

        // The URL lookups are reached only for types that passed the first switch, so an
        // unsupported type never queries a URL.
        String shareFileUrl = null;
        switch (type) {
            case SHARE_DROPBOX:
                shareFileUrl = confContext.getShareDropboxFileInASUrl();
                break;
            case SHARE_ONE_DRIVE:
                shareFileUrl = confContext.getShareOneDriveFileInASUrl();
                break;
            case SHARE_BOX:
                shareFileUrl = confContext.getShareBoxFileInASUrl();
                break;
            case SHARE_GOOGLE_DRIVE:
                shareFileUrl = confContext.getShareGoogleDriveFileInASUrl();
                break;
            case SHARE_MS_SHAREPOINT:
                shareFileUrl = confContext.getSharePointFileInASUrl();
                break;
        }

        // Both a null URL and an empty string give false.
        return !StringUtils.isEmptyOrNull(shareFileUrl);
    }

    /**
     * The service's answer is not read; true only means that the call reached the service.
     */
    public static boolean canScroll(@Nullable Object rootView, float x, float y) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "canScroll")) {
            shareService.canScroll(rootView, x, y);
            return true;
        }
        return false;
    }

    /**
     * Returns the service's answer; false also covers an unavailable service.
     */
    public static boolean onDoubleDragging(@Nullable Object rootView, float startX, float startY, float stopX, float stopY) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "onDoubleDragging")) {
            return shareService.onDoubleDragging(rootView, startX, startY, stopX, stopY);
        }
        return false;
    }

    /**
     * True only when the service is available and reports that it handled the result, so callers
     * can fall back to their own handling otherwise.
     */
    public static boolean onShareActivityResult(@Nullable Object rootView, int requestCode, int resultCode, Intent data) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "onActivityResult")) {
            return shareService.onActivityResult(rootView, requestCode, resultCode, data);
        }
        return false;
    }

    /**
     * True only when the service consumed the key; false also covers an unavailable service, which
     * lets the caller continue with default key handling.
     */
    public static boolean onShareKeyDown(@Nullable Object rootView, int keyCode, @Nullable KeyEvent event) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "onKeyDown")) {
            return shareService.onKeyDown(rootView,keyCode, event);
        }
        return false;
    }

    /**
     * As in canScroll, true means the call was forwarded, not that any module was loaded.
     */
    public static boolean loadShareModule(@Nullable Object rootView, @Nullable HashMap moduleMap) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "loadShareModuel")) {
            shareService.loadShareModule(rootView, moduleMap);
            return true;
        }
        return false;
    }

    /**
     * True means the set was forwarded to the service; nothing is checked about its contents.
     */
    public static boolean initUserStatusChangedModel(@Nullable Object rootView, @Nullable HashSet userStatusChangedModelSet) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "initUserStatusChangedModel")) {
            shareService.initUserStatusChangedModel(rootView, userStatusChangedModelSet);
            return true;
        }
        return false;
    }

    /**
     * True only tells that the resize request was forwarded.
     */
    public static boolean changeShareViewSize(@Nullable Object rootView, final boolean isFullScreen) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "changeShareViewSize")) {
            shareService.changeShareViewSize(rootView, isFullScreen);
            return true;
        }
        return false;
    }

    /**
     * Lower-casing with Locale.US keeps the extension match independent of the device locale, so
     * "Report.PDF" matches ".pdf" on every device. Only the six listed suffixes count, and an
     * extension-less name gives false.
     */
    public static boolean isPreviewableFile(@NonNull String fileName) {
        String lowerFileName = fileName.toLowerCase(Locale.US);
        return lowerFileName.endsWith(".pdf")
                || lowerFileName.endsWith(".gif")
                || lowerFileName.endsWith(".bmp")
                || lowerFileName.endsWith(".jpg")
                || lowerFileName.endsWith(".png")
                || lowerFileName.endsWith(".jpeg");
    }

    /**
     * isAppShare picks which ShareUiNotifier slot is read, and the answer is the remote-control
     * privilege for that slot's instance and user, which is always false in the green room.
     */
    public static boolean isShareSourceValid(boolean isAppShare) {
        ShareSourceInfo shareUserInfo = ShareUiNotifier.getInstance().getState(isAppShare);
        return canRemoteControlUser(shareUserInfo.getConfInstType(), shareUserInfo.getUserId());
    }


    /**
     * Checks run in order: the meeting must be a webinar, not in the green room, with multi-share
     * allowed, a default conference status present, and share setting type 3. Only then are the
     * share sources counted. With a maximum of 3, three sources give true and two give false.
     */
    public static boolean isWebinarShareLimitReached() {
        if (!ConfHelper.isWebinar()) {
            return false;
        }
        if (GRMgr.getInstance().isInGR()) {
            return false;
        }
        if (isMultiShareDisabled()) {
            return false;
        }
        IDefaultConfStatus status = ConfInstMgr.getInstance().getDefaultConfStatus();
        if (status == null) {
            return false;
        }
        if (!isShareSettingTypeThree()) {
            return false;
        }
        return getShareSourceList().size() >= status.getWebinarMaxShareCount();
    }


    /**
     * A missing resolution is replaced by a freshly constructed VideoSize, so callers never
     * receive null.
     */
    public static VideoSize getShareDataResolution2(int confinstType, long userId) {
        VideoSize videoSize = ZmShareMultiInstHelper.getInstance().getSettingsByInstType().getShareDataResolution(confinstType, userId);

        if (videoSize == null) {
            videoSize = new VideoSize();
        }
        return videoSize;
    }

    /**
     * The share info comes from the requested instance type, but the user is looked up in the
     * current instance's user settings; when the id is absent there, the result is null.
     */
    @Nullable
    public static CmmUser getActiveShareUser(int showUserListInConfInstType) {
        ConfAppProtos.ShareSourceInfo userInfo = ZmShareMultiInstHelper.getInstance().getSettingsByInstType().getActiveShareUserInfoByType(showUserListInConfInstType);
        if (userInfo == null) {
            return null;
        }

        CmmUser user = ZmCmmUserMultiHelper.getInstance().getCurrentInstUserSetting().getUserById(userInfo.getActiveUserID());
        if (user == null) {
            return null;
        }
        return user;
    }

    /**
     * The ShareUiNotifier slot is updated on every call. The preferred share user is set only
     * while it is empty and only for a positive user id on a nonzero instance type, so a preferred
     * user already set is never replaced here.
     */
    public static void updateShareSource(int confInstType, long userId, boolean isPureComputeAudioShare) {
        ShareUiNotifier.getInstance().setSlotState(confInstType, userId, isPureComputeAudioShare);
        if (ZmContextManager.getInstance().getPreferredShareUser().isEmpty()) {
            if (userId <= 0 || confInstType == 0) {
                return;
            }
            ZmContextManager.getInstance().setPreferredShareUser(new ShareSourceInfo(confInstType, userId));
        }
    }

    public static void onPictureInPictureModeChanged(@Nullable View rootView) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "onPictureInPictureModeChanged")) {
            shareService.onPictureInPictureModeChanged(rootView);
        }
    }

    public static void dismissTempTips(@Nullable FragmentManager fragmentManager) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "dismissTempTips")) {
            shareService.dismissTempTips(fragmentManager);
        }
    }

    public static void checkShowVideo(@Nullable Object rootView) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "checkShowVideo")) {
            shareService.checkShowVideo(rootView);
        }
    }

    public static void onGroupUserEventsReceive(@Nullable Object rootView, int rosterEventType) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "onGroupUserEventsReceive")) {
            shareService.onGroupUserEventsReceive(rootView, rosterEventType);
        }
    }

    /**
     * A missing current conference status counts as not blocked, so a share is allowed when status
     * is unknown.
     */
    public static boolean isShareNotBlockedByInfoBarrier() {
        IConfStatus status = ConfInstMgr.getInstance().getCurrentConfStatus();
        if (status == null) {
            return true;
        }
        return !status.isShareDisabledByInfoBarrier();
    }

    /**
     * index is taken as an ordinal of ShareContentViewType.values(), and a range error is reported
     * through ErrorReporter before the array is read.
     */
    public static ShareContentViewType getShareContentViewType(int index) {
        ShareContentViewType[] shareContentViewTypes = ShareContentViewType.values();
        if (index < 0 || index > shareContentViewTypes.length - 1) {
            ErrorReporter.reportNullPointer("getShareContentViewType");
        }
        return shareContentViewTypes[index];
    }

    /**
     * The service's share type integer is mapped through getShareContentViewType; an unavailable
     * service gives UnKnown.
     */
    public static ShareContentViewType getShareContentViewTypeOf(@Nullable Object rootView) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "getShareType")) {
            return getShareContentViewType(shareService.getShareType(rootView));
        }
        return ShareContentViewType.UnKnown;
    }

    /**
     * Same ordinal mapping as getShareContentViewType, applied to ShareOptionType.
     */
    public static ShareOptionType getShareOptionType(int index) {
        ShareOptionType[] shareOptionTypes = ShareOptionType.values();
        if (index < 0 || index > shareOptionTypes.length - 1) {
            ErrorReporter.reportNullPointer("getShareType");
        }
        return shareOptionTypes[index];
    }

    /**
     * True only when desktop sharing is allowed, the OS is at least Android Q, and the meeting is
     * not a type-3 webinar. Any one failing condition gives false.
     */
    public static boolean isShareBlockedOnAndroidQ(Context context) {
        if(!isShareDesktopAllowed(context)){
            return false;
        }
        if(!ZmOsUtils.isAtLeastQ()){
            return false;
        }
        if(isShareSettingTypeThree() && ConfHelper.isWebinar()){
            return false;
        }
        return true;
    }

    public static boolean remoteControlDoubleTap(@Nullable Object rootView, float x, float y) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "remoteControlDoubleTap")) {
            return shareService.remoteControlDoubleTap(rootView, x, y);
        }
        return false;
    }

    public static boolean remoteControlSingleTap(@Nullable Object rootView, float x, float y) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "remoteControlSingleTap")) {
            return shareService.remoteControlSingleTap(rootView, x, y);
        }
        return false;
    }

    /**
     * Reads key 2 for pure computer audio and key 1 otherwise, and counts the share as active only
     * when the stored value equals 2.
     */
    public static boolean isShareTypeActive(boolean isPureComputerAudio) {
        return ZmContextManager.getInstance().getValueForKey(isPureComputerAudio ? 2 : 1) == 2;
    }

    /**
     * Acts on the current instance's settings, regardless of which instance holds the active
     * share.
     */
    public static void requestToStopAllShare2() {
        ZMLog.i(TAG, "requestToStopAllShare");
        ZmShareMultiInstHelper.getInstance().getCurrentSettings().requestToStopAllShare();
    }

    /**
     * Asks the by-instance-type settings for the given type; a null result means no active share
     * user for that type.
     */
    public static ConfAppProtos.ShareSourceInfo getActiveShareUserInfoByType2(int confInstType) {
        return ZmShareMultiInstHelper.getInstance().getSettingsByInstType().getActiveShareUserInfoByType(confInstType);
    }

    /**
     * View-only meetings always give false. In a new BO meeting, or when the green room is
     * enabled, the present-room UI must also be shown; after that both branches defer to the
     * default instance's conference context.
     */
    public static boolean isDirectShareClient() {
        if (ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
            return false;
        }
        if (BoServiceHelper.isNewBoActive() || GRMgr.getInstance().isGREnable()) {
            if(!ConfInstMgr.getInstance().getUiCtrl().isShowPresentRoomUI()){
                ZMLog.d(TAG, "isDirectShareClient, isShowPresentRoomUI false");
                return false;
            }
            return isDirectShareClientInConfContext();
        } else {
            ZMLog.d(TAG, "isDirectShareClient, normal webinar or normal meeting ");
            return isDirectShareClientInConfContext();
        }
    }

    /**
     * Reads the default instance rather than the current one, so the result stays the same while
     * the focused instance changes; a null context gives false.
     */
    public static boolean isDirectShareClientInConfContext() {
        IConfContext context = ConfInstMgr.getInstance().getDefaultConfInst().getConfContext();
        if (context == null) {
            return false;
        }

        boolean isDirectShareClient = context.isDirectShareClient();
        ZMLog.d(TAG, "isDirectShareClientInConfContext = " + isDirectShareClient);
        return isDirectShareClient;
    }

    /**
     * Forwards the pause to the service; resumeShareView and stopShareView follow the same
     * pattern.
     */
    public static void pauseShareView(@Nullable View rootView) {
        IZmShareService shareService = MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "pause")) {
            shareService.pause(rootView);
        }
    }

    public static void resumeShareView(@Nullable View rootView) {
        IZmShareService shareService = MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "resume")) {
            shareService.resume(rootView);
        }
    }

    // An annotation instance stands only while annotation runs.
    public static boolean isAnnotationStarted() {
        return ZmAnnotationMgr.getInstance() != null;
    }

    /**
     * The visibility flag is passed on unchanged; nothing happens when the service is unavailable.
     */
    public static void setAnnoToolbarVisible(boolean visible) {
        IZmShareService shareService = MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "setAnnoToolbarVisible")) {
            shareService.setAnnoToolbarVisible(visible);
        }
    }

    public static void dismissZmNewSharePermissionAlertDialog(@Nullable FragmentManager fragmentManager) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "onShareContentTypeChanged")) {
            shareService.dismissZmNewSharePermissionAlertDialog(fragmentManager);
        }
    }

    /**
     * Forwards to the service, which clears its cached data for the given root view.
     */
    public static void cleanCachedData(@Nullable Object rootView) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "cleanCachedData")) {
            shareService.cleanCachedData(rootView);
        }
    }

    /**
     * The share type integer is passed on unchanged.
     */
    public static void selectShareType(@Nullable Object rootView, int shareType) {
        IZmShareService shareService = MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "selectShareType")) {
            shareService.selectShareType(rootView, shareType);
        }
    }

    /**
     * Mirrors isInGRPresenting but requires the presenter role to be absent.
     */
    public static boolean isInGRAsAttendee() {
        return GRMgr.getInstance().isInGR() && !ConfInstMgr.getInstance().getUiCtrl().isPresenterRole() && isVisibleShareStatusOf(4);
    }

    /**
     * When ownerTurn is true the share status is not read at all.
     */
    public static boolean isShareActiveWhenNotOwner(boolean ownerTurn) {
        return !ownerTurn && isCurrentShareStatusActive();
    }

    public static boolean resumeShare() {
        return ZmShareMultiInstHelper.getInstance().getCurrentSettings().resumeShare();
    }

    public static void stopShareView(@Nullable View rootView) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "stop")) {
            shareService.stop(rootView);
        }
    }

    /**
     * Checks run in order: the device must be able to capture the screen, a default conference
     * context must exist, and neither screen share nor desktop share may be disabled. The first
     * failure returns false.
     */
    public static boolean isShareDesktopAllowed(Context context) {
        if(!ZmIntentUtils.canCaptureScreen(context)){
            return false;
        }
        IDefaultConfContext confContext = ConfInstMgr.getInstance().getDefaultConfContext();
        if (confContext == null) {
            return false;
        }
        if (confContext.isScreenShareDisabled()) {
            return false;
        }
        ZMLog.e("ZmCommonShareUtils", "confContext.isShareDesktopDisabled() = " + confContext.isShareDesktopDisabled());
        return !confContext.isShareDesktopDisabled();
    }

    public static boolean remoteControlLongPress(@Nullable Object rootView, float x, float y) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "remoteControlLongPress")) {
            return shareService.remoteControlLongPress(rootView, x, y);
        }
        return false;
    }

    /**
     * Casts the service's result to ShareUnitHolder, which throws ClassCastException if the
     * service returns another type; null is returned when the service is unavailable.
     */
    public static ShareUnitHolder getUserShareUIProxy(@Nullable Object rootView) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "getUserShareUIProxy")) {
            return (ShareUnitHolder) shareService.getUserShareUIProxy(rootView);
        }
        return null;
    }

    /**
     * Clears the preferred share user only when the closed source is gone from ConfHelper's
     * sources and matches the non-audio ShareUiNotifier slot; other closings leave the preference
     * in place.
     */
    public static void onShareSourceClosed(int confInstType, long userId) {
        ZMLog.d(TAG, "onShareSourceClosed, confInstType=%d,userId=%d", confInstType, userId);
        if (!ConfHelper.hasShareSource(confInstType, userId) && isSharerMatch(confInstType, userId, false)) {
            ZmContextManager.getInstance().resetPreferredShareUser(true);
        }
    }

    public static void setNeedEnableOriginalSoundAfterShare(boolean needEnable) {
        IZmShareService shareService = MainThreadFacade.getInstance().getService(IZmShareService.class);
        if(MeetingCommonUtils.checkServiceAvailable(shareService,"isScreenSharing")){
            shareService.setNeedEnableOriginalSoundAfterShare(needEnable);
        }
    }

    /**
     * Checks run in order: the conference must be connected, no production studio viewer may be
     * shown, the current share must not be visible, multi-share must be allowed, and the share
     * setting type must be 3. The first failure returns false.
     */
    public static boolean canShowAnnotation() {
        if(!ConfConnectionHelper.isConnected()) {
            return false;
        }
        if (MeetingCommonUtils.canShowProductionStudioViewer2()) {
            return false;
        }
        if (ZmCommonShareUtils.isCurrentShareVisible()) {
            return false;
        }
        if (ZmCommonShareUtils.isMultiShareDisabled()) {
            return false;
        }
        if (!ZmCommonShareUtils.isShareSettingTypeThree()) {
            return false;
        }
        return true;
    }

    /**
     * Compares the given user with this client's node id in the current instance.
     */
    public static boolean isRemoteController(long userId) {
        return ZmShareMultiInstHelper.getInstance().getCurrentSettings().isRemoteController(userId,MeetingCommonUtils.getSelfNodeId2(ConfInstMgr.getInstance().getCurrentConfInst().getConfinstType()));
    }

    /**
     * Uses the active share from getActiveShareUserInfo; user 0 there stands for this client and
     * is replaced by this client's node id before the settings are asked whether that sender
     * supports annotation.
     */
    public static boolean isSenderAnnotationSupported() {
        ConfAppProtos.ShareSourceInfo temp = getActiveShareUserInfo();
        if (temp == null) {
            return false;
        }
        int confInstType = temp.getConfInstType();
        long userNodeId = temp.getActiveUserID();
        if (userNodeId == 0) {
            userNodeId = MeetingCommonUtils.getSelfNodeId2(confInstType);
        }
        ZMLog.w(TAG, "senderSupportAnnotation mCurSharerUser:%d type=%d", userNodeId, confInstType);
        return ZmShareMultiInstHelper.getInstance().getSettingsByInstType().senderSupportAnnotation(confInstType, userNodeId);
    }

    public static void hideToolbarDefaultDelayed(@Nullable Object rootView) {
        IZmShareService shareService = MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "hideToolbarDefaultDelayed")) {
            shareService.hideToolbarDefaultDelayed(rootView);
        }
    }

    /**
     * Accepts exactly the six codes that isShareRequestCode accepts, so the two methods give the
     * same answer for every integer.
     */
    public static boolean isShareChangeType(int type) {
        return type == 1004 || type == 1005 || type == 1010 || type == 1013 || type == 1020 || type == 1027;
    }

    /**
     * Applies to the instance type chosen by getActiveShareConfInstType at call time.
     */
    public static void setAnnotateDisableWhenStopShare2() {
        ZmShareMultiInstHelper.getInstance().getSettingsByInstType().setAnnotateDisableWhenStopShare(getActiveShareConfInstType());
    }

    /**
     * Marks the UI control as not in a normal meeting while a local BO state is active or while
     * joining or inside the green room, and as in a normal meeting otherwise. The BO check comes
     * first.
     */
    public static void checkDirectShareClient() {
        if (BoServiceHelper.hasActiveLocalState()) {
            ZMLog.d(TAG, "checkDirectShareClient, isJoiningOrInNewBOSession");
            ConfInstMgr.getInstance().getUiCtrl().setInNormalMeeting(false);
            return;
        }

        if (GRMgr.getInstance().isJoiningOrInGreenRoom()) {
            ZMLog.d(TAG, "checkDirectShareClient, isJoiningOrInGreenRoom");
            ConfInstMgr.getInstance().getUiCtrl().setInNormalMeeting(false);
            return;
        }

        ZMLog.d(TAG, "checkDirectShareClient, normal webinar or normal meeting");
        ConfInstMgr.getInstance().getUiCtrl().setInNormalMeeting(true);
    }

    public static void initConfUICmdToModel(@Nullable Object rootView) {
        IZmShareService shareService = MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "initConfUICmdToModel")) {
            shareService.initConfUICmdToModel(rootView);
        }
    }

    /**
     * Only status 3 counts, and a missing status gives false.
     */
    public static boolean isVisibleShareStatusOf(int confinstType) {
        int result;
        Integer status = ZmShareMultiInstHelper.getInstance().getSettingsByInstType().getVisibleShareStatus(confinstType);
        if (status == null) {
            return false;
        }
        result = status.intValue();
        return result == 3;
    }

    /**
     * Setting types other than 3 always report a single source. Under type 3, zero or one source
     * gives true and two give false.
     */
    public static boolean hasSingleShareSource() {
        if (!isShareSettingTypeThree()) {
            return true;
        }
        return getShareSourceList().size() <= 1;
    }

    /**
     * Turns audio share off for the active share's instance type only.
     */
    public static void disableAudioShare() {
        ZMLog.i(TAG, "disableAudioShare");
        ZmShareMultiInstHelper.getInstance().getSettingsByInstType().enableAudioShare(getActiveShareConfInstType(), false);
    }

    /**
     * Only 1006 matches; that value is not among the codes accepted by isShareRequestCode.
     */
    public static boolean isSpecialShareType(int shareType) {
        return shareType == 1006;
    }

    public static boolean isMbEditStatus(@Nullable Object rootView) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "isMbEditStatus")) {
            return shareService.isMbEditStatus(rootView);
        }
        return false;
    }

    /**
     * Starts the share on the current instance's settings and returns their answer.
     */
    public static boolean startShareSession() {
        ZMLog.i(TAG, "startShareSession");
        return ZmShareMultiInstHelper.getInstance().getCurrentSettings().startShare();
    }

    /**
     * The default type is computed and logged first, then overridden by the active share info's
     * type whenever getActiveShareUserInfo returns one.
     */
    public static int getActiveShareConfInstType() {
        int confinstType = getDefaultShareConfInstType();
        ZMLog.d(TAG, "getActiveShareConfinstType confinstType=%d", confinstType);
        ConfAppProtos.ShareSourceInfo info = getActiveShareUserInfo();
        return info != null ? info.getConfInstType() : confinstType;
    }

    /**
     * False when the service is unavailable, so thumbnails stay hidden in that case.
     */
    public static boolean isShowThumbnail(@Nullable Object rootView) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "isShowThumnail")) {
            return shareService.isShowThumnail(rootView);
        }
        return false;
    }

    /**
     * Does nothing unless some share or pure computer-audio view is visible. This client's own
     * share, which is status 2 on the current instance, is stopped first, and then a stop-all
     * request goes to the current instance's settings.
     */
    public static void stopShareAndReset() {
        if (!ZmCommonShareUtils.isAnyShareVisible()) {
            return;
        }
        if (ZmCommonShareUtils.isCurrentShareVisible()) {
            ZmCommonShareUtils.stopShareSession();
        }
        ZmCommonShareUtils.requestToStopAllShare2();
    }

    public static boolean isShareSettingTypeOne() {
        int shareSettingType = getShareSettingType2();
        if(shareSettingType != 1){
            return false;
        }
        return true;
    }

    /**
     * isShareSettingTypeTwo and isShareSettingTypeOne work the same way, each testing a single
     * setting type.
     */
    public static boolean isShareSettingTypeThree() {
        int shareSettingType = getShareSettingType2();
        if(shareSettingType != 3){
            return false;
        }
        return true;
    }


    /** The user whose share is active (0 when nobody shares). */
    public static long getPresenterUserId() {
        ConfAppProtos.ShareSourceInfo info = getActiveShareUserInfo();
        return info == null ? 0 : info.getActiveUserID();
    }

    /**
     * Picks the BO-style lookup when meeting focus is suppressed and the normal lookup otherwise.
     * Both can return info with user 0 and the current instance type to stand for this client's
     * own visible share, and both can return null when nothing is found.
     */
    @Nullable
    public static ConfAppProtos.ShareSourceInfo getActiveShareUserInfo() {
        ConfAppProtos.ShareSourceInfo shareUserInfo;
        if (ConfHelper.isMeetingFocusSuppressed()) {
            shareUserInfo = getActiveShareUserInfoInBOMeeting();
        } else {
            shareUserInfo = getActiveShareUserInfoInMeeting();
        }
        // A null result is logged as an empty string.
        ZMLog.i(TAG, "getActiveShareUserInfo: shareUserInfo=%s", shareUserInfo == null ? "" : shareUserInfo.toString());
        return shareUserInfo;
    }

    public static void onClickShareCamera(@Nullable Object rootView) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "onClickShareCamera")) {
            shareService.onClickShareCamera(rootView);
        }
    }

    /**
     * Stops the share on the current instance's settings, not on the instance of the active share.
     */
    public static boolean stopShareSession() {
        ZMLog.i(TAG, "stopShareSession");
        return ZmShareMultiInstHelper.getInstance().getCurrentSettings().stopShare();
    }

    /**
     * If the preferred user is in the share source list, that user wins, unless its type is not 2.
     * In that case an active type-2 share comes first, then this client's own visible share, and
     * only then the preferred user. Without a listed preferred user the order is: active type-2
     * share, own visible share, then the active share of type 5 in a new BO meeting or of type 1
     * otherwise.
     */
    private static ConfAppProtos.ShareSourceInfo getActiveShareUserInfoInBOMeeting() {
        ShareSourceInfo prefredUser = ZmContextManager.getInstance().getPreferredShareUser();
        ZMLog.d(TAG, "getActiveShareUserInfoInBOMeeting, prefredUser = " + prefredUser);
        if (isShareSourceInList(prefredUser.getConfInstType(), prefredUser.getUserId())) {
            if (prefredUser.getConfInstType() != 2) {
                ConfAppProtos.ShareSourceInfo shareUserInfo =
                        getActiveShareUserInfoByType2(2);
                if (shareUserInfo != null) {
                    return shareUserInfo;
                }
                if (isCurrentShareVisible()) {
                    // User 0 with the current instance type marks this client's own visible share.
                    return ConfAppProtos.ShareSourceInfo
                            .newBuilder()
                            .setActiveUserID(0)
                            .setConfInstType(
                                    ConfInstMgr.getInstance().getCurrentConfInst().getConfinstType())
                            .build();
                }
            }
            return ConfAppProtos.ShareSourceInfo
                    .newBuilder()
                    .setActiveUserID(prefredUser.getUserId())
                    .setConfInstType(prefredUser.getConfInstType())
                    .build();
        }
        // The fallback type is fixed here and used only after both the type-2 lookup and the
        // own-share check have come up empty.
        int confInstForPrefferedUser = 1;
        if (BoServiceHelper.isInNewBoMeeting()) {
            confInstForPrefferedUser = 5;
        }
        ConfAppProtos.ShareSourceInfo boShareUserInfo =
                getActiveShareUserInfoByType2(2);
        if (boShareUserInfo != null) {
            return boShareUserInfo;
        }
        if (isCurrentShareVisible()) {
            return ConfAppProtos.ShareSourceInfo
                    .newBuilder()
                    .setActiveUserID(0)
                    .setConfInstType(ConfInstMgr.getInstance().getCurrentConfInst().getConfinstType())
                    .build();
        }
        return getActiveShareUserInfoByType2(confInstForPrefferedUser);
    }

    public static void onConfVideoSendingStatusChanged(@Nullable Object rootView) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "onConfVideoSendingStatusChanged")) {
            shareService.onConfVideoSendingStatusChanged(rootView);
        }
    }

    /**
     * This client's own visible share always wins here, reported as user 0 on the current
     * instance. Next comes the preferred user when listed as a share source. Last comes the active
     * share of type 4 when presenting in the green room, or of type 1 otherwise, which may be
     * null.
     */
    private static ConfAppProtos.ShareSourceInfo getActiveShareUserInfoInMeeting() {
        if (isCurrentShareVisible()) {
            return ConfAppProtos.ShareSourceInfo
                    .newBuilder()
                    .setActiveUserID(0)
                    .setConfInstType(ConfInstMgr.getInstance().getCurrentConfInst().getConfinstType())
                    .build();
        }
        ShareSourceInfo prefredUser = ZmContextManager.getInstance().getPreferredShareUser();
        if (isShareSourceInList(prefredUser.getConfInstType(), prefredUser.getUserId())) {
            return ConfAppProtos.ShareSourceInfo
                    .newBuilder()
                    .setActiveUserID(prefredUser.getUserId())
                    .setConfInstType(prefredUser.getConfInstType())
                    .build();
        }
        return getActiveShareUserInfoByType2(isInGRPresenting() ? 4 : 1);
    }

    public static void onMyShareStopped(@Nullable Object rootView) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "onMyShareStopped")) {
            shareService.onMyShareStopped(rootView);
        }
    }

    /**
     * Fetches the annotation session of the current instance type, which may differ from the
     * active share's instance.
     */
    public static AnnotationSession getAnnotationSession() {
        return ConfInstMgr.getInstance().getAnnotationSession2(
                ConfInstMgr.getInstance().getCurrentConfInst().getConfinstType());
    }

    /**
     * True only tells that the request was forwarded to the service.
     */
    public static boolean onPTAskShareFile(@Nullable Object rootView) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "onPTAskShareFile")) {
            shareService.onPTAskShareFile(rootView);
            return true;
        }
        return false;
    }

    /**
     * Null when the service is unavailable; callers must check before adding the fragment.
     */
    @Nullable
    public static Fragment getNewZmSharePresenterFragment() {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "getNewZmSharePresenterFragment")) {
            return shareService.getNewZmSharePresenterFragment();
        }
        return null;
    }

    public static boolean onReceiveVideoPrivilegeChanged(@Nullable Object rootView) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "onReceiveVideoPrivilegeChanged")) {
            shareService.onReceiveVideoPrivilegeChanged(rootView);
            return true;
        }
        return false;
    }

    /**
     * As in the other forwarding methods, true means only that the service was reached.
     */
    public static boolean onShareActiveUser(@Nullable Object rootView) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "onShareActiveUser")) {
            shareService.onShareActiveUser(rootView);
            return true;
        }
        return false;
    }

    /**
     * The service's integer is used directly as an ordinal of ShareContentViewType.
     */
    public static ShareContentViewType getCurrentShareContentViewType() {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "getShareType")) {
            int index = shareService.getShareContentViewType();
            return ShareContentViewType.values()[index];
        }
        return ShareContentViewType.UnKnown;
    }

    public static void onStartViewPureComputerAudio(@Nullable Object rootView) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "onStartViewPureComputerAudio")) {
            shareService.onStartViewPureComputerAudio(rootView);
        }
    }

    // 5 in a new BO meeting, 4 when presenting in the green room, 1 otherwise
    public static int getDefaultShareConfInstType() {
        // isInGRPresenting is queried before the BO check, so its lookups run even when 5 is
        // returned.
        int confInstType = isInGRPresenting() ? 4 : 1;
        if (BoServiceHelper.isInNewBoMeeting()) {
            return 5;
        }
        return confInstType;
    }

    /**
     * Returns a new list that the caller may modify. When meeting focus is suppressed, a non-empty
     * list 2 is returned alone; otherwise the list for getDefaultShareConfInstType is used.
     */
    @NonNull
    public static List<CmmUser> getShareSourceList() {
        int confInstType;
        List<CmmUser> result = new ArrayList<>();
        if (ConfHelper.isMeetingFocusSuppressed()) {
            result.addAll(
                    ZmNativeUIMgr.getInstance()
                            .getOrderedShareSourceList(2, false));
            if (result.size() > 0) {
                return result;
            }
        }
        confInstType = getDefaultShareConfInstType();
        result.addAll(ZmNativeUIMgr.getInstance().getOrderedShareSourceList(confInstType, false));
        return result;
    }

    public static void sinkReceiveVideoPrivilegeChanged(@Nullable Object rootView) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "sinkReceiveVideoPrivilegeChanged")) {
            shareService.sinkReceiveVideoPrivilegeChanged(rootView);
        }
    }

    /**
     * The cast to T is unchecked, so a mismatched type fails with ClassCastException where the
     * caller uses the value; null is returned without a service.
     */
    public static <T> T getZmBaseDynamicContainerFactory() {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (shareService != null) {
            return (T) shareService.getZmBaseDynamicContainerFactory();
        }
        return null;
    }

    public static void startShareCamera(@Nullable Object rootView) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        // A plain null check, as in getZmBaseDynamicContainerFactory, instead of
        // checkServiceAvailable.
        if (shareService != null) {
            shareService.startShareCamera(rootView);
        }
    }

    public static void stopShare2(@Nullable Object rootView) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "stopShare")) {
            shareService.stopShare(rootView);
        }
    }

    /**
     * Clears the share model's stored share status on the meeting screen's view model (rootView),
     * so the next active-share event counts as a change.
     */
    public static void resetShareState(@Nullable Object rootView) {
        // Any other object, null included, leaves all state unchanged.
        if (rootView instanceof ZmBaseConfViewModel) {
            ShareConfPipModel share = ((ZmBaseConfViewModel) rootView).getConfModel(ZmShareConfModel.class.getName());
            if (share != null) {
                share.resetShareState();
            }
        }
    }

    /**
     * Requires share setting type 3 and at least two sources; any other setting type gives false
     * whatever the source count.
     */
    public static boolean hasMultipleShareSources() {
        if (!isShareSettingTypeThree()) {
            return false;
        }
        return getShareSourceList().size() >= 2;
    }

    public static void switchToShareCamera(@Nullable Object rootView) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "switchToShareCamera")) {
            shareService.switchToShareCamera(rootView);
        }
    }

    /**
     * True only when meeting focus is suppressed and instance type 2 has an active share user; the
     * found info is logged.
     */
    public static boolean hasShareToBO() {
        if (!ConfHelper.isMeetingFocusSuppressed()) {
            return false;
        }
        ConfAppProtos.ShareSourceInfo activeShareUserInfo;
        activeShareUserInfo = getActiveShareUserInfoByType2(2);
        if (activeShareUserInfo == null) {
            return false;
        }
        ZMLog.i(TAG, "hasShareToBO, activeShareUserInfo:" + activeShareUserInfo.toString());
        return true;
    }

    public static void updateContentSubscription(@Nullable Object rootView) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "updateContentSubscription")) {
            shareService.updateContentSubscription(rootView);
        }
    }

    public static boolean isShareVisibleInCurrentSession() {
        Integer visibleStatus = ZmShareMultiInstHelper.getInstance().getSettingsByInstType().getVisibleShareStatus(getActiveShareConfInstType());
        if (visibleStatus == null) {
            return false;
        }
        return visibleStatus.intValue() == 3;
    }

    /**
     * Reads the current instance's share status with argument true and treats only status 3 as
     * active; null gives false.
     */
    public static boolean isCurrentShareStatusActive() {
        ZmShareSettingsByCurrentInst shareSettingsByCurrentInst = ZmShareMultiInstHelper.getInstance().getCurrentSettings();

        Integer status = shareSettingsByCurrentInst.getShareStatus(true);
        if (status == null) {
            return false;
        }
        if (status.intValue() == 3) {
            return true;
        }
        return false;
    }

    public static boolean updateScene(@Nullable Object rootView) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "updateScene")) {
            shareService.updateScene(rootView);
            return true;
        }
        return false;
    }

    /**
     * Same test as isCurrentShareStatusActive, applied to the default instance's settings.
     */
    public static boolean isDefaultShareStatusActive() {
        ZmShareSettingsByDefaultInst defaultSettings = ZmShareMultiInstHelper.getInstance().getDefaultSettings();
        Integer result = defaultSettings.getShareStatus(true);
        if (result == null) {
            return false;
        }
        return result.intValue() == 3;
    }

    /**
     * True means the title update was forwarded, not that the title changed.
     */
    public static boolean updateSharingTitle(@Nullable Object rootView) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "updateSharingTitle")) {
            shareService.updateSharingTitle(rootView);
            return true;
        }
        return false;
    }


    public static void updateVisibleScenes(@Nullable Object rootView) {
        IZmShareService shareService =
                MainThreadFacade.getInstance().getService(IZmShareService.class);
        if (MeetingCommonUtils.checkServiceAvailable(shareService, "updateVisibleScenes")) {
            shareService.updateVisibleScenes(rootView);
        }
    }

    public static boolean isShareSettingTypeTwo() {
        int shareSettingType = getShareSettingType2();
        if(shareSettingType != 2){
            return false;
        }
        return true;
    }

    /**
     * A missing answer for the active share's instance type counts as disabled.
     */
    public static boolean isAudioShareEnabled2() {
        ZMLog.i(TAG, "isAudioShareEnabled");
        Boolean result = ZmShareMultiInstHelper.getInstance().getSettingsByInstType().isAudioShareEnabled(getActiveShareConfInstType());
        if (result != null) {
            return result.booleanValue();
        }
        return false;
    }


    /**
     * Same as processShareBitmap, including the saved JPEG copy and the recycling of the source
     * when a new bitmap is made.
     */
    public static Bitmap scaleBitmap(Bitmap sourceBitmap, int width, int height) {
        return processShareBitmap(sourceBitmap, width, height);
    }

    /**
     * Shows the share-disabled dialog when an information barrier blocks sharing; true if shown.
     */
    public static boolean showShareBlockedTipIfNeeded(FragmentManager fragmentManager) {
        // A missing conference status counts as not blocked, so no dialog is shown in that case.
        if (isShareNotBlockedByInfoBarrier()) {
            return false;
        }
        ShareScreenDisabledDialog.showDialog(fragmentManager);
        return true;
    }

    /**
     * Tips stay hidden while this client shares its screen.
     */
    public static boolean isShareTipSuppressed() {
        return isScreenSharing();
    }

    /**
     * Delegates entirely to ThumbnailVideoState.
     */
    public static boolean shouldHideThumbnailVideo() {
        return ThumbnailVideoState.isSuppressed();
    }

    /**
     * Picture-in-picture mode alone blocks sending; otherwise the information barrier decides.
     */
    public static boolean canSendSharing(boolean isPip) {
        return !isPip && isShareNotBlockedByInfoBarrier();
    }

    /**
     * A webinar over its share-user limit stops this client's own share.
     */
    public static void handleShareUserOutLimit(ZmBaseConfViewModel viewModel) {
        // The stop happens only when the current visible status is 1 or 2; otherwise nothing
        // changes.
        if (isVisibleShareSender()) {
            stopShareSession();
        }
    }

    /**
     * Forwards the mode to onConfViewModeChanged with a null root view.
     */
    public static void updateViewMode(ZmBaseConfViewModel viewModel, int viewMode) {
        onConfViewModeChanged(null, viewMode);
    }

    /**
     * Always writes the non-audio slot and may set the preferred share user, under the same rules
     * as updateShareSource.
     */
    public static void refreshShareSource(int confInstType, long userId) {
        updateShareSource(confInstType, userId, false);
    }

    /**
     * Without an annotation session for the current instance, annotation counts as not locked.
     */
    public static boolean isAnnotationLocked() {
        AnnotationSession session = getAnnotationSession();
        return session != null && session.getAttendeeAnnotateDisable();
    }

    /**
     * Both the green-room state and the full isDirectShareClient checks must hold.
     */
    public static boolean isGRDirectSharing() {
        return GRMgr.getInstance().isInGR() && isDirectShareClient();
    }

    // Request codes of the screen share start: capture permission, overlay settings, audio
    // permission.
    public static boolean isPresenterRequestCode(int requestCode) {
        return requestCode == 1013 || requestCode == 1020 || requestCode == 1027;
    }

    // Every request code ConfShareUiProxy handles: image, file, cloud file and the presenter ones.
    public static boolean isShareRequestCode(int requestCode) {
        return requestCode == 1004 || requestCode == 1005 || requestCode == 1010 || isPresenterRequestCode(requestCode);
    }
}
