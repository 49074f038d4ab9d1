package com.belrozo.videobox;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

/** The pre-meeting (PT) side's service; started with DEFAULT_ACTION when a meeting ends. */
public class PTService extends Service {
    public static final String DEFAULT_ACTION = "com.belrozo.videobox.PTService.DEFAULT_ACTION";

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // Nothing is done with the start. START_NOT_STICKY keeps the system from restarting the
        // service after it is killed.
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
