/*
 * Parameters for a shortcut action on a message in a thread; reqId and callbackId default to null.
 */
package us.zoom.proguard

import com.belrozo.videobox.repository.bos.webhook.ShortcutActionType

data class ShortcutParamBO(
    val messageId: String,
    val threadId: String,

    /**
     * 请求编号
     */
    val reqId: String? = null,
    val sessionId: String,
    val actionType: ShortcutActionType,
    val actionId: String,
    /**
     * 机器人jid
     */
    val robotJid: String,
    val label: String,
    val callbackId: String? = null,
)
