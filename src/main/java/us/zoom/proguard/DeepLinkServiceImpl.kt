/*
 * Implements DeepLinkService on top of the messenger's deep-link manager and DeepLinkV2ManagerUI.
 * Join requests are asynchronous: a request is sent to the manager, and a listener registered with
 * DeepLinkV2ManagerUI removes itself on its first accepted onJoinRequestCallback, then forwards
 * the result code to a weakly held callback.
 */
package us.zoom.proguard

import com.belrozo.videobox.listener.CallbackResult
import com.belrozo.videobox.ptapp.DeepLinkV2ManagerUI
import java.lang.ref.WeakReference

class DeepLinkServiceImpl : DeepLinkService {
    override fun joinMeetingByUrl(url: String?) {
        if (StringUtils.isEmptyOrNull(url)) {
            return
        }
        BusinessModuleManager.getInstance().getPtApp().joinMeetingByURL(url, true)
    }

    override fun approveJoinRequest(
        sessionId: String,
        userJid: String,
        approveId: Long,
        callback: ResultCallback<Int>,
    ) {
        // Without a messenger or a deep-link manager, the method returns and the callback is never
        // invoked.
        val mgr = ZoomMessengerProvider.getZoomMessenger2()?.getDeepLinkManager() ?: return
        // Held weakly so a pending request does not keep the caller alive; if the callback has
        // been collected, the result is dropped.
        val weakRef = WeakReference(callback)
        val requestId = mgr.approveJoinRequest(sessionId, userJid, approveId)
        DeepLinkV2ManagerUI.getInstance().addListener(
            ApproveJoinListener(requestId, weakRef)
        )
    }

    /**
     * Returns false, never null, when there is no messenger, and true only when both flags are on.
     * isDeepLinkReady computes the same value.
     */
    override fun isDeepLinkSupported(): Boolean? {
        val messenger = ZoomMessengerProvider.getZoomMessenger2() ?: return false
        return messenger.isEnableDeepLinkPhase3 && messenger.isEnableDeepLink
    }

    override fun isDeepLinkReady(): Boolean? {
        val messenger = ZoomMessengerProvider.getZoomMessenger2() ?: return false
        return messenger.isEnableDeepLinkPhase3 && messenger.isEnableDeepLink
    }

    override fun isConnectionGood(): Boolean? {
        val messenger = ZoomMessengerProvider.getZoomMessenger2() ?: return false
        return messenger.isConnectionGood
    }

    override fun addChatProtListener(listener: UrlLaunchListener) {
        ZmMessengerHelper.getMessengerInst()?.chatProt?.addSinkChatProtListener(listener)
    }

    override fun removeChatProtListener(listener: UrlLaunchListener) {
        ZmMessengerHelper.getMessengerInst()?.chatProt?.removeSinkChatProtListener(listener)
    }

    override fun sendJoinRequest(sessionId: String, callback: ResultCallback<Int>) {
        val mgr = ZoomMessengerProvider.getZoomMessenger2()?.getDeepLinkManager() ?: return
        val weakRef = WeakReference(callback)
        // Here the listener is registered before the request is sent.
        DeepLinkV2ManagerUI.getInstance().addListener(
            SendJoinRequestListener(weakRef)
        )
        mgr.sendJoinRequest(sessionId)
    }

    private class ApproveJoinListener(
        private val requestId: String?,
        private val callbackRef: WeakReference<ResultCallback<Int>>
    ) : DeepLinkV2ManagerUI.DeepLinkV2ManagerUIListener {

        override fun onJoinRequestCallback(reqId: String, result: Int) {
            // Callbacks for other request IDs are ignored, and the listener stays registered until
            // its own ID arrives.
            if (!StringUtils.isSameString(requestId, reqId)) return

            DeepLinkV2ManagerUI.getInstance().removeListener(this)
            // The status is always SUCCESS; the outcome is carried in the result code.
            callbackRef.get()?.onResult(result, CallbackResult.SUCCESS)
        }
    }

    private class SendJoinRequestListener(
        private val callbackRef: WeakReference<ResultCallback<Int>>
    ) : DeepLinkV2ManagerUI.DeepLinkV2ManagerUIListener {

        /**
         * There is no request-ID filter, so the first join-request callback of any request
         * completes this listener.
         */
        override fun onJoinRequestCallback(reqId: String, result: Int) {
            DeepLinkV2ManagerUI.getInstance().removeListener(this)
            callbackRef.get()?.onResult(result, CallbackResult.SUCCESS)
        }
    }
}
