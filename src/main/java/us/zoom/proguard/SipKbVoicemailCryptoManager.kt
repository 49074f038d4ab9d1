/*
 * Tracks, for each voicemail id, whether this device can decrypt an advanced-encrypted voicemail,
 * and tells registered listeners when that changes. requestCanDecrypt gathers metadata for
 * voicemails that have not been answered yet, stores their ids under a random request id, and
 * sends them as one batch. The handler's onCanDecrypt later matches the response to those ids by
 * position and updates three id sets. register must be called first so that responses reach the
 * handler; unregister detaches it and clears the sets.
 */
package us.zoom.proguard

import com.belrozo.videobox.ptapp.PTAppProtos
import com.belrozo.videobox.sip.server.IZmKbVoicemailCryptoAPI
import com.belrozo.videobox.sip.server.IZmKbVoicemailHandler
import com.belrozo.videobox.view.sip.voicemail.encryption.ZMEncryptDataGlobalHandler
import us.zoom.core.data.ListenerList
import us.zoom.core.helper.ZMLog
import us.zoom.core.interfaces.IListener
import java.util.HashMap
import java.util.HashSet
import java.util.UUID

object SipKbVoicemailCryptoManager {

    private const val TAG = "CmmSIPKbVoicemailCryptoManager"

    interface CanDecryptListener : IListener {
        fun onAccessChanged() {}
        fun onCanDecryptUpdated() {}
    }

    /**
     * Ids whose last check returned a non-zero error code, meaning this device cannot decrypt
     * them. needsCheck and hasCheckedVoicemail read this set.
     */
    private val checkedIds = HashSet<String>()
    /**
     * Every id that received a response, whatever the outcome. requestCanDecrypt skips these ids,
     * so each one is asked about once until notifyListeners(true) or unregister clears the set.
     */
    private val devicesWithAccessIds = HashSet<String>()
    /**
     * Ids in checkedIds whose response reported at least one device with access; isDecryptable
     * reads this set.
     */
    private val accessIds = HashSet<String>()
    /**
     * Maps a request id to the voicemail ids sent with it, in request order. The entry is removed
     * when the response arrives.
     */
    private val pendingRequests: MutableMap<String, List<String>> = HashMap<String, List<String>>()
    private val canDecryptListeners = ListenerList()
    private var initialized = false

    /**
     * Looked up on every access and may be null, in which case the calls that use it do nothing.
     */
    private val api: IZmKbVoicemailCryptoAPI?
        get() = KbServiceHelper.getVoicemailCryptoApi()

    private val voicemailHandler = object : IZmKbVoicemailHandler.SimpleListener() {
        override fun onRequestResult(
            action: String?,
            eventUid: String?,
            rosterCallback: String?,
            rosterData: String?,
            handled: Boolean,
            handledExt: String?,
        ) {
            if (handled) {
                notifyListeners()
            }
        }

        // An approved device may change which voicemails are readable, so the answered-ids set is
        // cleared and they can be asked about again.
        override fun onDeviceApproved(deviceApprovedInfo: PTAppProtos.ZmKbDeviceApprovedInfoProto) {
            notifyListeners(true)
        }

        override fun onCanDecrypt(reqId: String, errorOrResult: PTAppProtos.ZmKbCanDecryptResponseErrorOrResultProto) {
            if (StringUtils.isEmptyOrNull(reqId)) return
            // Responses with no stored entry are dropped. Because the entry is removed before
            // processing, each request id is handled at most once, even when the size check below
            // fails.
            val ids = pendingRequests.remove(reqId) ?: return
            if (errorOrResult.isResult && errorOrResult.hasResult()) {
                val result = errorOrResult.result
                // Results are matched to ids by index, so the counts must agree. On a mismatch, no
                // set is updated.
                if (result.resultsCount != ids.size) {
                    ZMLog.e(TAG, "[OnCanDecrypt] size not match, result size: ${result.resultsCount}, req size: ${ids.size}")
                    return
                }
                var notifyUI = false
                for (index in 0 until result.resultsCount) {
                    val id = ids[index]
                    devicesWithAccessIds += id
                    val rs = result.getResults(index)
                    ZMLog.e(TAG, "[OnCanDecrypt] check result code: ${rs.errorCode}, msg: ${rs.errorMsg}")

                    // A non-zero error code means this device cannot decrypt the voicemail.
                    val cannotDecrypt = rs.errorCode != 0
                    // addOrRemov is true only when checkedIds actually changed. Example: for ids
                    // [a, b], suppose a returns code 0 and b returns code 5 with two devices with
                    // access. Then a leaves checkedIds and accessIds, and b enters both. Listeners
                    // are told if b was new to checkedIds or a had been in it.
                    val addOrRemov = if (cannotDecrypt) {
                        checkedIds.add(id).also {
                            if (rs.devicesWithAccessCount > 0) {
                                accessIds.add(id)
                            } else {
                                accessIds.remove(id)
                            }
                        }
                    } else {
                        checkedIds.remove(id).also {
                            accessIds.remove(id)
                        }
                    }
                    if (addOrRemov) {
                        notifyUI = true
                    }
                }
                // At most one notification per response, sent only if some id changed state.
                if (notifyUI) notifyListenersCanDecrypt()
            } else if (errorOrResult.hasErrorDesc()) {
                val error = errorOrResult.errorDesc
                ZMLog.e(TAG, "[OnCanDecrypt] error_code: ${error.errorCode}, error_msg: ${error.errorMsg}")
            }
        }
    }

    private fun clearState() {
        devicesWithAccessIds.clear()
        checkedIds.clear()
        accessIds.clear()
    }

    private fun notifyListenersCanDecrypt() {
        val canDecryptListnerList = canDecryptListeners.all
        for (listener in canDecryptListnerList) {
            (listener as CanDecryptListener).onCanDecryptUpdated()
        }
    }

    fun registerListenerUI(listenerUI: IZmKbVoicemailHandler) {
        api?.registerHandler(listenerUI)
    }

    fun sendCanDecryptRequest(reqId: String, metadata: List<String>) {
        if (!ZMEncryptDataGlobalHandler.isProvisioned()) {
            ZMLog.e(TAG, "[canDecrypt] cannot call this method before provisioned.")
            return
        }
        api?.let { it.canDecrypt(reqId, metadata) }
    }

    /**
     * Removes an equal listener that is already present before adding, so each listener is
     * registered at most once.
     */
    fun addCanDecryptListener(listener: CanDecryptListener) {
        val all = canDecryptListeners.all
        for (_listener in all) {
            if (_listener == listener) {
                removeCanDecryptListener(listener)
            }
        }
        canDecryptListeners.add(listener)
    }

    /**
     * With clearAll set, forgets which ids were answered so the next requestCanDecrypt asks about
     * them again. checkedIds and accessIds keep their values until new responses change them.
     */
    fun notifyListeners(clearAll: Boolean = false) {
        if (clearAll) {
            devicesWithAccessIds.clear()
        }
        val all = canDecryptListeners.all
        for (listener in all) {
            (listener as CanDecryptListener).onAccessChanged()
        }
    }

    fun isDecryptable(id: String): Boolean {
        return accessIds.contains(id)
    }

    fun hasCheckedVoicemail(voicemailBeans: List<VoiceMailHistoryItem>): Boolean {
        voicemailBeans.forEach {
            if (checkedIds.contains(it.id)) return true
        }
        return false
    }

    fun unregisterListenerUI(listenerUI: IZmKbVoicemailHandler) {
        api?.unregisterHandler(listenerUI)
    }

    fun requestCanDecrypt(voicemails: List<VoiceMailHistoryItem>) {
        // Returns before building the request when the API is missing or reports itself
        // unavailable.
        if (!isApiAvailable()) return
        val ids = mutableListOf<String>()
        val reqData = mutableListOf<String>()
        voicemails.forEach {
            // Only advanced-encrypted voicemails that have metadata and have not been answered yet
            // are sent. ids and reqData grow together, so index i of the response refers to
            // ids[i].
            if (it.isAdvancedEncrypted && !devicesWithAccessIds.contains(it.id)) {
                val metadata = it.encryptionMetadata
                if (metadata != null) {
                    reqData += metadata
                    ids += it.id
                }
            }
        }
        if (reqData.isNotEmpty() && ids.isNotEmpty()) {
            val reqId = generateRequestId()
            // Stored before sending so that the handler can find the ids when the response comes
            // back.
            pendingRequests[reqId] = ids
            sendCanDecryptRequest(reqId, reqData)
        } else {
            ZMLog.i(TAG, "[requestCanDecrypt] request data is empty, abort.")
        }
    }

    fun removeCanDecryptListener(listener: CanDecryptListener) {
        canDecryptListeners.remove(listener)
    }

    fun needsCheck(id: String): Boolean {
        return checkedIds.contains(id).not()
    }

    fun hasDevicesWithAccess(id: String): Boolean {
        return devicesWithAccessIds.contains(id)
    }

    fun generateRequestId(): String {
        return UUID.randomUUID().toString()
    }

    fun register() {
        // initialized turns repeated calls into no-ops, so the handler is added only once.
        if (initialized) return
        val uiHandler = IZmKbVoicemailHandler.getInstance()
        registerListenerUI(uiHandler)
        IZmKbVoicemailHandler.getInstance().addListener(voicemailHandler)
        initialized = true
    }

    fun isApiAvailable(): Boolean {
        return api?.let { it.isAvailable() } ?: false
    }

    fun unregister() {
        if (!initialized) return
        val uiHandler = IZmKbVoicemailHandler.getInstance()
        unregisterListenerUI(uiHandler)
        IZmKbVoicemailHandler.getInstance().removeListener(voicemailHandler)
        // Clears the three id sets; pendingRequests and the registered listeners are left as they
        // are.
        clearState()
        initialized = false
    }

}
