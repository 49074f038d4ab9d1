/*
 * Starts the service named by an intent's explicit component. It uses startForegroundService when
 * isAtLeastO holds and either isApp or isRecreate is set, and plain startService otherwise. The
 * chosen path is recorded in intent extras, and any exception is logged rather than thrown.
 */
package us.zoom.proguard;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import us.zoom.core.helper.ZMLog;
import us.zoom.libtools.utils.ZmOsUtils;

public class ServiceUtils {


    /**
     * Extra keys written into the intent by startServiceWithRecreate; EXTRA_IS_RECREATE is set
     * only on the foreground path.
     */
    public static final String EXTRA_IS_START_FOREGROUND_SERVICE = "isStartForegroundService";
    public static final String EXTRA_IS_RECREATE = "isRecreate";


    public static void startService(Context context, Intent intent, boolean isApp, boolean isConfServic) {
        startServiceWithRecreate(context, intent, isApp, isConfServic, false);
    }

    public static void startServiceWithRecreate(Context context, Intent intent, boolean isApp, boolean isConfServic, boolean isRecreate) {
        ComponentName component = intent.getComponent();
        // Intents without an explicit component are ignored silently.
        if (component == null) return;

        ZMLog.i(ServiceUtils.class.getName(), "startService service=%s isBackground=%b isRecreate=%b", component.getClassName(), isApp, isRecreate);

        try {
            if (ZmOsUtils.isAtLeastO() && (isApp || isRecreate)) {
                intent.putExtra(EXTRA_IS_START_FOREGROUND_SERVICE, true);
                intent.putExtra(EXTRA_IS_RECREATE, isRecreate);
                context.startForegroundService(intent);
                ZMLog.w(TAG, "startForegroundService: CURRENT_SERVICE=" + intent.toString());
            } else {
                intent.putExtra(EXTRA_IS_START_FOREGROUND_SERVICE, false);
                context.startService(intent);
                ZMLog.w(ServiceUtils.class.getName(), "startService: CURRENT_SERVICE=" + intent.toString());
            }
        } catch (Exception e) {
            ZMLog.w(ServiceUtils.class.getName(), e, "startService exception");
        }
    }

    public static final String TAG = "ZmServiceUtils";
}
