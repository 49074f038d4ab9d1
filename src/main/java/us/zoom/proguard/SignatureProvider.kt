/*
 * Contract for providing a signature string and its proto data, and for loading a signature
 * through a callback that receives either a result with a payload or the original request on
 * error. Requests and results share a base that holds a nullable request id. SignatureImpl returns
 * the values fixed at construction, and its loadSignature does nothing, so its callback is never
 * invoked.
 */
package us.zoom.proguard

import android.content.Context
import com.belrozo.videobox.ptapp.IMProtos

interface SignatureProvider {
    fun getSignatureData(): IMProtos.SignatureData
    fun loadSignature(data:IMProtos.SignatureData, callback: SignatureCallback, context: Context)
    fun getSignature(): String


    /**
     * Being sealed, it can be extended only by the request and result classes nested here.
     */
    sealed class  RequestBase(private val requestId: String?) {
        fun getRequestId() = requestId
    }

    class SignatureRequest(
        reqId: String
    ) : RequestBase(reqId)

    class SignatureResult(
        requestId: String?,
        private val payload: String?
    ) : RequestBase(requestId) {

        fun getPayload() = payload

        companion object {
            const val DEFAULT_ID = "-0x000001"
        }
    }

    interface SignatureCallback {
        fun onResult(result: SignatureResult)
        fun onError(error: SignatureRequest)
    }

    class SignatureImpl(
        private val signature: String = "",
        private val signatureData: IMProtos.SignatureData = IMProtos.SignatureData.getDefaultInstance()
    ) : SignatureProvider {
        override fun getSignatureData(): IMProtos.SignatureData = signatureData
        override fun loadSignature(data:IMProtos.SignatureData, callback: SignatureCallback, context: Context) {}
        override fun getSignature(): String = signature
    }
}
