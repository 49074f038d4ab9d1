package com.belrozo.videobox;

import com.belrozo.videobox.model.ZmBuddyMetaInfo;
import com.belrozo.videobox.ptapp.mm.ZoomBuddy;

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

    /** Opens the 1:1 chat with a buddy, the way openGroupChat opens a group's. */
    public static void showAsOneToOneChat(ZMActivity activity, ZoomBuddy buddy, @androidx.annotation.Nullable android.content.Intent sendIntent) {
        showAsOneToOneChat(activity, buddy);
    }

    public static void showAsOneToOneChat(ZMActivity activity, ZoomBuddy buddy) {
        // If fromZoomBuddy yields null, openChat opens nothing.
        IntegrationActivity.openChat(activity, ZmBuddyMetaInfo.fromZoomBuddy(buddy));
    }

    /**
     * The chat is chosen by sessionId alone, which is passed on as the jid.
     */
    public static void showAsOneToOneChat(ZMActivity activity, ZmBuddyMetaInfo buddy, String sessionId) {
        showChat(activity, sessionId);
    }

    public static void showChat(ZMActivity activity, String jid) {
        IntegrationActivity.openChat(activity, jid);
    }
}
