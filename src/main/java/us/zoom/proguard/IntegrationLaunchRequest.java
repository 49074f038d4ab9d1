package us.zoom.proguard;

/**
 * The name some callers use for {@link LaunchIntent}: a start of the integration activity with
 * flags, one of the {@link LaunchTargets} actions and the action item it runs once it is up.
 */
public class IntegrationLaunchRequest extends LaunchIntent {
    /** The extra that carries the action item. */
    public static final String EXTRA_ACTION_ITEM = INTEGRATION_EXTRA;

    /**
     * Only forwards to LaunchIntent and adds no state, so either type can be used.
     */
    public IntegrationLaunchRequest(int flags, String action, ActivityActionItem actionItem) {
        super(flags, action, actionItem);
    }
}
