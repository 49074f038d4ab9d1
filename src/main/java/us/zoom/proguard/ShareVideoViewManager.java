/*
 * Runs one render group for a custom video view. It stores render info for at most one preview
 * unit, one active unit and one share unit, plus attendee units keyed by user id, and creates,
 * updates or releases their renderers through the render manager singleton, always addressed by
 * groupIndex. Units added before the view has a positive size are only stored; the first
 * setViewSize call runs queued tasks and attaches them all, and later calls resize them. For the
 * share unit it tracks a zoom scale and pan offsets driven by scroll, tap and fling gestures, and
 * pushes the resulting area to the renderer and the share callback. Conference, user and raw-data
 * subscribe events become rebinds, releases, size refreshes and sink notifications.
 */
package us.zoom.proguard;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.belrozo.nydus.VideoSize;
import com.belrozo.videobox.VideoBoxApplication;
import com.belrozo.videobox.confapp.CmmUser;
import com.belrozo.videobox.confapp.ConfAppProtos;
import com.belrozo.videobox.confapp.ShareSessionMgr;
import com.belrozo.videobox.sdk.SDKShareView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import us.zoom.internal.event.SDKConfUIEventHandler;
import us.zoom.internal.event.SDKCustomEventHandler;
import us.zoom.sdk.ICustomizedVideoSink;
import us.zoom.sdk.MobileRTCRenderInfo;
import us.zoom.sdk.MobileRTCVideoUnitRenderInfo;
import us.zoom.sdk.MobileRTCVideoView;
import us.zoom.sdk.MobileRTCVideoViewManager;

/**
 * Registers itself as a conference UI listener only when canRender first creates the group's
 * video, and unregisters in release, so status callbacks arrive only while rendering is set up.
 */
public class ShareVideoViewManager extends SDKConfUIEventHandler.SimpleSDKConfUIListener implements MobileRTCVideoViewManager {
   
    /**
     * Taken from shareCallback in addShareVideoUnit when the callback is that view type, and
     * dropped on annotation shutdown.
     */
    private SDKShareView shareView;
    private int viewWidth = 0;
    private int viewHeight = 0;
    /**
     * Copied from the renderer at construction, and passed to every render manager call so that
     * all work stays within this view's group.
     */
    private int groupIndex = 0;
    private MobileRTCVideoView.MobileRTCVideoRender renderer;

    /**
     * Null means no such unit. Each add method refuses while its field is set, and each update
     * method is ignored while it is null.
     */
    private MobileRTCVideoUnitRenderInfo previewUnitInfo;
    private MobileRTCVideoUnitRenderInfo activeUnitInfo;
    private MobileRTCRenderInfo shareRenderInfo;
    /**
     * Zero means no share user, and createShareUnit refuses id 0.
     */
    private long shareUserId = 0;
    private Map<Long, MobileRTCVideoUnitRenderInfo> attendeeUnits = new HashMap<>();

    /**
     * The only condition isReady checks. It is set by the first setViewSize call whose width and
     * height are both positive, and cleared by reset.
     */
    private boolean hasSize = false;
    /**
     * Tasks deferred by runWhenReady until the first setViewSize call, then run in insertion
     * order.
     */
    private LinkedList<Runnable> pendingTasks = new LinkedList<>();
    private List<ICustomizedVideoSink> sinks = new ArrayList<>();
    /**
     * Bound to the main looper, so conference status 8 always flushes subscribe failures on the
     * main thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Factor from share-content pixels to view pixels; it starts at 0, which isAtMinScale treats
     * as fit.
     */
    private double scale = 0;
    /**
     * Pan of the scaled content relative to the viewRect origin; when content is larger than the
     * view, clampToView keeps it between view size minus content size and 0.
     */
    private float offsetX = 0;
    private float offsetY = 0;
    /**
     * Size handed to updateShareLayout: the whole viewRect in fit mode, or the scaled content size
     * when zoomed.
     */
    private float destWidth = 0;
    private float destHeight = 0;

    /**
     * Follows the share user's receiving status; scroll and fling leave the offsets alone while it
     * is false.
     */
    private boolean receiving = false;
    /**
     * True while the scale is within 0.01 of the step-0 fit scale; in that state a new share
     * resolution resets to fit rather than keeping the zoom.
     */
    private boolean fitMode = true;

    /**
     * Last rectangle computed by currentRect; the coordinate conversions return their input
     * unchanged while it is null.
     */
    private RenderRect viewRect;
    /**
     * Resolution of the shared content, null until updateShareSize reads a non-zero size; removing
     * the share unit clears it.
     */
    private VideoSize shareSize;
    /**
     * Created without a looper argument, so it binds to the looper of the thread that constructs
     * this manager; fling steps run on it.
     */
    private Handler handler = new Handler();
    /**
     * Set by each scroll and cleared when a fling starts; a queued fling step that finds it set
     * stops the fling.
     */
    private boolean userScrolling = false;
    private boolean skipNextScroll = false;
    private static final int FLING_MAX_SPEED = 1500;
    private static final String TAG_VIEW_CLASS = "MobileRTCVideoView";
    /**
     * Upper bound on the number of zoom steps that tap-to-zoom cycles through.
     */
    private static final int MAX_STEPS = 3;
    private Scroller scroller;
    private ShareViewCallback shareCallback;
    /**
     * User id to error code for subscribe failures reported with status 2; flushed when the
     * conference reports status 8.
     */
    private Map<Long, Integer> failedSubscribes = new HashMap<>();
    private boolean scrolled;
    private boolean touchActive;
    /**
     * Receives raw-data subscribe failures for every user, so it filters to the users this view
     * renders.
     */
    SDKCustomEventHandler.ISDKCustomEventHandlerListener rawDataListener = new SDKCustomEventHandler.SimpleSDKCustomEventHandlerListener() {
        @Override
        public void onRawdataSubscribeVideoFail(int status, int errorCode, long userId) {
            // Only the share user or a user with an attendee unit is reported to the sinks; other
            // ids reach the branch below.
            if(userId == shareUserId || attendeeUnits.get(userId) != null) {
                // map the raw data fail reason to the fail type reported to the sinks
                int subscribeFailType;
                // Raw statuses are mapped to sink fail types; 9 and 13 both map to 5, and any
                // unlisted status returns without notifying the sinks.
                switch (status) {
                    case 1:
                        subscribeFailType = 1;
                        break;
                    case 2:
                        // Status 2 is also recorded so that flushSubscribeFails can ask the render
                        // manager to recheck this user's video later.
                        failedSubscribes.put(userId, errorCode);
                        subscribeFailType = 2;
                        break;
                    case 7:
                        subscribeFailType = 3;
                        break;
                    case 8:
                        subscribeFailType = 4;
                        break;
                    case 9:
                        subscribeFailType = 5;
                        break;
                    case 10:
                        subscribeFailType = 6;
                        break;
                    case 13:
                        subscribeFailType = 5;
                        break;
                    default:
                        return;
                }
                for (ICustomizedVideoSink sink : sinks) {
                    sink.onSubscribeUserFail(subscribeFailType, errorCode, userId);
                }
            }else if(userId == 1) {
                if(status == 2) {
                    failedSubscribes.put(userId, errorCode);
                }
            }
        }
    };

    /**
     * Builds the fling scroller on the application context with a decelerating curve and
     * subscribes to raw-data events at once; the conference UI subscription waits for canRender.
     */
    public ShareVideoViewManager(MobileRTCVideoView.MobileRTCVideoRender renderer, ShareViewCallback shareCallback) {
        DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(1.0f);
        scroller = new Scroller(VideoBoxApplication.getInstance(), decelerateInterpolator);

        this.renderer = renderer;
        this.groupIndex = renderer.getGroupIndex();
        this.shareCallback = shareCallback;

        SDKCustomEventHandler sdkCustomEventHandler = SDKCustomEventHandler.getInstance();
        if(sdkCustomEventHandler != null) {
            sdkCustomEventHandler.addListener(rawDataListener);
        }
    }

    /**
     * A call counts as the first one whenever both stored dimensions are zero, which includes any
     * call after reset or after an earlier call that passed 0x0. The first call only marks
     * readiness when both sizes are positive, but it runs pending tasks and tries to attach units
     * either way; later calls tell the render manager the surface changed and then resize every
     * stored unit.
     */
    public void setViewSize(int width, int height) {
        if(viewWidth == 0 && viewHeight == 0) {
            viewWidth = width;
            viewHeight = height;
            if (viewWidth > 0 && viewHeight > 0) {
                hasSize = true;
            }
            // Queued tasks run before the stored units are attached, so rebinds queued by status
            // events act on the group before the units are created.
            runPending();
            attachAllUnits();
        } else {
            viewWidth = width;
            viewHeight = height;
            VideoRenderManager.getInstance().onGLViewSizeChanged(width, height, groupIndex);
            updateAllUnits();
        }
    }

    /**
     * Null tasks are dropped; otherwise the task runs at once when a size is known, or waits in
     * pendingTasks for the first setViewSize call.
     */
    public void runWhenReady(Runnable task) {
        if(task == null) {
            return;
        }
        if (isReady()) {
            task.run();
        } else {
            postPending(task);
        }
    }

    /**
     * Does nothing when no failure was recorded; otherwise, once ready, asks the render manager to
     * re-check the failed users' videos.
     */
    void flushSubscribeFails() {
        if(failedSubscribes.size() > 0) {
            runWhenReady(new Runnable() {
                @Override
                public void run() {
                    // Keys are copied before the map is cleared so the render manager receives its
                    // own list.
                    ArrayList<Long> userIds = new ArrayList<>(failedSubscribes.size());
                    userIds.addAll(failedSubscribes.keySet());
                    VideoRenderManager.getInstance().checkShowAllVideos(groupIndex, userIds);
                    failedSubscribes.clear();
                }
            });
        }
    }

    /**
     * Forwards the shutdown and then drops the view reference, so later annotation events are not
     * forwarded until a share unit is added again.
     */
    @Override
    public void onAnnotateShutDown() {
        if(shareView != null) {
            shareView.onAnnotateShutDown();
            shareView = null;
        }
    }

    /**
     * Only a start with annotation disabled is forwarded; an enabled start is ignored here.
     */
    @Override
    public void onAnnotateStartedUp(boolean enabled, long userId) {
        if(!enabled) {
            if(shareView != null) {
                shareView.onAnnotateStartedUp(false, userId);
            }
        }
    }

    /**
     * Clears only the size state, so the next setViewSize call is treated as first and re-attaches
     * every stored unit; unit infos and queued tasks are kept.
     */
    public void reset() {
        viewWidth = 0;
        viewHeight = 0;
        hasSize = false;
    }

    /**
     * Releases the group's renderers, tells the callback when a share unit existed, removes both
     * listeners and stops the renderer after its current run; unit infos, sinks and pendingTasks
     * stay.
     */
    public void release() {
        VideoRenderManager.getInstance().releaseUnit(groupIndex);

        if(shareRenderInfo != null) {
            shareCallback.onShareUnitDestoryed();
        }

        SDKConfUIEventHandler.getInstance().removeListener(this);

        if(this.renderer != null) {
            this.renderer.stopRenderAfterRun();
        }

        SDKCustomEventHandler sdkCustomEventHandler = SDKCustomEventHandler.getInstance();
        if(sdkCustomEventHandler != null) {
            sdkCustomEventHandler.removeListener(rawDataListener);
        }

        failedSubscribes.clear();
    }

    public void setRenderingEnabled(boolean enabled) {
        VideoRenderManager.getInstance().setUnitVisible(groupIndex, enabled);
    }

    /**
     * View coordinate = content coordinate × scale + viewRect.left + offsetX; with scale 2, left
     * 10 and offsetX -50, content x 100 maps to 160.
     */
    @Override
    public float shareContentToViewX(float x) {
        if(viewRect == null) {
            return x;
        }
        return (float) (x * scale + viewRect.left + offsetX);
    }

    @Override
    public float shareContentToViewY(float y) {
        if(viewRect == null) {
            return y;
        }
        return (float) (y * scale + viewRect.top + offsetY);
    }

    /**
     * Inverse of shareContentToViewX: (160 − 10 + 50) / 2 gives back 100. It divides by scale, so
     * it relies on a scale already set by a fit or zoom.
     */
    @Override
    public float viewToShareContentX(float x) {
        if(viewRect == null) {
            return x;
        }
        return (float) ((x - viewRect.left - offsetX) / scale);
    }

    @Override
    public float viewToShareContentY(float y) {
        if(viewRect == null) {
            return y;
        }
        return (float) ((y - viewRect.top - offsetY) / scale);
    }

    @Override
    public void addListener(ICustomizedVideoSink sink) {
        sinks.add(sink);
    }

    @Override
    public void removeListener(ICustomizedVideoSink sink) {
        sinks.remove(sink);
    }

    /**
     * Statuses 5 and 11 rebind one user's video and 7 rebinds the active video, deferred until the
     * view has a size; 66 and 68 are handled at once. Every status returns true.
     */
    @Override
    public boolean onUserStatusChanged(int status, final long userId, int x) {
        Runnable task;
        switch (status) {
            case 5: {
                task = new Runnable() {
                    @Override
                    public void run() {
                        VideoRenderManager.getInstance().rebindUserVideo(userId, groupIndex);
                    }
                };
            }break;
            case 11: {
                task = new Runnable() {
                    @Override
                    public void run() {
                        VideoRenderManager.getInstance().rebindUserVideo(userId, groupIndex);
                    }
                };
            }break;
            case 7: {
                task = new Runnable() {
                    @Override
                    public void run() {
                        VideoRenderManager.getInstance().rebindActiveVideo(groupIndex);
                    }
                };
            }break;
            case 66: {
                onShareUserReceivingStatus(userId);
                return true;
            }
            case 68: {
                updateShareSize(userId);
                return true;
            }
            default: return true;
        }
        runWhenReady(task);
        return true;
    }

    /**
     * Status 1 releases everything, 46 removes all units and keeps the listeners, and 8 posts a
     * flush of recorded subscribe failures to the main looper; other statuses are ignored.
     */
    @Override
    public boolean onConfStatusChanged2(int status, long errorCode) {
        if (status == 1) {
            release();
        }else if (status == 46) {
            removeAllVideoUnits();
        } else if(status == 8) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    flushSubscribeFails();
                }
            });
        }
        return true;
    }

    /**
     * At most one preview unit: a second add returns false and keeps the first info. Before the
     * view has a size the info is only stored, and attachAllUnits creates it later.
     */
    @Override
    public boolean addPreviewVideoUnit(MobileRTCVideoUnitRenderInfo info) {
        if(info == null) {
            return false;
        }

        if(previewUnitInfo != null) {
            return false;
        }
        previewUnitInfo = info;

        // canRender may create the group's video as a side effect, so it runs only once a size is
        // known.
        if (isReady() && canRender())  {
            VideoRenderManager.getInstance().createPreviewVideo(previewUnitInfo, viewWidth, viewHeight, groupIndex);
        }
        return true;
    }

    /**
     * Gated by the feature check first, so a blocked call stores nothing and returns false.
     */
    @Override
    public boolean addActiveVideoUnit(MobileRTCVideoUnitRenderInfo info) {
        if(!MeetingUserInfoHelper.canShowFeature(false)) {
            return false;
        }
        if(info == null) {
            return false;
        }

        if(activeUnitInfo != null) {
            return false;
        }
        activeUnitInfo = info;
        if (isReady() && canRender()) {
            VideoRenderManager.getInstance().createActiveVideo(activeUnitInfo, viewWidth, viewHeight, groupIndex);
        }
        return true;
    }

    /**
     * Rejected when the default feature check fails, under the webinar option, for null info, or
     * when this user already has a unit.
     */
    @Override
    public boolean addAttendeeVideoUnit(long userId, MobileRTCVideoUnitRenderInfo info) {
        if(!MeetingUserInfoHelper.canShowFeatureDefault()) {
            return false;
        }
        if(MeetingUserInfoHelper.isWebinarWithOption()) {
            return false;
        }
        if(info == null) {
            return false;
        }

        if(attendeeUnits.containsKey(userId)) {
            return false;
        }
        attendeeUnits.put(userId, info);
        if (isReady() && canRender()) {
            VideoRenderManager.getInstance().createUserVideo(info, viewWidth, viewHeight, groupIndex, userId);
        }
        return true;
    }

    /**
     * shareView is captured before the duplicate check, so even a call rejected as a duplicate
     * updates it.
     */
    @Override
    public boolean addShareVideoUnit(long id, MobileRTCRenderInfo info) {
        if(MeetingUserInfoHelper.isConfSilentMode()) {
            return false;
        }
        if(info == null) {
            return false;
        }

        if(shareCallback != null) {
            if(shareCallback instanceof SDKShareView) {
                shareView = (SDKShareView) shareCallback;
            }
        }

        if(shareRenderInfo != null) {
            return false;
        }


        // Under the webinar option the share is always bound to user id 1, whatever id the caller
        // passed.
        if(MeetingUserInfoHelper.isWebinarWithOption()) {
            id = 1;
        }

        shareRenderInfo = info;
        shareUserId = id;
        if(isReady() && canRender()) {
            createShareUnit(id, info);
        }
        return true;
    }

    /**
     * Updates apply only to a unit that was added; the stored info is replaced even when rendering
     * cannot start yet, so a later attach uses it.
     */
    @Override
    public void updatePreviewVideoUnit(MobileRTCVideoUnitRenderInfo info) {
        if(info == null) {
            return;
        }

        if(previewUnitInfo == null) {
            return;
        }
        previewUnitInfo = info;
        if (isReady() && canRender()) {
            VideoRenderManager.getInstance().updatePreviewVideo(previewUnitInfo, viewWidth, viewHeight, groupIndex);
        }
    }

    @Override
    public void updateActiveVideoUnit(MobileRTCVideoUnitRenderInfo info) {
        if(!MeetingUserInfoHelper.canShowFeature(false)) {
            return;
        }
        if(info == null) {
            return;
        }

        if(activeUnitInfo == null) {
            return;
        }
        activeUnitInfo = info;
        if (isReady() && canRender()) {
            VideoRenderManager.getInstance().updateActiveVideo(info, viewWidth, viewHeight, groupIndex);
        }
    }

    @Override
    public void updateAttendeeVideoUnit(long userId, MobileRTCVideoUnitRenderInfo info) {
        if(!MeetingUserInfoHelper.canShowFeatureDefault()) {
            return;
        }
        if(info == null) {
            return;
        }

        if(!attendeeUnits.containsKey(userId)) {
            return;
        }
        attendeeUnits.put(userId, info);
        // This path checks only isReady and not canRender, so it never creates the group's video
        // itself.
        if (isReady()) {
            VideoRenderManager.getInstance().updateUserVideo(info, viewWidth, viewHeight, groupIndex, userId);
        }
    }

    /**
     * Replacing the info changes the percentages used by renderWidth, renderHeight and
     * computeFitRect, so the share rectangle is recomputed.
     */
    @Override
    public void updateShareVideoUnit(MobileRTCRenderInfo info) {
        if(info == null) {
            return;
        }

        if(shareRenderInfo == null) {
            return;
        }
        shareRenderInfo = info;
        if (isReady() && canRender()) {
            updateShareUnit();
        }
    }

    /**
     * The renderer is released only if a unit exists, but the field is cleared in every case.
     */
    @Override
    public void removePreviewVideoUnit() {
        if(previewUnitInfo != null) {
            VideoRenderManager.getInstance().releasePreviewVideo(groupIndex);
        }
        previewUnitInfo = null;
    }

    @Override
    public void removeActiveVideoUnit() {
        if(activeUnitInfo != null) {
            VideoRenderManager.getInstance().releaseActiveVideo(groupIndex);
        }
        activeUnitInfo = null;
    }

    @Override
    public void removeAttendeeVideoUnit(long userId) {
        if(attendeeUnits.containsKey(userId)) {
            VideoRenderManager.getInstance().releaseUserVideo(userId, groupIndex);
            attendeeUnits.remove(userId);
        }
    }

    /**
     * The share view is released unconditionally. Clearing shareSize makes the next reported
     * resolution count as the first, so updateShareSize resets to fit.
     */
    @Override
    public void removeShareVideoUnit() {
        VideoRenderManager.getInstance().releaseShareView(groupIndex);

        if(shareRenderInfo != null) {
            shareCallback.onShareUnitDestoryed();
            shareRenderInfo = null;
        }

        shareSize = null;
    }

    /**
     * One render manager call releases all of the group's renderers, then each stored unit is
     * forgotten; listeners and sinks stay registered.
     */
    @Override
    public void removeAllVideoUnits() {
        VideoRenderManager.getInstance().releaseRenderers(groupIndex);

        activeUnitInfo = null;
        previewUnitInfo = null;

        if(shareRenderInfo != null) {
            shareCallback.onShareUnitDestoryed();
            shareRenderInfo = null;
        }

        shareSize = null;

        attendeeUnits.clear();
    }

    @Override
    public void removeAllAttendeeVideoUnit() {
        VideoRenderManager.getInstance().releaseUserVideos(groupIndex);
        attendeeUnits.clear();
    }

    /**
     * Needs a rectangle and a non-zero user id; a unit id of -1 from the render manager means
     * creation failed, and the callbacks are skipped.
     */
    private void createShareUnit(long userId, MobileRTCRenderInfo info) {
        if(info == null) {
            return;
        }
        RenderRect renderRect = currentRect();
        if(renderRect == null) {
            return;
        }
        if(userId == 0) {
            return;
        }

        long unitId = VideoRenderManager.getInstance().createShareView(renderRect, viewWidth, viewHeight, groupIndex, userId);
        if(unitId != -1) {
            shareCallback.onShareUnitCreated(userId);
            // viewRect is the same rectangle currentRect just returned, since currentRect stores
            // its result there.
            shareCallback.onUpdateUnitShare(viewRect, unitId);
        }
    }

    /**
     * Recomputes the share rectangle from the current scale and mode, and pushes it to the render
     * manager and the callback.
     */
    private void updateShareUnit() {
        RenderRect renderRect = currentRect();
        if(renderRect == null) {
            return;
        }
        long unitId = VideoRenderManager.getInstance().updateShareView(renderRect, viewWidth, viewHeight, groupIndex);
        shareCallback.onUpdateUnitShare(renderRect, unitId);
    }

    /**
     * Called on every size change after the first; it resizes each stored unit with the new view
     * dimensions.
     */
    private void updateAllUnits() {
        if(previewUnitInfo != null) {
            VideoRenderManager.getInstance().updatePreviewVideo(previewUnitInfo, viewWidth, viewHeight, groupIndex);
        }

        if(activeUnitInfo != null) {
            VideoRenderManager.getInstance().updateActiveVideo(activeUnitInfo, viewWidth, viewHeight, groupIndex);
        }

        for (Map.Entry<Long, MobileRTCVideoUnitRenderInfo> entry : attendeeUnits.entrySet()) {
            long userId = entry.getKey();
            MobileRTCVideoUnitRenderInfo info = entry.getValue();
            VideoRenderManager.getInstance().updateUserVideo(info, viewWidth, viewHeight, groupIndex, userId);
        }

        if(shareRenderInfo != null) {
            VideoRenderManager.getInstance().updateShareView(currentRect(), viewWidth, viewHeight, groupIndex);
        }

    }

    /**
     * With nothing stored it returns before canRender, so an empty view does not create the
     * group's video.
     */
    private void attachAllUnits() {
        if(previewUnitInfo == null &&
                activeUnitInfo == null &&
                shareRenderInfo == null &&
                attendeeUnits.size() == 0){
            return;
        }

        if(!canRender()) {
            return;
        }

        if(previewUnitInfo != null) {
            VideoRenderManager.getInstance().createPreviewVideo(previewUnitInfo, viewWidth, viewHeight, groupIndex);
        }

        if(activeUnitInfo != null) {
            VideoRenderManager.getInstance().createActiveVideo(activeUnitInfo, viewWidth, viewHeight, groupIndex);
        }

        for (Map.Entry<Long, MobileRTCVideoUnitRenderInfo> entry : attendeeUnits.entrySet()) {
            long userId = entry.getKey();
            MobileRTCVideoUnitRenderInfo info = entry.getValue();
            VideoRenderManager.getInstance().createUserVideo(info, viewWidth, viewHeight, groupIndex, userId);
        }

        // Uses the stored share user id, which may be the substituted id 1 under the webinar
        // option.
        if(shareRenderInfo != null) {
            createShareUnit(shareUserId, shareRenderInfo);
        }
    }

    /**
     * Creates the group's video on first need; while the render manager reports it exists, this
     * returns true without registering again. On a successful create it subscribes to conference
     * UI events and switches the renderer to continuous rendering.
     */
    private boolean canRender() {
        if(VideoRenderManager.getInstance().hasSdkVideo(groupIndex)) {
            return true;
        }
        boolean ret = VideoRenderManager.getInstance().createSdkVideo(viewWidth, viewHeight, groupIndex);
        if(ret) {
            SDKConfUIEventHandler.getInstance().addListener(this);
            if(renderer != null) {
                renderer.requestRenderContinuously();
            }
        }
        return ret;
    }

    private boolean isReady() {
        return hasSize;
    }

    private void postPending(Runnable task) {
        pendingTasks.add(task);
    }

    /**
     * Runs every queued task in insertion order and then empties the queue.
     */
    private void runPending() {
        for(Runnable task : pendingTasks) {
            task.run();
        }
        pendingTasks.clear();
    }

    /**
     * The gesture distance is the previous position minus the current one, so subtracting it moves
     * the content with the finger; the result is clamped to the view and pushed out. The scrolling
     * flags are set even while not receiving, so any running fling stops.
     */
    public void onScrollGesture(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if(skipNextScroll) {
            skipNextScroll = false;
            return;
        }

        this.scrolled = true;
        this.userScrolling = true;

        if(!receiving) {
            return;
        }
        offsetX -= distanceX;
        offsetY -= distanceY;
        clampToView();
        applyDestArea();
    }

    /**
     * Cycles through the zoom steps: nextStep = (current + 1) % count. With 3 steps, from step 2
     * it wraps to 0 and resets to fit; with 1 step the next step equals the current one and
     * nothing happens. Other steps zoom about the tap point.
     */
    public void onTapStep(MotionEvent e) {
        if(shareSize == null || shareSize.width == 0 || shareSize.height == 0) {
            return;
        }
        int maxSteps = stepCount();
        int currentStep = currentStep();
        int nextStep = (currentStep + 1) % maxSteps;
        if(nextStep == currentStep) {
            return;
        }
        if(nextStep == 0) {
            resetToFit();
            return;
        }
        zoomToStep(nextStep, e.getX(), e.getY());
    }

    /**
     * Ignored unless share data is being received and the view, rectangle and share size are all
     * known.
     */
    public void onFlingGesture(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        touchActive = true;
        if(!receiving || !isReady() || viewRect == null || shareSize == null) {
            return;
        }
        if(velocityX > 0) {
            scroller.setFinalX(0);
        }else {
            float videoWidth = (float) (scale * shareSize.width);
            scroller.setFinalX((int) (viewRect.width - videoWidth));
        }
        if(velocityY > 0) {
            scroller.setFinalY(0);
        }else {
            float videoHeight = (float) (scale * shareSize.height);
            scroller.setFinalY((int) (viewRect.height - videoHeight));
        }

        // The speed cap is converted from dp to pixels. The faster axis is clamped to ±maxSpeed
        // and the slower axis is scaled by the same ratio, so the direction is kept; for example,
        // velocities (6000, 3000) with a 4500 cap become (4500, 2250).
        int maxSpeed = ZmUiUtils.dpToPx(VideoBoxApplication.getInstance(), FLING_MAX_SPEED);
        float nextVelocityX, nextVelocityY;
        if(Math.abs(velocityX) > Math.abs(velocityY)) {
            // When both velocities are zero the else branch is taken, where velocityY becomes 0.1
            // and the ratio is 0, so there is no division by zero.
            if(velocityX == 0) {
                velocityX = 0.1f;
            }
            float ratio = velocityY/velocityX;
            if(velocityX > maxSpeed) {
                velocityX = maxSpeed;
            }else if(velocityX < -maxSpeed) {
                velocityX = -maxSpeed;
            }
            nextVelocityX = velocityX;
            nextVelocityY = ratio * velocityX;
        }else {
            if(velocityY == 0) {
                velocityY = 0.1f;
            }
            float ratio = velocityX/velocityY;
            if(velocityY > maxSpeed) {
                velocityY = maxSpeed;
            }else if(velocityY < -maxSpeed) {
                velocityY = -maxSpeed;
            }
            nextVelocityX = ratio * velocityY;
            nextVelocityY = velocityY;
        }

        // The scroller is given no bounds; advanceFling clamps the offsets to the content edges on
        // each step instead.
        scroller.fling((int) offsetX, (int) offsetY, (int) nextVelocityX, (int) nextVelocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        // Cleared before the first step so the posted steps run until a new scroll sets it again.
        this.userScrolling = false;
        continueFling();
    }

    /**
     * Steps the fling every 40 ms on handler until advanceFling reports the end or a scroll
     * gesture takes over.
     */
    private void continueFling() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(userScrolling) {
                   return;
                }
                boolean end = advanceFling();
                if(!end) {
                    continueFling();
                }
            }
        }, 40);
    }

    // returns true once the fling is over or has hit an edge of the view
    private boolean advanceFling() {
        // Stops as soon as the share unit or its size is gone, or when the scroller has finished.
        if(shareRenderInfo == null || shareSize == null) {
            return true;
        }
        if (!scroller.computeScrollOffset()) {
            return true;
        }
        float newOffsetX = scroller.getCurrX();
        offsetX = newOffsetX;
        boolean endX = false;
        boolean endY = false;
        float videoWidth, videoHeight;
        // An offset is valid between viewRect size minus content size and 0; crossing either bound
        // on either axis pins the offset there and ends the whole fling, even if the other axis is
        // still moving.
        if(offsetX > 0) {
            offsetX = 0;
            endX = true;
        }else  {
            videoWidth = (float) (scale * shareSize.width);
            if(offsetX + videoWidth < viewRect.width) {
                offsetX = viewRect.width - videoWidth;
                endX = true;
            }
        }
        float newOffsetY = scroller.getCurrY();
        offsetY = newOffsetY;
        if(offsetY > 0) {
            offsetY = 0;
            endY = true;
        }else  {
            videoHeight = (float) (scale * shareSize.height);
            if(offsetY + videoHeight < viewRect.height) {
                offsetY = viewRect.height - videoHeight;
                endY = true;
            }
        }
        applyDestArea();
        return endX || endY;
    }

    /**
     * Turns a view coordinate into one relative to the share rectangle, or returns it unchanged
     * before any rectangle exists.
     */
    private float originX(float viewX) {
        if(viewRect == null) {
            return viewX;
        }
        return viewX -viewRect.left;
    }

    private float originY(float viewY) {
        if(viewRect == null) {
            return viewY;
        }
        return viewY -viewRect.top;
    }

    /**
     * Zooms about a touch point: the content point under the touch is found at the old scale, the
     * rectangle is recomputed for the new scale, and that point is then centred. For example, with
     * old scale 1, offsetX -100 and a touch 200 into the rectangle, content x is 300; at scale 2
     * in an 800-wide rectangle, offsetX becomes 400 − 600 = -200 before clamping.
     */
    private void applyScale(double newScale, float x, float y) {
        double oldScale = scale;
        scale = newScale;
        fitMode = isAtMinScale();

        float videoX = originX(x);
        float videoY = originY(y);

        PointF offsetPoint = computeOffsetPoint(videoX, videoY, oldScale);

        updateShareUnit();

        // Without a known width, only the scale and rectangle change, and offsets and destination
        // size stay as they were.
        if(shareSize == null || shareSize.width == 0) {
            return;
        }
        float offsetX = offsetPoint.x;
        float offsetY = offsetPoint.y;
        destWidth = (float) (shareSize.width * scale);
        destHeight = (float) (shareSize.height * scale);
        centerOn(offsetX, offsetY);
    }

    /**
     * Inverts the mapping content × oldScale + offset, so the result is in content pixels.
     */
    private PointF computeOffsetPoint(float touchX, float touchY, double oldScale) {
        float deltaX = touchX - offsetX;
        float deltaY = touchY - offsetY;
        float nodeX = (float) (deltaX / oldScale);
        float nodeY = (float) (deltaY / oldScale);
        return new PointF(nodeX, nodeY);
    }

    /**
     * Step 0 is the fit scale, the last step is the density-based native scale, and a middle step
     * uses 0.4 × (fit + native). For example, fit 0.5 and native 2.0 give a middle scale of 1.0.
     * With one step, both branches return the fit scale.
     */
    private double scaleForStep(int step) {
        if(shareSize == null || shareSize.width == 0) {
            return 1.0;
        }

        double minScale = fitScale();
        double nativeScale = densityScale();
        double firstScale = (minScale + nativeScale) * 2 / 5;
        int maxSteps = stepCount();

        if(maxSteps == 1) {
            if(minScale > nativeScale) {
                return minScale;
            }else {
                return Math.min(minScale, nativeScale);
            }
        }else if(maxSteps == 2) {
            if(step == 0) {
                return minScale;
            }else {
                return nativeScale;
            }
        }else if(maxSteps >= 3) {
            if(step == 0) {
                return minScale;
            }else if(step == 1) {
                return firstScale;
            }else {
                return nativeScale;
            }
        }

        return 0.0;
    }

    /**
     * One step when content at native scale fits in the render area (width ≤, height strictly <),
     * two when it fits at the middle scale, otherwise three. For example, with a 1000×600 area,
     * density 1 and 640×360 content, the native size is about 853×480, which fits, so there is one
     * step.
     */
    private int stepCount() {
        if(shareSize == null || shareSize.width == 0 || shareSize.height == 0) {
            return MAX_STEPS;
        }
        double nativeScale = densityScale();
        float renderWidth = (float) (shareSize.width * nativeScale);
        float renderHeight = (float) (shareSize.height * nativeScale);
        if(renderWidth <= renderWidth() && renderHeight < renderHeight()) {
            return 1;
        }

        double minScale = fitScale();
        double firstScale = (minScale + nativeScale) * 2 / 5;
        renderWidth = (float) (shareSize.width * firstScale);
        renderHeight = (float) (shareSize.height * firstScale);
        if(renderWidth <= renderWidth() && renderHeight < renderHeight()) {
            return 2;
        }

        return MAX_STEPS;
    }

    /**
     * Returns the step whose scale range [scales[i], scales[i+1]) holds the current scale, or the
     * last step otherwise. With scales {0.5, 1.0, 2.0}, scale 1.5 gives step 1, while 0.4 and 2.5
     * both give step 2, so the next tap resets to fit.
     */
    private int currentStep() {
        int maxSteps = stepCount();
        double[] scales = new double[maxSteps];
        for(int i = 0; i < maxSteps; i++) {
            scales[i] = scaleForStep(i);
        }

        for(int i = 0; i < maxSteps - 1; i ++) {
            if(scale >= scales[i] && scale < scales[i + 1]) {
                return i;
            }
        }
        return maxSteps - 1;
    }

    /**
     * Display density multiplied by 160/120; density 3.0 gives 4.0.
     */
    private double densityScale() {
        float density = VideoBoxApplication.getInstance().getResources().getDisplayMetrics().density * 160 / 120;
        return density;
    }

    /**
     * Largest scale at which the whole content fits the render area while keeping its aspect
     * ratio. Comparing cross products picks the limiting axis: for a 1000×600 area and 1920×1080
     * content, 1,080,000 is not greater than 1,152,000, so the width limits it and the scale is
     * 1000/1920 ≈ 0.52.
     */
    private double fitScale() {
        if(shareSize == null) {
            return 0;
        }
        int renderWidth = renderWidth();
        int renderHeight = renderHeight();
        double scale;
        if((renderWidth * shareSize.height) > (renderHeight * shareSize.width)) {
            scale = (double) renderHeight * shareSize.width / shareSize.height;
        }else {
            scale = renderWidth;
        }
        scale = scale / shareSize.width;
        return scale;
    }

    private void zoomToStep(int step, float x, float y) {
        applyScale(scaleForStep(step), x, y);
    }

    /**
     * Reads the share resolution for the user and ignores a missing or zero size. The first size,
     * or any size while in fit mode, resets to fit; otherwise the zoom is kept, re-clamped and
     * pushed out.
     */
    private void updateShareSize(long userId) {
        if(shareRenderInfo == null) {
            return;
        }
        ShareSessionMgr sessionMgr = ConfInstMgr.getInstance().getDefaultConfInst().getShareObj();
        if(sessionMgr == null) {
            return;
        }
        // Captured before shareSize is overwritten, so it tells whether this is the first real
        // resolution.
        boolean isEmpty = shareSize == null || shareSize.width == 0 || shareSize.height == 0;
        VideoSize newSize = sessionMgr.getShareDataResolution(userId);
        if(newSize == null || newSize.width == 0 || newSize.height == 0) {
            return;
        }
        shareSize = newSize;
        shareCallback.onShareSourceDataSizeChanged(shareSize.width, shareSize.height);

        if(shareSize == null || shareSize.width == 0 || shareSize.height == 0) {
            return;
        }
        if(isEmpty || fitMode) {
            resetToFit();
        }else {
            int currentStep = currentStep();
            int maxSteps = stepCount();
            if(currentStep >= maxSteps) {
                double scale =
                        scaleForStep(maxSteps - 1);
                this.scale = scale;
            }

            fitMode = isAtMinScale();
            updateShareUnit();
            clampToView();

            // The fit check is repeated after the size change because the fit scale depends on the
            // content size.
            if (fitMode) {
                if(viewRect != null) {
                    this.destWidth = viewRect.width;
                    this.destHeight = viewRect.height;
                }
            }else {
                this.destWidth = (float) (scale * shareSize.width);
                this.destHeight = (float) (scale * shareSize.height);
            }
            applyDestArea();
        }
    }

    /**
     * Pushes offsets and destination size, truncated to ints for the layout call, to the renderer
     * and the callback; it does nothing until both the share size and the rectangle are known.
     */
    private void applyDestArea() {
        if(shareSize == null || shareSize.width == 0 || shareSize.height == 0 || viewRect == null) {
            return;
        }

        VideoRenderManager.getInstance().updateShareLayout((int) offsetX, (int) offsetY, (int) destWidth, (int) destHeight, groupIndex);
        shareCallback.onDestAreaChangedChanged(offsetX, offsetY, destWidth, destHeight);
    }

    /**
     * Chooses offsets that put content point (x, y) at the middle of the rectangle, then clamps
     * and applies them.
     */
    private void centerOn(float x, float y) {
        if(viewRect == null) {
            return;
        }
        offsetX = viewRect.width / 2 - (float) (x * scale);
        offsetY = viewRect.height / 2 - (float) (y * scale);

        clampToView();
        applyDestArea();
    }

    /**
     * Per axis, content at least as large as the view is kept between view size minus content size
     * and 0. For a view 800 wide and content 1200 wide, offset -500 leaves a gap on the right and
     * becomes -400. Smaller content is snapped to 0 from a non-positive offset, and a positive
     * offset is kept only while the content stays inside the view.
     */
    private void clampToView() {
        if(viewRect == null || shareSize == null) {
            return;
        }
        float videoWidth = (float) (scale * shareSize.width);
        float videoHeight = (float) (scale * shareSize.height);
        if(offsetX > 0) {
            if(videoWidth >= viewRect.width) {
                offsetX = 0;
            }else if(offsetX + videoWidth > viewRect.width) {
                offsetX = viewRect.width - videoWidth;
            }
        }else {
            if(videoWidth >= viewRect.width && offsetX + videoWidth < viewRect.width) {
                offsetX = viewRect.width - videoWidth;
            }else if(videoWidth <= viewRect.width){
                offsetX = 0;
            }
        }

        if(offsetY > 0) {
            if(videoHeight >= viewRect.height) {
                offsetY = 0;
            }else if(offsetY + videoHeight > viewRect.height) {
                offsetY = viewRect.height - videoHeight;
            }
        }else {
            if(videoHeight >= viewRect.height && offsetY + videoHeight < viewRect.height) {
                offsetY = viewRect.height - videoHeight;
            }else if(videoHeight <= viewRect.height){
                offsetY = 0;
            }
        }
    }

    /**
     * Needs a rectangle. It returns to the step-0 scale with zero offsets, and the destination
     * area becomes the whole fitted rectangle.
     */
    private void resetToFit() {
        if(viewRect == null) {
            return;
        }
        double scale = scaleForStep(0);
        this.scale = scale;
        fitMode = isAtMinScale();

        offsetX = 0;
        offsetY = 0;

        updateShareUnit();

        destWidth = viewRect.width;
        destHeight = viewRect.height;
        applyDestArea();
    }

    /**
     * Any scale below 0.01, including the initial 0, counts as fit; otherwise the scale must be
     * within 0.01 of the step-0 scale.
     */
    private boolean isAtMinScale() {
        if(scale < 0.01) {
            return true;
        }
        double minScale = scaleForStep(0);
        return Math.abs(this.scale - minScale) < 0.01;
    }

    /**
     * Render area as an integer percentage of the view; 50 percent of 1080 gives 540.
     */
    private int renderWidth() {
        return shareRenderInfo.widthPercent * viewWidth / 100;
    }

    private int renderHeight() {
        return shareRenderInfo.heightPercent * viewHeight / 100;
    }

    /**
     * Requires a known user with a share status. The callback is told first; a user who starts
     * receiving also triggers a size refresh, so zoom state follows the incoming resolution.
     */
    private void onShareUserReceivingStatus(long userId) {
        CmmUser user = CmmUserLookup.getUserById2(userId);
        if (user == null)
            return;
        ConfAppProtos.CmmShareStatus shareStatus = user.getShareStatusObj();
        if(shareStatus == null) {
            return;
        }
        shareCallback.onShareUserReceivingStatus(userId);
        if (shareStatus.getIsReceiving()) {
            receiving = true;
            updateShareSize(userId);
        }else {
            receiving = false;
        }
    }

    /**
     * In fit mode the content is letterboxed and centred in the render area; when zoomed, the
     * scaled content is clipped to the render area on each axis and centred where smaller. For a
     * 1000×600 area and 16:9 content, 9000 is not greater than 9600, so the result is 1000×562
     * with offsetY 19.
     */
    private RenderRect computeFitRect(VideoSize videoSize) {
        int nativeWidth = videoSize.width;
        int nativeHeight = videoSize.height;
        if(nativeWidth == 0 || nativeHeight == 0) {
            return null;
        }

        int renderWidth = renderWidth();
        int renderHeight = renderHeight();

        int width, height, offsetX, offsetY;
        if(fitMode && Math.abs(scale - fitScale()) < 0.01) {
            if((renderWidth * nativeHeight) > (renderHeight * nativeWidth)) {
                width = (renderHeight * nativeWidth) / nativeHeight;
                height = renderHeight;
                offsetX = (renderWidth - width) / 2;
                offsetY = 0;
            }else {
                width = renderWidth;
                height = (renderWidth * nativeHeight) / nativeWidth;
                offsetX = 0;
                offsetY = (renderHeight - height)/2;
            }
        }else {
            float scaledWidth = (float) (scale * nativeWidth);
            float scaledHeight = (float) (scale * nativeHeight);
            if(scaledWidth > renderWidth) {
                width = renderWidth;
                offsetX = 0;
            }else {
                width = (int) scaledWidth;
                offsetX = (renderWidth - width) / 2;
            }
            if(scaledHeight > renderHeight) {
                height = renderHeight;
                offsetY = 0;
            }else {
                height = (int) scaledHeight;
                offsetY = (renderHeight - height) / 2;
            }
        }
        // Both offsets are then shifted by the unit's x and y percentages of the full view.
        offsetY += (viewHeight * shareRenderInfo.yPercent) / 100;
        offsetX += (viewWidth * shareRenderInfo.xPercent) / 100;
        return new RenderRect(offsetX, offsetY, width, height);
    }

    /**
     * Uses a 16:9 placeholder until a real resolution is known, so a rectangle exists before the
     * first size; the result is also stored in viewRect.
     */
    private RenderRect currentRect() {
        VideoSize videoSize = this.shareSize;
        if(videoSize == null || videoSize.width == 0 || videoSize.height == 0) {
            videoSize = new VideoSize(16, 9);
        }
        this.viewRect = computeFitRect(videoSize);
        return this.viewRect;
    }

}
