/*
 * Detects the system closing its dialogs because the user pressed Home or opened recent apps, and
 * forwards those events to one listener. startDetecting registers for close-system-dialogs and
 * package-changed broadcasts at priority 1000 and stores the listener. stopDetecting unregisters
 * and clears it. onReceive logs the extras, then maps the reason extra to a listener call.
 * Package-changed broadcasts reach onReceive but match no branch there.
 */
package us.zoom.libtools.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import java.util.Set;

import us.zoom.core.helper.ZMLog;
import us.zoom.proguard.ErrorMessageBuilder;
import us.zoom.proguard.ScopedStorageHelper;
import us.zoom.proguard.StringBuilderHelper;
import us.zoom.proguard.StringUtils;

public class ZmCloseSystemDialogBroadcastReceiver extends BroadcastReceiver {
    private static final String EXTRA_REASON = "reason";
    private static final String REASON_HOMEKEY = "homekey";
    private static final String REASON_RECENT_APPS = "recentapps";
    private static final String REASON_FS_GESTURE = "fs_gesture";
    private final String tag = "ZmCloseSystemDialogBroadcastReceiver";
    /**
     * Guards against registering the same receiver twice.
     */
    private boolean detecting = false;
    private SystemDialogListener keyListener;

    public ZmCloseSystemDialogBroadcastReceiver() {
    }

    /**
     * If unregistering throws, the assignments are skipped, so the listener and the detecting flag
     * keep their values.
     */
    public void stopDetecting(Context context) {
        ZMLog.d("ZmCloseSystemDialogBroadcastReceiver", "stopDetecting() called with: context = [" + context + "]");

        try {
            context.unregisterReceiver(this);
            this.keyListener = null;
            this.detecting = false;
        } catch (Exception e) {
            ZMLog.d("ZmCloseSystemDialogBroadcastReceiver", ErrorMessageBuilder.appendException("stopDetecting() error: e=", e));
        }

    }

    /**
     * A call while already detecting is ignored, including its listener; setKeyListener swaps
     * listeners instead.
     */
    public void startDetecting(Context context, SystemDialogListener listener) {
        ZMLog.d("ZmCloseSystemDialogBroadcastReceiver", "startDetecting() called with: context = [" + context + "], listener = [" + listener + "]");
        if (this.detecting) {
            ZMLog.d("ZmCloseSystemDialogBroadcastReceiver", "startDetecting() return: mIsDetecting=true");
        } else {
            try {
                IntentFilter filter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
                filter.addAction("android.intent.action.PACKAGE_CHANGED");
                filter.setPriority(1000);
                context.registerReceiver(this, filter);
                this.keyListener = listener;
                // Set only after registration succeeds, so a failed attempt can be retried.
                this.detecting = true;
            } catch (Exception e) {
                ZMLog.d("ZmCloseSystemDialogBroadcastReceiver", ErrorMessageBuilder.appendException("startDetecting() error: e=", e));
            }

        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            // Only close-system-dialogs broadcasts are handled; package-changed and any other
            // action do nothing.
            if (intent.getAction().equals("android.intent.action.CLOSE_SYSTEM_DIALOGS")) {
                Bundle bundl = intent.getExtras();
                // Without extras there is no reason to read, so no callback is made.
                if (bundl == null) {
                    ZMLog.d("ZmCloseSystemDialogBroadcastReceiver", "bundl == null return ");
                } else {
                    ZMLog.d("ZmCloseSystemDialogBroadcastReceiver", "ACTION_CLOSE_SYSTEM_DIALOGS intent=" + bundl);
                    Set<String> keys = bundl.keySet();
                    ZMLog.d("ZmCloseSystemDialogBroadcastReceiver", "ACTION_CLOSE_SYSTEM_DIALOGS keys=" + keys);
                    if (keys != null && !keys.isEmpty()) {
                        for (String key : keys) {
                            ZMLog.d(this.getClass().getName(), StringUtils.concat("ACTION_CLOSE_SYSTEM_DIALOGS key=", key));
                        }
                    }

                    String reason = intent.getStringExtra("reason");
                    ZMLog.d(this.getClass().getName(), StringUtils.concat("ACTION_CLOSE_SYSTEM_DIALOGS reason=", reason));
                    ZMLog.d(this.getClass().getName(), StringBuilderHelper.createStringBuilder("ACTION_CLOSE_SYSTEM_DIALOGS mKeyListener=").append(this.keyListener).toString());
                    // With no listener, the broadcast is only logged.
                    if (this.keyListener == null) {
                        return;
                    }

                    // For example, reason homekey calls onHomePressed, and recentapps calls
                    // onRecentPressed. Reason fs_gesture calls onRecentPressed only when scoped
                    // storage is enabled. Any other reason calls nothing.
                    if ("homekey".equals(reason)) {
                        this.keyListener.onHomePressed();
                    } else if ("recentapps".equals(reason) || ScopedStorageHelper.isScopedStorageEnabled(context) && "fs_gesture".equals(reason)) {
                        this.keyListener.onRecentPressed();
                    }
                }
            }

        }
    }

    /**
     * Replaces the listener, possibly with null, without changing the registration or the
     * detecting flag.
     */
    public void setKeyListener(SystemDialogListener listener) {
        this.keyListener = listener;
    }

    public interface SystemDialogListener {
        void onHomePressed();

        void onRecentPressed();
    }
}
