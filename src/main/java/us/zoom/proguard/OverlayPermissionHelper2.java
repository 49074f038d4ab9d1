/*
 * Tracks whether the app may draw overlays, through one shared instance. startWatching reads the
 * current permission and registers an app-ops listener that flips a cached flag on each change to
 * this package's overlay op; stopWatching unregisters it. isOverlayAllowed only returns the cached
 * flag, so it reads false until startWatching has run.
 */
package us.zoom.proguard;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import us.zoom.libtools.utils.ZmOsUtils;

public class OverlayPermissionHelper2 {

    private static final OverlayPermissionHelper2 instance = new OverlayPermissionHelper2();

    private boolean overlayEnabled;
    private AppOpsManager.OnOpChangedListener opChangedListener = null;

    private OverlayPermissionHelper2() {
    }

    public static OverlayPermissionHelper2 getInstance() {
        return instance;
    }

    public void startWatching(Context context) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOpsManager == null) {
            return;
        }

        // Read before the package-name check, so the cache is set even when no listener gets
        // registered afterwards.
        overlayEnabled = Settings.canDrawOverlays(context);

        final String packageName = context.getPackageName();
        if (StringUtils.isEmptyOrNull(packageName)) {
            return;
        }
        String op = AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW;
        // Each change of the overlay op for this package flips the cached state
        opChangedListener = new AppOpsManager.OnOpChangedListener() {
            @Override
            public void onOpChanged(String op, String packageName2) {
                if (packageName.equals(packageName2)
                        && AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW.equals(op)) {
                    // Flips the value rather than reading it again. Starting from false, one grant
                    // makes it true, and a later revoke makes it false again.
                    OverlayPermissionHelper2.this.overlayEnabled = !OverlayPermissionHelper2.this.overlayEnabled;
                }
            }
        };
        // Registered with no package filter, which is why onOpChanged compares the package name
        // itself.
        appOpsManager.startWatchingMode(op, null, opChangedListener);
    }

    public void stopWatching(Context context) {
        if (opChangedListener != null) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            if (appOpsManager == null) {
                return;
            }
            appOpsManager.stopWatchingMode(opChangedListener);
            // Cleared so a second stopWatching call does nothing.
            opChangedListener = null;
        }
    }

    public boolean isSpecialOverlayVersion() {
        final int SDKINT = Build.VERSION.SDK_INT;
        return ZmOsUtils.isAtLeastM() && (SDKINT == Build.VERSION_CODES.O
                || SDKINT == Build.VERSION_CODES.O_MR1);
    }

    public boolean isOverlayAllowed() {
        return overlayEnabled;
    }
}
