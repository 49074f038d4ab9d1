/*
 * Connects chat-app action callbacks to the messenger and message-template services. Button,
 * shortcut and addon actions are dispatched to the matching send call, and the chat-app context is
 * written to and read back from the messenger. Both services are fetched lazily on first use and
 * kept for the object's lifetime. When a service is null, the calls depending on it do nothing or
 * return null.
 */
package com.belrozo.videobox.repository

import com.belrozo.videobox.ptapp.mm.ZoomMessageTemplate
import com.belrozo.videobox.ptapp.mm.ZoomMessenger
import us.zoom.proguard.ActionButtonItem
import us.zoom.proguard.ActionCallbackHandler
import us.zoom.proguard.ActionRequest
import us.zoom.proguard.ActionTypeSource
import us.zoom.proguard.AddonParam
import us.zoom.proguard.AppShortcutActionBO
import us.zoom.proguard.ButtonParamBO
import us.zoom.proguard.ChatAppContextBO
import us.zoom.proguard.ShortcutAction
import us.zoom.proguard.ShortcutParamBO
import us.zoom.proguard.ZoomMessengerProvider

class OpenWebviewForRobotRepository : ActionCallbackHandler {

    /**
     * lazy keeps the first result, including null, so the provider is asked at most once per
     * instance.
     */
    private val mMessengerService: Lazy<ZoomMessenger?> = lazy {
        ZoomMessengerProvider.getZoomMessenger2()
    }

    private val mTemplateService: Lazy<ZoomMessageTemplate?> = lazy {
        ZoomMessengerProvider.getZoomMessageTemplate2()
    }

    private fun sendAddonCommand(action: AddonParam) {
        // Nothing is sent when the messenger is missing or the session id does not resolve.
        getMessenger()?.getSessionById(action.sessionId)?.sendAddonCommand(
            action.msgText,
            action.robotJid
        )
    }

    private fun sendShortcutCommand(action: ShortcutParamBO) {
        // The action type is passed as its enum ordinal, so reordering that enum changes the value
        // sent.
        getTemplate()?.sendShortcutCommand(
            action.messageId, action.threadId, action.reqId,
            action.sessionId, action.actionType.ordinal, action.actionId,
            action.robotJid, action.label, action.callbackId
        )
    }

    private fun sendButtonCommand(action: ButtonParamBO) {
        getTemplate()?.sendButtonCommand(
            action.sessionID, action.messageID,
            action.eventID, action.text, action.value, action.index
        )
    }

    private fun getMessenger(): ZoomMessenger? {
        return mMessengerService.value
    }

    private fun getTemplate(): ZoomMessageTemplate? {
        return mTemplateService.value
    }

    override fun formatMessage(robotJid: String, actionId: String, position: Int): String? {
        return getMessenger()?.getChatAppShrotcutAction(
            robotJid, actionId,
            position
        )
    }

    override fun reset() {
        getTemplate()?.clearWebhookCallbackID()
    }

    /**
     * Dispatches on bo.entity: 2 sends a button command, 0 and 1 send a shortcut command, and 3
     * sends an addon command. Any other value, or an action whose class does not match its entity,
     * is ignored.
     */
    override fun setListener(bo: AppShortcutActionBO<out ActionTypeSource>) {
        val actionType = bo.entity
        val action = bo.oneChatAppShortcut

        when (actionType) {
            2 -> {
                if (action is ActionButtonItem) {
                    sendButtonCommand(action.buttonParam)
                }
            }

            0, 1 -> {
                if (action is ShortcutAction) {
                    sendShortcutCommand(action.shortcutParam)
                }
            }

            3 -> {
                if (action is ActionRequest) {
                    sendAddonCommand(action.param)
                }
            }

        }
    }

    override fun setCallback(bo: ChatAppContextBO) {
        getMessenger()?.setChatAppContext(
            bo.sessionId, bo.messageId, bo.threadId
        )
    }

    override fun getCallback(): ChatAppContextBO? {
        // Returns null when there is no messenger or no stored context. The ChatAppContextBO
        // constructor takes threadId before messageId, unlike the argument order of
        // setChatAppContext.
        val context = getMessenger()?.chatAppContext ?: return null

        val sessionId = context.sessionId
        val threadId = context.threadId
        val messageId = context.messageId
        return ChatAppContextBO(sessionId, threadId, messageId)
    }

}
