/*
 * Reads resources and strings through the application context from ZmBaseApplication. When that
 * context is null it falls back to null for Resources and to an empty string for text, so callers
 * must handle both fallbacks.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.res.Resources;

import us.zoom.libtools.ZmBaseApplication;

public class ZmMeetingResUtils {
    private static final String TAG = "ZmMeetingResUtils";

    public static Resources getResources() {
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return null;
        }
        return context.getResources();
    }

    public static String getString(int resId) {
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return "";
        }
        return context.getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        Context context = ZmBaseApplication.getAppContext();
        if (context == null) {
            return "";
        }
        // Formatting follows String.format rules with the resources' locale, so mismatched
        // arguments throw rather than falling back.
        return context.getString(resId, formatArgs);
    }
}
