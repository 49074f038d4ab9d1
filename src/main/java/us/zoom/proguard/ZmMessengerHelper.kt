package us.zoom.proguard

import com.belrozo.msgapp.model.ChatProtEventType
import com.belrozo.msgapp.model.UrlLaunchErrorCode
import us.zoom.core.data.ListenerList

/**
 * The team chat messenger's chat protocol as the deep link service reaches it, which tells its
 * listeners how a launched URL ended.
 */
object ZmMessengerHelper {
    /**
     * A single instance is shared, so listeners stay registered while the messenger is absent and
     * are there when it returns.
     */
    private val messengerInst = MessengerInst()

    /** Null while there is no messenger. */
    @JvmStatic
    fun getMessengerInst(): MessengerInst? = if (ZoomMessengerProvider.getZoomMessenger2() == null) null else messengerInst

    /**
     * Each call to getMessengerInst hands back this same object, never a new one.
     */
    class MessengerInst {
        val chatProt = ChatProt()
    }

    class ChatProt {
        private val listeners = ListenerList()

        fun addSinkChatProtListener(listener: UrlLaunchListener) {
            listeners.add(listener)
        }

        fun removeSinkChatProtListener(listener: UrlLaunchListener) {
            listeners.remove(listener)
        }

        /** The engine's answer to a launched URL, handed to each listener. */
        fun onUrlLaunchResult(eventType: ChatProtEventType, model: ReceivedDeepLinkModel?, errorCode: UrlLaunchErrorCode) {
            // A null list (no listeners) calls nothing. Only UrlLaunchListener instances are
            // added, so the cast holds.
            listeners.all?.forEach { (it as UrlLaunchListener).onUrlLaunchResult(eventType, model, errorCode) }
        }
    }
}
