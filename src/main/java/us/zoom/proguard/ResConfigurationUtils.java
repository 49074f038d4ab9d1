/*
 * Caches one Configuration in a static field that all three methods share. getConfiguration2 and
 * isDeskUIMode fill the cache from the context's resources when it is empty, and setConfiguration
 * replaces it. isDeskUIMode reads the UI mode type from the cache, and falls back to UiModeManager
 * when the cached uiMode is 0.
 */
package us.zoom.proguard;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

import us.zoom.core.helper.ZMLog;

public class ResConfigurationUtils {
    private static final String TAG = "ZmResConfigurationUtils";

    private static Configuration configuration;

    public static Configuration getConfiguration2(Context context) {
        // A call off the main thread is reported as an error but still goes on to read the cache.
        if (!AppUtils.isMainThread()) {
            ErrorReporter.reportRuntimeException(
                    new IllegalThreadStateException("getConfiguration not main thread"));
        }

        // The log runs before the cache is filled, so the first call logs an empty value.
        ZMLog.d(TAG, StringBuilderHelper.createStringBuilder("getConfiguration configuration=").append(configuration == null ? "" : configuration.toString()).toString(), new Object[0]);
        if (configuration == null) {
            configuration = context.getResources().getConfiguration();
        }

        return configuration;
    }

    /**
     * Passing null clears the cache so the next read reloads it.
     */
    public static void setConfiguration(Configuration newConfiguration) {
        configuration = newConfiguration;
        ZMLog.d(TAG, StringBuilderHelper.createStringBuilder("setConfiguration configuration=").append(newConfiguration == null ? "" : newConfiguration.toString()).toString(), new Object[0]);
    }

    public static boolean isDeskUIMode(Context context) {
        Configuration current;
        if (configuration == null) {
            current = context.getResources().getConfiguration();
            configuration = current;
        }

        // A uiMode of 0 carries no type, so the answer comes from the system UiModeManager
        // instead; if that service is unavailable, the result is false.
        if (configuration == null || configuration.uiMode == 0) {
            boolean isDeskMode = false;
            ZMLog.d(TAG, "isDeskUIMode uiMode can not read from Configuration", new Object[0]);
            UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
            if (uiModeManager == null) {
                return false;
            }
            if (uiModeManager.getCurrentModeType() == 2) {
                isDeskMode = true;
            }
            return isDeskMode;
        }

        current = configuration;
        ZMLog.d(TAG, StringBuilderHelper.createStringBuilder("isDeskUIMode uiMode=").append(current.uiMode).toString(), new Object[0]);
        // The mask drops every bit outside the type field, so only the mode type is compared
        // against desk.
        return (current.uiMode & Configuration.UI_MODE_TYPE_MASK) == Configuration.UI_MODE_TYPE_DESK;
    }
}
