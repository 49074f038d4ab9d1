/*
 * Gathers static helpers that the meeting video UI calls: camera and display rotation, per-user
 * video size, default and active camera choice, virtual-background application and its tips, and
 * gallery paging. Page counts come from countGalleryPages or countSpotlightPages, which take
 * ordered user lists from the native UI manager and divide them by the layout helper's maximum
 * video count. The canShow* and getPageCountForMode methods pick which count applies to each
 * gallery view mode (1 gallery, 2 in-scene users, 3 spotlighted users). Two static caches, the
 * default camera id and the screen-size factor, are filled on first successful use, and nothing in
 * this class clears them.
 */
package us.zoom.proguard;

import android.content.Context;
import android.graphics.Point;

import com.belrozo.nydus.VideoCapturer;
import com.belrozo.nydus.VideoSize;
import com.belrozo.nydus.camera.ZMCameraMgr;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.TipMessageType;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.ZmNativeUIMgr;
import com.belrozo.videobox.confapp.gr.GRMgr;
import com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper;
import com.belrozo.videobox.confapp.meeting.immersive.ZmImmersiveMgr;
import com.belrozo.videobox.confapp.meeting.scene.ZmGalleryLayoutInfo;
import com.belrozo.videobox.confapp.meeting.userhelper.ZmCmmUserMultiHelper;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;
import com.belrozo.videobox.conference.jni.confinst.IDefaultConfContext;
import com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper;
import com.belrozo.videobox.conference.ui.ZmBaseConfActivity;
import com.belrozo.videobox.util.ZMAppPropDataHelper;

import java.util.HashSet;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.feature.videoeffects.VideoEffectsMgr;
import us.zoom.libtools.storage.PreferenceUtil;
import us.zoom.uicommon.activity.ZMActivity;
import us.zoom.videomeetings.R;

public class VideoUtils {
    private final static String LOG_TAG = "ZmVideoUtils";
    private final static String ORIENTATION_HORIZONTAL = "h";
    private final static String ORIENTATION_VERTICAL = "v";

    /**
     * Cached result of getScreenSizeFactor; 0 means not yet computed, and every computed value is
     * negative, so it is filled only once.
     */
    private static int cachedMinSize = 0;
    /**
     * Values for the tipType argument of showVirtualBackgroundTip.
     */
    public static final int VB_TIP_ENABLED_BY_ADMIN = 1;
    public static final int VB_TIP_VIDEO_STOPPED = 2;
    /**
     * Cached default camera id; an empty string means not yet fetched, so an empty fetch result is
     * retried on the next call.
     */
    private static String cachedDeviceId = "";


    /**
     * Passes the degree value through MeetingCommonUtils.getRotationFromDegrees; rotateCamera uses
     * it to turn a camera rotation into the value that rotateDevice takes.
     */
    public static int getVideoLayoutMode(int rotation) {
        return MeetingCommonUtils.getRotationFromDegrees(rotation);
    }

    /**
     * Counts pages as a ceiling division of the ordered user count by the per-page maximum, or
     * returns 0 when fewer than minUsersPerPage users are listed. Example: 10 users with 9 per
     * page gives 10 / 9 = 1 with remainder 1, so 2 pages, while 18 users gives exactly 2.
     * outOfOrderUsers is handed to the native ordering unchanged and may be null.
     */
    private static int countGalleryPages(int confInstType, boolean needSelf, boolean hideNoVideoUsers, int minUsersPerPage, HashSet<Long> outOfOrderUsers) {
        int videosPerPage = VideoLayoutHelper.getInstance().getMaxVideoCount();
        List<CmmUser> userList = ZmNativeUIMgr.getInstance()
                .getOrderedUsersForGalleryView(confInstType, needSelf, hideNoVideoUsers, outOfOrderUsers);
        // In the scrollable gallery, myself heading the list is removed before counting, so the
        // page total can shrink.
        if (isVideoCaptureActive()) {
            MeetingCommonUtils.removeUserIfMatched(confInstType, userList);
        }
        int userCount = userList.size();
        if (userCount < minUsersPerPage) {
            return 0;
        }
        int result = userCount % videosPerPage;
        int pages = userCount / videosPerPage;
        return result != 0 ? pages + 1 : pages;
    }

    public static int getRotationForCamera(Context context, String cameraId) {
        return MeetingCommonUtils.getCameraRotation(context, cameraId);
    }

    public static int getDisplayRotation(Context context, boolean rotateMirror) {
        return MeetingCommonUtils.getCameraRotationForFacing(context, rotateMirror);
    }

    public static int getScreenOrientation(boolean isFrontCamera) {
        return MeetingCommonUtils.getCameraFacing(isFrontCamera);
    }

    public static int getRotationForCamera(boolean flipHorizontal, int sensorRotation) {
        return MeetingCommonUtils.getRotationForCamera(flipHorizontal, sensorRotation);
    }

    /**
     * Reads the active user from the default conference instance's user settings.
     */
    public static long getActiveUserId() {
        return ZmCmmUserMultiHelper.getInstance().getDefaultInstUserSetting().getActiveUserIdInDefaultConf();
    }

    public static long getRotationForUser(long userId) {
        return MeetingCommonUtils.getUserVideoStatus(userId);
    }

    /**
     * Returns an empty VideoSize when the user or its video status is missing, or when either
     * decoded side ends up zero or negative.
     */
    public static VideoSize getUserVideoSize(int confInstType, long userNodeId) {
        IConfInst confInst = ConfInstMgr.getInstance().getConfInst(confInstType);
        CmmUser user = confInst.getUserById(userNodeId);
        if (user == null) {
            return new VideoSize();
        }

        ConfAppProtos.CmmVideoStatus videoStatus = user.getVideoStatusObj();
        if (videoStatus == null) {
            return new VideoSize();
        }

        long resolution = videoStatus.getResolution();

        // low 16 bits hold the width, the bits above hold the height
        long width = 0, height = 0;
        // -1 marks an unknown resolution and leaves both sides 0. The shift pair sign-extends the
        // low 16 bits, so a width field of 0x8000 or more decodes as negative and yields an empty
        // size. Example: 70780800 is 0x04380780, giving width 0x780 = 1920 and height 0x438 =
        // 1080.
        if (resolution != -1) {
            width = ((resolution << 48) >> 48);
            height = resolution >> 16;
        }
        // For my own active video, a missing side falls back to the capturer's size. The pair is
        // then made landscape (larger side as width) and swapped when the display is rotated 90 or
        // 270 degrees. Example: 480x640 becomes 640x480, then 480x640 again at rotation 90.
        if (MeetingUtils.isMySelfActive(confInstType, userNodeId)) {
            if (width == 0 || height == 0) {
                VideoSize vSize = VideoCapturer.getInstance().getVideoSize();
                width = vSize.width;
                height = vSize.height;
            }

            long temp = width;
            width = Math.max(temp, height);
            height = Math.min(temp, height);

            int displayRotation = getDisplayRotation(VideoBoxApplication.getNonNullInstance(), true);
            if (displayRotation == 90 || displayRotation == 270) {
                temp = height;
                height = width;
                width = temp;
            }
        }

        if (width <= 0 || height <= 0) {
            return new VideoSize();
        }

        return new VideoSize((int) width, (int) height);
    }

    /**
     * Delegates to removeUserIfMatched, which may drop an entry from the given list;
     * countGalleryPages calls the same helper on its user list.
     */
    public static List<CmmUser> getVideoUsers(int confInstType, List<CmmUser> userList) {
        return MeetingCommonUtils.removeUserIfMatched(confInstType, userList);
    }

    /**
     * Does nothing for a null or empty id, or when there is no default video session; otherwise it
     * registers the id together with its name from CameraIdHelper.
     */
    public static void setDefaultDevice(String deviceId) {
        if (deviceId == null || deviceId.isEmpty())
            return;

        VideoSessionMgr videoSessionMgr = ZmVideoMultiInstHelper.getDefaultVideoSessionMgr();
        if (videoSessionMgr == null)
            return;

        videoSessionMgr.nativeSetDefaultDevice(deviceId, CameraIdHelper.getDeviceName(deviceId));
    }

    /**
     * Shows a tip only when the default conference forces virtual backgrounds, the activity is a
     * conference activity and share focus is enabled. Type 1 (VB_TIP_ENABLED_BY_ADMIN) appears
     * once: the stored property is set true after showing, and a failed or false query counts as
     * not yet shown. Type 2 (VB_TIP_VIDEO_STOPPED) appears whenever the conference joined without
     * video because of the forced background; other types show nothing.
     */
    static public void showVirtualBackgroundTip(ZMActivity activity, int tipType) {
        IDefaultConfContext conf = ConfInstMgr.getInstance().getDefaultConfContext();
        if (conf == null || !conf.isForceEnableVideoVirtualBkgnd()) {
            return;
        }
        if (!(activity instanceof ZmBaseConfActivity)) {
            return;
        }

        if (!MeetingUtils.isShareFocusFeatureEnabled()) {
            return;
        }


        String message = null;
        if (tipType == 1) {
            ZMAppPropDataHelper.BooleanQueryResult queryResult = ZMAppPropDataHelper.getInstance().queryBooleanValue("android.prop.key.one.time.tip.admin.enable.vb");
            if (!queryResult.isSuccess() || !queryResult.getResult()) {
                message = activity.getString(R.string.zm_tip_vb_enabled_by_admin_257657);
                ZMAppPropDataHelper.getInstance().setBooleanValue("android.prop.key.one.time.tip.admin.enable.vb", true);
            }
        } else if (tipType == 2) {
            if (conf.isJoinWithoutVideoByForceVB()) {
                message = activity.getString(R.string.zm_tip_video_stopped_because_of_no_vb_257657);
            }
        }

        // Both tip types share the TIP_HOST_FORCE_VB tip id and differ only in message text.
        if (message != null) {
            PollingMessageArgs tipParams = new PollingMessageArgs.Builder(TipMessageType.TIP_HOST_FORCE_VB.name()).setMessage(message).build();
            InviteTipDisplay.show(activity.getSupportFragmentManager(), tipParams);
        }
    }

    public static boolean isVideoRotated(long userId, boolean isActiveUser) {
        return MeetingCommonUtils.pinVideo(userId, isActiveUser);
    }

    /**
     * MMR users, pure call-in users and users in silent mode count as not sending, whatever their
     * video status says.
     */
    public static boolean isUserSendingVideo(CmmUser user) {
        if (user == null)
            return false;
        if (user.isMMRUser() || user.isPureCallInUser())
            return false;
        if (user.inSilentMode())
            return false;

        ConfAppProtos.CmmVideoStatus status = user.getVideoStatusObj();

        return status != null && status.getIsSending();
    }

    /**
     * Returns an empty string while the conference is not ready or in GR, without touching the
     * cache; the first non-empty id fetched after that is kept for all later calls.
     */
    public static String getDefaultDeviceId() {
        if (!ConfHelper.isConfReady()) {
            return "";
        }

        if (GRMgr.getInstance().isInGR()) {
            return "";
        }

        if (cachedDeviceId.isEmpty()) {
            cachedDeviceId = ZmVideoMultiInstHelper.getDefaultCameraDeviceId();
        }

        return cachedDeviceId;
    }

    /**
     * Without a default video session, the front camera id is returned. Otherwise the current
     * camera id is used only if the front camera was asked for, my video is sending or previewing,
     * or sharing is enabled. In every other case, or when that id is empty, the default camera id
     * from CameraIdHelper is returned.
     */
    public static String getActiveCameraId(boolean getFrontCamera) {
        VideoSessionMgr videoSessionMgr = ZmVideoMultiInstHelper.getDefaultVideoSessionMgr();
        if (videoSessionMgr == null) {
            return ZMCameraMgr.getFrontCameraId();
        } else {

            String cameraID = (getFrontCamera || ZmVideoMultiInstHelper.isMyVideoSending() || ZmVideoMultiInstHelper.isPreviewing() || ZmCommonShareUtils.isShareFeatureEnabled()) ?
                    ZmVideoMultiInstHelper.getCurrentCameraId()
                    : null;
            if (StringUtils.isEmptyOrNull(cameraID)) {
                cameraID = CameraIdHelper.getDefaultCameraId();
            }

            return cameraID;
        }
    }

    /**
     * Applies the item without first forcing the effects manager to refresh.
     */
    public static void applyVideoBackground(long itemID) {
        refreshVideoBackground(itemID, false);
    }

    /**
     * refresh the video background to the camera
     * @param itemID the background item to apply
     * @param forceRefresh whether to force refresh the background
     */
    public static void refreshVideoBackground(long itemID, boolean forceRefresh) {
        // The erase-background state is set from the restricted flag and the immersive manager
        // before the item is applied, so the effects manager works with the current state.
        EraseBackgroundHelper.getInstance()
                .setEraseBackground(ConfStateHelper.getInstance()
                        .isRestricted(), ZmImmersiveMgr.getInstance().shouldEraseMyVideoBackground());

        if (forceRefresh) {
            VideoEffectsMgr.getInstance().refresh();
        }

        VideoEffectsMgr.getInstance().applyItem(itemID);
    }

    /**
     * Only UI type 1 can switch, and then only when dynamic scenes are supported; the call is
     * logged for every type.
     */
    public static boolean canSwitchToDynamicScene(int uiType) {
        ZMLog.d(LOG_TAG, "canSwitchToDynamicScene dynamicSceneUIType=" + uiType);
        if (uiType == 1) {
            return MeetingUtils.isDynamicSceneSupported();
        }
        return false;
    }

    public static int getVideoPageCount() {
        return MeetingCommonUtils.getVideoInstanceIndex();
    }

    /**
     * Rotates the current camera device.
     */
    public static void rotateCamera(long timeMS) {
        // Returns silently when there is no default video session or no current camera id. The
        // rotation read for that camera goes through getVideoLayoutMode before reaching
        // rotateDevice, together with timeMS.
        VideoSessionMgr videoSessionMgr = ZmVideoMultiInstHelper.getDefaultVideoSessionMgr();
        if (videoSessionMgr == null) {
            return;
        }
        String cameraId = ZmVideoMultiInstHelper.getCurrentCameraId();
        if (StringUtils.isEmptyOrNull(cameraId)) {
            return;
        }

        int rotation = getRotationForCamera(VideoBoxApplication.getNonNullInstance(), cameraId);
        videoSessionMgr.rotateDevice(getVideoLayoutMode(rotation), timeMS);
    }

    /**
     * can show the video on the gallery page according the gallery view mode.
     */
    public static boolean canSwitchToGalleryView(int galleryviewMode) {
        ZMLog.d(LOG_TAG, "canSwitchToGalleryView galleryviewMode=" + galleryviewMode);

        // Mode 1 checks the gallery, mode 2 the in-scene users through canShowSpotlightView, and
        // mode 3 the spotlighted users through canShowActiveSpeakerView; any other mode is
        // rejected.
        if (galleryviewMode == 1) {
            return canShowGalleryVideos();
        } else if (galleryviewMode == 2) {
            return canShowSpotlightView();
        } else if (galleryviewMode == 3) {
            return canShowActiveSpeakerView();
        } else {
            return false;
        }
    }

    public static int getLayoutColumns(int orientation){
        return MeetingCommonUtils.getDegreesFromRotationIndex(orientation);
    }

    /**
     * Maps the display rotation to "h" for 0 and 180 degrees and to "v" for 90 and 270; any other
     * value also yields "v".
     */
    public static String getOrientationFlag() {
        Context context = VideoBoxApplication.getNonNullInstance();
        int orientation = getDisplayRotation(context, true);
        switch (orientation) {
            case 0:
            case 180:
                return ORIENTATION_HORIZONTAL;
            case 90:
            case 270:
                return ORIENTATION_VERTICAL;
            default:
                return ORIENTATION_VERTICAL;
        }
    }

    /**
     * Counts pages for the current instance with myself excluded, users without video kept, at
     * least one user needed and no out-of-order set.
     */
    private static int getDefaultGalleryCount() {
        return countGalleryPages(ConfInstTypeKt.getConfInstType(), false, false, 1, null);
    }

    /**
     * Returns null when the instance has no video session; otherwise it looks up the session's
     * active deck user id in that instance, and that lookup may also give null.
     */
    public static CmmUser getActiveDeckUser(int confInstType) {
        VideoSessionMgr videoSessionMgr = ZmVideoMultiInstHelper.getVideoSessionMgr(confInstType);
        if (videoSessionMgr == null) {
            return null;
        }

        IConfInst confInst = ConfInstMgr.getInstance().getConfInst(confInstType);
        return confInst.getUserById(videoSessionMgr.getActiveDeckUserID(false));
    }

    /**
     * Zero-based index of the last gallery page: 3 pages give 2, while 1 page and 0 pages both
     * give 0.
     */
    public static int getMaxGalleryPage() {
        int pages = countMyVideoPages(getGalleryLayoutMode());
        return pages >= 1 ? pages - 1 : 0;
    }

    /**
     * Counts pages in conference instance type 1, including myself and hiding users without video,
     * with the immersive manager's in-scene users passed as the out-of-order set.
     */
    private static int countSceneUserPages(int minUsersPerPage) {
        HashSet inScenUserSet = ZmImmersiveMgr.getInstance().getInSceneUserSet();
        return countGalleryPages(1, true, true, minUsersPerPage, inScenUserSet);
    }

    /**
     * View-only meetings and GR use mode 1, and everything else uses mode 2. countMyVideoPages
     * also uses this value as the minimum user count, so mode 2 needs at least two listed users
     * before any page exists.
     */
    public static int getGalleryLayoutMode() {
        if (ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
            return 1;
        }

        if (GRMgr.getInstance().isInGR()) {
            return 1;
        }

        return 2;
    }

    /**
     * The layoutMode argument goes to countGalleryPages as minUsersPerPage, and whether myself is
     * included follows the show-my-video gallery setting.
     */
    private static int countMyVideoPages(int layoutMode) {
        boolean needSelf = ConfDataHelper.getInstance().ismIsShowMyVideoInGalleryView();
        // The shouldHideNoVideoUsers result is passed on as hideNoVideoUsers.
        boolean hideNoVideoUsers = MeetingCommonUtils.shouldHideNoVideoUsers();
        return countGalleryPages(ConfInstTypeKt.getConfInstType(), needSelf, hideNoVideoUsers, layoutMode, null);
    }

    /**
     * Returns minus twice the larger screen side, or -99999 when either side reads 0. Example: a
     * 1080x2400 screen gives 2400 * -2 = -4800. Both results are non-zero, so the first call fixes
     * the value for the life of the process, including the -99999 fallback.
     */
    public static int getScreenSizeFactor() {
        if (cachedMinSize == 0) {
            int screenWidth = ZmUiUtils.getScreenWidth(VideoBoxApplication.getNonNullInstance());
            int screenHeight = ZmUiUtils.getScreenHeight(VideoBoxApplication.getNonNullInstance());

            if (screenWidth != 0 && screenHeight != 0) {
                cachedMinSize = Math.max(screenWidth, screenHeight) * -2;
            } else {
                cachedMinSize = -99999;
            }
        }
        return cachedMinSize;
    }

    /**
     * Same ceiling division as countGalleryPages, but over the spotlighted user list and without
     * removing myself. Example: 5 spotlighted users with 4 per page and a minimum of 2 gives 2
     * pages, while 1 user gives 0.
     */
    private static int countSpotlightPages(int minUsersPerPage) {
        int videosPerPage = VideoLayoutHelper.getInstance().getMaxVideoCount();
        int userCount = ZmNativeUIMgr.getInstance().getOrderedUsersForSpolightedView().size();
        if (userCount < minUsersPerPage) {
            return 0;
        }
        int result = userCount % videosPerPage;
        int pages = userCount / videosPerPage;
        return result != 0 ? pages + 1 : pages;
    }

    /**
     * Lays out the full screen with 4 dp spacing both horizontally and vertically and returns how
     * many cells calcLayout fitted into the info object; returns 0 when the screen size is
     * unavailable.
     */
    public static int getGalleryCellCount() {
        Context context = VideoBoxApplication.getNonNullInstance();
        Point point = ZmUiUtils.getScreenSize(context);
        if (point == null) {
            return 0;
        }
        int cx = point.x;
        int cy = point.y;
        int itemSpace = ZmUiUtils.dpToPx(context, 4.0f);
        ZmGalleryLayoutInfo info = new ZmGalleryLayoutInfo();
        VideoLayoutHelper.getInstance().calcLayout(cx, cy, itemSpace, itemSpace, info);
        return info.getCount();
    }

    /**
     * Uses the same counters and minimums as the canShow* checks: mode 1 counts my-video pages
     * with the layout mode as minimum, mode 2 counts in-scene pages with minimum 1, and mode 3
     * counts spotlighted pages with minimum 2; other modes give 0.
     */
    public static int getPageCountForMode(int galleryViewMode) {
        if (galleryViewMode == 1) {
            return countMyVideoPages(getGalleryLayoutMode());
        } else if (galleryViewMode == 2) {
            return countSceneUserPages(1);
        } else if (galleryViewMode == 3) {
            return countSpotlightPages(2);
        } else {
            return 0;
        }
    }

    public static int getVideoUserCount() {
        return MeetingCommonUtils.getSelfCameraFacing();
    }

    /**
     * Subtracts myself from the instance's video user count when my video is sending but hidden
     * from the gallery. The count > 1 guard keeps the result at least 1 in that case. Example: 3
     * becomes 2, while 1 stays 1.
     */
    private static int countVideoUsers(int confInstType) {
        IConfInst confInst = ConfInstMgr.getInstance().getConfInst(confInstType);
        int videoUsersCount = confInst.getVideoUserCount();
        CmmUser me = confInst.getMyself();
        if (!ConfDataHelper.getInstance().ismIsShowMyVideoInGalleryView() &&
                me != null && isUserSendingVideo(me) && (videoUsersCount > 1)) {
            videoUsersCount--;
        }

        return videoUsersCount;
    }

    public static boolean hasMultipleVideoUsers() {
        if (ZmCommonShareUtils.isVisibleShareSender() || ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
            return false;
        }
        boolean hideNoVideoUsers = MeetingCommonUtils.shouldHideNoVideoUsers();
        boolean needSelf = ConfDataHelper.getInstance().ismIsShowMyVideoInGalleryView();

        if (hideNoVideoUsers) {
            CmmUser me = CurrentUserHelper.getCurrentUser();

            int videoUsersCount = countVideoUsers(ConfInstTypeKt.getConfInstType());

            if (isUserSendingVideo(me)) {
                return (needSelf && (videoUsersCount >= 2)) ||
                        (!needSelf && (videoUsersCount >= 1));
            } else {
                return videoUsersCount >= 2;
            }
        } else {
            CmmUserList lst = ConfInstMgr.getInstance().getCurrentConfInst().getUserList();
            return lst != null && lst.getUserCount() >= 2;
        }
    }

    /**
     * get whether can show video on the gallery page.
     */
    private static boolean canShowGalleryVideos() {
        // The stored no_gallery_videos_view preference and the restricted state each block the
        // gallery outright. A view-only meeting needs at least one page without myself, a foldable
        // setup needs a page under its own minimum user count, and any other case allows the
        // gallery.
        boolean noGalleryVideos = PreferenceUtil.readBooleanValue("no_gallery_videos_view", false);
        if (noGalleryVideos) {
            return false;
        } else if (ConfStateHelper.getInstance().isRestricted()) {
            return false;
        } else if (ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
            return getDefaultGalleryCount() > 0;
        } else if (FoldableConfHelper.getInstance().isEnabled()) {
            final int myVideoPageCount = countMyVideoPages(FoldableConfHelper.getInstance().getMinUserCount());
            return myVideoPageCount > 0;
        }
        return true;
    }

    /**
     * get whether can show video on the spotlight page.
     */
    private static boolean canShowSpotlightView() {
        // Blocked in view-only meetings and in GR; otherwise it needs at least one page of
        // in-scene users.
        if (ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
            return false;
        } else if (GRMgr.getInstance().isInGR()) {
            return false;
        }
        final int sceneUserPageCount = countSceneUserPages(1);
        return sceneUserPageCount > 0;
    }

    /**
     * get whether can show video on the active speaker page.
     */
    private static boolean canShowActiveSpeakerView() {
        // Only possible in a view-only meeting that is not restricted, and then only when at least
        // two users are spotlighted, so that the page count is non-zero.
        if (ViewOnlyMeetingUtils.isViewOnlyMeeting2()) {
            if (ConfStateHelper.getInstance().isRestricted()) {
                return false;
            }

            final int spotlightPageCount = countSpotlightPages(2);
            return spotlightPageCount > 0;
        }
        return false;
    }

    /**
     * reset virtual background
     */
    public static void resetVirtualBackground() {
        // Applies item id 0 without a forced refresh.
        applyVideoBackground(0);
    }

    public static boolean isVideoFeatureEnabled() {
        // isShowMyVideoSupported and isVideoVisible both rely on this result from
        // MeetingCommonUtils.unPinVideo.
        return MeetingCommonUtils.unPinVideo();
    }

    public static boolean isVideoCaptureActive() {
        // Reports MeetingCommonUtils.useScrollableGallery; countGalleryPages uses it to decide
        // whether to remove myself from its list.
        return MeetingCommonUtils.useScrollableGallery();
    }


    /**
     * The gallery's show-my-video option is offered wherever video is on in the meeting.
     */
    public static boolean isShowMyVideoSupported() {
        return isVideoFeatureEnabled();
    }

    /** My video is on in the given conference instance (the engine's video session says). */
    public static boolean isVideoStarted(int confInstType) {
        com.belrozo.videobox.confapp.VideoSessionMgr mgr = ZmVideoMultiInstHelper.getVideoSessionMgr(confInstType);
        // False when the instance has no video session.
        return mgr != null && mgr.isVideoStarted();
    }

    /** The instance has a video session and video is on for this meeting. */
    public static boolean isVideoVisible(int confInstType) {
        return ZmVideoMultiInstHelper.getVideoSessionMgr(confInstType) != null && isVideoFeatureEnabled();
    }

    /** Lays the videos out again in the meeting's gallery layout mode. */
    public static void refreshVideoLayout() {
        MeetingUtils.setLayoutMode(getGalleryLayoutMode());
    }

    /** After my video changed (reason 1) or the session became ready (2): the active video is refreshed. */
    public static void updateVideoState(ZMActivity activity, int reason) {
        // The view model is looked up by the VideoConfModel class name and cast to
        // VideoConfPipModel; when the activity has none, nothing happens.
        VideoConfPipModel model = (VideoConfPipModel) ConfViewModelMgr.getInstance().getViewModel(activity, VideoConfModel.class.getName());
        if (model != null) {
            model.refreshActiveVideo();
        }
    }
}
