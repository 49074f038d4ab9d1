/*
 * Wraps reminder info together with display state and a message item built on demand. Each lookup
 * goes from the messenger, to the session named by the reminder's session id, to the message with
 * the reminder's message id. createMessageItem must run before messageItem is set, and it stores
 * the result there along with a normalized session id.
 */
package us.zoom.proguard

import android.content.Context
import com.belrozo.videobox.model.ZmBuddyMetaInfo
import com.belrozo.videobox.ptapp.IMProtos
import com.belrozo.videobox.ptapp.mm.ZoomMessage
import com.belrozo.videobox.view.mm.MMMessageItem

data class ReminderMessageItem(
    val reminderInfo: IMProtos.ReminderInfo,
    var messageItem: MMMessageItem? = null,
    var expirationTimeUI: String = "",
    var isMessageItemDirty: Boolean = false,
    var highlightTime: Long = 0,
) {

    /**
     * Returns null when the messenger or session is absent; otherwise returns the session's
     * lookup, which is null when no message has that id.
     */
    public fun getZoomMessage(): ZoomMessage? {
        val zoomMessenger = ZoomMessengerProvider.getZoomMessenger2()
            ?: return null;
        val chatSession = zoomMessenger.getSessionById(reminderInfo.getSession())
            ?: return null;
        return chatSession.getMessageById(reminderInfo.getMsgId());
    }

    /**
     * A missing messenger counts as missing and returns true, but a missing session returns false;
     * only an existing session without the message returns true for that case.
     */
    public fun isMessageMissing() : Boolean {
        val zoomMessenger = ZoomMessengerProvider.getZoomMessenger2()
            ?: return true
        val chatSession = zoomMessenger.getSessionById(reminderInfo.getSession())
            ?: return false
        return chatSession.getMessageById(reminderInfo.getMsgId()) == null
    }

    /**
     * Builds the message item for the reminded message. Returns false when the messenger,
     * session, current user, message or file content manager is not available.
     */
    public fun createMessageItem(ctx: Context): Boolean {
        val session = reminderInfo.getSession();
        val zoomMessenger = ZoomMessengerProvider.getZoomMessenger2()
            ?: return false;
        val chatSession = zoomMessenger.getSessionById(session)
            ?: return false;
        val myself = zoomMessenger.myself
            ?: return false;
        // getZoomMessage repeats the messenger and session lookups, so a message that cannot be
        // found still ends the build with false.
        val zoomMessage = getZoomMessage() ?: return false;
        val mZoomFileContentMgr = ZoomMessengerProvider.getZoomFileContentMgr2()
            ?: return false;
        // The item is marked as the user's own message when the sender id equals the current
        // user's jid.
        val isCallerMe = StringUtils.isSameString(zoomMessage.getSenderID(), myself.getJid());
        val zmBuddyMetaInfo = ZmBuddyMetaInfo.fromZoomBuddy(chatSession.getSessionBuddy());

        messageItem = MMMessageItem.create(
            ctx,
            zoomMessenger,
            zoomMessage,
            MMMessageItem.Params()
                .setSessionId(session)
                .setGroup(chatSession.isGroup())
                .setIsMyMessage(isCallerMe)
                .setBuddyMetaInfo(zmBuddyMetaInfo)
                .setFileContentMgr(mZoomFileContentMgr)
                .setForReminder(true)
        )
        // The safe call is needed because messageItem is nullable; the method returns true once
        // every lookup above has succeeded.
        messageItem?.normalizedSessionId = StringUtils.normalizeSessionId(reminderInfo.getSession());
        return true
    }
}
