package us.zoom.proguard

import com.belrozo.videobox.ptapp.ZmPTApp
import com.belrozo.videobox.sip.server.IZmKbServiceAPI
import com.belrozo.videobox.sip.server.IZmKbServiceSinkUI
import com.belrozo.videobox.sip.server.IZmKbVoicemailCryptoAPI
import java.util.UUID

/**
 * Every call is a no-op when the service API is unavailable, so callers get no signal that a
 * request was dropped.
 */
object KbServiceHelper {
    private fun getKbServiceApi(): IZmKbServiceAPI? {
        return ZmPTApp.getInstance().commonApp.zmKbServiceAPI
    }

    fun getVoicemailCryptoApi(): IZmKbVoicemailCryptoAPI? {
        return getKbServiceApi()?.a()
    }

    fun addListener(listenerUI: IZmKbServiceSinkUI) {
        getKbServiceApi()?.a(listenerUI)
    }

    fun removeListener(listenerUI: IZmKbServiceSinkUI) {
        getKbServiceApi()?.b(listenerUI)
    }

    /**
     * A null verificationOptions is sent as an empty list, because the service API takes a
     * non-null list; queryRequest and setBackupKeyWithOptions do the same.
     */
    fun startRequest(
        reqId: String,
        serviceValidTime: Long,
        verificationOptions: List<String>?,
        isForReset: Boolean
    ) {
        getKbServiceApi()?.a(reqId, serviceValidTime, verificationOptions ?: emptyList(), isForReset)
    }

    fun queryRequest(
        reqId: String,
        serviceValidTime: Long,
        verificationOptions: List<String>?,
        isForReset: Boolean
    ) {
        getKbServiceApi()?.b(reqId, serviceValidTime, verificationOptions ?: emptyList(), isForReset)
    }

    fun confirmRequest(reqId: String) {
        getKbServiceApi()?.c(reqId)
    }

    fun rejectRequest(reqId: String) {
        getKbServiceApi()?.d(reqId)
    }

    fun cancelRequest(reqId: String) {
        getKbServiceApi()?.a(reqId)
    }

    fun processRequest(reqId: String) {
        getKbServiceApi()?.b(reqId)
    }

    fun setBackupKey(reqId: String, backupKey: String) {
        getKbServiceApi()?.a(reqId, backupKey)
    }

    fun setBackupKeyWithOptions(
        reqId: String,
        backupKey: String,
        serviceValidTime: Long,
        verificationOptions: List<String>?,
        isForReset: Boolean
    ) {
        getKbServiceApi()?.a(reqId, backupKey, serviceValidTime, verificationOptions ?: emptyList(), isForReset)
    }

    /**
     * Each call yields a new random UUID string, which is used as the reqId for the request calls.
     */
    fun newRequestId(): String {
        return UUID.randomUUID().toString()
    }
}
