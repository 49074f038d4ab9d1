/*
 * Base class for a video scene that owns a list of render units drawn by a shared GL renderer and
 * moves them through a create, start, pause and destroy cycle. setupScene creates units once the
 * renderer is ready and a positive size is known. startScene and stopScene toggle the started flag
 * and call subclass hooks, and destroyScene tears everything down and resets the geometry. Work
 * requested before the renderer is initialized is queued by runOnGLThread and runs from
 * onRendererSizeChanged while the scene still has no size. Units handed over by transferUnitsTo
 * wait in the receiver's pending list until releasePendingUnits destroys them.
 */
package us.zoom.proguard;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.ConfActivity;
import com.belrozo.videobox.confapp.GLButton;
import com.belrozo.videobox.confapp.GLImage;
import com.belrozo.videobox.confapp.VideoSessionMgr;
import com.belrozo.videobox.confapp.VideoUnit;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import us.zoom.core.helper.ZMLog;
import us.zoom.uicommon.activity.ZMActivity;

public abstract class AbsVideoScene
        implements VirtualViewHelper, VideoGestureListener, GroupListListener {

    private static final String TAG = "AbsNewVideoScene";

    public static final int DEFAULT_UNIT_LIMIT = 45;

    private int offsetX = 0;
    private int offsetY = 0;
    private int viewWidth = 0;
    private int viewHeight = 0;

    /**
     * Built once, registered with the shared instance in setupScene and removed in destroyScene;
     * when the renderer state changes it restarts every video unit.
     */
    @Nullable
    private NewMeetingUiController.StateListener rendererListener;

    private boolean layoutLocked = false;
    private boolean started = false;
    private boolean created = false;
    private boolean paused = false;
    private boolean preloading = false;
    private boolean visible = false;
    private boolean backgroundApplied = false;
    /**
     * Supplies the renderer and the activity; fixed for the life of the scene.
     */
    protected final BaseZmPageAdapter sceneHost;

    /**
     * Active units in insertion order; that order is also the touch priority in dispatchTouchEvent
     * and the destruction order in destroyScene.
     */
    private List<RenderUnit> units = new ArrayList<>();
    /**
     * Units received from another scene through transferUnitsTo; they are neither laid out nor
     * touched here and only get destroyed by releasePendingUnits.
     */
    private List<RenderUnit> pendingUnits = new ArrayList<>();

    /**
     * Runnables from runOnGLThread that arrived before the renderer was initialized.
     */
    private LinkedList<Runnable> pendingTasks = new LinkedList<>();

    protected GLImage backgroundImage;

    public AbsVideoScene(@NonNull BaseZmPageAdapter host) {
        this.sceneHost = host;
    }

    private void queueTask(Runnable task) {
        pendingTasks.add(task);
    }

    /**
     * Runs every queued task in the order it was queued, then empties the queue so that no task
     * runs twice.
     */
    private void runPendingTasks() {
        for (Runnable task : pendingTasks) {
            task.run();
        }
        pendingTasks.clear();
    }

    public boolean isPreloading() {
        return preloading;
    }

    /**
     * True in the state preloadScene leaves behind, with the preloading flag set and pauseScene
     * applied; rebuildScene uses it to simply drop a preloaded scene.
     */
    public boolean isPausedPreloading() {
        return isPreloading() && paused;
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isLayoutLocked() {
        return layoutLocked;
    }

    protected void onPreCreate() {
    }

    protected abstract void onCreateUnits();

    protected abstract void onReleaseResources();

    protected void onPreDestroy() {
    }

    protected void onPostUnitsDestroyed() {
    }

    /**
     * Forwards an idle tick to each non-null unit.
     */
    public void dispatchIdle() {
        for (int i = 0; i < units.size(); i++) {
            RenderUnit unit = units.get(i);
            if (unit != null) {
                unit.onIdle();
            }
        }
    }

    protected void onPause() {
    }

    public void relayout() {
        ZMLog.i(TAG, "onRelayout");
        refreshLayout();
    }

    protected void onResume() {
    }

    protected abstract void onStart();

    protected abstract void onStateChanged();

    protected abstract void onStop();

    protected abstract void onLayout();

    /**
     * Only VideoUnit entries are restarted; rendererListener calls this on each renderer state
     * change.
     */
    public void restartUnits() {
        for (RenderUnit unit : units) {
            if (unit instanceof VideoUnit) {
                ((VideoUnit) unit).restartUnit();
            }
        }
    }

    public void onUpdate() {
    }

    @Override
    public int getVirtualViewAt(float x, float y) {
        return -1;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public void updateCount(int count, int unSubscribeCount) {
    }

    /**
     * Units are created at most once per created cycle, and only when the renderer is absent or
     * initialized and both sides are positive. A zero width or height stores the size but leaves
     * created false, so a later call can retry. onlyResetOffset true zeroes both offsets first
     * (the setSize path), while false keeps the offset preloadScene just set. If the scene was
     * started before its units existed, onStart runs again so the new units get started.
     */
    public void setupScene(int width, int height, boolean onlyResetOffset) {
        GLVideoRenderer renderer = getSceneHost().getRenderer();
        if (renderer != null && !renderer.isInitialized()) {
            return;
        }
        if (created) {
            return;
        }
        // Built lazily and reused across destroy and setup cycles, so removeListener in
        // destroyScene receives the same instance that was added.
        if (rendererListener == null) {
            rendererListener = new NewMeetingUiController.NoOpStateListener() {
                @Override
                public void onStateChanged(boolean small) {
                    restartUnits();
                }
            };
        }
        InstanceHolder.getInstance().addListener(rendererListener);

        if (onlyResetOffset) {
            offsetX = 0;
            offsetY = 0;
        }
        viewWidth = width;
        viewHeight = height;
        if (width > 0 && height > 0) {
            onCreateUnits();
            created = true;
            if (isStarted()) {
                ZMLog.i(TAG, "onCreateUnits, call onStart again for it has been started");
                onStart();
            }
        }
    }

    public void onUserJoined(int joinedCount, long userId) {
    }

    public void onUserUpdated(int updatedCount, long userId, int updatedUserCount) {
    }

    @Override
    public void addItems(int startIndex, List<Long> users) {
    }

    /**
     * A zero-by-zero view size means the scene was never sized or has been destroyed, so queued
     * tasks run first and setSize then creates the units. For example, a queued preloadScene task
     * creates the scene at the renderer's size, and the following setSize returns early because
     * created is already true. Otherwise each unit learns the new GL size before updateSize
     * relayouts.
     */
    public void onRendererSizeChanged(GLVideoRenderer renderer, int width, int height) {
        if (getViewWidth() == 0 && getViewHeight() == 0) {
            runPendingTasks();
            setSize(width, height);
        } else {
            for (RenderUnit unit : units) {
                if (unit != null) {
                    unit.onGLViewSizeChanged(width, height);
                }
            }
            updateSize(width, height);
        }
    }

    /**
     * Applies at most once until destroyBackground or destroyScene clears backgroundApplied. An
     * empty path hides the image without marking it applied, and a failed decode changes nothing,
     * so a later call can retry. The decoder gets the container area: 1280 wide by 720 high gives
     * 921600.
     */
    protected void setBackgroundImage(String file) {
        if (backgroundApplied) {
            return;
        }
        if (backgroundImage == null) {
            return;
        }
        if (file.isEmpty()) {
            backgroundImage.setVisible(false);
            return;
        }
        int conWidth = backgroundImage.getWidth();
        Bitmap bitmap = BitmapDecoder.decode(file,
                backgroundImage.getHeight() * conWidth, true, false);
        if (bitmap == null) {
            return;
        }
        backgroundImage.setBackground(bitmap);
        backgroundImage.setVisible(true);
        backgroundApplied = true;
    }

    /**
     * Moves the non-null units into the other scene's pending list without destroying them and
     * empties this list, so a later destroyScene here no longer touches them; the receiver
     * destroys them through releasePendingUnits.
     */
    public void transferUnitsTo(AbsVideoScene other) {
        for (RenderUnit unit : units) {
            if (unit != null) {
                other.pendingUnits.add(unit);
            }
        }
        units.clear();
    }

    public void addUnit(RenderUnit unit) {
        units.add(unit);
    }

    /**
     * Order matters: the listener is removed, handed-over units are released, own units are
     * destroyed, and only then are subclass resources freed. Flags are reset before onStateChanged
     * so subclasses see a stopped, uncreated scene. Zeroing width and height makes the next
     * onRendererSizeChanged take the first-size path. With isOffset false, a preloading scene
     * whose activity is active is preloaded again.
     */
    public void destroyScene(boolean isOffset) {
        if (!isCreated()) {
            return;
        }
        InstanceHolder.getInstance().removeListener(rendererListener);

        if (hasPendingUnits()) {
            releasePendingUnits();
        }
        if (units.size() > 0) {
            for (RenderUnit unit : units) {
                if (unit != null) {
                    unit.onDestroy();
                }
            }
            units.clear();
        }
        onReleaseResources();
        created = false;
        started = false;
        backgroundApplied = false;

        onStateChanged();

        offsetX = 0;
        offsetY = 0;
        viewWidth = 0;
        viewHeight = 0;
        if (!isOffset && isPreloading()) {
            ZMActivity activity = getConfActivity();
            if (activity != null && activity.isActive()) {
                preloadScene();
            }
        }
    }

    /**
     * A paused scene ignores touches. Only GLButton and GLImage units are asked, in list order,
     * and the first one that consumes the event ends the loop; other unit types never see it.
     */
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (isPaused()) {
            return false;
        }
        for (RenderUnit unit : units) {
            if (unit instanceof GLButton) {
                if (((GLButton) unit).onTouchEvent(event)) {
                    return true;
                }
            } else if (unit instanceof GLImage) {
                if (((GLImage) unit).onTouchEvent(event)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void clearFocus() {
    }

    @Override
    public void removeItems(int startIndex, List<Long> users) {
    }

    /**
     * Null runnables are dropped, and so is work when there is no renderer, which is logged. With
     * an initialized renderer the runnable runs at once on the calling thread; otherwise it waits
     * in pendingTasks.
     */
    public void runOnGLThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        GLVideoRenderer renderer = getSceneHost().getRenderer();
        if (renderer == null) {
            ZMLog.e(TAG, "runOnGLThread: mRenderer is null");
            return;
        }
        if (renderer.isInitialized()) {
            runnable.run();
        } else {
            // Runs once the renderer reports its first size.
            queueTask(runnable);
        }
    }

    @Override
    public void setVisibleIds(List<Integer> users) {
    }

    public boolean containsUnit(RenderUnit unit) {
        return units.indexOf(unit) >= 0;
    }

    /**
     * Sets paused before pausing the units and calling onPause, so touch dispatch stops at once;
     * the started flag is left as it is.
     */
    public void pauseScene() {
        paused = true;
        for (RenderUnit unit : units) {
            if (unit != null) {
                unit.pause();
            }
        }
        onPause();
    }

    public void onHide() {
    }

    @Override
    public void clearItems(int count) {
    }

    @Override
    public void replaceItems(int size, List<Long> users) {
        // The session comes from the first argument; when it is null, or when the user list is
        // empty, no unit is refreshed.
        VideoSessionMgr videoMgr = VideoSessionUtil.getVideoSession(size);
        if (videoMgr == null) {
            ZMLog.e(TAG, "onUserVideoStatusChanged: videoMgr is null");
            return;
        }
        if (users.isEmpty()) {
            return;
        }
        // Large batches refresh every video unit instead of matching users one by one.
        if (users.size() > 100) {
            for (RenderUnit unit : units) {
                if (unit instanceof VideoUnit) {
                    ((VideoUnit) unit).onUserVideoStatus();
                }
            }
        } else {
            // Each user is compared with every video unit, so 10 users and 20 units cost 200
            // isSameVideo checks, and a unit that matches several users is refreshed once per
            // match.
            for (long user : users) {
                for (RenderUnit unit : units) {
                    if (unit instanceof VideoUnit) {
                        VideoUnit userUnit = (VideoUnit) unit;
                        if (videoMgr.isSameVideo(userUnit.getUser(), user)) {
                            userUnit.onUserVideoStatus();
                        }
                    }
                }
            }
        }
    }

    public void removeUnit(RenderUnit unit) {
        units.remove(unit);
    }

    protected void onVisibilityChanged(boolean shown) {
    }

    /**
     * Skipped when units already exist. Otherwise it marks the scene as preloading, and once the
     * renderer is ready it shifts the horizontal offset by the screen size factor and creates
     * units at the renderer's size while keeping that offset. It then pauses and starts, leaving a
     * started scene with paused set.
     */
    public void preloadScene() {
        ZMLog.i(TAG, "preload");
        if (hasUnits()) {
            return;
        }
        setPreloading(true);
        runOnGLThread(new Runnable() {
            @Override
            public void run() {
                setOffset(VideoUtils.getScreenSizeFactor(), 0);
                setupScene(getRenderer().getWidth(), getRenderer().getHeight(), false);
                pauseScene();
                startScene();
            }
        });
    }

    @Override
    public Rect getBoundsInParent(int virtualViewId) {
        return new Rect();
    }

    /**
     * Builds the background image only once, and only when the default conference instance has a
     * video object, sized from the current offset and view size. Adding it to the units list makes
     * it part of size updates, touch dispatch and destroyScene's teardown.
     */
    protected void createBackground() {
        if (backgroundImage != null) {
            return;
        }
        VideoSessionMgr audioMgr = ConfInstMgr.getInstance().getBaseDefaultConfInst().getVideoObj();
        if (audioMgr == null) {
            return;
        }
        backgroundImage =
                VideoRenderHelper.createGLImage(audioMgr, createRenderInfo(), getViewWidth(), getViewHeight());
        if (backgroundImage != null) {
            backgroundImage.setUnitName("VideoBackground");
            backgroundImage.setVideoScene(this);
            backgroundImage.setKeepOriBgRatio(true);
            backgroundImage.setBgFitScreen(true);

            addUnit(backgroundImage);
            backgroundImage.onCreate();
        }
    }

    /**
     * Always zeroes the offset before creating units, and has no effect on a scene that is already
     * created.
     */
    public void setSize(int width, int height) {
        setupScene(width, height, true);
    }

    @Override
    public void onItemsInserted(int startIndex, List<Long> userIds) {
    }

    @Override
    public CharSequence getVirtualViewText(int virtualViewId) {
        return "";
    }

    protected RenderRect createRenderInfo() {
        return new RenderRect(getOffsetX(), getOffsetY(), getViewWidth(), getViewHeight());
    }

    /**
     * Adds to the current offset (100 plus 50 gives 150), whereas setOffset replaces it; both
     * relayout only when the scene is created and has a positive size.
     */
    public void addOffset(int offsetX, int offsetY) {
        this.offsetX += offsetX;
        this.offsetY += offsetY;
        if (isCreated() && viewWidth > 0 && viewHeight > 0) {
            onLayout();
        }
    }

    @Override
    public void onItemsRemoved(int startIndex, List<Long> userIds) {
    }

    public void release() {
        destroyScene(false);
    }

    public void setOffset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        if (isCreated() && viewWidth > 0 && viewHeight > 0) {
            onLayout();
        }
    }

    public void restart() {
        stopScene();
        startScene();
    }

    @Override
    public void onItemsMoved(int fromIndex, List<Long> toIndex) {
    }

    /**
     * Clearing the field lets createBackground build a new image, and resetting backgroundApplied
     * lets setBackgroundImage apply again.
     */
    protected void destroyBackground() {
        if (backgroundImage == null) {
            return;
        }
        backgroundImage.onDestroy();
        backgroundImage = null;
        backgroundApplied = false;
    }

    /**
     * Stores the size even when it is zero but relayouts only for positive sizes; it never creates
     * units.
     */
    protected void updateSize(int width, int height) {
        viewWidth = width;
        viewHeight = height;

        if (viewWidth > 0 && viewHeight > 0) {
            onLayout();
        }
    }

    @Override
    public void onItemsUpdated(int startIndex, List<Long> users) {
    }

    /**
     * A paused preloaded scene is just destroyed, with isOffset true so it is not preloaded again.
     * A layout-locked scene is stopped and its size saved before destroyScene zeroes it; it is
     * then recreated at that size with a zero offset and started. Any other state is left
     * unchanged.
     */
    public void rebuildScene() {
        ZMLog.d(TAG, "reconstruct");
        if (isPausedPreloading()) {
            destroyScene(true);
        } else if (this.isLayoutLocked()) {
            stopScene();
            int width = this.getViewWidth();
            int height = this.getViewHeight();
            destroyScene(true);
            setSize(width, height);
            startScene();
        }
    }

    public void onHostReady() {
    }

    /**
     * Mirrors pauseScene: clears paused, resumes each non-null unit, then calls onResume.
     */
    public void resumeScene() {
        paused = false;
        for (RenderUnit unit : units) {
            if (unit != null) {
                unit.resume();
            }
        }
        onResume();
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Returns without setting started when already started or in silent mode, so a later call can
     * still start the scene. started is set before onStateChanged and onStart, so both hooks see a
     * started scene.
     */
    public void startScene() {
        if (started) {
            return;
        }
        if (ConfHelper.isInSilentModeNow()) {
            return;
        }
        started = true;

        onStateChanged();
        onStart();
    }

    public void setPreloading(boolean preloading) {
        this.preloading = preloading;
    }

    protected void onInit() {
    }

    /**
     * Acts only on a started scene and clears started before the hooks run.
     */
    public void stopScene() {
        if (!started) {
            return;
        }
        started = false;
        onStateChanged();
        onStop();
    }

    public ConfActivity getConfActivity() {
        return sceneHost.getConfActivity();
    }

    /**
     * Subclasses learn of the change through onStateChanged, and rebuildScene recreates only
     * locked scenes.
     */
    public void setLayoutLocked(boolean layoutLocked) {
        this.layoutLocked = layoutLocked;
        onStateChanged();
    }

    public int getViewHeight() {
        return viewHeight;
    }

    /**
     * Users are detached from every UserRenderUnit in a first pass before any unit is destroyed in
     * the second. The list is then cleared and onPostUnitsDestroyed runs, even when the list was
     * empty.
     */
    public void releasePendingUnits() {
        for (RenderUnit unit : pendingUnits) {
            if (unit instanceof UserRenderUnit) {
                ((UserRenderUnit) unit).removeUser();
            }
        }
        for (RenderUnit unit : pendingUnits) {
            if (unit != null) {
                unit.onDestroy();
            }
        }
        pendingUnits.clear();
        onPostUnitsDestroyed();
    }

    public int getOffsetX() {
        return offsetX;
    }

    /**
     * Right edge of the scene: offset 1080 plus width 1080 gives 2160.
     */
    public int getMaxX() {
        return offsetX + viewWidth;
    }

    /**
     * Does nothing until the scene is created, and only video units are updated.
     */
    public void updateAvatars() {
        if (!isCreated()) {
            return;
        }
        for (RenderUnit unit : units) {
            if (unit instanceof VideoUnit) {
                ((VideoUnit) unit).updateAvatar();
            }
        }
    }

    public int getOffsetY() {
        return offsetY;
    }

    protected void refreshBackground() {
        if (backgroundImage == null) {
            return;
        }
        backgroundImage.updateUnitInfo(createRenderInfo());
        backgroundImage.setVisible(true);
    }

    public GLVideoRenderer getRenderer() {
        return sceneHost.getRenderer();
    }

    /**
     * Guards onLayout with created only, unlike setOffset and updateSize, which also require a
     * positive size.
     */
    public void refreshLayout() {
        if (!created) {
            return;
        }
        onLayout();
    }

    public BaseZmPageAdapter getSceneHost() {
        return sceneHost;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public boolean hasPendingUnits() {
        return pendingUnits.size() > 0;
    }

    public boolean hasUnits() {
        return units.size() > 0;
    }

    public boolean isVisible() {
        return visible;
    }

    @Override
    public void onDoubleTap(MotionEvent evt) {
    }

    @Override
    public void onDown(MotionEvent evt) {
    }

    @Override
    public void onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    }

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
    }

    @Override
    public boolean onVideoViewSingleTapConfirmed(MotionEvent ev) {
        return false;
    }

    /**
     * False when the host has no activity.
     */
    protected boolean isActivityActive() {
        ZMActivity activity = sceneHost.getConfActivity();
        return activity != null && activity.isActive();
    }

    public boolean isCreated() {
        return created;
    }

    /**
     * Pauses every unit without setting paused or calling onPause, so dispatchTouchEvent still
     * delivers events.
     */
    public void stopUnits() {
        for (RenderUnit unit : units) {
            unit.pause();
        }
    }
}
