package us.zoom.proguard;

import android.content.Context;
import android.content.Intent;

import com.belrozo.videobox.IntegrationActivity;

/**
 * A start of IntegrationActivity: intent flags, one of the {@link LaunchTargets} actions and the
 * action item the activity runs once it is up.
 */
public class IntegrationLaunchRequest {
    public static final String EXTRA_ACTION_ITEM = "actionItem";
    private final int flags;
    private final String action;
    private final ActivityActionItem actionItem;

    public IntegrationLaunchRequest(int flags, String action, ActivityActionItem actionItem) {
        this.flags = flags;
        this.action = action;
        this.actionItem = actionItem;
    }

    public void launch(Context context) {
        Intent intent = new Intent(context, IntegrationActivity.class);
        intent.setAction(action);
        // -1 (returning to the meeting from inside it) adds no flags.
        if (flags > 0) {
            intent.addFlags(flags);
        }
        intent.putExtra(EXTRA_ACTION_ITEM, actionItem);
        ActivityStarter.startActivityForeground2(context, intent);
    }
}
