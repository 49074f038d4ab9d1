/*
 * Forwards backup-key and verification request calls to a service API read from the app singleton.
 * Every method looks that API up again and does nothing when it is null, so calls are silently
 * dropped while no service exists. One string request id links the start, query, confirm, reject,
 * cancel, process and backup-key calls, and newRequestId can supply that id as a random UUID.
 */
package us.zoom.proguard

import com.belrozo.videobox.ptapp.ZmPTApp
import com.belrozo.videobox.sip.server.IZmKbServiceAPI
import com.belrozo.videobox.sip.server.IZmKbServiceSinkUI
import com.belrozo.videobox.sip.server.IZmKbVoicemailCryptoAPI
import java.util.UUID

object KbServiceHelper {
    /**
     * Not cached, so a service that is created or replaced later is picked up on the next call.
     */
    private fun getKbServiceApi(): IZmKbServiceAPI? {
        return ZmPTApp.getInstance().commonApp.zmKbServiceAPI
    }

    fun getVoicemailCryptoApi(): IZmKbVoicemailCryptoAPI? {
        return getKbServiceApi()?.getVoicemailCryptoAPI()
    }

    fun addListener(listenerUI: IZmKbServiceSinkUI) {
        getKbServiceApi()?.addListener(listenerUI)
    }

    fun removeListener(listenerUI: IZmKbServiceSinkUI) {
        getKbServiceApi()?.removeListener(listenerUI)
    }

    fun startRequest(
        reqId: String,
        serviceValidTime: Long,
        verificationOptions: List<String>?,
        isForReset: Boolean
    ) {
        // A null options list is passed on as an empty list; queryRequest and
        // setBackupKeyWithOptions do the same.
        getKbServiceApi()?.startRequest(reqId, serviceValidTime, verificationOptions ?: emptyList(), isForReset)
    }

    fun queryRequest(
        reqId: String,
        serviceValidTime: Long,
        verificationOptions: List<String>?,
        isForReset: Boolean
    ) {
        getKbServiceApi()?.queryRequest(reqId, serviceValidTime, verificationOptions ?: emptyList(), isForReset)
    }

    fun confirmRequest(reqId: String) {
        getKbServiceApi()?.confirmRequest(reqId)
    }

    fun rejectRequest(reqId: String) {
        getKbServiceApi()?.rejectRequest(reqId)
    }

    fun cancelRequest(reqId: String) {
        getKbServiceApi()?.cancelRequest(reqId)
    }

    fun processRequest(reqId: String) {
        getKbServiceApi()?.processRequest(reqId)
    }

    fun setBackupKey(reqId: String, backupKey: String) {
        getKbServiceApi()?.setBackupKey(reqId, backupKey)
    }

    fun setBackupKeyWithOptions(
        reqId: String,
        backupKey: String,
        serviceValidTime: Long,
        verificationOptions: List<String>?,
        isForReset: Boolean
    ) {
        getKbServiceApi()?.setBackupKeyWithOptions(reqId, backupKey, serviceValidTime, verificationOptions ?: emptyList(), isForReset)
    }

    /**
     * Only generates an id; nothing is sent to the service here.
     */
    fun newRequestId(): String {
        return UUID.randomUUID().toString()
    }
}
