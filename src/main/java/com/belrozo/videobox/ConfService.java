package com.belrozo.videobox;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import us.zoom.sdk.SDKNotificationMgr;

/**
 * Keeps the meeting alive while it runs, in the foreground with the meeting's notification. The
 * conference runs in the host's own process: the service's life is what VideoBoxApplication
 * reports as the running conference process.
 */
public class ConfService extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        VideoBoxApplication app = VideoBoxApplication.getInstance();
        if (app != null) {
            // The flag is set before the start notice, so anything notified already sees the
            // service as alive.
            app.setConfServiceAlive(true);
            app.notifyConfProcessStarted();
        }
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        SDKNotificationMgr.showConfNotificationForSDK(this, true);
        // Not sticky: if the system kills the service, it is not restarted with a null intent.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Leaving the foreground also removes the meeting's notification.
        stopForeground(true);
        VideoBoxApplication app = VideoBoxApplication.getInstance();
        if (app != null) {
            // Cleared before the stop notice, mirroring onCreate.
            app.setConfServiceAlive(false);
            app.notifyConfProcessStopped();
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
