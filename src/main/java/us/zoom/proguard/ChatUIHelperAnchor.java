package us.zoom.proguard;

import androidx.fragment.app.Fragment;

import us.zoom.core.helper.ZMLog;

/**
 * Shows a message's context (the chat around it) from a screen that lists messages out of their
 * chat. Nothing in the app posts the MessageEntry event that asks for it yet, so it is only logged.
 */
public class ChatUIHelperAnchor {
    private static final String TAG = "ChatUIHelperAnchor";

    public static void showMsgContextInActivity(Fragment fragment, String text) {
        // Only logs the text; no screen is shown and the fragment is not used.
        ZMLog.i(TAG, "showMsgContextInActivity, text=%s", text);
    }
}
