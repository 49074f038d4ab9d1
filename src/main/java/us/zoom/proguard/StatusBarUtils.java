/*
 * Static helpers for the system bars: status bar height, status bar color and icon tone,
 * translucency, and navigation bar color. The color methods share one pattern: adjust the decor
 * view's system UI visibility bits, enable FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, clear
 * FLAG_TRANSLUCENT_STATUS, then set the color. Without the drawing flag and with translucency
 * still on, the color call has no visible effect. Dark-icon mode falls back to vendor-specific
 * reflection, and any reflection failure becomes a false return rather than an exception.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Field;

public class StatusBarUtils {
    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Reads the platform's own status_bar_height dimension; getIdentifier returns 0 when no
        // such resource exists.
        int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            return resources.getDimensionPixelSize(identifier);
        }
        // Fallback when the resource is absent: 25 dp converted to pixels, e.g. 75 px at density
        // 3.0.
        return ZmUiUtils.dpToPx(context, 25.0f);
    }

    public static boolean setStatusBarDarkMode(Activity activity, boolean dark) {
        if (activity == null) {
            return false;
        }
        // A vendor version of 4 or more takes the first reflection path, and its result is
        // returned as-is even when it fails, without trying the second path.
        if (ScopedStorageHelper.getMiuiVersion() >= 4) {
            return setMiuiDarkIcon(activity, dark);
        }
        // The && short-circuits, so the reflection is attempted only when isMeizu is true;
        // otherwise the method returns false.
        return ScopedStorageHelper.isMeizu() && setMeizuDarkIcon(activity, dark);
    }

    public static void setStatusBarColor(Activity activity, boolean dark, int colorRes, boolean colorLocked) {
        // Resolves the color resource to an ARGB value, then defers to applyStatusBarColor, so the
        // colorLocked and API-level checks apply there.
        applyStatusBarColor(activity, dark, ContextCompat.getColor(activity, colorRes), colorLocked);
    }

    // MIUI exposes the dark status bar flag only through its own window API, reached by reflection.
    private static boolean setMiuiDarkIcon(Activity activity, boolean dark) {
        Class<?> cls = activity.getWindow().getClass();
        try {
            int darkModeFlag = Class.forName("android.view.MiuiWindowManager$LayoutParams").getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(null);
            // setExtraFlags takes (value, mask) and uses the flag as the mask so only that bit
            // changes: dark passes value=flag to set it, light passes 0 to clear it.
            cls.getMethod("setExtraFlags", new Class[]{Integer.TYPE, Integer.TYPE}).invoke(activity.getWindow(), new Object[]{Integer.valueOf(dark ? darkModeFlag : 0), Integer.valueOf(darkModeFlag)});
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    public static boolean setTranslucentStatusBar(Activity activity, boolean z) {
        if (activity == null) {
            return false;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return false;
        }
        // The z argument has no effect on what is set.
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is cleared so the translucent flag takes effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        return true;
    }

    // Meizu keeps the dark status bar icon flag in hidden LayoutParams fields, reached by reflection.
    private static boolean setMeizuDarkIcon(Activity activity, boolean dark) {
        Window window = activity.getWindow();
        if (window == null) {
            return false;
        }
        try {
            WindowManager.LayoutParams attributes = window.getAttributes();
            Field declaredField = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlagsField = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            declaredField.setAccessible(true);
            meizuFlagsField.setAccessible(true);
            int darkFlag = declaredField.getInt(null);
            int meizuFlags = meizuFlagsField.getInt(attributes);
            // Sets or clears only the dark-icon bit and keeps the others. For example, with
            // meizuFlags 0b0100 and darkFlag 0b0001, dark gives 0b0101 and light gives 0b0100.
            meizuFlagsField.setInt(attributes, dark ? meizuFlags | darkFlag : ~darkFlag & meizuFlags);
            // The change is made on the attributes object and has to be written back through
            // setAttributes to take effect.
            window.setAttributes(attributes);
            return true;
        } catch (Exception unused) {
            return false;
        }
    }

    public static void setNavigationBarColor(Activity activity, boolean dark, int colorRes) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            int systemUiVisibility = decorView.getSystemUiVisibility();
            // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR requests dark navigation icons, so dark=true
            // means dark icons over a light bar. Below API 29 the whole method does nothing.
            decorView.setSystemUiVisibility(dark ? systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR : systemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // This color applies only because the system-bar background flag was enabled just
            // before.
            window.setNavigationBarColor(ContextCompat.getColor(activity, colorRes));
        }
    }

    public static void applyStatusBarColor(Activity activity, boolean dark, int statusBarColor, boolean colorLocked) {
        // When colorLocked is true, or below API 21, the status bar is left untouched.
        if (!colorLocked && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decorView = window.getDecorView();
                int systemUiVisibility = decorView.getSystemUiVisibility();
                // The light-status-bar flag exists only from API 23. On API 21–22 only the color
                // is changed, and the icon tone stays as it was.
                decorView.setSystemUiVisibility(dark ? systemUiVisibility | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : systemUiVisibility & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(statusBarColor);
        }
    }
}
