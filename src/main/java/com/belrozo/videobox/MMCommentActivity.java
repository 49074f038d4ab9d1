/*
 * Both entry points build the same base intent: session, thread message id, that message's server
 * time and the unread info. The one-to-one variant adds the contact; the group variant adds the
 * shared content. The screen is started through the fragment, so the result comes back to that
 * fragment's onActivityResult.
 */
package com.belrozo.videobox;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.belrozo.videobox.model.ThreadUnreadInfo;
import com.belrozo.videobox.model.ZmBuddyMetaInfo;

import us.zoom.uicommon.activity.ZMActivity;

/** The comment thread of one message, started for a result from a chat. */
public class MMCommentActivity extends ZMActivity {

    public static void showAsOneToOneComment(Fragment fragment, ZmBuddyMetaInfo buddy, String sessionId,
            String messageId, long timestamp, ThreadUnreadInfo threadInfo, int requestCode) {
        Intent intent = createIntent(fragment, sessionId, messageId, timestamp, threadInfo)
                .putExtra("isGroup", false).putExtra("contact", buddy);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void showAsGroupComment(Fragment fragment, String groupId, String messageId,
            long timestamp, Intent sendIntent, ThreadUnreadInfo threadInfo, int requestCode) {
        Intent intent = createIntent(fragment, groupId, messageId, timestamp, threadInfo)
                .putExtra("isGroup", true).putExtra("sendIntent", sendIntent);
        fragment.startActivityForResult(intent, requestCode);
    }

    private static Intent createIntent(Fragment fragment, String sessionId, String messageId,
            long timestamp, ThreadUnreadInfo threadInfo) {
        // requireContext throws if the fragment is not attached, so callers must be attached when
        // they call this.
        return new Intent(fragment.requireContext(), MMCommentActivity.class)
                .putExtra("sessionId", sessionId).putExtra("threadId", messageId)
                .putExtra("threadSvr", timestamp).putExtra("ThreadUnreadInfo", threadInfo);
    }
}
