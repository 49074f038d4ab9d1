package us.zoom.proguard;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * Share requests: whether the meeting makes participants ask the host before sharing, and sending
 * that request through the engine.
 */
public class ShareRequestHelper {

    public static boolean isShareRequestRequired() {
        return isShareRequestRequiredImpl();
    }

    /**
     * Asks the host for permission to share; notifyHost false sends it without the host prompt.
     */
    public static void requestShare(ZMActivity activity, boolean notifyHost) {
        // Without an activity no request is sent; the activity itself is not passed to the engine.
        if (activity == null) {
            return;
        }
        // The engine call takes only the flag.
        requestShareImpl(notifyHost);
    }

    private static native boolean isShareRequestRequiredImpl();

    private static native void requestShareImpl(boolean notifyHost);
}
