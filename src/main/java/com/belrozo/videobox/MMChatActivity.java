package com.belrozo.videobox;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * The chat screen of one conversation. BillingExpiredNoticeTask names it among the screens that show the plan-expired notice.
 */
public class MMChatActivity extends ZMActivity {
    /**
     * Opens a group's chat on the phone: the chat screen here is IMActivity's, reached the way
     * IntegrationActivity opens a chat. The shared content (sendIntent) has no chat input to go to here.
     */
    public static void openGroupChat(ZMActivity activity, String groupId, @androidx.annotation.Nullable android.content.Intent sendIntent) {
        IntegrationActivity.openGroupChat(activity, groupId);
    }
}
