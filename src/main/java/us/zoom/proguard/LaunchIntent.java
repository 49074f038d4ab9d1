/*
 * Holds an action, optional intent flags and an integration item, and uses them to start the
 * meeting integration activity. Both launch methods build the same intent. They differ only in the
 * starter they call: launchWithExtra hands its key and value to MeetingCommonUtils instead of
 * starting the activity directly.
 */
package us.zoom.proguard;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

public class LaunchIntent {
    /**
     * With -1 as the sentinel, setFlags is skipped and the intent keeps its default flags.
     */
    public static final int NO_FLAGS = -1;
    public static final String INTEGRATION_EXTRA = "ARG_INTEGRATION";

    private final int flags;
    private final String action;
    private final ActivityActionItem integration;

    public LaunchIntent(int flags, String action, @NonNull ActivityActionItem integration) {
        this.flags = flags;
        this.action = action;
        this.integration = integration;
    }

    public String getAction() {
        return this.action;
    }

    public void launch(Context context) {
        Class<?> integrationActivityClass = MeetingCommonUtils.getIntegrationActivityClass();
        // When no integration activity class is available, nothing is started and nothing is
        // reported to the caller.
        if (integrationActivityClass == null) {
            return;
        }
        Intent intent = new Intent(context, integrationActivityClass);
        if (flags != NO_FLAGS) {
            intent.setFlags(flags);
        }
        intent.setAction(this.action);
        intent.putExtra(INTEGRATION_EXTRA, this.integration);
        ActivityStarter.startActivityForegroundCompat(context, intent);
    }

    public void launchWithExtra(Context context, String key, Object value) {
        Class<?> integrationActivityClass = MeetingCommonUtils.getIntegrationActivityClass();
        if (integrationActivityClass == null) {
            return;
        }
        Intent intent = new Intent(context, integrationActivityClass);
        if (flags != NO_FLAGS) {
            intent.setFlags(flags);
        }
        intent.setAction(this.action);
        intent.putExtra(INTEGRATION_EXTRA, this.integration);
        // The key and value are passed to the helper together with the intent, not put into the
        // intent here.
        MeetingCommonUtils.startActivityWithNotification(context, intent, key, value);
    }

    public ActivityActionItem getIntegration() {
        return this.integration;
    }

    public int getFlags() {
        return this.flags;
    }
}
