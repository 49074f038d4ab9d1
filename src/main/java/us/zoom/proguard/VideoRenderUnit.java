/*
 * Draws overlay pictures (avatar, name strip, mute and network icons, border, text watermark) on a
 * native video renderer and starts or stops the stream or camera preview it shows. Each overlay
 * becomes a bitmap added on its own layer via addPic and tracked by a PicHandle; while that handle
 * is non-null, layout passes only call movePic2, and setting it to null forces a rebuild. setUser
 * and subscribeVideo bind a user and load their name, pictures and status; setUnitInfo lays out
 * every overlay again; pause parks user changes for resume. initStaticResources must run before
 * any name strip is drawn.
 */
package us.zoom.proguard;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableString;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.TextView;

import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.sdk.SDKVideoSessionMgr;

import us.zoom.core.helper.ZMLog;
import us.zoom.internal.jni.helper.ZoomMeetingSDKMeetingHelper;
import us.zoom.internal.jni.helper.ZoomMeetingSDKVideoHelper;
import us.zoom.videomeetings.R;

public class VideoRenderUnit implements RenderUnit {
    public static final int MODE_DISABLED = 0;
    public static final int MODE_ENABLED = 1;
    /**
     * MODE_ENABLED_DEFAULT has the same value as MODE_ENABLED.
     */
    public static final int MODE_ENABLED_DEFAULT = 1;

    /**
     * Values of avatarSource, set by createAvatarBitmap; showAvatar gives SOURCE_DEFAULT pictures
     * a 200dp minimum width and every other source 60dp.
     */
    public static final int SOURCE_NONE = 0;

    public static final int SOURCE_ALT = 1;

    public static final int SOURCE_DEFAULT = 2;

    /**
     * Layer ids passed with rendererHandle to addPic, movePic2 and removePic; each overlay has its
     * own id so it can be replaced, moved or removed without touching the others.
     */
    private static final int AVATAR_LAYER = 0;

    private static final int USER_NAME_LAYER = 1;

    private static final int AUDIO_LAYER = 3;

    private static final int WATERMARK_LAYER = 4;

    private static final int NETWORK_LAYER = 5;

    private static final int LEFT_BORDER_LAYER = 6;

    private static final int TOP_BORDER_LAYER = 7;

    private static final int RIGHT_BORDER_LAYER = 8;

    private static final int BOTTOM_BORDER_LAYER = 9;

    /**
     * Compared both with viewType, where startVideo picks showAttendeeVideo for TYPE_AVATAR and
     * showActiveVideo for TYPE_NAME, and with videoTypeId from getVideoTypeByID, where TYPE_AVATAR
     * makes the unit show the avatar picture.
     */
    private static final int TYPE_AVATAR = 0;

    private static final int TYPE_NAME = 1;

    private static final int TYPE_VIDEO = 2;

    /**
     * Used when getVideoTypeByID returns a negative value; onIdle and onUserVideoStatus remove the
     * avatar once a bound user reports this type.
     */
    private static final int VIDEO_TYPE_DEFAULT = TYPE_VIDEO;

    private static final int ICON_MAX_SIZE = 16;

    /**
     * Pixel budget handed to BitmapDecoder.decodeFile for profile pictures: 400 * 400 = 160000
     * pixels.
     */
    private static final int MAX_BITMAP_PIXELS = 400 * 400;

    /**
     * Shared by every unit and set only in initStaticResources; createUserNameBitmap reads it
     * without a null check, so that method must have run first.
     */
    private static TextPaint namePaint;
    private static Typeface defaultTypeface;

    /**
     * Height of every name strip bitmap: the font's line height plus 4dp. showNetworkStatus and
     * showAudioOff also use it to centre their icons vertically inside the strip.
     */
    private static int nameHeight;

    /**
     * When positive, getNetworkIconWidth and getAudioIconWidth return these directly instead of
     * loading a drawable.
     */
    private static int cachedNetworkIconWidth;
    private static int cachedAudioIconWidth;

    private boolean isMainVideo;
    /**
     * Unit rectangle inside the render window; overlay coordinates are computed within 0..width
     * and 0..height, and setUnitInfo compares new values against these to decide whether bitmaps
     * must be rebuilt.
     */
    private int left;
    private int top;
    private int width;
    private int height;

    /**
     * Native renderer handle passed to every VideoSessionMgr call; stopVideo and stopPreview skip
     * clearRenderer when it is 0.
     */
    private long rendererHandle;

    /**
     * One handle per overlay layer. A null handle means the next show call builds a new bitmap and
     * adds it; a non-null handle means the layer exists and is only repositioned, using the stored
     * bitmap size.
     */
    private PicHandle avatarHandle;
    private PicHandle userNameHandle;
    private PicHandle leftBorder;
    private PicHandle topBorder;
    private PicHandle rightBorder;
    private PicHandle bottomBorder;
    private PicHandle audioHandle;
    private PicHandle networkHandle;

    private PicHandle waterMarkHandle;

    /**
     * Last screen name drawn; refreshUserName and setUser compare a fresh name with it to decide
     * whether the strip must be rebuilt.
     */
    private String userName;

    /**
     * Profile picture paths; createAvatarBitmap tries the local path before the small one when
     * both are set.
     */
    private String smallPicPath;

    private String localPicPath;

    /**
     * setUnitName changes this tag by appending the unit name.
     */
    private String logTag = VideoRenderUnit.class.getSimpleName();

    /**
     * Set by onDestroy and cleared by onCreate; the add, move and remove helpers return early
     * while it is true.
     */
    private boolean destroyed = false;

    private String unitName = null;

    /**
     * 0 means no user is bound: overlays keyed to a user are not drawn, and stopVideo skips
     * stopShowVideo.
     */
    private long userId = 0;

    /**
     * User requested through subscribeVideo while paused; resume replays it through setUser.
     */
    private long pendingUserId = 0;

    /**
     * Last video type applied by subscribeVideo or updateRenderContainer; stopVideo resets it to
     * -1 so the next type is treated as a change.
     */
    private long lastVideoType = -1;

    /**
     * Result of the last start call, or true after a camera preview starts; setUser resubscribes
     * while it is false even for the same video.
     */
    private boolean videoStarted = false;

    private boolean previewStarted = false;

    /**
     * Chooses which start call startVideo makes; any value other than TYPE_AVATAR and TYPE_NAME
     * makes startVideo return without starting anything.
     */
    private int viewType = 0;

    /**
     * True after showAvatar placed or moved the avatar layer; refreshUserInfo and setUnitInfo
     * redraw the avatar only while it is set.
     */
    private boolean avatarShown = false;

    /**
     * Set at the end of showBorder and reset by removeBorder; onIdle retries showBorder while
     * borders are enabled but this is false.
     */
    private boolean borderShown = false;

    private boolean isMySelf = false;

    private boolean paused = false;

    private boolean nameVisible = true;

    private boolean borderEnabled = false;

    private boolean audioIconEnabled = false;

    private boolean networkIconEnabled = false;

    private boolean waterMarkEnabled = false;

    /**
     * True only when the user is muted and audioType is not 2, as computed in updateAudioStatus.
     */
    private boolean audioMuted = false;

    /**
     * 0 selects the zm_btn_unmute_audio_normal_small drawable for the mute icon; any other value
     * selects zm_btn_unmute_phone_normal_small.
     */
    private long audioType = 0;

    private int videoTypeId = VIDEO_TYPE_DEFAULT;

    /**
     * -1 means no quality reported; the network icon and its slot in the name strip appear only
     * for other values.
     */
    private int videoQuality = -1;

    /**
     * Record which icon slots the current name bitmap reserves on its left; showUserName rebuilds
     * the bitmap when these no longer match the mute and quality state.
     */
    private boolean hasAudioIcon = false;

    private boolean hasNetworkIcon = false;

    private int avatarSource = 0;

    /**
     * 1 selects the zm_video_border_active colour, 2 zm_video_border_locked, any other value
     * zm_video_border_normal.
     */
    private int borderState = 0;

    /**
     * Either flag makes createAvatarBitmap draw a fixed icon instead of decoding a profile
     * picture.
     */
    private boolean pureCallInUser = false;

    private boolean h323User = false;

    /**
     * Passed to showAttendeeVideo, and for TYPE_NAME it forces a requested resolution of 90.
     */
    private boolean thumbnailMode = false;

    /**
     * Last colour sent to the renderer; setBackgroundColor ignores a call that repeats it.
     */
    private int backgroundColor = 0;

    /**
     * Lowers the requested resolution in startVideo: 90 for TYPE_AVATAR and 360 for TYPE_NAME
     * outside thumbnail mode.
     */
    private boolean preferSmall = false;

    /**
     * Only records the rectangle and handle; nothing is drawn or started until setUser or the show
     * methods run. A null unitInfo leaves the rectangle at 0,0,0,0.
     */
    public VideoRenderUnit(boolean isMainVideo, long rendererHandle, RenderRect unitInfo) {
        this.isMainVideo = isMainVideo;
        this.rendererHandle = rendererHandle;

        if (unitInfo != null) {
            left = unitInfo.left;
            top = unitInfo.top;
            width = unitInfo.width;
            height = unitInfo.height;
        }
    }

    private void removeAvatar() {

        if (destroyed) {
            return;
        }

        VideoSessionMgr videoMgr = VideoSessionUtils.getVideoSessionMgr();

        if (videoMgr == null) {
            ZMLog.e(logTag, "removeAvatar: videoMgr is null");
            return;
        }

        ZMLog.i(logTag, "removeAvatar, mUserId=%d", userId);

        // The handle and avatarShown are cleared only when removePic reports success, so a failed
        // removal keeps them and a later call can retry.
        if (videoMgr.removePic(rendererHandle, AVATAR_LAYER)) {
            avatarHandle = null;
            avatarShown = false;
        }
    }

    /**
     * Each of the four border handles is cleared by its own removePic result, but borderShown is
     * reset even when some removals fail.
     */
    private void removeBorder() {
        ZMLog.i(logTag, "removeBorder, mUserId=%d", userId);

        if (!borderShown) {
            return;
        }

        if (destroyed) {
            return;
        }

        VideoSessionMgr videoMgr = VideoSessionUtils.getVideoSessionMgr();

        if (videoMgr == null) {
            ZMLog.e(logTag, "removeBorder: videoMgr is null");
            return;
        }

        if (videoMgr.removePic(rendererHandle, LEFT_BORDER_LAYER)) {
            leftBorder = null;
        }

        if (videoMgr.removePic(rendererHandle, TOP_BORDER_LAYER)) {
            topBorder = null;
        }

        if (videoMgr.removePic(rendererHandle, RIGHT_BORDER_LAYER)) {
            rightBorder = null;
        }

        if (videoMgr.removePic(rendererHandle, BOTTOM_BORDER_LAYER)) {
            bottomBorder = null;
        }

        borderShown = false;
    }

    private void removeUserName() {
        ZMLog.i(logTag, "removeUserName, mUserId=%d", userId);

        if (destroyed) {
            return;
        }

        VideoSessionMgr videoMgr = VideoSessionUtils.getVideoSessionMgr();

        if (videoMgr == null) {
            ZMLog.e(logTag, "removeUserName: videoMgr is null");
            return;
        }

        // The handle is kept when removePic fails, so the next showUserName only moves the
        // existing layer instead of adding a second one.
        if (videoMgr.removePic(rendererHandle, USER_NAME_LAYER)) {
            userNameHandle = null;
        }
    }

    /**
     * Places the avatar centred in the unit: it is first scaled up to a minimum width that depends
     * on avatarSource, then scaled down to fit the unit, keeping the aspect ratio at each step. An
     * existing layer is only moved, using the size stored in its handle, so no picture is decoded
     * again.
     */
    private void showAvatar() {
        if (destroyed) {
            return;
        }

        VideoSessionMgr videoMgr = VideoSessionUtils.getVideoSessionMgr();

        if (videoMgr == null) {
            ZMLog.e(logTag, "showAvatar: videoMgr is null(2)");
            return;
        }

        int pictureWidth;
        int pictureHeight;

        Bitmap bitmap = null;

        if (avatarHandle != null) {
            pictureWidth = avatarHandle.width;
            pictureHeight = avatarHandle.height;
        } else {
            bitmap = createAvatarBitmap();

            if (bitmap == null) {
                return;
            }

            pictureWidth = bitmap.getWidth();
            pictureHeight = bitmap.getHeight();
        }

        if (pictureWidth == 0 || pictureHeight == 0) {
            ZMLog.e(logTag, "showAvatar: avatar width or height is 0");
            return;
        }

        // Minimum displayed width in pixels; a decoded local picture or a call-in icon gets 200dp,
        // while other pictures and the placeholder get 60dp.
        int minWidth;

        if (avatarSource == SOURCE_DEFAULT) {
            minWidth = ZmUiUtils.dpToPx(VideoBoxApplication.getInstance(), 200);
        } else {
            minWidth = ZmUiUtils.dpToPx(VideoBoxApplication.getInstance(), 60);
        }

        // Upscale keeping proportions with integer maths. Example: a 100x150 picture with a 180px
        // minimum becomes 180x270; its height is already at least 180, so the second step does
        // nothing.
        if (pictureWidth < minWidth) {
            if (pictureWidth < minWidth) {
                pictureHeight = pictureHeight * minWidth / pictureWidth;
                pictureWidth = minWidth;
            }

            if (pictureHeight < minWidth) {
                pictureWidth = pictureWidth * minWidth / pictureHeight;
                pictureHeight = minWidth;
            }
        }

        // Then fit the unit. Continuing the example in a 160x400 unit: 180x270 becomes 160x240
        // (270*160/180), which fits the height, so the avatar is placed at left 0, top 80.
        if (pictureWidth > width) {
            pictureHeight = pictureHeight * width / pictureWidth;
            pictureWidth = width;
        }

        if (pictureHeight > height) {
            pictureWidth = pictureWidth * height / pictureHeight;
            pictureHeight = height;
        }

        int avatarLeft = (width - pictureWidth) / 2;
        int avatarRight = avatarLeft + pictureWidth;
        int avatarTop = (height - pictureHeight) / 2;
        int avatarBottom = avatarTop + pictureHeight;

        if (avatarHandle == null) {
            // A stale layer can still exist after setUnitInfo or refreshUserInfo set the handle to
            // null, so it is removed before the new picture is added.
            videoMgr.removePic(rendererHandle, AVATAR_LAYER);

            long dataHandle = videoMgr.addPic(rendererHandle, AVATAR_LAYER, bitmap, 255, 0, avatarLeft, avatarTop, avatarRight, avatarBottom);

            if (dataHandle != 0) {
                // The handle stores the bitmap's own size, not the scaled size, so each later move
                // repeats the scaling from the source dimensions. No handle is stored when addPic
                // returns 0, and the next call tries to add again.
                avatarHandle = new PicHandle(dataHandle, bitmap.getWidth(), bitmap.getHeight());
            }

            // The bitmap is not used after addPic; only its size survives in the handle.
            bitmap.recycle();

            ZMLog.i(logTag, "showAvatar, mUserId=%d, bounds=[%d,%d,%d,%d], dataHandle=%d", userId, avatarLeft, avatarTop, avatarRight, avatarBottom, dataHandle);
        } else {
            videoMgr.movePic2(rendererHandle, AVATAR_LAYER, avatarLeft, avatarTop, avatarRight, avatarBottom);
        }

        // Set even when addPic returned 0, so onIdle and refreshUserInfo still treat the avatar as
        // present.
        avatarShown = true;
    }

    /**
     * Puts a thin coloured strip along each of the four unit edges. One vertical bitmap feeds both
     * side layers and one horizontal bitmap feeds the top and bottom layers, and each strip that
     * already has a handle is only moved.
     */
    private void showBorder() {
        Bitmap verticalBitmap = null;
        Bitmap horizontalBitmap = null;

        if (destroyed) {
            return;
        }

        VideoSessionMgr videoMgr = VideoSessionUtils.getVideoSessionMgr();

        if (videoMgr == null) {
            ZMLog.e(logTag, "showBorder: videoMgr is null");
            return;
        }

        // An offset of 0 puts the strips flush with the unit edges; every coordinate below adds
        // it.
        int borderWithOffset = 0;
        int rendererRight = getWidth() + borderWithOffset;
        int rendererBottom = getHeight() + borderWithOffset;

        long dataHandleLeft = 0;
        long dataHandleTop = 0;
        long dataHandleRight = 0;
        long dataHandleBottom = 0;

        int verticalWidth;

        // The stored width is reused only when both side strips exist; if either is missing a new
        // vertical bitmap is built, because the missing layer needs pixels to add.
        if (leftBorder != null && rightBorder != null) {
            verticalWidth = leftBorder.width;
        } else {
            verticalBitmap = createVerticalBorderBitmap();

            if (verticalBitmap == null) {
                return;
            }

            verticalWidth = verticalBitmap.getWidth();
        }

        if (leftBorder == null) {
            videoMgr.removePic(rendererHandle, LEFT_BORDER_LAYER);

            dataHandleLeft = videoMgr.addPic(rendererHandle, LEFT_BORDER_LAYER, verticalBitmap, 255, 0, borderWithOffset, borderWithOffset, verticalWidth + borderWithOffset, rendererBottom);

            if (dataHandleLeft != 0) {
                leftBorder = new PicHandle(dataHandleLeft, verticalBitmap.getWidth(), verticalBitmap.getHeight());
            }
        } else {
            videoMgr.movePic2(rendererHandle, LEFT_BORDER_LAYER, borderWithOffset, borderWithOffset, verticalWidth + borderWithOffset, rendererBottom);
        }

        if (rightBorder == null) {
            videoMgr.removePic(rendererHandle, RIGHT_BORDER_LAYER);

            dataHandleRight = videoMgr.addPic(rendererHandle, RIGHT_BORDER_LAYER, verticalBitmap, 255, 0, rendererRight - verticalWidth, borderWithOffset, rendererRight, rendererBottom);

            if (dataHandleRight != 0) {
                rightBorder = new PicHandle(dataHandleRight, verticalBitmap.getWidth(), verticalBitmap.getHeight());
            }
        } else {
            videoMgr.movePic2(rendererHandle, RIGHT_BORDER_LAYER, rendererRight - verticalWidth, borderWithOffset, rendererRight, rendererBottom);
        }

        // If the horizontal bitmap cannot be built, the method returns after placing the side
        // strips and leaves borderShown unchanged, so onIdle retries while borders are enabled.
        if (topBorder == null || bottomBorder == null) {
            horizontalBitmap = createHorizontalBorderBitmap();

            if (horizontalBitmap == null) {
                return;
            }
        }

        // Top and bottom borders use the vertical border's width as their thickness
        if (topBorder == null) {
            videoMgr.removePic(rendererHandle, TOP_BORDER_LAYER);

            dataHandleTop = videoMgr.addPic(rendererHandle, TOP_BORDER_LAYER, horizontalBitmap, 255, 0, 1, borderWithOffset, rendererRight - 1, borderWithOffset + verticalWidth);

            if (dataHandleTop != 0) {
                topBorder = new PicHandle(dataHandleTop, horizontalBitmap.getWidth(), horizontalBitmap.getHeight());
            }
        } else {
            videoMgr.movePic2(rendererHandle, TOP_BORDER_LAYER, borderWithOffset, borderWithOffset, rendererRight, borderWithOffset + verticalWidth);
        }

        if (bottomBorder == null) {
            videoMgr.removePic(rendererHandle, BOTTOM_BORDER_LAYER);

            dataHandleBottom = videoMgr.addPic(rendererHandle, BOTTOM_BORDER_LAYER, horizontalBitmap, 255, 0, 1, rendererBottom - verticalWidth, rendererRight - 1, rendererBottom);

            if (dataHandleBottom != 0) {
                bottomBorder = new PicHandle(dataHandleBottom, horizontalBitmap.getWidth(), horizontalBitmap.getHeight());
            }
        } else {
            videoMgr.movePic2(rendererHandle, BOTTOM_BORDER_LAYER, borderWithOffset, rendererBottom - verticalWidth, rendererRight, rendererBottom);
        }

        ZMLog.i(logTag, "showBorder, mUserId=%d, dataHandleLeft=%d, dataHandleTop=%d, dataHandleRight=%d, dataHandleBottom=%d",
                userId, dataHandleLeft, dataHandleTop, dataHandleRight, dataHandleBottom);

        // Set even if some addPic calls returned 0; those layers keep null handles and are added
        // again on the next call.
        borderShown = true;

        // Recycling waits until here because each bitmap was handed to two addPic calls.
        if (verticalBitmap != null) {
            verticalBitmap.recycle();
        }

        if (horizontalBitmap != null) {
            horizontalBitmap.recycle();
        }
    }

    /**
     * Draws the name strip along the bottom edge of the unit, starting at x 0. Its left margin is
     * left blank for the network and mute icons, which sit on their own layers above it. The strip
     * is rebuilt whenever the icon slots it reserves no longer match the current state.
     */
    private void showUserName() {
        int pictureWidth;
        int pictureHeight;

        if (destroyed) {
            return;
        }

        VideoSessionMgr videoMgr = VideoSessionUtils.getVideoSessionMgr();

        if (videoMgr == null) {
            ZMLog.e(logTag, "showUserName: videoMgr is null(2)");
            return;
        }

        Bitmap bitmap = null;

        // Reuse needs matching slots: with audio icons enabled, an audio slot exactly when muted;
        // with network icons enabled, a network slot exactly when the quality is known. Example:
        // hasAudioIcon is false and the user mutes, so the bitmap is rebuilt with a wider margin.
        if (userNameHandle != null &&
                (!audioIconEnabled || hasAudioIcon == audioMuted) &&
                (!networkIconEnabled || hasNetworkIcon == (videoQuality != -1))) {
            pictureWidth = userNameHandle.width;
            pictureHeight = userNameHandle.height;
        } else {
            // Clearing the handle sends the code below down the add branch instead of the move
            // branch.
            userNameHandle = null;

            bitmap = createUserNameWithIcons();

            if (bitmap == null) {
                return;
            }

            pictureWidth = bitmap.getWidth();
            pictureHeight = bitmap.getHeight();
        }

        // The strip's top is the unit height minus the bitmap height, so its bottom edge matches
        // the unit's bottom.
        int marginTop = getHeight() - pictureHeight;
        int marginBottom = getHeight();

        if (userNameHandle == null) {
            videoMgr.removePic(rendererHandle, USER_NAME_LAYER);

            // Added with alpha 128, where the other layers use 255.
            long dataHandle = videoMgr.addPic(rendererHandle, USER_NAME_LAYER, bitmap, 128, 0, 0, marginTop, pictureWidth, marginBottom);

            if (dataHandle != 0) {
                userNameHandle = new PicHandle(dataHandle, bitmap.getWidth(), bitmap.getHeight());
            }

            bitmap.recycle();

            ZMLog.i(logTag, "showUserName, mUserId=%d, dataHandle=%d", userId, dataHandle);
        } else {
            videoMgr.movePic2(rendererHandle, USER_NAME_LAYER, 0, marginTop, pictureWidth, marginBottom);
        }
    }

    /**
     * Reads the bound user's audio status, stores the type and muted state, then redraws the mute
     * icon through showAudioOff, which also refreshes the name strip. A missing user or status
     * leaves everything unchanged.
     */
    private void updateAudioStatus() {
        CmmUser user = ConfInstMgr.getInstance().getCurrentConfInst().getUserById(userId);

        if (user == null) {
            return;
        }

        ConfAppProtos.CmmAudioStatus audioStatus = user.getAudioStatusObj();

        if (audioStatus == null) {
            return;
        }

        long oldAudioType = audioType;

        audioType = audioStatus.getAudiotype();

        // A muted user with audioType 2 is treated as not muted, so no mute icon appears.
        audioMuted = audioStatus.getIsMuted() && (audioType != 2);

        // A type change picks a different icon drawable, so the old layer handle is dropped to
        // force a new bitmap.
        if (audioType != oldAudioType) {
            audioHandle = null;
        }

        showAudioOff(audioMuted);
    }

    /**
     * Reads the bound user's video quality and redraws the network icon. A quality change drops
     * the icon handle, since each quality maps to a different drawable.
     */
    private void updateVideoStatus() {
        CmmUser user = ConfInstMgr.getInstance().getCurrentConfInst().getUserById(userId);

        if (user == null) {
            return;
        }

        ConfAppProtos.CmmVideoStatus videoStatus = user.getVideoStatusObj();

        if (videoStatus == null) {
            return;
        }

        final int oldVideoQuality = videoQuality;

        videoQuality = videoStatus.getVideoQuality();

        if (videoQuality != oldVideoQuality) {
            networkHandle = null;
        }

        // Refresh when the quality switches between known and unknown
        final boolean needUpdate = (oldVideoQuality == -1 && videoQuality != -1)
                || (oldVideoQuality != -1 && videoQuality == -1);

        // needUpdate is passed as the start flag, which makes showNetworkStatus rebuild the name
        // strip and move the mute icon, because the network slot appears or disappears.
        showNetworkStatus(videoQuality != -1, needUpdate);
    }

    /**
     * Acts only for TYPE_NAME units with a visible name, and rebuilds the strip only when the
     * screen name has changed.
     */
    private void refreshUserName() {
        if (viewType != TYPE_NAME || !isNameVisible()) {
            return;
        }

        CmmUser user = ConfInstMgr.getInstance().getCurrentConfInst().getUserById(userId);

        if (user == null) {
            return;
        }

        String newUserName = getUserScreenName(user);

        if (!StringUtils.isSameString(newUserName, userName)) {
            userNameHandle = null;
            userName = newUserName;

            showUserName();
        }
    }

    /**
     * Renders text centred on a transparent bitmap sized to the text. The font is shrunk to fit
     * maxTextWidth minus 4dp padding on each side. Example at density 2: padding is 16px, so a
     * 640px limit leaves 624px for the text. Returns null when the bitmap cannot be allocated.
     */
    private Bitmap createTextBitmap(String text, int maxTextWidth) {
        SpannableString annotatedText = new SpannableString(text);

        final int padding = ZmUiUtils.dpToPx(VideoBoxApplication.getInstance(), 4) * 2;

        TextPaint paint = createFittedPaint(annotatedText, maxTextWidth - padding);

        // Bitmap width is the measured text width plus the padding, rounded to the nearest pixel;
        // the layout then centres the text inside it.
        int bitmapWidth = (int) (StaticLayout.getDesiredWidth(annotatedText, paint) + padding + 0.5f);
        StaticLayout textLayout = new StaticLayout(annotatedText, paint, bitmapWidth, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false);

        int bitmapHeight = textLayout.getHeight();

        Bitmap bitmap = null;

        try {
            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        } catch (Throwable e) {
            ZMLog.e(logTag, e, null);
            return null;
        }

        Canvas canvas = new Canvas(bitmap);

        textLayout.draw(canvas);

        return bitmap;
    }

    /**
     * Builds a black strip nameHeight tall whose first leftMargin pixels stay free for the status
     * icons. The text is ellipsized to the room left after the margin and 6dp padding, and the
     * bitmap width is capped at maxWidth. Example at density 2: padding is 12px and the text
     * starts at 6 + leftMargin.
     */
    private Bitmap createUserNameBitmap(String text, int leftMargin, int maxWidth) {
        TextPaint paint = namePaint;

        Paint.FontMetrics fm = paint.getFontMetrics();

        final int padding = ZmUiUtils.dpToPx(VideoBoxApplication.getInstance(), 6);
        final int speakerIconWidth = padding / 2;

        String finalText = ellipsizeText(text, paint, maxWidth - leftMargin - padding);
        int textWidth = (int) paint.measureText(finalText) + padding + leftMargin;
        int textHeight = nameHeight;

        textWidth = (textWidth > maxWidth ? maxWidth : textWidth);

        Bitmap bitmap = null;

        try {
            bitmap = Bitmap.createBitmap(textWidth, textHeight, Bitmap.Config.ARGB_8888);
        } catch (Throwable e) {
            ZMLog.e(logTag, e, null);
            return null;
        }

        Canvas canvas = new Canvas(bitmap);

        RectF rectF = new RectF(0, 0, textWidth, textHeight);

        Paint bgPaint = new Paint();
        bgPaint.setColor(Color.BLACK);

        canvas.drawRect(rectF, bgPaint);

        // Vertical align center
        float baseX = speakerIconWidth + leftMargin;
        // fm.top is negative, so this puts the middle of the glyph box at the middle of the
        // bitmap. Example: height 46, top -30, bottom 8 gives 23 - (19 - 30) = 34.
        float baseY = canvas.getHeight() / 2 - ((fm.bottom - fm.top) / 2 + fm.top);
        canvas.drawText(finalText, baseX, baseY, paint);


        return bitmap;
    }

    /**
     * Starts at the size from getNameTextSize and lowers the size step by step, following the dp
     * counter, until the text fits maxTextWidth or the counter reaches 1. The paint is bold and
     * half-transparent white (alpha 0x80).
     */
    private TextPaint createFittedPaint(SpannableString text, int maxTextWidth) {
        int fontSizeDp = getNameTextSize();  // adaptive text size

        TextPaint paint = new TextPaint();
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setTextSize(ZmUiUtils.dpToPx(VideoBoxApplication.getInstance(), fontSizeDp));
        paint.setColor(0x80ffffff);
        paint.setAntiAlias(true);

        while (fontSizeDp > 1) {
            float textWidth = StaticLayout.getDesiredWidth(text, paint);

            if (textWidth <= maxTextWidth) {
                break;
            }

            paint.setTextSize(ZmUiUtils.dpToPx(VideoBoxApplication.getInstance(), fontSizeDp--));
        }

        return paint;
    }

    /**
     * Returns null for a null user, which createUserNameWithIcons then turns into "no strip".
     */
    private String getUserScreenName(CmmUser user) {
        if (user == null) {
            return null;
        }

        return user.getScreenName();
    }

    private String ellipsizeText(String text, TextPaint textPaint, int maxWidth) {
        return StringUtils.ellipsize(text, maxWidth, textPaint);
    }

    /**
     * Returns at once when the visibility is unchanged, so in that case a new network flag is
     * ignored as well. The strip is drawn or removed only while a user is bound, and the network
     * icon is refreshed afterwards so it follows the new flag.
     */
    private void updateNameState(boolean visible, boolean updateNetworkVisible, boolean visibleNetworkStatus) {
        if (nameVisible == visible) {
            return;
        }

        nameVisible = visible;
        if (updateNetworkVisible) {
            networkIconEnabled = visibleNetworkStatus;
        }

        if (userId != 0) {
            if (visible) {
                showUserName();
            } else {
                removeUserName();
            }

            if (updateNetworkVisible) {
                updateVideoStatus();
            }
        }
    }

    /**
     * A null rectangle always counts as different.
     */
    private boolean isSameUnitInfo(RenderRect unitInfo) {
        if (unitInfo == null) {
            return false;
        }

        return left == unitInfo.left &&
                top == unitInfo.top &&
                width == unitInfo.width &&
                height == unitInfo.height;
    }

    /**
     * Binds userId to this renderer: releases whatever was shown before, checks the subscription,
     * starts the stream and rebuilds the avatar, border and name overlays from the user's data.
     * While paused it only records the id for resume.
     */
    private void subscribeVideo(long userId) {
        ZMLog.e(logTag, "subscribeVideo: userId=%d", userId);

        if (userId == 0) {
            return;
        }

        CmmConfStatus confStatus = ConfInstMgr.getInstance().getCurrentConfInst().getConfStatusObj();

        if (confStatus == null) {
            ZMLog.e(logTag, "subscribeVideo: confStatus is null");
            return;
        }

        VideoSessionMgr videoMgr = VideoSessionUtils.getVideoSessionMgr();

        if (videoMgr == null) {
            return;
        }

        // Switching to a different video clears the old user completely; otherwise a running
        // camera preview is stopped, and the renderer is cleared only when the new user is not the
        // local one.
        if (this.userId != 0 && !videoMgr.isSameVideo(this.userId, userId)) {
            clearUser();
        } else if (previewStarted) {
            removeUser(!confStatus.isMyself(userId));
        }

        // Paused units defer the binding; resume passes pendingUserId to setUser, which runs this
        // method again.
        if (isPaused()) {
            pendingUserId = userId;
            return;
        }

        pendingUserId = 0;

        // The subscription check is skipped for user id 1. When it fails the unit is left unbound
        // and nothing is started.
        if (userId != 1 && !videoMgr.querySubStatus(userId)) {
            this.userId = 0;
            return;
        } else {
            this.userId = userId;
        }

        startVideo();

        // The new user needs fresh avatar and name bitmaps, so the stored handles are dropped.
        avatarHandle = null;
        userNameHandle = null;

        CmmUser user = CmmUserLookup.getUserById2(userId);

        if (user != null) {
            userName = getUserScreenName(user);

            smallPicPath = user.getSmallPicPath();
            localPicPath = user.getLocalPicPath();
            pureCallInUser = user.isPureCallInUser();
            h323User = user.isH323User();

            ZMLog.i(logTag, "subscribeVideo");
        }

        // Stays false when no user is bound, so isMyselfpaths are never queried for id 0.
        isMySelf = this.userId == 0 ? false : confStatus.isMyself(this.userId);

        videoTypeId = videoMgr.getVideoTypeByID(this.userId);

        if (videoTypeId < 0) {
            videoTypeId = VIDEO_TYPE_DEFAULT;
        }

        int videoType = videoTypeId;

        // For TYPE_AVATAR the renderer is cleared and the avatar shown. lastVideoType is recorded
        // only when the avatar is actually shown, so a later updateRenderContainer still sees a
        // change for a local user whose video kept running.
        if (videoType == TYPE_AVATAR) {
            clearRenderer();

            ZMLog.i(logTag, "subscribeVideo, CMM_SHOW_AVATAR, mIsMySelf=%b, isVideoStarted=%b, isPreviewing=%b",
                    isMySelf, ZoomMeetingSDKVideoHelper.getInstance().isSendingVideo(), videoMgr.isPreviewing());

            // Own tile keeps its video while sending or previewing
            if (!isMySelf || (!ZoomMeetingSDKVideoHelper.getInstance().isSendingVideo() && !videoMgr.isPreviewing())) {
                lastVideoType = videoTypeId;

                showAvatar();
            }
        } else {
            lastVideoType = videoType;
        }

        if (isBorderEnabled()) {
            showBorder();
        }

        if (isNameVisible()) {
            showUserName();
        }

        ZMLog.i(logTag, "subscribeVideo, userId=%d", this.userId);
    }

    /**
     * Draws the mute drawable chosen by audioType at its intrinsic size. Unlike the other bitmap
     * builders it does not catch allocation errors.
     */
    private Bitmap createAudioIconBitmap() {
        final int iconResId;

        if (audioType == 0) {
            iconResId = R.drawable.zm_btn_unmute_audio_normal_small;
        } else {
            iconResId = R.drawable.zm_btn_unmute_phone_normal_small;
        }

        Drawable drawable = VideoBoxApplication.getInstance().getResources().getDrawable(iconResId);

        int bitmapWidth = drawable.getIntrinsicWidth();
        int bitmapHeight = drawable.getIntrinsicHeight();

        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        drawable.setBounds(0, 0, bitmapWidth, bitmapHeight);
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Applies a video type change for the user already bound. For user id 1 or a selected user it
     * also reloads the name and picture paths and redraws the name strip; for other users nothing
     * happens unless the type differs from lastVideoType. Paused units are left untouched.
     */
    private void updateRenderContainer(long userId) {
        if (isPaused()) {
            return;
        }

        VideoSessionMgr videoMgr = VideoSessionUtils.getVideoSessionMgr();

        if (videoMgr == null) {
            ZMLog.e(logTag, "updateRenderContainer: videoMgr is null");
            return;
        }

        CmmConfStatus confStatus = ConfInstMgr.getInstance().getCurrentConfInst().getConfStatusObj();

        if (confStatus == null) {
            ZMLog.e(logTag, "updateRenderContainer: confStatus is null");
            return;
        }

        videoTypeId = videoMgr.getVideoTypeByID(userId);

        if (userId == 1 || videoMgr.isSelectedUser(userId)) {
            CmmUser user = CmmUserLookup.getUserById2(userId);

            if (user != null) {
                avatarHandle = null;
                userNameHandle = null;

                userName = getUserScreenName(user);
                smallPicPath = user.getSmallPicPath();
                localPicPath = user.getLocalPicPath();

                pureCallInUser = user.isPureCallInUser();
                h323User = user.isH323User();

                ZMLog.i(logTag, "updateRenderContainer");

                if (isNameVisible()) {
                    showUserName();
                }
            }
        } else if (videoTypeId == lastVideoType) {
            return;
        }

        // This local value is computed for the bound userId and shadows the isMySelf field, which
        // only appears in the log line below.
        boolean isMySelf = confStatus.isMyself(this.userId);

        int videoType = videoTypeId;

        if (videoType == TYPE_AVATAR) {
            // When the local user switches to the avatar, their outgoing stream on this renderer
            // is stopped and cleared before the avatar is drawn.
            if (isMySelf) {
                stopVideo(true);
            }

            clearRenderer();

            ZMLog.i(logTag, "updateRenderContainer, CMM_SHOW_AVATAR, mIsMySelf=%b, isVideoStarted=%b, isPreviewing=%b",
                    this.isMySelf, ZoomMeetingSDKVideoHelper.getInstance().isSendingVideo(), videoMgr.isPreviewing());

            // Own tile keeps its video while sending or previewing
            if (!isMySelf || (!ZoomMeetingSDKVideoHelper.getInstance().isSendingVideo() && !videoMgr.isPreviewing())) {
                lastVideoType = videoTypeId;

                showAvatar();
            }
        } else {
            // Other types act only on a change; the local user's video is restarted, while other
            // users' streams are left running.
            if (videoType != lastVideoType) {
                lastVideoType = videoType;

                if (isMySelf) {
                    startVideo();
                }
            }
        }

        ZMLog.i(logTag, "updateRenderContainer, mVideoType=%d", videoTypeId);
    }

    /**
     * Shows or hides the network quality icon at the left end of the name strip. show is forced to
     * false while network icons are disabled. When start is true the name strip and mute icon are
     * redrawn first, because the network slot changes their layout.
     */
    private void showNetworkStatus(boolean show, boolean start) {
        show = (isNetworkIconEnabled() ? show : false);

        if (nameVisible && userId != 0 && start) {
            showUserName();
        }

        if (audioMuted && audioIconEnabled && start) {
            showAudioOff(true);
        }

        if (destroyed) {
            return;
        }

        VideoSessionMgr videoMgr = VideoSessionUtils.getVideoSessionMgr();

        if (videoMgr == null) {
            ZMLog.e(logTag, "showNetworkStatus: videoMgr is null");
            return;
        }

        // Hiding clears the handle only when removePic succeeds, so a failed removal is retried by
        // the next hide.
        if (!show) {
            if (videoMgr.removePic(rendererHandle, NETWORK_LAYER)) {
                networkHandle = null;
            }

            ZMLog.i(logTag, "showNetworkStatus, remove");
            return;
        }

        int pictureWidth;
        int pictureHeight;

        Bitmap bitmap = null;

        if (networkHandle != null) {
            pictureWidth = networkHandle.width;
            pictureHeight = networkHandle.height;
        } else {
            if ((bitmap = createNetworkIconBitmap()) == null) {
                return;
            }

            pictureWidth = bitmap.getWidth();
            pictureHeight = bitmap.getHeight();
        }

        int paddingLeft = ZmUiUtils.dpToPx(VideoBoxApplication.getInstance(), 2);

        // Centres the icon within the name strip. Example: unit height 360, nameHeight 46, icon 32
        // gives paddingTop 7, so the icon spans y 321 to 353 inside the strip at 314 to 360.
        int paddingTop = (nameHeight - pictureHeight) / 2;

        int startX = paddingLeft;
        int endX = startX + pictureWidth;
        int startY = getHeight() - pictureHeight - paddingTop;
        int endY = startY + pictureHeight;

        if (networkHandle == null) {
            videoMgr.removePic(rendererHandle, NETWORK_LAYER);

            long dataHandle = videoMgr.addPic(rendererHandle, NETWORK_LAYER, bitmap, 255, 0, startX, startY, endX, endY);

            if (dataHandle != 0) {
                networkHandle = new PicHandle(dataHandle, bitmap.getWidth(), bitmap.getHeight());
            }

            bitmap.recycle();

            ZMLog.i(logTag, "showNetworkStatus, dataHandle=%d", dataHandle);
        } else {
            videoMgr.movePic2(rendererHandle, NETWORK_LAYER, startX, startY, endX, endY);
        }
    }

    /**
     * Picks the avatar picture: a fixed icon for call-in and H.323 users, otherwise a decoded
     * profile picture, otherwise the zm_conf_no_avatar placeholder. It also sets avatarSource for
     * showAvatar. The result can still be null if even the placeholder cannot be allocated.
     */
    private Bitmap createAvatarBitmap() {
        Bitmap bitmap = null;

        if (pureCallInUser || h323User) {
            int iconResId = pureCallInUser ? R.drawable.zm_phone_inmeeting : R.drawable.zm_h323_inmeeting;

            Drawable drawable = VideoBoxApplication.getInstance().getResources().getDrawable(iconResId);

            // Square icon no larger than the unit's shorter side or the drawable's intrinsic
            // width.
            int iconSize = Math.min(Math.min(getWidth(), getHeight()), drawable.getIntrinsicWidth());

            bitmap = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);

            drawable.setBounds(0, 0, iconSize, iconSize);
            drawable.draw(canvas);

            avatarSource = SOURCE_DEFAULT;
        } else {
            // A decoded local picture counts as SOURCE_DEFAULT. A picture reached through the
            // fallback path counts as SOURCE_ALT, which showAvatar scales to the smaller minimum
            // width.
            if (!StringUtils.isEmptyOrNull(localPicPath)) {
                bitmap = BitmapDecoder.decodeFile(localPicPath, MAX_BITMAP_PIXELS, false, false);

                if (bitmap != null) {
                    avatarSource = SOURCE_DEFAULT;
                } else {
                    if (!StringUtils.isEmptyOrNull(smallPicPath)) {
                        bitmap = BitmapDecoder.decodeFile(smallPicPath, MAX_BITMAP_PIXELS, false, false);

                        avatarSource = SOURCE_ALT;
                    }
                }
            } else if (!StringUtils.isEmptyOrNull(smallPicPath)) {
                bitmap = BitmapDecoder.decodeFile(smallPicPath, MAX_BITMAP_PIXELS, false, false);

                if (bitmap != null) {
                    avatarSource = SOURCE_ALT;
                } else {
                    if (!StringUtils.isEmptyOrNull(localPicPath)) {
                        bitmap = BitmapDecoder.decodeFile(localPicPath, MAX_BITMAP_PIXELS, false, false);

                        avatarSource = SOURCE_ALT;
                    }
                }
            }
        }

        // Any failed decode ends here; avatarSource is overwritten to SOURCE_NONE even if a
        // fallback branch had set SOURCE_ALT.
        if (bitmap == null) {
            Drawable drawable = VideoBoxApplication.getInstance().getResources().getDrawable(R.drawable.zm_conf_no_avatar);

            final int bitmapWidth = drawable.getIntrinsicWidth();
            final int bitmapHeight = drawable.getIntrinsicHeight();

            try {
                bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError e) {
                ZMLog.e(logTag, e, "");
            }

            if (bitmap != null) {
                Canvas canvas = new Canvas(bitmap);

                drawable.setBounds(0, 0, bitmapWidth, bitmapHeight);
                drawable.draw(canvas);
            }

            avatarSource = SOURCE_NONE;
        }

        return bitmap;
    }

    /**
     * Strip as wide as the unit and 2dp thick; both sizes are at least 1 pixel so createBitmap
     * never gets a zero size. The fill colour follows borderState.
     */
    private Bitmap createHorizontalBorderBitmap() {
        int borderSize = ZmUiUtils.dpToPx(VideoBoxApplication.getInstance(), 2);

        borderSize = (borderSize <= 0 ? 1 : borderSize);

        Bitmap bitmap = Bitmap.createBitmap((getWidth() <= 0 ? 1 : getWidth()), borderSize, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        final int colorId;

        switch (borderState) {
            case 1:
                colorId = R.color.zm_video_border_active;
                break;

            case 2:
                colorId = R.color.zm_video_border_locked;
                break;

            default:
                colorId = R.color.zm_video_border_normal;
                break;
        }

        canvas.drawColor(VideoBoxApplication.getInstance().getResources().getColor(colorId));
        return bitmap;
    }

    /**
     * videoQuality 0 selects zm_network_bad, 1 selects zm_network_normal, and any other value,
     * including -1, selects zm_network_good.
     */
    private Bitmap createNetworkIconBitmap() {
        final int resId;

        switch (videoQuality) {
            case 0:
                resId = R.drawable.zm_network_bad;
                break;

            case 1:
                resId = R.drawable.zm_network_normal;
                break;

            default:
                resId = R.drawable.zm_network_good;
                break;
        }

        Drawable drawable = VideoBoxApplication.getInstance().getResources().getDrawable(resId);

        int bitmapWidth = drawable.getIntrinsicWidth();
        int bitmapHeight = drawable.getIntrinsicHeight();

        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        drawable.setBounds(0, 0, bitmapWidth, bitmapHeight);
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * Works out how much of the strip's left edge the icons need and records in hasAudioIcon and
     * hasNetworkIcon which slots were reserved. Example at density 2 with 32px icons: each slot is
     * 4 + 32 = 36px, so both icons give a 72px margin. A null name yields no bitmap.
     */
    private Bitmap createUserNameWithIcons() {
        if (userName == null) {
            return null;
        }

        int iconWidth = 0;

        if (audioIconEnabled && audioMuted) {
            iconWidth += getAudioIconWidth();
            hasAudioIcon = true;
        } else {
            hasAudioIcon = false;
        }

        if (videoQuality != -1 && networkIconEnabled) {
            iconWidth += getNetworkIconWidth();
            hasNetworkIcon = true;
        } else {
            hasNetworkIcon = false;
        }

        return createUserNameBitmap(userName, iconWidth, width);
    }

    /**
     * Shows or hides the mute icon next to the network icon. Whenever a user is bound and names
     * are visible, the name strip is refreshed first, since it may need to add or drop the audio
     * slot. show is forced to false while audio icons are disabled.
     */
    public void showAudioOff(boolean show) {
        show = (isAudioIconEnabled() ? show : false);

        if (nameVisible && userId != 0) {
            showUserName();
        }

        if (destroyed) {
            return;
        }

        VideoSessionMgr videoMgr = VideoSessionUtils.getVideoSessionMgr();

        if (videoMgr == null) {
            ZMLog.e(logTag, "showAudioOff: videoMgr is null");
            return;
        }

        // The handle is cleared only when removePic succeeds; a failed removal is logged and keeps
        // the handle.
        if (!show) {
            if (videoMgr.removePic(rendererHandle, AUDIO_LAYER)) {
                audioHandle = null;
            } else {
                ZMLog.i(logTag, "showAudioOff, removePic failed");
            }

            ZMLog.i(logTag, "showAudioOff, remove");
            return;
        }

        int pictureWidth;
        int pictureHeight;

        Bitmap bitmap = null;

        if (audioHandle != null) {
            pictureWidth = audioHandle.width;
            pictureHeight = audioHandle.height;
        } else {
            if ((bitmap = createAudioIconBitmap()) == null) {
                return;
            }

            pictureWidth = bitmap.getWidth();
            pictureHeight = bitmap.getHeight();
        }

        int offsetX = ZmUiUtils.dpToPx(VideoBoxApplication.getInstance(), 2);

        // The mute icon sits right of the network slot while that icon is shown. Example at
        // density 2 with a 32px network icon: x = 4 + 36 = 40.
        if (networkIconEnabled && videoQuality != -1) {
            offsetX += getNetworkIconWidth();
        }

        int paddingTop = (nameHeight - pictureHeight) / 2;

        int startX = offsetX;
        int endX = startX + pictureWidth;
        int startY = getHeight() - pictureHeight - paddingTop;
        int endY = startY + pictureHeight;

        if (audioHandle == null) {
            videoMgr.removePic(rendererHandle, AUDIO_LAYER);

            long dataHandle = videoMgr.addPic(rendererHandle, AUDIO_LAYER, bitmap, 255, 0, startX, startY, endX, endY);

            if (dataHandle != 0) {
                audioHandle = new PicHandle(dataHandle, bitmap.getWidth(), bitmap.getHeight());
            }

            bitmap.recycle();

            ZMLog.i(logTag, "showAudioOff, dataHandle=%d", dataHandle);
        } else {
            videoMgr.movePic2(rendererHandle, AUDIO_LAYER, startX, startY, endX, endY);
        }
    }

    /**
     * Strip 2dp wide and as tall as the unit, each at least 1 pixel, filled with the same
     * borderState colour as the horizontal strips.
     */
    private Bitmap createVerticalBorderBitmap() {
        int borderSize = ZmUiUtils.dpToPx(VideoBoxApplication.getInstance(), 2);

        borderSize = (borderSize <= 0 ? 1 : borderSize);

        Bitmap bitmap = Bitmap.createBitmap(borderSize, (getHeight() <= 0 ? 1 : getHeight()), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);

        final int colorId;

        switch (borderState) {
            case 1:
                colorId = R.color.zm_video_border_active;
                break;

            case 2:
                colorId = R.color.zm_video_border_locked;
                break;

            default:
                colorId = R.color.zm_video_border_normal;
                break;
        }

        canvas.drawColor(VideoBoxApplication.getInstance().getResources().getColor(colorId));
        return bitmap;
    }

    /**
     * Adds, moves or removes the text watermark in the corner away from the name strip, scaled
     * down to a fraction of the unit area. Hiding with no handle returns at once without touching
     * the renderer.
     */
    private void showWaterMark(boolean show) {
        if (!show && waterMarkHandle == null) {
            return;
        }

        if (destroyed) {
            return;
        }

        VideoSessionMgr videoMgr = VideoSessionUtils.getVideoSessionMgr();

        if (videoMgr == null) {
            ZMLog.e(logTag, "showWaterMark: videoMgr is null");
            return;
        }

        Bitmap bitmap = null;

        if (!show) {
            if (videoMgr.removePic(rendererHandle, WATERMARK_LAYER)) {
                waterMarkHandle = null;
            }

            ZMLog.i(logTag, "showWaterMark, remove");
            return;
        }

        int pictureWidth;
        int pictureHeight;

        if (waterMarkHandle != null) {
            pictureWidth = waterMarkHandle.width;
            pictureHeight = waterMarkHandle.height;
        } else {
            if ((bitmap = createWaterMarkBitmap()) == null) {
                return;
            }

            pictureWidth = bitmap.getWidth();
            pictureHeight = bitmap.getHeight();
        }

        // Limit the watermark to 1/32 of the renderer area
        int scaledWidth;

        if (pictureWidth * pictureHeight > getWidth() * getHeight() / 32) {
            // Solving w*h = area/32 with h = w*ph/pw gives this width. Example: 1280x720 unit,
            // 400x100 picture: 40000 exceeds 28800, so sqrt(921600*400/3200) = 339 and the height
            // becomes 84.
            scaledWidth = (int) Math.sqrt(getWidth() * getHeight() * pictureWidth / (32 * pictureHeight));
        } else {
            scaledWidth = pictureWidth;
        }

        int scaledHeight = pictureHeight * scaledWidth / pictureWidth;

        // Margins are 1% of each dimension, rounded: 13 and 7 px in the 1280x720 example, giving
        // startX 928 and startY 7.
        int marginRight = Math.round((float) (getWidth() * 0.01));
        int marginBottom = Math.round((float) (getHeight() * 0.01));

        int startX = getWidth() - marginRight - scaledWidth;
        int endX = startX + scaledWidth;
        int startY = marginBottom;
        int endY = startY + scaledHeight;

        if (waterMarkHandle == null) {

            videoMgr.removePic(rendererHandle, WATERMARK_LAYER);

            long dataHandle = videoMgr.addPic(rendererHandle, WATERMARK_LAYER, bitmap, 255, 0, startX, startY, endX, endY);

            if (dataHandle != 0 && bitmap != null) {
                waterMarkHandle = new PicHandle(dataHandle, bitmap.getWidth(), bitmap.getHeight());
            }

            if (bitmap != null) {
                bitmap.recycle();
            }

            ZMLog.i(logTag, "showWaterMark, dataHandle=%d", dataHandle);
        } else {
            videoMgr.movePic2(rendererHandle, WATERMARK_LAYER, startX, startY, endX, endY);
        }
    }

    /**
     * Returns null with no conference context or an empty custom text; the text may use up to two
     * thirds of the unit width.
     */
    private Bitmap createWaterMarkBitmap() {
        if (ConfInstMgr.getInstance().getCurrentConfInst().getConfContext() == null) {
            return null;
        }

        String watermarkText = ZoomMeetingSDKMeetingHelper.getInstance().getCustomizedWaterMarkText();

        if (StringUtils.isEmptyOrNull(watermarkText)) {
            return null;
        }

        return createTextBitmap(watermarkText, width * 2 / 3);
    }

    /**
     * Width of the audio slot in the name strip: a 2dp gap plus the intrinsic width of the mute
     * drawable chosen by audioType. A positive cached value is returned first.
     */
    private int getAudioIconWidth() {
        if (cachedAudioIconWidth > 0) {
            return cachedAudioIconWidth;
        }

        int resId;

        if (audioType == 0) {
            resId = R.drawable.zm_btn_unmute_audio_normal_small;
        } else {
            resId = R.drawable.zm_btn_unmute_phone_normal_small;
        }

        Drawable drawable = VideoBoxApplication.getInstance().getResources().getDrawable(resId);
        int bitmapWidth = drawable.getIntrinsicWidth();

        return ZmUiUtils.dpToPx(VideoBoxApplication.getInstance(), 2) + bitmapWidth;
    }

    /**
     * Width of the network slot: a 2dp gap plus the intrinsic width of zm_network_good, whatever
     * the current quality is.
     */
    private int getNetworkIconWidth() {
        if (cachedNetworkIconWidth > 0) {
            return cachedNetworkIconWidth;
        }

        Drawable drawable = VideoBoxApplication.getInstance().getResources().getDrawable(R.drawable.zm_network_good);

        int bitmapWidth = drawable.getIntrinsicWidth();

        return ZmUiUtils.dpToPx(VideoBoxApplication.getInstance(), 2) + bitmapWidth;
    }

    /**
     * Chooses a starting font size from the unit's longer side in dp: 720 and above gives 36, 480
     * gives 24, 360 gives 21, 180 gives 18, and smaller gives 15.
     */
    private int getNameTextSize() {
        VideoBoxApplication application = VideoBoxApplication.getInstance();

        final int refValue = width <= height ? height : width;

        final int DISPLAY_RESOLUTION_HEIGHT_720 = 720;
        final int DISPLAY_RESOLUTION_HEIGHT_480 = 480;
        final int DISPLAY_RESOLUTION_HEIGHT_360 = 360;
        final int DISPLAY_RESOLUTION_HEIGHT_180 = 180;


        int fontSizeDp;
        float cur_mResolution_dp = ZmUiUtils.pxToDp(application, refValue);
        if (cur_mResolution_dp >= DISPLAY_RESOLUTION_HEIGHT_720) {
            fontSizeDp = 36;
        } else if (cur_mResolution_dp >= DISPLAY_RESOLUTION_HEIGHT_480) {
            fontSizeDp = 24;
        } else if (cur_mResolution_dp >= DISPLAY_RESOLUTION_HEIGHT_360) {
            fontSizeDp = 21;
        } else if (cur_mResolution_dp >= DISPLAY_RESOLUTION_HEIGHT_180) {
            fontSizeDp = 18;
        } else {
            fontSizeDp = 15;
        }

        // Scales the tier by 72/160 and rounds: 36 gives 16, 24 gives 11, 21 gives 9, 18 gives 8
        // and 15 gives 7. createFittedPaint treats the result as a dp size.
        return (int) (fontSizeDp * 72 / 160.0f + 0.5f);
    }

    /**
     * Sets up the shared name paint with a TextView's default typeface at 16sp in opaque white,
     * and derives nameHeight from its font metrics plus 4dp. This must run before any unit builds
     * a name strip.
     */
    public static void initStaticResources() {
        namePaint = new TextPaint();

        defaultTypeface = new TextView(VideoBoxApplication.getInstance()).getTypeface();
        namePaint.setTypeface(defaultTypeface);

        namePaint.setTextSize(ZmUiUtils.spToPx(VideoBoxApplication.getInstance(), 16));
        namePaint.setColor(0xffffffff);
        namePaint.setAntiAlias(true);

        Paint.FontMetrics fm = namePaint.getFontMetrics();

        int textHeight = (int) (fm.bottom - fm.top);

        nameHeight = textHeight + ZmUiUtils.dpToPx(VideoBoxApplication.getInstance(), 4);
    }

    /**
     * Requests the bound user's stream for this renderer, with a resolution derived from the unit
     * height, viewType, preferSmall and thumbnail mode, and records whether the request succeeded.
     * Unknown view types return without changing videoStarted.
     */
    public void startVideo() {
        ZMLog.i(logTag, "startVideo, mUserId=%d, mType=%d", userId, viewType);

        VideoSessionMgr videoMgr = ConfInstMgr.getInstance().getCurrentConfInst().getVideoObj();

        if (videoMgr == null) {
            ZMLog.e(logTag, "startVideo: videoMgr is null");
            return;
        }


        int resolution = getHeight();
        boolean ret = false;

        switch (viewType) {
            case TYPE_AVATAR:
                if (preferSmall) {
                    resolution = 90;
                }

                ret = videoMgr.showAttendeeVideo(rendererHandle, userId, resolution, thumbnailMode);
                break;
            case TYPE_NAME:
                if (isThumbnailMode()) {
                    resolution = 90;
                } else {
                    // For TYPE_NAME outside thumbnail mode, 180p is disabled and the request is
                    // 360 when preferSmall, 720 when the unit is at least 720 tall, otherwise the
                    // unit height. Example: a 540-tall unit requests 540.
                    videoMgr.enable180p(false);

                    if (preferSmall) {
                        resolution = 360;
                    } else if (getHeight() >= 720) {
                        resolution = 720;
                    }
                }
                ret = videoMgr.showActiveVideo(rendererHandle, userId, resolution);
                break;
            default:
                return;
        }

        videoStarted = ret;
    }

    public void stopPreviewAndClear() {
        stopPreview(true);
    }

    /**
     * Reloads the picture paths and drops the avatar handle so the next showAvatar decodes afresh;
     * the redraw happens here only if the avatar is on screen.
     */
    public void refreshUserInfo() {
        avatarHandle = null;

        CmmUser user = ConfInstMgr.getInstance().getCurrentConfInst().getUserById(userId);

        if (user != null) {
            smallPicPath = user.getSmallPicPath();
            localPicPath = user.getLocalPicPath();
        }

        if (avatarShown) {
            showAvatar();
        }
    }

    @Override
    public long getUserId() {
        return userId;
    }

    /**
     * The stored colour changes only after the request reached the video manager, so a call that
     * fails for lack of a manager is repeated in full next time.
     */
    public void setBackgroundColor(int color) {
        if (color == backgroundColor) {
            return;
        }

        ZMLog.i(logTag, "setBackgroundColor: color=0x%08x", color);

        VideoSessionMgr videoMgr = ConfInstMgr.getInstance().getCurrentConfInst().getVideoObj();

        if (videoMgr == null) {
            ZMLog.e(logTag, "setBackgroundColor: videoMgr is null");
            return;
        }

        videoMgr.setRendererBackgroudColor(rendererHandle, color);

        backgroundColor = color;
    }

    /**
     * Moves or resizes the unit and lays out every overlay again. A size change drops the handles
     * of the size-dependent overlays so they are rebuilt; a move with the same size keeps them and
     * only repositions. Mute and network icons keep their fixed-size bitmaps and are always just
     * moved.
     */
    public void setUnitInfo(int scalingMode, int rotation, RenderRect unitInfo) {
        if (unitInfo == null) {
            ZMLog.e(logTag, "updateUnitInfo: unitInfo is null");
            return;
        }

        if (isSameUnitInfo(unitInfo)) {
            return;
        }

        boolean needClear = width != unitInfo.width || height != unitInfo.height;

        left = unitInfo.left;
        top = unitInfo.top;
        width = unitInfo.width;
        height = unitInfo.height;

        if (needClear) {
            userNameHandle = null;
            leftBorder = null;
            topBorder = null;
            rightBorder = null;
            bottomBorder = null;
            avatarHandle = null;
            waterMarkHandle = null;
        }

        VideoSessionMgr videoMgr = VideoSessionUtils.getVideoSessionMgr();

        if (videoMgr == null) {
            ZMLog.e(logTag, "updateUnitInfo: videoMgr is null");
            return;
        }

        ZMLog.i(logTag, "updateUnitInfo: [%d, %d, %d, %d]", left, top, width, height);

        // The old avatar layer is removed before the renderer geometry changes; showAvatar adds it
        // again at the new size below.
        if (needClear && avatarShown) {
            videoMgr.removePic(rendererHandle, AVATAR_LAYER);
        }

        // The renderer gets the new geometry before the overlays are placed, so the overlays are
        // laid out against the new rectangle.
        SDKVideoSessionMgr.setRenderUnitInfo(rendererHandle, scalingMode, rotation, unitInfo);

        if (isBorderEnabled()) {
            showBorder();
        }

        // Mute and network icons are shown only while a user is bound and their state calls for
        // them, and hidden otherwise.
        showAudioOff(userId != 0 && audioMuted && audioIconEnabled);
        showNetworkStatus(userId != 0 && videoQuality != -1 && networkIconEnabled, false);

        if (userId != 0 && isNameVisible()) {
            showUserName();
        }

        if (avatarShown) {
            showAvatar();
        }

        showWaterMark(waterMarkEnabled);
    }

    /**
     * Binds or refreshes a user. The same video only updates the render container; a different
     * video, or one that never started, goes through subscribeVideo, and both run when the same
     * video is not yet started. Status icons are then refreshed, and a changed screen name drops
     * the strip handle so the next showUserName redraws it.
     */
    @Override
    public void setUser(long userId) {
        if (userId == 0) {
            return;
        }

        VideoSessionMgr videoMgr = VideoSessionUtils.getVideoSessionMgr();

        if (videoMgr == null) {
            ZMLog.e(logTag, "setUser: videoMgr is null");
            return;
        }

        ZMLog.i(logTag, "setUser, userId=%d", userId);

        if (videoMgr.isSameVideo(this.userId, userId)) {
            updateRenderContainer(userId);
        }

        if (!videoMgr.isSameVideo(this.userId, userId) || !videoStarted) {
            subscribeVideo(userId);
        }

        updateAudioStatus();
        updateVideoStatus();

        CmmUser user = CmmUserLookup.getUserById2(userId);

        if (user != null) {
            String newUserName = getUserScreenName(user);

            if (!StringUtils.isSameString(newUserName, userName)) {
                userNameHandle = null;
                userName = newUserName;
            }
        }
    }

    /**
     * Starting a preview also marks the video as started, so setUser will not resubscribe this
     * renderer while the preview runs.
     */
    public void startPreview(String cameraId) {
        VideoSessionMgr videoMgr = VideoSessionUtils.getVideoSessionMgr();

        if (videoMgr == null) {
            ZMLog.e(logTag, "startPreview: videoMgr is null");
            return;
        }

        if (videoMgr.startPreviewDevice(rendererHandle, cameraId)) {
            previewStarted = true;
            videoStarted = true;
        }
    }

    /**
     * Stops any preview even when no user is bound; with a user it stops their stream without
     * clearing the renderer, resets the per-user state and removes the user overlays. The pending
     * id is cleared so a later resume does not rebind.
     */
    public void removeUser(boolean clearRenderer) {
        ZMLog.i(logTag, "removeUser, mUserId=%d, clearRenderer=%b", userId, clearRenderer);

        pendingUserId = 0;

        if (previewStarted) {
            stopPreview(clearRenderer);
        }

        if (userId == 0) {
            return;
        }

        stopVideo(false);

        userId = 0;
        userName = null;

        isMySelf = false;
        audioMuted = false;
        videoQuality = -1;

        removeAvatar();
        removeUserName();
        showAudioOff(false);
        showNetworkStatus(false, false);
    }

    /**
     * With restart the stream is stopped before the flag changes and started again after, so the
     * new resolution takes effect at once; without it the flag applies from the next startVideo.
     */
    public void setPreferSmall(boolean preferSmall, boolean restart) {
        if (restart) {
            stopVideo(false);
        }

        this.preferSmall = preferSmall;

        if (restart) {
            startVideo();
        }
    }

    /**
     * Edges are inclusive on all four sides.
     */
    public boolean containsPoint(float x, float y) {
        return x >= getLeft() && x <= getRight() &&
                y >= getTop() && y <= getBottom();
    }

    @Override
    public void clearUser() {
        removeUser(true);
    }

    /**
     * Dropping all four handles makes showBorder build bitmaps in the new colour; showBorder
     * removes the old layers before adding the new ones.
     */
    public void setBorderStyle(int style) {
        if (borderState == style) {
            return;
        }

        leftBorder = null;
        topBorder = null;
        rightBorder = null;
        bottomBorder = null;
        borderState = style;

        if (borderEnabled) {
            showBorder();
        }
    }

    /**
     * Returns early only when both the flag and the shown state already match, so enabling again
     * after a show that did not complete tries once more.
     */
    public void setBorderEnabled(boolean enabled) {
        if (borderEnabled == enabled && borderShown == enabled) {
            return;
        }

        borderEnabled = enabled;

        if (enabled) {
            showBorder();
        } else {
            removeBorder();
        }
    }

    public void setNameVisible(boolean visible, boolean visibleNetworkStatus) {
        updateNameState(visible, true, visibleNetworkStatus);
    }

    /**
     * The new type is not applied to a running stream; it takes effect at the next startVideo.
     */
    public void setViewType(int viewType) {
        this.viewType = viewType;

        if (isBorderEnabled()) {
            showBorder();
        }
    }

    /**
     * The flag is stored even with no user bound; the icon is redrawn only for a bound user.
     */
    public void setAudioIconEnabled(boolean enabled) {
        audioIconEnabled = enabled;

        if (userId == 0) {
            return;
        }

        updateAudioStatus();
    }

    @Override
    public void clearRenderer() {
        VideoSessionMgr videoMgr = VideoSessionUtils.getVideoSessionMgr();

        if (videoMgr == null) {
            ZMLog.e(logTag, "clearRenderer: videoMgr is null");
            return;
        }

        videoMgr.clearRenderer(rendererHandle);
    }

    public void setThumbnailMode(boolean isThumbnailMode) {
        thumbnailMode = isThumbnailMode;
    }

    /**
     * Changes only the name strip's visibility and leaves the network icon setting as it is.
     */
    public void setNameVisibleOnly(boolean visible) {
        updateNameState(visible, false, false);
    }

    public void setWaterMarkEnabled(boolean waterMarkEnabled) {
        this.waterMarkEnabled = waterMarkEnabled;

        showWaterMark(waterMarkEnabled);
    }

    @Override
    public int getBottom() {
        return top + height;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public int getLeft() {
        return left;
    }

    @Override
    public long getRendererInfo() {
        return rendererHandle;
    }

    @Override
    public int getRight() {
        return left + width;
    }

    @Override
    public int getTop() {
        return top;
    }

    @Override
    public String getUnitName() {
        return unitName;
    }

    @Override
    public int getWidth() {
        return width;
    }

    /**
     * Stops the camera preview and removes the border. videoStarted is reset only when no user is
     * bound, since a bound user's stream may still be showing.
     */
    public void stopPreview(boolean clearRenderer) {
        VideoSessionMgr videoMgr = VideoSessionUtils.getVideoSessionMgr();

        if (videoMgr == null) {
            ZMLog.e(logTag, "stopPreview: videoMgr is null");
            return;
        }

        videoMgr.stopPreviewDevice(rendererHandle);

        if (userId == 0) {
            videoStarted = false;
        }

        previewStarted = false;

        removeBorder();

        if (clearRenderer && rendererHandle != 0) {
            videoMgr.clearRenderer(rendererHandle);
        }
    }

    @Override
    public boolean isPaused() {
        return paused;
    }

    /**
     * lastVideoType is reset to -1 so the next updateRenderContainer treats any type as a change.
     * stopShowVideo is sent only when a user is bound.
     */
    public void stopVideo(boolean clearRenderer) {
        ZMLog.i(logTag, "stopVideo, clearRenderer=%b, mUserId=%d", clearRenderer, userId);

        VideoSessionMgr videoMgr = ConfInstMgr.getInstance().getCurrentConfInst().getVideoObj();

        if (videoMgr == null) {
            ZMLog.e(logTag, "stopVideo: videoMgr is null");
            return;
        }

        videoStarted = false;

        if (userId != 0) {
            videoMgr.stopShowVideo(rendererHandle);
        }

        lastVideoType = -1;

        if (clearRenderer && rendererHandle != 0) {
            videoMgr.clearRenderer(rendererHandle);
        }
    }

    public boolean isAudioIconEnabled() {
        return audioIconEnabled;
    }

    public boolean isNetworkIconEnabled() {
        return networkIconEnabled;
    }

    public int getViewType() {
        return viewType;
    }

    @Override
    public void onCreate() {
        ZMLog.i(logTag, "onCreate");

        destroyed = false;
    }

    /**
     * Every layer is removed before destroyed is set, because the remove helpers do nothing once
     * it is true; the unit is then unregistered from the SDK manager.
     */
    @Override
    public void onDestroy() {
        ZMLog.i(logTag, "onDestroy, mUserId=%d", userId);

        removeAvatar();
        removeBorder();
        removeUserName();
        showAudioOff(false);
        showNetworkStatus(false, false);
        showWaterMark(false);

        SDKVideoSessionMgr.removeRenderUnit(this);

        destroyed = true;
    }

    @Override
    public void onGLViewSizeChanged(int w, int h) {
        ZMLog.i(logTag, "onGLViewSizeChanged, mUserId=%d", userId);

        VideoSessionMgr videoMgr = ConfInstMgr.getInstance().getCurrentConfInst().getVideoObj();

        if (videoMgr == null) {
            ZMLog.e(logTag, "onGLViewSizeChanged: videoMgr is null");
            return;
        }

        videoMgr.glViewSizeChanged(rendererHandle, w, h);
    }

    /**
     * Periodic tidy-up: drops the avatar once a bound, running user reports the default video
     * type, and retries a border that is enabled but not shown.
     */
    @Override
    public void onIdle() {
        if (userId != 0 && videoTypeId == VIDEO_TYPE_DEFAULT && avatarShown && !isPaused()) {
            removeAvatar();
        }

        if (isBorderEnabled() && !borderShown) {
            showBorder();
        }
    }

    /**
     * lastVideoType becomes 0, so after resume any other video type counts as a change in
     * updateRenderContainer; a running stream is stopped without clearing the renderer.
     */
    @Override
    public void pause() {
        if (paused) {
            return;
        }

        paused = true;

        lastVideoType = 0;

        if (videoStarted) {
            stopVideo(false);
        }
    }

    public boolean isBorderEnabled() {
        return borderEnabled;
    }

    public boolean isThumbnailMode() {
        return thumbnailMode;
    }

    /**
     * A user requested while paused takes priority; otherwise the current user is bound again and
     * their stream restarted.
     */
    @Override
    public void resume() {
        if (!paused) {
            return;
        }

        paused = false;

        if (pendingUserId != 0) {
            setUser(pendingUserId);
        } else if (userId != 0) {
            setUser(userId);
            startVideo();
        }
    }

    public boolean isMainVideo() {
        return isMainVideo;
    }

    @Override
    public void setUnitName(String unitName) {
        this.unitName = unitName;

        logTag = StringUtils.isEmptyOrNull(unitName) ? VideoRenderUnit.class.getSimpleName() : (VideoRenderUnit.class.getSimpleName() + ":" + this.unitName);
    }

    public boolean isMySelf() {
        return isMySelf;
    }

    public boolean isNameVisible() {
        return nameVisible;
    }

    @Override
    public void updateUnitInfo(RenderRect renderRect) {
    }

    public boolean isVideoStarted() {
        return videoStarted;
    }

    public boolean isWaterMarkEnabled() {
        return waterMarkEnabled;
    }

    /**
     * Updates the network icon when enabled, then checks whether the screen name changed.
     */
    public void refreshStatusIcons() {
        if (isNetworkIconEnabled()) {
            updateVideoStatus();
        }

        refreshUserName();
    }

    public void refreshAudioStatus() {
        if (isAudioIconEnabled()) {
            updateAudioStatus();
        }
    }

    /**
     * Refreshes the stored video type and removes the avatar once the bound user reports the
     * default type, unless the unit is paused.
     */
    public void onUserVideoStatus() {
        VideoSessionMgr videoMgr = VideoSessionUtils.getVideoSessionMgr();

        if (videoMgr == null) {
            ZMLog.e(logTag, "onUserVideoStatus: videoMgr is null");
            return;
        }

        if (userId == 0) {
            return;
        }

        videoTypeId = videoMgr.getVideoTypeByID(userId);

        if (videoTypeId == VIDEO_TYPE_DEFAULT && avatarShown && !isPaused()) {
            removeAvatar();
        }
    }

    /**
     * Moves the unit to rect inside a render window of width x height px.
     */
    public void updateUnitInfo(int width, int height, RenderRect rect) {
        // The window size is pushed to the renderer before the unit rectangle, and the rectangle
        // is applied with scaling mode 0 and rotation 0.
        onGLViewSizeChanged(width, height);
        setUnitInfo(0, 0, rect);
    }

    /**
     * Restarts the local user's video, e.g. after the camera changed.
     */
    public void refreshMyVideo() {
        // Only a bound tile showing the local user is restarted.
        if (userId == 0 || !isMySelf) {
            return;
        }
        stopVideo(false);
        startVideo();
    }

    /**
     * Starts or stops the local user's stream on this renderer; other tiles are ignored, and
     * stopping keeps the last frame since the renderer is not cleared.
     */
    public void setMyVideoActive(boolean active) {
        if (userId == 0 || !isMySelf) {
            return;
        }
        if (active) {
            startVideo();
        } else {
            stopVideo(false);
        }
    }
}
