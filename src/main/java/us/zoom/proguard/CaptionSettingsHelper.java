/*
 * Supplies caption font scale, style and locale, taking them from the system CaptioningManager
 * only when system captions are switched on. Each public getter first calls isCaptionEnabled, and
 * when that is false returns a default: scale 1.0, CaptionStyleCompat's default style for the
 * given text size, or the locale from RegionUtils. The private readers check again for a missing
 * captioning service and fall back to the same defaults.
 */
package us.zoom.proguard;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.accessibility.CaptioningManager;

import java.util.Locale;

import us.zoom.libtools.helper.CaptionStyleCompat;

public class CaptionSettingsHelper {

    public static final int DEFAULT_TEXT_SIZE = 16;

    private static final float DEFAULT_FONT_SCALE = 1.0f;

    public static float getFontScale(Context context) {
        if (!isCaptionEnabled(context)) {
            return DEFAULT_FONT_SCALE;
        }
        return getSystemFontScale(context);
    }

    public static CaptionStyleCompat getCaptionStyle(Context context, int defaultTextSize) {
        if (!isCaptionEnabled(context)) {
            return CaptionStyleCompat.getDefaultStyle(context, defaultTextSize);
        }
        return getSystemCaptionStyle(context, defaultTextSize);
    }

    public static Locale getLocale(Context context) {
        if (!isCaptionEnabled(context)) {
            return RegionUtils.getCurrentLocale();
        }

        return getSystemLocale(context);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static CaptionStyleCompat getSystemCaptionStyle(Context context, int defaultTextSize) {
        CaptioningManager mSystemCaptioningManager = (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);
        if (mSystemCaptioningManager == null) {
            return CaptionStyleCompat.getDefaultStyle(context, defaultTextSize);
        }
        // The user's system caption style is converted by CaptionStyleCompat, which also receives
        // the caller's defaultTextSize.
        return CaptionStyleCompat.createFromCaptionStyle(mSystemCaptioningManager.getUserStyle(), defaultTextSize);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static Locale getSystemLocale(Context context) {
        CaptioningManager mSystemCaptioningManager = (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);
        if (mSystemCaptioningManager == null) {
            return RegionUtils.getCurrentLocale();
        }
        Locale locale = mSystemCaptioningManager.getLocale();
        // The captioning service may report no locale; in that case the current region locale is
        // used, matching the disabled case.
        return locale != null ? locale : RegionUtils.getCurrentLocale();
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static float getSystemFontScale(Context context) {
        CaptioningManager mSystemCaptioningManager = (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);
        if (mSystemCaptioningManager == null) {
            return DEFAULT_FONT_SCALE;
        }

        return mSystemCaptioningManager.getFontScale();
    }

    public static boolean isCaptionEnabled(Context context) {
        return isSystemCaptionEnabled(context);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean isSystemCaptionEnabled(Context context) {
        // A null context counts as captions off, so getFontScale(null) returns 1.0 and
        // getLocale(null) returns the region locale without touching the context.
        if (context == null) {
            return false;
        }

        CaptioningManager mSystemCaptioningManager = (CaptioningManager) context.getSystemService(Context.CAPTIONING_SERVICE);
        if (mSystemCaptioningManager == null) {
            return false;
        }

        return mSystemCaptioningManager.isEnabled();
    }
}
