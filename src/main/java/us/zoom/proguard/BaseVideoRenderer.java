/*
 * Drives one render group's GL rendering and the work that depends on its surface. Frame callbacks
 * run native rendering for mGroupIndex. The first surface-size change, handed to renderView's post
 * queue, marks the surface ready, creates the key render unit and runs tasks queued by
 * runWhenSurfaceReady. release tears down in a fixed order and blocks briefly while a posted
 * runnable removes the native group on the GL thread, signalling back through cleanUpLock and
 * waitForCleanUp. After release, the released flag turns every callback and new task into a no-op.
 */
package us.zoom.proguard;

import com.belrozo.videobox.view.video.VideoRenderer;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import us.zoom.common.render.units.ZmBaseRenderUnit;
import us.zoom.common.render.views.GLViewWrapper;
import us.zoom.common.render.views.ZmAbsRenderView;
import us.zoom.core.helper.ZMLog;

public abstract class BaseVideoRenderer extends VideoRenderer {

    private static final String TAG = "ZmVideoRenderer";
    /**
     * Used both as the length of each wait and as the elapsed-time threshold after which the
     * caller stops waiting for the GL-thread cleanup.
     */
    private final static long WAIT_TIMEOUT_MS = 100;

    private final LinkedList<Runnable> cachedTasks = new LinkedList<>();

    private final ZmAbsRenderView renderView;
    private Object cleanUpLock = new Object();
    /**
     * Set by the caller when a cleanup runnable is posted and cleared by that runnable when it is
     * done. While it is true, a second call does not post another cleanup.
     */
    private volatile boolean waitForCleanUp = false;
    private final GLViewWrapper glThreadQueue;
    private ZmBaseRenderUnit keyRenderUnit;
    private volatile boolean surfaceReady = false;
    private volatile boolean released = false;

    public BaseVideoRenderer(ZmAbsRenderView view, GLViewWrapper glThreadQueue, Type type, int groupIndex) {
        super(glThreadQueue.getView(), type, groupIndex);
        this.renderView = view;
        this.glThreadQueue = glThreadQueue;
    }

    private void cleanUpGroupOnGlThread(int groupIndex) {
        ZMLog.i(TAG, "cleanUpNydusResOnGLThread: groupIndex=" + groupIndex);

        if (!waitForCleanUp) {//speed up without lock
            //lock for make sure send one runnable
            synchronized (cleanUpLock) {
                if (!waitForCleanUp) {//make sure not duplicate clean up!
                    waitForCleanUp = true;

                    //run from the GLThread
                    glThreadQueue.postToGlThread(new CleanUpRunnable(groupIndex, this));

                    long curTs = System.currentTimeMillis();
                    //wait for completion of cleanUpNydusResOnGLThread from the GLThread
                    while (waitForCleanUp) {
                        try {
                            ZMLog.d(TAG, "cleanUpNydusResOnGLThread() waiting for clean up from the GLThread");
                            // wait releases cleanUpLock so the GL thread's runnable can enter its
                            // synchronized block and notify. Time is measured from before posting,
                            // so the loop stops at the first wake-up that comes 100 ms or more
                            // after posting. For example, a wake at 40 ms with cleanup unfinished
                            // waits again, and the next wake, around 140 ms, breaks.
                            cleanUpLock.wait(WAIT_TIMEOUT_MS);

                            if (System.currentTimeMillis() - curTs >= WAIT_TIMEOUT_MS) {
                                ZMLog.d(TAG, "cleanUpNydusResOnGLThread() waiting for clean up timeout!");
                                break;
                            } else {
                                ZMLog.d(TAG, "cleanUpNydusResOnGLThread() woken up, mWaitForCleanUp==" + waitForCleanUp);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }
    }

    private static class CleanUpRunnable implements Runnable {

        private int groupIndex;
        /**
         * A weak reference, so a queued runnable does not keep the renderer reachable. If the
         * renderer has been collected, the cleanup is skipped.
         */
        private WeakReference<BaseVideoRenderer> rendererRef;
        public CleanUpRunnable(int groupIndex, BaseVideoRenderer renderer) {
            this.groupIndex = groupIndex;
            rendererRef = new WeakReference<>(renderer);
            ZMLog.i(TAG, "CleanUpNydusResRunnable constructor: groupIndex=" + groupIndex);
        }

        @Override
        public void run() {
            ZMLog.i(TAG, "CleanUpNydusResRunnable run: groupIndex=" + groupIndex + ", thread="
                    + Thread.currentThread().getName() + "(" + Thread.currentThread().getId() + ")");

            BaseVideoRenderer renderer = rendererRef.get();
            if (renderer != null) {
                renderer.nativeGLRun(groupIndex);
                renderer.nativeRemoveGroup(groupIndex);
                GroupIndexGenerator.releaseSecondaryIndex(groupIndex);

                //notify the calling thread, call nativeRemoveGroup() done!
                if (renderer.waitForCleanUp) {
                    synchronized (renderer.cleanUpLock) {
                        if (renderer.waitForCleanUp) {
                            ZMLog.d(TAG, "CleanUpNydusResRunnable(), mWaitForCleanUp==true, notify main thread to run!");
                            renderer.waitForCleanUp = false;
                            renderer.cleanUpLock.notifyAll();
                        }
                    }
                }
            }
        }
    }

    private void cacheTask(Runnable runnable) {
        ZMLog.i(TAG, "cacheTask");
        cachedTasks.add(runnable);
    }

    private void destroyKeyRenderUnit() {
        ZMLog.i(TAG, "destroyKeyVideoUnit: mKeyUnit=" + keyRenderUnit);
        //release video unit
        if (keyRenderUnit != null) {
            keyRenderUnit.release();
            keyRenderUnit = null;
        }
    }

    protected abstract ZmBaseRenderUnit createRenderUnit(ZmAbsRenderView view, int groupIndex, int width, int height);

    private void runCachedTasks() {
        ZMLog.i(TAG, "doCachedTasks, cache size = " + cachedTasks.size());
        for (Runnable runnable : cachedTasks) {
            runnable.run();
        }
        cachedTasks.clear();
    }

    public void clearCachedTasks() {
        ZMLog.d(TAG, "clearCachedTasks");
        cachedTasks.clear();
    }

    /**
     * Off the main thread the misuse is only reported and execution continues. Null runnables and
     * calls after release are ignored. Otherwise the task runs now if the surface is ready, or
     * waits in cachedTasks.
     */
    public void runWhenSurfaceReady(Runnable runnable) {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("isSurfaceReady not in main thread");
        }
        if (null == runnable || released) {
            return;
        }

        if (surfaceReady) {
            runnable.run();
        } else {
            cacheTask(runnable);
        }
    }

    public boolean isSurfaceReady() {
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportIllegalThreadState("isSurfaceReady not in main thread");
        }
        return surfaceReady;
    }

    @Override
    public void onDrawFrame(GL10 gl) {// gl is unused
        if (released) {
            return;
        }

        //called every video frame
        nativeGLRun(mGroupIndex);

    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        if (released) {
            return;
        }

        ZMLog.i(TAG, "onGLSurfaceChanged");
        // The work is posted to renderView rather than done on the calling thread. released is
        // checked again inside because release can happen between posting and running.
        renderView.post(new Runnable() {
            @Override
            public void run() {
                if (released) {
                    return;
                }
                // surfaceReady is set before runCachedTasks, so a cached task that calls
                // runWhenSurfaceReady runs its new task immediately instead of adding to the list
                // being iterated.
                surfaceReady = true;

                // The first size change creates the key unit with the surface size, and later ones
                // resize it. For example, 1280x720 followed by 720x1280 creates the unit once,
                // then calls associatedSurfaceSizeChanged(720, 1280).
                if (keyRenderUnit == null) {
                    keyRenderUnit = createRenderUnit(renderView, mGroupIndex, width, height);
                    keyRenderUnit.setId("KeyRenderUnit");
                } else {
                    keyRenderUnit.associatedSurfaceSizeChanged(width, height);
                }

                renderView.onGLViewSizeChanged(width, height);
                runCachedTasks();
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

    public void release() {
        ZMLog.i(TAG, "release");

        destroyKeyRenderUnit();

        // Uses mGroupIndex, so this step must come before the index is zeroed below. It can block
        // the calling thread while waiting for the GL thread.
        cleanUpGroupOnGlThread(mGroupIndex);

        stopRequestRender();

        GroupIndexGenerator.releaseIndex(mGroupIndex);

        cachedTasks.clear();

        released = true;

        surfaceReady = false;

        mGroupIndex = 0;
    }

}
