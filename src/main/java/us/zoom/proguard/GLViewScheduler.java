/*
 * Drives on-demand rendering for a set of GL surfaces from one background thread, each surface at
 * its own frame rate. Callers register ScheduledUnit objects with startScheduling2 and remove them
 * with stopScheduling2. The thread reads the shared copy-on-write set without locking, asks each
 * due unit to render, then sleeps until the earliest next frame time. While the set is empty the
 * thread parks on lock, and the add that makes the set non-empty wakes it. shutdown ends the
 * thread and disables the instance, after which getInstance builds a fresh scheduler.
 */
package us.zoom.proguard;

import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

import us.zoom.core.helper.ZMLog;

public class GLViewScheduler {
    // Tag for zm_log
    private static final String TAG = "ZmGLViewScheduler";

    // singleton
    private static GLViewScheduler instance = new GLViewScheduler();

    // scheduler status active/deactive
    private volatile boolean stopped = false;

    // schedule thread
    private final ScheduleThread scheduleThread;

    // renderers to be scheduled
    private final CopyOnWriteArraySet<ScheduledUnit> units;

    // for notifying schedule thread to run when
    // scheduleUnit *IS* added to an empty scheduler
    private final Object lock = new Object();

    /**
     * units is assigned before start so the thread never sees it null; the new thread then waits
     * on lock, because the set starts empty.
     */
    private GLViewScheduler() {
        scheduleThread = new ScheduleThread();
        units = new CopyOnWriteArraySet<>();
        scheduleThread.start();
    }

    public static GLViewScheduler getInstance() {
        // A null instance means shutdown ran; a new scheduler with its own thread replaces it.
        if (instance == null) {
            instance = new GLViewScheduler();
        }
        return instance;
    }

    public void shutdown() {
        // The interrupt wakes the thread from lock.wait or Thread.sleep so its loop exits. Once
        // stopped is set, both scheduling calls return false without touching the set.
        scheduleThread.interrupt();
        units.clear();
        stopped = true;
        instance = null;
    }

    public boolean startScheduling2(ScheduledUnit unit) {
        if (stopped) {
            return false;
        }
        boolean added = false;
        // Emptiness is sampled before the add, so only the add that turns an empty set non-empty
        // sends a notify.
        boolean unitEmpty = units.isEmpty();
        added = units.add(unit);
        if (added) {
            ZMLog.d(TAG, "startScheduling() called with: unit = [" + unit + "]");
        }
        if (added && unitEmpty) {
            // Notifying under lock pairs with run's recheck under the same lock, so an add cannot
            // slip between that check and the wait.
            synchronized (lock) {
                ZMLog.d(TAG, "notify GLScheduleThread to run");
                lock.notifyAll();
            }
        }
        return added;
    }

    public boolean stopScheduling2(ScheduledUnit unit) {
        if (stopped) {
            return false;
        }
        // Removal matches by surface through ScheduledUnit.equals, so any unit built for the same
        // surface removes the registered one.
        boolean removed = units.remove(unit);
        if (removed) {
            ZMLog.d(TAG, "stopScheduling() called with: unit = [" + unit + "]");
        }
        return removed;
    }


    private class ScheduleThread extends Thread {

        // thread sleep time
        private static final long IDLE_SLEEP_MS = 10;

        // how many milliseconds to wait for next render event
        private long waitNextRenderEvent() {
            // delayMS and each interval are absolute wall-clock times, not durations. delayMS ends
            // as the earliest next render time, or -1 when the set is empty, which makes the
            // returned sleep negative.
            long delayMS = -1;
            Iterator<ScheduledUnit> iter = units.iterator();
            boolean hasMore = iter.hasNext();

            while (hasMore) {
                long currentTime = System.currentTimeMillis();
                ScheduledUnit unit = iter.next();
                hasMore = iter.hasNext();

                // milliseconds per frame
                long SPF = unit.getFramePeriod();

                // delta time for last rendering
                long dt = currentTime - unit.getLastRenderTime();

                // time of next rendering event
                long interval = -1;

                // This is a strict comparison: with a 33 ms period, a unit last rendered exactly
                // 33 ms ago waits for another pass. A new unit has lastRenderTime 0, so it renders
                // on the first pass.
                if (dt > SPF) {
                    // request rendering new frame
                    unit.requestRenderAt(currentTime);

                    // interval is next render time
                    interval = currentTime + SPF;

                    // test if there has been an interruption
                    // thread will exit the loop if it has
                    if (isInterrupted()) {
                        ZMLog.d(TAG, "GLScheduleThread is interrupted(2)");
                        break;
                    }

                    // sleep for IDLE_SLEEP_MS ms
                    try {
                        // Each due unit adds this pause, so a pass that renders three units takes
                        // at least 30 ms.
                        Thread.sleep(IDLE_SLEEP_MS);
                    } catch (InterruptedException e) {
                        // thread will exit the loop
                        interrupt();
                        break;
                    } catch (Exception e) {

                    }

                } else {
                    // Example: with a period of 33 ms and dt of 20 ms, the next render is due 13
                    // ms from now.
                    interval = currentTime + SPF - dt;
                }

                if (delayMS == -1 || delayMS > interval) {
                    delayMS = interval;
                }
            }

            // actual ms waiting for next render
            long sleepMS = delayMS - System.currentTimeMillis();

            // Converting to a duration only here also subtracts the time spent in the loop above.
            // A zero or negative result makes run loop again without sleeping.
            return sleepMS;
        }

        // caller holds lock
        private boolean awaitUnit() {
            // Returns true only for InterruptedException; any other exception counts as a normal
            // wake-up.
            boolean interrupted = false;
            try {
                ZMLog.d(TAG, "GLScheduleThread is waiting");
                lock.wait();
                ZMLog.d(TAG, "GLScheduleThread is woken up");
            } catch (InterruptedException e) {
                ZMLog.d(TAG, "waitForScheduleUnit(), InterruptedException catched");
                interrupted = true;
            } catch (Exception e) {
                ZMLog.d(TAG, "waitForScheduleUnit(), Exception catched, e=" + e);
            }
            return interrupted;
        }

        @Override
        public void run() {
            ZMLog.d(TAG, "GLScheduleThread is running");
            setName("GLScheduleThread " + getId());
            boolean isInterrupted = false;
            while (true) {
                // The unlocked check skips the monitor while units exist, and the recheck inside
                // the lock guards against a concurrent add. A wake-up that leaves the set still
                // empty yields a negative sleep and loops back here.
                if (units.isEmpty()) {
                    synchronized (lock) {
                        if (units.isEmpty()) {
                            isInterrupted = awaitUnit();
                            if (isInterrupted) {
                                ZMLog.d(TAG, "GLScheduleThread is interrupted");
                                break;
                            }
                        }
                    }
                }
                long sleepMS = waitNextRenderEvent();
                // test if there has been an interruption
                // thread will exit the loop if it has
                if (isInterrupted()) {
                    ZMLog.d(TAG, "GLScheduleThread is interrupted(1)");
                    break;
                }
                if (sleepMS <= 0) {
                    continue;
                }

                try {
                    Thread.sleep(sleepMS);
                } catch (InterruptedException e) {
                    break;
                } catch (Exception e) {

                }
            }
            ZMLog.d(TAG, "GLScheduleThread exits");
        }
    } // end class ScheduleThread

    public static class ScheduledUnit {

        // GLView to be rendered
        private final GLRenderSurface glView;

        // name of this scheduled unit
        private final String name;

        // fps of this scheduled unit
        private final float fps;

        // milliseconds per frame
        private final long framePeriodMS;

        // last render time (in millseconds)
        private long lastRenderTime;

        private long frameCount;
        private long fpsWindowStart;

        /**
         * The period is truncated to whole milliseconds: fps 30 gives 33 and fps 60 gives 16.
         */
        public ScheduledUnit(GLRenderSurface glView, String name, float fps) {
            // initialize parameters
            this.glView = glView;
            this.name = name;
            this.fps = fps;

            // calculate SPF value
            this.framePeriodMS = (long) (1000 / fps);
        }

        /**
         * Once more than 5000 ms have passed since the window began, logs the average rate and
         * starts a new window. For example, 151 frames over 5010 ms logs about 30.1 fps.
         * fpsWindowStart 0 marks a window not yet started.
         */
        private void recordFrame(long now) {
            frameCount++;
            if (fpsWindowStart == 0) fpsWindowStart = now;
            long elapsed = now - fpsWindowStart;
            if (elapsed > 5000) {
                float fps = frameCount * 1000.0f / elapsed;
                ZMLog.d(TAG, "printRealTimeFPS() called, fps=" + fps + ", unit=" + this.toString());
                fpsWindowStart = now;
                frameCount = 0;
            }
        }

        private void requestRenderAt(long timeMS) {
            // render
            lastRenderTime = timeMS;
            glView.requestRender();

            recordFrame(lastRenderTime);
        }

        public long getLastRenderTime() {
            return lastRenderTime;
        }

        public long getFramePeriod() {
            return framePeriodMS;
        }

        /**
         * Identity rests on the surface alone, so the set holds at most one unit per surface and
         * rejects a second unit for it whatever its fps.
         */
        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;
            ScheduledUnit that = (ScheduledUnit) obj;
            return glView.equals(that.glView);
        }

        @Override
        public int hashCode() {
            return Objects.hash(glView);
        }

        @Override
        public String toString() {
            return "ScheduledUnit{" + "mName=" + name + ", mFPS=" + fps + ", mSPF=" + framePeriodMS + '}';
        }
    } // end class ScheduledUnit
}
