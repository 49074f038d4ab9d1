/*
 * Pauses a camera capture and restarts it once the app is back in the foreground. pauseCapture
 * stops the given capture, keeps it in cameraCapture and sets resumePending, then waits in one of
 * two ways: when ConfUiPreloader.isSdkCustomUi() is true it polls once a second on a background
 * handler thread, otherwise it registers appActivationListener. Both paths post resumeCaptureTask
 * to the main thread, which restarts the capture only if the SDK conference app exists, a resume
 * is pending and video is being sent, then clears the pending state. release clears that state,
 * quits the polling thread and drops any queued task.
 */
package us.zoom.proguard;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.belrozo.nydus.camera.AbsCameraCapture;
import com.belrozo.videobox.mainboard.Mainboard;

import us.zoom.internal.jni.helper.ZoomMeetingSDKVideoHelper;

public class CameraResumeManager {
    private boolean resumePending = false;
    /**
     * Only the capture from the latest pauseCapture call is kept, so a later pause replaces the
     * earlier one and only that one is restarted.
     */
    AbsCameraCapture cameraCapture;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created on the first pause in polling mode and reused by later pauses until release quits
     * it.
     */
    private HandlerThread resumeThread = null;
    private Handler resumeHandler;

    static CameraResumeManager instance;

    public static CameraResumeManager getInstance() {
        if(instance == null) {
            synchronized (CameraResumeManager.class) {
                // The second check inside the lock keeps two callers that both passed the first
                // check from each creating an instance.
                if(instance == null) {
                    instance = new CameraResumeManager();
                }
            }
        }
        return instance;
    }

    Runnable resumeCaptureTask = new Runnable() {
        @Override
        public void run() {

            // Returning here skips the cleanup below, so resumePending, cameraCapture and the
            // listener registration all stay in place.
            if (!Mainboard.getMainboard().getSdkMainBoard().isSDKConfAppCreated()) {
                return;
            }

            if (resumePending
                    && cameraCapture != null
                    && ZoomMeetingSDKVideoHelper.getInstance().isSendingVideo()) {
                if (cameraCapture != null) {
                    cameraCapture.startCapture();
                }
            }

            // Cleanup runs whether or not capture was restarted, so a paused camera that is not
            // resumed here, for example because video is not being sent, stays stopped.
            ActivityLifecycleMgr.getInstance().removeAppStatusListener(appActivationListener);
            resumePending = false;
            cameraCapture = null;
        }
    };

    private void scheduleResumeCheck() {
        if (resumeHandler == null || mainHandler == null) return;

        // The first check runs 1000 ms after the pause. If the app returns 2.5 s after the pause,
        // the check at 3 s sees it in the foreground and posts the resume task.
        resumeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ConfUiPreloader.isAppInForeground()) {
                    mainHandler.post(resumeCaptureTask);
                } else {
                    // Continue the check loop
                    if (resumeHandler == null) return;
                    // The same runnable reposts itself, so the loop keeps going until the
                    // foreground is seen or release has cleared resumeHandler.
                    resumeHandler.postDelayed(this, 1000L);
                }
            }
        }, 1000L);
    }

    AppStatusListener appActivationListener = new AppStatusListener() {
        @Override
        public void onAppActivated() {
            // Removing any queued task first means that repeated activations leave only one
            // resume, which runs 100 ms after the latest activation.
            mainHandler.removeCallbacks(resumeCaptureTask);
            if(resumePending) {
                mainHandler.postDelayed(resumeCaptureTask, 100);
            }
        }

        @Override
        public void onAppInactivated() {    }
    };

    public void pauseCapture(AbsCameraCapture camera) {
        // A null camera leaves all state unchanged.
        if(camera == null) return;
        cameraCapture = camera;
        camera.stopCapture();
        resumePending = true;

        // either poll on a background handler thread or wait for app activation
        
        if (ConfUiPreloader.isSdkCustomUi()) {
            if (resumeThread == null) {
                resumeThread = new HandlerThread("CameraResumeHandlerThread");
                resumeThread.start();
                resumeHandler = new Handler(resumeThread.getLooper());
            }
            scheduleResumeCheck();
        } else {
            ActivityLifecycleMgr.getInstance().addAppStatusListener(appActivationListener);
        }
    }

    public void release() {
        cameraCapture = null;
        resumePending = false;
        if(resumeThread != null) {
            // quitSafely discards delayed messages that are not yet due, so pending poll checks
            // never run.
            resumeThread.quitSafely();
            resumeThread = null;
            resumeHandler = null;
        }
        if(mainHandler != null) {
            mainHandler.removeCallbacks(resumeCaptureTask);
        }
    }
}
