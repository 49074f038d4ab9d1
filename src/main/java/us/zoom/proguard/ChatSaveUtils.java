/*
 * Decides whether the current user may save meeting chat or delete a chat message. Both checks
 * return true when no conference process is running; otherwise they consult the chat
 * multi-instance helper, and deletion also asks the SDK chat helper about the specific message.
 */
package us.zoom.proguard;

import us.zoom.internal.jni.helper.ZoomMeetingSDKChatHelper;
import com.belrozo.videobox.confapp.meeting.chat.ZmChatMultiInstHelper;

public class ChatSaveUtils {
    /**
     * Privilege levels compared with getSaveChatPrivilege; only LEVEL_HOST and LEVEL_PANELIST are
     * checked below.
     */
    private static final int LEVEL_NONE          = 0;
    private static final int LEVEL_HOST          = 1;
    private static final int LEVEL_COHOST        = 2;
    private static final int LEVEL_PANELIST      = 3;
    private static final int LEVEL_ATTENDEE      = 4;
    private static final int LEVEL_EVERYONE      = 5;

    public static boolean canSaveChatMessages() {
        if (!BusinessModuleManager.getInstance().isConfProcessRunning()) {
            return true;
        }

        if (ZmChatMultiInstHelper.getInstance().isSaveChatOFF()) {
            return false;
        }

        // The first matching check wins. A panelist-level privilege blocks saving only in a
        // view-only meeting, and a host-level one blocks it unless the user is host, co-host or
        // breakout moderator.
        if (ZmChatMultiInstHelper.getInstance().getSaveChatPrivilege() == LEVEL_PANELIST
                && ZmChatMultiInstHelper.getInstance().isViewOnlyMeeting()) {
            return false;
        }

        if (ZmChatMultiInstHelper.getInstance().getSaveChatPrivilege() == LEVEL_HOST
                && !ZmChatMultiInstHelper.getInstance().isHostCoHostBOModerator()) {
            return false;
        }

        return true;
    }

    public static boolean canDeleteChatMessage(String chatMessageId) {
        if (!BusinessModuleManager.getInstance().isConfProcessRunning()) {
            return true;
        }

        if (ZmChatMultiInstHelper.getInstance().isMeetingSupportDelete()
                && !ZmChatMultiInstHelper.getInstance().isInSilentMode()
                && ZoomMeetingSDKChatHelper.getInstance().isChatMessageCanBeDeleted(chatMessageId)) {
            return true;
        } else {
            return false;
        }
    }
}
