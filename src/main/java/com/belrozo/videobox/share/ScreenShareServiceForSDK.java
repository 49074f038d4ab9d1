package com.belrozo.videobox.share;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import us.zoom.sdk.SDKNotificationMgr;

/**
 * Keeps the app in the foreground, with the meeting's notification, while the user shares the
 * screen.
 */
public class ScreenShareServiceForSDK extends Service {
    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // Runs on every start command, so each repeated start shows the notification again.
        SDKNotificationMgr.showConfNotificationForSDK(this, true);
        // If the process is killed, the system does not recreate this service until it is started
        // again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Removing the foreground state also removes its notification.
        stopForeground(true);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
