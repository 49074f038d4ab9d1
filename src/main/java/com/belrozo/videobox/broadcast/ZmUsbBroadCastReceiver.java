package com.belrozo.videobox.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbManager;
import android.os.Build;

import androidx.annotation.NonNull;

import us.zoom.core.helper.ZMLog;

/**
 * Hears USB devices (cameras, headsets) attach and detach while the meeting UI runs; the meeting
 * UI registers it and unregisters it when it goes.
 */
public class ZmUsbBroadCastReceiver extends BroadcastReceiver {
    private static final String TAG = "ZmUsbBroadCastReceiver";

    public void register(@NonNull Context context) {
        IntentFilter filter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
        // One receiver hears both attach and detach; onReceive tells them apart only by the
        // action.
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Android 13 and up need an export flag here; older versions take the plain call.
            context.registerReceiver(this, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(this, filter);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ZMLog.i(TAG, "onReceive %s", intent.getAction());
    }
}
