/*
 * Stops the conference service through the application instance, notifying it that the conference
 * process stopped if configured to do so. It then has the pt app dispatch its idle message and
 * finally calls the optional callback. configure should run before run executes, since run reads
 * both fields configure sets.
 */
package us.zoom.proguard;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.core.helper.ZMLog;

public class KillConfRunnable implements Runnable {

    private static final String TAG = "ZMKillConfInPtRunnable";

    private KillConfCallback callback;
    private boolean notifyProcessStopped = false;

    public KillConfRunnable() {
    }

    public void configure(KillConfCallback callback, boolean notifyProcessStopped) {
        this.callback = callback;
        this.notifyProcessStopped = notifyProcessStopped;
    }

    @Override
    public void run() {
        VideoBoxApplication app = VideoBoxApplication.getInstance();
        ZMLog.i(TAG, "KillConfInPtRunnable kill");
        if (app != null) {
            app.stopConfService();
            if (notifyProcessStopped) {
                app.notifyConfProcessStopped();
            }
        }
        BusinessModuleManager.getInstance().getPtApp().dispatchIdleMessage();
        // The callback is optional; with none set, run only stops the service.
        if (this.callback != null) {
            this.callback.onKilled();
        }
    }
}
