/*
 * Follows the same scheme as ZmConfBroadCastReceiver under its own action and with that class's
 * extra keys, so both directions share one payload layout. Receipt is only logged.
 */
package com.belrozo.videobox.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.ZmIpcData;

/**
 * Carries IPC data (a type code and a Parcelable) from the meeting side to the pre-meeting side as
 * an app-internal broadcast.
 */
public class ZmPtBroadCastReceiver extends BroadcastReceiver {
    private static final String TAG = "ZmPtBroadCastReceiver";
    private static final String ACTION = "us.zoom.videomeetings.action.PT_IPC";

    public static void sendBroadcast(@NonNull Context context, @NonNull ZmIpcData<?> data) {
        // Scoped to this app's package so that receivers in other apps do not get the payload.
        Intent intent = new Intent(ACTION).setPackage(context.getPackageName());
        intent.putExtra(ZmConfBroadCastReceiver.EXTRA_TYPE, data.getType());
        intent.putExtra(ZmConfBroadCastReceiver.EXTRA_DATA, data.getData());
        context.sendBroadcast(intent);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reads with the same keys the sender wrote. The values -1 and null stand for absent
        // extras.
        ZMLog.i(TAG, "onReceive ipc type=%d data=%s", intent.getIntExtra(ZmConfBroadCastReceiver.EXTRA_TYPE, -1),
                String.valueOf(intent.getParcelableExtra(ZmConfBroadCastReceiver.EXTRA_DATA)));
    }
}
