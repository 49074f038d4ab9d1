/*
 * Keeps one holder per integer render-unit id and creates, updates and releases the renderers
 * inside it: an sdk video, a preview, an active video, per-user videos keyed by user id, and a
 * share view. Create calls turn percent-based render info into a pixel rectangle, ask the SDK
 * session managers for a renderer, configure it, call onCreate and bind a user before storing it
 * in the holder. Release calls undo this with clearUser, clearRenderer and onDestroy. Holders
 * enter the map only through createSdkVideo, so it must run for an id before the other create
 * methods store into that id. setUnitVisible moves a watermark between units, using each holder's
 * pinned flag as shared state.
 */
package us.zoom.proguard;

import com.belrozo.videobox.confapp.CmmConfStatus;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.CmmUserList;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.conference.jni.confinst.IConfInst;
import com.belrozo.videobox.sdk.SDKShareSessionMgr;
import com.belrozo.videobox.sdk.SDKVideoSessionMgr;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import us.zoom.core.helper.ZMLog;
import us.zoom.internal.jni.helper.ZoomMeetingSDKMeetingHelper;
import us.zoom.sdk.MobileRTCRenderInfo;
import us.zoom.sdk.MobileRTCVideoUnitRenderInfo;

public class VideoRenderManager {
    /**
     * Tag passed to ZMLog for the debug line in checkShowAllVideos.
     */
    private static final String LOG_TAG = "df0";
    /**
     * Built lazily by getInstance and never reset in this class.
     */
    private static VideoRenderManager instance;
    /**
     * Maps a render-unit id to its holder; filled by createSdkVideo, emptied by releaseUnit and
     * releaseAll.
     */
    private Map<Integer, VideoUnitHolder> holders = new HashMap<>();

    /**
     * Private so the single instance comes from getInstance; the static renderer resources are
     * initialised when that instance is built.
     */
    private VideoRenderManager() {
        VideoRenderUnit.initStaticResources();
    }

    /**
     * Synchronized so two threads racing on the first call cannot build two managers; no other
     * method here takes a lock, and holders is a plain HashMap.
     */
    public static synchronized VideoRenderManager getInstance() {
        if (instance == null) {
            instance = new VideoRenderManager();
        }
        return instance;
    }

    /**
     * convert renderInfo from percent to RenderRect
     *
     * @param renderInfo details of a render location
     * @param width      width of the window where render happens
     * @param height     height of the window where render happens
     * @return the render location has been converted
     */
    private RenderRect toRenderRect(MobileRTCRenderInfo renderInfo, int width, int height) {
        // Each percentage is clamped to 0..100 in place, so the caller's renderInfo is changed
        // too; for example xPercent 150 becomes 100 and -5 becomes 0.
        if (renderInfo.xPercent < 0) {
            renderInfo.xPercent = 0;
        } else if (renderInfo.xPercent > 100) {
            renderInfo.xPercent = 100;
        }

        if (renderInfo.yPercent < 0) {
            renderInfo.yPercent = 0;
        } else if (renderInfo.yPercent > 100) {
            renderInfo.yPercent = 100;
        }

        if (renderInfo.widthPercent < 0) {
            renderInfo.widthPercent = 0;
        } else if (renderInfo.widthPercent > 100) {
            renderInfo.widthPercent = 100;
        }

        if (renderInfo.heightPercent < 0) {
            renderInfo.heightPercent = 0;
        } else if (renderInfo.heightPercent > 100) {
            renderInfo.heightPercent = 100;
        }

        // Multiplying before dividing keeps integer precision: xPercent 33 on a 1080-pixel width
        // gives 33*1080/100 = 356, while 33/100*1080 would give 0. widthPercent 50 of the same
        // width gives 540.
        int l = renderInfo.xPercent * width / 100;
        int t = renderInfo.yPercent * height / 100;
        int w = renderInfo.widthPercent * width / 100;
        int h = renderInfo.heightPercent * height / 100;

        // RenderRect receives left, top, width and height, not right and bottom edges.
        return new RenderRect(l, t, w, h);
    }

    /**
     * create active video in an Unit
     * @param renderInfo {@link MobileRTCVideoUnitRenderInfo}
     * @param width in pixels(px)
     * @param height in pixels(px)
     * @param renderUnitId unique id
     * @return if successfully created active video
     */
    public boolean createActiveVideo(MobileRTCVideoUnitRenderInfo renderInfo, int width, int height, int renderUnitId) {
        // Without a session manager nothing is created and the call reports false.
        VideoSessionMgr videoSessMgr = VideoSessionUtils.getVideoSessionMgr();
        if (videoSessMgr == null) {
            return false;
        }

        // An id may hold one active video, and an active video cannot join a unit that already has
        // a share view.
        if (hasMainRenderer(renderUnitId) || hasShareRenderer(renderUnitId)) {
            return false;
        }

        RenderRect rect = toRenderRect(renderInfo, width, height);
        // Null here means leaving the conference has completed or the SDK returned no unit; either
        // way the call ends with false.
        VideoRenderUnit vru = createVideoRenderer(rect, width, height, renderUnitId);
        if (vru == null) {
            return false;
        }
        vru.setUnitName("ActiveVideo_" + renderUnitId);
        vru.setNameVisible(renderInfo.is_username_visible, false);
        vru.setBorderEnabled(renderInfo.is_border_visible);
        vru.setBackgroundColor(renderInfo.backgroud_color);
        vru.showAudioOff(renderInfo.is_show_audio_off);
        // Aspect mode is applied through the session manager using the long returned by
        // getRendererInfo, before onCreate runs.
        videoSessMgr.setAspectMode(vru.getRendererInfo(), renderInfo.aspect_mode);
        // The unit is created first and only then does bindDefaultUser pick the user it shows, the
        // same create-then-bind order the other create methods use.
        vru.onCreate();
        bindDefaultUser(vru);
        // Requires a holder for renderUnitId, which only createSdkVideo adds; the renderer is
        // stored only after it is fully set up.
        holders.get(renderUnitId).activeVideo = vru;
        return true;
    }

    /**
     * Applies new geometry and display settings to an existing active video without rebinding its
     * user; when the unit has no active video nothing changes, though toRenderRect has still
     * clamped renderInfo.
     */
    public void updateActiveVideo(MobileRTCVideoUnitRenderInfo renderInfo, int width, int height, int renderUnitId) {
        VideoSessionMgr videoSessMgr = VideoSessionUtils.getVideoSessionMgr();
        if (videoSessMgr == null) {
            return;
        }

        RenderRect rect = toRenderRect(renderInfo, width, height);
        VideoUnitHolder vuh = holders.get(renderUnitId);
        if (vuh != null && vuh.activeVideo != null) {
            vuh.activeVideo.updateUnitInfo(width, height, rect);
            vuh.activeVideo.setNameVisible(renderInfo.is_username_visible, false);
            vuh.activeVideo.setBorderEnabled(renderInfo.is_border_visible);
            vuh.activeVideo.setBackgroundColor(renderInfo.backgroud_color);
            vuh.activeVideo.showAudioOff(renderInfo.is_show_audio_off);
            videoSessMgr.setAspectMode(vuh.activeVideo.getRendererInfo(), renderInfo.aspect_mode);
        }
    }

    /**
     * create share view in an Unit
     * @param rect {@link RenderRect} render location in the renderer window
     * @param width in pixels(px)
     * @param height in pixels(px)
     * @param renderUnitId unique id
     * @param userId user id of live stream
     * @return long identity of this share view
     */
    public long createShareView(RenderRect rect, int width, int height, int renderUnitId, long userId) {
        VideoSessionMgr videoSessionMgr = VideoSessionUtils.getVideoSessionMgr();
        if (videoSessionMgr == null) {
            return -1L;
        }

        // Stricter than the video create methods: any preview, active video, user video or share
        // view blocks the share, while an sdk video does not. Every failure returns -1.
        if (hasAnyRenderer(renderUnitId)) {
            return -1L;
        }
        ShareRenderer shareRenderer = createShareRenderer(rect, width, height, renderUnitId);
        if (shareRenderer != null) {
            // onCreate precedes setShareUser, so the renderer exists before a user is attached;
            // the holder must already exist, as for the videos.
            shareRenderer.onCreate();
            shareRenderer.setShareUser(userId);
            holders.get(renderUnitId).shareView = shareRenderer;
            // The returned id is the renderer's getRendererInfo value, the same kind of long
            // passed to setAspectMode for videos.
            return shareRenderer.getRendererInfo();
        }
        return -1L;
    }

    /**
     * Resizes the unit's share view and returns its getRendererInfo value; returns 0, not the -1
     * of createShareView, when the unit has no share view.
     */
    public long updateShareView(RenderRect rect, int width, int height, int renderUnitId) {
        VideoUnitHolder vuh = holders.get(renderUnitId);
        if (vuh != null && vuh.shareView != null) {
            vuh.shareView.updateUnitInfo(rect, width, height);
            return holders.get(renderUnitId).shareView.getRendererInfo();
        }
        return 0L;
    }

    /**
     * create a video render inside a render Unit
     * @param rect {@link RenderRect} render location in the renderer window
     * @param width in pixels(px)
     * @param height in pixels(px)
     * @param renderUnitId unique id
     * @return VideoRenderUnit created
     */
    private VideoRenderUnit createVideoRenderer(RenderRect rect, int width, int height, int renderUnitId) {
        // Both create helpers share this guard, so no renderer is made after the conference has
        // been left.
        if (ConfStatusMgr.getInstance().isConfLeaveComplete()) {
            return null;
        }
        // Passes false as the first argument, where createSdkVideo passes true.
        VideoRenderUnit videoRenderUnit =
                (VideoRenderUnit) SDKVideoSessionMgr.createVideoUnit(false, width, height, rect, renderUnitId);
        return videoRenderUnit;
    }

    /**
     * create share render inside a render Unit
     * @param rect {@link RenderRect} render location in the renderer window
     * @param width in pixels(px)
     * @param height in pixels(px)
     * @param renderUnitId unique id
     * @return create a ShareRenderer created
     */
    private ShareRenderer createShareRenderer(RenderRect rect, int width, int height, int renderUnitId) {
        if (ConfStatusMgr.getInstance().isConfLeaveComplete()) {
            return null;
        }
        return SDKShareSessionMgr.createShareUnit(width, height, rect, renderUnitId);
    }

    /**
     * False both when no holder exists for the id and when its holder has no sdk video.
     */
    public boolean hasSdkVideo(int renderUnitId) {
        VideoUnitHolder vuh = holders.get(renderUnitId);
        if (vuh == null) {
            return false;
        }
        if (vuh.sdkVideo != null) {
            return true;
        }
        return false;
    }

    /**
     * Hands the unit back to SDKVideoSessionMgr and nulls the field, so a second call is a no-op;
     * the holder itself stays in the map.
     */
    public void releaseSdkVideo(int renderUnitId) {
        VideoUnitHolder vuh = holders.get(renderUnitId);
        if (vuh != null && vuh.sdkVideo != null) {
            SDKVideoSessionMgr.releaseVideoUnit(vuh.sdkVideo);
            vuh.sdkVideo = null;
        }
    }

    /**
     * render sdk video in an Unit
     * @param width in pixels(px)
     * @param height in pixels(px)
     * @param renderUnitId unique id
     * @return if successfully created sdk video
     */
    public boolean createSdkVideo(int width, int height, int renderUnitId) {
        if (ConfStatusMgr.getInstance().isConfLeaveComplete()) {
            return false;
        }
        // Built with a 1x1 rectangle at the origin whatever width and height are, after the same
        // leave-complete guard as the other creators.
        VideoRenderUnit vru = (VideoRenderUnit) SDKVideoSessionMgr.createVideoUnit(true, width, height, new RenderRect(0, 0, 1, 1), renderUnitId);
        if (vru != null) {
            VideoUnitHolder vuh = new VideoUnitHolder();
            // An existing holder is reused, keeping its other renderers and replacing only
            // sdkVideo; otherwise the fresh holder created above is used.
            if (holders.containsKey(renderUnitId) && holders.get(renderUnitId) != null) {
                vuh = holders.get(renderUnitId);
            }
            vuh.sdkVideo = vru;
            // The only place a holder is put into the map.
            holders.put(renderUnitId, vuh);
            return true;
        }
        return false;
    }

    /**
     * create user video in an Unit
     * @param renderInfo {@link MobileRTCVideoUnitRenderInfo}
     * @param width in pixels(px)
     * @param height in pixels(px)
     * @param renderUnitId unique id
     * @param userId user id of video stream
     * @return if successfully created user video
     */
    public boolean createUserVideo(MobileRTCVideoUnitRenderInfo renderInfo, int width, int height, int renderUnitId, long userId) {
        VideoSessionMgr videoSessMgr = VideoSessionUtils.getVideoSessionMgr();
        if (videoSessMgr == null) {
            return false;
        }

        // One renderer per user id within a unit; other users, an active video and a preview may
        // coexist with it, but a share view blocks it.
        if (hasVideoUnit(renderUnitId, userId)) {
            return false;
        }

        if (hasShareRenderer(renderUnitId)) {
            return false;
        }

        RenderRect rect = toRenderRect(renderInfo, width, height);
        VideoRenderUnit vru = createVideoRenderer(rect, width, height, renderUnitId);
        if (vru == null) {
            return false;
        }

        // View type 0 here, while bindDefaultUser sets 1 on the renderers it binds.
        vru.setViewType(0);
        // The name carries both ids, for example unit 3 and user 16778240 give Video_3_16778240.
        vru.setUnitName("Video_" + renderUnitId + "_" + userId);
        vru.setNameVisible(renderInfo.is_username_visible, false);
        vru.setBorderEnabled(renderInfo.is_border_visible);
        vru.setBackgroundColor(renderInfo.backgroud_color);
        vru.showAudioOff(renderInfo.is_show_audio_off);

        videoSessMgr.setAspectMode(vru.getRendererInfo(), renderInfo.aspect_mode);
        vru.onCreate();
        // The requested user is bound directly rather than through bindDefaultUser.
        vru.setUser(userId);
        // Same holder requirement as createActiveVideo; keying by user id is what hasVideoUnit,
        // updateUserVideo and releaseUserVideo look up.
        holders.get(renderUnitId).userVideos.put(userId, vru);
        return true;
    }

    /**
     * Only a user id already present in the unit is updated; unknown ids are ignored and no
     * renderer is created.
     */
    public void updateUserVideo(MobileRTCVideoUnitRenderInfo renderInfo, int width, int height, int renderUnitId, long userId) {
        VideoSessionMgr videoSessMgr = VideoSessionUtils.getVideoSessionMgr();
        if (videoSessMgr == null) {
            return;
        }

        RenderRect rect = toRenderRect(renderInfo, width, height);
        VideoUnitHolder vuh = holders.get(renderUnitId);
        if (vuh != null && vuh.userVideos.containsKey(userId)) {
            VideoRenderUnit vru = vuh.userVideos.get(userId);
            if (vru != null) {
                vru.updateUnitInfo(width, height, rect);
                vru.setNameVisible(renderInfo.is_username_visible, false);
                vru.setBorderEnabled(renderInfo.is_border_visible);
                vru.setBackgroundColor(renderInfo.backgroud_color);
                vru.showAudioOff(renderInfo.is_show_audio_off);
                videoSessMgr.setAspectMode(vru.getRendererInfo(), renderInfo.aspect_mode);
            }
        }
    }

    /**
     * create preview video in an Unit
     * @param renderInfo {@link MobileRTCVideoUnitRenderInfo}
     * @param width in pixels(px)
     * @param height in pixels(px)
     * @param renderUnitId unique id
     * @return if successfully created preview video
     */
    public boolean createPreviewVideo(MobileRTCVideoUnitRenderInfo renderInfo, int width, int height, int renderUnitId) {
        VideoSessionMgr videoSessMgr = VideoSessionUtils.getVideoSessionMgr();
        if (videoSessMgr == null) {
            return false;
        }
        // At most one preview per unit, and a share view blocks it.
        if (hasPreviewRenderer(renderUnitId)) {
            return false;
        }

        if (hasShareRenderer(renderUnitId)) {
            return false;
        }

        RenderRect rect = toRenderRect(renderInfo, width, height);
        VideoRenderUnit vru = createVideoRenderer(rect, width, height, renderUnitId);
        if (vru == null) {
            return false;
        }

        // Unlike the other videos, the preview never sets name visibility.
        vru.setUnitName("MyPreview_" + renderUnitId);
        vru.setBorderEnabled(renderInfo.is_border_visible);
        vru.setBackgroundColor(renderInfo.backgroud_color);
        vru.showAudioOff(renderInfo.is_show_audio_off);
        videoSessMgr.setAspectMode(vru.getRendererInfo(), renderInfo.aspect_mode);
        vru.onCreate();
        // Bound to the id from CameraIdHelper rather than to a conference participant.
        vru.setUser(CameraIdHelper.getPreviewUserId());
        holders.get(renderUnitId).previewVideo = vru;
        return true;
    }

    /**
     * Reapplies geometry, border, background and aspect mode; audio-off is not reapplied here,
     * unlike the active and user video updates.
     */
    public void updatePreviewVideo(MobileRTCVideoUnitRenderInfo renderInfo, int width, int height, int renderUnitId) {
        VideoSessionMgr videoSessMgr = VideoSessionUtils.getVideoSessionMgr();
        if (videoSessMgr == null) {
            return;
        }

        RenderRect rect = toRenderRect(renderInfo, width, height);
        VideoUnitHolder vuh = holders.get(renderUnitId);
        if (vuh != null && vuh.previewVideo != null) {
            vuh.previewVideo.updateUnitInfo(width, height, rect);
            vuh.previewVideo.setBorderEnabled(renderInfo.is_border_visible);
            vuh.previewVideo.setBackgroundColor(renderInfo.backgroud_color);
            videoSessMgr.setAspectMode(vuh.previewVideo.getRendererInfo(), renderInfo.aspect_mode);
        }
    }

    /**
     * Uses the current user's node id and, in every holder, calls setUser again with the stored
     * key of the first user video that isSameUser matches to it.
     */
    public void rebindMyVideos() {
        IConfInst conf = ConfInstMgr.getInstance().getCurrentConfInst();
        CmmConfStatus confStatus = conf.getConfStatusObj();
        if (confStatus == null) {
            return;
        }

        CmmUser myself = conf.getMyself();
        if (myself == null) {
            return;
        }

        // The node id is narrowed to int before being compared with the long map keys.
        int myUserId = (int) myself.getNodeId();
        for (VideoUnitHolder vuh : holders.values()) {
            if (vuh == null || vuh.userVideos == null) {
                continue;
            }

            for (Map.Entry<Long, VideoRenderUnit> entry : vuh.userVideos.entrySet()) {
                if (confStatus.isSameUser(1, myUserId, 1, entry.getKey())) {
                    entry.getValue().setUser(entry.getKey());
                    // Only the first match in each holder is rebound.
                    break;
                }
            }
        }
    }

    /**
     * Re-picks the default user for the unit's active video, then rebinds the user video matching
     * userId; idx is the render-unit id.
     */
    public void rebindUserVideo(long userId, int idx) {
        rebindActiveVideo(idx);
        refreshVideoForUser(userId, idx);
    }

    /**
     * Matches through isSameUser rather than key equality, and rebinds the matching renderer to
     * its own stored key; a missing holder or status object ends the call.
     */
    private void refreshVideoForUser(long userId, int renderUnitId) {
        CmmConfStatus confStatus = ConfInstMgr.getInstance().getCurrentConfInst().getConfStatusObj();
        if (confStatus == null) {
            return;
        }

        VideoUnitHolder vuh = holders.get(renderUnitId);
        if (vuh == null || vuh.userVideos == null) {
            return;
        }

        for (Map.Entry<Long, VideoRenderUnit> entry : vuh.userVideos.entrySet()) {
            if (confStatus.isSameUser(1, userId, 1, entry.getKey())) {
                entry.getValue().setUser(entry.getKey());
                break;
            }
        }
    }

    /**
     * Teardown order is clearUser, clearRenderer, then onDestroy, and the field is nulled so
     * repeat calls do nothing.
     */
    public void releasePreviewVideo(int renderUnitId) {
        VideoUnitHolder vuh = holders.get(renderUnitId);
        if (vuh != null && vuh.previewVideo != null) {
            vuh.previewVideo.clearUser();
            vuh.previewVideo.clearRenderer();
            vuh.previewVideo.onDestroy();
            vuh.previewVideo = null;
        }
    }

    public void releaseActiveVideo(int renderUnitId) {
        VideoUnitHolder vuh = holders.get(renderUnitId);
        if (vuh != null && vuh.activeVideo != null) {
            vuh.activeVideo.clearUser();
            vuh.activeVideo.clearRenderer();
            vuh.activeVideo.onDestroy();
            // The watermark flag is read after onDestroy; if this video carried it, the holder is
            // unpinned so setUnitVisible can give the watermark to another unit.
            if (vuh.activeVideo.isWaterMarkEnabled()) {
                vuh.pinned = false;
            }
            vuh.activeVideo = null;
        }
    }

    public void releaseUserVideos(int renderUnitId) {
        VideoUnitHolder vuh = holders.get(renderUnitId);
        if (vuh != null) {
            // Every user video gets the same teardown; the map is cleared only after the loop,
            // because removing entries while iterating entrySet would throw
            // ConcurrentModificationException.
            for (Map.Entry<Long, VideoRenderUnit> entry : vuh.userVideos.entrySet()) {
                VideoRenderUnit vru = entry.getValue();
                if (vru == null) {
                    continue;
                }
                vru.clearUser();
                vru.clearRenderer();
                vru.onDestroy();
                if (vru.isWaterMarkEnabled()) {
                    vuh.pinned = false;
                }
            }
            vuh.userVideos.clear();
        }
    }

    public void releaseUserVideo(long userId, int renderUnitId) {
        VideoUnitHolder vuh = holders.get(renderUnitId);
        if (vuh == null) {
            return;
        }

        // The key is removed even when it maps to null, so hasVideoUnit stops reporting it.
        if (vuh.userVideos.containsKey(userId)) {
            VideoRenderUnit vru = vuh.userVideos.get(userId);
            if (vru != null) {
                vru.clearUser();
                vru.clearRenderer();
                vru.onDestroy();
                if (vru.isWaterMarkEnabled()) {
                    vuh.pinned = false;
                }
            }
            vuh.userVideos.remove(userId);
        }
    }

    public void releaseShareView(int renderUnitId) {
        VideoUnitHolder vuh = holders.get(renderUnitId);
        if (vuh != null && vuh.shareView != null) {
            // Share views only get onDestroy here, and releasing one never changes pinned.
            vuh.shareView.onDestroy();
            vuh.shareView = null;
        }
    }

    /**
     * Releases every renderer, the sdk video last, then drops the holder; remove also runs when
     * the id has no holder, which leaves the map unchanged.
     */
    public void releaseUnit(int renderUnitId) {
        VideoUnitHolder vuh = holders.get(renderUnitId);
        if (vuh != null) {
            releaseActiveVideo(renderUnitId);
            releasePreviewVideo(renderUnitId);
            releaseUserVideos(renderUnitId);
            releaseShareView(renderUnitId);
            releaseSdkVideo(renderUnitId);
        }
        holders.remove(renderUnitId);
    }

    /**
     * releases every renderer of a unit except its sdk video
     */
    public void releaseRenderers(int renderUnitId) {
        // The holder and its sdk video remain, so later create calls for this id still find the
        // holder.
        VideoUnitHolder vuh = holders.get(renderUnitId);
        if (vuh != null) {
            releaseActiveVideo(renderUnitId);
            releasePreviewVideo(renderUnitId);
            releaseUserVideos(renderUnitId);
            releaseShareView(renderUnitId);
        }
    }

    public void releaseAll() {
        // Iterates a copy of the keys because releaseUnit removes entries from holders; walking
        // keySet directly would throw ConcurrentModificationException.
        for (Integer renderUnitId : new ArrayList<>(holders.keySet())) {
            releaseUnit(renderUnitId);
        }
        holders.clear();
    }

    /**
     * Re-runs bindDefaultUser on the unit's active video, if any, so it follows the current
     * speaker, peer or selected user.
     */
    public void rebindActiveVideo(int renderUnitId) {
        VideoUnitHolder vuh = holders.get(renderUnitId);
        if (vuh != null && vuh.activeVideo != null) {
            bindDefaultUser(vuh.activeVideo);
        }
    }

    /**
     * Takes edges rather than a size; updateShareLayout converts a size into edges before calling
     * here.
     */
    public void updateShareRenderArea(int left, int top, int right, int bottom, int renderUnitId) {
        VideoUnitHolder vuh = holders.get(renderUnitId);
        if (vuh != null && vuh.shareView != null) {
            vuh.shareView.updateRenderArea(left, top, right, bottom);
        }
    }

    /**
     * Forwards the new surface size to every renderer of the unit, the sdk video included,
     * skipping null user-video entries.
     */
    public void onGLViewSizeChanged(int width, int height, int renderUnitId) {
        VideoUnitHolder vuh = holders.get(renderUnitId);
        if (vuh == null) {
            return;
        }

        if (vuh.sdkVideo != null) {
            vuh.sdkVideo.onGLViewSizeChanged(width, height);
        }
        if (vuh.previewVideo != null) {
            vuh.previewVideo.onGLViewSizeChanged(width, height);
        }
        if (vuh.activeVideo != null) {
            vuh.activeVideo.onGLViewSizeChanged(width, height);
        }
        if (vuh.shareView != null) {
            vuh.shareView.onGLViewSizeChanged(width, height);
        }
        for (Map.Entry<Long, VideoRenderUnit> entry : vuh.userVideos.entrySet()) {
            RenderUnit vru = entry.getValue();
            if (vru == null) {
                continue;
            }
            vru.onGLViewSizeChanged(width, height);
        }
    }

    /**
     * In each holder, calls refreshMyVideo on the first user video whose key isMyself accepts;
     * holders without one are left alone.
     */
    public void refreshMyVideos() {
        CmmConfStatus confStatus =
                ConfInstMgr.getInstance().getCurrentConfInst().getConfStatusObj();
        if (confStatus == null) {
            return;
        }

        for (Map.Entry<Integer, VideoUnitHolder> entry : holders.entrySet()) {
            VideoUnitHolder vuh = entry.getValue();
            if (vuh == null || vuh.userVideos == null) {
                continue;
            }
            for (Map.Entry<Long, VideoRenderUnit> userVideo : vuh.userVideos.entrySet()) {
                if (confStatus.isMyself(userVideo.getKey())) {
                    userVideo.getValue().refreshMyVideo();
                    break;
                }
            }
        }
    }

    /**
     * Same walk as refreshMyVideos, but switches the matching renderer's my-video state off.
     */
    public void deactivateMyVideos() {
        CmmConfStatus confStatus =
                ConfInstMgr.getInstance().getCurrentConfInst().getConfStatusObj();
        if (confStatus == null) {
            return;
        }

        for (Map.Entry<Integer, VideoUnitHolder> entry : holders.entrySet()) {
            VideoUnitHolder vuh = entry.getValue();
            if (vuh == null || vuh.userVideos == null) {
                continue;
            }
            for (Map.Entry<Long, VideoRenderUnit> userVideo : vuh.userVideos.entrySet()) {
                if (confStatus.isMyself(userVideo.getKey())) {
                    userVideo.getValue().setMyVideoActive(false);
                    break;
                }
            }
        }
    }

    /**
     * updates the visibility of a render unit and hands the watermark to one of its videos if needed
     * @param idx unique id of the render unit
     * @param visible if the render unit is visible
     */
    public void setUnitVisible(int idx, boolean visible) {
        VideoUnitHolder holder = holders.get(idx);
        if (holder == null) { // there is nothing to do
            return;
        }
        holder.visible = visible;

        // Every renderer is idled; hiding the unit also strips the watermark from its active video
        // and from each user video below.
        if (holder.activeVideo != null) {
            holder.activeVideo.onIdle(); // refresh view
            if (!visible) {
                holder.activeVideo.setWaterMarkEnabled(false);
            }
        }

        // myself ends as the last user video reporting isMySelf, someone as the first other user
        // video in map order; they rank the watermark candidates.
        VideoRenderUnit myself = null;
        VideoRenderUnit someone = null;
        for (Map.Entry<Long, VideoRenderUnit> userVideo : holder.userVideos.entrySet()) {
            VideoRenderUnit vru = userVideo.getValue();
            if (vru == null) {
                continue;
            }
            vru.onIdle(); // refresh view
            if (!visible) {
                vru.setWaterMarkEnabled(false);
            }
            if (vru.isMySelf()) {
                myself = vru;
            } else {
                if (someone == null) {
                    someone = vru;
                }
            }
        }
        // A hidden unit gives up its pinned state so another unit can carry the watermark.
        if (!visible) {
            holder.pinned = false;
        }
        // only one unit carries the watermark; a taller unit takes it over from the pinned one
        if (ZoomMeetingSDKMeetingHelper.getInstance().queryRawdataFlag()) {
            boolean exists = false;
            int h = 0;
            VideoUnitHolder vuh = null;
            VideoRenderUnit VuaV = null;
            Collection<VideoUnitHolder> allVus = holders.values();
            // Finds the first pinned holder in map order; h becomes its active video's height, or
            // 0 without one, raised by the first watermarked user video that is taller, and VuaV
            // is the renderer with that height. Example: active 400 and a watermarked user video
            // of 600 give h 600.
            for (Iterator<VideoUnitHolder> i = allVus.iterator(); i.hasNext(); ) {
                VuaV = null;
                vuh = i.next();
                if (!vuh.pinned) {
                    continue;
                }
                exists = true;
                if (vuh.activeVideo != null) {
                    h = vuh.activeVideo.getHeight();
                    VuaV = vuh.activeVideo;
                }
                if (vuh.userVideos != null) {
                    Collection<VideoRenderUnit> userVideos = vuh.userVideos.values();
                    for (Iterator<VideoRenderUnit> j = userVideos.iterator(); j.hasNext(); ) {
                        VideoRenderUnit vru = j.next();
                        if (vru.isWaterMarkEnabled()) {
                            int thisH = vru.getHeight();
                            if (thisH > h) {
                                h = thisH;
                                VuaV = vru;
                                break;
                            }
                        }
                    }
                }
                // Stops after the first pinned holder, so vuh is left pointing at it whenever
                // exists is true.
                break;
            }
            // Only a visible unit that is not already pinned can take the watermark.
            if (visible && !holder.pinned) {
                VideoRenderUnit VuaEV = holder.activeVideo;
                // With no pinned unit anywhere, this unit takes it, preferring its active video,
                // then the user's own video, then another user's; a unit with none of these stays
                // unpinned.
                if (!exists) {
                    if (VuaEV != null) {
                        VuaEV.setWaterMarkEnabled(true);
                    } else if (myself != null) {
                        myself.setWaterMarkEnabled(true);
                    } else if (someone != null) {
                        someone.setWaterMarkEnabled(true);
                    } else {
                        return;
                    }
                    holder.pinned = true;
                } else {
                    // Otherwise this unit takes over only if its candidate is strictly taller than
                    // h. Example: with h 600, a 720-pixel active video takes the watermark and
                    // pins this unit, unpins the old holder and disables VuaV, while a 600-pixel
                    // one returns with nothing changed.
                    if (VuaEV != null) {
                        if (VuaEV.getHeight() <= h) {
                            return;
                        }
                        holder.activeVideo.setWaterMarkEnabled(true);
                        holder.pinned = true;
                        if (vuh != null) {
                            vuh.pinned = false;
                        }
                        // VuaEV is reused to point at the renderer losing the watermark; when the
                        // old holder had no renderer recorded, there is nothing to disable.
                        VuaEV = VuaV;
                        if (VuaV == null) {
                            return;
                        }
                    } else if (myself != null) {
                        if (myself.getHeight() <= h) {
                            return;
                        }
                        myself.setWaterMarkEnabled(true);
                        holder.pinned = true;
                        if (vuh != null) {
                            vuh.pinned = false;
                        }
                        VuaEV = VuaV;
                        if (VuaV == null) {
                            return;
                        }
                    } else if (someone != null) {
                        if (someone.getHeight() <= h) {
                            return;
                        }
                        someone.setWaterMarkEnabled(true);
                        holder.pinned = true;
                        if (vuh != null) {
                            vuh.pinned = false;
                        }
                        VuaEV = VuaV;
                        if (VuaV == null) {
                            return;
                        }
                    } else {
                        return;
                    }
                    // Reached from all three takeover branches to disable the watermark on the
                    // renderer recorded from the previously pinned holder.
                    VuaEV.setWaterMarkEnabled(false);
                }
            }
        }
    }

    /**
     * if this holder has some unit of user video.
     */
    private boolean hasVideoUnit(int idx, long userId) {
        // Matches by user id key, so a key mapped to null still counts.
        VideoUnitHolder holder = holders.get(idx);
        if (holder != null && holder.userVideos.containsKey(userId)) {
            return true;
        }
        return false;
    }

    /**
     * if this holder has some unit of sharing view.
     */
    private boolean hasShareRenderer(int idx) {
        VideoUnitHolder holder = holders.get(idx);
        if (holder != null && holder.shareView != null) {
            return true;
        }
        return false;
    }

    /**
     * if this holder has some unit of active video.
     */
    private boolean hasMainRenderer(int idx) {
        VideoUnitHolder holder = holders.get(idx);
        if (holder != null && holder.activeVideo != null) {
            return true;
        }
        return false;
    }

    /**
     * if this holder has some unit of video user.
     */
    private boolean hasUserVideos(int idx) {
        VideoUnitHolder holder = holders.get(idx);
        // True only when the unit maps at least one user id.
        if (holder != null && holder.userVideos.size() > 0) {
            return true;
        }
        return false;
    }

    /**
     * if this holder has some unit of preview video.
     */
    private boolean hasPreviewRenderer(int idx) {
        VideoUnitHolder holder = holders.get(idx);
        if (holder != null && holder.previewVideo != null) {
            return true;
        }
        return false;
    }

    /**
     * determine if has any renderer in this holder.
     */
    private boolean hasAnyRenderer(int idx) {
        // Leaves sdkVideo out, so a unit holding only an sdk video still accepts a share view.
        return hasPreviewRenderer(idx)
                || hasMainRenderer(idx)
                || hasUserVideos(idx)
                || hasShareRenderer(idx);
    }

    /**
     * True when any holder is pinned; null holders are skipped.
     */
    private boolean hasPinnedUnit() {
        for (Map.Entry<Integer, VideoUnitHolder> entry : holders.entrySet()) {
            VideoUnitHolder vuh = entry.getValue();
            if (vuh == null) {
                continue;
            }
            if (vuh.pinned) {
                return true;
            }
        }
        return false;
    }

    /**
     * For each removed user id, rebinds the unit's active video and the user video matching that
     * id, so the active video is rebound once per id; an empty list skips both.
     */
    public void checkShowAllVideos(int renderUnitId, List<Long> removedUserIds) {
        for (Long uid : removedUserIds) {
            ZMLog.d(LOG_TAG, "checkShowAllVideos:" + uid);
            rebindUserVideo(uid, renderUnitId);
        }

        VideoUnitHolder vuh = holders.get(renderUnitId);
        // Setting the share user to its current value reapplies that binding; a share user of 0 is
        // skipped.
        if (vuh != null && vuh.shareView != null && vuh.shareView.getShareUser() != 0L) {
            vuh.shareView.setShareUser(vuh.shareView.getShareUser());
        }
    }

    private void bindDefaultUser(VideoRenderUnit vru) {
        // Starts from the active speaker; the branches below may replace it before anything is
        // bound.
        long activeSpeaker = ZmVideoStatusMgr.getInstance().getVideoHelper().getActiveSpeakerUser(1);
        CmmUserList ul = ConfInstMgr.getInstance().getCurrentConfInst().getUserList();
        // Without a user list, only a view-only webinar gets a binding, to view type 1 and user 1.
        if (ul == null) {
            if (ZoomMeetingSDKMeetingHelper.getInstance().isWebinarViewOnly()) {
                vru.setViewType(1);
                vru.setUser(1L);
            }
            return;
        }
        int userCount = ConfInstMgr.getInstance().getCurrentConfInst().getClientWithoutOnHoldUserCount(true);
        // In a view-only meeting any nonzero speaker is replaced by 1, and with no speaker the
        // renderer stays unbound.
        if (ZoomMeetingSDKMeetingHelper.getInstance().isViewOnlyMeeting()) {
            if (activeSpeaker == 0) {
                return;
            } else {
                activeSpeaker = 1L;
            }
        } else if (userCount == 1) {  // just you in this meeting.
            return;
        } else if (userCount == 2) {
            CmmUser user = ul.getPeerUser(false, true);
            if (user != null) {
                activeSpeaker = user.getNodeId();
            }
        }
        // Example: three users, no manual mode and speaker 5 give setUser(1); two users with peer
        // 7 give setUser(7); a speaker of 0 or less binds nothing.
        if (activeSpeaker > 0 && vru != null) {
            vru.setViewType(1);
            VideoSessionMgr videoSessMgr = ConfInstMgr.getInstance().getCurrentConfInst().getVideoObj();
            if (userCount == 2) {
                vru.setUser(activeSpeaker);
            } else if (videoSessMgr != null && videoSessMgr.isManualMode()) {
                vru.setUser(videoSessMgr.getSelectedUser());
            } else {
                vru.setUser(1L);
            }
            return;
        }
    }

    /**
     * Per-id container; an inner class, so each instance belongs to the manager. pinned marks the
     * holder whose renderer carries the watermark in setUnitVisible, and visible keeps the last
     * value passed there.
     */
    class VideoUnitHolder {
        VideoRenderUnit sdkVideo;
        VideoRenderUnit previewVideo;
        boolean visible;
        VideoRenderUnit activeVideo;
        Map<Long, VideoRenderUnit> userVideos;
        boolean pinned;
        ShareRenderer shareView;

        /**
         * New holders start visible and unpinned with an empty user-video map, which the has and
         * release methods read without a null check.
         */
        VideoUnitHolder() {
            visible = true;
            pinned = false;
            userVideos = new HashMap<Long, VideoRenderUnit>();
        }
    }


    /**
     * The share drawn at (x, y) with the given size.
     */
    public void updateShareLayout(int x, int y, int width, int height, int renderUnitId) {
        // Converts a size into edges: x 10, y 20, width 300 and height 200 become left 10, top 20,
        // right 310, bottom 220.
        updateShareRenderArea(x, y, x + width, y + height, renderUnitId);
    }
}
