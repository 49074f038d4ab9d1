/*
 * Drives a GL render view for one render group. It creates a key render unit once the surface has
 * a size and defers work until then. GL callbacks first check the released flag. onSurfaceChanged
 * hops to the camera view's UI thread, where it marks the surface ready, creates or resizes the
 * key unit, tells the camera view the new size and runs the tasks queued by runWhenSurfaceReady.
 * release frees the unit, posts a last native run for the group to the GL thread, returns the
 * group index and sets released so later callbacks and tasks are ignored.
 */
package us.zoom.proguard;

import com.belrozo.videobox.view.ptvideo.PTVideoRenderInfo;
import com.belrozo.videobox.view.ptvideo.ZmPtCameraView;
import com.belrozo.videobox.view.video.VideoRenderer;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import us.zoom.common.render.views.GLViewWrapper;
import us.zoom.core.helper.ZMLog;

public class PtVideoRenderer extends VideoRenderer {
    private static final String TAG = "PtVideoRenderer";
    private final ZmPtCameraView cameraView;
    /**
     * Filled by runWhenSurfaceReady before the surface has a size, and drained in insertion order
     * by doCachedTasks.
     */
    private final LinkedList<Runnable> pendingTasks = new LinkedList<>();
    private final GLViewWrapper renderView;
    private volatile boolean surfaceReady = false;
    /**
     * Read by GL-thread callbacks and written by release, so volatile makes the write visible
     * across threads.
     */
    private volatile boolean released = false;
    private PTVideoRenderInfo keyUnit;

    public PtVideoRenderer(ZmPtCameraView ptCameraView, GLViewWrapper renderView, Type remote, int group) {
        super(renderView.getView(), remote, group);
        this.cameraView = ptCameraView;
        this.renderView = renderView;
    }

    /**
     * Captures the group index now, because release resets mGroupIndex to 0 right after posting.
     */
    private void cleanUpNydusRes(final int groupIndex) {
        ZMLog.i(TAG, StringHelper.concat("cleanUpNydusResOnGLThread: groupIndex=", groupIndex));
        renderView.postToGlThread(new CleanUpNydusResRunnable(groupIndex, this));
    }

    private void cacheTask(Runnable zmTask) {
        ZMLog.i(TAG, "cacheTask");
        pendingTasks.add(zmTask);
    }

    private void destroyKeyUnit() {
        ZMLog.i(TAG, StringBuilderHelper.createStringBuilder("destroyKeyVideoUnit: mKeyUnit=").append(keyUnit).toString());
        if (keyUnit != null) {
            keyUnit.release();
            keyUnit = null;
        }
    }

    private void doCachedTasks() {
        ZMLog.i(TAG, StringBuilderHelper.createStringBuilder("doCachedTasks, cache size = ").append(pendingTasks.size()).toString());
        for (Runnable pendingTask : pendingTasks) {
            pendingTask.run();
        }
        pendingTasks.clear();
    }

    public void clearCachedTasks() {
        ZMLog.d(TAG, "clearCachedTasks: ");
        pendingTasks.clear();
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (released) {
            return;
        }
        // Each frame runs the native renderer for this renderer's group.
        nativeGLRun(mGroupIndex);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, final int width, final int height) {
        if (released) {
            return;
        }
        ZMLog.i(TAG, "onGLSurfaceChanged");
        // Size changes arrive on the GL thread. Posting moves unit creation, the size callback and
        // the queued tasks to the camera view's UI thread, where released is checked again because
        // release may have run in between.
        cameraView.post(new Runnable() {
            @Override
            public void run() {
                if (released) {
                    return;
                }
                surfaceReady = true;
                // The first size creates the key unit and names it; later sizes only resize it.
                if (keyUnit == null) {
                    keyUnit = PTVideoRenderInfo.create(mGroupIndex, width, height, cameraView.getMediaClientType());
                    keyUnit.setName("KeyRenderUnit");
                } else {
                    keyUnit.updateSize(width, height);
                }
                cameraView.onRenderSizeChanged(width, height);
                // Runs after surfaceReady is set and the unit exists, so queued tasks find a ready
                // surface.
                doCachedTasks();
            }
        });


    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        if (released) {
            return;
        }
        ZMLog.i(TAG, "onGLSurfaceCreated");
    }

    /**
     * The group index is used for cleanup and returned to GroupIndexGenerator before mGroupIndex
     * is reset to 0. Setting released makes pending GL callbacks and the posted size handler
     * return early.
     */
    public void release() {
        ZMLog.i(TAG, "release");
        destroyKeyUnit();
        cleanUpNydusRes(mGroupIndex);
        stopRequestRender();
        GroupIndexGenerator.releaseIndex(mGroupIndex);
        pendingTasks.clear();
        released = true;
        surfaceReady = false;
        mGroupIndex = 0;
    }

    /**
     * Off the main thread this only reports the problem and carries on. A task runs at once when
     * the surface is ready, waits in the queue otherwise, and is dropped when null or after
     * release.
     */
    public void runWhenSurfaceReady(Runnable task) {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("isSurfaceReady not in main thread");
        }
        if (task != null && !released) {
            if (surfaceReady) {
                task.run();
            } else {
                cacheTask(task);
            }
        }
    }

    public boolean isSurfaceReady() {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("isSurfaceReady not in main thread");
        }
        return surfaceReady;
    }

    /**
     * Holds the renderer weakly so a queued cleanup does not keep it alive. If the renderer has
     * been collected, the native run is skipped.
     */
    private static class CleanUpNydusResRunnable implements Runnable {
        private int groupIndex;
        private WeakReference<PtVideoRenderer> renderer;

        public CleanUpNydusResRunnable(int groupIndex, PtVideoRenderer renderer) {
            this.groupIndex = groupIndex;
            this.renderer = new WeakReference<>(renderer);
            ZMLog.i(TAG, StringBuilderHelper.createStringBuilder("CleanUpNydusResRunnable constructor: groupIndex=").append(groupIndex).toString());
        }

        @Override
        public void run() {
            ZMLog.i(TAG, StringBuilderHelper.createStringBuilder("CleanUpNydusResRunnable run: groupIndex=").append(groupIndex).append(", thread=").append(Thread.currentThread().getName()).append("(").append(Thread.currentThread().getId()).append(")").toString());
            PtVideoRenderer r = renderer.get();
            if (r != null) {
                ZMLog.i(TAG, "CleanUpNydusResRunnable: call nativeGLRun().");
                r.nativeGLRun(groupIndex);
            }
        }
    }
}
