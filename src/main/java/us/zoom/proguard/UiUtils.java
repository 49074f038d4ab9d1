package us.zoom.proguard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * View helpers for list items.
 */
public final class UiUtils {
    /**
     * Minimum gap, in ms, between two clicks on the same view that both count.
     */
    private static final long RAPID_CLICK_INTERVAL = 500;

    private UiUtils() {
    }

    /**
     * True for a click on v within 500 ms of its last accepted click.
     */
    public static boolean isRapidClick(View v) {
        return ZmUiUtils.isFastClick(v, RAPID_CLICK_INTERVAL);
    }

    /** The activity the dialog's context wraps, or null. */
    public static Activity getActivityFromContext(Dialog dialog) {
        return ZmUiUtils.getActivity(dialog);
    }
}
