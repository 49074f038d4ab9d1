/*
 * Action strings that callers set on intents and that the receiver compares against to choose what
 * to do. A caller and the receiver must use the same constant.
 */
package us.zoom.proguard;

/**
 * Intent actions that IntegrationActivity handles.
 */
public class LaunchTargets {
    /**
     * Each value must stay distinct from the others, because the action alone tells the receiver
     * which case an intent is.
     */
    public static final String ACTION_RETURN_TO_CONF = "action.RETURN_TO_CONF";
    public static final String ACTION_CONF_NOTIFICATION = "action.CONF_NOTIFICATION";
    public static final String CONF = "action.RETURN_TO_CONF_INTEGRATION";
    public static final String PERMISSION = "action.PERMISSION";
    public static final String REQUEST_PERMISSION = "action.REQUEST_PERMISSION";
    public static final String UPGRADE = "action.UPGRADE";
    public static final String ONE_ON_ONE_DECLINED = "action.ONE_ON_ONE_DECLINED";
    public static final String ONE_ON_ONE_TIMEOUT = "action.ONE_ON_ONE_TIMEOUT";
}
