/*
 * Packs a ZmIpcData's type code and payload into a broadcast limited to this app's package. On the
 * receiving side, register listens for that action and onReceive logs what arrives. The extra keys
 * are package-visible so ZmPtBroadCastReceiver can reuse them.
 */
package com.belrozo.videobox.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import androidx.annotation.NonNull;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.ZmIpcData;

/**
 * Carries IPC data (a type code and a Parcelable) from the pre-meeting side to the meeting side as
 * an app-internal broadcast; the meeting UI registers it while the meeting runs.
 */
public class ZmConfBroadCastReceiver extends BroadcastReceiver {
    private static final String TAG = "ZmConfBroadCastReceiver";
    static final String ACTION = "us.zoom.videomeetings.action.CONF_IPC";
    static final String EXTRA_TYPE = "ipcType";
    static final String EXTRA_DATA = "ipcData";

    public static void sendBroadcast(@NonNull Context context, @NonNull ZmIpcData<?> data) {
        // setPackage confines delivery to receivers in the sender's own package.
        Intent intent = new Intent(ACTION).setPackage(context.getPackageName());
        intent.putExtra(EXTRA_TYPE, data.getType());
        intent.putExtra(EXTRA_DATA, data.getData());
        context.sendBroadcast(intent);
    }

    public void register(@NonNull Context context) {
        IntentFilter filter = new IntentFilter(ACTION);
        // From API 33, a receiver registered at runtime must declare whether it is exported. This
        // one is not, so only broadcasts from this app reach it. Older versions take no flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing type logs as -1, and a missing payload logs as the text null.
        ZMLog.i(TAG, "onReceive ipc type=%d data=%s", intent.getIntExtra(EXTRA_TYPE, -1),
                String.valueOf(intent.getParcelableExtra(EXTRA_DATA)));
    }
}
