package com.belrozo.videobox.conference.ui;

import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A meeting screen that asks for runtime permissions (camera, microphone, location) while the
 * meeting runs, optionally after a delay so that a dialog being dismissed goes first.
 */
public class ZmBaseConfPermissionActivity extends ZmBaseConfActivity {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /** When the last request went out (elapsed realtime), 0 when none is pending. */
    private long mRequestPermissionTime;

    public void requestPermission(final String permission, final int requestCode, long delayMillis) {
        // An already granted permission is reported at once, ignoring the delay and leaving
        // mRequestPermissionTime unchanged.
        if (checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
            onRequestPermissionsResult(requestCode, new String[] {permission},
                new int[] {PackageManager.PERMISSION_GRANTED});
            return;
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed run can land after the screen closes, so a closing or destroyed
                // screen drops the request.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // Stamped when the request actually goes out, not when it was scheduled.
                mRequestPermissionTime = SystemClock.elapsedRealtime();
                zm_requestPermissions(new String[] {permission}, requestCode);
            }
        }, delayMillis);
    }

    public void resetRequestPermissionTime() {
        mRequestPermissionTime = 0;
    }

    @Override
    protected void onDestroy() {
        // Drops any request still waiting on its delay, so none runs against a destroyed screen.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
