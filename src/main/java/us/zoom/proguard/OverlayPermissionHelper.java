/*
 * Process-wide singleton that caches whether this app may draw overlays and keeps that cache
 * current through AppOpsManager. startWatching reads the starting value from
 * Settings.canDrawOverlays and registers a listener that toggles the cached flag whenever the
 * system alert window op changes for this package, and stopWatching unregisters it.
 * canDrawOverlays returns only the cached flag, so it reads false until startWatching has run.
 */
package us.zoom.proguard;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;

import us.zoom.libtools.utils.ZmOsUtils;

public class OverlayPermissionHelper {
    private static final OverlayPermissionHelper instance = new OverlayPermissionHelper();
    private AppOpsManager.OnOpChangedListener opChangedListener = null;
    private boolean overlayAllowed;

    private OverlayPermissionHelper() {
    }

    @NonNull
    public static OverlayPermissionHelper getInstance() {
        return instance;
    }

    public void startWatching(@NonNull Context context) {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOpsManager == null) {
            return;
        }
        this.overlayAllowed = Settings.canDrawOverlays(context);
        final String packageName = context.getPackageName();
        // Without a package name the starting value is still cached, but no listener is
        // registered, so later permission changes go unseen.
        if (StringUtils.isEmptyOrNull(packageName)) {
            return;
        }
        this.opChangedListener = new AppOpsManager.OnOpChangedListener() {
            @Override
            public void onOpChanged(String op, String changedPackageName) {
                // Each change of this package's overlay permission flips the cached state
                if (packageName.equals(changedPackageName) && "android:system_alert_window".equals(op)) {
                    OverlayPermissionHelper overlayPermissionHelper = OverlayPermissionHelper.this;
                    overlayPermissionHelper.overlayAllowed = !overlayPermissionHelper.overlayAllowed;
                }
            }
        };
        // A null package filter watches this op for every package, which is why the listener
        // compares package names itself.
        appOpsManager.startWatchingMode("android:system_alert_window", null, this.opChangedListener);
    }

    public void stopWatching(@NonNull Context context) {
        if (this.opChangedListener == null) {
            return;
        }
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        if (appOpsManager == null) {
            return;
        }
        appOpsManager.stopWatchingMode(this.opChangedListener);
        // Clearing the reference lets a later startWatching register afresh and makes repeated
        // stop calls do nothing.
        this.opChangedListener = null;
    }

    public boolean isAffectedOverlayVersion() {
        // True only on API levels 26 and 27 (Android O and O_MR1).
        if (ZmOsUtils.isAtLeastM() && (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1)) {
            return true;
        }
        return false;
    }

    public boolean canDrawOverlays() {
        return this.overlayAllowed;
    }
}
