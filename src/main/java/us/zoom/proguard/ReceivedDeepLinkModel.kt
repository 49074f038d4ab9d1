/*
 * Holds fields taken from a received deep link; every field except serverTime may be null.
 */
package us.zoom.proguard

import com.belrozo.videobox.deeplink.RequestType

data class ReceivedDeepLinkModel(
    val sessionId: String?,
    val uId: String?,
    val email: String?,
    val zoomSnsType: Long?,
    val targetEmail: String?,
    val messageId: String?,
    val serverTime: Long,
    val requestType: RequestType?
)
