/*
 * Stateless static checks. The tablet, large and phone checks all come from DeviceUtils.isTablet,
 * so for the same context isPhoneMode is always the opposite of the other two. The meeting UI
 * checks all return the shared constant, so changing it switches the new UI, join flow, toolbar
 * and recycler toolbar together. The statistics and anchor checks return false and
 * isExpandSupported returns true, whatever the constant holds.
 */
package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Device and feature questions the meeting screens ask: tablet or phone, foldable, picture in
 * picture, and which meeting UI this build uses (the classic one: no new UI, join flow or
 * recycler toolbar, no statistics panel).
 */
public class ContextUtil {
    private static final boolean NEW_MEETING_UI = false;

    /**
     * Private, because every member is static.
     */
    private ContextUtil() {
    }

    public static boolean isTabletMode(Context context) {
        return DeviceUtils.isTablet(context);
    }

    public static boolean isLargeMode(Context context) {
        return DeviceUtils.isTablet(context);
    }

    public static boolean isPhoneMode(Context context) {
        return !DeviceUtils.isTablet(context);
    }

    public static boolean isFoldableUiEnabled() {
        return DeviceModelUtils.isFoldableDevice();
    }

    public static boolean isSupportPip(Context context) {
        // Requires API 26 or later and a non-null context. The null check comes before
        // getPackageManager, so a null context returns false instead of throwing.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context != null
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
    }

    /**
     * An Activity counts as destroyed once it is finishing or destroyed. Any other non-null
     * context counts as live, and null counts as destroyed.
     */
    public static boolean isDestroyed(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return context == null;
    }

    public static boolean isExpandSupported() {
        return true;
    }

    public static boolean isNewMeetingUI() {
        return NEW_MEETING_UI;
    }

    public static boolean isNewUIEnabled() {
        return NEW_MEETING_UI;
    }

    public static boolean isMeetingNewJoinFlow() {
        return NEW_MEETING_UI;
    }

    public static boolean isNewToolbarEnabled(Context context) {
        return NEW_MEETING_UI;
    }

    public static boolean useRecycleToolbar(Context context) {
        return NEW_MEETING_UI;
    }

    public static boolean isStatisticPanelEnabled() {
        return false;
    }

    public static boolean isStatisticsEnabled() {
        return false;
    }

    public static boolean shouldSkipAnchor(Context context) {
        return false;
    }
}
